/*
 * Hosts one HistoryFragment in history_container and is reached through the /user/history route.
 * On creation it styles the status and navigation bars, reuses or adds the fragment, and logs a
 * watch-history event. Every touch press is also shown to the fragment before normal dispatch.
 */
package com.obvovan.profile.history

import android.os.Bundle
import android.view.MotionEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.profile.R
import com.obvovan.profile.databinding.ActivityShowHistoryBinding
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/user/history")
class ShowHistoryActivity : BaseViewBindingActivity<ActivityShowHistoryBinding>(ActivityShowHistoryBinding::inflate) {
    private var historyFragment: HistoryFragment? = null
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            // Only ACTION_DOWN presses reach checkTouchView, together with the focused view, which
            // may be null. The event then always continues to super.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                historyFragment?.checkTouchView(currentFocus, ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .navigationBarColor(com.obvovan.base.R.color.white)
            .transparentStatusBar()
            .navigationBarDarkIcon(true)
            .init()
        // A recreated activity keeps the fragment that the fragment manager restored.
        historyFragment = supportFragmentManager.findFragmentById(R.id.history_container) as HistoryFragment?
        if (historyFragment == null) {
            historyFragment = HistoryFragment.newInstance()
            // let takes a non-null fragment from the mutable property for the add transaction.
            historyFragment?.let { supportFragmentManager.beginTransaction()
                .add(R.id.history_container, it)
                .commit()
            }
        }
        EventPointUtil.clickWatchHistory()
    }
}
