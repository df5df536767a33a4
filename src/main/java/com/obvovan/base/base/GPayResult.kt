/*
 * Holds a purchase record's fields; only orderId may be null, and it extends BaseModel while being
 * Serializable.
 */
package com.obvovan.base.base

import java.io.Serializable

import me.goldze.mvvmhabit.base.BaseModel

data class GPayResult(
    val acknowledged: Boolean,
    val orderId: String?,
    val packageName: String,
    val productId: String,
    val purchaseState: Int,
    val purchaseTime: Long,
    val purchaseToken: String
): BaseModel(),Serializable
