/*
 * Drives a video detail screen. Construction styles the status bar, registers observers on the
 * activity-scoped VideoViewModel, reads the album id from the intent and requests the "everybody
 * watched" list, and each onResume requests the album detail again. Detail results fill in the
 * title, cast, intro, favorite button and episode grid, and a failed result closes the activity.
 * The fields videoId, sortReversed, firstLoad and isFavorite are shared by the observers and the
 * click handlers. Taps on episodes go through openEpisode, which decides whether an unlock check
 * must pass before the player is opened.
 */
package com.evnora.module_videoinfo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.R as BaseR
import com.obvovan.base.bean.MediaDetailEntry
import com.obvovan.base.config.AppConfig
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.BlurBitmapUtils
import com.obvovan.base.utils.BusinessUtils
import com.obvovan.base.utils.MyResUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.gone
import com.obvovan.base.utils.setClick
import com.obvovan.base.utils.visible
import com.obvovan.base.widget.GridItemDecoration
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.evnora.module_videoinfo.adapter.VideoEpisodeAdapter
import com.evnora.module_videoinfo.adapter.VideoWatchAdapter
import com.evnora.module_videoinfo.databinding.ActivityVideoinfoBinding
import com.evnora.module_videoinfo.viemodel.VideoViewModel

class VideoInfoController(
    val binding: ActivityVideoinfoBinding, val activity: AppCompatActivity
) {
    private val viewModel by lazy {
        ViewModelProvider(activity)[VideoViewModel::class.java]
    }
    /**
     * Album id kept as text because BusinessUtils.postTrackChange takes it that way. Every request
     * parses it back with toInt().
     */
    var videoId = ""
    /**
     * True while the episode grid is shown in the reverse of the order the server sends. It is
     * kept so that reloads in onResume preserve the order the user chose.
     */
    var sortReversed = false
    private var episodeList = ArrayList<MediaDetailEntry>()
    private var episodeAdapter: VideoEpisodeAdapter? = null
    var watchAdapter: VideoWatchAdapter? = null
    var loadingDialog: MaterialDialog? = null
    var isFavorite: Boolean = false
    /**
     * Stays true until the first successful detail result. It decides whether the loading dialog
     * is shown and whether that result resets the "watch more" row.
     */
    var firstLoad = true

    init {
        ImmersionBar.with(activity, false).statusBarDarkFont(true)
            .navigationBarColor(BaseR.color.translucent_00000000).transparentStatusBar()
            .navigationBarDarkIcon(false).statusBarDarkFont(false).init()
        BarUtils.addMarginTopEqualStatusBarHeight(binding.rlTitle)
        initView()
        initListeners()
        // A missing extra gives 0, so videoId becomes "0" and the requests below are made for
        // album 0.
        videoId = activity.intent.getIntExtra("player_video_id", 0).toString()
        // initView has already registered the observers, so this result has a receiver before the
        // request is made.
        viewModel.loadEveyBodyData(videoId.toInt())
    }

    fun onResume() {
        // Runs on every resume, including the first one, so favorite state and episodes are
        // refreshed after returning from the player.
        viewModel.loadVideoDetail(videoId.toInt())
    }

    private fun initListeners() {
        binding.ivBack.setClick {
            activity.finish()
        }

        binding.llWatchMore.setClick {
            // The label text itself holds the expand state. Changing the string resources or
            // setting the label elsewhere changes which branch runs.
            if (binding.tvWatchMore.text.toString() == activity.getString(BaseR.string.str_video_open_all)) {
                binding.tvWatchMore.text = activity.getString(BaseR.string.str_video_open_get)
                binding.ivWatchMore.setImageResource(R.drawable.ic_video_list_up)
                episodeAdapter?.adapterShowType(true)
            } else {
                binding.tvWatchMore.text = activity.getString(BaseR.string.str_video_open_all)
                binding.ivWatchMore.setImageResource(R.drawable.ic_video_list_down)
                episodeAdapter?.adapterShowType(false)
            }
        }

        binding.rlTrack.setClick {
            if (NetWorkUtils.isConnected(activity)) {
                // The state is flipped and the button is repainted right away, before the
                // request's outcome is known. The next detail result then replaces isFavorite with
                // the server value.
                isFavorite = !isFavorite
                viewModel.changeTrack(isFavorite, videoId.toInt())
                BusinessUtils.postTrackChange(videoId, isFavorite)
                updateTrackButton(true)
            } else {
                AppToast.show(activity, MyResUtils.getString(BaseR.string.network_error))
            }
        }

        binding.ivSort.setClick {
            // Each tap reverses whatever the adapter holds, so two taps bring back the original
            // order.
            sortReversed = !sortReversed
            refreshEpisodes()
        }
    }

    /**
     * With no argument it reverses the adapter's current items. With a list it reverses that list
     * instead, which is how fresh server data is shown reversed. For example, [1,2,3] becomes
     * [3,2,1], and the icon is chosen from sortReversed.
     */
    private fun refreshEpisodes(list: List<MediaDetailEntry>? = null) {
        // A new list is built each time rather than reversing the adapter's own list in place.
        episodeList = ArrayList()
        if (list == null) {
            val adapterList =
                episodeAdapter?.getAllList() ?: ArrayList()
            episodeList.addAll(adapterList)
        } else {
            episodeList.addAll(list)
        }
        episodeList.reverse()
        episodeAdapter?.submitList(episodeList)
        val res = if (sortReversed) {
            BaseR.drawable.icon_pop_sort_down
        } else {
            BaseR.drawable.icon_pop_sort_up
        }
        binding.ivSort.setImageResource(res)
    }

    private fun showLoading() {
        // The dialog can be dismissed by touching outside it, and both the builder and the window
        // background are made transparent so only the custom loading layout shows.
        loadingDialog =
            MaterialDialog.Builder(activity).canceledOnTouchOutside(true)
                .contentGravity(GravityEnum.CENTER).backgroundColor(Color.TRANSPARENT)
                .customView(BaseR.layout.common_loading, false).build()
        loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingDialog?.show()
    }

    private fun initView() {
        // The intent cover is shown at once, before the detail result arrives. It is also captured
        // by the episode click handlers below.
        val img = activity.intent.getStringExtra("player_video_img") ?: ""
        Glide.with(activity).load(img).placeholder(BaseR.drawable.icon_video_cover_loading)
            .into(binding.rivVideo)
        BlurBitmapUtils.loadBitmapAsync(activity, img, binding.ivBg)
        // firstLoad is always true here because initView only runs from init.
        if (firstLoad) {
            showLoading()
        }
        // The top title starts hidden and fades in through onScrollChanged.
        binding.tvTopTitle.alpha = 0f
        binding.nsvVideoInfo.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        viewModel.eveyBodyRsLD.observe(activity) {
            val textView5 = binding.textView5
            val recyclerView = binding.rvEveyBodyWatch
            if (it.isNullOrEmpty()) {
                textView5.gone()
                recyclerView.gone()
            } else {
                textView5.visible()
                recyclerView.visible()
            }
            // A new adapter and click listener are created on each emission of the list.
            watchAdapter = VideoWatchAdapter()
            // Seven or more items use two horizontal rows, otherwise one. For example, 6 items
            // give 1 row and 9 items give 2 rows.
            val maxLine = if (it?.size ?: 0 >= 7) {
                2
            } else {
                1
            }
            binding.rvEveyBodyWatch.layoutManager = GridLayoutManager(activity, maxLine, RecyclerView.HORIZONTAL, false)
            binding.rvEveyBodyWatch.adapter = watchAdapter
            watchAdapter?.submitList(it)
            watchAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = watchAdapter?.getItem(position)
                if (item != null) {
                    ARouter.getInstance().build("/detail/video_play_activity")
                        .withInt("player_video_id", item.albumId)
                        .withString("player_video_img", item.cover)
                        .withBoolean("is_long_video", item.albumType == "2")
                        .navigation(activity)
                    // When albumType is "2", the player replaces this page instead of stacking
                    // above it.
                    if (item.albumType == "2") {
                        activity.finish()
                    }
                }
            }
        }
        viewModel.videoDetailRsLD.observe(activity) {
            // isSuccess is nullable, so a null result or a null flag falls to the else branch.
            when (it?.isSuccess) {
                true -> {
                    dismissLoading()
                    binding.tvTitle.text = it.data?.name
                    binding.tvTopTitle.text = it.data?.name
                    binding.tvType.text = it.data?.year.toString() + " · " + it.data?.drama_type
                    // Joins the names with case_type 2 using "、". For example, A and B give "A、B".
                    // If there are none, the result is "".
                    val leadingRole =
                        it.data?.castCrewList?.filter { item -> item.case_type == 2 }?.fold("") { acc, target ->
                            if (acc.isEmpty()) target.cast_name
                            else acc + "、" + target.cast_name
                        } ?: ""
                    binding.tvLeadRole.text = String.format(
                        MyResUtils.getString(BaseR.string.str_act_leading_role), leadingRole
                    )
                    // Only the first entry with case_type 1 is used. If there is none, the result
                    // is "".
                    val director =
                        it.data?.castCrewList?.firstOrNull { item -> item.case_type == 1 }?.cast_name
                            ?: ""
                    binding.tvDirector.text = String.format(
                        MyResUtils.getString(BaseR.string.str_director), director
                    )
                    binding.tvVideoInfo.text = it.data?.story_intro

                    // The server value replaces any local toggle made since the last load.
                    isFavorite = it.data?.isFavorite ?: false
                    Glide.with(activity).load(it.data?.cover).placeholder(BaseR.drawable.icon_video_cover_loading).into(binding.rivVideo)
                    BlurBitmapUtils.loadBitmapAsync(activity, it.data?.cover, binding.ivBg)
                    updateTrackButton()
                    if (firstLoad) {
                        firstLoad = false
                        binding.rvEveyBodyWatch.adapter = watchAdapter
                        episodeAdapter?.submitList(it.data?.data)
                        // The expand row is shown only for more than 12 episodes, so 13 shows it
                        // and 12 hides it. It is decided only on the first load.
                        binding.llWatchMore.visibility =
                            if ((it.data?.data?.size ?: 0) > 12) View.VISIBLE else View.GONE
                    } else if (!sortReversed) {
                        episodeAdapter?.submitList(it.data?.data)
                    } else {
                        refreshEpisodes(it.data?.data)
                    }
                }

                false -> {
                    Log.e("Controller", it.toString())
                    dismissLoading()
                    if (!NetWorkUtils.isConnected(activity)) {
                        AppToast.show(activity, activity.getString(BaseR.string.network_error))
                    }
                    // The video-removed message is shown in addition to any network message, and
                    // the page closes either way.
                    if (it.code == AppConfig.CODE_VIDEO_REMOVE) {
                        AppToast.show(activity, activity.getString(BaseR.string.str_video_remove))
                    }
                    activity.finish()
                }

                else -> {
                    Log.e("Controller", it.toString())
                    dismissLoading()
                    if (!NetWorkUtils.isConnected(activity)) {
                        AppToast.show(activity, activity.getString(BaseR.string.network_error))
                    }
                    activity.finish()
                }
            }
        }

        // The episode grid has 4 columns, with 8dp horizontal and 10dp vertical spacing.
        binding.rvVideoList.layoutManager =
            GridLayoutManager(activity, 4)
        val videoGridSpace = dp2px(8)
        val verticalSpace = dp2px(10)
        val itemDecoration = GridItemDecoration(
            videoGridSpace,
            videoGridSpace,
            verticalSpace,
            verticalSpace,
            verticalSpace,
            verticalSpace
        )
        binding.rvVideoList.addItemDecoration(itemDecoration)
        // 创建VideoEpisodeAdapter实例
        episodeAdapter = VideoEpisodeAdapter()
        // 将创建的VideoEpisodeAdapter实例设置为rvVideoList的适配器。
        binding.rvVideoList.adapter = episodeAdapter
        episodeAdapter?.apply {

            // A tap on the whole cell and a tap on its title both lead to openEpisode with the
            // same arguments.
            setOnItemClickListener { adapter, v, pos ->
                onEpisodeItemClick(img, adapter, v, pos)
            }
            addOnItemChildClickListener(R.id.videoTitle) { adapter, v, pos ->
                onEpisodeTitleClick(img, adapter, v, pos)
            }
        }
    }

    private fun onEpisodeTitleClick(
        img: String, adapter: BaseQuickAdapter<*, *>, v: View, pos: Int
    ) {
        val item = episodeAdapter?.getItem(pos)
        if (item != null) {
            openEpisode(activity, viewModel, episodeAdapter, videoId.toInt(), item, img)
        }
    }

    private fun onEpisodeItemClick(
        img: String, adapter: BaseQuickAdapter<*, *>, v: View, pos: Int
    ) {
        val item = episodeAdapter?.getItem(pos)
        if (item != null) {
            openEpisode(activity, viewModel, episodeAdapter, videoId.toInt(), item, img)
        }
    }

    companion object {
        /** Opens [item] of album [albumId] in the player, as both info pages do on an episode tap. */
        fun openEpisode(
            activity: AppCompatActivity, viewModel: VideoViewModel, episodeAdapter: VideoEpisodeAdapter?,
            albumId: Int, item: MediaDetailEntry, img: String
        ) {
            // VIP users and items with pays equal to 1 go straight to the player. Other items go
            // straight only if userPayUnlock is set, and otherwise wait for toCheck.
            if (!UserPreferences.userIsVip && item.pays != 1) {
                if (!item.userPayUnlock) {
                    viewModel.toCheck(activity, albumId, item.eId) {
                        // Navigation happens only when the check reports true. A false result
                        // leaves the user on this page.
                        if (it) {
                            navigateToPlayer(activity, episodeAdapter, albumId, item, img)
                        }
                    }
                } else {
                    navigateToPlayer(activity, episodeAdapter, albumId, item, img)
                }
            } else {
                navigateToPlayer(activity, episodeAdapter, albumId, item, img)
            }
        }

        private fun navigateToPlayer(
            activity: AppCompatActivity, episodeAdapter: VideoEpisodeAdapter?, albumId: Int,
            mediaEntry: MediaDetailEntry, img: String
        ) {
            // The adapter marks the episode as playing before the route is built, so the highlight
            // is already set when the user returns.
            episodeAdapter?.setPlayingItem(mediaEntry.eId)
            ARouter.getInstance().build("/detail/video_play_activity")
                .withInt("player_video_id", albumId)
                .withInt("player_video_mid", mediaEntry.eId)
                .withString("player_video_img", img)
                .withBoolean("is_long_video", true)
                .withBoolean("is_long_play_video", true)
                .navigation(activity)
        }
    }

    /**
     * The toast appears only for a tap that turns favorite on. Unfavoriting and repaints after a
     * reload are silent.
     */
    private fun updateTrackButton(toast: Boolean = false) {
        if (isFavorite) {
            if (toast) AppToast.show(activity, activity.getString(BaseR.string.str_has_track))
            binding.tvTrack.text = activity.getString(BaseR.string.str_has_track)
            binding.tvTrack.setTextColor(activity.resources.getColor(BaseR.color.yellow_FB762D))
            binding.rlTrack.setBackgroundResource(R.drawable.bg_year_line_round19)
            binding.ivTrack.setImageResource(R.drawable.icon_video_zzy)
        } else {
            binding.tvTrack.text = activity.getString(BaseR.string.str_track)
            binding.tvTrack.setTextColor(activity.resources.getColor(BaseR.color.white))
            binding.rlTrack.setBackgroundResource(R.drawable.bg_white_line_round19)
            binding.ivTrack.setImageResource(R.drawable.icon_video_zz)
        }
    }

    private fun dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog?.dismiss()
        }
    }

    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int){
        // The title fades in over the first 900 pixels of scroll. For example, scrollY 450 gives
        // alpha 0.5, and 900 gives 1.
        val alphaValue = scrollY.toFloat() / 900
        binding.tvTopTitle.alpha = alphaValue
    }
}
