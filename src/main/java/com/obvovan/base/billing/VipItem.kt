/*
 * Plain record of one VIP entry, with every field a nullable string.
 */
package com.obvovan.base.billing

data class VipItem(
    val id: String?,
    val memo: String?,
    val createtime: String?,
    val money: String?
)
