package com.obvovan.base.billing

/**
 * The goods of /goapi/product/list: coin packs and VIP plans.
 */
data class GooGoodsData(
    var coin_products: List<RechargeBean>?,
    var vip_products: List<VipBean>?
)
