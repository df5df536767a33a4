/*
 * Tells a list differ when two history rows are the same entry and when a row must be redrawn.
 */
package com.obvovan.profile.history

import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

class VideoItemDiffCallBack : DiffUtil.ItemCallback<HistoryData>() {
    override fun areItemsTheSame(oldItem: HistoryData, newItem: HistoryData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HistoryData, newItem: HistoryData): Boolean {
        // Only album id, name, cover, last episode and the last watched episode id are compared. A
        // row whose other fields change, such as the episode name, is not redrawn.
        return oldItem.albumInfo?.albumId == newItem.albumInfo?.albumId &&
                oldItem.albumInfo?.albumName == newItem.albumInfo?.albumName &&
                oldItem.albumInfo?.cover == newItem.albumInfo?.cover &&
                oldItem.albumInfo?.lastEpisode == newItem.albumInfo?.lastEpisode &&
                oldItem.lastWatchEpisode?.episodeId == newItem.lastWatchEpisode?.episodeId
    }

    data class VideoItemPayload(var updateVideoInfo: Boolean? = false) : Serializable
}
