/*
 * Scales banner pages down to minScale as they move one page away from centre, moving the pivot so
 * each page shrinks toward the centred page: the left neighbour pivots on its right edge and the
 * right neighbour on its left edge.
 */
package com.taldavik.module_videodialog.util;

import android.view.View;

import androidx.annotation.NonNull;

import com.youth.banner.transformer.BasePageTransformer;

public class ScaleInTransformer extends BasePageTransformer {
    public float minScale = 0.85f;

    public ScaleInTransformer() {

    }

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        page.setPivotY(pageHeight / 2);
        page.setPivotX(pageWidth / 2);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            page.setPivotX(pageWidth);

        } else if (position <= 1) { // [-1,1]
            if (position < 0) { //[-1,0)
                // With minScale 0.85 and position -0.5: factor 0.85 + 0.15 * 0.5 = 0.925 and pivot
                // at 0.75 of the width, reaching the right edge at -1 to match the branch above.
                float factor = minScale + (1 - minScale) * (1 + position);
                page.setScaleX(factor);
                page.setScaleY(factor);
                page.setPivotX(pageWidth * (0.5f + 0.5f * -position));

            } else { //[0,1]
                float factor = minScale + (1 - minScale) * (1 - position);
                page.setScaleX(factor);
                page.setScaleY(factor);
                page.setPivotX(pageWidth * (0.5f * (1 - position)));

            }

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(0);
            page.setScaleX(minScale);
            page.setScaleY(minScale);
        }
    }
}
