/*
 * Sets global GSYVideoPlayer options when the application module starts: debug logging, MediaCodec
 * decoding with texture rendering, ExoPlayer-based player and cache managers, SSL chain checking
 * left on, and render type 2. All of this happens in onInitAhead, while onInitLow does nothing,
 * and both return false.
 */
package com.obvovan.detail.config;

import android.app.Application;

import com.obvovan.base.utils.IModuleInit;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;
import tv.danmaku.ijk.media.exo2.ExoSourceManager;

public class VideoModuleInit implements IModuleInit {
    @Override // com.obvovan.base.utils.IModuleInit
    public boolean onInitAhead(Application application) {
        Debuger.enable();
        GSYVideoType.enableMediaCodec();
        GSYVideoType.enableMediaCodecTexture();
        // The player and cache managers are set by class rather than by instance, so players built
        // after this call pick up these exo2 implementations.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        ExoSourceManager.setSkipSSLChain(false);
        GSYVideoType.setRenderType(2);
        return false;
    }

    @Override // com.obvovan.base.utils.IModuleInit
    public boolean onInitLow(Application application) {
        return false;
    }
}
