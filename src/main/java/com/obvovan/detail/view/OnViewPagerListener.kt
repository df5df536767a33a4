/*
 * Paging callbacks from ViewPagerLayoutManager, each keyed by adapter position.
 */
package com.obvovan.detail.view

interface OnViewPagerListener {
    fun onInitComplete(position : Int)
    fun onPageRelease(isNext: Boolean, position: Int)
    fun onPageSelected(position: Int, isBottom: Boolean)
    fun onPageScrollStateChanged(isNext: Boolean, position: Int)
}
