package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoType (GSYVideoPlayer is not served): the decoder and
 * render settings. The stand-in decodes and renders nothing, so they are only kept.
 */
public class GSYVideoType {
    private static boolean mediaCodec = false;
    private static boolean mediaCodecTexture = false;
    private static int renderType = 0;

    public static void enableMediaCodec() {
        mediaCodec = true;
    }

    public static void enableMediaCodecTexture() {
        mediaCodecTexture = true;
    }

    public static void setRenderType(int type) {
        renderType = type;
    }
}
