/*
 * Shows a promotional poster in a transparent AlertDialog and routes a tap on its image by the
 * poster's jump type. setData must be called before show, because createDialog reads placardData
 * to load the image and wire the click handlers. Each show call builds a new dialog and replaces
 * the stored reference, so dismiss only reaches the most recent one. Tapping the backdrop or the
 * close icon only dismisses, while tapping the image navigates first and then dismisses.
 */
package com.obvovan.home.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.R
import com.obvovan.base.base.Poster
import com.obvovan.base.config.AppConfig
import com.bumptech.glide.Glide

class PosterDialog(
    private val activity: Activity
) {
    lateinit var placardData: Poster
    private var alertDialog: AlertDialog? = null
    var imgSrc: String = ""

    fun setData(data: Poster) {
        placardData = data
    }

    fun show() {
        createDialog()
        alertDialog?.show()
    }

    private fun createDialog() {
        // The TransparentDialog style lets the inflated layout's own backdrop fill the dialog.
        val builder = AlertDialog.Builder(activity, R.style.TransparentDialog)
        val view: View = activity.layoutInflater.inflate(
            com.obvovan.home.R.layout.poster_dialog, activity.findViewById<ViewGroup>(
                com.obvovan.home.R.id.dialog
            )
        )
        builder.setView(view)

        placardData?.let { data ->
            view.findViewById<ConstraintLayout>(com.obvovan.home.R.id.dialog).setOnClickListener {
                dismiss()
            }
            view.findViewById<ImageView>(com.obvovan.home.R.id.img).apply {
                setOnClickListener {
                    jumpToTarget()
                }
                Glide.with(activity)
                    .load(data.image)
                    .placeholder(R.drawable.bg_toast_background)
                    .into(this)
            }
            view.findViewById<ImageView>(com.obvovan.home.R.id.close).setOnClickListener {
                dismiss()
            }
            // builder.show() both creates and displays the dialog, and keeping its result is what
            // lets dismiss close it later.
            alertDialog = builder.show()
        }
    }

    private fun jumpToTarget() {
        // For video jumps, content carries the numeric album id, imgSrc is passed on as the player
        // cover, and an albumType of "2" marks a long video.
        if (placardData.jumpType == AppConfig.jumpVideo){

            ARouter.getInstance()
                .build("/detail/video_play_activity")
                .withInt("player_video_id", placardData.content.toInt())
                .withString("player_video_img", imgSrc)
                .withBoolean("is_long_video", placardData.albumType == "2")
                .navigation(activity)
        } else if (placardData.jumpType == AppConfig.jumpWeb){
            try {
                // Web jumps open content as a URI through an implicit VIEW intent, and any
                // exception, such as no app handling the URI, is printed and swallowed.
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(placardData.content)
                activity.startActivity(intent)
            } catch (e:Exception){
                e.printStackTrace()
            }
        } else if (placardData.jumpType == AppConfig.jumpRote){
            try {
                // Route jumps treat content itself as the ARouter path.
                ARouter.getInstance().build(placardData.content).navigation()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        // This runs after every branch, including a jump type that matches none, so any image tap
        // closes the poster.
        dismiss()
    }


    fun dismiss(){
        alertDialog?.dismiss()
    }
}
