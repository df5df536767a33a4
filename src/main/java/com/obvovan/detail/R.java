package com.obvovan.detail;

public final class R {

    public static final class anim {
        public static final int slide_right_in = 2130772025;
        public static final int slide_right_out = 2130772026;

        private anim() {
        }
    }

    public static final class dimen {
        public static final int dp_12 = 2131165457;
        public static final int dp_16 = 2131165501;
        public static final int dp_24 = 2131165590;
        public static final int dp_260 = 2131165613;
        public static final int dp_32 = 2131165679;
        public static final int dp_4 = 2131165730;
        public static final int dp_40 = 2131165731;
        public static final int dp_44 = 2131165739;
        public static final int dp_50 = 2131165747;
        public static final int dp_6 = 2131165770;
        public static final int dp_8 = 2131165795;
        public static final int dp_80 = 2131165796;
        public static final int sp_10 = 2131166480;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int animation_list = 2131230906;
        public static final int bg_charge_border_radius22 = 2131230992;
        public static final int bg_free_tag = 2131230993;
        public static final int bg_free_vip_tag = 2131230994;
        public static final int bg_horizontal_ro = 2131230997;
        public static final int bg_native_video_seek_progress = 2131231000;
        public static final int bg_pay_one_background = 2131231002;
        public static final int bg_rewardedption = 2131231011;
        public static final int bg_subscription = 2131231013;
        public static final int bg_toast_background = 2131231014;
        public static final int bg_top_radius16_black = 2131231016;
        public static final int bg_video_controller = 2131231018;
        public static final int bg_video_paytop_radius16_white = 2131231019;
        public static final int bg_video_speed = 2131231020;
        public static final int bg_video_top_controller = 2131231021;
        public static final int border_horizontal_radius_4_gray = 2131231030;
        public static final int border_horizontal_radius_4_pink = 2131231031;
        public static final int border_radius_4_gray = 2131231032;
        public static final int border_radius_4_pink = 2131231033;
        public static final int btn_pay_round8 = 2131231040;
        public static final int btn_pay_vip_round8 = 2131231042;
        public static final int check_box_selector = 2131231104;
        public static final int icon_follow_n = 2131231461;
        public static final int icon_follow_y = 2131231462;
        public static final int icon_native_video_seek_thumb = 2131231480;
        public static final int icon_pause_status = 2131231484;
        public static final int icon_pay_arrow = 2131231485;
        public static final int icon_play_status = 2131231487;
        public static final int icon_pop_close = 2131231488;
        public static final int icon_popups_more = 2131231493;
        public static final int icon_popups_more_true = 2131231494;
        public static final int icon_recommend_graybar = 2131231496;
        public static final int icon_rewarded_ad = 2131231497;
        public static final int icon_video_horizontalscreen = 2131231510;
        public static final int icon_video_horizontalscreen_shrink = 2131231511;
        public static final int icon_video_locked = 2131231512;
        public static final int icon_vip_true = 2131231516;
        public static final int speed_frame1 = 2131231853;
        public static final int speed_frame2 = 2131231854;
        public static final int speed_frame3 = 2131231855;
        public static final int speed_frame4 = 2131231856;
        public static final int switch_thumb = 2131231857;
        public static final int switch_thumb_blue = 2131231859;
        public static final int switch_thumb_gray = 2131231860;
        public static final int switch_track = 2131231861;
        public static final int switch_track_blue = 2131231863;
        public static final int switch_track_gray = 2131231864;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int activity_video_play = 2131558440;
        public static final int fragment_video_play = 2131558512;
        public static final int item_video_collection_view = 2131558527;
        public static final int layout_full_screen_video = 2131558530;
        public static final int layout_toast = 2131558532;
        public static final int pay_bottom_horizontal_view = 2131558719;
        public static final int pay_bottom_view = 2131558720;
        public static final int video_list_bottom_sheet = 2131558738;
        public static final int video_play_control = 2131558739;
        public static final int video_play_detail_view = 2131558740;

        private layout() {
        }
    }

    public static final class id {
        public static final int appInclude = 2131361949;
        public static final int arrow = 2131361974;
        public static final int bottomBg = 2131362008;
        public static final int checkBox = 2131362070;
        public static final int checkBoxLayout = 2131362071;
        public static final int checkBoxText = 2131362072;
        public static final int clParent = 2131362082;
        public static final int close = 2131362090;
        public static final int closeV = 2131362091;
        public static final int controller_bottom = 2131362121;
        public static final int current = 2131362128;
        public static final int follow = 2131362275;
        public static final int frameVideo = 2131362279;
        public static final int fullscreen = 2131362282;
        public static final int iconFollow = 2131362326;
        public static final int ivCover = 2131362369;
        public static final int ivSpeed = 2131362384;
        public static final int layout_bottom = 2131362401;
        public static final int layout_top = 2131362404;
        public static final int llPrice = 2131362424;
        public static final int loading = 2131362432;
        public static final int mediaInfoCL = 2131362684;
        public static final int mediaTitle = 2131362685;
        public static final int myThumb = 2131362794;
        public static final int parent = 2131362843;
        public static final int payOne = 2131362850;
        public static final int payOneArrow = 2131362851;
        public static final int payOneText = 2131362852;
        public static final int price = 2131362861;
        public static final int progress = 2131362863;
        public static final int recyclerView = 2131362871;
        public static final int refreshLayout = 2131362872;
        public static final int rewardedption = 2131362882;
        public static final int rlSpeed = 2131362894;
        public static final int selections = 2131362967;
        public static final int sort = 2131362987;
        public static final int space = 2131362989;
        public static final int start = 2131363011;
        public static final int subscription = 2131363027;
        public static final int surface_container = 2131363030;
        public static final int title = 2131363079;
        public static final int topBg = 2131363089;
        public static final int total = 2131363091;
        public static final int tvFree = 2131363114;
        public static final int tv_buy_flag = 2131363142;
        public static final int tv_toast_message = 2131363146;
        public static final int videoInfoContainer = 2131363156;
        public static final int videoLocked = 2131363157;
        public static final int videoPlayContainer = 2131363158;
        public static final int videoTitle = 2131363159;

        private id() {
        }
    }
}
