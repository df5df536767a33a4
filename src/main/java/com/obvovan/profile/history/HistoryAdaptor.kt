/*
 * Shows watch-history entries in a RecyclerView through a diff-based adapter, with an optional
 * multi-select mode. Selection state lives in mChooseList, which holds the entries themselves and
 * matches them by HistoryData equality. Toggling, selecting all and clearing change that list and
 * then ask for a rebind. A full bind draws the title, the update and watched labels, the cover,
 * the checkmark and the removed-video styling. A payload bind only refreshes the watched label.
 * Call changeChooseItem after the data changes so that selections no longer in the list are
 * dropped.
 */
package com.obvovan.profile.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.R
import com.obvovan.base.config.AppConfig
import com.obvovan.base.glide.GlideImageUtils
import com.obvovan.base.utils.ColorUtils
import com.obvovan.base.utils.gone
import com.obvovan.base.utils.visible
import com.obvovan.profile.databinding.ListHistoryItemBinding
import com.chad.library.adapter4.BaseDifferAdapter

class HistoryAdaptor : BaseDifferAdapter<HistoryData, HistoryAdaptor.HistoryVH>(
    VideoItemDiffCallBack()
) {

    /**
     * Controls whether checkmarks are drawn on the rows. Turning it off through setChooseMode also
     * empties the selection.
     */
    var mChooseMode = false
    var mChooseIndex = 0
    /**
     * Holds entries rather than positions, so a selection follows its entry when rows move.
     */
    var mChooseList = mutableListOf<HistoryData>()

    inner class HistoryVH(var parent: ViewGroup, var binding: ListHistoryItemBinding = ListHistoryItemBinding.inflate(
        LayoutInflater.from(parent.context),parent,false)) : RecyclerView.ViewHolder(binding.root)

    /**
     * 切换某一项的选中状态
     *
     */
    fun addChooseItem(position : Int){
        // If no entry exists at the position, the selection stays as it is and nothing is redrawn.
        val item = getItem(position)
        if (item!=null){
            if (!mChooseList.contains(item)){
                mChooseList.add(item)
            }else {
                mChooseList.remove(item)
            }
            // Only the touched row is rebound, which updates its checkmark.
            notifyItemChanged(position)
        }
    }

    fun cancelAllChoose(){
        mChooseList.clear()
        // Every row's checkmark depends on the selection, so all rows are redrawn.
        notifyDataSetChanged()
    }
    fun chooseAll(){
        mChooseList.clear()
        mChooseList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The row id is the album id, so each album keeps a stable identity. It returns -1 when the
     * list is empty.
     */
    override fun getItemId(position: Int): Long = if (items.isEmpty()) -1L else items[position].albumInfo.albumId.toLong()

    fun getChooseMode(): Boolean = mChooseMode

    fun setChooseMode(chooseMode : Boolean){
        mChooseMode = chooseMode
        // Leaving choose mode discards the selection, so choose mode always starts again with
        // nothing selected.
        if (!mChooseMode){
            mChooseList.clear()
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = HistoryVH(parent)

    /**
     * 移除已不在列表中的选中项
     */
    fun changeChooseItem(){
        // Drops selected entries that are no longer in the data, for example after deleted records
        // are reloaded.
        mChooseList.removeAll {
            !items.contains(it)
        }
    }

    fun cleanChoose(){
        mChooseList.clear()
    }

    override fun onBindViewHolder(holder: HistoryVH, position: Int, item: HistoryData?) {
        // The divider appears only on the first row.
        holder.binding.firstDriver.setVisibility(if (position == 0) View.VISIBLE else View.GONE)
        holder.binding.historyItemText.text = item?.albumInfo?.albumName
        holder.binding.historyLabelUpdate.setVisibility(View.VISIBLE)
        holder.binding.historyLabelUpdate.text =
            String.format(this.context.getString(R.string.update_to_nummber), item?.albumInfo?.lastEpisode)

        // If no last-watched episode is recorded, the label shows episode 1.
        holder.binding.historyLabelWatched.text = String.format(
            this.context.getString(R.string.watched_to_nummber),
            (item?.lastWatchEpisode?.episodeIndex?:1).toString()
        )

        GlideImageUtils.load(
            url = item?.albumInfo?.cover,
            imageView = holder.binding.historyItemImage,
            fail_icon = R.drawable.icon_video_cover_loading,
            plac = R.drawable.icon_video_cover_loading
        )

        // Both branches set isSelected because view holders are reused, and a stale checkmark
        // would otherwise remain.
        if (mChooseMode){
            holder.binding.ivChoose.visibility = View.VISIBLE
            holder.binding.ivChoose.isSelected = mChooseList.contains(item)
        }else {
            holder.binding.ivChoose.visibility = View.GONE
            holder.binding.ivChoose.isSelected = false
        }

        // Removed albums get the removal color on all three texts and a removed tag. The else
        // branch restores the default colors for reused holders.
        if (item?.albumInfo?.albumStatus == AppConfig.videoRemove){
            holder.binding.historyItemText.setTextColor(ColorUtils.getColor(R.color.color_video_remove))
            holder.binding.historyLabelUpdate.setTextColor(ColorUtils.getColor(R.color.color_video_remove))
            holder.binding.historyLabelWatched.setTextColor(ColorUtils.getColor(R.color.color_video_remove))
            holder.binding.tvVideoRemove.visible()
        }else {
            holder.binding.historyItemText.setTextColor(ColorUtils.getColor(R.color.main_text_color))
            holder.binding.historyLabelUpdate.setTextColor(ColorUtils.getColor(R.color.second_text_color))
            holder.binding.historyLabelWatched.setTextColor(ColorUtils.getColor(R.color.second_text_color))
            holder.binding.tvVideoRemove.gone()
        }
    }

    override fun onBindViewHolder(
        holder: HistoryVH,
        position: Int,
        item: HistoryData?,
        payloads: List<Any>
    ) {
        // A non-empty payload list is a partial update. Only a VideoItemPayload with
        // updateVideoInfo set to true refreshes the watched label, and all other payloads are
        // ignored. An empty list falls back to the full bind.
        if (payloads.isNotEmpty()){
            payloads.forEach {payload->
                if (payload is VideoItemDiffCallBack.VideoItemPayload){
                    item?.let {videoItem->
                        if (payload.updateVideoInfo == true){
                            holder.binding.historyLabelWatched.text = String.format(
                                context.getString(R.string.watched_to_nummber),
                                (videoItem.lastWatchEpisode?.episodeIndex?:1).toString()
                            )
                        }
                    }
                }
            }
        }else {
            super.onBindViewHolder(holder, position, item, payloads)
        }
    }
}
