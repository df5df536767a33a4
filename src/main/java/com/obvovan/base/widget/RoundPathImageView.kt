/*
 * Image view that clips its drawing to a shape before the image is drawn. The three-argument
 * constructor, which the others reach with defStyleAttr 0, reads the PathRoundImageView attributes
 * once: pathType picks the mode (0 none, 1 circle, 2 one radius for all corners, 3 a radius per
 * corner), and pathRadius sets the shared radius. onDraw rebuilds clipPath from the current width
 * and height on every draw, clips the canvas with it and then lets the parent draw. Values of
 * pathType other than 1 to 3 leave the image unclipped.
 */
package com.obvovan.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.obvovan.base.R

import me.goldze.mvvmhabit.utils.ConvertUtils

import kotlin.math.min

/**
 * 按路径裁剪的图片
 * 模式：不裁剪、圆形、统一圆角、四个角分别设置圆角
 * 统一圆角半径可以调整
 */
class RoundPathImageView : AppCompatImageView {
    /**
     * Mode values match the integers read from pathType.
     */
    private val MODE_CIRCLE = 0x01
    private val MODE_ROUND = 0x02
    private val MODE_ROUND_ONE_SIDE = 0x03
    private var MODE_NONE = 0
    private var currMode = MODE_NONE
    /**
     * Default shared radius, the value dp2px returns for 10, kept when pathRadius is absent.
     */
    private var currRound = ConvertUtils.dp2px(10f)
    /**
     * Corner radii start at 0, the value of MODE_NONE, and are used only in MODE_ROUND_ONE_SIDE.
     */
    private var topLeftRadius = MODE_NONE
    private var topRightRadius: Int = MODE_NONE
    private var bottomLeftRadius: Int = MODE_NONE
    private var bottomRightRadius: Int = MODE_NONE
    /**
     * The path and rect are assigned here, in the constructor body, which runs after the property
     * initializers below, so their null initial values don't overwrite them.
     */
    private fun obtainStyledAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        clipPath = Path()
        clipRect = RectF()
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.PathRoundImageView, defStyleAttr, 0
        )
        currMode = if (typedArray.hasValue(R.styleable.PathRoundImageView_pathType)) {
            typedArray.getInt(R.styleable.PathRoundImageView_pathType, MODE_NONE)
        } else {
            MODE_NONE
        }

        currRound = if (typedArray.hasValue(R.styleable.PathRoundImageView_pathRadius)) {
            // getDimensionPixelSize turns the dimension into whole pixels; the current value is
            // the fallback.
            typedArray.getDimensionPixelSize(R.styleable.PathRoundImageView_pathRadius, currRound)
        } else {
            currRound
        }

        topLeftRadius = if (typedArray.hasValue(R.styleable.PathRoundImageView_topLeftRadius)) {
            typedArray.getDimensionPixelSize(R.styleable.PathRoundImageView_topLeftRadius, topLeftRadius)
        } else {
            topLeftRadius
        }
        topRightRadius = if (typedArray.hasValue(R.styleable.PathRoundImageView_topRightRadius)) {
            typedArray.getDimensionPixelSize(R.styleable.PathRoundImageView_topRightRadius, topRightRadius)
        } else {
            currRound
        }

        bottomLeftRadius = if (typedArray.hasValue(R.styleable.PathRoundImageView_bottomLeftRadius)) {
            typedArray.getDimensionPixelSize(R.styleable.PathRoundImageView_bottomLeftRadius, bottomLeftRadius)
        } else {
            bottomLeftRadius
        }
        bottomRightRadius = if (typedArray.hasValue(R.styleable.PathRoundImageView_bottomRightRadius)) {
            typedArray.getDimensionPixelSize(R.styleable.PathRoundImageView_bottomRightRadius, bottomRightRadius)
        } else {
            bottomRightRadius
        }
        // Recycled only after the last read; the array must not be used after this.
        typedArray.recycle()
    }


    /**
     * Reused across draws so onDraw doesn't allocate; both are reset or refilled on each draw.
     */
    var clipPath: Path? = null
    var clipRect: RectF? = null

    override fun onDraw(canvas: Canvas) {
        // Each draw builds the shape afresh for the current size.
        clipPath?.reset()
        if (currMode == MODE_CIRCLE) {
            // Uses integer math: a 201 x 150 view gives a radius of 75 centered at (100, 75), so
            // the circle fits the shorter side.
            val radius = min(width, height) / 2
            clipPath?.addCircle(
                (width / 2).toFloat(), (height / 2).toFloat(),
                radius.toFloat(),
                Path.Direction.CW
            )
            clipPath?.let { canvas.clipPath(it) }
        } else if (currMode == MODE_ROUND) {
            // Uses the same radius on x and y for every corner, across the whole view.
            clipPath?.addRoundRect(
                0F, 0F, width.toFloat(), height.toFloat(), currRound.toFloat(), currRound.toFloat()
                , Path.Direction.CW
            )
            clipPath?.let { canvas.clipPath(it) }
        } else if (currMode == MODE_ROUND_ONE_SIDE) {
            clipRect?.set(0F, 0F, this.width.toFloat(), this.height.toFloat())
            clipRect?.let {
                // The array holds the x and y radii per corner in the order top-left, top-right,
                // bottom-right, bottom-left, as Path expects.
                clipPath?.addRoundRect(
                    it,
                    floatArrayOf(
                        topLeftRadius.toFloat(),
                        topLeftRadius.toFloat(),
                        topRightRadius.toFloat(),
                        topRightRadius.toFloat(),
                        bottomRightRadius.toFloat(),
                        bottomRightRadius.toFloat(),
                        bottomLeftRadius.toFloat(),
                        bottomLeftRadius.toFloat()
                    ),
                    Path.Direction.CW
                )
            }

            clipPath?.let { canvas.clipPath(it) }

        }
        // Drawn last so the image is limited to the clip set above; with no mode, the canvas is
        // left as it is.
        super.onDraw(canvas)
    }

    /**
     * Both shorter constructors end in the three-argument one, so the attributes are always read.
     */
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)


    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        obtainStyledAttrs(context, attrs, defStyleAttr)
    }


}
