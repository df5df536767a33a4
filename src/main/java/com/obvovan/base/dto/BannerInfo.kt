/*
 * Describes one banner item; Gson maps the snake_case JSON keys album_type and jump_type onto
 * these fields.
 */
package com.obvovan.base.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BannerInfo(
    var image: String? = null,
    var content: String? = null,
    @SerializedName("album_type")
    var albumType: String? = null,
    @SerializedName("jump_type")
    var jumpType: Int,
) : Serializable
