/*
 * Binds search result rows for video entries. Each row shows the album name, a Glide-loaded cover
 * with a loading placeholder, and an "update to" line formatted with lastEpisode. A category line
 * comes from the getCategoryStr extension on the item. A null item is left unbound.
 */
package com.obvovan.search.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.utils.getCategoryStr
import com.obvovan.search.R
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class SearchResultAdaptor : BaseQuickAdapter<BaseVideoInfo, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.view_search_productlist_list, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BaseVideoInfo?) {
        if (item != null) {
            holder.getView<TextView>(R.id.search_item_text).text = item.albumName
            val siv = holder.getView<RoundedImageView>(R.id.search_item_image)
            Glide.with(holder.itemView.context).load(item.cover)
                .placeholder(com.obvovan.base.R.drawable.icon_video_cover_loading).into(siv)
            // The update line uses the same string resource as the other search lists, with
            // lastEpisode as its single format argument.
            holder.getView<TextView>(R.id.label_update).text =
                java.lang.String.format(
                    holder.itemView.context.getString(com.obvovan.base.R.string.update_to_nummber),
                    item.lastEpisode
                )
            // The category text is built by getCategoryStr from the item itself, not from any
            // state kept by this adapter.
            holder.getView<TextView>(R.id.label_des).text = item.getCategoryStr()
        }
    }
}
