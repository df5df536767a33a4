/*
 * Keeps app-wide constants and mutable runtime state in one singleton shared by every caller: user
 * tiers, jump and content-type codes, billing products and flags. The vars live only in memory, so
 * each process starts from the defaults shown here until other code assigns them.
 */
package com.obvovan.base.config

import com.android.billingclient.api.Purchase
import com.obvovan.base.billing.RechargeBean
import com.obvovan.base.billing.VipBean

object AppConfig {
    const val USD = "$"
    const val videoRemove = 2
    const val normalUser = 1
    const val normalVip = 2
    const val permanentVip = 3
    var isOpenTarget = true


    // 短剧
    const val shortVideo = "short"

    // 长剧
    const val isSoapOpera = "long"
    val homeStyle1 = "1"
    val homeStyle2 = "2"
    val homeStyle3 = "3"

    const val isDuBo = "2"
    const val CODE_VIDEO_REMOVE = "4001"
    var ordergoods: List<RechargeBean>? = null
    var subscriptiongoods: List<VipBean>? = null
    var purchase: Purchase? = null
    const val privacypolicy = "https://policy.example/privacy/"
    const val useragreement = "https://policy.example/agreement/"

    // 跳转页面 web and movie
    const val jumpWeb = 2
    const val jumpVideo = 1
    const val jumpRote = 3

    @JvmField
    var isPlanB: Boolean = false

    @JvmField
    var homeLastStatus: Boolean = false

    @JvmField
    var filmLibraryLastStatus: Boolean = false

    /**
     * Copied from the login reply in LoginUtils.doLogin.
     */
    @JvmField
    var transferSyncVip: Int = 0

    @JvmField
    var isDeep: String = "0"

    var mIsAudit: Boolean = false

    var isOpenRewarded: Boolean = false

    var online: Boolean = false

    //跳转地址
    var targetUrl: String = ""

    //登录名
    @JvmField
    var uuid: String = ""

    //官方邮件
    const val email = "support@studio.example"
}
