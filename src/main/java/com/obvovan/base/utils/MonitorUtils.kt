/*
 * Keeps a process-wide registry of VideoChange listeners and fans out watch-record and pin changes
 * to them. Listeners are held through weak references, so registering one does not keep it alive.
 * Entries whose target has been collected are dropped the next time either notify method walks the
 * list. The copy-on-write list lets the notify loops remove entries while iterating, since each
 * loop walks a snapshot.
 */
package com.obvovan.base.utils

import com.obvovan.base.bean.VideoChangeDto
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

object MonitorUtils {

    private var trackChangeListeners: MutableList<WeakReference<VideoChange>> =
        CopyOnWriteArrayList<WeakReference<VideoChange>>()

    interface VideoChange {

        fun attentionTrack(trackDot: VideoChangeDto)

        fun videoRecordChange(trackDot: VideoChangeDto)
    }

    /**
     * 添加置顶变更监听
     */
    fun addAttentionChangeListener(listener: VideoChange) {
        // Compares referents by equality, so registering the same listener twice keeps a single
        // entry.
        for (listenerRef in trackChangeListeners) {
            if (listenerRef.get() == listener) {
                return
            }
        }
        trackChangeListeners.add(WeakReference(listener))
    }

    /**
     * 取消置顶变更监听
     */
    fun removeAttentionChangeListener(listener: VideoChange) {
        trackChangeListeners.removeAll { it.get() == listener }
    }

    /**
     * 通知观看记录变更监听者
     */
    fun updateRecordChangeListeners(trackDot: VideoChangeDto) {
        for (listenerRef in trackChangeListeners) {
            val ref = listenerRef.get()
            if (ref != null) {
                ref?.videoRecordChange(trackDot)
            } else {
                trackChangeListeners.remove(listenerRef)
            }
        }
    }

    /**
     * 通知置顶变更监听者
     */
    fun updateTrackChangeListeners(trackDot: VideoChangeDto) {
        for (listenerRef in trackChangeListeners) {
            val ref = listenerRef.get()
            if (ref != null) {
                ref?.attentionTrack(trackDot)
            } else {
                trackChangeListeners.remove(listenerRef)
            }
        }
    }
}
