package com.obvovan.profile.follow

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.profile.R
import com.obvovan.profile.databinding.ActivityShowHistoryBinding
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.ImmersionBar

/**
 * 关注列表页面
 */
@Route(path = "/user/follow")
class ShowFollowActivity :
    BaseViewBindingActivity<ActivityShowHistoryBinding>(ActivityShowHistoryBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dark status-bar text on a transparent bar, plus a white navigation bar with dark icons.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
            .navigationBarColor(com.obvovan.base.R.color.white)
            .transparentStatusBar() //透明状态栏
            .navigationBarDarkIcon(true)
            .init()
        // The follow list is shown in the history screen's layout. A recreated activity keeps the
        // fragment that the fragment manager restored.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.history_container, ShowFollowFragment.newInstance()).commit()
        }
        EventPointUtil.clickMyTrack()
    }
}
