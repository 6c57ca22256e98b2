package androidx.core;

public final class R {
  private R() {}

  public static final class attr{
    private attr() {}
    public static final int alpha = 2130968615;
    public static final int font = 2130968798;
    public static final int fontProviderAuthority = 2130968800;
    public static final int fontProviderCerts = 2130968801;
    public static final int fontProviderFetchStrategy = 2130968802;
    public static final int fontProviderFetchTimeout = 2130968803;
    public static final int fontProviderPackage = 2130968804;
    public static final int fontProviderQuery = 2130968805;
    public static final int fontStyle = 2130968806;
    public static final int fontVariationSettings = 2130968807;
    public static final int fontWeight = 2130968808;
    public static final int ttcIndex = 2130969114;
  }

  public static final class color{
    private color() {}
    public static final int notification_action_color_filter = 2131099785;
    public static final int notification_icon_bg_color = 2131099786;
    public static final int ripple_material_light = 2131099803;
    public static final int secondary_text_default_material_light = 2131099806;
  }

  public static final class dimen{
    private dimen() {}
    public static final int compat_button_inset_horizontal_material = 2131165925;
    public static final int compat_button_inset_vertical_material = 2131165926;
    public static final int compat_button_padding_horizontal_material = 2131165927;
    public static final int compat_button_padding_vertical_material = 2131165928;
    public static final int compat_control_corner_material = 2131165929;
    public static final int compat_notification_large_icon_max_height = 2131165930;
    public static final int compat_notification_large_icon_max_width = 2131165931;
    public static final int notification_action_icon_size = 2131166040;
    public static final int notification_action_text_size = 2131166041;
    public static final int notification_big_circle_margin = 2131166042;
    public static final int notification_content_margin_start = 2131166043;
    public static final int notification_large_icon_height = 2131166044;
    public static final int notification_large_icon_width = 2131166045;
    public static final int notification_main_column_padding_top = 2131166046;
    public static final int notification_media_narrow_margin = 2131166047;
    public static final int notification_right_icon_size = 2131166048;
    public static final int notification_right_side_padding_top = 2131166049;
    public static final int notification_small_icon_background_padding = 2131166050;
    public static final int notification_small_icon_size_as_large = 2131166051;
    public static final int notification_subtext_size = 2131166052;
    public static final int notification_top_pad = 2131166053;
    public static final int notification_top_pad_large_text = 2131166054;
  }

  public static final class drawable{
    private drawable() {}
    public static final int notification_action_background = 2131230936;
    public static final int notification_bg = 2131230937;
    public static final int notification_bg_low = 2131230938;
    public static final int notification_bg_low_normal = 2131230939;
    public static final int notification_bg_low_pressed = 2131230940;
    public static final int notification_bg_normal = 2131230941;
    public static final int notification_bg_normal_pressed = 2131230942;
    public static final int notification_icon_background = 2131230944;
    public static final int notification_template_icon_bg = 2131230945;
    public static final int notification_template_icon_low_bg = 2131230946;
    public static final int notification_tile_bg = 2131230947;
    public static final int notify_panel_notification_icon_bg = 2131230948;
  }

  public static final class id{
    private id() {}
    public static final int action_container = 2131361817;
    public static final int action_divider = 2131361819;
    public static final int action_image = 2131361820;
    public static final int action_text = 2131361828;
    public static final int actions = 2131361829;
    public static final int async = 2131361853;
    public static final int blocking = 2131361873;
    public static final int chronometer = 2131362016;
    public static final int forever = 2131362779;
    public static final int icon = 2131362936;
    public static final int icon_group = 2131362937;
    public static final int info = 2131362942;
    public static final int italic = 2131362964;
    public static final int line1 = 2131362986;
    public static final int line3 = 2131362987;
    public static final int normal = 2131363066;
    public static final int notification_background = 2131363068;
    public static final int notification_main_column = 2131363070;
    public static final int notification_main_column_container = 2131363071;
    public static final int right_icon = 2131363215;
    public static final int right_side = 2131363216;
    public static final int tag_transition_group = 2131363436;
    public static final int tag_unhandled_key_event_manager = 2131363437;
    public static final int tag_unhandled_key_listeners = 2131363438;
    public static final int text = 2131363449;
    public static final int text2 = 2131363450;
    public static final int time = 2131363467;
    public static final int title = 2131363468;
  }

  public static final class integer{
    private integer() {}
    public static final int status_bar_notification_info_maxnum = 2131427343;
  }

  public static final class layout{
    private layout() {}
    public static final int notification_action = 2131558598;
    public static final int notification_action_tombstone = 2131558599;
    public static final int notification_template_custom_big = 2131558606;
    public static final int notification_template_icon_group = 2131558607;
    public static final int notification_template_part_chronometer = 2131558611;
    public static final int notification_template_part_time = 2131558612;
  }

  public static final class string{
    private string() {}
    public static final int status_bar_notification_info_overflow = 2131821129;
  }

  public static final class style {
    private style() {}
    public static final int TextAppearance_Compat_Notification = 2131886385;
    public static final int TextAppearance_Compat_Notification_Info = 2131886386;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886388;
    public static final int TextAppearance_Compat_Notification_Time = 2131886391;
    public static final int TextAppearance_Compat_Notification_Title = 2131886393;
    public static final int Widget_Compat_NotificationActionContainer = 2131886560;
    public static final int Widget_Compat_NotificationActionText = 2131886561;
  }

  public static final class styleable{
    private styleable() {}
    public static final int ColorStateListItem_alpha = 2;
    public static final int ColorStateListItem_android_alpha = 1;
    public static final int ColorStateListItem_android_color = 0;
    public static final int[] ColorStateListItem = new int[] {16843173, 16843551, 2130968615};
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
    public static final int[] FontFamilyFont={16844082,16844083,16844095,16844143,16844144,2130968798,2130968806,2130968807,2130968808,2130969114};
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamily={2130968800,2130968801,2130968802,2130968803,2130968804,2130968805};
    public static final int[] GradientColor={16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051};
    public static final int GradientColor_android_centerColor = 7;
    public static final int GradientColor_android_centerX = 3;
    public static final int GradientColor_android_centerY = 4;
    public static final int GradientColor_android_endColor = 1;
    public static final int GradientColor_android_endX = 10;
    public static final int GradientColor_android_endY = 11;
    public static final int GradientColor_android_gradientRadius = 5;
    public static final int GradientColor_android_startColor = 0;
    public static final int GradientColor_android_startX = 8;
    public static final int GradientColor_android_startY = 9;
    public static final int GradientColor_android_tileMode = 6;
    public static final int GradientColor_android_type = 2;
    public static final int[] GradientColorItem={16843173,16844052};
    public static final int GradientColorItem_android_color = 0;
    public static final int GradientColorItem_android_offset = 1;
  }
}
