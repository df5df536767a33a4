/*
 * Fades banner pages by alpha according to their offset from the centred position: a page at 0 is
 * fully opaque, and opacity drops linearly to minAlpha at one page away and stays there beyond.
 */
package com.taldavik.module_videodialog.util;

import android.view.View;

import androidx.annotation.NonNull;

import com.youth.banner.transformer.BasePageTransformer;

public class AlphaPageTransformer extends BasePageTransformer {
    public float minAlpha = 0.5f;

    public AlphaPageTransformer() {

    }

    public AlphaPageTransformer(float minAlpha) {
        this.minAlpha = minAlpha;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setScaleX(0.999f);
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(minAlpha);

        } else if (position <= 1) { // [-1,1]
            if (position < 0) { //[-1,0)
                // For minAlpha 0.5 and position -0.4: 0.5 + 0.5 * 0.6 gives alpha 0.8; the
                // right-hand branch mirrors this using 1 - position.
                float factor = minAlpha + (1 - minAlpha) * (1 + position);
                page.setAlpha(factor);
            } else { //[0,1]
                float factor = minAlpha + (1 - minAlpha) * (1 - position);
                page.setAlpha(factor);
            }

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(minAlpha);
        }
    }
}
