/*
 * Shows one row of filter labels for a search screen, with the filter kind set by type, and turns
 * a tap into a refine call on SearchViewModel. updateData supplies the labels and the view model,
 * and the row stays empty until labels are set. On a tap, the top-level onItemClick moves
 * currentSelectIndex and redraws every item so only one label is highlighted. It then calls the
 * refine method that matches type with the label's id, and also notifies dramaClickInterfaceImpl
 * for the drama type.
 */
package com.obvovan.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obvovan.base.R
import com.obvovan.base.utils.MyLogUtils
import com.obvovan.base.utils.MyResUtils
import com.obvovan.search.dto.CategoryBean
import com.obvovan.search.vm.SearchViewModel
import com.example.firebase.eventPoint.EventPointUtil

/**
 * type is a plain var, so it can be changed after construction; a value other than the four TYPE_
 * strings still moves the highlight but triggers no refine call.
 */
class SearchCategoryAdaptor constructor(
    val context: Context, type: String = "") : RecyclerView.Adapter<SearchCategoryAdaptor.CategoryItemViewHolder>() {
    companion object {
        const val TYPE_SORT = "sort"
        const val TYPE_TIME = "time"
        const val TYPE_CATEGORY = "category"
        const val TYPE_DRAMA = "drama"
        const val TYPE_CLICK_ALL = -1
        const val TYPE_CLICK_SHORT = 1
        const val TYPE_CLICK_LONG = 2
    }

    var type = type
    var categoryList: List<CategoryBean>? = null
    /**
     * Index into categoryList, starting at the first label; it is not range-checked, which is why
     * getCurrentSelectText reads it with getOrNull.
     */
    var currentSelectIndex = 0
    /**
     * Holds the view that was most recently bound as the selected item.
     */
    private var selectedTextView: TextView? = null
    var viewModel: SearchViewModel? = null
    var dramaClickInterfaceImpl: DramaClickInterface? = null

    /**
     * No notify call is made here, so the shown rows change only when the caller or a later click
     * refreshes the adapter.
     */
    fun updateData(viewModel: SearchViewModel, data: List<CategoryBean>?) {
        this.categoryList = data
        this.viewModel = viewModel
    }

    /**
     * Both branches set the same transparent background, so selection is shown by text color
     * alone.
     */
    fun applyItemStyle(position: Int, textView: TextView) {

        // Only the item at currentSelectIndex is highlighted, and binding it records its TextView.
        if (position != currentSelectIndex) {
            textView.setTextColor(context.getColor(R.color.second_text_color))
            textView.setBackgroundResource(R.drawable.bg_transparent)
        } else {
            textView.setTextColor(context.getColor(R.color.yellow_FB762D))
            textView.setBackgroundResource(R.drawable.bg_transparent)
            selectedTextView = textView
        }

    }

    fun getCurrentSelectText(): CharSequence? {
        // Reads the selected item's label from the list, since its view may have been recycled to
        // another item. Until the list is set, this falls back to a default label: the "most
        // watch" string for TYPE_SORT, the "all" string for every other type.
        return categoryList?.getOrNull(currentSelectIndex)?.labelName ?: if (type == TYPE_SORT) {
            MyResUtils.getString(com.obvovan.base.R.string.global_str_most_watch)
        } else {
            MyResUtils.getString(com.obvovan.base.R.string.global_str_all)
        }
    }

    /**
     * The label's labelId becomes the item id, for example 7 gives 7L; an empty or missing list,
     * or a null labelId, gives -1.
     */
    override fun getItemId(position: Int): Long {
        return if (categoryList.isNullOrEmpty()) -1 else categoryList?.get(position)?.labelId?.toLong() ?: -1
    }

    class CategoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    interface DramaClickInterface {
        fun dramaClick(clickType: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryItemViewHolder {
        val itemView = LayoutInflater.from(context).inflate(com.obvovan.search.R.layout.view_search_category_item, parent, false)
        return CategoryItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoryItemViewHolder, position: Int) {
        // Lookup and the click callback both use the holder's adapter position rather than the
        // position parameter.
        val position = holder.adapterPosition
        val tagView = holder.itemView.findViewById<TextView>(com.obvovan.search.R.id.tv_tag)
        val categoryBean: CategoryBean? = categoryList?.get(position)
        // Sets the unselected color first; applyItemStyle then recolors the label if it is the
        // selected one.
        tagView.setTextColor(context.getColor(R.color.second_text_color))
        tagView.text = categoryBean?.labelName
        applyItemStyle(position, tagView)
        // The listener captures this bind's bean and position; each rebind replaces it with a
        // fresh one.
        tagView.setOnClickListener {
            onItemClick(categoryBean, this, position, it)
        }
    }

    override fun getItemCount(): Int {
        return categoryList?.size ?: 0
    }


}

/**
 * A null bean only logs. Otherwise the flow is: record the tap, update the highlight, then
 * dispatch on the adapter's type.
 */
private fun onItemClick(
    bean: CategoryBean?,
    adaptor: SearchCategoryAdaptor,
    position: Int,
    view: View,
) {
    MyLogUtils.test("click:id:${bean?.labelId}")
    bean?.let {
        val id = it.labelId
        EventPointUtil.clickReelshort()
        adaptor.currentSelectIndex = position
        // A full refresh is used because both the old and the new selected item must be restyled.
        adaptor.notifyDataSetChanged()
        when (adaptor.type) {
            SearchCategoryAdaptor.TYPE_DRAMA -> {
                // For the drama type, the listener gets the bean's isShortDrama value before the
                // view model is refined.
                adaptor.dramaClickInterfaceImpl?.dramaClick(bean.isShortDrama)
                adaptor.viewModel?.refineDrama(id)
            }

            SearchCategoryAdaptor.TYPE_SORT -> adaptor.viewModel?.refineSort(id)
            SearchCategoryAdaptor.TYPE_TIME -> adaptor.viewModel?.refineTime(id)
            SearchCategoryAdaptor.TYPE_CATEGORY -> adaptor.viewModel?.refineCategory(id)
            else -> {}
        }
    }
}
