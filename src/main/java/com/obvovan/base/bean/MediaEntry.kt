/*
 * Describes one album as Gson maps it from JSON, with its categories, its cast and crew, and its
 * episodes as MediaDetailEntry items. Every nested type is Serializable, so the whole album can be
 * passed as one object.
 */
package com.obvovan.base.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaEntry(
    @SerializedName("album_id")
    var id: Int,
    @SerializedName("album_name")
    var name: String,
    var album_type: Int,
    var cover: String,
    var story_intro: String,
    var year: String,
    var drama_type: String,
    @SerializedName("is_favorite")
    var isFavorite: Boolean,
    val category: List<Category>?,
    @SerializedName("cast_crew_list")
    val castCrewList: List<castCrewList>,
    @SerializedName("episode_list")
    var data: ArrayList<MediaDetailEntry> = arrayListOf()
) : Serializable
