/*
 * Loads an image URL into an ImageView with Glide, making a GIF request when the trimmed URL ends
 * in "gif" after its last dot, and a plain request otherwise. Both cache all variants on disk, and
 * set placeholder and error drawables only when their ids are non-zero.
 */
package com.obvovan.libapplovin.glide

import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object AdGlideImageUtils {

    var defApply = RequestOptions()
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()

    fun isGif(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        // Trailing empty pieces are dropped, so "a.gif." splits to ["a","gif"] and counts as a
        // GIF; "b.GIF" matches too because case is ignored.
        val split = url.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return split[split.size - 1].equals("gif", ignoreCase = true)
    }

    fun load(url: String?, imageView: ImageView?, fail_icon: Int = 0, plac: Int = 0) {
        if (imageView == null) {
            return
        }
        if (imageView.context == null) {
            Log.i("TAG", "loadImg context is null")
            return
        }
        // Trimming comes before the GIF check, so "x.gif " still takes the GIF path.
        val trim = url?.trim()
        if ((isGif(trim))) {
            val apply = Glide.with(imageView.context)
                .asGif()
                .load(trim)
            if(plac != 0){
                apply.placeholder(plac)
            }
            if (fail_icon != 0) {
                apply.error(fail_icon)
            }
            apply
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        } else {
            val apply = Glide.with(imageView.context)
                .load(trim)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            if(plac != 0){
                apply.placeholder(plac)
            }
            if (fail_icon != 0) {
                apply.error(fail_icon)
            }
            apply.into(imageView)
        }
    }

}
