/*
 * Episode grid adapter that stores every submitted episode in allEpisodes and displays either all
 * of them or only the first 12, depending on showingAll. Every list update goes through the
 * overridden submitList, which refreshes the stored list and reapplies the current mode, so a
 * collapsed grid stays collapsed after new data arrives.
 */
package com.evnora.module_videoinfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.bean.MediaDetailEntry
import com.chad.library.adapter4.BaseQuickAdapter
import com.evnora.module_videoinfo.databinding.ItemVideoEpisodeViewBinding

class VideoEpisodeAdapter : BaseQuickAdapter<MediaDetailEntry, VideoEpisodeAdapter.VH>() {

    private var showingAll = false
    private var playingPosition: Int = 0

    /**
     * 在这里保存完整的数据源
     */
    private var allEpisodes: ArrayList<MediaDetailEntry> = arrayListOf()

    /**
     * 获取全部数据
     *
     */
    fun getAllList(): ArrayList<MediaDetailEntry> {
        return allEpisodes
    }
    fun adapterShowType(isAll: Boolean) {
        if (isAll) {
            // super.submitList hands the list straight to the base adapter, skipping the override
            // that would clear allEpisodes and call back into this method.
            super.submitList(allEpisodes)

        } else {
            if (allEpisodes.size > 12) {
                val subList = allEpisodes.subList(0, 12)
                super.submitList(subList)
            } else {
                super.submitList(allEpisodes)
            }

        }
        showingAll = isAll
    }

    fun setPlayingItem(position: Int) {
        playingPosition = position
        notifyDataSetChanged()
    }

    override fun submitList(list: List<MediaDetailEntry>?) {
        // A null list keeps the previous episodes and only reapplies the display mode.
        list?.let {
            allEpisodes.clear()
            allEpisodes.addAll(it)
        }
        adapterShowType(showingAll)

    }

    inner class VH(var parent: ViewGroup, var binding: ItemVideoEpisodeViewBinding = ItemVideoEpisodeViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MediaDetailEntry?) {
        holder.binding.videoTitle.text = item?.name


        // The lock view is shown only for a non-null item whose pays is not 1 and whose
        // userPayUnlock is false.
        val locked = (item != null && item.pays == 1) || item == null || item.userPayUnlock
        holder.binding.videoLocked.setVisibility(if (locked) View.GONE else View.VISIBLE)
    }
}
