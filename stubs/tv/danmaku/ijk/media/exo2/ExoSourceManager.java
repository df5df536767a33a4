/*
 * Only stores the skip-SSL flag and nothing here reads it, whereas GSYVideoPlayer uses it to skip
 * certificate-chain checks.
 */
package tv.danmaku.ijk.media.exo2;

/** Stand-in for GSYVideoPlayer's exo2 ExoSourceManager (not served): the source settings. */
public class ExoSourceManager {
    private static boolean skipSSLChain = false;

    public static void setSkipSSLChain(boolean skip) {
        skipSSLChain = skip;
    }
}
