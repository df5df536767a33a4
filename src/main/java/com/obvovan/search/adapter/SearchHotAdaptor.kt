/*
 * Binds a ranked hot-search list of video entries. Each row shows the name, type_name, a cover
 * loaded by Glide, and the formatted latest-episode line. It also shows a rank number with a
 * badge. The first three positions each get their own badge image and number color, and every
 * later position shares one style. The rank depends only on the adapter position, so reordering
 * the items changes the ranks shown.
 */
package com.obvovan.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.search.R
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class SearchHotAdaptor : BaseQuickAdapter<BaseVideoInfo, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.view_hot_search_productlist_list, parent)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BaseVideoInfo?) {
        if (item != null) {
            holder.getView<TextView>(R.id.search_item_text).text = item.albumName
            holder.getView<TextView>(R.id.label_des).text = item.type_name
            val siv = holder.getView<RoundedImageView>(R.id.search_item_image)
            // Glide is bound to the item view's context, so loading follows that view's lifecycle.
            Glide.with(holder.itemView.context).load(item.cover)
                .placeholder(com.obvovan.base.R.drawable.icon_video_cover_loading).into(siv)
            holder.getView<TextView>(R.id.label_update).text =
                java.lang.String.format(
                    holder.itemView.context.getString(com.obvovan.base.R.string.update_to_nummber),
                    item.lastEpisode
                )
            // Ranks are one-based, so position 0 shows 1 and position 9 shows 10.
            holder.getView<TextView>(R.id.tvIndex).text = (position + 1).toString()
            val ivIndex = holder.getView<ImageView>(R.id.ivIndex)
            // Every branch sets both the badge and the number color, so a recycled row never keeps
            // a top-three style it no longer has.
            when (position) {
                0 -> {
                    ivIndex.setImageResource(R.drawable.ic_hot_first)
                    holder.getView<TextView>(R.id.tvIndex).setTextColor(context.getColor(R.color.color_fb762d))
                }

                1 -> {
                    ivIndex.setImageResource(R.drawable.ic_hot_sec)
                    holder.getView<TextView>(R.id.tvIndex).setTextColor(context.getColor(R.color.color_FF66F7))
                }

                2 -> {
                    ivIndex.setImageResource(R.drawable.ic_hot_thired)
                    holder.getView<TextView>(R.id.tvIndex).setTextColor(context.getColor(R.color.color_FFC300))
                }

                else -> {
                    ivIndex.setImageResource(R.drawable.ic_hot_other)
                    holder.getView<TextView>(R.id.tvIndex).setTextColor(context.getColor(R.color.color_A2B7E0))
                }
            }
        }
    }
}
