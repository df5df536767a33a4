/*
 * Horizontal bar of tabs inflated from nav_tab_item_layout, where the caller adds tabs in order
 * and one tab is shown as selected by swapping its icon and title color. Two parallel lists share
 * one index: mTabs holds the item views and mUIDatas holds the Tab data, and each item view also
 * carries its Tab as its tag; handleClick, setCurrentItem and updateState all rely on that
 * pairing. A click or setCurrentItem goes through handleClick to updateState and then to the
 * listener, so a listener must be set before either can change the selection. On attach, each item
 * gets a fixed width equal to the screen width divided by the tab count.
 */
package com.obvovan.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.obvovan.base.R
import com.obvovan.base.utils.setClick

/**
 * 底部导航栏
 *
 */
class BottomNavigationBar : LinearLayout {
    /**
     * Item views in the order they were added; position i here matches mUIDatas[i] and that Tab's
     * index.
     */
    private var mTabs: MutableList<View> = ArrayList()
    /**
     * Tab data in the same order as mTabs; tabCount reads its size.
     */
    private var mUIDatas: MutableList<Tab> = ArrayList()
    private var mOnTabCheckListener: OnTabCheckListener? = null
    //深色样式下被选中的文字颜色
    private var mDarkSelectTxColor = resources.getColor(R.color.white)
    //深色样式下未选中的文字颜色
    private var mDarkNormalTxColor = resources.getColor(R.color.color_FF00F2)
    //选中该位置时使用深色样式的文字颜色，-1 表示不使用
    private var mDarkPosition = -1


    /**
     * Called after the selection has been restyled, with the clicked item view and its Tab.index.
     */
    interface OnTabCheckListener {
        fun onTabSelected(v: View?, position: Int)
    }

    /**
     * Reads the Tab from the view's tag; a view without a Tab tag changes nothing, and neither
     * does any click while no listener is set.
     */
    private fun handleClick(v: View?) {
        val o: Any? = v?.tag
        if (mOnTabCheckListener != null && o is Tab) {
            val tab: Tab = o
            updateState(tab.index)
            if (mOnTabCheckListener != null) {
                mOnTabCheckListener!!.onTabSelected(v, tab.index)
            }


        }
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    /**
     * Shared by every constructor: it lays items out left to right and centered, and it keeps only
     * the horizontal padding.
     */
    private fun init() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        mUIDatas = ArrayList()
        mTabs = ArrayList()
        setPadding(paddingLeft, 0, paddingRight, 0)
    }


    /**
     * Appends one item and returns this, so calls can be chained; the Tab passed in is kept, and
     * its tag and index are overwritten.
     */
    fun addTab(tab: Tab): BottomNavigationBar {
        // Inflating with this as parent but without attaching yields LinearLayout params, so the
        // weight of 1 below splits the width evenly until onAttachedToWindow replaces them.
        val v: View = LayoutInflater.from(context).inflate(R.layout.nav_tab_item_layout, this, false)
        val layoutParams: LayoutParams = v.layoutParams as LayoutParams
        layoutParams.weight = 1F;
        val bottomTitle = v.findViewById<TextView>(R.id.tab_bottom_navigation_title)
        val bottomIcon = v.findViewById<ImageView>(R.id.fixed_bottom_navigation_icon)
        bottomIcon.setImageResource(tab.mIconNormalResId)
        // A null or empty title hides the text view, which leaves an icon-only item.
        if (tab.mText == null || tab.mText!!.isEmpty()) {
            bottomTitle.visibility = View.GONE
        } else {
            bottomTitle.visibility = View.VISIBLE
            bottomTitle.text = tab.mText
        }
        // Zero means no color was set, so the layout's own text color stays; a color int is
        // expected here, not a resource id.
        if (tab.mNormalColor != 0) {
            bottomTitle.setTextColor(tab.mNormalColor)
        }
        // Only items tagged tab are restyled by updateState; the index equals the list size before
        // adding, so the third tab gets 2.
        tab.tag = "tab"
        tab.index = mTabs.size
        v.tag = tab
        // Routes the click to handleClick; the 300 ms duration is passed through to setClick.
        v.setClick(block = {
            handleClick(it)
        }, duration = 300L)
        mTabs.add(mTabs.size, v)
        mUIDatas.add(tab)
        this.addView(v)
        return this
    }



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attached again after onDetachedFromWindow: the lists are refilled from the tab views
        // still in the layout.
        if (mTabs.isEmpty()) {
            for (i in 0 until childCount) {
                (getChildAt(i).tag as? Tab)?.let { mTabs.add(getChildAt(i)); mUIDatas.add(it) }
            }
        }
        // Fixed width per item: with a 1080 px screen and 4 tabs, each item gets 270 px at full
        // height, replacing the weighted params from addTab. With no tabs the loop doesn't run, so
        // no division happens.
        for (i in 0..mTabs.size - 1) {
            val v = mTabs[i]
            val width = (resources.displayMetrics.widthPixels / mUIDatas.size)
            v.layoutParams = LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    }

    /**
     * Both lists are emptied together so they stay in step; the child views stay in the layout,
     * and onAttachedToWindow refills the lists from them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mTabs.clear()
        mUIDatas.clear()
    }

    /**
     * Selects a tab as if it were clicked; an out-of-range position falls back to 0, so with 4
     * tabs, 7 or -1 selects the first.
     */
    fun setCurrentItem(position: Int) {
        var index = if (position >= tabCount() || position < 0) 0 else position
        handleClick(mTabs[index])
    }


    fun setOnTabCheckListener(onTabCheckListener: OnTabCheckListener?) {
        mOnTabCheckListener = onTabCheckListener
    }

    fun tabCount(): Int {
        return mUIDatas.size
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    /**
     * 设置选中时使用深色样式文字颜色的位置，下标从0开始
     */
    fun setDarkPosition(position: Int) {
        mDarkPosition = position
    }

    /**
     * Restyles every item for the given selection; positions at or beyond the tab count are
     * ignored. Icons always come from each Tab, while titles take their colors from either the Tab
     * or the dark pair.
     */
    fun updateState(position: Int) {
        if (mTabs.size > position) {
            val selectedTab: Tab = mTabs[position].tag as Tab
            // If the selected Tab's tag is img, no item is highlighted and every tab-tagged item
            // returns to its normal icon and color; addTab sets the tag to tab, so this branch is
            // reached only if the tag is changed afterwards.
            if ("img" != selectedTab.tag) {
                for (i in 0..mTabs.size - 1) {
                    val v = mTabs[i]
                    val tag: Tab = v.tag as Tab
                    if (tag.tag == "tab") {
                        val bottomTitle = v.findViewById<TextView>(R.id.tab_bottom_navigation_title)
                        val bottomIcon = v.findViewById<ImageView>(R.id.fixed_bottom_navigation_icon)
                        // Example: after setDarkPosition(2), selecting 2 gives that title
                        // mDarkSelectTxColor and all other titles mDarkNormalTxColor, while
                        // selecting 1 uses each Tab's own mSelectColor and mNormalColor.
                        if (position == mDarkPosition) {
                            if (i == position) {
                                bottomIcon.setImageResource(mUIDatas[i].mIconPressedResId)
                                if (mDarkSelectTxColor != 0) {
                                    bottomTitle.setTextColor(mDarkSelectTxColor)
                                }
                            } else {
                                bottomIcon.setImageResource(mUIDatas[i].mIconNormalResId)
                                if (mDarkNormalTxColor != 0) {
                                    bottomTitle.setTextColor(mDarkNormalTxColor)
                                }

                            }
                        } else {
                            if (i == position) {
                                bottomIcon.setImageResource(mUIDatas[i].mIconPressedResId)
                                if (mUIDatas[i].mSelectColor != 0) {
                                    bottomTitle.setTextColor(mUIDatas[i].mSelectColor)
                                }
                            } else {
                                bottomIcon.setImageResource(mUIDatas[i].mIconNormalResId)
                                if (mUIDatas[i].mNormalColor != 0) {
                                    bottomTitle.setTextColor(mUIDatas[i].mNormalColor)
                                }

                            }
                        }
                    }
                }
            } else {
                for (i in 0..mTabs.size - 1) {
                    val v = mTabs[i]
                    val tag: Tab = v.tag as Tab
                    if (tag.tag == "tab") {
                        val bottomTitle = v.findViewById<TextView>(R.id.tab_bottom_navigation_title)
                        val bottomIcon = v.findViewById<ImageView>(R.id.fixed_bottom_navigation_icon)
                        bottomIcon.setImageResource(mUIDatas[i].mIconNormalResId)
                        if (mUIDatas[i].mNormalColor != 0) {
                            bottomTitle.setTextColor(mUIDatas[i].mNormalColor)
                        }

                    }

                }
            }

        }

    }

    /**
     * Per-tab data filled in by the caller: the icon fields are drawable resource ids, and the
     * color fields are color ints where 0 means unset; addTab sets index and tag.
     */
    class Tab {
        var mIconNormalResId = 0
        var mIconPressedResId = 0
        var mText: String? = null
        var index = 0
        var tag: String? = null
        var mNormalColor = 0
        var mSelectColor = 0
        var animation: String? = null
    }
}
