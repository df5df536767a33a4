/*
 * Exposes global app facts as static state: init stores the application Context in
 * ApplicationContext, and the nested Package and Screen classes read that Context in their static
 * initializers the first time each is touched. So init must run before any Package or Screen
 * member is used, or those initializers hit a null Context. Package caches the package name,
 * version and debuggable flag once. Screen caches the display pixel size, which refreshScreenSize
 * can update, and a screen-type code that callers set and the is-methods test.
 */
package com.obvovan.base.global;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;

/**
 * 应用程序全局静态类
 */
public class Globals {
    private Application mApplication = null;
    public static int unReceiveGoldNumber = 0;

    /**
     * Stores the application-level Context, not the Application itself, so every static holder
     * shares one long-lived Context.
     */
    public void init(Application application) {
        ApplicationContext.setContext(application.getApplicationContext());
    }

    /**
     * env全局相关
     */
    public static final class Env {



    }

    /**
     * 包相关的全局信息
     */
    public static final class Package {
        private static final String sPackageName;
        private static final int sVersionCode;
        private static final String sVersionName;
        /**
         * Stays false when the package lookup throws.
         */
        private static boolean isDebuggable = false;

        static {
            PackageInfo packageInfo = null;
            // A Throwable from the lookup is caught, so packageInfo stays null and the version
            // fields below fall back to 0 and null.
            try {
                packageInfo = ApplicationContext.getContext().getPackageManager().getPackageInfo(
                        ApplicationContext.getContext().getPackageName(), 0);
                // Tests the FLAG_DEBUGGABLE bit of the application flags; a nonzero AND result
                // means the package was built debuggable.
                isDebuggable = 0 != (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE);
            } catch (Throwable e) {
                // 获取失败时使用默认值
            }

            // Read outside the try, so the name comes straight from the Context even when the
            // PackageInfo lookup failed.
            sPackageName = ApplicationContext.getContext().getPackageName();
            sVersionCode = packageInfo != null ? packageInfo.versionCode : 0;
            sVersionName = packageInfo != null ? packageInfo.versionName : null;
        }

        public static String getPackageName() {
            return sPackageName;
        }

        public static int getVersionCode() {
            return sVersionCode;
        }

        public static String getVersionName() {
            return sVersionName;
        }

        public static boolean isDebuggable() {
            return isDebuggable;
        }
    }

    /**
     * 屏幕相关的全局信息
     */
    public static final class Screen {

        private static int sScreenWidth;
        private static int sScreenHeight;

        /**
         * Starts at 0, SCREENTYPE_PHONE, until setScreenType or setScreenTypeByStr assigns it;
         * nothing here derives it from the display.
         */
        private static int sScreenType;

        /**
         * 手机竖屏
         */
        public static final int SCREENTYPE_PHONE_PORT = 4;
        /**
         * 手机横屏
         */
        public static final int SCREENTYPE_PHONE_LAND = 3;
        /**
         * 平板竖屏
         */
        public static final int SCREENTYPE_PAD_PORT = 2;
        /**
         * 平板横屏
         */
        public static final int SCREENTYPE_PAD_LAND = 1;

        /**
         *未知,证明是手机
         */
        public static final int SCREENTYPE_PHONE = 0;

        /**
         * These are the only strings setScreenTypeByStr accepts; the pad types use the word tablet
         * in the string.
         */
        public static final String STR_SCREENTYPE_PHONE_PORT = "phone_port";
        public static final String STR_SCREENTYPE_PHONE_LAND = "phone_land";
        public static final String STR_SCREENTYPE_PAD_PORT = "tablet_port";
        public static final String STR_SCREENTYPE_PAD_LAND = "tablet_land";


        static {
            // Captures the pixel size once at class load; later rotations or size changes only
            // show up after refreshScreenSize.
            DisplayMetrics display = ApplicationContext.getContext().getResources().getDisplayMetrics();
            sScreenWidth = display.widthPixels;
            sScreenHeight = display.heightPixels;
        }

        /**
         * 获取DP的转换比例
         *
         * @return 转换比例
         */
        public static float getDP() {
            // Reads density fresh on each call instead of caching it; for example, 2.0 means 1 dp
            // equals 2 pixels.
            return ApplicationContext.getContext().getResources().getDisplayMetrics().density;
        }

        /**
         * 刷新屏幕尺寸
         */
        public static void refreshScreenSize(Context context) {
            DisplayMetrics display = context.getResources().getDisplayMetrics();
            sScreenWidth = display.widthPixels;
            sScreenHeight = display.heightPixels;
        }
        /**
         * Unmatched or null strings leave the current type unchanged, because equals is called on
         * the constants and not on the argument.
         */
        public static void setScreenTypeByStr(String screenType){
            if (STR_SCREENTYPE_PAD_LAND.equals(screenType)){
                setScreenType(SCREENTYPE_PAD_LAND);
            }else if (STR_SCREENTYPE_PAD_PORT.equals(screenType)){
                setScreenType(SCREENTYPE_PAD_PORT);
            }else if (STR_SCREENTYPE_PHONE_LAND.equals(screenType)){
                setScreenType(SCREENTYPE_PHONE_LAND);
            }else if (STR_SCREENTYPE_PHONE_PORT.equals(screenType)){
                setScreenType(SCREENTYPE_PHONE_PORT);
            }
        }
        public static int getScreenHeight() {
            return sScreenHeight;
        }

        public static int getScreenType() {
            return sScreenType;
        }

        public static void setScreenType(int screenType) {
            sScreenType = screenType;
        }
        /**
         * Any code outside the four known types, including the default 0, falls through to PHONE.
         */
        public static String getScreenTypeName() {
            switch (sScreenType) {
                case SCREENTYPE_PAD_LAND:
                    return "PAD_LAND";
                case SCREENTYPE_PAD_PORT:
                    return "PAD_PORT";
                case SCREENTYPE_PHONE_LAND:
                    return "PHONE_LAND";
                case SCREENTYPE_PHONE_PORT:
                    return "PHONE_PORT";
                default:
                    break;
            }
            return "PHONE";
        }
        public static int getScreenWidth() {
            return sScreenWidth;
        }

        public static boolean isLand() {
            return sScreenType == Globals.Screen.SCREENTYPE_PHONE_LAND || sScreenType == Globals.Screen.SCREENTYPE_PAD_LAND;
        }

        public static boolean isPad() {
            return sScreenType == Globals.Screen.SCREENTYPE_PAD_PORT || sScreenType == Globals.Screen.SCREENTYPE_PAD_LAND;
        }
        public static boolean isPadPort() {
            return sScreenType == Globals.Screen.SCREENTYPE_PAD_PORT;
        }

        public static boolean isPadLand() {
            return sScreenType == Globals.Screen.SCREENTYPE_PAD_LAND;
        }

        public static boolean isPhoneLand() {
            return sScreenType == Globals.Screen.SCREENTYPE_PHONE_LAND;
        }

        public static boolean isPhonePort() {
            return sScreenType == Globals.Screen.SCREENTYPE_PHONE_PORT;
        }
        public static boolean isPhone(){
            // Unlike isPhonePort and isPhoneLand, this is true for any code that is not a pad
            // type, including the default 0.
            return sScreenType != Globals.Screen.SCREENTYPE_PAD_PORT&&sScreenType!= Globals.Screen.SCREENTYPE_PAD_LAND;
        }
        public static boolean isPort() {
            // Both isLand and isPort are false for the default 0, so neither orientation is
            // assumed until a type is set.
            return  sScreenType == Globals.Screen.SCREENTYPE_PHONE_PORT || sScreenType == Globals.Screen.SCREENTYPE_PAD_PORT;
        }
    }
}
