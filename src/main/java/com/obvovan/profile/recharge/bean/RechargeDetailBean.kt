/*
 * One page of recharge records together with its paging information.
 */
package com.obvovan.profile.recharge.bean

import com.obvovan.base.dto.Page

import java.io.Serializable

data class RechargeDetailBean(
    val list: List<RechargeDetailData>,
    val page: Page
) : Serializable
