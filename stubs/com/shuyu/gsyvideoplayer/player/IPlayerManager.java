package com.shuyu.gsyvideoplayer.player;

/** Stand-in for GSYVideoPlayer's IPlayerManager (GSYVideoPlayer is not served): one media player. */
public interface IPlayerManager {
    interface Listener {
        void onPrepared();

        void onProgress(long position, long duration);

        void onCompletion();

        void onError(int what, int extra);
    }

    /**
     * GSYVideoPlayer's real IPlayerManager starts via initVideoPlayer, not prepare.
     */
    void prepare(String url, float speed, Listener listener);

    void start();

    void pause();

    void seekTo(long position);

    void setSpeed(float speed);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void release();
}
