/*
 * Lists the entries of a video collection and highlights the row whose eId equals the shared
 * VideoPlayingProvider.playMID. Each row shows a lock unless pays is 1 or userPayUnlock is set,
 * and setPlayingItem updates the shared provider and redraws every row.
 */
package com.obvovan.detail.play

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.bean.MediaDetailEntry
import com.obvovan.detail.R
import com.obvovan.detail.databinding.ItemVideoCollectionViewBinding
import com.chad.library.adapter4.BaseQuickAdapter

class VideoCollectionAdapter : BaseQuickAdapter<MediaDetailEntry, VideoCollectionAdapter.VH>() {
    var horizontal: Boolean = false

    inner class VH(var parent: ViewGroup, var binding: ItemVideoCollectionViewBinding = ItemVideoCollectionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)


    /**
     * notifyDataSetChanged rebinds all rows, but onBindViewHolder still chooses the highlighted
     * row by playMID, not by playIndex.
     */
    fun setPlayingItem(position: Int) {
        VideoPlayingProvider.playIndex = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MediaDetailEntry?) {
        holder.binding.videoTitle.text = item?.name
        if (item?.eId == VideoPlayingProvider.playMID) {
            holder.binding.root.setBackgroundResource(R.drawable.border_radius_4_pink)
            holder.binding.videoTitle.setTextColor(
                holder.itemView.context.resources.getColor(
                    com.obvovan.base.R.color.yellow_FB762D
                )
            )
        } else {
            // Both branches set the background and the colour because holders are recycled, so a
            // reused row would otherwise keep a stale highlight.
            holder.binding.root.setBackgroundResource(R.drawable.border_radius_4_gray)
            holder.binding.videoTitle.setTextColor(
                holder.itemView.context.resources.getColor(
                    com.obvovan.base.R.color.white
                )
            )
        }
        // A null item also hides the lock. For example, pays 0 with userPayUnlock false shows it,
        // while pays 1 hides it.
        holder.binding.videoLocked.visibility =
            if (item?.pays == 1 || item == null || item.userPayUnlock) View.GONE else View.VISIBLE

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
