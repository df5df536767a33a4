/*
 * Gives a view an elevation shadow with an optional rounded outline. The outline provider is
 * queried later with the view's measured size, and the view is clipped to the outline only when a
 * radius is set.
 */
package com.obvovan.base.utils

import android.annotation.TargetApi
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

class MyViewUtils {

    companion object {

        fun setViewShadow(
            view: View?,
            mRadius: Int,
            shadowElevation: Int,
            shadowColor: Int,
            mShadowAlpha: Float,
        ) {
            if (view == null) {
                return
            }
            // The shadow color setters exist only from API 28; older versions keep the default
            // shadow color.
            if (Build.VERSION.SDK_INT >= 28) {
                view.outlineAmbientShadowColor = shadowColor
                view.outlineSpotShadowColor = shadowColor
            }
            view.elevation = shadowElevation.toFloat()
            view.outlineProvider = object : ViewOutlineProvider() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun getOutline(view: View, outline: Outline) {
                    val w: Int = view.width
                    val h: Int = view.height
                    // Before layout the size is zero, so no outline is set and no shadow is drawn
                    // yet.
                    if (w == 0 || h == 0) {
                        return
                    }
                    val alpha = if (shadowElevation == 0) 1.0f else mShadowAlpha
                    outline.setAlpha(alpha)
                    // For a 100 by 50 view, both branches use the bounds (-2, -4, 112, 50); a
                    // positive radius only rounds the corners.
                    if (mRadius <= 0) {
                        // 注意此处 L和T的边界要注意。小于他们测量的绘制边界，防止生成阴影
                        val r = w + 12
                        val b = h
                        outline.setRect(-2, -4, r, b)
                    } else {
                        val r = w + 12
                        val b = h
                        outline.setRoundRect(-2, -4, r, b, mRadius.toFloat())
                    }
                }
            }
            view.clipToOutline = mRadius > 0
            view.invalidate()
        }
    }
}
