package com.obvovan.base.base

import java.io.Serializable

/**
 * The server's order for a store purchase; out_trade_no goes with the purchase to the check.
 */
data class OrderEntity(
    val out_trade_no: String?
) : Serializable
