/*
 * Groups router path strings for fragments, built like the activity paths from a private group
 * prefix plus a page segment. The "/user", "/search" and "/detail" groups share prefixes with
 * activity paths, so only the page segment tells them apart, for example "/detail/video_play_page"
 * here versus "/detail/video_play_activity".
 */
package com.obvovan.base.router;

/**
 * 路由 Fragment 的路由
 */

public class RouterFragmentPath {
    public static class Base{
        private static final String ERROR = "/base";
        /**
         * Resolves to "/base/error", even though the prefix constant is named ERROR.
         */
        public static final String PAGER_ERROR = ERROR + "/error";
    }
    public static class Home {
        private static final String HOME = "/home";
        public static final String PAGER_MAIN = HOME + "/main";

    }
    public static class Search {
        private static final String Search = "/search";
        /**
         * 搜索
         */
        public static final String PAGER_SEARCH_MAIN = Search + "/main";
        public static final String PAGER_SEARCH_INPUT = Search + "/input";

    }
    public static class User{
        private static final String USER = "/user";
        /**
         * 用户中心
         */
        public static final String PAGER_ME = USER + "/me";
    }
    public static class VideoPlayer{
        private static final String MAIN = "/detail";
        public static final String PAGER_MAIN_VIDEO = MAIN + "/video_play_page";

    }
}
