package com.quatato.libcom;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int anim_in = 2130771980;

    public static final int anim_out = 2130771981;

    private anim() {
    }
  }

  public static final class attr {
    public static final int backIconRes = 2130903106;

    public static final int childHorizontalSpacing = 2130903192;

    public static final int childVerticalSpacing = 2130903193;

    public static final int defaultNavHost = 2130903350;

    public static final int isShowBack = 2130903544;

    public static final int maxNumber = 2130903880;

    public static final int titleBackgroundColor = 2130904306;

    public static final int titleText = 2130904317;

    public static final int titleTextColor = 2130904319;

    public static final int titleTextSize = 2130904320;

    private attr() {
    }
  }

  public static final class color {
    public static final int _333333 = 2131034112;

    public static final int _3700B3 = 2131034113;

    public static final int _4cd2f5 = 2131034114;

    public static final int _6200EE = 2131034115;

    public static final int _666666 = 2131034116;

    public static final int _669900 = 2131034117;

    public static final int _797979 = 2131034118;

    public static final int _84749C = 2131034119;

    public static final int _999999 = 2131034120;

    public static final int _a0a0a0 = 2131034130;

    public static final int _cccccc = 2131034131;

    public static final int _d8d8d8 = 2131034132;

    public static final int _e91e63 = 2131034133;

    public static final int _eeeeee = 2131034134;

    public static final int _f0f0f0 = 2131034135;

    public static final int _f5f5f5 = 2131034136;

    public static final int _ff4a57 = 2131034137;

    public static final int _ffffff = 2131034138;

    public static final int black = 2131034179;

    public static final int purple_200 = 2131034823;

    public static final int purple_500 = 2131034824;

    public static final int purple_700 = 2131034825;

    public static final int teal_200 = 2131034841;

    public static final int teal_700 = 2131034842;

    public static final int transparent = 2131034863;

    private color() {
    }
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131099734;

    public static final int activity_vertical_margin = 2131099735;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int bg_circle_red = 2131165282;

    public static final int ic_back = 2131165373;

    public static final int ic_default_img = 2131165375;

    public static final int ic_list_empty = 2131165384;

    public static final int mini_empty = 2131165680;

    private drawable() {
    }
  }

  public static final class id {
    public static final int cl_titleBar = 2131296442;

    public static final int imageView = 2131296615;

    public static final int iv_back = 2131296669;

    public static final int iv_loading = 2131296707;

    public static final int iv_menu = 2131296710;

    public static final int nav_host_fragment_container = 2131297559;

    public static final int tv_empty = 2131297950;

    public static final int tv_loadingMsg = 2131297981;

    public static final int tv_menu = 2131297984;

    public static final int tv_titleText = 2131298042;

    public static final int view_red = 2131298098;

    private id() {
    }
  }

  public static final class layout {
    public static final int dialog_loading = 2131492981;

    public static final int layout_empty = 2131493171;

    public static final int layout_title = 2131493172;

    private layout() {
    }
  }

  public static final class raw {
    public static final int lottie_loading = 2131820547;

    private raw() {
    }
  }

  public static final class string {
    public static final int list_is_empty = 2131886205;

    public static final int network_error = 2131886282;

    public static final int request_web = 2131886298;

    public static final int request_time_out = 2131886297;

    public static final int response_error = 2131886299;

    private string() {
    }
  }

  public static final class style {
    public static final int CustomDialogTheme = 2131951892;

    public static final int DialogFullScreen = 2131951895;

    public static final int MyAnimation_Window = 2131951942;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] DialogFragmentNavigator = { 16842755 };

    public static final int DialogFragmentNavigator_android_name = 0;

    public static final int[] FlowLayout = { 16842927, 16843091, 2130903192, 2130903193, 2130903604, 2130903792, 2130903880 };

    public static final int FlowLayout_android_gravity = 0;

    public static final int FlowLayout_android_maxLines = 1;

    public static final int FlowLayout_childHorizontalSpacing = 2;

    public static final int FlowLayout_childVerticalSpacing = 3;

    public static final int FlowLayout_itemSpacing = 4;

    public static final int FlowLayout_lineSpacing = 5;

    public static final int FlowLayout_maxNumber = 6;

    public static final int[] FragmentNavigator = { 16842755 };

    public static final int FragmentNavigator_android_name = 0;

    public static final int[] NavHostFragment = { 2130903350 };

    public static final int NavHostFragment_defaultNavHost = 0;

    public static final int[] TitleLayout = { 2130903106, 2130903544, 2130904306, 2130904317, 2130904319, 2130904320 };

    public static final int TitleLayout_backIconRes = 0;

    public static final int TitleLayout_isShowBack = 1;

    public static final int TitleLayout_titleBackgroundColor = 2;

    public static final int TitleLayout_titleText = 3;

    public static final int TitleLayout_titleTextColor = 4;

    public static final int TitleLayout_titleTextSize = 5;

    private styleable() {
    }
  }
}
