/*
 * Holds process-wide statics: the application Context, which setContext stores and Globals reads,
 * and the billing lifecycle object, which initBillingClientLifecycle creates after starting the
 * global coroutine scope.
 */
package com.obvovan.base.global;

import android.app.Application;
import android.content.Context;

import com.obvovan.base.billing.BillingClientLifecycle;

public class ApplicationContext {

    public static BillingClientLifecycle billingClientLifecycle;

    private static Context context;


    public static void initBillingClientLifecycle(Application application) {
        // 启动全局协程作用域
        BaseScope.INSTANCE.initCoroutineScope();
        billingClientLifecycle = BillingClientLifecycle.Companion.getInstance(application);
    }

    private ApplicationContext() {
    }

    /**
     * 获取应用程序的Context
     */
    public static Context getContext() {
        // Returns null until setContext has been called.
        return context;
    }

    public static void setContext(Context context) {
        ApplicationContext.context = context;
    }
}
