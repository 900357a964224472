package com.elnotec.android.domain;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int font = 2130903250;

    public static final int fontProviderAuthority = 2130903252;

    public static final int fontProviderCerts = 2130903253;

    public static final int fontProviderFetchStrategy = 2130903254;

    public static final int fontProviderFetchTimeout = 2130903255;

    public static final int fontProviderPackage = 2130903256;

    public static final int fontProviderQuery = 2130903257;

    public static final int fontStyle = 2130903258;

    public static final int fontWeight = 2130903260;
  }

  public static final class bool {
    private bool() {
    }

    public static final int abc_action_bar_embed_tabs = 2130968576;
  }

  public static final class color {
    private color() {
    }

    public static final int notification_action_color_filter = 2131034228;

    public static final int notification_icon_bg_color = 2131034229;

    public static final int ripple_material_light = 2131034254;

    public static final int secondary_text_default_material_light = 2131034256;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int compat_button_inset_horizontal_material = 2131099729;

    public static final int compat_button_inset_vertical_material = 2131099730;

    public static final int compat_button_padding_horizontal_material = 2131099731;

    public static final int compat_button_padding_vertical_material = 2131099732;

    public static final int compat_control_corner_material = 2131099733;

    public static final int notification_action_icon_size = 2131099836;

    public static final int notification_action_text_size = 2131099837;

    public static final int notification_big_circle_margin = 2131099838;

    public static final int notification_content_margin_start = 2131099839;

    public static final int notification_large_icon_height = 2131099840;

    public static final int notification_large_icon_width = 2131099841;

    public static final int notification_main_column_padding_top = 2131099842;

    public static final int notification_media_narrow_margin = 2131099843;

    public static final int notification_right_icon_size = 2131099844;

    public static final int notification_right_side_padding_top = 2131099845;

    public static final int notification_small_icon_background_padding = 2131099846;

    public static final int notification_small_icon_size_as_large = 2131099847;

    public static final int notification_subtext_size = 2131099848;

    public static final int notification_top_pad = 2131099849;

    public static final int notification_top_pad_large_text = 2131099850;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int notification_action_background = 2131165505;

    public static final int notification_bg = 2131165506;

    public static final int notification_bg_low = 2131165507;

    public static final int notification_bg_low_normal = 2131165508;

    public static final int notification_bg_low_pressed = 2131165509;

    public static final int notification_bg_normal = 2131165510;

    public static final int notification_bg_normal_pressed = 2131165511;

    public static final int notification_icon_background = 2131165512;

    public static final int notification_template_icon_bg = 2131165513;

    public static final int notification_template_icon_low_bg = 2131165514;

    public static final int notification_tile_bg = 2131165515;

    public static final int notify_panel_notification_icon_bg = 2131165516;
  }

  public static final class id {
    private id() {
    }

    public static final int action_container = 2131230736;

    public static final int action_divider = 2131230738;

    public static final int action_image = 2131230739;

    public static final int action_text = 2131230746;

    public static final int actions = 2131230747;

    public static final int async = 2131230757;

    public static final int blocking = 2131230765;

    public static final int chronometer = 2131230788;

    public static final int forever = 2131230825;

    public static final int icon = 2131230842;

    public static final int icon_group = 2131230843;

    public static final int info = 2131230847;

    public static final int italic = 2131230849;

    public static final int line1 = 2131230887;

    public static final int line3 = 2131230888;

    public static final int normal = 2131230920;

    public static final int notification_background = 2131230921;

    public static final int notification_main_column = 2131230922;

    public static final int notification_main_column_container = 2131230923;

    public static final int right_icon = 2131230952;

    public static final int right_side = 2131230953;

    public static final int text = 2131231065;

    public static final int text2 = 2131231066;

    public static final int time = 2131231073;

    public static final int title = 2131231074;
  }

  public static final class integer {
    private integer() {
    }

    public static final int status_bar_notification_info_maxnum = 2131296266;
  }

  public static final class layout {
    private layout() {
    }

    public static final int notification_action = 2131361881;

    public static final int notification_action_tombstone = 2131361882;

    public static final int notification_template_custom_big = 2131361889;

    public static final int notification_template_icon_group = 2131361890;

    public static final int notification_template_part_chronometer = 2131361894;

    public static final int notification_template_part_time = 2131361895;
  }

  public static final class string {
    public static final int app_name = 2131558444;

    public static final int celsius = 2131558453;

    public static final int fahrenheit = 2131558484;

    public static final int high = 2131558496;

    public static final int hour_1 = 2131558497;

    public static final int hour_2 = 2131558498;

    public static final int hour_3 = 2131558499;

    public static final int hour_6 = 2131558500;

    public static final int hybrid = 2131558503;

    public static final int kilometers = 2131558504;

    public static final int kilometers_per_hour = 2131558505;

    public static final int medium = 2131558518;

    public static final int mercury_inches = 2131558519;

    public static final int mercury_mm = 2131558522;

    public static final int meters_per_second = 2131558523;

    public static final int miles = 2131558525;

    public static final int miles_per_hour = 2131558526;

    public static final int millibars = 2131558529;

    public static final int normal = 2131558534;

    public static final int satellite = 2131558617;

    public static final int slow = 2131558622;

    public static final int status_bar_notification_info_overflow = 2131558628;

    public static final int terrain = 2131558635;

    private string() {
    }
  }

  public static final class style {
    private style() {
    }

    public static final int TextAppearance_Compat_Notification = 2131624187;

    public static final int TextAppearance_Compat_Notification_Info = 2131624188;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131624190;

    public static final int TextAppearance_Compat_Notification_Time = 2131624193;

    public static final int TextAppearance_Compat_Notification_Title = 2131624195;

    public static final int Widget_Compat_NotificationActionContainer = 2131624314;

    public static final int Widget_Compat_NotificationActionText = 2131624315;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] FontFamily = { 2130903252, 2130903253, 2130903254, 2130903255, 2130903256, 2130903257 };

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903250, 2130903258, 2130903259, 2130903260, 2130903555 };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;
  }
}
