/*
 * Only keeps the class it is given.
 */
package com.shuyu.gsyvideoplayer.cache;

/**
 * Stand-in for GSYVideoPlayer's CacheFactory (GSYVideoPlayer is not served): which cache class to
 * use. The stand-in downloads nothing, so nothing is cached.
 */
public class CacheFactory {
    private static Class<?> cacheManager;

    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }
}
