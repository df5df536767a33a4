/*
 * Main module setup for both IModuleInit phases. The ahead phase starts the AppLovin SDK with the
 * application. The low phase warms HanLP's traditional and simplified conversion on an IO
 * coroutine. Both return false.
 */
package com.talrerix.main

import android.app.Application
import com.obvovan.base.utils.IModuleInit
import com.obvovan.base.utils.loge
import com.fs.libapplovin.ApplovinUtils
import com.hankcs.hanlp.HanLP
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainModuleInit : IModuleInit {
    override fun onInitAhead(application: Application): Boolean {

        loge("主业务模块初始化 -- allll")
        ApplovinUtils.initApplovinSDK(application)
        return false
    }

    override fun onInitLow(application: Application): Boolean {
        loge("主业务模块初始化 -- allll")

        // The warm-up runs off the caller's thread, so onInitLow returns without waiting for HanLP
        // to load.
        CoroutineScope(Dispatchers.IO).launch {

            //预热
            HanLP.convertToTraditionalChinese("初");
            HanLP.convertToSimplifiedChinese("初");

        }

        return false
    }
}
