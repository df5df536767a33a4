/*
 * Only the contents are removed and the directories themselves remain; a null directory or listing
 * is skipped.
 */
package com.obvovan.base.utils

import android.content.Context

object CacheDataUtils {

    /**
     * Deletes everything under the internal and external cache directories.
     */
    @JvmStatic
    fun clearAllCache(context: Context?) {
        if (context == null) return
        context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
