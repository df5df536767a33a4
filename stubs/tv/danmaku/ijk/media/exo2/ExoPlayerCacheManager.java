package tv.danmaku.ijk.media.exo2;

/** Stand-in for GSYVideoPlayer's exo2 ExoPlayerCacheManager (not served): the stand-in caches nothing. */
public class ExoPlayerCacheManager {
}
