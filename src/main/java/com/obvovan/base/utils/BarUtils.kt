/*
 * Reads the status bar height from the platform dimen resource and can add it once as extra top
 * margin on a view.
 */
package com.obvovan.base.utils

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup

object BarUtils {
    /**
     * View-tag key marking views whose margin has already been raised.
     */
    private const val KEY_OFFSET = -123

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // When the resource is missing, the height is 0 and margins stay unchanged.
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * Adds the status bar height to the view's top margin once; later calls on the same view do
     * nothing.
     */
    @JvmStatic
    fun addMarginTopEqualStatusBarHeight(view: View) {
        if (view.getTag(KEY_OFFSET) != null) return
        // Views whose params carry no margins are left untouched and unmarked.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // The tag is set before the margin changes, so a repeated call can never add the height
        // twice.
        view.setTag(KEY_OFFSET, true)
        params.topMargin += getStatusBarHeight()
        view.layoutParams = params
    }
}
