/*
 * Sends four backend calls through the shared request helper. Each call builds its parameters,
 * gets the commons API from a new BaseViewModel on the application context, and reports back
 * through an optional callback. The user-info sync saves a non-null result into UserPreferences
 * and records its outcome in the shared mStatus field. Failure handlers log the message and pass
 * null or false to the callback. doTransferVip has no failure handler, so its block runs only on
 * success.
 */
package com.obvovan.base.commonNet

import android.app.Application
import com.obvovan.base.base.AppConfigEntity
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.base.UserInfoEntity
import com.obvovan.base.billing.net.getCommonsApi
import com.obvovan.base.business.request
import com.obvovan.base.config.AppConfig
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.loge

object CommentRequestUtils {
    /**
     * Set to 1 after a successful user-info sync and to 2 when that sync fails with code "7001".
     * Any other failure leaves it unchanged.
     */
    var mStatus = 1
    /**
     * 转会员接口
     */
    fun doTransferVip(subscribeToken:String,subscribeProductId:String,permanentToken:String,permanentProductId:String,block: () -> Unit = { }){
        val hashMap = hashMapOf(
            "subscribe_token"         to subscribeToken,
            "subscribe_product_id"    to subscribeProductId,
            "permanent_token"         to permanentToken,
            "permanent_product_id"    to permanentProductId
        )
        request(
            {
                // The cast requires the global context to be an Application. Otherwise it throws
                // before the request is sent.
                getCommonsApi(BaseViewModel(ApplicationContext.getContext() as Application)).doTransfer(hashMap.toMutableMap())
            }, { _ ->
                AppConfig.transferSyncVip = 1
                // The flag is set before the callback, so the block already sees transferSyncVip
                // as 1.
                block()
            })
    }
    /**
     * 账号各端同步接口
     */
    fun getUserInfoData(subscribeOTid :String? = "",thirdToken: String? = "",block: ((UserInfoEntity?) -> Unit)? = { }){
        val hashMap = HashMap<String, Any>()
        hashMap["pay_type"] = 2 // 2:全都要获取
        // A null or empty argument falls back to the stored subscribeOTid, then to an empty
        // string.
        hashMap["subscribe_otid"] = if(subscribeOTid.isNullOrEmpty()) UserPreferences.subscribeOTid?:"" else subscribeOTid
        hashMap["permanent_vip_otid"] = thirdToken ?:""
        request(
            {
                getCommonsApi(BaseViewModel(ApplicationContext.getContext() as Application)).getUserInfo(hashMap)

            }, { userInfoEntity ->
                if(null != userInfoEntity) {
                    // Only a non-null entity is saved, but the callback still receives whatever
                    // came back.
                    UserPreferences.updateUserInfo(userInfoEntity)
                }

                block?.invoke(userInfoEntity)
                mStatus = 1
            }
        ) {
            it.message?.let { it1 -> loge(it1) }
            // The error code is compared as a string.
            if(it.code == "7001"){
                mStatus = 2
            }
            block?.invoke(null)
        }
    }
    /**
     * 通知后台打开小红点通知提醒
     */
    fun doOpenMsg(block: ((Boolean) -> Unit)? = { }){
        val hashMap = hashMapOf(
            "push_notice"   to true
        )
        request(
            {
                getCommonsApi(BaseViewModel(ApplicationContext.getContext() as Application)).doOpenMsg(hashMap)

            }, { _ ->
                block?.invoke(true)
            }
        ) {
            it.message?.let { it1 -> loge(it1) }
            // The callback gets false on failure and true on success, whatever the response body
            // holds.
            block?.invoke(false)
        }
    }
    /**
     * 获取应用配置
     */
    fun getAppConfig(block: ((AppConfigEntity?) -> Unit)?= { }){
        request(
            {
                getCommonsApi(BaseViewModel(ApplicationContext.getContext() as Application)).getAppConfig()
            }, { config ->
                block?.invoke(config)
            }
        ) {
            it.message?.let { it1 -> loge(it1) }
            // A failure reaches the callback as null, the same value a null success payload would
            // give.
            block?.invoke(null)
        }
    }
}
