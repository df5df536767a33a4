/*
 * Loads images into ImageViews through Glide, choosing the request from the URL and the wanted
 * scaling. The load, loadCenter and loadCenterInside methods trim the URL, ask isGif whether it
 * ends in a gif extension, and build either a GIF request or a plain one. loadCenterCropImg
 * instead applies the shared centerCropApply options. The option fields and the fade factory are
 * built once, when the object is first used.
 */
package com.obvovan.base.glide

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

object GlideImageUtils {

    var defApply = RequestOptions()
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()

    var centerCropApply = RequestOptions()
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .centerCrop()
        .dontAnimate()

    var loadAvatarOp = RequestOptions()
        .skipMemoryCache(false)
        .circleCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .dontAnimate()

    var drawableCrossFadeFactory: DrawableCrossFadeFactory? = null

    init {
        // Builds a 300-millisecond fade in which the old image fades out while the new one fades
        // in.
        drawableCrossFadeFactory = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
    }

    fun isGif(url: String?): Boolean {
        return if (url.isNullOrEmpty()) {
            false
        } else {
            // Splits on a literal dot and drops trailing empty pieces, so the last piece is the
            // extension: "a/b.GIF" matches ignoring case, "b.gif." still ends in "gif", but
            // "b.gif?x=1" ends in "gif?x=1" and is not a GIF.
            val strList = url.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            strList[strList.size - 1].equals("gif", true)
        }
    }

    /**
     * 根据图片名称加载图片
     */
    fun load(url: String?, imageView: ImageView?,@DrawableRes fail_icon: Int = 0, plac:Int = 0) {
        val context: Context
        if (imageView == null) {
            return
        } else {
            // Logs and returns if no context is found; a null imageView returns without logging.
            context = imageView.context ?: run {
                Log.i("TAG", "loadImg context is null")
                return
            }
        }
        // Trimming lets isGif see the real extension; a null url stays null and goes to Glide as
        // is.
        val load = url?.trim()
        // GIF URLs are decoded with asGif so the animation plays.
        if (isGif(load)) {
            val request = Glide.with(context)
                .asGif()
                .load(load)
            // Zero means no resource was given, so placeholder and error drawables are set only
            // for nonzero ids.
            if(plac != 0) {
                request.placeholder(plac)
            }
            if(fail_icon != 0) {
                request.error(fail_icon)
            }
            request
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        } else {
            val request = Glide.with(context)
                .load(load)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            if(plac != 0) {
                request.placeholder(plac)
            }
            if(fail_icon != 0) {
                request.error(fail_icon)
            }
            request.into(imageView)
        }
    }

    fun loadCenter(url: String?, imageView: ImageView?,@DrawableRes fail_icon: Int = 0, plac:Int = 0) {
        val context: Context
        if (imageView == null) {
            return
        } else {
            context = imageView.context ?: run {
                Log.i("TAG", "loadImg context is null")
                return
            }
        }
        val load = url?.trim()
        if (isGif(load)) {

            // Unlike the plain branch, GIF URLs get no placeholder, error drawable, explicit disk
            // strategy or center crop here.
            Glide.with(context)
                .asGif()
                .load(load)
                .into(imageView)
        } else {
            val options = Glide.with(context)
                .load(load)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
            if (plac != 0){
                options.placeholder(plac)
            }
            if (fail_icon != 0) {
                options.error(fail_icon)
            }
            options.into(imageView)
        }
    }

    @SuppressLint("CheckResult")
    fun loadCenterCropImg(url: String?, imageView: ImageView?) {
        // Takes the URL untrimmed and skips the GIF check; any exception thrown while building the
        // request is printed, not rethrown.
        try {
            imageView ?: return
            val context = imageView.context ?: return
            Glide.with(context)
                .load(url)
                .apply(centerCropApply)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据图片名称加载图片
     */
    fun loadCenterInside(url: String?, imageView: ImageView?,@DrawableRes fail_icon: Int = 0, plac:Int = 0) {
        val context: Context
        if (imageView == null) {
            return
        } else {
            context = imageView.context ?: run {
                Log.i("TAG", "loadImg context is null")
                return
            }
        }
        val load = url?.trim()
        // Same flow as load; only the non-GIF branch adds centerInside, which shrinks the image to
        // fit the view without enlarging it.
        if (isGif(load)) {
            val request = Glide.with(context)
                .asGif()
                .load(load)
            if(plac != 0) {
                request.placeholder(plac)
            }
            if(fail_icon != 0) {
                request.error(fail_icon)
            }
            request
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        } else {
            val request = Glide.with(context)
                .load(load)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerInside()
            if (plac != 0){
                request.placeholder(plac)
            }
            if (fail_icon != 0) {
                request.error(fail_icon)
            }
            request.into(imageView)

        }
    }
}
