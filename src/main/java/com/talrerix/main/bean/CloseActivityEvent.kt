/*
 * EventBus message; SplashActivity finishes on receiving it, without reading isClose.
 */
package com.talrerix.main.bean

data class CloseActivityEvent(var isClose: Boolean = true)
