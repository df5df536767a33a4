/*
 * Login response with a nullable token, plus transferSyncVip read from the JSON key
 * transfer_sync_vip.
 */
package com.obvovan.base.base

import com.google.gson.annotations.SerializedName

import me.goldze.mvvmhabit.base.BaseModel

data class LoginEntity(var token:String?, @SerializedName("transfer_sync_vip")var transferSyncVip:Int):BaseModel()
