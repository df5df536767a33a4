/*
 * Makes a LinearLayoutManager page one item at a time through a PagerSnapHelper and reports paging
 * events to an OnViewPagerListener. The helper is created in the constructors but attached in
 * onAttachedToWindow, which also registers the child attach listener. Each scroll stores its delta
 * in scrollOffset, which later sets the direction given to onPageRelease.
 * setCanScrollVertically(false) blocks forward scrolling until the user scrolls back, and
 * setScrollEnabled turns vertical scrolling off entirely.
 */
package com.obvovan.detail.view

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.obvovan.base.utils.LogUtils

class ViewPagerLayoutManager : LinearLayoutManager {

    /**
     * Gates only forward scrolling (dy > 0).
     */
    private var scrollVerticallyAllowed = true

    var recyclerView: RecyclerView? = null
        private set
    private var snapHelper: PagerSnapHelper? = null
    private var scrollDown: Boolean = false

    private var listener: OnViewPagerListener? = null

    private val attachStateListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // Fires only when the attached view is the sole child, as when the first page is laid
            // out.
            if (listener != null && childCount == 1) {
                listener?.onInitComplete(getPosition(view))
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            // Zero or positive counts as next; for example, dy = 40 while swiping forward reports
            // isNext true.
            if (scrollOffset >= 0) {
                listener?.onPageRelease(true, getPosition(view))
            } else {
                listener?.onPageRelease(false, getPosition(view))
            }
        }
    }
    private var scrollOffset: Int = 0

    /**
     * The three-argument constructor leaves this true.
     */
    private var scrollEnabled: Boolean = true

    constructor(context: Context?, canScrollVertically: Boolean) : super(context) {
        scrollEnabled = canScrollVertically
        initSnapHelper()
    }

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {
        initSnapHelper()
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper?.attachToRecyclerView(view)
        this.recyclerView = view
        // Removing first keeps the listener registered once across re-attachment.
        this.recyclerView?.removeOnChildAttachStateChangeListener(attachStateListener)
        this.recyclerView?.addOnChildAttachStateChangeListener(attachStateListener)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // After settling, the snapped view is the selected page; isBottom is true for the
                // last position, such as position 9 of 10 items.
                val view = snapHelper?.findSnapView(this)
                if (view != null) {
                    val position = getPosition(view)
                    if (listener != null && childCount == 1) {
                        listener?.onPageSelected(position, position == itemCount - 1)
                    }
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                val view = snapHelper?.findSnapView(this)
                if (view != null) {
                    this.getPosition(view)
                }
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                val view = snapHelper?.findSnapView(this)
                if (view != null) {
                    LogUtils.e("drap", "SCROLL_STATE_SETTLING:${this.getPosition(view)}")
                }
            }
        }
    }


    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        scrollOffset = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        scrollOffset = dy
        scrollDown = dy > 0
        // A blocked forward scroll consumes nothing and sends no event.
        if (scrollDown) {
            if (!scrollVerticallyAllowed)
                return 0
        } else {
            // Any zero or backward delta lifts the forward lock.
            scrollVerticallyAllowed = true
        }
        val view = snapHelper?.findSnapView(this)
        if (view != null) {
            val position = getPosition(view)
            // Sent on every scroll step while a single page is attached.
            if (listener != null && childCount == 1) {
                listener?.onPageScrollStateChanged(scrollDown, position)
            }
        }
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    /**
     * False stops vertical scrolling in both directions.
     */
    override fun canScrollVertically(): Boolean {
        return scrollEnabled
    }

    fun setCanScrollVertically(scrollVertically: Boolean) {
        scrollVerticallyAllowed = scrollVertically
    }

    fun setOnViewPagerListener(listener: OnViewPagerListener?) {
        this.listener = listener
    }

    fun setScrollEnabled(flag: Boolean) {
        scrollEnabled = flag
    }

    fun initSnapHelper() {
        this.snapHelper = PagerSnapHelper()
    }

}
