package com.obvovan.search;

public final class R {

    public static final class color {
        public static final int color_A2B7E0;
        public static final int color_FF66F7;
        public static final int color_FFC300;
        public static final int color_fb762d;
        public static final int gray_494c4f = 2131099959;

        static {
            color_A2B7E0 = 2131099849;
            color_FF66F7 = 2131099857;
            color_FFC300 = 2131099859;
            color_fb762d = 2131099861;
        }

        private color() {
        }
    }

    public static final class dimen {
        public static final int search_home_margin = 2131166478;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_search_hot_top = 2131231012;
        public static final int ic_hot_first;
        public static final int ic_hot_other;
        public static final int ic_hot_sec;
        public static final int ic_hot_thired;
        public static final int icon_search_bar_edit_hint = 2131231498;
        public static final int icon_search_clearall = 2131231500;
        public static final int icon_search_delete = 2131231501;
        public static final int search_bar_edit_bg = 2131231848;
        public static final int search_cursor = 2131231851;

        static {
            ic_hot_first = 2131231286;
            ic_hot_other = 2131231287;
            ic_hot_sec = 2131231288;
            ic_hot_thired = 2131231289;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int appBarLayout;
        public static final int categoryRecyclerView;
        public static final int categoryTitleView;
        public static final int classRecyclerView;
        public static final int collapseToolbar;
        public static final int container;
        public static final int flTab;
        public static final int home_error_container;
        public static final int ivBack;
        public static final int ivHotFlag;
        public static final int ivIndex;
        public static final int label_des;
        public static final int label_update;
        public static final int layout_category;
        public static final int layout_tag_root;
        public static final int linearLayout;
        public static final int ly_include;
        public static final int mostTagView;
        public static final int relativeLayout;
        public static final int rlSearchHistory;
        public static final int rvEveyOneSearch;
        public static final int rvHotSearch;
        public static final int rvSearchHistory;
        public static final int searchBar;
        public static final int searchCatePinBar;
        public static final int search_badge;
        public static final int search_bar_main;
        public static final int search_button;
        public static final int search_cancel;
        public static final int search_close_btn;
        public static final int search_defult;
        public static final int search_edit_frame;
        public static final int search_go_btn;
        public static final int search_item_image;
        public static final int search_item_text;
        public static final int search_list;
        public static final int search_mag_icon;
        public static final int search_not_result;
        public static final int search_plate;
        public static final int search_src_text;
        public static final int search_voice_btn;
        public static final int submit_area;
        public static final int tvDeleteSearch;
        public static final int tvIndex;
        public static final int tvSearch;
        public static final int tvSearchHistory;
        public static final int tv_tag;
        public static final int yearRecyclerView;
        public static final int search_griditem_container = 2131362939;
        public static final int ly_top = 2131362441;
        public static final int search = 2131362926;
        public static final int search_bar = 2131362930;
        public static final int nsvSearchDef = 2131362824;

        static {
            appBarLayout = 2131361948;
            categoryRecyclerView = 2131362060;
            categoryTitleView = 2131362061;
            classRecyclerView = 2131362084;
            collapseToolbar = 2131362094;
            container = 2131362114;
            flTab = 2131362270;
            home_error_container = 2131362316;
            ivBack = 2131362365;
            ivHotFlag = 2131362375;
            ivIndex = 2131362376;
            label_des = 2131362394;
            label_update = 2131362395;
            layout_category = 2131362402;
            layout_tag_root = 2131362403;
            linearLayout = 2131362414;
            ly_include = 2131362440;
            mostTagView = 2131362702;
            relativeLayout = 2131362873;
            rlSearchHistory = 2131362893;
            rvEveyOneSearch = 2131362905;
            rvHotSearch = 2131362907;
            rvSearchHistory = 2131362911;
            searchBar = 2131362927;
            searchCatePinBar = 2131362928;
            search_badge = 2131362929;
            search_bar_main = 2131362931;
            search_button = 2131362933;
            search_cancel = 2131362934;
            search_close_btn = 2131362935;
            search_defult = 2131362936;
            search_edit_frame = 2131362937;
            search_go_btn = 2131362938;
            search_item_image = 2131362940;
            search_item_text = 2131362941;
            search_list = 2131362942;
            search_mag_icon = 2131362943;
            search_not_result = 2131362944;
            search_plate = 2131362945;
            search_src_text = 2131362946;
            search_voice_btn = 2131362960;
            submit_area = 2131363026;
            tvDeleteSearch = 2131363106;
            tvIndex = 2131363116;
            tvSearch = 2131363130;
            tvSearchHistory = 2131363131;
            tv_tag = 2131363145;
            yearRecyclerView = 2131363189;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_search;
        public static final int fragment_search_input;
        public static final int fragment_search_tab;
        public static final int item_searchhistory;
        public static final int layout_search_error_result;
        public static final int list_search_item;
        public static final int search_view_bar;
        public static final int search_view_bar_input;
        public static final int search_view_bar_input_custom;
        public static final int view_hot_search_productlist_list;
        public static final int view_search_category_item;
        public static final int view_search_defult;
        public static final int view_search_not_result;
        public static final int view_search_productlist_list;

        static {
            activity_search = 2131558437;
            fragment_search_input = 2131558508;
            fragment_search_tab = 2131558509;
            item_searchhistory = 2131558526;
            layout_search_error_result = 2131558531;
            list_search_item = 2131558535;
            search_view_bar = 2131558723;
            search_view_bar_input = 2131558724;
            search_view_bar_input_custom = 2131558725;
            view_hot_search_productlist_list = 2131558743;
            view_search_category_item = 2131558744;
            view_search_defult = 2131558745;
            view_search_not_result = 2131558746;
            view_search_productlist_list = 2131558747;
        }

        private layout() {
        }
    }

    public static final class style {
        public static final int AutoCompleteTextView = 2132017197;
        public static final int SearchTheme = 2132017585;
        public static final int SearchViewStyle = 2132017586;

        private style() {
        }
    }
}
