/*
 * Binds video entries from BaseQuickAdapter into a simple search list. Each row shows the album
 * name, a cover image loaded by Glide with a loading placeholder, and an "update to" line. That
 * line is built by formatting a string resource with the item's lastEpisode. A null item skips
 * binding entirely.
 */
package com.obvovan.search.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.search.R
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class SearchHomeAdaptor : BaseQuickAdapter<BaseVideoInfo, QuickViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.list_search_item, parent)
    }

    /**
     * Ids come from albumId, so two entries with the same album get the same id; an empty list
     * gives -1.
     */
    override fun getItemId(position: Int): Long {
        return if (items.isNullOrEmpty()) -1 else items[position].albumId.toLong()
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BaseVideoInfo?) {
        if (item != null) {
            holder.getView<TextView>(R.id.search_item_text).text = item.albumName
            Glide.with(context).load(item.cover).placeholder(com.obvovan.base.R.drawable.icon_video_cover_loading)
                .into(holder.getView<ImageView>(R.id.search_item_image))
            // The resource string serves as the format pattern, and lastEpisode is its only
            // argument.
            holder.getView<TextView>(R.id.label_update).text =
                java.lang.String.format(
                    holder.itemView.context.getString(com.obvovan.base.R.string.update_to_nummber),
                    item.lastEpisode
                )
        }
    }
}
