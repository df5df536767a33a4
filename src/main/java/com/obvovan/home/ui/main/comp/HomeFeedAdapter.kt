/*
 * Feeds a BaseQuickAdapter list of videos, each shown with the vertical style-3 row binding.
 * Binding fills the title, the description, the cover and the episode label. A null or empty story
 * shows the no-introduction text. Tapping a row opens the player with the album id, the cover and
 * the long-video flag.
 */
package com.obvovan.home.ui.main.comp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.R
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.home.databinding.HomeListHorizontal3Binding
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter

class HomeFeedAdapter :
    BaseQuickAdapter<BaseVideoInfo, HomeFeedAdapter.HomeFeedVH>() {

    /**
     * The binding's default argument inflates the row from the parent's context without attaching
     * it, so RecyclerView can add it later.
     */
    inner class HomeFeedVH(
        var parent: ViewGroup,
        var binding: HomeListHorizontal3Binding = HomeListHorizontal3Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): HomeFeedVH {
      return  HomeFeedVH(parent)
    }

    override fun onBindViewHolder(
        holder: HomeFeedVH,
        position: Int,
        item: BaseVideoInfo?
    ) {
        val binding = holder.binding
        binding.searchItemText.text = item?.albumName

        (item?.story ?: "").let {
            val des = binding.des
            var story = it
            if (story.isEmpty()){
                story = des.context.getString(R.string.home_none_introduction)
            }
            des.text = story
        }

        // context here is the adapter's own context property, not the holder's view.
        Glide.with(context)
            .load(item?.cover)
            .placeholder(R.drawable.icon_video_cover_loading)
            .into(binding.searchItemImage)

        /**
         *  item点击事件
         **/
        binding.root.setOnClickListener {
            // Unlike HomeCompVideoAdaptor, nothing checks for removed albums before navigating.
            ARouter.getInstance()
                .build("/detail/video_play_activity")
                .withInt("player_video_id", item?.albumId ?: 0)
                .withString("player_video_img", item?.cover ?: "")
                .withBoolean("is_long_video", item?.albumType == "2")
                .navigation(context)
        }
        val format: String = context.getString(R.string.update_to_nummber)
        binding.labelUpdate.text =String.format(
            format,
            item?.lastEpisode
        )

    }
}
