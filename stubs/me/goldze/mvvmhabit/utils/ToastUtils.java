// Stands in for MVVMHabit's ToastUtils (com.github.goldze:MVVMHabit, not served): short toasts on
// the main thread from any thread.
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import me.goldze.mvvmhabit.base.BaseApplication;

public final class ToastUtils {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(final String text) {
        sHandler.post(() -> Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show());
    }

    public static void showShort(@StringRes int resId) {
        showShort(BaseApplication.getInstance().getString(resId));
    }
}
