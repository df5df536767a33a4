/*
 * Children are wrapped into rows. onMeasure walks them to find the size, and onLayout repeats the
 * same walk to place them, so the two loops must keep identical line-break rules. The attributes
 * are read once in init. Every child is treated as having MarginLayoutParams, which the params
 * overrides at the end guarantee.
 */
package com.obvovan.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.obvovan.base.R

/**
 * Lays its children out left to right, starting a new line when one does not fit. itemSpacing and
 * lineSpacing add gaps between items and lines; maxLine caps the lines shown; noRightMargin drops
 * the right margin of each line's last item.
 */
class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Horizontal gap in px added after every item on a line; trailing gaps are excluded from the
     * measured width.
     */
    private var itemSpacing = 0
    /**
     * Vertical gap in px added between consecutive lines.
     */
    private var lineSpacing = 0
    /**
     * Line limit; the default Int.MAX_VALUE means no limit.
     */
    private var maxLine = Int.MAX_VALUE
    private var noRightMargin = false

    init {
        // The typed array is read once here and recycled right after, as Android requires.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout, defStyleAttr, 0)
        itemSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0)
        lineSpacing = typedArray.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0)
        maxLine = typedArray.getInt(R.styleable.FlowLayout_maxLine, Int.MAX_VALUE)
        noRightMargin = typedArray.getBoolean(R.styleable.FlowLayout_noRightMargin, false)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // Right edge a child may reach; under UNSPECIFIED, nothing wraps.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        var lines = 1
        var usedWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // No width is counted as used, so each child may be as wide as the whole parent.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            // childWidth includes both margins, so the fit test and the advance of x count them.
            val childWidth = lp.leftMargin + child.measuredWidth + rightMargin(lp)
            val childHeight = lp.topMargin + child.measuredHeight + lp.bottomMargin
            // x > paddingLeft keeps the first item of a line from wrapping even when it is wider
            // than maxWidth, so an oversized item gets its own line rather than an empty one.
            // Example: maxWidth 300, paddingLeft 0, itemSpacing 10, three 120px items: x runs 130,
            // then 260, and 260+120 > 300 wraps the third.
            if (x > paddingLeft && x + childWidth > maxWidth) {
                // The remaining children are neither measured nor counted toward the height.
                if (lines == maxLine) break
                lines++
                x = paddingLeft
                y += lineHeight + lineSpacing
                lineHeight = 0
            }
            x += childWidth + itemSpacing
            // x - itemSpacing is the right edge of the item just placed, and usedWidth already
            // includes paddingLeft.
            usedWidth = maxOf(usedWidth, x - itemSpacing)
            lineHeight = maxOf(lineHeight, childHeight)
        }
        // resolveSize takes the spec size under EXACTLY, the smaller of the two under AT_MOST, and
        // the desired width under UNSPECIFIED.
        val width = resolveSize(usedWidth + paddingRight, widthMeasureSpec)
        // y is the top of the last line, so adding lineHeight gives its bottom.
        val height = resolveSize(y + lineHeight + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The width comes from the actual bounds, which may differ from the measured one.
        val maxWidth = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        var lines = 1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidth = lp.leftMargin + child.measuredWidth + rightMargin(lp)
            val childHeight = lp.topMargin + child.measuredHeight + lp.bottomMargin
            // Same fit test as onMeasure, so the lines match what was measured.
            if (x > paddingLeft && x + childWidth > maxWidth) {
                lines++
                x = paddingLeft
                y += lineHeight + lineSpacing
                lineHeight = 0
            }
            // Unlike onMeasure, this loop keeps counting, so every child after the first hidden
            // one also stays hidden.
            if (lines > maxLine) {
                // Children past the last allowed line are not shown.
                child.layout(0, 0, 0, 0)
                continue
            }
            // Margins offset the child within its slot, and the right margin only advances x
            // through childWidth.
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += childWidth + itemSpacing
            lineHeight = maxOf(lineHeight, childHeight)
        }
    }

    /**
     * Zeroing the right margin affects both the fit test and the advance of x in both passes.
     */
    private fun rightMargin(lp: MarginLayoutParams) = if (noRightMargin) 0 else lp.rightMargin

    /**
     * These overrides give every child MarginLayoutParams, which the casts in onMeasure and
     * onLayout depend on.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
