/*
 * Binds a list of RechargeBean items to RecyclerView rows using one of two row layouts, and
 * highlights one chosen row. The constructor flag isAudit selects a single view type for every
 * row: ITEM_NEW when true, ITEM_OLD when false. Each type's listener creates its own view holder
 * and fills in the tag, name, intro and price. Both listeners pick the selected or unselected
 * background by comparing the row position with mChooseIndex. setChoose moves that index and
 * refreshes the previous and new rows.
 */
package com.obvovan.profile.recharge.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.billing.RechargeBean
import com.obvovan.base.config.AppConfig
import com.obvovan.base.utils.LogUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.profile.R
import com.obvovan.profile.databinding.ItemRechargeBinding
import com.obvovan.profile.databinding.OldItemRechargeBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

class RechargeAdapter(private val isAudit: Boolean) :
    BaseMultiItemAdapter<RechargeBean>() {
    /**
     * These are the view type ids registered with addItemType below, and onItemViewType returns
     * one of them.
     */
    var ITEM_OLD = 0
        private set
    val ITEM_NEW = 1
    /**
     * This is the position of the highlighted row. It starts at 0, so the first row looks selected
     * until setChoose is called. Assigning it directly redraws no rows.
     */
    var mChooseIndex = 0

    init {
        addItemType(
            ITEM_OLD,
            object : OnMultiItemAdapterListener<RechargeBean, OldRechargeVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): OldRechargeVH {

                    return OldRechargeVH(parent)
                }

                override fun onBind(holder: OldRechargeVH, position: Int, item: RechargeBean?) {
                    // When tag is null, the text and visibility of tvHot stay as the recycled view
                    // last had them.
                    item?.tag?.let {
                        holder.binding.tvHot.text = it
                        holder.binding.tvHot.visibility =
                            if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    }

                    holder.binding.textView.text = item?.name
                    item?.intro?.let { text ->
                        holder.binding.textView2.text = text
                        // An empty intro is INVISIBLE here, so it keeps its space. The new layout
                        // uses GONE instead.
                        holder.binding.textView2.visibility =
                            if (text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    }
                    holder.binding.tvPrice.text = "$${item?.price}"

                    // Assigning flags replaces every paint flag with the strike-through flag
                    // alone.
                    holder.binding.tvOriPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    // A missing prefix falls back to "$" and a missing original price to 0.0. With
                    // prefix "€" and original price 9.99 the text is "€9.99".
                    holder.binding.tvOriPrice.text =
                        "${item?.pricePrefix ?: "$"}${item?.original_price ?: 0.0}"
                    // A zero original price hides the struck-out text. A null one leaves its
                    // visibility unchanged.
                    item?.original_price?.let {
                        holder.binding.tvOriPrice.visibility =
                            if (it.toDouble() == 0.toDouble()) View.GONE else View.VISIBLE
                    }
                    if (mChooseIndex == position) {
                        holder.binding.imageView.isSelected = true
                        holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_ture)
                    } else {
                        holder.binding.imageView.isSelected = false
                        holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_false)
                    }
                }

                // Each row fills the whole width, taking every span when a grid layout manager is
                // used.
                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            })
        addItemType(
            ITEM_NEW,
            object : OnMultiItemAdapterListener<RechargeBean, RechargeVH> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): RechargeVH {
                    return RechargeVH(parent)
                }

                // Puts the hot tag beside a one-line title when both fit, otherwise below the title.
                private fun adjustTitleLayout(holder: RechargeVH) {
                    val parentViewW = holder.binding.llParentView.width
                    val tvTitleW = holder.binding.textView.width
                    val tvHotW = holder.binding.tvHot.width
                    val tvTitleLineCount = holder.binding.textView.lineCount
                    // For example, a 300px parent, a 200px title, an 80px tag and dp2px(8) giving
                    // 16 make 296, which is below 300 and so fits on one line. A 210px title makes
                    // 306, which counts as outsize.
                    val outsize = tvTitleW + tvHotW + dp2px(8) >= parentViewW
                    LogUtils.e("parentViewW = $parentViewW , tvTitleW = $tvTitleW , tvHotW = $tvHotW all = ${tvTitleW + tvHotW + dp2px(8)}")
                    if (tvTitleLineCount <= 1 && !outsize) {
                        holder.binding.llTitle.orientation = LinearLayout.HORIZONTAL
                        holder.binding.tvHot.updateLayoutParams<LinearLayout.LayoutParams> {
                            this.topMargin = 0
                        }
                    } else {
                        holder.binding.llTitle.orientation = LinearLayout.VERTICAL
                        // The 4dp gap between the stacked title and tag only applies when the tag
                        // is shown. Otherwise the margin is reset so a recycled view does not keep
                        // it.
                        if (holder.binding.tvHot.visibility == View.VISIBLE) {
                            holder.binding.tvHot.updateLayoutParams<LinearLayout.LayoutParams> {
                                this.topMargin = dp2px(4)
                            }
                        } else {
                            holder.binding.tvHot.updateLayoutParams<LinearLayout.LayoutParams> {
                                this.topMargin = 0
                            }
                        }
                    }
                }

                override fun onBind(holder: RechargeVH, position: Int, item: RechargeBean?) {

                    item?.tag?.let {
                        holder.binding.tvHot.text = it
                        holder.binding.tvHot.visibility =
                            if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                    holder.binding.textView.text = item?.name
                    // The check is posted so it runs after the views are laid out. Until then
                    // width and lineCount do not reflect the newly bound text.
                    holder.binding.textView.let { tv ->
                        tv.post {
                            adjustTitleLayout(holder)
                        }
                    }

                    item?.intro?.let {
                        holder.binding.textView2.text = it
                        holder.binding.textView2.visibility =
                            if (it.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                    // This reads the global AppConfig.mIsAudit, not the constructor's isAudit. In
                    // that mode googlePrice is shown without a prefix. The original price is
                    // hidden in both branches.
                    if (AppConfig.mIsAudit) {
                        holder.binding.tvPrice.text = "${item?.googlePrice ?: 0.0}"
                        holder.binding.tvOriPrice.visibility = View.GONE
                    } else {
                        holder.binding.tvPrice.text = "${item?.pricePrefix ?: "$"}${item?.price ?: 0.0}"
                        holder.binding.tvOriPrice.visibility = View.GONE
                    }


                    if (mChooseIndex == position) {
                        holder.binding.imageView.isSelected = true
                        holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_ture)
                    } else {
                        holder.binding.imageView.isSelected = false
                        holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_false)
                    }
                }

                override fun isFullSpanItem(itemType: Int): Boolean {
                    return true
                }
            })

        // The type depends only on the adapter's flag, never on the item or its position, so all
        // rows share one layout.
        onItemViewType { _, _ ->
            if (this@RechargeAdapter.isAudit) ITEM_NEW else ITEM_OLD
        }
    }

    /**
     * The first notify uses the old index before it is replaced. Both rows rebind later with the
     * new index. Going from 2 to 5 redraws rows 2 and 5, and row 2 loses its highlight.
     */
    fun setChoose(position: Int) {
        notifyItemChanged(mChooseIndex)
        mChooseIndex = position
        notifyItemChanged(position)
    }

    /**
     * Inflates the old row layout against parent without attaching it. RecyclerView adds the root
     * view itself.
     */
    inner class OldRechargeVH(
        var parent: ViewGroup,
        var binding: OldItemRechargeBinding = OldItemRechargeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * This is the same as OldRechargeVH, but it inflates the new row layout.
     */
    inner class RechargeVH(
        var parent: ViewGroup,
        var binding: ItemRechargeBinding = ItemRechargeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
