/*
 * Event carrying the change flag given to EventPost.changeNetStatus.
 */
package com.obvovan.base.event.bean

data class NetChangeEvent(var change: Boolean)
