/*
 * Shows a popup centred on screen that slides in from the right and slides back out to the right
 * when dismissed. A tap outside the popup closes it, and the background drawable is set once the
 * content view exists.
 */
package com.obvovan.detail.play

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.obvovan.detail.R
import razerdp.basepopup.BasePopupWindow

class HorizontalVideoPlayDialog(context: Context) : BasePopupWindow(context) {


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(true)
        setBackground(R.drawable.bg_horizontal_ro)
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationUtils.loadAnimation(context, R.anim.slide_right_out)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.slide_right_in)
    }
}
