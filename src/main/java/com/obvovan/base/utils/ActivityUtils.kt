/*
 * Keeps the app's live activities in order of creation or resumption; getTopActivity returns the
 * last one, or null when the list is empty.
 */
package com.obvovan.base.utils

import android.app.Activity
import java.util.LinkedList

object ActivityUtils {
    /**
     * Filled by Utils.init; the last one is on top.
     */
    internal val activityList = LinkedList<Activity>()

    @JvmStatic
    fun getTopActivity(): Activity? = activityList.lastOrNull()
}
