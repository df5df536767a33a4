/*
 * Scales and shifts ViewPager2 pages so the centred page is full size and neighbours shrink to
 * minScale while sliding inward. transformPage first locates the enclosing ViewPager2 to read its
 * padding and width, corrects position by the left padding, then picks a branch by that corrected
 * offset.
 */
package com.taldavik.module_videodialog.util;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.transformer.BasePageTransformer;

public class MZScaleInTransformer extends BasePageTransformer {
    public float minScale = 0.85f;

    public MZScaleInTransformer() {

    }

    public MZScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        ViewPager2 viewPager = findViewPager(page);

        // With a measured width of 1000 and paddings of 100 each, the correction is 100 / 800 =
        // 0.125, so a page at position 0.125 gets offset 0 and is treated as centred.
        float paddingLeft = viewPager.getPaddingLeft();
        float paddingRight = viewPager.getPaddingRight();

        // position corrected for the pager's left padding
        float offsetPositionX = position - (1f * paddingLeft / (viewPager.getMeasuredWidth() - paddingLeft - paddingRight));

        float screenWidth = page.getWidth();

        // Half of the width lost when shrinking to minScale; for an 800-pixel page and 0.85 this
        // is 800 * 0.15 / 2 = 60, the inward shift applied to fully shrunk neighbours.
        float scaleRangeX = screenWidth * (1 - minScale) / 2f;

        if (offsetPositionX <= -1) {  // [-Infinity,-1]
            page.setTranslationX(scaleRangeX);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        } else if (offsetPositionX <= 1) { // (-1,1]

            float currentTranslateX = -scaleRangeX * offsetPositionX;
            // Shrinks linearly with distance: offset 0 gives 1 - minScale so the page is full
            // size, while offset 0.5 with minScale 0.85 gives 0.075 for a scale of 0.925.
            float scaleValue = (1 - minScale) * Math.abs(1 - Math.abs(offsetPositionX));

            if (offsetPositionX <= -0.5) { //[-1,-0.5]
                // Since the absolute offset here lies between 0.5 and 1, this adds at most one
                // extra pixel of shift.
                currentTranslateX += Math.abs(Math.abs(offsetPositionX) - 0.5f) / 0.5f; //向右移动
            } else if (offsetPositionX <= 0) { //(-0.5,0]
                currentTranslateX += 0;
            } else if (offsetPositionX >= 0.5) { //[0.5,1]
                currentTranslateX -= Math.abs(Math.abs(offsetPositionX) - 0.5f) / 0.5f; //向左移动
            } else { //(0,0.5)
                currentTranslateX += 0;
            }

            page.setTranslationX(currentTranslateX);
            page.setScaleX(minScale + scaleValue);
            page.setScaleY(minScale + scaleValue);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setTranslationX(-scaleRangeX);
        }

    }

    @NonNull
    public final ViewPager2 findViewPager(@NonNull View page) {
        ViewParent parent = page.getParent();
        ViewParent parentParent = parent.getParent();
        // The page must sit in a RecyclerView whose own parent is the ViewPager2; any other
        // hierarchy fails here.
        if (!(parent instanceof RecyclerView) || !(parentParent instanceof ViewPager2)) {
            throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
        }
        return (ViewPager2) parentParent;
    }

}
