/*
 * Callback contract for unlock results: an ad reward, or a completed purchase flagged by
 * isGoldBuy.
 */
package com.obvovan.detail.listener

interface VideoBuyListener {
    fun adRewarded()

    fun paySuccess(videoUrl: String?, isGoldBuy: Boolean)
}
