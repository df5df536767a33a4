/*
 * Binds MediaDetailEntry items to rows inflated from the video play detail layout, creating one
 * holder per row through BaseQuickAdapter's context-aware onCreateViewHolder.
 */
package com.obvovan.detail.play

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.bean.MediaDetailEntry
import com.obvovan.detail.databinding.VideoPlayDetailViewBinding
import com.chad.library.adapter4.BaseQuickAdapter

class VideoAdapter : BaseQuickAdapter<MediaDetailEntry, VideoAdapter.VideoPlayVH>() {
    var horizontal: Boolean = false

    /**
     * The binding is inflated with attachToParent false because RecyclerView attaches the holder's
     * root itself, and the parent is used here only to reach its context.
     */
    inner class VideoPlayVH(var parent: ViewGroup,var binding: VideoPlayDetailViewBinding = VideoPlayDetailViewBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VideoPlayVH {
        return VideoPlayVH(parent)
    }

    override fun onBindViewHolder(holder: VideoPlayVH, position: Int, item: MediaDetailEntry?) {

    }
}
