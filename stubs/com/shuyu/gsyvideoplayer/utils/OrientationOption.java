package com.shuyu.gsyvideoplayer.utils;

/** Stand-in for GSYVideoPlayer's OrientationOption (GSYVideoPlayer is not served): no options are set. */
public class OrientationOption {
}
