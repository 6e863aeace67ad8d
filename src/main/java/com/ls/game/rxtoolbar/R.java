package com.ls.game.rxtoolbar;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int rx_toolbar = 0x7f09018f;

        private layout() {
        }
    }

    public static final class dimen {

        public static final int dp_10 = 0x7f05007f;

        public static final int dp_18 = 0x7f050083;

        public static final int dp_2 = 0x7f050084;

        public static final int dp_20 = 0x7f050085;

        public static final int dp_25 = 0x7f050087;

        public static final int dp_30 = 0x7f050088;

        public static final int dp_4 = 0x7f050089;

        public static final int dp_40 = 0x7f05008a;
        public static final int dp_50 = 0x7f05008b;

        public static final int dp_6 = 0x7f05008c;

        public static final int dp_60 = 0x7f05008d;

        public static final int dp_8 = 0x7f05008e;

        public static final int dp_80 = 0x7f05008f;

        public static final int icon_close_button_size = 0x7f05009b;

        public static final int icon_close_button_size2 = 0x7f05009c;

        public static final int insert_margin_top_hro = 0x7f05009d;

        public static final int insert_margin_top_pro = 0x7f05009e;

        public static final int close_2_margin_right = 0x7f050075;

        private dimen() {
        }
    }

    public static final class color {

        public static final int ProgressStockColor = 0x7f040000;

        public static final int anwser_bg_color = 0x7f04001b;

        public static final int anwser_bottom_button_color = 0x7f04001c;

        public static final int anwser_middle_button_color = 0x7f04001d;

        public static final int anwser_top_button_color = 0x7f04001e;

        public static final int background_color = 0x7f040034;

        public static final int black_grey1 = 0x7f04003a;

        public static final int black_grey2 = 0x7f04003b;

        public static final int black_grey3 = 0x7f04003c;

        public static final int black_grey4 = 0x7f04003d;

        public static final int black_grey5 = 0x7f04003e;

        public static final int blue = 0x7f04003f;

        public static final int cahs_guid_tips = 0x7f040048;

        public static final int cash_draw_origen = 0x7f040049;

        public static final int cash_everyday_bg = 0x7f04004a;

        public static final int cash_everyday_tips = 0x7f04004b;

        public static final int colorGray = 0x7f04004d;

        public static final int colorGreen = 0x7f04004e;

        public static final int colorLight = 0x7f04004f;

        public static final int colorLightGrey = 0x7f040050;

        public static final int colorOriginLight = 0x7f040051;

        public static final int colorOriginLight2 = 0x7f040052;

        public static final int colorOriginToRed = 0x7f040053;

        public static final int colorWhite = 0x7f040057;

        public static final int color_cash_item = 0x7f040058;

        public static final int color_invation_bg = 0x7f040059;

        public static final int color_origen_light = 0x7f04005a;

        public static final int color_redpackage_grey = 0x7f04005b;

        public static final int color_redpackage_isopen = 0x7f04005c;

        public static final int color_redpackage_text = 0x7f04005d;

        public static final int color_redpackage_text_200 = 0x7f04005e;

        public static final int golden_light = 0x7f04006b;

        public static final int green = 0x7f04006c;

        public static final int home_item_desc_color = 0x7f04006f;

        public static final int home_item_title_color = 0x7f040070;

        public static final int light_blue = 0x7f0400a4;

        public static final int light_blue_grey = 0x7f0400a5;

        public static final int lucky_draw_button = 0x7f0400a6;

        public static final int origin = 0x7f0400b6;

        public static final int origin_deep = 0x7f0400b7;

        public static final int red = 0x7f0400c3;

        public static final int red2 = 0x7f0400c4;

        public static final int rx_white = 0x7f0400c7;

        public static final int shap_anwser_fail_button = 0x7f0400cc;

        public static final int shap_anwser_title_bg = 0x7f0400cd;

        public static final int shap_origen_circle_invation = 0x7f0400ce;

        public static final int task_dialog_buttom = 0x7f0400d6;

        public static final int transparent = 0x7f0400dd;

        private color() {
        }
    }

    public static final class mipmap {

        public static final int go_back = 0x7f0a0005;

        public static final int share = 0x7f0a0017;

        private mipmap() {
        }
    }

    public static final class id{


        public static final int iv_back =0x7f070192;

        public static final  int tv_title =0x7f07050e;
        public static final int iv_share =0x7f070198;

        private id(){

        }

    }
}
