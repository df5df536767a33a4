package com.obvovan.profile;

public final class R {
  public static final class dimen {
    private dimen() {}

    public static final int dp_18 = 2131165523;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_goldcoin = 2131230995;

    public static final int bg_recharge_choose = 2131231007;

    public static final int bg_recharge_false = 2131231008;

    public static final int bg_recharge_hot_round22 = 2131231009;

    public static final int bg_recharge_ture = 2131231010;

    public static final int bg_vip = 2131231022;

    public static final int bg_vip_choose = 2131231023;

    public static final int bg_vipopen_ture = 2131231024;

    public static final int icon_about_logo = 2131231452;

    public static final int icon_belowmenu_settings = 2131231454;

    public static final int icon_empty_history = 2131231455;

    public static final int icon_empty_sf_history = 2131231456;

    public static final int icon_feedback_arrow = 2131231457;

    public static final int icon_feedback_email = 2131231458;

    public static final int icon_file_undelete = 2131231459;

    public static final int icon_follow_close = 2131231460;

    public static final int icon_google_pay = 2131231464;

    public static final int icon_history_delete = 2131231465;

    public static final int icon_menu_about = 2131231467;

    public static final int icon_menu_auto_buy_next = 2131231468;

    public static final int icon_menu_clean_cache = 2131231469;

    public static final int icon_menu_feedback = 2131231470;

    public static final int icon_menu_history_empty = 2131231472;

    public static final int icon_menu_share = 2131231476;

    public static final int icon_menu_track = 2131231477;

    public static final int icon_my_menu_history = 2131231479;

    public static final int icon_popups_vip_more_true = 2131231495;

    public static final int icon_switch_thumb_unchecked = 2131231502;

    public static final int icon_switch_track_checked = 2131231503;

    public static final int icon_switch_track_unchecked = 2131231504;

    public static final int icon_title_follow_back = 2131231505;

    public static final int icon_vip_bg = 2131231515;

    public static final int switch_thumb_bg = 2131231858;

    public static final int switch_track_bg = 2131231862;
  }

  public static final class id {
    private id() {}

    public static final int arrow = 2131361974;

    public static final int avatar = 2131361983;

    public static final int clDelete = 2131362079;

    public static final int clHead = 2131362080;

    public static final int clHeadAnim = 2131362081;

    public static final int clParent = 2131362082;

    public static final int commten = 2131362109;

    public static final int content = 2131362117;

    public static final int des = 2131362145;

    public static final int empty_iv = 2131362187;

    public static final int empty_tv = 2131362188;

    public static final int empty_view = 2131362189;

    public static final int error = 2131362197;

    public static final int firstDriver = 2131362256;

    public static final int goldCoinView = 2131362287;

    public static final int history_container = 2131362301;

    public static final int history_item_image = 2131362302;

    public static final int history_item_text = 2131362303;

    public static final int history_label_update = 2131362304;

    public static final int history_label_watched = 2131362305;

    public static final int history_list = 2131362306;

    public static final int icFeedback = 2131362322;

    public static final int icShare = 2131362323;

    public static final int icVip = 2131362324;

    public static final int icon = 2131362325;

    public static final int imageView = 2131362334;

    public static final int include = 2131362341;

    public static final int include2 = 2131362342;

    public static final int include3 = 2131362343;

    public static final int include4 = 2131362344;

    public static final int includeTitle = 2131362345;

    public static final int include_net_error = 2131362346;

    public static final int itemActionContainer = 2131362359;

    public static final int ivAllChoose = 2131362364;

    public static final int ivBack = 2131362365;

    public static final int ivChoose = 2131362368;

    public static final int ivDelete = 2131362370;

    public static final int ivFlag1 = 2131362371;

    public static final int ivPayIcon = 2131362380;

    public static final int layoutEmpty = 2131362400;

    public static final int leftTx = 2131362407;

    public static final int llEdit = 2131362421;

    public static final int llParentView = 2131362423;

    public static final int llTitle = 2131362426;

    public static final int logo = 2131362437;

    public static final int lyPrice = 2131362439;

    public static final int name = 2131362795;

    public static final int nestedScrollView = 2131362809;

    public static final int relativeLayout = 2131362873;

    public static final int rightTx = 2131362885;

    public static final int rlEmail = 2131362889;

    public static final int rvMoneyDetail = 2131362908;

    public static final int rvPayType = 2131362909;

    public static final int rvRecharge = 2131362910;

    public static final int switchBtn = 2131363032;

    public static final int textView = 2131363060;

    public static final int textView2 = 2131363061;

    public static final int textView3 = 2131363062;

    public static final int tvAgreement = 2131363103;

    public static final int tvClearAll = 2131363104;

    public static final int tvDate = 2131363105;

    public static final int tvDes = 2131363107;

    public static final int tvEdit = 2131363109;

    public static final int tvEmail = 2131363110;

    public static final int tvHot = 2131363115;

    public static final int tvMoney = 2131363119;

    public static final int tvOriPrice = 2131363124;

    public static final int tvPay = 2131363125;

    public static final int tvPayType = 2131363126;

    public static final int tvPrice = 2131363127;

    public static final int tvPrivacy = 2131363128;

    public static final int tvTitle = 2131363132;

    public static final int tvVersionName = 2131363136;

    public static final int tvVideoRemove = 2131363138;

    public static final int tv_Vip = 2131363140;

    public static final int tv_assists1 = 2131363141;

    public static final int userName = 2131363153;

    public static final int view = 2131363161;

    public static final int vipView = 2131363169;

    public static final int webView = 2131363175;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about = 2131558428;

    public static final int activity_commenth5 = 2131558430;

    public static final int activity_feedback = 2131558432;

    public static final int activity_moneydetail = 2131558434;

    public static final int activity_play_follow = 2131558435;

    public static final int activity_recharge = 2131558436;

    public static final int activity_show_history = 2131558438;

    public static final int activity_vipopen = 2131558442;

    public static final int empty_view = 2131558494;

    public static final int fragment_profile = 2131558507;

    public static final int fragment_showfollow = 2131558510;

    public static final int fragment_storyhistory = 2131558511;

    public static final int item_moneydetail = 2131558521;

    public static final int item_paytype = 2131558522;

    public static final int item_prile_action_view = 2131558523;

    public static final int item_profile_key_view = 2131558524;

    public static final int item_recharge = 2131558525;

    public static final int item_vip = 2131558529;

    public static final int list_history_item = 2131558534;

    public static final int old_item_recharge = 2131558717;

    public static final int old_item_vip = 2131558718;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int icon_launcher = 2131755008;

    public static final int icon_launcher_round = 2131755009;
  }
}
