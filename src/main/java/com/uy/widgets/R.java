package com.uy.widgets;

public final class R {
    public static final class array {
        public static final int body_colors=0x7f060006;
        public static final int body_font_sizes=0x7f060008;
        public static final int hariplar2=0x7f060002;
        public static final int local_book_longclick=0x7f060003;
        public static final int main_menu_items=0x7f060000;
        public static final int online_book_longclick=0x7f060004;
        public static final int space_list=0x7f060007;
        public static final int textsize_options=0x7f060001;
        public static final int top_colors=0x7f060005;
    }
    public static final class color {
        public static final int _4_1=0x7f070009;
        public static final int _4_2=0x7f07000a;
        public static final int bg=0x7f070001;
        public static final int black=0x7f070006;
        public static final int body_color=0x7f07000c;
        public static final int cyan=0x7f070003;
        public static final int dialogtitle=0x7f07000b;
        public static final int gox=0x7f070008;
        public static final int orange=0x7f070005;
        public static final int tans=0x7f070002;
        public static final int top_color=0x7f070000;
        public static final int white=0x7f070004;
        public static final int white2=0x7f070007;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080008;
        public static final int activity_vertical_margin=0x7f080009;
        public static final int config_item_height=0x7f080007;
        public static final int item_large=0x7f080005;
        public static final int item_normal=0x7f080004;
        public static final int item_small=0x7f080006;
        public static final int large=0x7f080001;
        public static final int mihheight=0x7f080003;
        public static final int normal=0x7f080000;
        public static final int small=0x7f080002;
    }
    public static final class drawable {
        public static final int book_item_botton=0x7f020005;
        public static final int book_item_top=0x7f020006;
        public static final int btn_back=0x7f020008;
        public static final int default_book_img=0x7f02000e;
        public static final int ic_launcher=0x7f020013;
    }
    public static final class id {
        public static final int action_settings=0x7f0c005b;
        public static final int button1=0x7f0c0007;
        public static final int button2=0x7f0c0008;
        public static final int button3=0x7f0c0009;
        public static final int head_bg=0x7f0c001b;
        public static final int law_item_bg=0x7f0c0022;
        public static final int online_book_img=0x7f0c0028;
        public static final int textView1=0x7f0c0006;
        
        public static final int book_item_author=0x7f0c0024;
        public static final int book_item_createtor=0x7f0c0025;
        public static final int book_item_name=0x7f0c0023;
        public static final int book_item_note=0x7f0c0027;
        public static final int book_item_time_size=0x7f0c0026;
        public static final int head_name=0x7f0c000b;
    }
    public static final class layout {
        public static final int activity_main=0x7f030001;
        public static final int head=0x7f030005;
        public static final int onlinebook_item=0x7f030008;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int action_settings=0x7f090001;
        public static final int app_name=0x7f090000;
        public static final int hello_world=0x7f090002;
        public static final int test=0x7f090003;
    }
    public static final class style {
        /**  Base application theme.
         */
        public static final int AppBaseTheme=0x7f0a0000;
        /**  Application theme. 
         */
        public static final int AppTheme=0x7f0a0001;
    }
}
