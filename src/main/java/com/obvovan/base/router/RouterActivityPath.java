/*
 * Groups router path strings for activities into nested classes, one per feature. Each path joins
 * a private group prefix with a page segment; for example, "/user" plus "/follow" gives
 * "/user/follow". VideoPlayer also holds the keys used to pass video data between screens.
 */
package com.obvovan.base.router;

/**
 * 路由 Activity 的路由
 */

public class RouterActivityPath {
    public static class Main{
        private static final String MAIN = "/main";
        /**
         * Resolves to "/main/MainActivity".
         */
        public static final String PAGER_MAIN_ACTIVITY = MAIN + "/MainActivity";

    }
    public static class User {
        private static final String USER = "/user";
        /**
         * 用户关注
         */
        public static final String PAGER_FOLLOW = USER + "/follow";
        /**
         * 观看历史记录
         */
        public static final String PAGER_HISTORY = USER + "/history";
        /**
         * 用户vip开通
         */
        public static final String PAGER_VIP = USER + "/vipOpen";

        /**
         * 用户充值中心
         */
        public static final String PAGER_RECHARGE = USER + "/recharge";

        /**
         * 用户充值记录
         */
        public static final String PAGER_RECHARGE_DETAIL = USER + "/rechargeDetail";


        /**
         * about us
         */
        public static final String PAGER_ABOUT = USER + "/about";

        /**
         * my feedback
         */
        public static final String PAGER_MY_FEEDBACK = USER + "/myFeedback";

        /**
         * Resolves to "/user/commentWebView", which places it under the user group.
         */
        public static final String PAGER_WEBVIEW = USER + "/commentWebView";
    }
    public static class Search {
        private static final String MAIN = "/search";
        public static final String PAGER_SEARCH_MAIN_ACTIVITY = MAIN + "/SearchMainActivity";
        /**
         * Same page name as Main.PAGER_MAIN_ACTIVITY, but the prefix makes it
         * "/search/MainActivity".
         */
        public static final String PAGER_MAIN_ACTIVITY = MAIN + "/MainActivity";

    }
    public static class VideoPlayer{
        /**
         * These keys name values passed to the player page; they are not router paths.
         */
        public static final String PARAMS_MID = "player_video_mid";
        public static final String PARAMS_VID = "player_video_id";
        public static final String PARAMS_IMG = "player_video_img";
        public static final String VIDEO_FROME_DEEP = "video_frome_deep";
        public static final String IS_LONG_VIDEO = "is_long_video";
        public static final String IS_LONG_PLAY_VIDEO = "is_long_play_video";

        /**
         * Holds the same string as PARAMS_MID, so both keys read and write the same extra.
         */
        public static final String PARAMS_PLAY_MID = "player_video_mid";
        private static final String MAIN = "/detail";
        /**
         * Resolves to "/detail/video_play_activity"; the fragment paths reuse the "/detail" group.
         */
        public static final String PAGER_MAIN_VIDEO =  MAIN + "/video_play_activity";
    }

    public static class VideoInfo {
        private final static String VIDEOINFO = "/videoInfo";
        /**
         * Resolves to "/videoInfo/videoInfoActivity".
         */
        public final static String PAGER_VIDEOINFO = VIDEOINFO + "/videoInfoActivity";
    }

    public static class WelfareInfo {
        private static final String WELFARE = "/welfareInfo";
        public static final String PAGER_WELFARE = WELFARE + "/welfareInfoActivity";
        /**
         * Shares the "/welfareInfo" group with PAGER_WELFARE and resolves to
         * "/welfareInfo/lotterDrawActivity".
         */
        public static final String PAGER_WELFARE_LOTTERYDRAW = WELFARE + "/lotterDrawActivity";
    }
}
