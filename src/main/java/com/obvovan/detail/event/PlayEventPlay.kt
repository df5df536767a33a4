package com.obvovan.detail.event

/**
 * 请求播放事件
 */

data class PlayEventPlay(val url:String):PlayEvent()
