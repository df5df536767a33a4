/*
 * Logs the device in with AppConfig.uuid as the login name through the shared request helper and
 * reports the outcome to a callback. A returned token is saved to UserPreferences and the VIP sync
 * value is copied into AppConfig.
 */
package com.obvovan.base.commonNet

import android.app.Application
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.billing.net.getCommonsApi
import com.obvovan.base.business.request
import com.obvovan.base.config.AppConfig
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import me.goldze.mvvmhabit.utils.ToastUtils

object LoginUtils {

    fun doLogin(block: (Boolean) -> Unit = {}) {
        val map = HashMap<String, Any>()
        map["login_name"] = AppConfig.uuid
        request(
            block = {
                getCommonsApi(BaseViewModel(ApplicationContext.getContext() as Application)).doLogin(map)
            },
            success = { data ->
                val token = data?.token
                if (data != null && token != null) {
                    UserPreferences.mUserToken = token
                    AppConfig.transferSyncVip = data.transferSyncVip
                    block(true)
                } else {
                    // A reply without a token, or a failed call, still counts as success when a
                    // token was saved earlier; only with none saved does the caller get false and
                    // see a toast.
                    if(UserPreferences.mUserToken.isNullOrEmpty()){
                        block(false)
                        ToastUtils.showShort(R.string.str_login_error)
                    }else{
                        block(true)
                    }
                }
            },
            error = {
                if(UserPreferences.mUserToken.isNullOrEmpty()){
                    block(false)
                    ToastUtils.showShort(R.string.str_login_error)
                }else{
                    block(true)
                }
            }
        )
    }
}
