/*
 * Shows the playing media's episode list in a three-column grid, either in a bottom sheet dialog
 * (portrait) or in a screen-sized popup with the list on the right (landscape). showVideoList
 * calls setupView, which builds a fresh view and container, then shows the chosen container and
 * clears the other. Rows come from VideoPlayingProvider.mediaPlaying and can be reversed with the
 * sort button. Tapping an episode plays it through OnVideoPlayListener.toPlayMid, or first asks
 * the server through checkCanBuy. When it plays, the old and new rows are refreshed and the list
 * closes.
 */
package com.obvovan.detail.play

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.bean.MediaDetailEntry
import com.obvovan.base.business.requestAny
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.MyResUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.isActivityAlive
import com.obvovan.base.utils.screenHeight
import com.obvovan.base.utils.screenWidth
import com.obvovan.base.utils.setClick
import com.obvovan.base.widget.GridItemDecoration
import com.obvovan.detail.R
import com.obvovan.detail.databinding.VideoListBottomSheetBinding
import com.obvovan.detail.net.getVideoApiService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import razerdp.basepopup.BasePopupWindow

class VideoPlayBottomSheet(
    val activity: Activity, var listener: VideoPlayBottomSheet.OnVideoPlayListener? = null
) {
    /**
     * Replaced by a newly inflated layout on each setupView call, so views from an earlier show
     * are not reused.
     */
    private var binding: VideoListBottomSheetBinding? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var popupWindow: BasePopupWindow? = null

    /**
     * Lives as long as this object and is attached to each new RecyclerView, so notifyIndexData
     * can update rows even while nothing is shown.
     */
    private var adapter = VideoCollectionAdapter()

    /**
     * Reset to false at the end of each setupView, so every opening starts in provider order.
     */
    private var sortReversed = false

    /**
     * Always replaced, never edited in place, so a list already given to the adapter is not
     * changed afterwards.
     */
    private var displayList: ArrayList<MediaDetailEntry> = ArrayList()

    /**
     * Closes whichever container exists; the one left null by showVideoList is skipped.
     */
    fun dismiss() {
        bottomSheetDialog?.dismiss()
        popupWindow?.dismiss()
    }

    interface OnVideoPlayListener {
        fun toPlayIndex(index: Int, next: Boolean = false)
        fun toPlayMid(mid:Int,next: Boolean = false)
    }

    /**
     * Replaces every row whose eId matches the given entry with that entry object. With row eIds
     * [5, 6, 7] and a playing entry with eId 6, row 1 is swapped. A null argument changes nothing.
     */
    fun notifyIndexData(mediaPlayingItem: MediaDetailEntry?) {
        adapter.items.forEachIndexed { index, mediaDetailEntry ->
            if (mediaPlayingItem != null && mediaDetailEntry.eId == mediaPlayingItem.eId) {
                adapter.set(index, mediaPlayingItem)
            }
        }

    }

    /**
     * setupView already shows the container while the activity is alive. This method shows it
     * again and nulls the other container, so a later setupView call will rebuild.
     */
    fun showVideoList(isHorizontal: Boolean = false) {
        setupView(isHorizontal)
        if (isHorizontal){
            popupWindow?.showPopupWindow()
            bottomSheetDialog?.dismiss()
            bottomSheetDialog=null
        }else{
            bottomSheetDialog?.show()
            popupWindow?.dismiss()
            popupWindow=null
        }
    }

    /**
     * Copies the provider's episodes into a new list in their original order and refreshes the
     * title. An absent mediaPlaying gives an empty grid and a null title.
     */
    fun reloadList() {
        displayList = ArrayList()
        displayList.addAll(
           VideoPlayingProvider.mediaPlaying?.data ?: ArrayList()
        )
        adapter.submitList(displayList)
        binding?.title?.text = VideoPlayingProvider.mediaPlaying?.name
    }

    /**
     * Rebuilds the list from the provider each time instead of reversing the current one, so
     * toggling twice returns to provider order. The icon shows down when reversed and up
     * otherwise.
     */
    private fun applySortOrder(isHorizontal: Boolean) {
        if (sortReversed) {
            displayList = ArrayList()
            displayList.addAll(VideoPlayingProvider.mediaPlaying?.data ?: ArrayList())
            displayList.reverse()
            adapter.submitList(displayList)
        } else {
            displayList = ArrayList()
            displayList.addAll(VideoPlayingProvider.mediaPlaying?.data ?: ArrayList())
            adapter.submitList(displayList)
        }
        binding?.sort?.setImageResource(if (sortReversed) com.obvovan.base.R.drawable.icon_pop_sort_down else com.obvovan.base.R.drawable.icon_pop_sort_up)
    }

    /**
     * Builds the layout for the requested orientation, wires sorting, closing and item taps, shows
     * the container, then resets the sort and reloads the rows.
     */
    private fun setupView(isHorizontal: Boolean) {


        // showVideoList always nulls one of the two containers, so this condition holds on every
        // call and the view is rebuilt each time.
        if ((popupWindow == null || bottomSheetDialog==null)) {
            binding = VideoListBottomSheetBinding.inflate(LayoutInflater.from(activity))
            if (!isHorizontal) {
                binding?.root?.let {
                    it.findViewById<View>(R.id.close).visibility = View.VISIBLE
                    it.findViewById<TextView>(R.id.title)
                        .setTextColor(activity.resources.getColor(com.obvovan.base.R.color.main_text_color))
                    it.setBackgroundResource(R.drawable.bg_top_radius16_black)
                    bottomSheetDialog =
                        BottomSheetDialog(activity, com.obvovan.base.R.style.no_shadow_theme_dialog_black)
                    bottomSheetDialog?.setContentView(it)
                    bottomSheetDialog?.setCancelable(true)
                    bottomSheetDialog?.setCanceledOnTouchOutside(true)
                    bottomSheetDialog?.behavior?.skipCollapsed = true
                    bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                    // set height to 60% of the screen height
                    val height = (ApplicationContext.getContext().screenHeight() * 0.6).toInt()
                    val layoutParams = it.layoutParams
                    layoutParams.height = height
                    it.layoutParams = layoutParams
                    bottomSheetDialog?.setOnDismissListener { }
                }
            } else {
                binding?.root?.let { v ->
                    v.findViewById<View>(R.id.close).visibility = View.GONE
                    v.setBackgroundResource(com.obvovan.base.R.drawable.bg_transparent)
                    // Sized to the full screen and anchored to the bottom, so the popup covers the
                    // player.
                    popupWindow = HorizontalVideoPlayDialog(activity)
                    popupWindow?.width = ApplicationContext.getContext().screenWidth()
                    popupWindow?.height = ApplicationContext.getContext().screenHeight()

                    popupWindow?.popupGravity =   Gravity.BOTTOM
                    val recyclerViewParams = (v.findViewById<RecyclerView>(R.id.recyclerView)
                        .layoutParams) as ConstraintLayout.LayoutParams
                    // In landscape, a 2400 px wide screen gives a 960 px list.
                    recyclerViewParams.width =
                        (ApplicationContext.getContext().screenWidth() * 0.4).toInt()
                    // The list is pinned to the right edge.
                    recyclerViewParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    v.findViewById<RecyclerView>(R.id.recyclerView).layoutParams =
                        recyclerViewParams
                    val layoutParams =
                        (v.findViewById<TextView>(R.id.title).layoutParams) as ConstraintLayout.LayoutParams
                    // Aligns the title's start with the list, so the title sits above the
                    // right-hand column.
                    layoutParams.startToStart = R.id.recyclerView
                    val closeV = v.findViewById<View>(R.id.closeV)
                    val closeVParams = (closeV.layoutParams) as ConstraintLayout.LayoutParams
                    closeVParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    closeVParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    closeVParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    closeVParams.setMargins(0, 0, 0, 0)
                    closeV.layoutParams = closeVParams
                    closeV.visibility = View.INVISIBLE

                    val leftV = View(activity)
                    leftV.setBackgroundColor(Color.TRANSPARENT)
                    val layoutParamsLeft =
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                            .also {
                                it.width =
                                    (ApplicationContext.getContext().screenWidth() * 0.2).toInt()
                            }
                    layoutParamsLeft.gravity = Gravity.START

                    popupWindow?.contentView = v

                    leftV.setOnClickListener {
                        popupWindow?.dismiss()
                    }
                    // A tap on the root that no child consumes closes the popup, acting as a tap
                    // outside the list.
                    v.setClick{
                        popupWindow?.dismiss()
                    }
                }
            }
            // The grid is fixed at three columns. The decoration uses 16 dp on the horizontal
            // sides and 10 dp on the vertical sides.
            binding?.recyclerView?.layoutManager = GridLayoutManager(activity, 3)
            applySortOrder(isHorizontal)
            val vSpace = dp2px(10)
            val hSpace = dp2px(16)
            binding?.recyclerView?.addItemDecoration(
                GridItemDecoration(
                    hSpace, hSpace, vSpace, vSpace, vSpace, vSpace
                )
            )
            binding?.recyclerView?.adapter = adapter
            // Passes the orientation to the adapter, which may draw its rows differently for each.
            adapter.horizontal = isHorizontal
            binding?.sort.setClick {
                sortReversed = !sortReversed
                applySortOrder(isHorizontal)
            }

            binding?.closeV?.setClick {
                bottomSheetDialog?.dismiss()
                popupWindow?.dismiss()
            }


            binding?.close?.setClick {
                bottomSheetDialog?.dismiss()
                popupWindow?.dismiss()
            }
            // The listener is set again on each rebuild, replacing the one attached for the
            // previous view.
            adapter.setOnItemClickListener { _, view, position ->
                var item = adapter.getItem(position)

                // Tapping the episode already playing does nothing. A missing item is checked as
                // eId -1.
                if (VideoPlayingProvider.isPlayingItemByMid(item?.eId ?:-1)) {
                    return@setOnItemClickListener
                }

                val hasVipRight = UserPreferences.userIsVip
                // VIP users, items with pays equal to 1 and items with userPayUnlock set play at
                // once. All others need a true result from checkCanBuy before anything happens.
                if (!(hasVipRight || item?.pays == 1 || item?.userPayUnlock==true)) {
                    checkCanBuy(VideoPlayingProvider.getPlayPid(),item?.eId?:0,isHorizontal){
                        if (it){
                            try {
                                // The playing row's index is found before toPlayMid runs, so it
                                // points at the entry playing at tap time. If no row matches it
                                // stays 0, and row 0 is refreshed instead.
                                var lastP = 0
                                adapter.items.forEachIndexed { index, mediaDetailEntry ->
                                    if (mediaDetailEntry.eId == VideoPlayingProvider.getPlayMID()) {
                                        lastP = index
                                    }
                                }
                                listener?.toPlayMid(item?.eId?:-1)
                                adapter.notifyItemChanged(position)
                                adapter.notifyItemChanged(lastP)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            bottomSheetDialog?.dismiss()
                            popupWindow?.dismiss()
                        }
                    }
                    return@setOnItemClickListener
                }
                try {
                    // Same steps as the purchase branch: record the old playing row, play the
                    // tapped id, refresh both rows, then close.
                    var p = 0
                    adapter.items.forEachIndexed { index, mediaDetailEntry ->
                        if (mediaDetailEntry.eId == VideoPlayingProvider.getPlayMID()) {
                            p = index
                        }
                    }
                    listener?.toPlayMid(item?.eId?:-1)
                    adapter.notifyItemChanged(position)
                    adapter.notifyItemChanged(p )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                bottomSheetDialog?.dismiss()
                popupWindow?.dismiss()
            }
        }
        // Showing a dialog for a finishing or destroyed activity would fail, so the container is
        // only shown while the activity is alive.
        if (activity.isActivityAlive()){
            if(isHorizontal){
                popupWindow?.showPopupWindow()
                bottomSheetDialog?.dismiss()
            }else{
                bottomSheetDialog?.show()
                popupWindow?.dismiss()
            }
        }
        // Clears any reversal from an earlier opening. The next line restores the up icon, and
        // reloadList resubmits provider order.
        sortReversed = false
        binding?.sort?.setImageResource(com.obvovan.base.R.drawable.icon_pop_sort_up)
        reloadList()
    }



    /**
     * Sends album_id and episode_id to doCheckCanBuy and calls block exactly once. It passes true
     * only when the response code is "0" and data.result is a Double whose integer value is 0.
     * Every other path shows a toast and passes false.
     */
    private fun checkCanBuy(albumId: Int, episodeId: Int,isHorizontal:Boolean,block:  (Boolean) -> Unit) {
        requestAny({
            getVideoApiService(
                BaseViewModel(
                    ApplicationContext.getContext() as Application
                )
            ).doCheckCanBuy(
                hashMapOf(
                    "album_id" to albumId,
                    "episode_id" to episodeId
                )
            )
        }, { response ->
            if (response?.code != "0") {
                // A non-"0" code shows the server message, or a generic failure string if there is
                // none. The extra true argument is passed only in portrait.
                if (isHorizontal){
                    AppToast.show(activity,response?.msg ?: MyResUtils.getString(com.obvovan.base.R.string.global_str_fail))
                }else{
                    AppToast.show(activity,response?.msg ?: MyResUtils.getString(com.obvovan.base.R.string.global_str_fail),true)
                }
                block(false)
            } else {
                // The result must be a Double: 0.0 passes, while 1.0 or a boxed Int 0 fails the
                // check and goes to the else branch.
                if (response?.data?.result is Double && (response?.data?.result as Double).toInt() == 0) {
                    block(true)
                } else {
                    block(false)
                    if (isHorizontal){
                        AppToast.show(activity,MyResUtils.getString(com.obvovan.base.R.string.str_set_error))
                    }else{
                        AppToast.show(activity,MyResUtils.getString(com.obvovan.base.R.string.str_set_error),true)
                    }

                }
            }
        }, error = { throwable ->
            if (!NetWorkUtils.isConnected(activity)) {
                // Without a connection a fixed network message is shown. Otherwise the exception's
                // message is shown, if it has one. Either way block still receives false.
                AppToast.show(activity,activity.getString(com.obvovan.base.R.string.network_error))
            } else {
                throwable.message?.let {
                    AppToast.show(activity,it)
                }
            }
            block(false)
        })
    }

}
