/*
 * Hosts the search screen behind the /search/MainActivity route and puts the search input fragment
 * in its container.
 */
package com.obvovan.search.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.base.BaseActivity
import com.obvovan.search.databinding.ActivitySearchBinding

@Route(path = "/search/MainActivity")
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so replacing only on
        // first creation keeps the restored one and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(com.obvovan.search.R.id.container, SearchInputFragment.newInstance())
                    .commitNow()
        }
    }

    override fun initViewBinding(): View {
        return ActivitySearchBinding.inflate(LayoutInflater.from(this)).root
    }

}
