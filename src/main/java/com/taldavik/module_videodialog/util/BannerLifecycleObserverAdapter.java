/*
 * Bridges Android lifecycle events to the banner library's observer: once this object is added to
 * a Lifecycle, the start, stop and destroy events each log their name and then call the matching
 * method on the wrapped observer, passing the owner stored at construction. Create, resume and
 * pause events are not forwarded.
 */
package com.taldavik.module_videodialog.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obvovan.base.utils.LogUtils;
import com.youth.banner.util.BannerLifecycleObserver;

/**
 * 处理生命周期的包装类
 */
public class BannerLifecycleObserverAdapter implements LifecycleObserver {

    public final LifecycleOwner lifecycleOwner;
    public final BannerLifecycleObserver observer;

    public BannerLifecycleObserverAdapter(LifecycleOwner lifecycleOwner, BannerLifecycleObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtils.i("onDestroy");
        observer.onDestroy(lifecycleOwner);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public void onStart() {
        LogUtils.i("onStart");
        observer.onStart(lifecycleOwner);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public void onStop() {
        LogUtils.i("onStop");
        observer.onStop(lifecycleOwner);
    }
}
