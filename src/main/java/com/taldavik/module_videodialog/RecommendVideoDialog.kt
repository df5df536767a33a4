/*
 * Shows a full-screen translucent popup with a banner of recommended videos and reports the user's
 * choice through an OnClickListen. The layout is bound in onViewCreated, which also wires the
 * close buttons and the banner adapter. showPopupWindow must come after that because it reads the
 * binding. It also stores the listener and switches between the track and no-track layouts.
 */
package com.taldavik.module_videodialog

import android.content.Context
import android.view.View
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.utils.BarUtils
import com.obvovan.base.utils.setClick
import com.taldavik.module_videodialog.adapter.ImageAdapter
import com.taldavik.module_videodialog.databinding.PopRecommendVideoBinding
import com.taldavik.module_videodialog.util.AlphaPageTransformer
import razerdp.basepopup.BasePopupWindow

class RecommendVideoDialog(context: Context, val list: List<BaseVideoInfo>? = ArrayList())
    : BasePopupWindow(context) {
    /**
     * Set in onViewCreated. Reading it before then throws, and showPopupWindow reads it right
     * after the popup is shown.
     */
    lateinit var binding: PopRecommendVideoBinding

    init {
        setContentView(R.layout.pop_recommend_video)
    }

    private var imageAdapter: ImageAdapter? = null
    private var clickListener: OnClickListen? = null

    /**
     * Passes only the clicked item to the listener, and a null item fails on the non-null
     * assertion.
     */
    private fun dispatchItemClick(info: BaseVideoInfo?, i: Int) {
        clickListener?.onClickItem(info!!)
    }

    interface OnClickListen{
        fun onClickItem(data : BaseVideoInfo)
        fun onClickCancel(isTrack:Boolean = false)
    }

    /**
     * Back press behaves like the close icon: it dismisses, then reports a cancel with isTrack
     * left false.
     */
    override fun onBackPressed(): Boolean {
        dismiss()
        clickListener?.onClickCancel()
        return super.onBackPressed()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBackgroundColor(context.getColor(com.obvovan.base.R.color.translucent_cc000000))
        binding = PopRecommendVideoBinding.bind(contentView)
        binding.ivCancel.setClick {
            dismiss()
            clickListener?.onClickCancel()
        }

        binding.tvNextSay.setClick {
            dismiss()
            clickListener?.onClickCancel()
        }
        // Only this button reports isTrack as true; the close icon and tvNextSay report false.
        binding.tvTrack.setClick {
            dismiss()
            clickListener?.onClickCancel(true)
        }
        imageAdapter = ImageAdapter(context, list)
        
        binding.banner.setAdapter(imageAdapter)
        imageAdapter?.setOnBannerListener { data, position ->
            dispatchItemClick(data, position)
        }
    }

    /**
     * Outside taps no longer dismiss the popup. With hasTrack the gallery effect gets 50 instead
     * of 90 as its first argument, viewTrack shows instead of rlTrack, and tvEveyLook text is 24
     * instead of 17.
     */
    fun showPopupWindow(onClickListen: OnClickListen, hasTrack:Boolean) {
        super.showPopupWindow()
        BarUtils.addMarginTopEqualStatusBarHeight(binding.ivCancel)
        this.clickListener = onClickListen
        setOutSideDismiss(false)
        binding.banner.setBannerGalleryEffect(
            if(hasTrack) 50 else 90, 10
        )
        binding.banner.addPageTransformer(AlphaPageTransformer())
        if(hasTrack){
            binding.viewTrack.visibility = View.VISIBLE
            binding.rlTrack.visibility = View.GONE
            binding.tvEveyLook.textSize = 24F
        }else{
            binding.viewTrack.visibility = View.GONE
            binding.rlTrack.visibility = View.VISIBLE
            binding.tvEveyLook.textSize = 17F
        }
    }
}
