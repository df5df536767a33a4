package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/** Stand-in for GSYVideoPlayer's PlayerFactory (GSYVideoPlayer is not served): which player class to make. */
public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static IPlayerManager getPlayManager() {
        // No class set gives Exo2PlayerManager here; GSYVideoPlayer defaults to IjkPlayerManager.
        if (playManager == null) {
            return new Exo2PlayerManager();
        }
        try {
            return playManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
