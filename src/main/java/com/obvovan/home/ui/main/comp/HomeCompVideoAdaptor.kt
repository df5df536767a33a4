/*
 * Shows the videos of one home section in a RecyclerView, in one of three row layouts chosen by
 * the style string. The style picks the layout when rows are created and decides at bind time
 * whether the description and divider views are filled, because only the style-3 layout has them.
 * submitList replaces the whole backing list and redraws every row. Tapping a row opens the video
 * player through ARouter, unless the album is marked as removed, in which case a toast is shown
 * instead.
 */
package com.obvovan.home.ui.main.comp

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.config.AppConfig
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.utils.AppToast
import com.obvovan.home.R
import com.bumptech.glide.Glide

class HomeCompVideoAdaptor(
    private val context: Context,
    private val style: String
) : RecyclerView.Adapter<HomeCompVideoAdaptor.SearchItemViewHolder>()  {

    var plateId = 0
    var totalPage = 0
    var isPageCut = true
    var page = 1
    private var videoList = mutableListOf<BaseVideoInfo>()

    /**
     * Uses albumId as the row id. An empty list yields -1 rather than indexing into nothing.
     */
    override fun getItemId(position: Int): Long {
        val id = if (videoList.isEmpty()){
            -1
        }else{
            videoList[position].albumId
        }
        return id.toLong()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<BaseVideoInfo>) {
        // toMutableList makes a new list, so later edits to the caller's list do not change the
        // rows until submitList is called again.
        this.videoList = list.toMutableList()
        notifyDataSetChanged()
    }

    class SearchItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * isLastItem is used only by the style-3 layout, to hide the divider under the final row.
         */
        fun bindItem(baseVideoInfo: BaseVideoInfo?,style: String, isLastItem:Boolean){
            itemView.findViewById<TextView>(R.id.search_item_text).text = baseVideoInfo?.albumName

            if (style == AppConfig.homeStyle3){
                val des = itemView.findViewById<TextView>(R.id.des)
                // An empty story shows the no-introduction text. A null story skips this block, so
                // a recycled row keeps its previous description.
                baseVideoInfo?.story?.let {
                    var story = it
                    if (story.isEmpty()){
                        story = des.context.getString(com.obvovan.base.R.string.home_none_introduction)
                    }
                    des.text = story
                }

                val drive = itemView.findViewById<View>(R.id.drive)
                // For example, with 5 items, only position 4 hides the divider.
                drive.visibility = if (isLastItem) View.GONE else View.VISIBLE
            }

            val searchItemImage = itemView.findViewById<ImageView>(R.id.search_item_image)
            Glide.with(itemView.context)
                .load(baseVideoInfo?.cover)
                .placeholder(com.obvovan.base.R.drawable.icon_video_cover_loading)
                .into(searchItemImage)

            /**
             *  item点击事件
             **/
            itemView.setOnClickListener {
                // Removed albums stop here after the toast and never reach navigation.
                if (baseVideoInfo!= null && baseVideoInfo.albumStatus == AppConfig.videoRemove) {
                    val context = itemView.context
                    if (context != null){
                        AppToast.show(context, context.getString(com.obvovan.base.R.string.str_video_remove))
                    }
                    return@setOnClickListener
                }
                // A null item falls back to id 0 and an empty cover string.
                ARouter.getInstance()
                    .build("/detail/video_play_activity")
                    .withInt("player_video_id", baseVideoInfo?.albumId ?: 0)
                    .withString("player_video_img", baseVideoInfo?.cover ?: "")
                    .withBoolean("is_long_video", baseVideoInfo?.albumType == "2")
                    .navigation(searchItemImage.context)
            }

            // The episode text comes from a localized format string filled with lastEpisode.
            val format: String = itemView.context.getString(com.obvovan.base.R.string.update_to_nummber)
            itemView.findViewById<TextView>(R.id.label_update).text =String.format(
                format,
                baseVideoInfo?.lastEpisode
            )
        }
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        // The last-row flag compares against itemCount - 1, which is videoList.size - 1.
        holder.bindItem(videoList[position], style, position == itemCount-1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        val inflater = LayoutInflater.from(context)
        // Any unrecognized style falls back to the first horizontal layout.
        val layoutId =
            when (style) {
                AppConfig.homeStyle1 -> R.layout.home_list_horizontal1//水平列表
                AppConfig.homeStyle2 -> R.layout.home_list_horizontal2//水平列表
                AppConfig.homeStyle3 -> R.layout.home_list_horizontal3//垂直列表
                else -> R.layout.home_list_horizontal1//水平列表
            }
        val searchItemView = inflater.inflate(layoutId, parent, false)
        return SearchItemViewHolder(searchItemView)
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

}
