/*
 * A Boolean callback that ignores its argument, for callers that need a non-null block.
 */
package com.obvovan.detail.play

/**
 * 关注结果的空回调
 */
internal object FollowNoOpCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
