/*
 * A Serializable request holding two ids, each an empty string until set.
 */
package com.obvovan.base.net.req

import java.io.Serializable

/**
 * vid is the album id and mid the episode id.
 */
class VideoDetailReq : Serializable {
    var vid: String = ""
    var mid: String = ""
}
