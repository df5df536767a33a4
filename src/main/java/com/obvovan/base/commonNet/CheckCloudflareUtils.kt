/*
 * Chooses between the normal network mode and plan B from the VPN state and a check-endpoint ping.
 * A changed VPN state is recorded and announced without pinging; otherwise the ping outcome sets
 * AppConfig.isPlanB and the last-status flags, and an event is posted only when the home flag
 * flips.
 */
package com.obvovan.base.commonNet

import android.app.Application
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.billing.net.getCheckApi
import com.obvovan.base.business.requestAny
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.EventPost
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.rpc.HttpCheckUtils
import com.obvovan.base.utils.loge
import me.goldze.mvvmhabit.base.BaseApplication
import retrofit2.HttpException

object CheckCloudflareUtils {

    //上次记录的vpn状态
    var defHomeVpn: Boolean = false


    fun checkCloudflare() {
        //当前vpn和默认的如果不一样,直接跳转当前
        if (defHomeVpn != HttpCheckUtils.vpnStatus(BaseApplication.getInstance())) {
            // Storing the new state means the next call pings instead of returning here.
            defHomeVpn = HttpCheckUtils.vpnStatus(BaseApplication.getInstance())
            EventPost.changeNetStatus(true)
            return
        }
        requestAny(suspend {
            BaseViewModel(ApplicationContext.getContext() as Application).getCheckApi().doCheckPing()
        }, { ping ->
            loge(ping.toString(), "pingSuccess")
            // Success clears plan B; repeated successes post no event, since homeLastStatus is
            // already false.
            AppConfig.isPlanB=false
            if (AppConfig.homeLastStatus) {
                EventPost.changeNetStatus(true)
            }
            AppConfig.homeLastStatus = false
            AppConfig.filmLibraryLastStatus = false


        }, error = { e ->
            loge((e.cause as? HttpException)?.code().toString())
            (e.cause as? HttpException)?.let {
                //ping返回403时切换到planB
                if (it.code() == 403) {
                    // Only a 403 switches to plan B; other failures leave every flag unchanged.
                    AppConfig.isPlanB=true
                    if (!AppConfig.homeLastStatus) {
                        EventPost.changeNetStatus(true)
                    }

                    AppConfig.homeLastStatus = true
                    AppConfig.filmLibraryLastStatus = true


                }

            }

        })
    }
}
