/*
 * Adapter that shows each SearchCategoryInfo name as a text tag and keeps one tag highlighted.
 * updateData must run before binding: until then the list is null and the item count is zero. A
 * click on a tag whose id is present logs an event and highlights that tag. It then stores the
 * tag's index and asks the stored view model for the ranking of that id. selectedIndex and
 * selectedView are shared by binding and clicks, so they track the current selection.
 */
package com.obvovan.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obvovan.base.R
import com.obvovan.search.dto.SearchCategoryInfo
import com.obvovan.search.ui.main.SearchListViewModel
import com.example.firebase.eventPoint.EventPointUtil

class SearchRankAdaptor(val context: Context) : RecyclerView.Adapter<SearchRankAdaptor.CategoryItemViewHolder>() {
    class CategoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var categoryList: List<SearchCategoryInfo>? = null
    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    private var selectedIndex: Int = 0
    /**
     * Last highlighted TextView, kept so it can be turned gray when another tag is chosen.
     */
    private var selectedView: TextView? = null
    private var viewModel: SearchListViewModel? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(viewModel: SearchListViewModel, data: List<SearchCategoryInfo>?) {
        categoryList = data
        this.viewModel = viewModel
    }

    /**
     * Runs before selectedIndex is updated. For example, clicking row 2 while row 0 is selected
     * turns row 0's view gray and row 2's yellow.
     */
    private fun highlightItem(index: Int, categoryItemView: TextView) {
        //取消选中一个
        if (index != selectedIndex){
            selectedView?.setTextColor(context.getColor(R.color.gray_88888c))
        }
        categoryItemView.setTextColor(context.getColor(R.color.yellow_FB762D))
        selectedView = categoryItemView
    }

    private fun requestMostRank(rankType:Int){
        viewModel?.mostRank(rankType)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {
        val itemView = LayoutInflater.from(context).inflate(com.obvovan.search.R.layout.view_search_category_item, parent, false)
        return CategoryItemViewHolder(itemView)
    }
    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        // The list lookup is unchecked, so the position must be within the current list.
        val index = holder.adapterPosition
        val categoryItemView = holder.itemView.findViewById<TextView>(com.obvovan.search.R.id.tv_tag)
        val info = categoryList?.get(index)

        // Every bind resets the color first, because a recycled view may still carry the
        // highlight.
        categoryItemView.setTextColor(context.getColor(R.color.gray_88888c))
        if (index == selectedIndex ) {
            highlightItem(index, categoryItemView)
        }
        categoryItemView.text = info?.name
        categoryItemView.setOnClickListener {
            val typeId = info?.id?.toInt()
            // Clicks are ignored when the row's info or its id is null, so the selection stays
            // unchanged.
            if (typeId != null) {
                EventPointUtil.clickReelshort()

                highlightItem(index, categoryItemView)
                selectedIndex = index
                requestMostRank(typeId)
            }

        }
    }
    /**
     * Reads the highlighted row's name from the list; before it is set, this falls back to a fixed
     * default label.
     */
    fun getCurrentSelectText():CharSequence?=categoryList?.getOrNull(selectedIndex)?.name?:"最多觀看"
    /**
     * Zero until updateData supplies a non-null list.
     */
    override fun getItemCount(): Int {
        return categoryList?.size ?:0
    }
}
