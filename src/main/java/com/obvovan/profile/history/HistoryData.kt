/*
 * Holds one watch-history record as parsed by Gson, with snake_case JSON keys mapped to
 * properties. lastWatchEpisode is mutable and is null when the field is absent.
 */
package com.obvovan.profile.history

import com.obvovan.base.dto.BaseVideoInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HistoryData(val id: Int,
                        @SerializedName("create_time") val createTime: String,
                        @SerializedName("album_info") val albumInfo: BaseVideoInfo,
                        @SerializedName("last_watch_episode") var lastWatchEpisode: LastWatchEpisode? = null
): Serializable
