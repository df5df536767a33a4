/*
 * Order-check result read by Gson, where user_identity maps to isPermanentVip, vip_expiry_time to
 * expiryTime, and coin_balance to money, which is kept as text.
 */
package com.obvovan.base.base

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckOrderEntity( @SerializedName("user_identity")
                             val isPermanentVip:Int,
                             @SerializedName("vip_expiry_time")
                             val expiryTime:Long,
                             @SerializedName("coin_balance")
                             val money:String):Serializable
