package com.galririo.hszgz;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131099689;
        public static final int color_666666 = 2131099712;
        public static final int color_E5270F = 2131099713;
        public static final int color_E5E5E5 = 2131099714;
        public static final int color_F8F8F8 = 2131099715;
        public static final int color_FAFAFA = 2131099716;
        public static final int color_FFE7E7 = 2131099717;
        public static final int f33333 = 2131099784;
        public static final int f39a66f = 2131099785;
        public static final int f82EAB6 = 2131099786;
        public static final int purple_200 = 2131100333;
        public static final int purple_500 = 2131100334;
        public static final int purple_700 = 2131100335;
        public static final int teal_200 = 2131100360;
        public static final int teal_700 = 2131100361;
        public static final int tm = 2131100366;
        public static final int white = 2131100385;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;

        private dimen() {}
    }

    public static final class drawable {
        public static final int background_lv_stroke = 2131230845;
        public static final int baseline_keyboard_arrow_left_24 = 2131230849;
        public static final int baseline_keyboard_arrow_right_24 = 2131230850;
        public static final int bg_dialog_shadow = 2131230854;
        public static final int bg_with_shadow = 2131230867;
        public static final int checkbox_correct = 2131230878;
        public static final int checkbox_custom = 2131230879;
        public static final int custom_progressbar = 2131230880;
        public static final int dialog_shadow = 2131230889;
        public static final int gradient_bg = 2131230892;
        public static final int ic_dashboard_black_24dp = 2131230898;
        public static final int ic_home_black_24dp = 2131230899;
        public static final int ic_launcher_background = 2131230901;
        public static final int ic_notifications_black_24dp = 2131230909;
        public static final int ic_star = 2131230911;
        public static final int rounded_corner_bg = 2131231053;
        public static final int selector_btm_nav_icon = 2131231054;
        public static final int selector_btm_nav_main_tab1 = 2131231055;
        public static final int selector_btm_nav_main_tab2 = 2131231056;
        public static final int selector_btm_nav_main_tab3 = 2131231057;
        public static final int selector_btm_nav_main_tab4 = 2131231058;
        public static final int selector_btm_nav_tv = 2131231059;
        public static final int shape_100dp = 2131231060;
        public static final int shape_100dp_e5270f = 2131231061;
        public static final int shape_100dp_e5e5e5e = 2131231062;
        public static final int shape_100dp_sssss = 2131231063;
        public static final int shape_round_10_color_white = 2131231064;
        public static final int shape_round_1_color_white = 2131231065;
        public static final int shape_round_20_color_white = 2131231066;
        public static final int shape_round_5_color_white = 2131231067;
        public static final int shape_round_correct = 2131231068;
        public static final int shape_round_default = 2131231069;
        public static final int shape_round_error = 2131231070;

        private drawable() {}
    }

    public static final class id {
        public static final int about_us = 2131296301;
        public static final int about_us2 = 2131296302;
        public static final int aftv = 2131296365;
        public static final int app_bar = 2131296377;
        public static final int banner = 2131296391;
        public static final int bannerBox = 2131296392;
        public static final int banner_ry = 2131296395;
        public static final int bottom_linear_compat = 2131296414;
        public static final int btm_linear_compat = 2131296427;
        public static final int btn = 2131296428;
        public static final int btnSubmit = 2131296430;
        public static final int btn_main_left = 2131296437;
        public static final int btn_sign_in = 2131296438;
        public static final int cardView = 2131296458;
        public static final int checkbox_meat = 2131296471;
        public static final int collect = 2131296485;
        public static final int constraintLayout = 2131296491;
        public static final int constraintLayout2 = 2131296492;
        public static final int constraintLayout23 = 2131296493;
        public static final int constraintLayout3 = 2131296494;
        public static final int constraintLayout4 = 2131296495;
        public static final int constraintLayout5 = 2131296496;
        public static final int constraintLayout6 = 2131296497;
        public static final int container = 2131296499;
        public static final int daily_practice = 2131296517;
        public static final int daojs = 2131296518;
        public static final int dateWheelLayout = 2131296521;
        public static final int edit_jianyi = 2131296569;
        public static final int edit_lianxi = 2131296570;
        public static final int etCall = 2131296584;
        public static final int etMessage = 2131296585;
        public static final int frameLayout2 = 2131296615;
        public static final int guideline2 = 2131296644;
        public static final int guideline3 = 2131296645;
        public static final int guideline4 = 2131296646;
        public static final int guideline5 = 2131296647;
        public static final int guideline6 = 2131296648;
        public static final int guideline7 = 2131296649;
        public static final int guideline8 = 2131296650;
        public static final int guideline9 = 2131296651;
        public static final int imageView = 2131296674;
        public static final int imageView10 = 2131296675;
        public static final int imageView2 = 2131296676;
        public static final int imageView3 = 2131296677;
        public static final int imageView4 = 2131296678;
        public static final int imageView5 = 2131296679;
        public static final int imageView6 = 2131296680;
        public static final int imageView7 = 2131296681;
        public static final int imageView8 = 2131296682;
        public static final int imageView9 = 2131296683;
        public static final int img_back = 2131296687;
        public static final int img_collect = 2131296688;
        public static final int img_home = 2131296689;
        public static final int img_meat = 2131296690;
        public static final int img_portrait = 2131296691;
        public static final int iv_left_back = 2131296713;
        public static final int jz_video = 2131296724;
        public static final int learning_french_recycler = 2131296732;
        public static final int leftTextView = 2131296734;
        public static final int linearLayout = 2131296743;
        public static final int linearLayout2 = 2131296744;
        public static final int linearLayout4 = 2131296745;
        public static final int linearLayout5 = 2131296746;
        public static final int linearLayout6 = 2131296747;
        public static final int linear_privacy = 2131296748;
        public static final int linear_user_xieyi = 2131296749;
        public static final int llCall = 2131296753;
        public static final int llCallWx = 2131296754;
        public static final int mobile_navigation = 2131296823;
        public static final int nav_host_fragment_activity_main2 = 2131296864;
        public static final int nav_view = 2131296866;
        public static final int navigation_home = 2131296874;
        public static final int navigation_kc = 2131296875;
        public static final int navigation_ly = 2131296876;
        public static final int navigation_wd = 2131296877;
        public static final int next = 2131296881;
        public static final int opinion_report = 2131296900;
        public static final int personal_ad = 2131296924;
        public static final int privacy_policy = 2131296935;
        public static final int progressBar = 2131296937;
        public static final int qkhc = 2131296940;
        public static final int recyclerView = 2131296947;
        public static final int relativeLayout = 2131296948;
        public static final int rightTextView = 2131296954;
        public static final int ry = 2131296967;
        public static final int shine_button_3 = 2131297022;
        public static final int statusBar = 2131297067;
        public static final int swipe_refresh_layout = 2131297080;
        public static final int switch_btn = 2131297082;
        public static final int textView = 2131297107;
        public static final int textView10 = 2131297108;
        public static final int textView100 = 2131297109;
        public static final int textView11 = 2131297110;
        public static final int textView12 = 2131297111;
        public static final int textView13 = 2131297112;
        public static final int textView14 = 2131297113;
        public static final int textView15 = 2131297114;
        public static final int textView16 = 2131297115;
        public static final int textView17 = 2131297116;
        public static final int textView18 = 2131297117;
        public static final int textView19 = 2131297118;
        public static final int textView2 = 2131297119;
        public static final int textView20 = 2131297120;
        public static final int textView21 = 2131297121;
        public static final int textView22 = 2131297122;
        public static final int textView23 = 2131297123;
        public static final int textView24 = 2131297124;
        public static final int textView25 = 2131297125;
        public static final int textView26 = 2131297126;
        public static final int textView27 = 2131297127;
        public static final int textView29 = 2131297128;
        public static final int textView3 = 2131297129;
        public static final int textView32 = 2131297130;
        public static final int textView322 = 2131297131;
        public static final int textView34 = 2131297132;
        public static final int textView35 = 2131297133;
        public static final int textView36 = 2131297134;
        public static final int textView4 = 2131297135;
        public static final int textView5 = 2131297136;
        public static final int textView6 = 2131297137;
        public static final int textView7 = 2131297138;
        public static final int textView8 = 2131297139;
        public static final int textView9 = 2131297140;
        public static final int text_stroke = 2131297145;
        public static final int text_user_name = 2131297146;
        public static final int text_video_title = 2131297147;
        public static final int text_write = 2131297148;
        public static final int title = 2131297157;
        public static final int title_bar = 2131297159;
        public static final int toolbar = 2131297166;
        public static final int toolbar_layout = 2131297167;
        public static final int tvMessageLength = 2131297202;
        public static final int tvUserId = 2131297205;
        public static final int tv_analysis = 2131297208;
        public static final int tv_answer = 2131297209;
        public static final int tv_answer2 = 2131297210;
        public static final int tv_biao = 2131297216;
        public static final int tv_calendar_year = 2131297218;
        public static final int tv_cancel = 2131297219;
        public static final int tv_collect = 2131297221;
        public static final int tv_content = 2131297223;
        public static final int tv_count = 2131297224;
        public static final int tv_cx = 2131297226;
        public static final int tv_describe = 2131297227;
        public static final int tv_determine = 2131297228;
        public static final int tv_exam_practice = 2131297232;
        public static final int tv_hc = 2131297235;
        public static final int tv_home_gk = 2131297236;
        public static final int tv_option = 2131297243;
        public static final int tv_practice_test = 2131297247;
        public static final int tv_time = 2131297254;
        public static final int tv_title = 2131297257;
        public static final int tv_title_right = 2131297258;
        public static final int tv_tj = 2131297259;
        public static final int tv_user_agree = 2131297260;
        public static final int tv_user_cancel = 2131297261;
        public static final int tv_view = 2131297262;
        public static final int tv_watch_now = 2131297264;
        public static final int tv_wrong = 2131297265;
        public static final int txt_kefu = 2131297267;
        public static final int txt_kefu_tell = 2131297268;
        public static final int txt_submit = 2131297269;
        public static final int upper = 2131297274;
        public static final int user_content_layout = 2131297276;
        public static final int user_protocol = 2131297277;
        public static final int view = 2131297284;
        public static final int view2 = 2131297285;
        public static final int view3 = 2131297286;
        public static final int view4 = 2131297287;
        public static final int wrong = 2131297339;
        public static final int wxhp = 2131297340;

        private id() {}
    }

    public static final class layout {
        public static final int act_demo = 2131492909;
        public static final int act_splash = 2131492910;
        public static final int act_yhxy_show = 2131492911;
        public static final int activity_about = 2131492912;
        public static final int activity_collect = 2131492914;
        public static final int activity_course_detail = 2131492915;
        public static final int activity_exam_practice = 2131492916;
        public static final int activity_learning_french = 2131492917;
        public static final int activity_main = 2131492918;
        public static final int activity_main2 = 2131492919;
        public static final int activity_opinion = 2131492920;
        public static final int activity_person_ad = 2131492921;
        public static final int activity_practice = 2131492922;
        public static final int activity_pronunciation = 2131492923;
        public static final int activity_sheet = 2131492924;
        public static final int banner_practice = 2131492927;
        public static final int banner_practice_recycler = 2131492928;
        public static final int collect_recycler = 2131492934;
        public static final int detail_item = 2131492953;
        public static final int dialog_delete = 2131492954;
        public static final int dialog_fenlei = 2131492955;
        public static final int dialog_recycler = 2131492963;
        public static final int dialog_time_wheel_layout = 2131492964;
        public static final int dialog_user_layout_1 = 2131492965;
        public static final int fragment2 = 2131492966;
        public static final int fragment3 = 2131492967;
        public static final int fragment_home = 2131492968;
        public static final int fragment_home22 = 2131492969;
        public static final int fragment_my = 2131492970;
        public static final int home_item = 2131492973;
        public static final int home_layout = 2131492974;
        public static final int include_titlebar = 2131492975;
        public static final int layout = 2131492982;
        public static final int layout2 = 2131492983;
        public static final int learning_french_recycler = 2131492984;
        public static final int recycler_exam_practice = 2131493060;
        public static final int recycler_fragment3 = 2131493061;
        public static final int recycler_second_floor = 2131493062;
        public static final int terms_recycler = 2131493067;
        public static final int yhxy_act_detail = 2131493144;

        private layout() {}
    }

    public static final class menu {
        public static final int bottom_nav_menu = 2131623936;

        private menu() {}
    }

    public static final class mipmap {
        public static final int aa_left_white = 2131689472;
        public static final int analysis = 2131689473;
        public static final int analysis2 = 2131689474;
        public static final int ba = 2131689475;
        public static final int back = 2131689476;
        public static final int banner = 2131689477;
        public static final int bookmark = 2131689478;
        public static final int check_correct = 2131689479;
        public static final int coll = 2131689480;
        public static final int coll2 = 2131689481;
        public static final int cuoti = 2131689482;
        public static final int delete = 2131689483;
        public static final int dialog_qd = 2131689485;
        public static final int error = 2131689486;
        public static final int fenlei = 2131689487;
        public static final int gd = 2131689488;
        public static final int gg = 2131689489;
        public static final int home = 2131689490;
        public static final int home2 = 2131689491;
        public static final int home_bg = 2131689492;
        public static final int ic_launcher = 2131689493;
        public static final int icon_black_right = 2131689494;
        public static final int icon_user = 2131689495;
        public static final int kaodian = 2131689496;
        public static final int kc = 2131689497;
        public static final int kc2 = 2131689498;
        public static final int linian = 2131689499;
        public static final int ly = 2131689500;
        public static final int ly2 = 2131689501;
        public static final int mask_mine = 2131689502;
        public static final int meire = 2131689503;
        public static final int mine_icon_1 = 2131689504;
        public static final int mine_icon_2 = 2131689505;
        public static final int mine_icon_3 = 2131689506;
        public static final int mine_icon_4 = 2131689507;
        public static final int mine_icon_5 = 2131689508;
        public static final int mine_icon_6 = 2131689509;
        public static final int moni = 2131689510;
        public static final int qd = 2131689511;
        public static final int right = 2131689512;
        public static final int rq = 2131689513;
        public static final int shang = 2131689514;
        public static final int shoucan = 2131689515;
        public static final int speaker = 2131689516;
        public static final int speaker_orange = 2131689517;
        public static final int time = 2131689518;
        public static final int wd = 2131689519;
        public static final int wd2 = 2131689520;
        public static final int xia = 2131689521;
        public static final int xuanzhe = 2131689522;
        public static final int xue_fa = 2131689523;
        public static final int xue_mei = 2131689524;
        public static final int xue_yin = 2131689525;
        public static final int xx = 2131689526;

        private mipmap() {}
    }

    public static final class navigation {
        public static final int mobile_navigation = 2131755008;

        private navigation() {}
    }

    public static final class string {
        public static final int about_us_cn = 2131951643;
        public static final int analysis = 2131951648;
        public static final int app_name = 2131951650;
        public static final int basic_functions = 2131951679;
        public static final int cache = 2131951690;
        public static final int calendar_year = 2131951691;
        public static final int cancel_00 = 2131951692;
        public static final int clock_in = 2131951699;
        public static final int collect = 2131951704;
        public static final int countdown = 2131951705;
        public static final int course_str_cn = 2131951706;
        public static final int current = 2131951707;
        public static final int daily = 2131951709;
        public static final int daily_practice = 2131951710;
        public static final int determine = 2131951715;
        public static final int done = 2131951717;
        public static final int five_star_praise = 2131951726;
        public static final int go_sign_in_cn = 2131951728;
        public static final int hello_blank_fragment = 2131951729;
        public static final int home_str_cn = 2131951731;
        public static final int isClocked = 2131951737;
        public static final int jxkc = 2131951741;
        public static final int kc = 2131951742;
        public static final int kcjx = 2131951743;
        public static final int large_text = 2131951744;
        public static final int learning_days = 2131951745;
        public static final int ly = 2131951746;
        public static final int next_cn = 2131951846;
        public static final int opinion_report_cn = 2131951851;
        public static final int other_functions = 2131951852;
        public static final int personal_ad_cn = 2131951858;
        public static final int practice = 2131951859;
        public static final int practice_now = 2131951860;
        public static final int practice_test = 2131951861;
        public static final int privacy_cn = 2131951862;
        public static final int quan = 2131951863;
        public static final int reputation_cn = 2131951868;
        public static final int set_countdown = 2131951876;
        public static final int shanchu = 2131951877;
        public static final int sign_in = 2131951880;
        public static final int title_activity_exam_practice = 2131951898;
        public static final int title_activity_main2 = 2131951899;
        public static final int title_home = 2131951900;
        public static final int to_do = 2131951901;
        public static final int todays_study = 2131951902;
        public static final int upper_cn = 2131951953;
        public static final int user_content_2 = 2131951954;
        public static final int user_name_cn = 2131951955;
        public static final int user_protocol = 2131951956;
        public static final int watch_now = 2131951958;
        public static final int wd = 2131951959;
        public static final int wrong_question = 2131951963;
        public static final int wufa = 2131951964;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2132017164;
        public static final int AppTheme_PopupOverlay = 2132017165;
        public static final int CustomProgressBar = 2132017470;
        public static final int PaddingView = 2132017543;
        public static final int TKToolbarStyle = 2132017656;
        public static final int TKToolbarTitleAppearance = 2132017657;
        public static final int footButton = 2132018410;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;

        private xml() {}
    }
}
