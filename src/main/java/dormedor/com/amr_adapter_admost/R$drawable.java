/*
 * Holds integer IDs for drawable resources, one public static final int per drawable, so code can
 * hand a drawable to Android APIs that take a resource ID rather than a name. Nothing is computed
 * at run time and no instance is made, so every use is a static field read. Because each field is
 * a compile-time constant, Java copies its value into every class compiled against it, so a
 * changed value only reaches callers that are recompiled.
 */
package dormedor.com.amr_adapter_admost;

/**
 * Final, with only static constants and a private constructor, so it cannot be subclassed or
 * instantiated. Values rise from the first field to the last but are not contiguous, so no ID
 * should be derived from another by arithmetic.
 */
public final class R$drawable {
  /**
   * Each value follows Android's packed resource ID layout 0xPPTTEEEE: 0x7f is the package byte
   * for the app's own resources, 0x07 is the type byte every field here shares, and 0x0006 is the
   * entry index, so this field names entry 6 of that type.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  public static final int abc_btn_colored_material = 0x7f07000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  public static final int abc_btn_radio_material = 0x7f07000f;
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  public static final int abc_cab_background_top_material = 0x7f070016;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  public static final int abc_control_background_material = 0x7f070018;
  public static final int abc_dialog_material_background = 0x7f070019;
  public static final int abc_edit_text_material = 0x7f07001a;
  public static final int abc_ic_ab_back_material = 0x7f07001b;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
  public static final int abc_ic_clear_material = 0x7f07001d;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
  public static final int abc_ic_go_search_api_material = 0x7f07001f;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
  public static final int abc_ic_menu_overflow_material = 0x7f070022;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
  public static final int abc_ic_search_api_material = 0x7f070026;
  public static final int abc_ic_voice_search_api_material = 0x7f070027;
  public static final int abc_item_background_holo_dark = 0x7f070028;
  public static final int abc_item_background_holo_light = 0x7f070029;
  public static final int abc_list_divider_material = 0x7f07002a;
  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
  public static final int abc_list_focused_holo = 0x7f07002c;
  public static final int abc_list_longpressed_holo = 0x7f07002d;
  public static final int abc_list_pressed_holo_dark = 0x7f07002e;
  public static final int abc_list_pressed_holo_light = 0x7f07002f;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
  public static final int abc_list_selector_holo_dark = 0x7f070034;
  public static final int abc_list_selector_holo_light = 0x7f070035;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
  public static final int abc_popup_background_mtrl_mult = 0x7f070037;
  public static final int abc_ratingbar_indicator_material = 0x7f070038;
  public static final int abc_ratingbar_material = 0x7f070039;
  public static final int abc_ratingbar_small_material = 0x7f07003a;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
  public static final int abc_seekbar_thumb_material = 0x7f070040;
  public static final int abc_seekbar_tick_mark_material = 0x7f070041;
  public static final int abc_seekbar_track_material = 0x7f070042;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
  public static final int abc_spinner_textfield_background_material = 0x7f070044;
  public static final int abc_star_black_48dp = 0x7f070045;
  public static final int abc_star_half_black_48dp = 0x7f070046;
  public static final int abc_switch_thumb_material = 0x7f070047;
  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
  public static final int abc_tab_indicator_material = 0x7f070049;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
  public static final int abc_text_cursor_material = 0x7f07004b;
  public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;
  public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
  public static final int abc_textfield_search_material = 0x7f070053;
  public static final int abc_vector_test = 0x7f070054;
  /**
   * The ad_ entries continue directly from abc_vector_test at 0x7f070054, one step per field:
   * ad_button is 0x7f070055, and the run stays unbroken through
   * admob_close_button_white_circle_black_cross at 0x7f070068, twenty fields for twenty
   * consecutive IDs.
   */
  public static final int ad_button = 0x7f070055;
  public static final int ad_button_admost = 0x7f070056;
  public static final int ad_button_amr = 0x7f070057;
  public static final int ad_button_full = 0x7f070058;
  public static final int ad_button_tk = 0x7f070059;
  public static final int ad_circle = 0x7f07005a;
  public static final int ad_close = 0x7f07005b;
  public static final int ad_close_admost = 0x7f07005c;
  public static final int ad_close_black = 0x7f07005d;
  public static final int ad_close_timer = 0x7f07005e;
  public static final int ad_flurry_starburst = 0x7f07005f;
  public static final int ad_image_back = 0x7f070060;
  public static final int ad_mopub_daa = 0x7f070061;
  public static final int ad_privacy_default_icon = 0x7f070062;
  public static final int ad_sound_off = 0x7f070063;
  public static final int ad_sound_on = 0x7f070064;
  public static final int ad_test_suite_back = 0x7f070065;
  public static final int ad_waterfall_circle = 0x7f070066;
  public static final int admob_close_button_black_circle_white_cross = 0x7f070067;
  public static final int admob_close_button_white_circle_black_cross = 0x7f070068;
  /**
   * Numbering jumps here from 0x7f070068 to 0x7f07006d, so indices 0x69 to 0x6c match no field in
   * this class; looking up a drawable by adding an offset to a neighbour's ID would land on one of
   * those indices instead of this one.
   */
  public static final int admost_right_arrow = 0x7f07006d;
  public static final int amost_rounded_edge = 0x7f07006e;
  public static final int amt_adchoices = 0x7f07006f;
  public static final int amt_sound_off = 0x7f070070;
  public static final int amt_sound_on = 0x7f070071;
  /**
   * Another jump, from 0x7f070071 to 0x7f070085; the four checkbox entries then run 0x85 to 0x88
   * without a break.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070085;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070086;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070087;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070088;
  /**
   * The radio entries restart at 0x7f07008e after a gap from 0x88, then run through 0x91, so the
   * checkbox and radio groups cannot be treated as one range.
   */
  public static final int btn_radio_off_mtrl = 0x7f07008e;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07008f;
  public static final int btn_radio_on_mtrl = 0x7f070090;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070091;
  /**
   * The common_ entries run without gaps from 0x7f070095 to 0x7f0700a7, nineteen IDs for nineteen
   * fields; the dark, light, focused, normal and disabled variants differ only in name, so picking
   * the wrong one compiles without error and only shows up as the wrong image at run time.
   */
  public static final int common_full_open_on_phone = 0x7f070095;
  public static final int common_google_signin_btn_icon_dark = 0x7f070096;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f070097;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f070098;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070099;
  public static final int common_google_signin_btn_icon_disabled = 0x7f07009a;
  public static final int common_google_signin_btn_icon_light = 0x7f07009b;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f07009c;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f07009d;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f07009e;
  public static final int common_google_signin_btn_text_dark = 0x7f07009f;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0700a0;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f0700a1;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700a2;
  public static final int common_google_signin_btn_text_disabled = 0x7f0700a3;
  public static final int common_google_signin_btn_text_light = 0x7f0700a4;
  public static final int common_google_signin_btn_text_light_focused = 0x7f0700a5;
  public static final int common_google_signin_btn_text_light_normal = 0x7f0700a6;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700a7;
  /**
   * These two IDs, 0x7f0700c0 and 0x7f0700c1, follow a gap after 0xa7, which is why they do not
   * continue the previous group's sequence.
   */
  public static final int googleg_disabled_color_18 = 0x7f0700c0;
  public static final int googleg_standard_color_18 = 0x7f0700c1;
  /**
   * The notification entries run from 0x7f070114 to 0x7f07011f, twelve fields with no gaps after
   * the jump from 0xc1, and pause_icon carries on at 0x120.
   */
  public static final int notification_action_background = 0x7f070114;
  public static final int notification_bg = 0x7f070115;
  public static final int notification_bg_low = 0x7f070116;
  public static final int notification_bg_low_normal = 0x7f070117;
  public static final int notification_bg_low_pressed = 0x7f070118;
  public static final int notification_bg_normal = 0x7f070119;
  public static final int notification_bg_normal_pressed = 0x7f07011a;
  public static final int notification_icon_background = 0x7f07011b;
  public static final int notification_template_icon_bg = 0x7f07011c;
  public static final int notification_template_icon_low_bg = 0x7f07011d;
  public static final int notification_tile_bg = 0x7f07011e;
  public static final int notify_panel_notification_icon_bg = 0x7f07011f;
  public static final int pause_icon = 0x7f070120;
  /**
   * The last jump in the class goes from 0x7f070120 to 0x7f070155; test_level_drawable and the two
   * tooltip entries then fill 0x155 to 0x157, the highest ID held here.
   */
  public static final int test_level_drawable = 0x7f070155;
  public static final int tooltip_frame_dark = 0x7f070156;
  public static final int tooltip_frame_light = 0x7f070157;

  /**
   * Private and empty, so no code outside the class can create an instance; the type exists only
   * to group its static constants.
   */
  private R$drawable() {}
}
