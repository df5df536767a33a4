/*
 * Holds one video album's details read from JSON by Gson, where each @SerializedName maps a
 * snake_case key such as album_id or story_intro onto a Kotlin property; keys without that
 * annotation must match the property name exactly. Implementing Serializable lets whole instances
 * go through Java serialization.
 */
package com.obvovan.base.dto

import com.obvovan.base.bean.Category
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Most properties default to null or zero, and albumStatus defaults to 1, but category and
 * updateStatus have no default, so Kotlin callers must always pass both.
 */
data class BaseVideoInfo(
        @SerializedName("album_id")
        var albumId: Int = 0,
        @SerializedName("album_name")
        var albumName: String? = null,
        var cover: String? = null,
        var updateTime: String? = null,
        var status: String? = null,
        var text: String? = null,
        @SerializedName("drama_type")
        var dramaType: String? = null,
        @SerializedName("story_intro")
        var story: String? =
                null,
        @SerializedName("last_episode")
        var lastEpisode: String? = null,
        @SerializedName("total_episode")
        var totalEpisode: String? = null,
        var mname: String? = null,
        var dqname: String? = null,
        var vname: String? = null,
        var des: String? = null,
        var mid: Int = 0,
        var viewsmid: Int = 0,
        val category: List<Category>?,
        var type_name: String? = null,
        @SerializedName("album_status")
        var albumStatus: Int = 1,
        @SerializedName("album_type")
        var albumType: String? = null,
        @SerializedName("update_status")
        val updateStatus: Int
) : Serializable {


}
