/*
 * Keeps one player at a time: prepare releases any earlier player before getting a new one from
 * PlayerFactory, the control calls do nothing while there is no player, and the player's events go
 * to the one registered GSYVideoPlayer, with completion passed on as onAutoCompletion.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (GSYVideoPlayer is not served): the one media
 * player of the process and the player view it reports to.
 */
public class GSYVideoManager implements IPlayerManager.Listener {
    private static GSYVideoManager instance;

    private IPlayerManager player;
    private GSYVideoPlayer listener;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public IPlayerManager getPlayer() {
        return player;
    }

    public GSYVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYVideoPlayer listener) {
        this.listener = listener;
    }

    public void prepare(String url, float speed) {
        releaseMediaPlayer();
        player = PlayerFactory.getPlayManager();
        player.prepare(url, speed, this);
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public void setSpeed(float speed) {
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Nothing is downloaded, so there is no cache to clear. */
    public void clearAllDefaultCache(Context context) {
    }

    @Override
    public void onPrepared() {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onProgress(long position, long duration) {
        if (listener != null) {
            listener.onProgress(position, duration);
        }
    }

    @Override
    public void onCompletion() {
        if (listener != null) {
            listener.onAutoCompletion();
        }
    }

    @Override
    public void onError(int what, int extra) {
        if (listener != null) {
            listener.onError(what, extra);
        }
    }
}
