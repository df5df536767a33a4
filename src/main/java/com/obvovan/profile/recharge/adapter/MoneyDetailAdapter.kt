/*
 * Binds each RechargeDetailData to an item_moneydetail row. A formatted date is always shown, and
 * the remaining fields depend on charge_type. Type 0 shows the product name and the order amount.
 * Any other type shows desc and a signed amount.
 */
package com.obvovan.profile.recharge.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.obvovan.base.utils.MyResUtils
import com.obvovan.base.utils.formatyyMMddHHmm
import com.obvovan.profile.R
import com.obvovan.profile.recharge.bean.RechargeDetailData
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class MoneyDetailAdapter : BaseQuickAdapter<RechargeDetailData, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RechargeDetailData?) {
        // A null item sets nothing, so the row keeps whatever text it held before.
        item?.run {
            // create_time is in seconds, e.g. 1700000000 becomes 1700000000000 ms before
            // formatting.
            val timeMillis = this.create_time * 1000L
            holder.getView<TextView>(R.id.tvDate).text = timeMillis.formatyyMMddHHmm()
            if (this.charge_type == 0) {
                //recharge
                holder.getView<TextView>(R.id.tvPayType).text = this.product_name.toString()
                holder.getView<TextView>(R.id.tvDes).text =
                        String.format(MyResUtils.getString(com.obvovan.base.R.string.global_str_pay_notice), this.order_amount)
            } else {
                // Only 1 counts as a gain, so type 1 with amount 50 shows "+50" and type 2 shows
                // "-50".
                val res = if (this.charge_type == 1) "+" else "-"
                holder.getView<TextView>(R.id.tvPayType).text = item.desc
                holder.getView<TextView>(R.id.tvDes).text =
                        String.format(MyResUtils.getString(com.obvovan.base.R.string.global_str_gold_notice), res + this.amount.toString())
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_moneydetail, parent)
    }

}
