/*
 * Shows one album's detail page. On each resume it reads the id extra and asks the view model to
 * load the detail, and the observer fills the title, intro, cover and episode grid from the
 * result. The grid adapter keeps the full episode list and shows either 12 episodes or all of
 * them; the watch-more row switches between the two and the sort button reverses the list. The
 * sortDescending flag is read both by the sort button and by the observer, so a reload keeps the
 * order the user chose. Episode clicks go to VideoInfoController with the view model, adapter,
 * numeric id and cover URL.
 */
package com.evnora.module_videoinfo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obvovan.base.R as BaseR
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.bean.MediaDetailEntry
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.setClick
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.evnora.module_videoinfo.adapter.VideoEpisodeAdapter
import com.evnora.module_videoinfo.databinding.ActivityVideoinfoBinding
import com.evnora.module_videoinfo.viemodel.VideoViewModel

@Route(path = "/videoInfo/videoInfoActivity")
class VideoInfoActivity :
    BaseViewBindingActivity<ActivityVideoinfoBinding>(ActivityVideoinfoBinding::inflate) {

    /**
     * Scoped to this activity through ViewModelProvider and created on first use, which happens in
     * initViews when the observer is attached.
     */
    private val viewModel: VideoViewModel by lazy {
        ViewModelProvider(this).get(VideoViewModel::class.java)
    }
    /**
     * Set in onResume from the int extra, with 0 when it is missing; kept as text and parsed back
     * with toInt for each load and each episode click.
     */
    private var videoId: String = ""

    private var episodeAdapter: VideoEpisodeAdapter? = null
    private var episodeList: ArrayList<MediaDetailEntry> = arrayListOf()
    /**
     * Lets the watch-more row's visibility be decided only on the first result, so later reloads
     * on resume don't reset it.
     */
    private var firstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).statusBarDarkFont(true)
            .navigationBarColor(R.color.black_000000)
            .transparentStatusBar()
            .navigationBarDarkIcon(false)
            .statusBarDarkFont(false)
            .init()
        // The status bar is made transparent, so the back button gets a top margin equal to its
        // height to stay below it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivBack)
        initViews()
        initListeners()


    }

    private fun initViews() {
        val img = intent.getStringExtra("player_video_img") ?: ""
        binding.rvVideoList.layoutManager = GridLayoutManager(this, 4)
        episodeAdapter = VideoEpisodeAdapter()
        binding.rvVideoList.adapter = episodeAdapter
        episodeAdapter?.setOnItemClickListener { adapter, v, pos ->
            val item = episodeAdapter?.getItem(pos) ?: return@setOnItemClickListener
            VideoInfoController.openEpisode(this, viewModel, episodeAdapter, videoId.toInt(), item, img)
        }
        viewModel.videoDetailRsLD.observe(this) {
            val album = it?.data ?: return@observe
            binding.tvTitle.text = album.name
            binding.tvVideoInfo.text = album.story_intro
            Glide.with(this).load(album.cover).placeholder(BaseR.drawable.icon_video_cover_loading).into(binding.rivVideo)
            // A reload (each resume) keeps the current sort.
            episodeAdapter?.submitList(if (sortDescending) album.data.reversed() else album.data)
            if (firstLoad) {
                firstLoad = false
                // The row appears only when there are more than 12 episodes, matching the 12 items
                // the adapter shows while collapsed; with 30 episodes it is visible, with 12 it is
                // gone.
                binding.llWatchMore.visibility = if (album.data.size > 12) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume rather than once in onCreate, so each return to the page reloads
        // the detail and refreshes the episode grid.
        videoId = intent.getIntExtra("player_video_id", 0).toString()
        viewModel.loadVideoDetail(videoId.toInt())
    }

    private fun initListeners() {
        // The current label decides the direction: while it reads the expand string the grid is
        // expanded, otherwise it is collapsed to 12, and the label and arrow are swapped to match.
        binding.llWatchMore.setClick {
            //展开
            if (binding.tvWatchMore.text.toString() == this.getString(R.string.str_video_open_all)) {
                binding.tvWatchMore.text = getString(R.string.str_video_open_get)
                binding.ivWatchMore.setImageResource(R.drawable.ic_video_list_up)
                episodeAdapter?.adapterShowType(true)
            } else {
                //收起
                binding.tvWatchMore.text = getString(R.string.str_video_open_all)
                binding.ivWatchMore.setImageResource(R.drawable.ic_video_list_down)
                episodeAdapter?.adapterShowType(false)
            }
        }

        binding.rlTrack.setClick {
            // Only this flag and the four views in updateTrackView change; nothing here sends the
            // state anywhere.
            tracked = !tracked
            updateTrackView()
        }
        binding.ivSort.setClick {
            sortDescending = !sortDescending
            applySort()
        }
    }

    private var tracked: Boolean = false
    private var sortDescending: Boolean = false

    private fun updateTrackView() {
        if (tracked) {
            binding.tvTrack.text = getString(R.string.str_has_track)
            binding.tvTrack.setTextColor(resources.getColor(R.color.yellow_FB762D))
            binding.rlTrack.setBackgroundResource(R.drawable.bg_year_line_round19)
            binding.ivTrack.setImageResource(R.drawable.icon_video_zzy)
        } else {
            binding.tvTrack.text = getString(R.string.str_track)
            binding.tvTrack.setTextColor(resources.getColor(R.color.white))
            binding.rlTrack.setBackgroundResource(R.drawable.bg_white_line_round19)
            binding.ivTrack.setImageResource(R.drawable.icon_video_zz)
        }
    }

    /**
     * Reverses the full list rather than sorting it, so each tap flips the current order: for
     * episodes 1,2,3 one tap gives 3,2,1 and a second gives 1,2,3 again.
     */
    private fun applySort() {
        // apply sorting
        episodeList = arrayListOf()
        // getAllList returns the adapter's own list, and submitList clears that list before
        // refilling it, so it is copied into a fresh episodeList first; passing it directly would
        // leave the grid empty.
        val all=episodeAdapter?.getAllList()?:arrayListOf<MediaDetailEntry>()
        episodeList.addAll(all)
        episodeList.reverse()
        episodeAdapter?.submitList(episodeList)
        // The down arrow marks descending order, the up arrow ascending.
        binding.ivSort.setImageResource(if (sortDescending) R.drawable.icon_pop_sort_down else R.drawable.icon_pop_sort_up)
    }
}
