/*
 * Event posted by EventPost.reStartApp; isNeedReStart defaults to false.
 */
package com.obvovan.base.event.bean

data class ReStartAppEvent(
    var isNeedReStart: Boolean = false
)
