/*
 * Only non-null views flip the shared flag and reach block; the flag is never reset here.
 */
package com.fs.libapplovin

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Passes a shown preloaded ad view on to block and marks the preload as shown. A null view (nothing
 * usable was preloaded) is not passed on, so the caller loads a fresh ad instead.
 */
class NativeAdBlockCallback(val shown: Ref.BooleanRef, val block: (View?) -> Unit) : (View?) -> Unit {
    override fun invoke(view: View?) {
        if (view != null) {
            // Set before block runs, so block already sees the preload marked as shown.
            shown.element = true
            block.invoke(view)
        }
    }
}
