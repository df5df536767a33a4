/*
 * Configures Glide's global caches and thread pools; the @GlideModule annotation lets Glide find
 * this module and run applyOptions while Glide is set up.
 */
package com.obvovan.base.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        val maxMemory = Runtime.getRuntime().maxMemory().toInt() //获取最大的运行内存
        // One eighth of the maximum heap in bytes: a 256 MB heap gives a 32 MB memory cache.
        val memoryCache = maxMemory / 8
        builder.setBitmapPool(LruBitmapPool(30))
        //设置内存缓存
        builder.setMemoryCache(LruResourceCache(memoryCache.toLong()))
        //设置磁盘缓存
        builder.setDiskCache(InternalCacheDiskCacheFactory(context))

        // Uses Glide's standard executors for fetching sources and for disk cache work.
        builder.setSourceExecutor( GlideExecutor.newSourceExecutor())
        builder.setDiskCacheExecutor( GlideExecutor.newDiskCacheExecutor())

    }

}
