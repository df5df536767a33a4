/*
 * One recharge record, with its amounts as strings, create_time as a Long and charge_type as an
 * Int.
 */
package com.obvovan.profile.recharge.bean

import java.io.Serializable

data class RechargeDetailData(
    var id: String,
    var desc: String,
    var amount: String,
    var charge_type: Int,
    var create_time: Long,
    var product_name: String,
    var order_amount: String,
) : Serializable
