/*
 * Serializable data carrying an id, a name and an optional video URL from video_url.
 */
package com.obvovan.detail.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaySuccessEntity(val id: String, val name: String, @SerializedName("video_url") val videoUrl: String?): Serializable
