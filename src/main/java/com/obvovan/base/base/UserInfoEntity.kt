/*
 * Holds one user's account data as decoded from JSON, with each property bound to its JSON key
 * through @SerializedName rather than its Kotlin name. Implementing Serializable lets the whole
 * record be passed between components or stored as one object.
 */
package com.obvovan.base.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import me.goldze.mvvmhabit.base.BaseModel

/**
 * Only money, expireTime and isPermanent are var, so the balance, expiry and identity can change
 * after parsing. isPermanent is nullable because a response without that key may yield null rather
 * than 0.
 */
data class UserInfoEntity(
        @SerializedName("user_id")
        val id: Int,
        @SerializedName("group_id")
        val groupId: Int,
        @SerializedName("username")
        val username: String,
        @SerializedName("nickname")
        val nickname: String,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("gender")
        val gender: Int,
        @SerializedName("birthday")
        val birthday: String,
        @SerializedName("coin_balance")
        var money: String,
        @SerializedName("score")
        val score: Int,
        @SerializedName("isrz")
        val isRZ: Int,
        @SerializedName("pid")
        val pid: Int,
        @SerializedName("dtime")
        val dTime: String,
        @SerializedName("stime")
        val sTime: Int,
        @SerializedName("token")
        val token: String,
        @SerializedName("createtime")
        val createTime: Long,
        @SerializedName("vip_expiry_time")
        var expireTime: Long,
        @SerializedName("expires_in")
        val expiresIn: Int,
        @SerializedName("user_uuid")
        val userUUid: String?,
        @SerializedName("dqts")
        val dQts: Int,
        @SerializedName("user_identity")
        var isPermanent: Int?=0
) : BaseModel(), Serializable
