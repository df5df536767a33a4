/*
 * Describes one purchasable item with its prices, name and product id; it is Serializable, so it
 * can go through Java serialization, and Gson maps pricePrefix to the price_prefix key.
 */
package com.obvovan.base.billing

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RechargeBean(
        var sku: String?,
        var tag: String,
        var price: String?,
        var googlePrice: String?, //google 的价格抓取
        var original_price: Double?,
        var name: String?,
        var intro: String = "",
        val third_product_id: String,
        var coin_num: String = "",
        var currency: String = "",
        @SerializedName("price_prefix")
        var pricePrefix: String? = ""
) : Serializable
