/*
 * Holds the current playback for the whole process: the loaded media, whose data list is the
 * playlist, and the entry playing in it, with that entry's eId and list index kept in playMID and
 * playIndex. Lookups read the list by index or by eId. setPlayingItem keeps the three
 * current-entry fields in step, and release resets them all. The follow flag lives on the media
 * itself.
 */
package com.obvovan.detail.play

import android.util.Log

import com.obvovan.base.bean.MediaDetailEntry
import com.obvovan.base.bean.MediaEntry

object VideoPlayingProvider {

    var mediaPlaying : MediaEntry? = null
    var mediaPlayingItem: MediaDetailEntry? = null // 当前播放的媒体
    var playMID = -1 //播放的mID
    var playIndex = -1 //在媒体列表中的下标
    var playPid = - 1 //当前播放列表的pid
    var isLongVideo: Boolean = false

    fun getFirstVideo(): MediaDetailEntry? {
        // Null when the list is missing or empty.
        val size = if (mediaPlaying?.data != null) mediaPlaying?.data!!.size else 0

        return if (size > 0) mediaPlaying?.data!![0] else null
    }

    fun getIndexByMid(playMID: Int): Int {
        return try {
            // Linear scan where the first matching eId wins; no match or a null list yields 0.
            mediaPlaying?.data?.withIndex()?.find {
                it.value.eId == playMID
            }?.index ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun getPlayItemByIndex(index: Int) : MediaDetailEntry?{
        // Negative or too-large indexes, such as 3 in a 3-entry list, return null instead of
        // throwing.
        if (index < 0){
            return null
        }
        val size = if (mediaPlaying?.data != null) mediaPlaying?.data!!.size else 0
        return if (size > index) mediaPlaying?.data!![index] else null
    }

    fun isPlayingItemByIndex(index: Int) : Boolean {
        val playItemByIndex = getPlayItemByIndex(index)
        return if (playItemByIndex == null){
            false
        }else{
            // Elvis binds tighter than ==, so with nothing playing the entry's eId is compared
            // against -1.
            playItemByIndex.eId == mediaPlayingItem?.eId ?: -1
        }
    }

    fun isPlayingItemByMid(mid : Int) : Boolean{
        return mid == mediaPlayingItem?.eId ?: -1
    }

    fun getPlayingItemByMid(playMID : Int) : MediaDetailEntry?{
        val data = mediaPlaying?.data
        if (data.isNullOrEmpty()){
            return null
        }
        return data.find {
            it.eId == playMID
        }
    }

    fun release(){
        playMID = -1
        playIndex = -1
        playPid = -1
        mediaPlaying = null
        mediaPlayingItem = null
    }

    /**
     * A null item gives playMID -1, and an item not found in the list gives playIndex 0.
     */
    fun setPlayingItem(item : MediaDetailEntry?){
        mediaPlayingItem = item
        playMID = item?.eId ?: -1
        playIndex = mediaPlaying?.data?.withIndex()?.find {
            it.value.eId == item?.eId
        }?.index ?: 0
    }

    fun setPlayingItemByIndex(index: Int){
        Log.e("Controller", "index:${index}")
        setPlayingItem(getPlayItemByIndex(index))
    }

    fun isFollow() : Boolean{
        return mediaPlaying?.isFavorite ?: false
    }

    fun setFollow(follow : Boolean){
        mediaPlaying?.isFavorite = follow
    }

    /**
     * The renamed accessors avoid a JVM signature clash with isFollow() and setFollow() above.
     */
    var isFollow: Boolean
        @JvmName("isFollowValue") get() = isFollow()
        @JvmName("setFollowValue") set(value) = setFollow(value)

    @JvmName("playIndexValue") fun getPlayIndex() = playIndex
    @JvmName("playIndexSet") fun setPlayIndex(index: Int) { playIndex = index }
    @JvmName("playPidValue") fun getPlayPid() = playPid
    @JvmName("playMIDValue") fun getPlayMID() = playMID
    @JvmName("mediaPlayingValue") fun getMediaPlaying() = mediaPlaying
    @JvmName("mediaPlayingItemValue") fun getMediaPlayingItem() = mediaPlayingItem
}
