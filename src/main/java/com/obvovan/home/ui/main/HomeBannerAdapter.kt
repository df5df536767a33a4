/*
 * Feeds BannerInfo items into a banner carousel. onCreateHolder builds a rounded, center-cropped
 * image view that fills the slot. onBindView loads each item's image with Glide and sets a click
 * handler that routes by jumpType, either to the video player with the item's id or to the route
 * path held in content.
 */
package com.obvovan.home.ui.main

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.config.AppConfig
import com.obvovan.base.dto.BannerInfo
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.youth.banner.adapter.BannerAdapter

/**
 * banner
 */
class HomeBannerAdapter(bannerList: List<BannerInfo>) :
    BannerAdapter<BannerInfo, HomeBannerAdapter.BannerViewHolder>(bannerList) {

    override fun onBindView(holder: BannerViewHolder?, data: BannerInfo?, position: Int, size: Int) {
        holder?.imageView?.apply {
            Glide.with(this).load(data?.image).into(this)
        }
        // The listener captures this binding's data, so rebinding a recycled holder replaces it
        // with the new item's handler.
        holder?.imageView?.setOnClickListener {
            if (data?.jumpType == AppConfig.jumpVideo) {
                // content holds the video id as text, and a null or non-numeric value becomes 0;
                // albumType "2" sets is_long_video.
                ARouter.getInstance().build("/detail/video_play_activity")
                    .withInt("player_video_id", data.content?.toIntOrNull() ?: 0)
                    .withString("player_video_img", data.image)
                    .withBoolean("is_long_video", data.albumType == "2")
                    .navigation(holder?.imageView?.context)
            } else if (data?.jumpType == AppConfig.jumpRote) {//其他页面跳转
                // Here content is used as the ARouter path itself.
                ARouter.getInstance().build(data.content).navigation()
            }
        }
    }

    inner class BannerViewHolder(view: ImageView) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = RoundedImageView(parent.context)
        imageView.cornerRadius = 8F
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(imageView)
    }
}
