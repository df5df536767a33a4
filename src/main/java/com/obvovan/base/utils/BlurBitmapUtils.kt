/*
 * A cheap blur is made by shrinking a bitmap to an eighth of its size and scaling it back with
 * bilinear filtering. loadBitmapAsync applies that blur to an image fetched through Glide and puts
 * the result into an ImageView.
 */
package com.obvovan.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object BlurBitmapUtils {
    private const val SCALE = 8

    /**
     * Loads the image at url and shows a blurred copy of it in imageView.
     */
    @JvmStatic
    fun loadBitmapAsync(context: Context?, url: String?, imageView: ImageView) {
        if (context == null) return
        // CustomTarget with no size requests the image at its original size.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // blur returns a new bitmap; the Glide-owned resource is not changed or kept by
                // the view.
                imageView.setImageBitmap(blur(resource))
            }

            // The view shows the blurred copy rather than the Glide bitmap, so nothing must be
            // detached here.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * Scales down and back up with filtering, which smooths the image.
     */
    @JvmStatic
    fun blur(bitmap: Bitmap): Bitmap {
        // Example: 1080x720 becomes 135x90, then 1080x720 again; maxOf(1, …) keeps a 5px-wide
        // image at 1 instead of 0, which createScaledBitmap rejects.
        val small = Bitmap.createScaledBitmap(
            bitmap, maxOf(1, bitmap.width / SCALE), maxOf(1, bitmap.height / SCALE), true
        )
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }
}
