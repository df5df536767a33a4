/*
 * Every non-empty URL gets the same 30-second length, not the length read from the media, and the
 * prepared or failed callback comes after a fixed 100 ms delay rather than when loading finishes.
 */
package tv.danmaku.ijk.media.exo2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/**
 * Stand-in for GSYVideoPlayer's exo2 Exo2PlayerManager (not served). It decodes nothing: a URL is
 * "prepared" with a fixed duration, and playing is a clock on the main looper that reports
 * progress and the end, scaled by the speed. An empty URL fails to prepare.
 */
public class Exo2PlayerManager implements IPlayerManager {
    public static final long DURATION = 30_000;
    private static final long PREPARE_DELAY = 100;
    private static final long TICK = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private boolean prepared;
    private boolean playing;
    private float speed = 1f;
    private long position;
    private long duration;
    private long lastTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            advance();
            if (position >= duration) {
                playing = false;
                listener.onProgress(duration, duration);
                listener.onCompletion();
                return;
            }
            listener.onProgress(position, duration);
            handler.postDelayed(this, TICK);
        }
    };

    @Override
    public void prepare(String url, float speed, Listener listener) {
        this.listener = listener;
        this.speed = speed;
        handler.postDelayed(() -> {
            if (TextUtils.isEmpty(url)) {
                listener.onError(-1, 0);
                return;
            }
            duration = DURATION;
            prepared = true;
            listener.onPrepared();
        }, PREPARE_DELAY);
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (playing) {
            position = Math.min(duration, position + (long) ((now - lastTime) * speed));
        }
        lastTime = now;
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        lastTime = SystemClock.uptimeMillis();
        playing = true;
        handler.postDelayed(tick, TICK);
    }

    @Override
    public void pause() {
        advance();
        playing = false;
        handler.removeCallbacks(tick);
    }

    @Override
    public void seekTo(long position) {
        advance();
        this.position = Math.max(0, Math.min(duration, position));
    }

    @Override
    public void setSpeed(float speed) {
        advance();
        this.speed = speed;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        advance();
        return position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        prepared = false;
    }
}
