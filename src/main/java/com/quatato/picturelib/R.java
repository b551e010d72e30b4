package com.quatato.picturelib;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int max_scale = 2130903883;
        public static final int min_scale = 2130903910;
        public static final int open_animator = 2130903962;
        public static final int open_rotate_revert = 2130903963;
        public static final int open_scale_revert = 2130903964;
        public static final int open_translate_revert = 2130903965;
        public static final int revert_duration = 2130904035;
        public static final int riv_border_radius = 2130904044;
        public static final int scale_center = 2130904052;
    }
    public static final class color {
        private color() {
        }

        public static final int __picker_black_40 = 2131034121;
        public static final int __picker_common_primary = 2131034122;
        public static final int __picker_item_photo_border_n = 2131034123;
        public static final int __picker_item_photo_border_selected = 2131034124;
        public static final int __picker_pager_bg = 2131034125;
        public static final int __picker_selected_bg = 2131034126;
        public static final int __picker_text_120 = 2131034127;
        public static final int __picker_text_40 = 2131034128;
        public static final int __picker_text_80 = 2131034129;
        public static final int clip_item_bg = 2131034194;
        public static final int colorAccent = 2131034196;
        public static final int colorPrimary = 2131034198;
        public static final int colorPrimaryDark = 2131034199;
        public static final int color_18191F = 2131034200;
        public static final int color_CDCDCD = 2131034205;
        public static final int color_EC8787 = 2131034206;
        public static final int color_F4B5B5 = 2131034207;
        public static final int color_FFD8D4 = 2131034208;
        public static final int color_e7d = 2131034215;
        public static final int color_e8e = 2131034216;
        public static final int color_f2b = 2131034218;
        public static final int color_f2f = 2131034219;
        public static final int color_fef = 2131034226;
        public static final int color_ffc = 2131034228;
        public static final int color_ffe = 2131034229;
        public static final int color_line = 2131034231;
        public static final int color_text = 2131034232;
        public static final int color_text_hint = 2131034238;
        public static final int color_text_select = 2131034239;
        public static final int crop_bg_color = 2131034242;
        public static final int theme = 2131034857;
        public static final int white = 2131034882;

        public static final int black = 2131034179;
        public static final int gray = 2131034292;
        public static final int clip_item_tr = 2131034195;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int __picker_item_camera_size = 2131099648;
        public static final int __picker_item_directory_height = 2131099649;
        public static final int __picker_item_photo_size = 2131099650;
        public static final int __picker_iwf_actionBarSize = 2131099651;
        public static final int title_height = 2131100470;
    }


    public static final class drawable {
        private drawable() {
        }

        public static final int __picker_bg_material_item = 2131165191;
        public static final int __picker_camera = 2131165192;
        public static final int __picker_checkbox_bg = 2131165193;
        public static final int __picker_checkbox_marked = 2131165194;
        public static final int __picker_checkbox_n = 2131165195;
        public static final int __picker_ic_camera_n = 2131165196;
        public static final int __picker_ic_camera_p = 2131165197;
        public static final int __picker_photo_bg = 2131165198;
        public static final int add_frame = 2131165278;
        public static final int add_tp = 2131165279;
        public static final int bg_item_photo = 2131165283;
        public static final int cut_shape = 2131165297;
        public static final int fillet_1_1 = 2131165337;
        public static final int fillet_3_4 = 2131165338;
        public static final int fillet_3_4_m = 2131165339;
        public static final int fillet_4_3 = 2131165340;
        public static final int fillet_4_3_m = 2131165341;
        public static final int image_edit_delete = 2131165396;
        public static final int image_r12_bg = 2131165397;
        public static final int mini_mould_add = 2131165725;
        public static final int nor_1_1 = 2131165832;
        public static final int nor_3_4 = 2131165833;
        public static final int nor_4_3 = 2131165834;
        public static final int nor_4_3_1 = 2131165835;
        public static final int photo_frame_01 = 2131165849;
        public static final int photo_frame_02 = 2131165850;
        public static final int photo_frame_03 = 2131165851;
        public static final int photo_frame_04 = 2131165852;
        public static final int photo_frame_05 = 2131165853;
        public static final int photo_frame_06 = 2131165854;
        public static final int photo_frame_preview_01 = 2131165855;
        public static final int photo_frame_preview_02 = 2131165856;
        public static final int photo_frame_preview_03 = 2131165857;
        public static final int photo_frame_preview_04 = 2131165858;
        public static final int photo_frame_preview_05 = 2131165859;
        public static final int photo_frame_preview_06 = 2131165860;
        public static final int round_shape = 2131165864;
        public static final int select_item_photo_bg = 2131165884;
        public static final int shape_r_r12_box = 2131165954;
        public static final int title_right_bg = 2131165987;
        public static final int upload_image = 2131166026;
    }

    public static final class id {
        private id() {
        }

        public static final int finger_center = 2131296570;
        public static final int img_center = 2131296653;
        public static final int iv_add = 2131296665;
        public static final int iv_delete = 2131296688;
        public static final int iv_dir_cover = 2131296690;
        public static final int iv_photo = 2131296714;
        public static final int rl_layout = 2131297661;
        public static final int statusbarutil_fake_status_bar_view = 2131297774;
        public static final int statusbarutil_translucent_view = 2131297775;
        public static final int tv_dir_count = 2131297945;
        public static final int tv_dir_name = 2131297946;
        public static final int tv_text = 2131298032;
        public static final int v_selected = 2131298076;
    }

    public static final class layout {
        private layout() {
        }

        public static final int __picker_item_photo = 2131492864;
        public static final int clip_item_photo = 2131492964;
        public static final int item_add = 2131493015;
        public static final int picker_item_directory = 2131493239;
        public static final int picker_item_photo = 2131493240;
    }

    public static final class string {
        private string() {
        }

        public static final int __picker_all_image = 2131886080;
        public static final int __picker_cancel = 2131886081;
        public static final int __picker_confirm_to_delete = 2131886082;
        public static final int __picker_delete = 2131886083;
        public static final int __picker_deleted_a_photo = 2131886084;
        public static final int __picker_done = 2131886085;
        public static final int __picker_done_with_count = 2131886086;
        public static final int __picker_image_count = 2131886087;
        public static final int __picker_image_index = 2131886088;
        public static final int __picker_over_max_count_tips = 2131886089;
        public static final int __picker_title = 2131886090;
        public static final int __picker_undo = 2131886091;
        public static final int __picker_yes = 2131886092;
        public static final int app_name = 2131886121;
        public static final int multiple_pick_photo = 2131886279;
        public static final int pick_one_photo = 2131886288;
        public static final int pick_photo = 2131886289;
        public static final int pick_photo_gif = 2131886290;
        public static final int pick_photo_without_camera = 2131886291;
        public static final int picker_clip = 2131886292;
        public static final int picker_clip_frame = 2131886293;
        public static final int picker_next = 2131886294;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] RoundedImageView = {2130904044};
        public static final int RoundedImageView_riv_border_radius = 0;
        public static final int[] TransImageView = {2130903883, 2130903910, 2130903962, 2130903963, 2130903964, 2130903965, 2130904035, 2130904052};
        public static final int TransImageView_max_scale = 0;
        public static final int TransImageView_min_scale = 1;
        public static final int TransImageView_open_animator = 2;
        public static final int TransImageView_open_rotate_revert = 3;
        public static final int TransImageView_open_scale_revert = 4;
        public static final int TransImageView_open_translate_revert = 5;
        public static final int TransImageView_revert_duration = 6;
        public static final int TransImageView_scale_center = 7;
    }

    public static final class xml {
        private xml() {
        }

        public static final int picker_provider_paths = 2132082698;
    }
}
