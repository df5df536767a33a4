/*
 * Pages cyclically through a shared video list, keeping the cursor between calls.
 */
package com.obvovan.home.ui.main.comp

import com.obvovan.base.dto.BaseVideoInfo

class VideoListManager {
    internal var videoList: List<BaseVideoInfo>? = null
    private var cursor: Int = 0
    private var chunkSize: Int = 6

    // Returns the next chunkSize items, wrapping around to the start of the list.
    fun getNextChunk(): List<BaseVideoInfo>? {
        if (videoList.isNullOrEmpty()) return null
        // With 10 items, cursor 6 gives nextCursor 2, so items 6 to 9 are joined with items 0 to
        // 1.
        var nextCursor = (cursor + chunkSize) % videoList!!.size
        val sub = if (nextCursor > cursor) {
            videoList?.subList(cursor, nextCursor)
        } else {
            videoList?.subList(cursor, videoList!!.size)?.plus(videoList!!.subList(0, nextCursor))
        }
        cursor = nextCursor
        return sub
    }
}
