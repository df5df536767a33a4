/*
 * Shows VIP purchase options as single-choice cards in one of two row layouts, with every row
 * using the same layout. The constructor flag isAudit picks it: true gives ItemVipBinding rows,
 * false gives OldItemVipBinding rows. Both listeners fill title, intro, tag and price from a
 * VipBean, and both highlight the row whose adapter position equals mChooseIndex. setChoose moves
 * that highlight by rebinding only the old and the new position. The newer layout also stacks or
 * lines up its title row once the title view has been laid out.
 */
package com.obvovan.profile.recharge.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.obvovan.base.billing.VipBean
import com.obvovan.base.config.AppConfig
import com.obvovan.base.utils.LogUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.profile.R
import com.obvovan.profile.databinding.ItemVipBinding
import com.obvovan.profile.databinding.OldItemVipBinding
import com.chad.library.adapter4.BaseMultiItemAdapter

class VipOpenAdapter(private val isAudit: Boolean) : BaseMultiItemAdapter<VipBean>() {

    /**
     * View-type keys: addItemType registers them and onItemViewType returns them, so the two
     * values must differ.
     */
    val ITEM_OLD = 0
    val ITEM_NEW = 1
    /**
     * Adapter position of the selected card; it starts at 0, so the first card is highlighted
     * before any tap, and nothing checks it against the list size.
     */
    var mChooseIndex = 0

    init {
        addItemType(
            ITEM_OLD,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<VipBean, OldVipVH> {
                override fun onBind(holder: OldVipVH, position: Int, item: VipBean?) {
                    // With a null tag neither line runs, so a recycled holder keeps the previous
                    // item's tag text and visibility.
                    item?.tag?.let {
                        holder.binding.tvHot.text = it
                        holder.binding.tvHot.isVisible = it.isNotEmpty()
                    }
                    holder.binding.textView.text = item?.name
                    // Visibility changes only for a non-null intro, but the text below is set in
                    // every case.
                    item?.intro?.let {
                        holder.binding.textView2.isVisible = it.isNotEmpty()
                    }
                    holder.binding.textView2.text = item?.intro

                    holder.binding.tvPrice.text = "$" + item?.price
                    // Assigning flags sets the paint's flag set to strike-through alone, which
                    // crosses out the original price.
                    holder.binding.tvOriPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    // For example, prefix "€" and original_price 9.99 show "€9.99"; with both null
                    // it shows "$0.0".
                    holder.binding.tvOriPrice.text =
                        (item?.pricePrefix ?: "$") + (item?.original_price ?: 0.0)
                    // Hidden only when the value is exactly 0.0; a null price leaves the previous
                    // visibility.
                    item?.original_price?.let {
                        holder.binding.tvOriPrice.isVisible = it != 0.0
                    }

                    // Only the row at mChooseIndex gets the selected state and background; every
                    // other row is reset, which recycled holders need.
                    if (mChooseIndex == position) {
                        holder.binding.imageView.isSelected = true
                        holder.binding.clParent.setBackgroundResource(R.drawable.bg_vipopen_ture)
                    } else {
                        holder.binding.imageView.isSelected = false
                        holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_false)
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): OldVipVH {
                    return OldVipVH(
                        OldItemVipBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }

                // Each row spans the full width when a grid layout manager is used.
                override fun isFullSpanItem(itemType: Int) = true
            })
        addItemType(
            ITEM_NEW,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<VipBean, NewVipVH> {

                // Puts the hot tag below the title when both don't fit on one line.
                private fun adjustTitleLayout(holder: NewVipVH) {
                    // These widths and the line count are real only after layout, which is why
                    // onBind runs this through post.
                    val parentViewW = holder.binding.llParentView.width
                    val tvTitleW = holder.binding.textView.width
                    val tvHotW = holder.binding.tvHot.width
                    val nameLine = holder.binding.textView.lineCount

                    // For example, at density 3 with a 200px title, a 60px tag and a 280px parent:
                    // 200 + 60 + 24 = 284 ≥ 280, so the tag moves below the title.
                    val isExceed = tvTitleW + tvHotW + dp2px(8) >= parentViewW
                    LogUtils.e("parentViewW = $parentViewW , tvTitleW = $tvTitleW , tvHotW = $tvHotW all = ${tvTitleW + tvHotW + dp2px(8)}")
                    if (nameLine > 1 || isExceed) {
                        holder.binding.llTitle.orientation = LinearLayout.VERTICAL
                        val params = holder.binding.tvHot.layoutParams as LinearLayout.LayoutParams
                        // A 4dp gap is added only when the tag is shown, so a hidden tag adds no
                        // space.
                        if (holder.binding.tvHot.isVisible) {
                            params.topMargin = dp2px(4)
                            holder.binding.tvHot.layoutParams = params
                        } else {
                            params.topMargin = 0

                            holder.binding.tvHot.layoutParams = params
                        }
                    } else {
                        // The margin is reset here too, because a reused holder may still have the
                        // vertical setup.
                        holder.binding.llTitle.orientation = LinearLayout.HORIZONTAL
                        val params = holder.binding.tvHot.layoutParams as LinearLayout.LayoutParams
                        params.topMargin = 0
                        holder.binding.tvHot.layoutParams = params
                    }
                }

                override fun onBind(holder: NewVipVH, position: Int, item: VipBean?) {
                    item?.tag?.let {
                        holder.binding.tvHot.text = it
                        holder.binding.tvHot.isVisible = it.isNotEmpty()
                    }
                    holder.binding.textView.text = item?.name
                    // Deferring until after the pending layout pass makes the widths and lineCount
                    // reflect the name just set.
                    holder.binding.textView.post {
                        adjustTitleLayout(holder)
                    }
                    item?.intro?.let {
                        holder.binding.textView2.isVisible = it.isNotEmpty()
                    }
                    holder.binding.textView2.text = item?.intro

                    // This reads the global AppConfig.mIsAudit. In that case the price is shown as
                    // a bare number, so 4.99 shows "4.99" with no prefix.
                    if (AppConfig.mIsAudit) {
                        holder.binding.tvPrice.text = (item?.googlePrice ?: 0.0).toString()
                        holder.binding.tvOriPrice.isVisible = false
                    } else {
                        holder.binding.tvPrice.text =
                            (item?.pricePrefix ?: "$") + (item?.price ?: 0.0)
                        holder.binding.tvOriPrice.isVisible = false
                    }

                    if (mChooseIndex == position) {
                        holder.binding.imageView.isSelected = true
                        holder.binding.clParent.setBackgroundResource(R.drawable.bg_vipopen_ture)
                    } else {
                        holder.binding.imageView.isSelected = false
                        holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_false)
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): NewVipVH {
                    return NewVipVH(
                        ItemVipBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }

                override fun isFullSpanItem(itemType: Int) = true
            })
        // Ignores position and item, so the layout is fixed for the adapter's lifetime.
        onItemViewType { _, _ ->
            if (isAudit) {
                ITEM_NEW
            } else {
                ITEM_OLD
            }
        }

    }

    /**
     * The old row is notified first so it rebinds unhighlighted; for example, moving from 0 to 3
     * rebinds only rows 0 and 3.
     */
    fun setChoose(position: Int) {
        notifyItemChanged(mChooseIndex)
        mChooseIndex = position
        notifyItemChanged(position)
    }

    inner class OldVipVH(val binding: OldItemVipBinding) : RecyclerView.ViewHolder(binding.root)

    inner class NewVipVH(val binding: ItemVipBinding) : RecyclerView.ViewHolder(binding.root)
}
