package com.lanrorex.aevideo;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int push_bottom_in = 2130772034;
        public static final int push_bottom_out = 2130772035;

        private anim() {
        }
    }

    public static final class color {
        public static final int ae_color_1e1f31 = 2131099678;
        public static final int ae_color_31303d = 2131099679;
        public static final int black = 2131099707;
        public static final int purple_200 = 2131100204;
        public static final int purple_500 = 2131100205;
        public static final int purple_700 = 2131100206;
        public static final int teal_200 = 2131100334;
        public static final int teal_700 = 2131100335;
        public static final int white = 2131100390;
        public static final int white_07 = 2131100391;
        public static final int white_13 = 2131100393;
        public static final int white_5 = 2131100399;
        public static final int white_8 = 2131100405;
        public static final int white_a40 = 2131100447;
        public static final int white_a80 = 2131100491;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp0p2 = 2131165377;
        public static final int dp0p3 = 2131165378;
        public static final int dp1 = 2131165380;
        public static final int dp10 = 2131165381;
        public static final int dp11 = 2131165382;
        public static final int dp12 = 2131165383;
        public static final int dp120 = 2131165384;
        public static final int dp12p5 = 2131165385;
        public static final int dp130 = 2131165387;
        public static final int dp14 = 2131165388;
        public static final int dp140 = 2131165389;
        public static final int dp15 = 2131165390;
        public static final int dp16 = 2131165392;
        public static final int dp160 = 2131165393;
        public static final int dp16p5 = 2131165394;
        public static final int dp17 = 2131165395;
        public static final int dp170 = 2131165396;
        public static final int dp17p5 = 2131165397;
        public static final int dp18 = 2131165398;
        public static final int dp19 = 2131165399;
        public static final int dp190_5 = 2131165400;
        public static final int dp2 = 2131165402;
        public static final int dp20 = 2131165403;
        public static final int dp21 = 2131165404;
        public static final int dp210 = 2131165405;
        public static final int dp216 = 2131165406;
        public static final int dp217 = 2131165407;
        public static final int dp22 = 2131165408;
        public static final int dp23 = 2131165410;
        public static final int dp24 = 2131165412;
        public static final int dp25 = 2131165413;
        public static final int dp257 = 2131165414;
        public static final int dp26 = 2131165415;
        public static final int dp260 = 2131165416;
        public static final int dp261 = 2131165417;
        public static final int dp27 = 2131165418;
        public static final int dp28 = 2131165419;
        public static final int dp29 = 2131165420;
        public static final int dp3 = 2131165421;
        public static final int dp30 = 2131165422;
        public static final int dp300 = 2131165423;
        public static final int dp31 = 2131165424;
        public static final int dp32 = 2131165425;
        public static final int dp33 = 2131165426;
        public static final int dp33p5 = 2131165427;
        public static final int dp34 = 2131165428;
        public static final int dp35 = 2131165429;
        public static final int dp36 = 2131165430;
        public static final int dp37 = 2131165431;
        public static final int dp38 = 2131165432;
        public static final int dp4 = 2131165433;
        public static final int dp40 = 2131165434;
        public static final int dp41 = 2131165435;
        public static final int dp42 = 2131165436;
        public static final int dp43 = 2131165437;
        public static final int dp44 = 2131165438;
        public static final int dp45 = 2131165439;
        public static final int dp46 = 2131165440;
        public static final int dp49 = 2131165441;
        public static final int dp5 = 2131165442;
        public static final int dp50 = 2131165443;
        public static final int dp51 = 2131165444;
        public static final int dp52 = 2131165445;
        public static final int dp53 = 2131165446;
        public static final int dp55 = 2131165447;
        public static final int dp56 = 2131165448;
        public static final int dp59 = 2131165449;
        public static final int dp6 = 2131165450;
        public static final int dp60 = 2131165451;
        public static final int dp61 = 2131165452;
        public static final int dp62 = 2131165453;
        public static final int dp64 = 2131165454;
        public static final int dp65 = 2131165455;
        public static final int dp7 = 2131165456;
        public static final int dp70 = 2131165457;
        public static final int dp72 = 2131165458;
        public static final int dp75 = 2131165459;
        public static final int dp76 = 2131165460;
        public static final int dp77 = 2131165461;
        public static final int dp79 = 2131165462;
        public static final int dp8 = 2131165463;
        public static final int dp80 = 2131165464;
        public static final int dp82 = 2131165465;
        public static final int dp85 = 2131165466;
        public static final int dp87 = 2131165467;
        public static final int dp9 = 2131165468;
        public static final int dp92 = 2131165470;
        public static final int sp10 = 2131166906;
        public static final int sp11 = 2131166907;
        public static final int sp12 = 2131166908;
        public static final int sp13 = 2131166909;
        public static final int sp14 = 2131166910;
        public static final int sp16 = 2131166911;
        public static final int sp2 = 2131166914;
        public static final int sp3 = 2131166918;
        public static final int sp4 = 2131166919;
        public static final int sp5 = 2131166920;
        public static final int sp7 = 2131166922;
        public static final int sp8 = 2131166923;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ae_case_preview_selector = 2131230848;
        public static final int ae_ic_launcher_background = 2131230849;
        public static final int ae_icon_compile_dialog_close = 2131230850;
        public static final int ae_play_control_seek_bar = 2131230851;
        public static final int ae_play_seek_bar = 2131230852;
        public static final int ae_progress_compile_video = 2131230853;
        public static final int ae_progress_dialog_bg = 2131230854;
        public static final int ae_progress_icon = 2131230855;
        public static final int ae_seek_bar_ball_white_black = 2131230856;
        public static final int ae_shape_1e1e2c_16dp = 2131230857;
        public static final int ae_shape_31303d_1dp = 2131230858;
        public static final int ae_shape_3872ff_16dp = 2131230859;
        public static final int ae_shape_3872ff_8dp = 2131230860;
        public static final int ae_shape_bg_compile_dialog = 2131230861;
        public static final int ae_shape_bg_radius_8 = 2131230862;
        public static final int ae_video_edit_text_icon = 2131230863;
        public static final int ic_launcher_foreground = 2131231283;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ae_iv_close = 2131361931;
        public static final int ae_progress_bar = 2131361932;
        public static final int ae_seek_bar = 2131361933;
        public static final int ae_tv_current_text = 2131361934;
        public static final int ae_tv_progress = 2131361935;
        public static final int ae_tv_start_text = 2131361936;
        public static final int ae_tv_tip = 2131361937;
        public static final int choose = 2131362238;
        public static final int controlView = 2131362402;
        public static final int edit_text = 2131362591;
        public static final int finish_btn = 2131362706;
        public static final int fl_video_container = 2131362785;
        public static final int generate_video = 2131362847;
        public static final int iv_back = 2131363131;
        public static final int iv_common_player = 2131363164;
        public static final int rlTop = 2131364349;
        public static final int rvCaptions = 2131364406;
        public static final int tempView = 2131364797;
        public static final int text_content = 2131364816;
        public static final int tips = 2131364881;
        public static final int tv_title = 2131365664;

        private id() {
        }
    }

    public static final class layout {
        public static final int ae_activity_preview = 2131558697;
        public static final int ae_dialog_text_edit = 2131558698;
        public static final int ae_item_edit_text = 2131558699;
        public static final int ae_player_seekbar = 2131558700;
        public static final int ae_progress_dialog = 2131558701;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int base_pause = 2131689514;
        public static final int base_play = 2131689515;
        public static final int ic_confirm = 2131689830;
        public static final int ic_launcher = 2131689894;
        public static final int ic_launcher_round = 2131689896;
        public static final int icon_common_play = 2131690071;
        public static final int icon_load = 2131690117;
        public static final int return_icon = 2131690483;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int ae_compose_video = 2131820652;
        public static final int ae_text_edit = 2131820653;
        public static final int ae_text_edit_input = 2131820654;
        public static final int app_name = 2131820703;

        private string() {
        }
    }

    public static final class style {
        public static final int AnimBottom = 2131886085;
        public static final int Theme_Ae_video_sdk = 2131886608;
        public static final int ae_CommonDialogTheme = 2131886953;
        public static final int ae_PreviewEditDialogTheme = 2131886954;
        public static final int progress_dialog = 2131887014;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
