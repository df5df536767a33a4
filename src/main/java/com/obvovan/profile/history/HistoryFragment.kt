/*
 * Shows a paged watch-history list. initData asks the view model for the first page, and the
 * historyLiveData subscriber in initView either replaces the rows (page 1) or appends them (later
 * pages). The trailing footer asks for more pages, and the subscriber decides whether more exist.
 * The header is a two-tap clear-all: the first tap slides a "clear all" label in, and a second tap
 * deletes everything. Between onCreate and onDestroy the fragment is a MonitorUtils listener and
 * patches a row's last-watched episode in place when a video record changes.
 */
package com.obvovan.profile.history

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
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
import com.obvovan.base.utils.MonitorUtils
import com.obvovan.base.utils.RecyclerViewAnimUtil
import com.obvovan.base.utils.setClick
import com.obvovan.profile.R
import com.obvovan.profile.databinding.FragmentStoryhistoryBinding
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lint suppression covers the ObjectAnimator calls that animate clHeadAnim through the
 * "translationX" property name.
 */
@SuppressLint("ObjectAnimatorBinding")
class HistoryFragment :
  BaseViewBindingFragment<FragmentStoryhistoryBinding>(FragmentStoryhistoryBinding::inflate),
  MonitorUtils.VideoChange {

  /**
   * The fragment is the owner, and the view model is built on first use by initView or initData.
   */
  val historyViewModel by lazy { ViewModelProvider(this).get(HistoryViewModel::class.java) }

  /**
   * Set in initView; until then it is null and videoRecordChange returns at once.
   */
  var historyAdapter: HistoryAdaptor? = null
  var quickAdapterHelper: QuickAdapterHelper? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Registration pairs with the removal in onDestroy.
    MonitorUtils.addAttentionChangeListener(this)
  }

  override fun getErrorContainerId(): Int {
    return R.id.commten
  }

  override fun attentionTrack(trackDot: VideoChangeDto) {
  }

  /**
   * Matches the row whose albumId, as text, equals trackDot.id; for example, albumId 42 matches id
   * "42". With no match nothing changes.
   */
  override fun videoRecordChange(trackDot: VideoChangeDto) {
    val adapter = historyAdapter ?: return
    val list = adapter.items ?: return

    val position = list.indexOfFirst { item ->
      item?.albumInfo?.albumId.toString() == trackDot.id
    }

    if (position != -1) {
      val historyData = list[position]
      // A missing episode record is created; an existing one is mutated in place, so any other
      // reference to the same object sees the new values.
      if (historyData.lastWatchEpisode == null) {
        historyData.lastWatchEpisode = LastWatchEpisode().apply {
          episodeId = trackDot.episodeId
          episodeIndex = trackDot.watchIndex
        }
      } else {
        historyData.lastWatchEpisode?.apply {
          episodeId = trackDot.episodeId
          historyData.lastWatchEpisode?.episodeIndex = trackDot.watchIndex
        }
      }

      // The payload reaches onBindViewHolder as a partial-change hint rather than a plain full-row
      // change.
      adapter.notifyItemChanged(position, VideoItemDiffCallBack.VideoItemPayload(true))
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    MonitorUtils.removeAttentionChangeListener(this)
  }

  override fun initView() {
    binding.historyList.layoutManager = LinearLayoutManager(context)
    // Stable ids need the adapter's getItemId to give each row a distinct id.
    historyAdapter = HistoryAdaptor().apply { setHasStableIds(true) }
    // The helper wraps the list adapter with a trailing load-state footer, so the wrapped adapter,
    // not historyAdapter, goes on the RecyclerView.
    quickAdapterHelper = QuickAdapterHelper.Builder(historyAdapter!!)
      .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
        override fun onLoad() {
          historyViewModel.loadMoreHistoryList()
        }

        override fun onFailRetry() {
          historyViewModel.loadMoreHistoryList()
        }

        // Footer loading is always allowed; whether more pages exist is decided by
        // trailingLoadState in the subscriber below.
        override fun isAllowLoading(): Boolean {
          return true
        }
      }).build()

    binding.historyList.adapter = quickAdapterHelper?.adapter
    RecyclerViewAnimUtil.closeDefaultAnimator(binding.historyList)

    context?.apply {
      binding.layoutEmpty.emptyTv.text = getString(com.obvovan.base.R.string.str_no_history)
      binding.layoutEmpty.emptyIv.setImageResource(R.drawable.icon_empty_history)
      binding.tvTitle.text = getString(com.obvovan.base.R.string.title_menu_history)
    }

    binding.ivBack.setClick {
      activity?.finish()
    }

    // A tap while the label is hidden reveals it, and a tap while it is visible deletes all
    // history.
    binding.clHeadAnim.setOnClickListener {
      if (binding.tvClearAll.visibility == View.VISIBLE) {
        historyViewModel.doDeleteAll {
          // The delete result is posted to the main thread before views are touched. On success
          // the list is emptied, the empty layout shown and the header disabled.
          lifecycleScope.launch(Dispatchers.Main) {
            if (it) {
              historyAdapter?.isStateViewEnable = true
              updateEmptyState(null)
              historyAdapter?.submitList(ArrayList())
              context?.apply {
                AppToast.show(this, getString(com.obvovan.base.R.string.str_delete_suc))
              }
              binding.ivDelete.setImageResource(R.drawable.icon_file_undelete)
              binding.clHeadAnim.isEnabled = false
            } else {
              context?.apply { AppToast.show(this, getString(com.obvovan.base.R.string.str_delete_fail)) }
            }
          }
        }
      } else {
        // With no rows there is nothing to clear, so the label is not revealed.
        if (historyAdapter?.items.isNullOrEmpty()) return@setOnClickListener
        showClearAll()
      }
    }

    // Rows whose albumStatus equals AppConfig.videoRemove do not open. albumType "2" sets both
    // long-video flags, and a row with no last-watched episode passes -1 as the episode id.
    historyAdapter?.setOnItemClickListener { adapter, view, position ->
      if (historyAdapter != null &&
        (historyAdapter?.items?.get(position) as HistoryData).albumInfo.albumStatus != AppConfig.videoRemove
      ) {
        ARouter.getInstance().build("/detail/video_play_activity")
          .withBoolean(
            "is_long_video",
            (historyAdapter?.items?.get(position) as HistoryData).albumInfo.albumType == "2"
          )
          .withBoolean(
            "is_long_play_video",
            (historyAdapter?.items?.get(position) as HistoryData).albumInfo.albumType == "2"
          )
          .withInt(
            "player_video_id",
            (historyAdapter?.items?.get(position) as HistoryData).albumInfo.albumId
          )
          .withInt(
            "player_video_mid",
            (historyAdapter?.items?.get(position) as HistoryData).lastWatchEpisode?.episodeId ?: -1
          )
          .navigation(view.context)
      }
    }



    // Retry asks again for the page that failed, as the trailing footer's retry does.
    subscribe(historyViewModel.historyLiveData, onError = {
      showErrorView { historyViewModel.loadMoreHistoryList() }
    }) {
      // Missing page info counts as 1 of 1, the last page. For example, currentPage 2 of pageCount
      // 5 keeps loading on, while 5 of 5 marks the end.
      if ((it?.page?.currentPage ?: 1) < (it?.page?.pageCount ?: 1)) {
        quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(false)
      } else {
        quickAdapterHelper?.trailingLoadState = LoadState.NotLoading(true)
      }

      // Only page 1 replaces the list; any other value, including a null model, takes the append
      // path.
      renderHistory(it, it?.page?.currentPage == 1)
    }

    RecyclerViewAnimUtil.closeDefaultAnimator(binding.historyList)
  }

  override fun initData(savedInstanceState: Bundle?) {
    // Results arrive through the historyLiveData subscription set up in initView.
    historyViewModel.loadHistoryList()
  }

  // Collapses the clear-all action when a touch lands outside the header.
  fun checkTouchView(v: View?, event: MotionEvent) {
    // Any view other than the header hides the label; the event is not read.
    if (v?.id != R.id.clHeadAnim) {
      hideClearAll()
    }
  }

  fun hideClearAll() {
    try {
      // hideClearAll sets INVISIBLE rather than GONE, so the label keeps its laid-out width for
      // showClearAll to read.
      if (binding.tvClearAll.visibility == View.INVISIBLE) {
        return
      }
      val width = binding.tvClearAll.width
      // The header slides from -width back to 0 over 150 ms, and the label is hidden only when the
      // animation ends.
      ObjectAnimator.ofFloat(binding.clHeadAnim, "translationX", -width.toFloat(), 0f).also {
        it.addListener(object : Animator.AnimatorListener {
          override fun onAnimationRepeat(animation: Animator) {}
          override fun onAnimationEnd(animation: Animator) {
            binding.tvClearAll.visibility = View.INVISIBLE
          }

          override fun onAnimationCancel(animation: Animator) {}
          override fun onAnimationStart(animation: Animator) {}

        })
        it.duration = 150
        it.start()
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
    }
  }

  fun updateEmptyState(list: List<Any>?) {
    // Null or empty shows the empty layout and hides the list; anything else does the reverse.
    if (list.isNullOrEmpty()) {
      binding.layoutEmpty.root.visibility = View.VISIBLE
      binding.historyList.visibility = View.GONE
    } else {
      binding.layoutEmpty.root.visibility = View.GONE
      binding.historyList.visibility = View.VISIBLE
    }
  }

  fun renderHistory(historyModel: HistoryModel?, clear: Boolean) {
    // A later page adds to the rows already shown, so those count too.
    val list = if (clear) historyModel?.list else historyAdapter?.items.orEmpty() + historyModel?.list.orEmpty()
    // The delete button follows the combined rows. For example, an empty later page after 10 shown
    // rows still counts 10, so delete stays enabled.
    if (list.isNullOrEmpty()) {
      binding.ivDelete.setImageResource(R.drawable.icon_file_undelete)
      binding.clHeadAnim.isEnabled = false
    } else {
      binding.ivDelete.setImageResource(R.drawable.icon_history_delete)
      binding.clHeadAnim.isEnabled = true
    }
    if (list.isNullOrEmpty()) {
      // The adapter's state view is turned on when there are no rows; nothing here turns it off.
      historyAdapter?.isStateViewEnable = true
    }

    updateEmptyState(list)

    if (clear) {
      // The callback runs after the new list is applied, so the scroll and the load-more check see
      // the final rows.
      historyAdapter?.submitList(historyModel?.list) {
        onListSubmittedScrollTop()
      }
    } else {
      // A null page list returns without appending or running the callback.
      historyAdapter?.addAll(historyModel?.list ?: return) {
        onItemsAddedScrollCheck()
      }
    }
  }

  private fun onListSubmittedScrollTop() {
    binding.historyList.scrollToPosition(0)
    checkDisableLoadMore()
  }

  private fun onItemsAddedScrollCheck() {
    checkDisableLoadMore()
  }

  fun checkDisableLoadMore() {
    // Runs after each submit or append, once the adapter holds the new rows.
    quickAdapterHelper?.trailingLoadStateAdapter?.checkDisableLoadMoreIfNotFullPage()
  }

  fun showClearAll() {
    if (binding.tvClearAll.visibility == View.VISIBLE) {
      return
    }
    // The label becomes visible before its width is read, and the header then slides left by that
    // width over 150 ms, the reverse of hideClearAll.
    binding.tvClearAll.visibility = View.VISIBLE

    val width = binding.tvClearAll.width
    ObjectAnimator.ofFloat(binding.clHeadAnim, "translationX", 0f, -width.toFloat()).also {
      it.duration = 150
      it.start()
    }
  }

  companion object {
    fun newInstance(): HistoryFragment {
      // No arguments are passed, so the fragment depends on no bundle.
      return HistoryFragment()
    }
  }
}
