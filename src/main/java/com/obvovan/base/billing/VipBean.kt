/*
 * Holds one VIP purchase option, pairing backend pricing fields with Play Billing ProductDetails
 * and an offer token.
 */
package com.obvovan.base.billing

import com.android.billingclient.api.ProductDetails
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps the price_prefix key onto pricePrefix; third_product_id is the only read-only
 * property, and tag must be non-null.
 */
data class VipBean(
    var name: String?,
    var intro: String?,
    var tag: String,
    var original_price: Double?,
    var googlePrice: String?,
    var price: String?,
    val third_product_id: String,
    var offerToken: String?,
    var productDetails: ProductDetails? = null,
    var extendkey: String? = "",
    var is_permanent: Boolean = false,
    @SerializedName("price_prefix")
    var pricePrefix: String? = null, // 用于接收后端的价格前缀
) : Serializable {
}
