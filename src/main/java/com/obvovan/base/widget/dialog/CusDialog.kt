/*
 * Centers a dialog and sizes its window from the display size when the dialog is created. onCreate
 * multiplies the display size by the width and height scales and writes the result into the window
 * attributes. setSize only takes effect if it is called before the dialog is first created, and
 * initView sets the content view.
 */
package com.obvovan.base.widget.dialog

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialog

import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.utils.NumberUtils

open class CusDialog(context: Context,  theme: Int) : AppCompatDialog(context, theme) {
    constructor(context: Context) : this(context, 0)

    /** 设置宽度的比例 */
    private var wScale: Float = 0.9f
    /** 设置高度的比例 */
    private var hScale: Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window?.setGravity(Gravity.CENTER)
        val wm = ApplicationContext.getContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val d = wm?.defaultDisplay
        val layoutParams = window?.attributes
        val activityPoint = Point()
        d?.getSize(activityPoint)
        layoutParams?.width = (NumberUtils.multiply(activityPoint.x, wScale).toInt())
        // A height scale of zero leaves the height from the theme in place, and only the width is
        // set.
        if (hScale != 0f) {
            layoutParams?.height = (NumberUtils.multiply(activityPoint.y, hScale).toInt())
        }
        window?.attributes = layoutParams
    }

    /**
     * 设置Dialog的大小, 默认是0.9, 采用宽高scale的形式设置
     */
    fun setSize(wScale: Float, hScale: Float) {
        this.wScale = wScale
        this.hScale = hScale
    }

    fun initView(v: View?) {
        if (v != null) {
            setContentView(v)
        }
    }

}
