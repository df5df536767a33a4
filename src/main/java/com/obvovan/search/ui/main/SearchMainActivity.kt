/*
 * Hosts the search screen: on creation it sets a transparent status bar with dark icons and places
 * a SearchFragment in the container.
 */
package com.obvovan.search.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.R
import com.obvovan.base.base.BaseActivity
import com.obvovan.search.databinding.ActivitySearchBinding
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/search/SearchMainActivity")
class SearchMainActivity : BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Status bar settings.
        val immersionBar: ImmersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarColor(R.color.transparent)
        immersionBar.transparentStatusBar()
        immersionBar.navigationBarDarkIcon(true)
        // init applies the settings set above; none of them take effect before it.
        immersionBar.init()

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            // commitNow runs the replace at once, so the fragment is attached before onCreate
            // returns.
            supportFragmentManager.beginTransaction()
                    .replace(com.obvovan.search.R.id.container, SearchFragment.newInstance())
                    .commitNow()
        }
    }

    override fun initViewBinding(): View {
        return ActivitySearchBinding.inflate(LayoutInflater.from(this)).root
    }

}
