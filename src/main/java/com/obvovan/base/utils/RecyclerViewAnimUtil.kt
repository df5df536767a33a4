/*
 * Turns off RecyclerView item animations by installing a fresh animator with every duration set to
 * zero.
 */
package com.obvovan.base.utils

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

object RecyclerViewAnimUtil {

    fun closeDefaultAnimator(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        // Replacing any existing animator guarantees the later SimpleItemAnimator cast holds;
        // disabling change animations stops item updates from cross-fading.
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.itemAnimator?.addDuration = 0
        recyclerView.itemAnimator?.changeDuration = 0
        recyclerView.itemAnimator?.moveDuration = 0
        recyclerView.itemAnimator?.removeDuration = 0
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }
}
