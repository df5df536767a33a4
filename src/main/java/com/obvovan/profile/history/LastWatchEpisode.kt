/*
 * Last watched episode parsed by Gson from snake_case keys; Serializable lets it be passed in a
 * Bundle.
 */
package com.obvovan.profile.history

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LastWatchEpisode(
    @SerializedName("episode_id") var episodeId: Int = 0,
    @SerializedName("episode_name") var episodeName: String? = null,
    @SerializedName("episode_index") var episodeIndex: Int = 0
) : Serializable
