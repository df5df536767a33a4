/*
 * Holds one episode as Gson maps it from JSON keys such as episode_id and video_url, and is
 * Serializable so it can be passed whole between components. The video URL stays encrypted inside
 * the object and is decrypted only when read through getVideoUrl. getType reports
 * CommonConstants.TYPE_VIDEO for the TypeInterfaces contract.
 */
package com.obvovan.base.bean

import com.obvovan.base.global.CommonConstants
import com.obvovan.base.interfaces.TypeInterfaces
import com.obvovan.base.utils.AESUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MediaDetailEntry : Serializable, TypeInterfaces {

    @SerializedName("episode_id")
    var eId: Int = 0

    @SerializedName("episode_name")
    var name: String = ""

    @SerializedName("video_url")
    private var videourl = ""

    var cover: String = ""

    @SerializedName("charge_type")
    var pays: Int = 0

    @SerializedName("user_vip_unlock")
    var userVipUnlock: Boolean = false

    @SerializedName("user_pay_unlock")
    var userPayUnlock: Boolean = false

    @SerializedName("is_first_charge")
    var is_first: Boolean = false
        /**
         * Only Gson or this class can change it; other code can just read it.
         */
        private set

    @SerializedName("charge_price")
    var price = ""

    /**
     * Stores the value unchanged, so it must already be encrypted, because getVideoUrl runs it
     * through AESUtils.decrypt.
     */
    fun setVideoUrl(url: String) {
        videourl = url
    }

    // The stored URL is encrypted; decrypt it on read.
    fun getVideoUrl(): String? {
        return AESUtils.decrypt(videourl)
    }

    override fun getType(): Int {
        return CommonConstants.TYPE_VIDEO
    }

    override fun toString(): String {
        return ""
    }
}
