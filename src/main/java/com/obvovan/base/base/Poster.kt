/*
 * Poster data; Gson maps jump_type to jumpType and album_type to albumType.
 */
package com.obvovan.base.base

import com.google.gson.annotations.SerializedName

data class Poster(var image:String,var content:String, @SerializedName("jump_type")var jumpType:Int, @SerializedName("album_type") var albumType:String)
