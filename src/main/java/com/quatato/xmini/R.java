package com.quatato.xmini;

/**
 * Resource identifiers of the app.
 */
public final class R {

    // ─── style ────────────────────────────────────────────────────────────────

    public static final class style {

        public static final int Theme_Xmini        = 2131952261;
        public static final int DialogFullScreen   = 2131951895;
        public static final int DialogTheme        = 2131951896;
        public static final int TabLayoutTextStyle = 2131952027;
        public static final int CustomDialogTheme  = 2131951892;

        private style() {}
    }

    // ─── styleable ────────────────────────────────────────────────────────────

    public static final class styleable {

        // AnimNumber
        public static final int[] AnimNumber = {
            2130903950,  // num_color
            2130903951,  // num_height
            2130903952,  // num_size
            2130903953,  // num_width
        };
        public static final int AnimNumber_num_color  = 0;
        public static final int AnimNumber_num_height = 1;
        public static final int AnimNumber_num_size   = 2;
        public static final int AnimNumber_num_width  = 3;

        // AnimNumberView
        public static final int[] AnimNumberView  = { 2130903719 };  // layout
        public static final int AnimNumberView_layout = 0;

        // CircleImageView
        public static final int[] CircleImageView = {
            2130903216,  // civ_border_color
            2130903217,  // civ_border_overlay
            2130903218,  // civ_border_width
            2130903219,  // civ_circle_background_color
            2130903220,  // civ_fill_color
        };
        public static final int CircleImageView_civ_border_color            = 0;
        public static final int CircleImageView_civ_border_overlay          = 1;
        public static final int CircleImageView_civ_border_width            = 2;
        public static final int CircleImageView_civ_circle_background_color = 3;
        public static final int CircleImageView_civ_fill_color              = 4;

        // ControlBtn
        public static final int[] ControlBtn = {
            2130903311,  // control_icon
            2130903312,  // control_text
        };
        public static final int ControlBtn_control_icon = 0;
        public static final int ControlBtn_control_text = 1;

        // HeadViewStyle
        public static final int[] HeadViewStyle = {
            2130903500,  // head_height
            2130903501,  // head_width
        };
        public static final int HeadViewStyle_head_height = 0;
        public static final int HeadViewStyle_head_width  = 1;

        // ImageContrast
        public static final int[] ImageContrast = {
            2130903793,  // line_color
            2130904087,  // slide_icon
        };
        public static final int ImageContrast_line_color  = 0;
        public static final int ImageContrast_slide_icon  = 1;

        // NumLockPanel
        public static final int[] NumLockPanel    = { 2130903545 };  // is_show_forget
        public static final int NumLockPanel_is_show_forget = 0;

        // PasswordInputView
        public static final int[] PasswordInputView = { 2130903356 };  // desc
        public static final int PasswordInputView_desc = 0;

        // ProportionLayout
        public static final int[] ProportionLayout = {
            2130903504,  // height_scale
            2130903546,  // is_with_height
            2130904368,  // width_scale
        };
        public static final int ProportionLayout_height_scale  = 0;
        public static final int ProportionLayout_is_with_height = 1;
        public static final int ProportionLayout_width_scale   = 2;

        // RadiusCardView
        public static final int[] RadiusCardView = {
            2130904024,  // rcv_bottomLeftRadiu
            2130904025,  // rcv_bottomRightRadiu
            2130904026,  // rcv_topLeftRadiu
            2130904027,  // rcv_topRightRadiu
        };
        public static final int RadiusCardView_rcv_bottomLeftRadiu  = 0;
        public static final int RadiusCardView_rcv_bottomRightRadiu = 1;
        public static final int RadiusCardView_rcv_topLeftRadiu     = 2;
        public static final int RadiusCardView_rcv_topRightRadiu    = 3;

        // RoundishImageView
        public static final int[] RoundishImageView = {
            2130903319,  // cornerRadius
            2130904047,  // roundedCorners
        };
        public static final int RoundishImageView_cornerRadius    = 0;
        public static final int RoundishImageView_roundedCorners  = 1;

        // SmartRefresh
        public static final int[] SmartRefresh = {
            2130903397,  // empty
            2130904049,  // rv_padding_bottom
            2130904050,  // rv_padding_top
        };
        public static final int SmartRefresh_empty              = 0;
        public static final int SmartRefresh_rv_padding_bottom  = 1;
        public static final int SmartRefresh_rv_padding_top     = 2;

        // StrokeTextView
        public static final int[] StrokeTextView = {
            2130904178,  // strokeColor
            2130904179,  // strokeWidth
        };
        public static final int StrokeTextView_strokeColor = 0;
        public static final int StrokeTextView_strokeWidth = 1;

        // TitleView
        public static final int[] TitleView = {
            2130903787,  // left_image
            2130904036,  // right_image_1
            2130904037,  // right_image_2
            2130904038,  // right_text_1
            2130904039,  // right_text_2
            2130904040,  // right_text_bg
            2130904041,  // right_text_color_1
            2130904042,  // right_text_color_2
            2130904305,  // title
            2130904322,  // title_color
        };
        public static final int TitleView_left_image        = 0;
        public static final int TitleView_right_image_1     = 1;
        public static final int TitleView_right_image_2     = 2;
        public static final int TitleView_right_text_1      = 3;
        public static final int TitleView_right_text_2      = 4;
        public static final int TitleView_right_text_bg     = 5;
        public static final int TitleView_right_text_color_1 = 6;
        public static final int TitleView_right_text_color_2 = 7;
        public static final int TitleView_title             = 8;
        public static final int TitleView_title_color       = 9;

        private styleable() {}
    }

    // ─── attr ─────────────────────────────────────────────────────────────────

    public static final class attr {

        public static final int civ_border_color            = 2130903216;
        public static final int civ_border_overlay          = 2130903217;
        public static final int civ_border_width            = 2130903218;
        public static final int civ_circle_background_color = 2130903219;
        public static final int civ_fill_color              = 2130903220;
        public static final int control_icon                = 2130903311;
        public static final int control_text                = 2130903312;
        public static final int cornerRadius                = 2130903319;
        public static final int desc                        = 2130903356;
        public static final int empty                       = 2130903397;
        public static final int head_height                 = 2130903500;
        public static final int head_width                  = 2130903501;
        public static final int height_scale                = 2130903504;
        public static final int is_show_forget              = 2130903545;
        public static final int is_with_height              = 2130903546;
        public static final int layout                      = 2130903719;
        public static final int left_image                  = 2130903787;
        public static final int line_color                  = 2130903793;
        public static final int num_color                   = 2130903950;
        public static final int num_height                  = 2130903951;
        public static final int num_size                    = 2130903952;
        public static final int num_width                   = 2130903953;
        public static final int rcv_bottomLeftRadiu         = 2130904024;
        public static final int rcv_bottomRightRadiu        = 2130904025;
        public static final int rcv_topLeftRadiu            = 2130904026;
        public static final int rcv_topRightRadiu           = 2130904027;
        public static final int right_image_1               = 2130904036;
        public static final int right_image_2               = 2130904037;
        public static final int right_text_1                = 2130904038;
        public static final int right_text_2                = 2130904039;
        public static final int right_text_bg               = 2130904040;
        public static final int right_text_color_1          = 2130904041;
        public static final int right_text_color_2          = 2130904042;
        public static final int roundedCorners              = 2130904047;
        public static final int rv_padding_bottom           = 2130904049;
        public static final int rv_padding_top              = 2130904050;
        public static final int slide_icon                  = 2130904087;
        public static final int strokeColor                 = 2130904178;
        public static final int strokeWidth                 = 2130904179;
        public static final int title                       = 2130904305;
        public static final int title_color                 = 2130904322;
        public static final int width_scale                 = 2130904368;

        private attr() {}
    }

    // ─── color ────────────────────────────────────────────────────────────────

    public static final class color {

        public static final int colorOnPrimary             = 2131034197;
        public static final int colorPrimary               = 2131034198;
        public static final int color_323                  = 2131034201;
        public static final int color_6a5                  = 2131034202;
        public static final int color_8f4                  = 2131034203;
        public static final int color_999                  = 2131034204;
        public static final int color_EC8787               = 2131034206;
        public static final int color_b38                  = 2131034209;
        public static final int color_bab                  = 2131034210;
        public static final int color_bg                   = 2131034211;
        public static final int color_ccb                  = 2131034212;
        public static final int color_d4c                  = 2131034213;
        public static final int color_d9d                  = 2131034214;
        public static final int color_e8e                  = 2131034216;
        public static final int color_ebf                  = 2131034217;
        public static final int color_f6f                  = 2131034220;
        public static final int color_f7c                  = 2131034221;
        public static final int color_f8d                  = 2131034222;
        public static final int color_fa8                  = 2131034223;
        public static final int color_fe8                  = 2131034224;
        public static final int color_feb                  = 2131034225;
        public static final int color_ff7                  = 2131034227;
        public static final int color_fff4                 = 2131034230;
        public static final int color_text_333             = 2131034233;
        public static final int color_text_666             = 2131034234;
        public static final int color_text_999             = 2131034235;
        public static final int color_text_ccc             = 2131034236;
        public static final int color_text_fe4             = 2131034237;
        public static final int color_vip                  = 2131034240;
        public static final int color_vip_low              = 2131034241;
        public static final int slip_cartoon               = 2131034834;
        public static final int text_323                   = 2131034846;
        public static final int text_576                   = 2131034847;
        public static final int text_845                   = 2131034848;
        public static final int text_bab                   = 2131034849;
        public static final int text_brake                 = 2131034850;
        public static final int text_e8e                   = 2131034851;
        public static final int text_ebf                   = 2131034852;
        public static final int text_ee7                   = 2131034853;
        public static final int text_fe8                   = 2131034854;
        public static final int text_theme                 = 2131034855;
        public static final int text_white                 = 2131034856;
        public static final int theme                      = 2131034857;
        public static final int theme_16                   = 2131034858;
        public static final int theme_30                   = 2131034859;
        public static final int theme_90                   = 2131034860;
        public static final int transparent                = 2131034863;
        public static final int transparent1               = 2131034864;
        public static final int transparent2               = 2131034865;
        public static final int transparent3               = 2131034866;
        public static final int transparent4               = 2131034867;
        public static final int transparent5               = 2131034868;
        public static final int transparent6               = 2131034869;
        public static final int transparent7               = 2131034870;
        public static final int transparent8               = 2131034871;
        public static final int transparenta               = 2131034872;
        public static final int white                      = 2131034882;
        public static final int white_20                   = 2131034883;

        private color() {}
    }

    // ─── drawable ─────────────────────────────────────────────────────────────

    public static final class drawable {

        public static final int bt_bg_1 = 2131165284;
        public static final int bt_bg_2 = 2131165285;
        public static final int bt_cancel = 2131165286;
        public static final int button_buy = 2131165295;
        public static final int color_item_bg = 2131165296;
        public static final int delate_all = 2131165298;
        public static final int drop_down = 2131165304;
        public static final int drop_up = 2131165305;
        public static final int et_alpha = 2131165306;
        public static final int et_brush_line = 2131165307;
        public static final int et_brush_straight_line = 2131165308;
        public static final int et_button_bg = 2131165309;
        public static final int et_button_bg_no_secleted = 2131165310;
        public static final int et_center = 2131165311;
        public static final int et_collect = 2131165312;
        public static final int et_color = 2131165313;
        public static final int et_color_secleted = 2131165314;
        public static final int et_editor = 2131165315;
        public static final int et_editor_secleted = 2131165316;
        public static final int et_expand = 2131165317;
        public static final int et_font = 2131165318;
        public static final int et_font_secleted = 2131165319;
        public static final int et_keyboard = 2131165320;
        public static final int et_left_alignment = 2131165321;
        public static final int et_next_step = 2131165322;
        public static final int et_popup_close = 2131165323;
        public static final int et_reward_bg = 2131165324;
        public static final int et_right_alignment = 2131165325;
        public static final int et_row_spacing = 2131165326;
        public static final int et_shadows = 2131165327;
        public static final int et_size_add = 2131165328;
        public static final int et_size_bg = 2131165329;
        public static final int et_size_less = 2131165330;
        public static final int et_slip_out_bg = 2131165331;
        public static final int et_store = 2131165332;
        public static final int et_thickening = 2131165333;
        public static final int et_transparent_bg = 2131165334;
        public static final int et_word_spacing = 2131165335;
        public static final int free_apply = 2131165342;
        public static final int free_cut = 2131165343;
        public static final int free_erase = 2131165344;
        public static final int free_koutu = 2131165345;
        public static final int free_preview = 2131165346;
        public static final int handbook_border = 2131165372;
        public static final int ic_launcher_background = 2131165382;
        public static final int ic_launcher_foreground = 2131165383;
        public static final int icon_ad = 2131165394;
        public static final int icon_back = 2131165395;
        public static final int imitate_transparent_bg_piece = 2131165398;
        public static final int kouzi_1 = 2131165401;
        public static final int kouzi_2 = 2131165402;
        public static final int layer_edit_background = 2131165613;
        public static final int layer_user_tab = 2131165614;
        public static final int login_top_bg = 2131165615;
        public static final int mini_app_logo = 2131165646;
        public static final int mini_back = 2131165647;
        public static final int mini_collect = 2131165648;
        public static final int mini_collect_sel = 2131165649;
        public static final int mini_corners_left = 2131165650;
        public static final int mini_corners_right = 2131165651;
        public static final int mini_cut_body = 2131165652;
        public static final int mini_cut_free = 2131165653;
        public static final int mini_down_loading = 2131165654;
        public static final int mini_edit_alpha = 2131165655;
        public static final int mini_edit_delate = 2131165656;
        public static final int mini_edit_framk = 2131165657;
        public static final int mini_edit_menu_expand = 2131165658;
        public static final int mini_edit_menu_up = 2131165659;
        public static final int mini_edit_min_kouzi = 2131165660;
        public static final int mini_edit_min_private = 2131165661;
        public static final int mini_edit_min_public = 2131165662;
        public static final int mini_edit_text_add = 2131165663;
        public static final int mini_edit_text_center = 2131165664;
        public static final int mini_edit_text_clean = 2131165665;
        public static final int mini_edit_text_color = 2131165666;
        public static final int mini_edit_text_duiqi = 2131165667;
        public static final int mini_edit_text_font = 2131165668;
        public static final int mini_edit_text_input = 2131165669;
        public static final int mini_edit_text_left = 2131165670;
        public static final int mini_edit_text_less = 2131165671;
        public static final int mini_edit_text_right = 2131165672;
        public static final int mini_edit_text_row = 2131165673;
        public static final int mini_edit_text_shadows = 2131165674;
        public static final int mini_edit_text_thickening = 2131165675;
        public static final int mini_edit_text_word = 2131165676;
        public static final int mini_egg = 2131165677;
        public static final int mini_egg_add = 2131165678;
        public static final int mini_eidt_store_icon = 2131165679;
        public static final int mini_et_add = 2131165681;
        public static final int mini_et_auxiliary_lines = 2131165682;
        public static final int mini_et_background = 2131165683;
        public static final int mini_et_brushes = 2131165684;
        public static final int mini_et_koutu = 2131165685;
        public static final int mini_et_less = 2131165686;
        public static final int mini_et_more = 2131165687;
        public static final int mini_et_next_level = 2131165688;
        public static final int mini_et_picture = 2131165689;
        public static final int mini_et_red = 2131165690;
        public static final int mini_et_red_sel = 2131165691;
        public static final int mini_et_rev = 2131165692;
        public static final int mini_et_rev_sel = 2131165693;
        public static final int mini_et_rotation = 2131165694;
        public static final int mini_et_save = 2131165695;
        public static final int mini_et_stickers = 2131165696;
        public static final int mini_et_sticky_down = 2131165697;
        public static final int mini_et_sticky_top = 2131165698;
        public static final int mini_et_subtract = 2131165699;
        public static final int mini_et_text = 2131165700;
        public static final int mini_et_tuceng = 2131165701;
        public static final int mini_et_upper_level = 2131165702;
        public static final int mini_game = 2131165703;
        public static final int mini_head = 2131165704;
        public static final int mini_home = 2131165705;
        public static final int mini_home_qq = 2131165706;
        public static final int mini_home_sel = 2131165707;
        public static final int mini_home_sign = 2131165708;
        public static final int mini_home_tips = 2131165709;
        public static final int mini_huashi_bg = 2131165710;
        public static final int mini_huashi_logo = 2131165711;
        public static final int mini_huashi_logo2 = 2131165712;
        public static final int mini_huashi_logo3 = 2131165713;
        public static final int mini_like = 2131165714;
        public static final int mini_like_sel = 2131165715;
        public static final int mini_login_bg = 2131165716;
        public static final int mini_login_icon = 2131165717;
        public static final int mini_login_phone = 2131165718;
        public static final int mini_login_qq = 2131165719;
        public static final int mini_login_select = 2131165720;
        public static final int mini_login_unselect = 2131165721;
        public static final int mini_login_wechat = 2131165722;
        public static final int mini_medal = 2131165723;
        public static final int mini_min_book_bg = 2131165724;
        public static final int mini_mould_add = 2131165725;
        public static final int mini_mould_add_bg = 2131165726;
        public static final int mini_mould_tittle = 2131165727;
        public static final int mini_new = 2131165728;
        public static final int mini_news = 2131165729;
        public static final int mini_play_ad = 2131165730;
        public static final int mini_popup_bg = 2131165731;
        public static final int mini_popup_bg2 = 2131165732;
        public static final int mini_popup_close = 2131165733;
        public static final int mini_rank = 2131165734;
        public static final int mini_rank_1 = 2131165735;
        public static final int mini_rank_2 = 2131165736;
        public static final int mini_rank_3 = 2131165737;
        public static final int mini_rank_bg = 2131165738;
        public static final int mini_report = 2131165739;
        public static final int mini_right_subtract = 2131165740;
        public static final int mini_save_qq = 2131165741;
        public static final int mini_save_wechat = 2131165742;
        public static final int mini_save_xiangce = 2131165743;
        public static final int mini_scene = 2131165744;
        public static final int mini_scene_bg = 2131165745;
        public static final int mini_scene_flower = 2131165746;
        public static final int mini_scene_kekeya = 2131165747;
        public static final int mini_scene_tutorial = 2131165748;
        public static final int mini_scene_yaya = 2131165749;
        public static final int mini_setting = 2131165750;
        public static final int mini_setting_account = 2131165751;
        public static final int mini_setting_cheer = 2131165752;
        public static final int mini_setting_clean = 2131165753;
        public static final int mini_setting_music = 2131165754;
        public static final int mini_setting_qq = 2131165755;
        public static final int mini_setting_share = 2131165756;
        public static final int mini_setting_sound = 2131165757;
        public static final int mini_sign_cai = 2131165758;
        public static final int mini_sign_light = 2131165759;
        public static final int mini_sign_sunday = 2131165760;
        public static final int mini_sign_title = 2131165761;
        public static final int mini_store = 2131165762;
        public static final int mini_store_background_logo = 2131165763;
        public static final int mini_store_bg = 2131165764;
        public static final int mini_store_brush_logo = 2131165765;
        public static final int mini_store_font_logo = 2131165766;
        public static final int mini_store_frame_logo = 2131165767;
        public static final int mini_store_scen_logo = 2131165768;
        public static final int mini_store_sel = 2131165769;
        public static final int mini_store_stack_logo = 2131165770;
        public static final int mini_store_table = 2131165771;
        public static final int mini_store_top_img = 2131165772;
        public static final int mini_table_add = 2131165773;
        public static final int mini_talk = 2131165774;
        public static final int mini_task = 2131165775;
        public static final int mini_un_vip = 2131165776;
        public static final int mini_user = 2131165777;
        public static final int mini_user_book = 2131165778;
        public static final int mini_user_copy = 2131165779;
        public static final int mini_user_id = 2131165780;
        public static final int mini_user_kouzi = 2131165781;
        public static final int mini_user_lock = 2131165782;
        public static final int mini_user_pen = 2131165783;
        public static final int mini_user_public = 2131165784;
        public static final int mini_user_sel = 2131165785;
        public static final int mini_user_setting = 2131165786;
        public static final int mini_user_share = 2131165787;
        public static final int mini_user_sign = 2131165788;
        public static final int mini_user_top_img = 2131165789;
        public static final int mini_vip = 2131165790;
        public static final int mini_vip_alpay = 2131165791;
        public static final int mini_vip_bg = 2131165792;
        public static final int mini_vip_buy = 2131165793;
        public static final int mini_vip_end = 2131165794;
        public static final int mini_vip_first = 2131165795;
        public static final int mini_vip_forever = 2131165796;
        public static final int mini_vip_sel = 2131165797;
        public static final int mini_vip_tq_ad = 2131165798;
        public static final int mini_vip_tq_bg = 2131165799;
        public static final int mini_vip_tq_fonts = 2131165800;
        public static final int mini_vip_tq_hb = 2131165801;
        public static final int mini_vip_tq_sf = 2131165802;
        public static final int mini_vip_tq_tou = 2131165803;
        public static final int mini_vip_tq_tz = 2131165804;
        public static final int mini_vip_tq_wait = 2131165805;
        public static final int mini_vip_wechat = 2131165806;
        public static final int mini_vip_yh_bg = 2131165807;
        public static final int mini_world = 2131165808;
        public static final int mini_world_bottom_bg = 2131165809;
        public static final int mini_world_care = 2131165810;
        public static final int mini_world_collect = 2131165811;
        public static final int mini_world_collected = 2131165812;
        public static final int mini_world_comment = 2131165813;
        public static final int mini_world_like = 2131165814;
        public static final int mini_world_liked = 2131165815;
        public static final int mini_world_more = 2131165816;
        public static final int mini_world_report = 2131165817;
        public static final int mini_world_sel = 2131165818;
        public static final int mini_world_share = 2131165819;
        public static final int mini_world_use = 2131165820;
        public static final int people_koutu = 2131165848;
        public static final int progress_web_bg = 2131165861;
        public static final int progress_xml = 2131165862;
        public static final int rounded_corners_left = 2131165865;
        public static final int rounded_corners_right = 2131165866;
        public static final int select_check = 2131165867;
        public static final int select_check_status = 2131165868;
        public static final int select_edit_bg_menu_bg = 2131165869;
        public static final int select_edit_brush_text = 2131165870;
        public static final int select_edit_button_bg = 2131165871;
        public static final int select_edit_button_text = 2131165872;
        public static final int select_edit_input_menu_bg = 2131165873;
        public static final int select_edit_menu_bg = 2131165874;
        public static final int select_edit_menu_expand = 2131165875;
        public static final int select_edit_menu_text = 2131165876;
        public static final int select_edit_text_color = 2131165877;
        public static final int select_edit_text_editor = 2131165878;
        public static final int select_edit_text_font = 2131165879;
        public static final int select_edit_top_backward = 2131165880;
        public static final int select_edit_top_forward = 2131165881;
        public static final int select_edit_top_text = 2131165882;
        public static final int select_free_cut_bg = 2131165883;
        public static final int select_login_agree = 2131165885;
        public static final int select_picture_choose = 2131165886;
        public static final int select_rank_tab_bg = 2131165887;
        public static final int select_store_tab_bg = 2131165888;
        public static final int select_store_table_bg = 2131165889;
        public static final int select_store_table_text = 2131165890;
        public static final int select_tab_bg = 2131165891;
        public static final int select_tab_text = 2131165892;
        public static final int select_table_home = 2131165893;
        public static final int select_table_store = 2131165894;
        public static final int select_table_user = 2131165895;
        public static final int select_table_world = 2131165896;
        public static final int select_uncheck = 2131165897;
        public static final int shape_bg_login = 2131165898;
        public static final int shape_button_e8e_bg = 2131165899;
        public static final int shape_button_e8e_stroke_bg = 2131165900;
        public static final int shape_button_ebf_bg = 2131165901;
        public static final int shape_button_ebf_stroke_bg = 2131165902;
        public static final int shape_button_f6f_bg = 2131165903;
        public static final int shape_button_fa8_bg = 2131165904;
        public static final int shape_button_theme_bg = 2131165905;
        public static final int shape_button_white_stroke_bg = 2131165906;
        public static final int shape_cancel_bg = 2131165907;
        public static final int shape_center_popup_bottom = 2131165908;
        public static final int shape_clock_bg = 2131165909;
        public static final int shape_color_disc = 2131165910;
        public static final int shape_color_item = 2131165911;
        public static final int shape_color_picker_blue_red_01 = 2131165912;
        public static final int shape_color_picker_blue_red_02 = 2131165913;
        public static final int shape_color_picker_dot = 2131165914;
        public static final int shape_color_picker_green_blue_01 = 2131165915;
        public static final int shape_color_picker_green_blue_02 = 2131165916;
        public static final int shape_color_picker_item = 2131165917;
        public static final int shape_color_picker_red_green_01 = 2131165918;
        public static final int shape_color_picker_red_green_02 = 2131165919;
        public static final int shape_color_picker_red_r2_bg = 2131165920;
        public static final int shape_color_picker_trans = 2131165921;
        public static final int shape_color_picker_trans_2 = 2131165922;
        public static final int shape_confirm_bg = 2131165923;
        public static final int shape_dash_line = 2131165924;
        public static final int shape_dashed_line = 2131165925;
        public static final int shape_dot_d1c = 2131165926;
        public static final int shape_edit_bg_color_bg = 2131165927;
        public static final int shape_edit_bg_custom_bg = 2131165928;
        public static final int shape_edit_bottom = 2131165929;
        public static final int shape_edit_cut_bg = 2131165930;
        public static final int shape_edit_input_clear_bg = 2131165931;
        public static final int shape_edit_paint_line_bg = 2131165932;
        public static final int shape_edit_sticker_bg = 2131165933;
        public static final int shape_edit_store_bg = 2131165934;
        public static final int shape_ff7_r12_bg = 2131165935;
        public static final int shape_handbook_bg_3 = 2131165936;
        public static final int shape_handbook_content_bg = 2131165937;
        public static final int shape_handbook_item_bg = 2131165938;
        public static final int shape_handbook_item_head_bg = 2131165939;
        public static final int shape_handbook_item_info_bg = 2131165940;
        public static final int shape_home_game = 2131165941;
        public static final int shape_home_medal = 2131165942;
        public static final int shape_home_qq = 2131165943;
        public static final int shape_home_rank = 2131165944;
        public static final int shape_home_scene = 2131165945;
        public static final int shape_home_scene_furniture_bg = 2131165946;
        public static final int shape_home_task = 2131165947;
        public static final int shape_input_bg = 2131165948;
        public static final int shape_login_button = 2131165949;
        public static final int shape_login_input = 2131165950;
        public static final int shape_login_tips_bg = 2131165951;
        public static final int shape_popup_bg = 2131165952;
        public static final int shape_popup_bottom_bg2 = 2131165953;
        public static final int shape_rank_bg_theme = 2131165955;
        public static final int shape_rank_bg_white = 2131165956;
        public static final int shape_setting_bg1 = 2131165957;
        public static final int shape_sign_bg = 2131165958;
        public static final int shape_sign_item_bg1 = 2131165959;
        public static final int shape_sign_item_bg2 = 2131165960;
        public static final int shape_sign_item_bg3 = 2131165961;
        public static final int shape_sign_item_day_bg1 = 2131165962;
        public static final int shape_sign_item_day_bg2 = 2131165963;
        public static final int shape_sign_item_day_bg3 = 2131165964;
        public static final int shape_store_background_text_bg = 2131165965;
        public static final int shape_store_brush_bg = 2131165966;
        public static final int shape_store_brush_text_bg = 2131165967;
        public static final int shape_store_egg_bg = 2131165968;
        public static final int shape_store_font_text_bg = 2131165969;
        public static final int shape_store_frame_text_bg = 2131165970;
        public static final int shape_store_scene_text_bg = 2131165971;
        public static final int shape_store_stack_text_bg = 2131165972;
        public static final int shape_store_sticker_bottom = 2131165973;
        public static final int shape_th_box = 2131165974;
        public static final int shape_user_book_bg = 2131165975;
        public static final int shape_user_red_bg = 2131165976;
        public static final int shape_vip_preempt_buy = 2131165977;
        public static final int shape_vip_top_bg = 2131165978;
        public static final int shape_world_bottom_bg = 2131165979;
        public static final int share_albums = 2131165980;
        public static final int share_qq = 2131165981;
        public static final int share_wechat = 2131165982;
        public static final int switch_thumb = 2131165984;
        public static final int switch_track = 2131165985;
        public static final int toolbar_bg = 2131165988;
        public static final int tutorials = 2131166009;
        public static final int user_selected = 2131166027;
        public static final int yuanhuan = 2131166028;

        private drawable() {}
    }

    // ─── font ─────────────────────────────────────────────────────────────────

    public static final class font {

        public static final int wencangshufang = 2131230720;

        private font() {}
    }

    // ─── id ───────────────────────────────────────────────────────────────────

    public static final class id {

        public static final int abl_user = 2131296280;
        public static final int action_mainFragment_to_commentFragment = 2131296326;
        public static final int action_mainFragment_to_createBookFragment = 2131296327;
        public static final int action_mainFragment_to_handbookMouldFragment = 2131296328;
        public static final int action_mainFragment_to_messageFragment = 2131296329;
        public static final int action_mainFragment_to_rankFragment = 2131296330;
        public static final int action_mainFragment_to_settingAccountFragment = 2131296331;
        public static final int action_mainFragment_to_settingUserInfoFragment = 2131296332;
        public static final int action_mainFragment_to_storeDetailFragment = 2131296333;
        public static final int action_mainFragment_to_userHandbookListFragment = 2131296334;
        public static final int action_mainFragment_to_userListFragment = 2131296335;
        public static final int action_messageFragment_to_myMessageFragment = 2131296338;
        public static final int add = 2131296345;
        public static final int add_frame = 2131296346;
        public static final int anim_num = 2131296352;
        public static final int anv_countdown = 2131296355;
        public static final int bar = 2131296365;
        public static final int barrier2 = 2131296367;
        public static final int barrier3 = 2131296368;
        public static final int barrier4 = 2131296369;
        public static final int bottom = 2131296375;
        public static final int bt_level_bottom = 2131296380;
        public static final int bt_level_down = 2131296381;
        public static final int bt_level_top = 2131296382;
        public static final int bt_level_up = 2131296383;
        public static final int card = 2131296389;
        public static final int cardView = 2131296390;
        public static final int cardView2 = 2131296391;
        public static final int cc = 2131296392;
        public static final int civ_head = 2131296412;
        public static final int cl_ad = 2131296413;
        public static final int cl_ali_pay = 2131296414;
        public static final int cl_background = 2131296415;
        public static final int cl_bg = 2131296416;
        public static final int cl_bottom = 2131296417;
        public static final int cl_brush = 2131296418;
        public static final int cl_buy = 2131296419;
        public static final int cl_cheer = 2131296420;
        public static final int cl_clean = 2131296421;
        public static final int cl_comment = 2131296422;
        public static final int cl_day = 2131296423;
        public static final int cl_effect = 2131296424;
        public static final int cl_fans = 2131296425;
        public static final int cl_follow = 2131296426;
        public static final int cl_font = 2131296427;
        public static final int cl_frame = 2131296428;
        public static final int cl_get = 2131296429;
        public static final int cl_item_bg = 2131296430;
        public static final int cl_manager = 2131296431;
        public static final int cl_qq = 2131296432;
        public static final int cl_reward = 2131296433;
        public static final int cl_reward_ad = 2131296434;
        public static final int cl_scene = 2131296435;
        public static final int cl_share = 2131296436;
        public static final int cl_sound = 2131296437;
        public static final int cl_space = 2131296438;
        public static final int cl_stack = 2131296439;
        public static final int cl_sunday = 2131296440;
        public static final int cl_tab = 2131296441;
        public static final int cl_view = 2131296443;
        public static final int cl_wechat_pay = 2131296444;
        public static final int clp_layout = 2131296449;
        public static final int color_picker = 2131296451;
        public static final int commentFragment = 2131296452;
        public static final int constraintLayout = 2131296456;
        public static final int constraintLayout2 = 2131296457;
        public static final int constraintLayout3 = 2131296458;
        public static final int constraintLayout4 = 2131296459;
        public static final int constraintLayout5 = 2131296460;
        public static final int constraintLayout6 = 2131296461;
        public static final int container = 2131296462;
        public static final int coordinator = 2131296468;
        public static final int createBookFragment = 2131296471;
        public static final int ctl_user = 2131296472;
        public static final int cut_shape = 2131296476;
        public static final int cut_view = 2131296477;
        public static final int cv_head = 2131296478;
        public static final int cv_second = 2131296479;
        public static final int cv_sticker = 2131296480;
        public static final int editText = 2131296519;
        public static final int edit_add_font_size = 2131296520;
        public static final int edit_add_font_size_bt = 2131296521;
        public static final int edit_add_font_space = 2131296522;
        public static final int edit_add_row_space = 2131296523;
        public static final int edit_brush = 2131296524;
        public static final int edit_close = 2131296525;
        public static final int edit_font_size = 2131296526;
        public static final int edit_font_space = 2131296527;
        public static final int edit_front = 2131296528;
        public static final int edit_less_font_size = 2131296529;
        public static final int edit_less_font_size_bt = 2131296530;
        public static final int edit_less_font_space = 2131296531;
        public static final int edit_less_row_space = 2131296532;
        public static final int edit_row_space = 2131296534;
        public static final int edit_sticker_layout = 2131296535;
        public static final int edit_store_un = 2131296536;
        public static final int edit_text_color = 2131296537;
        public static final int edit_text_color_bt = 2131296538;
        public static final int edit_text_font = 2131296539;
        public static final int edit_text_font_bt = 2131296540;
        public static final int edit_text_input = 2131296541;
        public static final int edit_text_input_bt = 2131296542;
        public static final int edit_text_input_ed = 2131296543;
        public static final int edit_text_layout = 2131296544;
        public static final int edit_text_sure = 2131296545;
        public static final int edit_top = 2131296546;
        public static final int et_code = 2131296555;
        public static final int et_find = 2131296556;
        public static final int et_phone = 2131296558;
        public static final int et_pwd = 2131296559;
        public static final int et_title = 2131296560;
        public static final int fcv_nav = 2131296565;
        public static final int fl_ad = 2131296577;
        public static final int fl_color = 2131296578;
        public static final int fl_color_layout = 2131296579;
        public static final int fl_edit = 2131296580;
        public static final int fl_screen = 2131296581;
        public static final int fl_top = 2131296582;
        public static final int fragLayout = 2131296586;
        public static final int fragment = 2131296587;
        public static final int handbookMouldFragment = 2131296601;
        public static final int home = 2131296605;
        public static final int imageView = 2131296615;
        public static final int imageView10 = 2131296616;
        public static final int imageView11 = 2131296617;
        public static final int imageView12 = 2131296618;
        public static final int imageView13 = 2131296619;
        public static final int imageView14 = 2131296620;
        public static final int imageView15 = 2131296621;
        public static final int imageView16 = 2131296622;
        public static final int imageView17 = 2131296623;
        public static final int imageView18 = 2131296624;
        public static final int imageView19 = 2131296625;
        public static final int imageView2 = 2131296626;
        public static final int imageView20 = 2131296627;
        public static final int imageView21 = 2131296628;
        public static final int imageView22 = 2131296629;
        public static final int imageView23 = 2131296630;
        public static final int imageView24 = 2131296631;
        public static final int imageView25 = 2131296632;
        public static final int imageView26 = 2131296633;
        public static final int imageView27 = 2131296634;
        public static final int imageView28 = 2131296635;
        public static final int imageView29 = 2131296636;
        public static final int imageView3 = 2131296637;
        public static final int imageView30 = 2131296638;
        public static final int imageView31 = 2131296639;
        public static final int imageView32 = 2131296640;
        public static final int imageView33 = 2131296641;
        public static final int imageView34 = 2131296642;
        public static final int imageView35 = 2131296643;
        public static final int imageView36 = 2131296644;
        public static final int imageView4 = 2131296645;
        public static final int imageView42 = 2131296646;
        public static final int imageView46 = 2131296647;
        public static final int imageView5 = 2131296648;
        public static final int imageView6 = 2131296649;
        public static final int imageView7 = 2131296650;
        public static final int imageView8 = 2131296651;
        public static final int imageView9 = 2131296652;
        public static final int isb_progress = 2131296659;
        public static final int it_text = 2131296660;
        public static final int iv_account = 2131296663;
        public static final int iv_ad = 2131296664;
        public static final int iv_agree = 2131296666;
        public static final int iv_album = 2131296667;
        public static final int iv_back = 2131296669;
        public static final int iv_background = 2131296670;
        public static final int iv_bg = 2131296671;
        public static final int iv_book = 2131296672;
        public static final int iv_brush = 2131296673;
        public static final int iv_cai = 2131296674;
        public static final int iv_cancel = 2131296675;
        public static final int iv_care = 2131296676;
        public static final int iv_care_1 = 2131296677;
        public static final int iv_care_2 = 2131296678;
        public static final int iv_care_3 = 2131296679;
        public static final int iv_cheer = 2131296680;
        public static final int iv_clean = 2131296681;
        public static final int iv_close = 2131296682;
        public static final int iv_collect = 2131296683;
        public static final int iv_color = 2131296684;
        public static final int iv_confirm = 2131296685;
        public static final int iv_copy = 2131296686;
        public static final int iv_cover = 2131296687;
        public static final int iv_edit = 2131296691;
        public static final int iv_eidt = 2131296692;
        public static final int iv_font = 2131296693;
        public static final int iv_frame = 2131296694;
        public static final int iv_game = 2131296695;
        public static final int iv_head = 2131296696;
        public static final int iv_icon = 2131296697;
        public static final int iv_item = 2131296699;
        public static final int iv_kouzi = 2131296700;
        public static final int iv_light = 2131296701;
        public static final int iv_like = 2131296702;
        public static final int iv_like_1 = 2131296703;
        public static final int iv_like_2 = 2131296704;
        public static final int iv_like_3 = 2131296705;
        public static final int iv_line = 2131296706;
        public static final int iv_loading = 2131296707;
        public static final int iv_logo = 2131296708;
        public static final int iv_medal = 2131296709;
        public static final int iv_news = 2131296711;
        public static final int iv_notice = 2131296712;
        public static final int iv_official = 2131296713;
        public static final int iv_picture = 2131296715;
        public static final int iv_pop = 2131296716;
        public static final int iv_private = 2131296718;
        public static final int iv_public = 2131296719;
        public static final int iv_qq = 2131296720;
        public static final int iv_rank = 2131296721;
        public static final int iv_raw = 2131296722;
        public static final int iv_return = 2131296723;
        public static final int iv_right = 2131296724;
        public static final int iv_right2 = 2131296725;
        public static final int iv_right_1 = 2131296726;
        public static final int iv_right_2 = 2131296727;
        public static final int iv_right_3 = 2131296728;
        public static final int iv_scale = 2131296729;
        public static final int iv_scene = 2131296730;
        public static final int iv_screen = 2131296731;
        public static final int iv_select = 2131296732;
        public static final int iv_setting = 2131296733;
        public static final int iv_share = 2131296734;
        public static final int iv_sign = 2131296735;
        public static final int iv_sign_edit = 2131296736;
        public static final int iv_tab = 2131296737;
        public static final int iv_task = 2131296738;
        public static final int iv_text_clear = 2131296739;
        public static final int iv_title = 2131296740;
        public static final int iv_top = 2131296741;
        public static final int iv_vip = 2131296742;
        public static final int iv_wechat = 2131296743;
        public static final int iv_write = 2131296744;
        public static final int linearLayout = 2131297363;
        public static final int linearLayout2 = 2131297364;
        public static final int linearLayout3 = 2131297365;
        public static final int linearLayout4 = 2131297366;
        public static final int linearLayout5 = 2131297367;
        public static final int linearLayout6 = 2131297368;
        public static final int ll_ad = 2131297372;
        public static final int ll_add = 2131297373;
        public static final int ll_add_page = 2131297374;
        public static final int ll_align = 2131297375;
        public static final int ll_align_left = 2131297376;
        public static final int ll_align_right = 2131297377;
        public static final int ll_assist = 2131297378;
        public static final int ll_background = 2131297379;
        public static final int ll_bind = 2131297380;
        public static final int ll_birthday = 2131297381;
        public static final int ll_block = 2131297382;
        public static final int ll_bold = 2131297383;
        public static final int ll_bottom = 2131297384;
        public static final int ll_center = 2131297385;
        public static final int ll_collect = 2131297386;
        public static final int ll_color = 2131297387;
        public static final int ll_color_bg = 2131297388;
        public static final int ll_color_progress = 2131297389;
        public static final int ll_comment = 2131297390;
        public static final int ll_content = 2131297391;
        public static final int ll_countdown = 2131297392;
        public static final int ll_custom_bg = 2131297393;
        public static final int ll_cut = 2131297394;
        public static final int ll_daub = 2131297395;
        public static final int ll_del_page = 2131297396;
        public static final int ll_delete = 2131297397;
        public static final int ll_desc = 2131297398;
        public static final int ll_double = 2131297399;
        public static final int ll_edit = 2131297401;
        public static final int ll_egg = 2131297402;
        public static final int ll_erase = 2131297403;
        public static final int ll_floating = 2131297404;
        public static final int ll_font_space = 2131297405;
        public static final int ll_frame = 2131297406;
        public static final int ll_get = 2131297407;
        public static final int ll_head = 2131297408;
        public static final int ll_home = 2131297409;
        public static final int ll_hour = 2131297410;
        public static final int ll_id = 2131297411;
        public static final int ll_input_code = 2131297412;
        public static final int ll_input_phone = 2131297413;
        public static final int ll_level = 2131297414;
        public static final int ll_like = 2131297415;
        public static final int ll_line = 2131297416;
        public static final int ll_logoff = 2131297417;
        public static final int ll_minute = 2131297418;
        public static final int ll_more = 2131297419;
        public static final int ll_nickname = 2131297420;
        public static final int ll_opt = 2131297421;
        public static final int ll_paint_size = 2131297422;
        public static final int ll_pen = 2131297423;
        public static final int ll_phone = 2131297424;
        public static final int ll_phone_login = 2131297425;
        public static final int ll_picture = 2131297426;
        public static final int ll_popup = 2131297427;
        public static final int ll_preview = 2131297428;
        public static final int ll_qq = 2131297429;
        public static final int ll_recommend = 2131297430;
        public static final int ll_report = 2131297431;
        public static final int ll_right = 2131297432;
        public static final int ll_right_1 = 2131297433;
        public static final int ll_right_2 = 2131297434;
        public static final int ll_right_3 = 2131297435;
        public static final int ll_row_space = 2131297436;
        public static final int ll_second = 2131297437;
        public static final int ll_select_tips = 2131297438;
        public static final int ll_shadow = 2131297439;
        public static final int ll_share = 2131297440;
        public static final int ll_sign = 2131297441;
        public static final int ll_sticker = 2131297442;
        public static final int ll_store = 2131297443;
        public static final int ll_text = 2131297444;
        public static final int ll_time = 2131297445;
        public static final int ll_title = 2131297446;
        public static final int ll_top_fun = 2131297447;
        public static final int ll_use = 2131297448;
        public static final int ll_user = 2131297449;
        public static final int ll_vip = 2131297450;
        public static final int ll_wechat = 2131297451;
        public static final int ll_world = 2131297452;
        public static final int lot_item = 2131297462;
        public static final int lot_pop = 2131297463;
        public static final int lt_item = 2131297465;
        public static final int mColon1 = 2131297467;
        public static final int mColon2 = 2131297468;
        public static final int mHour1 = 2131297469;
        public static final int mHour2 = 2131297470;
        public static final int mMinute1 = 2131297471;
        public static final int mMinute2 = 2131297472;
        public static final int mSecond1 = 2131297473;
        public static final int mSecond2 = 2131297474;
        public static final int mainFragment = 2131297475;
        public static final int messageFragment = 2131297517;
        public static final int mhs_screen = 2131297519;
        public static final int msgEditText = 2131297530;
        public static final int msv_edit = 2131297531;
        public static final int myMessageFragment = 2131297556;
        public static final int nav_graph = 2131297558;
        public static final int num_panel = 2131297579;
        public static final int pl_cover = 2131297602;
        public static final int pl_cut = 2131297603;
        public static final int pl_font = 2131297604;
        public static final int popup_gif_loading_iv = 2131297606;
        public static final int popup_gif_pro = 2131297607;
        public static final int popup_gif_pro_tv = 2131297608;
        public static final int progress = 2131297613;
        public static final int rankFragment = 2131297632;
        public static final int recyclerView = 2131297638;
        public static final int recycler_view = 2131297639;
        public static final int riv_bg = 2131297647;
        public static final int riv_font = 2131297648;
        public static final int riv_head = 2131297649;
        public static final int rl_assist = 2131297650;
        public static final int rl_background = 2131297651;
        public static final int rl_bg = 2131297652;
        public static final int rl_bottom = 2131297653;
        public static final int rl_color = 2131297654;
        public static final int rl_color_bar = 2131297655;
        public static final int rl_comment = 2131297656;
        public static final int rl_content = 2131297657;
        public static final int rl_edit = 2131297658;
        public static final int rl_finish = 2131297659;
        public static final int rl_item = 2131297660;
        public static final int rl_level = 2131297662;
        public static final int rl_line = 2131297663;
        public static final int rl_notice = 2131297664;
        public static final int rl_save = 2131297665;
        public static final int rl_tab = 2131297666;
        public static final int rl_tips = 2131297667;
        public static final int rl_top = 2131297668;
        public static final int rl_user = 2131297669;
        public static final int root = 2131297670;
        public static final int roundishImageView = 2131297672;
        public static final int roundishImageView2 = 2131297673;
        public static final int roundishImageView3 = 2131297674;
        public static final int rv_background = 2131297677;
        public static final int rv_book = 2131297678;
        public static final int rv_color = 2131297679;
        public static final int rv_comment = 2131297680;
        public static final int rv_cover = 2131297681;
        public static final int rv_days = 2131297682;
        public static final int rv_folders = 2131297683;
        public static final int rv_front_type = 2131297684;
        public static final int rv_hb = 2131297685;
        public static final int rv_head = 2131297686;
        public static final int rv_head_1 = 2131297687;
        public static final int rv_head_2 = 2131297688;
        public static final int rv_head_3 = 2131297689;
        public static final int rv_item = 2131297690;
        public static final int rv_list = 2131297691;
        public static final int rv_menu = 2131297692;
        public static final int rv_photos = 2131297693;
        public static final int rv_picture = 2131297694;
        public static final int rv_rank = 2131297695;
        public static final int rv_second = 2131297696;
        public static final int rv_tab = 2131297697;
        public static final int rv_task = 2131297698;
        public static final int rv_tq = 2131297699;
        public static final int sb_alpha = 2131297704;
        public static final int sb_size = 2131297705;
        public static final int scene = 2131297707;
        public static final int seekbar = 2131297724;
        public static final int settingAccountFragment = 2131297729;
        public static final int settingUserInfoFragment = 2131297730;
        public static final int show_image = 2131297735;
        public static final int storeDetailFragment = 2131297777;
        public static final int strokeTextView = 2131297779;
        public static final int sw_effect = 2131297782;
        public static final int sw_personality = 2131297783;
        public static final int sw_sound = 2131297784;
        public static final int swipe = 2131297785;
        public static final int switch_copy = 2131297786;
        public static final int switch_square = 2131297787;
        public static final int tab_item = 2131297789;
        public static final int tab_msg = 2131297790;
        public static final int textView = 2131297815;
        public static final int textView10 = 2131297816;
        public static final int textView11 = 2131297817;
        public static final int textView12 = 2131297818;
        public static final int textView13 = 2131297819;
        public static final int textView14 = 2131297820;
        public static final int textView15 = 2131297821;
        public static final int textView16 = 2131297822;
        public static final int textView17 = 2131297823;
        public static final int textView18 = 2131297824;
        public static final int textView19 = 2131297825;
        public static final int textView2 = 2131297826;
        public static final int textView20 = 2131297827;
        public static final int textView21 = 2131297828;
        public static final int textView22 = 2131297829;
        public static final int textView23 = 2131297830;
        public static final int textView24 = 2131297831;
        public static final int textView25 = 2131297832;
        public static final int textView3 = 2131297833;
        public static final int textView4 = 2131297834;
        public static final int textView43 = 2131297835;
        public static final int textView5 = 2131297836;
        public static final int textView6 = 2131297837;
        public static final int textView7 = 2131297838;
        public static final int textView8 = 2131297839;
        public static final int textView9 = 2131297840;
        public static final int title_choose = 2131297855;
        public static final int toolbar = 2131297858;
        public static final int toolbar_back = 2131297859;
        public static final int toolbar_title = 2131297860;
        public static final int tv_account = 2131297892;
        public static final int tv_ad = 2131297893;
        public static final int tv_ad_reward = 2131297894;
        public static final int tv_add_color = 2131297895;
        public static final int tv_add_fans = 2131297896;
        public static final int tv_add_follow = 2131297897;
        public static final int tv_add_like = 2131297898;
        public static final int tv_add_page = 2131297899;
        public static final int tv_agree = 2131297900;
        public static final int tv_agreement_content = 2131297901;
        public static final int tv_alpha = 2131297902;
        public static final int tv_assist = 2131297908;
        public static final int tv_at = 2131297909;
        public static final int tv_author = 2131297910;
        public static final int tv_background = 2131297911;
        public static final int tv_backward = 2131297912;
        public static final int tv_base_line = 2131297913;
        public static final int tv_bind = 2131297914;
        public static final int tv_birthday = 2131297915;
        public static final int tv_bottom = 2131297916;
        public static final int tv_brush = 2131297917;
        public static final int tv_buy = 2131297918;
        public static final int tv_cancel = 2131297919;
        public static final int tv_care = 2131297920;
        public static final int tv_cause_1 = 2131297921;
        public static final int tv_cause_2 = 2131297922;
        public static final int tv_cause_3 = 2131297923;
        public static final int tv_cause_4 = 2131297924;
        public static final int tv_cause_5 = 2131297925;
        public static final int tv_cause_6 = 2131297926;
        public static final int tv_cause_7 = 2131297927;
        public static final int tv_cheer = 2131297928;
        public static final int tv_children = 2131297929;
        public static final int tv_choose = 2131297930;
        public static final int tv_clean = 2131297931;
        public static final int tv_close = 2131297932;
        public static final int tv_collect_num = 2131297933;
        public static final int tv_color = 2131297934;
        public static final int tv_color_picker = 2131297935;
        public static final int tv_comment_num = 2131297936;
        public static final int tv_confirm = 2131297937;
        public static final int tv_content = 2131297938;
        public static final int tv_count = 2131297939;
        public static final int tv_countdown = 2131297940;
        public static final int tv_day = 2131297941;
        public static final int tv_del_page = 2131297942;
        public static final int tv_delete = 2131297943;
        public static final int tv_dex = 2131297944;
        public static final int tv_double = 2131297947;
        public static final int tv_down = 2131297948;
        public static final int tv_egg = 2131297949;
        public static final int tv_fans_num = 2131297951;
        public static final int tv_fans_text = 2131297952;
        public static final int tv_finish = 2131297953;
        public static final int tv_follow = 2131297954;
        public static final int tv_follow_num = 2131297955;
        public static final int tv_follow_text = 2131297956;
        public static final int tv_font = 2131297957;
        public static final int tv_forever = 2131297958;
        public static final int tv_forever_notes = 2131297959;
        public static final int tv_forward = 2131297960;
        public static final int tv_frame = 2131297961;
        public static final int tv_free = 2131297962;
        public static final int tv_get = 2131297963;
        public static final int tv_get_code = 2131297964;
        public static final int tv_hb_name = 2131297966;
        public static final int tv_hot = 2131297967;
        public static final int tv_info = 2131297968;
        public static final int tv_interdiction = 2131297969;
        public static final int tv_is_copy = 2131297970;
        public static final int tv_is_square = 2131297971;
        public static final int tv_item = 2131297972;
        public static final int tv_kx = 2131297973;
        public static final int tv_level = 2131297974;
        public static final int tv_like_num = 2131297975;
        public static final int tv_like_num_1 = 2131297976;
        public static final int tv_like_num_2 = 2131297977;
        public static final int tv_like_num_3 = 2131297978;
        public static final int tv_like_text = 2131297979;
        public static final int tv_line = 2131297980;
        public static final int tv_login = 2131297982;
        public static final int tv_logout = 2131297983;
        public static final int tv_more = 2131297985;
        public static final int tv_msg = 2131297986;
        public static final int tv_my_rank = 2131297987;
        public static final int tv_name = 2131297988;
        public static final int tv_name_1 = 2131297989;
        public static final int tv_name_2 = 2131297990;
        public static final int tv_name_3 = 2131297991;
        public static final int tv_nick_id = 2131297992;
        public static final int tv_nickname = 2131297993;
        public static final int tv_nom = 2131297994;
        public static final int tv_num = 2131297995;
        public static final int tv_number_one = 2131297996;
        public static final int tv_number_tow = 2131297997;
        public static final int tv_old_price = 2131297998;
        public static final int tv_opt = 2131297999;
        public static final int tv_other = 2131298000;
        public static final int tv_people = 2131298002;
        public static final int tv_preempt_buy = 2131298005;
        public static final int tv_price = 2131298006;
        public static final int tv_privacy = 2131298007;
        public static final int tv_qq = 2131298009;
        public static final int tv_quite = 2131298010;
        public static final int tv_rank = 2131298011;
        public static final int tv_report_con = 2131298012;
        public static final int tv_report_num = 2131298013;
        public static final int tv_report_title = 2131298014;
        public static final int tv_reward = 2131298015;
        public static final int tv_right_1 = 2131298016;
        public static final int tv_right_2 = 2131298017;
        public static final int tv_right_3 = 2131298018;
        public static final int tv_right_text = 2131298019;
        public static final int tv_rotate = 2131298020;
        public static final int tv_save = 2131298021;
        public static final int tv_scene = 2131298022;
        public static final int tv_screen = 2131298023;
        public static final int tv_send = 2131298024;
        public static final int tv_set = 2131298025;
        public static final int tv_share = 2131298026;
        public static final int tv_share_num = 2131298027;
        public static final int tv_sign = 2131298028;
        public static final int tv_status = 2131298029;
        public static final int tv_tab = 2131298030;
        public static final int tv_term = 2131298031;
        public static final int tv_text = 2131298032;
        public static final int tv_thickness = 2131298033;
        public static final int tv_third = 2131298034;
        public static final int tv_time = 2131298035;
        public static final int tv_time_1 = 2131298036;
        public static final int tv_time_2 = 2131298037;
        public static final int tv_time_3 = 2131298038;
        public static final int tv_time_4 = 2131298039;
        public static final int tv_tips = 2131298040;
        public static final int tv_title = 2131298041;
        public static final int tv_tittle = 2131298043;
        public static final int tv_type = 2131298044;
        public static final int tv_user = 2131298045;
        public static final int tv_user_name = 2131298046;
        public static final int tv_version = 2131298047;
        public static final int tv_vip = 2131298048;
        public static final int tv_yuan = 2131298049;
        public static final int userHandbookListFragment = 2131298073;
        public static final int userListFragment = 2131298074;
        public static final int v_copy_click = 2131298075;
        public static final int v_square_click = 2131298077;
        public static final int view = 2131298080;
        public static final int view10 = 2131298081;
        public static final int view11 = 2131298082;
        public static final int view2 = 2131298083;
        public static final int view3 = 2131298084;
        public static final int view4 = 2131298085;
        public static final int view5 = 2131298086;
        public static final int view6 = 2131298087;
        public static final int view7 = 2131298088;
        public static final int view8 = 2131298089;
        public static final int view9 = 2131298090;
        public static final int view_bg = 2131298091;
        public static final int view_color_bar = 2131298092;
        public static final int view_day = 2131298093;
        public static final int view_line = 2131298094;
        public static final int view_location = 2131298095;
        public static final int view_nom = 2131298096;
        public static final int view_top = 2131298101;
        public static final int vp = 2131298108;
        public static final int vp2_world = 2131298109;
        public static final int vp2_world_page = 2131298110;
        public static final int vp_detail = 2131298111;
        public static final int vp_msg = 2131298112;
        public static final int webView = 2131298114;

        private id() {}
    }

    // ─── layout ───────────────────────────────────────────────────────────────

    public static final class layout {

        public static final int activity_bodycut = 2131492910;
        public static final int activity_cutselect = 2131492911;
        public static final int activity_edit = 2131492912;
        public static final int activity_freecut = 2131492914;
        public static final int activity_main = 2131492915;
        public static final int activity_pictureclip = 2131492916;
        public static final int activity_picturepicker = 2131492917;
        public static final int activity_pictureselect = 2131492918;
        public static final int activity_splash = 2131492919;
        public static final int activity_store = 2131492920;
        public static final int activity_web_view = 2131492921;
        public static final int adapter_background = 2131492922;
        public static final int adapter_book_item = 2131492923;
        public static final int adapter_brush = 2131492924;
        public static final int adapter_comment_item = 2131492925;
        public static final int adapter_edit_background = 2131492926;
        public static final int adapter_edit_background_first = 2131492927;
        public static final int adapter_edit_color = 2131492928;
        public static final int adapter_edit_font = 2131492929;
        public static final int adapter_edit_font_store = 2131492930;
        public static final int adapter_edit_free_cut = 2131492931;
        public static final int adapter_edit_menu = 2131492932;
        public static final int adapter_edit_paint = 2131492933;
        public static final int adapter_edit_sticker = 2131492934;
        public static final int adapter_edit_sticker_menu = 2131492935;
        public static final int adapter_find_user_item = 2131492936;
        public static final int adapter_hand_book_draft_item = 2131492937;
        public static final int adapter_hand_book_star_item = 2131492938;
        public static final int adapter_hand_book_user_item = 2131492939;
        public static final int adapter_handbook_detail_comment_second = 2131492940;
        public static final int adapter_handbook_folder = 2131492941;
        public static final int adapter_min_book_item = 2131492942;
        public static final int adapter_msg_comment = 2131492943;
        public static final int adapter_msg_fans = 2131492944;
        public static final int adapter_msg_like_or_collection = 2131492945;
        public static final int adapter_msg_my = 2131492946;
        public static final int adapter_msg_system = 2131492947;
        public static final int adapter_rank_item = 2131492948;
        public static final int adapter_reward_item = 2131492949;
        public static final int adapter_sign_item = 2131492950;
        public static final int adapter_sticker = 2131492951;
        public static final int adapter_sticker_info_item = 2131492952;
        public static final int adapter_store_tab = 2131492953;
        public static final int adapter_task_item = 2131492954;
        public static final int adapter_template_item = 2131492955;
        public static final int adapter_template_item_head = 2131492956;
        public static final int adapter_user_folder_hand_book_item = 2131492957;
        public static final int adapter_user_folder_handbook = 2131492958;
        public static final int adapter_user_item = 2131492959;
        public static final int adapter_vip_item = 2131492960;
        public static final int adapter_vip_tq = 2131492961;
        public static final int adapter_world_item = 2131492962;
        public static final int dialog_popup_loading = 2131492982;
        public static final int fragment_at_list = 2131492983;
        public static final int fragment_book_detail = 2131492984;
        public static final int fragment_comment = 2131492985;
        public static final int fragment_create_book = 2131492986;
        public static final int fragment_handbook_mould = 2131492987;
        public static final int fragment_home = 2131492988;
        public static final int fragment_main = 2131492989;
        public static final int fragment_message = 2131492990;
        public static final int fragment_message_page = 2131492991;
        public static final int fragment_my_message = 2131492992;
        public static final int fragment_my_message_page = 2131492993;
        public static final int fragment_other_user = 2131492994;
        public static final int fragment_other_user_page = 2131492995;
        public static final int fragment_picture = 2131492996;
        public static final int fragment_rank = 2131492997;
        public static final int fragment_rank_page = 2131492998;
        public static final int fragment_setting_account = 2131492999;
        public static final int fragment_setting_user_info = 2131493000;
        public static final int fragment_sign_in = 2131493001;
        public static final int fragment_store = 2131493002;
        public static final int fragment_store_common_page = 2131493003;
        public static final int fragment_store_detail = 2131493004;
        public static final int fragment_template_page = 2131493005;
        public static final int fragment_user = 2131493006;
        public static final int fragment_user_handbook_list = 2131493007;
        public static final int fragment_user_list = 2131493008;
        public static final int fragment_user_page = 2131493009;
        public static final int fragment_vip = 2131493010;
        public static final int fragment_world = 2131493011;
        public static final int fragment_world_page = 2131493012;
        public static final int layout_choose_bar = 2131493170;
        public static final int popup_app_upload = 2131493241;
        public static final int popup_apply_permission = 2131493242;
        public static final int popup_at_list = 2131493243;
        public static final int popup_bind_phone = 2131493244;
        public static final int popup_buy = 2131493245;
        public static final int popup_change_password = 2131493246;
        public static final int popup_comment_send = 2131493247;
        public static final int popup_currency = 2131493248;
        public static final int popup_currency_know = 2131493249;
        public static final int popup_edit_input_text = 2131493250;
        public static final int popup_gif_loading = 2131493251;
        public static final int popup_handbook_save = 2131493252;
        public static final int popup_handbook_save_success = 2131493253;
        public static final int popup_image_notice = 2131493254;
        public static final int popup_init_password = 2131493255;
        public static final int popup_interdiction_edit = 2131493256;
        public static final int popup_interdiction_notes = 2131493257;
        public static final int popup_login = 2131493258;
        public static final int popup_not_apply_permission = 2131493259;
        public static final int popup_report = 2131493260;
        public static final int popup_set_password = 2131493261;
        public static final int popup_setting = 2131493262;
        public static final int popup_setting_name = 2131493263;
        public static final int popup_setting_sign = 2131493264;
        public static final int popup_sign_confirm = 2131493265;
        public static final int popup_sticker_info = 2131493266;
        public static final int popup_task = 2131493267;
        public static final int popup_task_reward = 2131493268;
        public static final int popup_vip_sale_main = 2131493269;
        public static final int popup_world_more = 2131493270;
        public static final int seekbar_indicator = 2131493279;
        public static final int tab_custom = 2131493287;
        public static final int tab_custom_rank = 2131493288;
        public static final int tab_msg = 2131493289;
        public static final int tab_store = 2131493290;
        public static final int toolbar_layout = 2131493307;
        public static final int view_anim_number = 2131493319;
        public static final int view_anim_number_goods = 2131493320;
        public static final int view_clock_number = 2131493321;
        public static final int view_color_picker = 2131493322;
        public static final int view_scene_item = 2131493323;
        public static final int view_screen = 2131493324;
        public static final int widget_comment_list = 2131493325;
        public static final int widget_edit_brush_line = 2131493326;
        public static final int widget_edit_brush_size = 2131493327;
        public static final int widget_edit_front = 2131493328;
        public static final int widget_edit_front_currency = 2131493329;
        public static final int widget_edit_front_cut = 2131493330;
        public static final int widget_edit_front_sticker = 2131493331;
        public static final int widget_edit_top = 2131493332;
        public static final int widget_edit_top_assist = 2131493333;
        public static final int widget_edit_top_brush = 2131493334;
        public static final int widget_edit_top_color_picker = 2131493335;
        public static final int widget_edit_top_level = 2131493336;
        public static final int widget_edit_top_sticker = 2131493337;
        public static final int widget_edit_top_text = 2131493338;
        public static final int wx_pay_result = 2131493339;

        private layout() {}
    }

    // ─── menu ─────────────────────────────────────────────────────────────────

    public static final class menu {

        public static final int menu_home_table = 2131558400;

        private menu() {}
    }

    // ─── mipmap ───────────────────────────────────────────────────────────────

    public static final class mipmap {

        public static final int ic_launcher = 2131623936;

        private mipmap() {}
    }

    // ─── navigation ───────────────────────────────────────────────────────────

    public static final class navigation {

        public static final int nav_graph = 2131689472;

        private navigation() {}
    }

    // ─── string ───────────────────────────────────────────────────────────────

    public static final class string {

        public static final int app_name                      = 2131886121;
        public static final int __picker_all_image            = 2131886080;
        public static final int __picker_over_max_count_tips  = 2131886089;
        public static final int login_select                  = 2131886207;
        public static final int login_agree                   = 2131886206;
        public static final int apply_permission_desc         = 2131886123;
        public static final int apply_permission_fail         = 2131886124;
        public static final int buy_tips_activity             = 2131886131;
        public static final int buy_tips_first_24h            = 2131886132;
        public static final int buy_tips_first_out_24h        = 2131886133;
        public static final int buy_tips_quit_first_24h       = 2131886134;
        public static final int buy_tips_quit_renew_24h       = 2131886135;
        public static final int buy_tips_renew_24h            = 2131886136;
        public static final int buy_tips_renew_out_24h        = 2131886137;
        public static final int close_personal_tips           = 2131886143;
        public static final int def_sign                      = 2131886144;
        public static final int finish_handbook               = 2131886149;
        public static final int interdiction_content          = 2131886161;
        public static final int interdiction_kefu             = 2131886162;
        public static final int interdiction_tips             = 2131886163;
        public static final int key_jihuomiaodaren            = 2131886165;
        public static final int key_shangzhangle              = 2131886166;
        public static final int key_xianzaigoumai             = 2131886167;
        public static final int key_yihouzaishuo              = 2131886168;
        public static final int key_yongjiuhuiyuanxianshitehui = 2131886169;
        public static final int share_desc                    = 2131886301;
        public static final int vip_tips_1                    = 2131886388;
        public static final int vip_tips_2                    = 2131886389;
        public static final int vip_tips_3                    = 2131886390;
        public static final int vip_tips_4                    = 2131886391;
        public static final int vip_tips_5                    = 2131886392;

        private string() {}
    }

    // ─── xml ──────────────────────────────────────────────────────────────────

    public static final class xml {

        public static final int backup_rules          = 2132082688;
        public static final int data_extraction_rules = 2132082690;

        private xml() {}
    }

    private R() {}
}
