/*
 * Mutable holder for a change of the video being watched.
 */
package com.obvovan.base.bean

class VideoChangeDto {
    var isTrack = false
    var id = ""
    var watchIndex = -1//影片在清單第幾個
    var episodeId = -1

}
