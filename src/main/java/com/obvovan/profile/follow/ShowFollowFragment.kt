/*
 * Shows a paged list of followed videos, lets the user pick rows and unfollow them, and keeps rows
 * in step with follow and watch-progress events from MonitorUtils. initData starts the first load
 * and subscribes to followLiveData; each page result sets the trailing load state and goes to
 * updateHistoryList, which replaces the rows on page 1 and appends them otherwise. Scrolling to
 * the end makes the trailing load adapter built in initView call loadMoreFollowList, which feeds
 * the same subscription. Edit mode has no flag of its own: a visible tvEdit means normal mode and
 * a visible llEdit means choose mode, and the back, edit and delete handlers switch these
 * together.
 */
package com.obvovan.profile.follow

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.base.BaseViewBindingFragment
import com.obvovan.base.bean.VideoChangeDto
import com.obvovan.base.config.AppConfig
import com.obvovan.base.business.subscribe
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.LogUtils
import com.obvovan.base.utils.MonitorUtils
import com.obvovan.base.utils.MyLogUtils
import com.obvovan.base.utils.RecyclerViewAnimUtil
import com.obvovan.base.utils.setClick
import com.obvovan.profile.R
import com.obvovan.profile.databinding.FragmentShowfollowBinding
import com.obvovan.profile.history.HistoryAdaptor
import com.obvovan.profile.history.HistoryData
import com.obvovan.profile.history.HistoryModel
import com.obvovan.profile.history.LastWatchEpisode
import com.obvovan.profile.history.VideoItemDiffCallBack
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.obvovan.base.R as RBase

class ShowFollowFragment: BaseViewBindingFragment<FragmentShowfollowBinding>(FragmentShowfollowBinding::inflate) , MonitorUtils.VideoChange {

    private var historyAdaptor: HistoryAdaptor? = null;

    private var quickAdapterHelper: QuickAdapterHelper? = null
    /**
     * Snapshot of the adapter's selection taken when delete is pressed, read again inside the
     * delete callback after the adapter has left choose mode.
     */
    private var chosenItems: MutableList<HistoryData> = mutableListOf<HistoryData>()
    /**
     * Created on first access and scoped to this fragment, so the load calls and the subscription
     * share one model.
     */
    val viewModel by lazy { ViewModelProvider(this)[ShowFollowModel::class.java] }
    override fun getErrorContainerId(): Int {
        // Id of the view in this layout that hosts the error view shown when loading fails.
        return R.id.commten
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         */
        fun newInstance() = ShowFollowFragment()
    }


    override fun initData(savedInstanceState: Bundle?) {
        viewModel.loadFollowList()
        // The failure handler shows the error view, and retrying from it reloads from the first
        // page.
        subscribe(viewModel.followLiveData,{},{
            showErrorView {
                viewModel.loadFollowList()
            }
        },{
            // Null page values count as 1, so a missing page object means no more pages. Page 2 of
            // 5 gives NotLoading(false), which leaves loading on; page 5 of 5 gives
            // NotLoading(true), which marks the end.
            if ((it?.page?.currentPage?:1) < (it?.page?.pageCount?:1)) {
                quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(false)
            } else {
                quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(true)
            }

            // Only page 1 counts as a refresh, so a result with no page info is appended rather
            // than replacing the rows.
            updateHistoryList(it,it?.page?.currentPage==1)
        })
    }

    override fun initView() {
        historyAdaptor = HistoryAdaptor()
        binding.historyList.layoutManager = LinearLayoutManager(context)
        // Stable ids are set before the adapter is wrapped and attached.
        historyAdaptor?.setHasStableIds(true)
        quickAdapterHelper = QuickAdapterHelper.Builder(historyAdaptor!!)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    // Load and retry both ask the model for the next page; the result arrives
                    // through the followLiveData subscription.
                    viewModel.loadMoreFollowList()
                }
                override fun onFailRetry() {
                    viewModel.loadMoreFollowList()
                }
                override fun isAllowLoading(): Boolean {
                    return true
                }
            }).build()
        binding.historyList.adapter = quickAdapterHelper?.adapter
        RecyclerViewAnimUtil.closeDefaultAnimator(binding.historyList)
        // Editing starts disabled until the first page shows rows.
        binding.tvEdit.isEnabled = false
        binding.tvEdit.setTextColor(resources.getColor(RBase.color.color_A8A7A9))
        context?.let { context->
            binding.layoutEmpty.emptyTv.text = context.getString(RBase.string.str_no_track)
            binding.layoutEmpty.emptyIv.setImageResource(R.drawable.icon_empty_sf_history)
            binding.tvTitle.text = context.getString(RBase.string.str_my_track)
        }
        binding.ivBack.setImageResource(RBase.drawable.icon_back_black)
        binding.ivBack.setOnClickListener {
            // A visible edit button means normal mode, so back closes the activity; otherwise back
            // only leaves choose mode.
            if (binding.tvEdit.visibility == View.VISIBLE) {
                activity?.finish()
            } else {
                binding.tvEdit.visibility = View.VISIBLE
                binding.llEdit.visibility = View.GONE
                historyAdaptor?.setChooseMode(false)
                binding.ivBack.setImageResource(RBase.drawable.icon_back_black)
                binding.tvTitle.text = getString(RBase.string.str_my_track)
            }
        }
        binding.tvEdit.setOnClickListener {
            if (binding.tvEdit.visibility == View.VISIBLE) {
                binding.tvEdit.visibility = View.GONE
                binding.llEdit.visibility = View.VISIBLE
                historyAdaptor?.setChooseMode(true)
                binding.ivBack.setImageResource(R.drawable.icon_follow_close)
                // Entering choose mode resets the title count to 0 and clears the select-all icon.
                binding.tvTitle.text = String.format(
                    getString(RBase.string.str_choose_item),
                    0.toString()
                )
                binding.ivAllChoose.isSelected = false
            }
        }
        binding.ivAllChoose.setClick {
            // The icon's selected state is the toggle: the first tap chooses every row and shows
            // the full row count, and the next tap clears the choice.
            if (!binding.ivAllChoose.isSelected) {
                binding.ivAllChoose.isSelected = true
                historyAdaptor?.chooseAll()
                binding.tvTitle.text = String.format(
                    getString(RBase.string.str_choose_item),
                    historyAdaptor?.items?.size.toString()
                )
            } else {
                binding.ivAllChoose.isSelected = false
                historyAdaptor?.cancelAllChoose()
                binding.tvTitle.text = String.format(
                    getString(RBase.string.str_choose_item),
                    0.toString()
                )
            }
        }
        binding.ivDelete.setClick {
            deleteSelected()
        }

        historyAdaptor?.setOnItemClickListener { adapter, view, position ->
            if (historyAdaptor?.getChooseMode() == true) {
                // In choose mode a tap updates the selection, and select-all shows as on only when
                // the chosen count equals the row count.
                historyAdaptor?.addChooseItem(position)
                binding.ivAllChoose.isSelected =
                    historyAdaptor?.mChooseList?.size == historyAdaptor?.items?.size
                binding.tvTitle.text = String.format(
                    getString(RBase.string.str_choose_item),
                    historyAdaptor?.mChooseList?.size.toString()
                )
            } else {
                val data = historyAdaptor?.items?.get(position) ?: return@setOnItemClickListener
                // Rows whose album is marked removed do nothing in normal mode.
                if (data.albumInfo?.albumStatus == AppConfig.videoRemove) {
                    return@setOnItemClickListener
                }
                val albumInfo = data.albumInfo
                // Album type "2" opens the player as a long video, and -1 is passed as the episode
                // when no last-watched episode is recorded.
                ARouter.getInstance().build("/detail/video_play_activity")
                    .withBoolean("is_long_video", albumInfo.albumType == "2")
                    .withInt("player_video_id", albumInfo.albumId)
                    .withInt("player_video_mid", data.lastWatchEpisode?.episodeId ?: -1)
                    .navigation(view.context)
            }
        }
        RecyclerViewAnimUtil.closeDefaultAnimator(binding.historyList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so follow and watch events arrive for the
        // fragment's whole lifetime.
        MonitorUtils.addAttentionChangeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        MonitorUtils.removeAttentionChangeListener(this)
    }

    override fun attentionTrack(trackDot: VideoChangeDto) {
        // Album ids are matched as strings, so album 42 matches an event id of "42".
        val adapter = historyAdaptor ?: return
        val items = adapter.items ?: return
        val itemPos =
            items.indexOfFirst { it?.albumInfo?.albumId.toString() == trackDot.id }
        if (itemPos != -1) {
            // Only an unfollow event removes a row; a follow event for a row that is already shown
            // changes nothing.
            if (!trackDot.isTrack) {
                adapter.removeAt(itemPos) {
                    // With the last row gone, the empty view shows and editing is off.
                    if (adapter.items.isEmpty()) {
                        setEditEnabled(true)
                        updateEmptyState(null)
                    }
                }
            }
        }
    }

    /**
     * Updates the last-watched episode of the matching row in place, creating the episode object
     * when the row has none.
     */
    override fun videoRecordChange(trackDot: VideoChangeDto) {
        val adapter = historyAdaptor ?: return
        val items = adapter.items ?: return
        val itemPos =
            items.indexOfFirst { it?.albumInfo?.albumId.toString() == trackDot.id }
        if (itemPos != -1) {
            MyLogUtils.test("刷新位置:" + itemPos)
            val data = items[itemPos]
            if (data.lastWatchEpisode == null) {
                val lastEpisode = LastWatchEpisode()
                lastEpisode.episodeId = trackDot.episodeId
                lastEpisode.episodeIndex = trackDot.watchIndex
                data.lastWatchEpisode = lastEpisode
            } else {
                data.lastWatchEpisode!!.episodeId = trackDot.episodeId
                data.lastWatchEpisode!!.episodeIndex = trackDot.watchIndex
            }
            // The payload makes the adapter rebind only part of the row instead of the whole item.
            historyAdaptor?.notifyItemChanged(itemPos, VideoItemDiffCallBack.VideoItemPayload(true))
        }
    }

    /**
     * 状态为true，编辑键不可点击
     * 状态为false,编辑键可点击
     */
    private fun setEditEnabled(status: Boolean) {
        if (status) {
            binding.tvEdit.isEnabled = false
            binding.tvEdit.setTextColor(resources.getColor(RBase.color.color_A8A7A9))
        } else {
            binding.tvEdit.isEnabled = true
            // The enabled state uses the main text color; the disabled state uses the grey also
            // set in initView.
            binding.tvEdit.setTextColor(resources.getColor(RBase.color.main_text_color))
        }
    }

    private fun deleteSelected() {
        // An empty or missing selection leaves the screen in choose mode and sends nothing.
        val chooseList = historyAdaptor?.mChooseList ?: mutableListOf()
        if (chooseList.isEmpty()) {
            return
        }
        chosenItems.clear()
        chosenItems.addAll(chooseList)
        var albumIds = arrayListOf<Int>()
        // Only album ids are sent, so the request carries one id for each chosen row.
        chosenItems.map {
            albumIds.add(it.albumInfo.albumId)
        }
      viewModel.doDeleteFollow(albumIds,
          {
              // The result may arrive off the main thread, so the UI work goes through the
              // lifecycle scope on the main dispatcher.
              lifecycleScope.launch(Dispatchers.Main) {
                  if (it ) {
                      // Editing stays disabled until the reload of page 1 reports rows again.
                      setEditEnabled(true)
                      if (chosenItems.size > 0) {
                          context?.let { context ->
                              AppToast.show(
                                  context,
                                  context.getString(RBase.string.str_delete_suc)
                              )
                          }
                      }
                      // After a successful delete the list reloads from page 1, so
                      // updateHistoryList takes the refresh path and replaces all rows.
                      viewModel.loadFollowList()
                  } else {
                      context?.let {
                          AppToast.show(
                              it,
                              it.getString(RBase.string.str_delete_fail)
                          )
                      }
                  }
              }
          })

        // The screen leaves choose mode at once, before the delete result comes back.
        context?.let {
            binding.tvTitle.text = it.getString(RBase.string.str_my_track)
        }
        binding.tvEdit.visibility = View.VISIBLE
        binding.llEdit.visibility = View.GONE
        historyAdaptor?.setChooseMode(false)
        binding.ivBack.setImageResource(RBase.drawable.icon_back_black)
    }

    /**
     * A null or empty list shows the empty layout in place of the RecyclerView; updateHistoryList
     * uses it for loaded pages and attentionTrack uses it when the last row is removed.
     */
    private fun updateEmptyState(list: List<*>?) {
        if (list.isNullOrEmpty()) {
            binding.layoutEmpty.root.visibility = View.VISIBLE
            binding.historyList.visibility = View.GONE
        } else {
            binding.layoutEmpty.root.visibility = View.GONE
            binding.historyList.visibility = View.VISIBLE
        }
    }

    private fun updateHistoryList(response: HistoryModel?, refresh: Boolean) {
        // Editing is enabled only when the list has items; a later page adds to the rows shown.
        val list = if (refresh) response?.list else historyAdaptor?.items.orEmpty() + response?.list.orEmpty()
        setEditEnabled(list.isNullOrEmpty())
        LogUtils.dTag("test_log", "刷新adapter")
        updateEmptyState(list)
        // The adapter's state view is switched on only when there is nothing to show.
        if (list.isNullOrEmpty()) {
            historyAdaptor?.isStateViewEnable = true
        }
        if (refresh) {
            // A refresh replaces every row, then scrolls to the top and checks whether more pages
            // should load.
            historyAdaptor?.submitList(response?.list) {
                scrollToTopAndCheckLoad()
            }
        } else {
            // A later page with no list returns without appending or checking the load state.
            historyAdaptor?.addAll(response?.list ?: return) {
                checkTrailingLoadState()
            }
        }
    }

    private fun checkTrailingLoadState() {
        // Asks the trailing load adapter to turn off loading more when the rows do not fill the
        // page.
        quickAdapterHelper?.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
    }

    private fun scrollToTopAndCheckLoad() {
        // Scrolling to position 0 runs before the load check, so the check sees the list from its
        // top.
        binding.historyList.scrollToPosition(0)
        checkTrailingLoadState()
    }

}
