/*
 * Supplies rows for a list of BaseVideoInfo items: it inflates list_search_item for every position
 * and fills the row from its item when bound. The base quick adapter owns the item list and calls
 * these two hooks in turn, and cover images load through Glide.
 */
package com.obvovan.search.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.utils.getCategoryStr
import com.obvovan.search.R
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

/**
 * Binds a title, a cover with a loading placeholder, and an episode summary for each video.
 */
class SearchEveryOneAdaptor : BaseQuickAdapter<BaseVideoInfo, QuickViewHolder>() {
    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.list_search_item, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BaseVideoInfo?) {
        // A null item leaves the holder's views as they were.
        if (item != null) {
            holder.getView<TextView>(R.id.search_item_text).text = item.albumName
            // Glide.with(context) ties the load to the adapter's context. Calling into replaces
            // any earlier request on the same ImageView, so a recycled row doesn't show a cover
            // loaded for a previous item.
            Glide.with(context).load(item.cover).placeholder(com.obvovan.base.R.drawable.icon_video_cover_loading)
                .into(holder.getView<ImageView>(R.id.search_item_image))
            // Builds "<lastEpisode>集", then "  ·  " and the category string when it is non-empty,
            // else dramaType when non-empty. For example, lastEpisode 80 with an empty category
            // and dramaType "D" gives "80集  ·  D".
            holder.getView<TextView>(R.id.label_update).text = if (TextUtils.isEmpty(item.getCategoryStr())) {
                if (TextUtils.isEmpty(item.dramaType)) {
                    "${item.lastEpisode}集"
                } else "${item.lastEpisode}集  ·  ${item.dramaType}"
            } else {
                "${item.lastEpisode}集  ·  ${item.getCategoryStr()}"
            }
        }
    }
}
