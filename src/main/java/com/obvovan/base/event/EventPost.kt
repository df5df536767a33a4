/*
 * Wraps each app-wide signal in its own event object and posts it on the default greenrobot
 * EventBus, so a sender needs no reference to its receivers. Only subscribers registered for the
 * matching event class receive each post.
 */
package com.obvovan.base.event

import com.obvovan.base.event.bean.BillingConnectEvent
import com.obvovan.base.event.bean.NetChangeEvent
import com.obvovan.base.event.bean.OpenNavigationEvent
import com.obvovan.base.event.bean.ReStartAppEvent
import com.obvovan.base.event.bean.SubjectGoodEvent
import com.obvovan.base.event.bean.SubjectRequestEvent
import org.greenrobot.eventbus.EventBus

object EventPost {
    fun postBillingConnect(connect: Boolean) {
        EventBus.getDefault().post(BillingConnectEvent(connect))
    }

    /**
     * 网络监听
     */
    fun changeNetStatus(change: Boolean) {
        EventBus.getDefault().post(NetChangeEvent(change))
    }

    /**
     * type is passed through unchecked; NetErrorFragment's retry posts 0.
     */
    fun subjectRequest(type: Int) {
        EventBus.getDefault().post(SubjectRequestEvent(type))
    }

    fun subjectGood(type: Int) {
        EventBus.getDefault().post(SubjectGoodEvent(type))
    }

    /**
     * 重启app
     */
    fun reStartApp(isNeedReStart: Boolean) {
        EventBus.getDefault().post(ReStartAppEvent(isNeedReStart))
    }

    fun openNavigation() {
        // Always posts open as true; no method here posts a closing event.
        EventBus.getDefault().post(OpenNavigationEvent(true))
    }
}
