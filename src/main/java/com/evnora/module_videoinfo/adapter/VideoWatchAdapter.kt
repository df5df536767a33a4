/*
 * Binds each watched entry into a grid cell: the cover loads through Glide with a loading
 * placeholder, and the album name and latest episode fill the two text views.
 */
package com.evnora.module_videoinfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.R
import com.obvovan.base.dto.BaseVideoInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.evnora.module_videoinfo.databinding.ItemImageWatchBinding

/**
 * R here is the base module's, so the placeholder and format string come from com.obvovan.base.
 */
class VideoWatchAdapter : BaseQuickAdapter<BaseVideoInfo, VideoWatchAdapter.VH>() {

    inner class VH(var parent: ViewGroup, var binding: ItemImageWatchBinding = ItemImageWatchBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: BaseVideoInfo?) {
        Glide.with(context).load(item?.cover).placeholder(R.drawable.icon_video_cover_loading).into(holder.binding.itemImage)
        holder.binding.itemText.text = item?.albumName
        // lastEpisode goes through toString before formatting, so a null item or a null
        // lastEpisode is formatted as the text null.
        holder.binding.itemNumber.text= String.format(context.getString(R.string.update_to_nummber), item?.lastEpisode.toString())
    }
}
