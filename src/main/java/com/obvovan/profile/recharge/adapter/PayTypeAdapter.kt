/*
 * A single-choice list of payment type labels. mChooseIndex holds the chosen position. setChoose
 * redraws the old and new rows so the selected state moves between them. When type is 1, every
 * row's indicator uses the VIP drawable.
 */
package com.obvovan.profile.recharge.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.profile.R
import com.obvovan.profile.databinding.ItemPaytypeBinding
import com.chad.library.adapter4.BaseQuickAdapter

class PayTypeAdapter(var type: Int = 0) : BaseQuickAdapter<String, PayTypeAdapter.PayTypeVH>() {

    /**
     * Starts at 0, so the first row is shown as chosen until setChoose is called.
     */
    var mChooseIndex = 0


    /**
     * The old row must be notified before mChooseIndex is overwritten; otherwise it would keep its
     * selected look.
     */
    fun setChoose(position: Int) {
        notifyItemChanged(mChooseIndex)
        mChooseIndex = position
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: PayTypeVH, position: Int, item: String?) {
        holder.binding.tvPayType.text = item
        // Reset on every bind because holders are reused between rows.
        holder.binding.clParent.setBackgroundResource(R.drawable.bg_recharge_false)
        val view = holder.binding.imageView
        if (type == 1) {
            view.setImageResource(R.drawable.bg_vip_choose)
        }
        // Exactly one row, the one at mChooseIndex, is marked selected, and its indicator reflects
        // that state.
        view.isSelected = mChooseIndex == position
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): PayTypeVH {
        return PayTypeVH(parent)
    }


    /**
     * Inflates against the parent but does not attach, leaving that to the RecyclerView.
     */
    inner class PayTypeVH(
            var parent: ViewGroup,
            var binding: ItemPaytypeBinding = ItemPaytypeBinding.inflate(
                    LayoutInflater.from(
                            parent.context
                    ), parent, false
            )
    ) : RecyclerView.ViewHolder(binding.root)
}
