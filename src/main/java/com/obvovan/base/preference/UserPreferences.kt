/*
 * Keeps user-side settings and the signed-in user's profile in one MMKV store. Each var is a
 * delegate, so reading or assigning it reads or writes that key right away. The profile exists
 * only as JSON in userInfoJson. userInfo parses it on every read, setUserVip edits that parsed
 * copy and saves it through updateUserInfo, and userIsVip reads its isPermanent field.
 */
package com.obvovan.base.preference

import com.obvovan.base.base.UserInfoEntity
import com.obvovan.base.utils.LogUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * User-side preference
 */
object UserPreferences {
    /**
     * Opened on first use, so MMKV must already be initialised before any property here is
     * touched.
     */
    private val mmkv by lazy {
        MMKV.mmkvWithID("UserPreferences")
    }

    /**
     * Stays empty until updateUserInfo stores a profile, and userInfo parses this value.
     */
    var userInfoJson by mmkv.string("userInfoJson", "")
    /**
     * 进入购物车
     */
    var toCart by mmkv.int(name = "cart", default = 0)
    var isOpenAD by mmkv.boolean(name = "isOpen", default = true)

    /**
     * 检测状态，默认 "0"
     */
    var isAnz by mmkv.string(name = "anz", default = "0")
    /**
     * 抽卡失败次数
     */
    var adLotteryErrorNum by mmkv.int(name = "adLotteryErrorNum", default = 0)
    /**
     * 看广告获取的福利失败次数
     */
    var adWelfareWatchErrorNum by mmkv.int(name = "adWelfareWatchErrorNum", default = 0)

    var mUserToken by mmkv.string(name = "mUserToken", default = "")

    /**
     * 自动购买下一集
     */
    var autoBuyNextEpisode by mmkv.boolean(name = "autoBuyNextEpisode", default = false)
    /**
     * 订阅计划流程的唯一id，保存在本地
     */
    var subscribeOTid by mmkv.string(name = "subscribe_otid_p", default = "")

    /**
     * Stored under its own key, apart from the profile JSON, so userIsVip does not see this value.
     */
    fun setIsvip(isvip: Int) {
        mmkv.encode("isvip", isvip)
    }


    /**
     * True only when the stored profile's isPermanent is 3 or 2, which setUserVip's note gives as
     * lifetime and monthly. A missing profile or any other value gives false, and each read parses
     * the JSON again.
     */
    val userIsVip: Boolean
        get() {
            val isPermanent = userInfo?.isPermanent
            if (userInfo == null || isPermanent == null || isPermanent != 3) {
                val isPermanent = userInfo?.isPermanent
                if (userInfo == null || isPermanent == null || isPermanent != 2) {
                    return false
                } else {
                    return true
                }
            } else {
                return true
            }
        }


    /**
     * Acts only when googleIsVip is true and the stored isPermanent is not already 3, so a
     * lifetime 3 is never overwritten by 2. With no stored profile, currentUserInfo is null and
     * updateUserInfo writes nothing.
     */
    fun setUserVip(
        googleIsVip: Boolean,
        type: Int = 2, // 默认 2月   3终身
    ) {
        if (googleIsVip) {
            if (userInfo == null || userInfo?.isPermanent == null || userInfo?.isPermanent != 3) {
                val currentUserInfo = userInfo
                currentUserInfo?.isPermanent = type
                updateUserInfo(currentUserInfo)
            }
        }
    }

    /**
     * Builds a new object on every read, so editing its fields has no effect until it is passed to
     * updateUserInfo. With the empty default, Gson returns null.
     */
    val userInfo: UserInfoEntity?
        get() = Gson().fromJson<UserInfoEntity>(userInfoJson, UserInfoEntity::class.java)

    /**
     * A null argument leaves the stored JSON as it was, and the log line runs either way.
     */
    fun updateUserInfo(userInfoEntity: UserInfoEntity?) {
        if (userInfoEntity != null) {
            userInfoJson = Gson().toJson(userInfoEntity)
        }
        LogUtils.dTag("test", "更新用户信息:" + userInfoEntity?.expireTime)
    }
}
