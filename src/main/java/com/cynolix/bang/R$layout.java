/*
 * Holds the integer IDs of the app's Android layout resources, one public static final int per
 * layout name, so code can refer to a layout by name instead of by its number. Every value shares
 * the high half 0x7f0a, and the low half counts up by one from 0x0000 in ASCII order of the names,
 * which gives 244 distinct IDs from 0x7f0a0000 to 0x7f0a00f3. There are no methods, no state and
 * no order of calls. Each field is a compile-time constant that Java copies into any class that
 * reads it, so a changed value only reaches callers once they are recompiled.
 */
package com.cynolix.bang;

/**
 * Final and made up only of static constants, so code reads the IDs through the class name and
 * needs no instance. Because each field is a constant int, any of them can also serve as a case
 * label in a switch.
 */
public final class R$layout {
  /**
   * Index 0. Names that start with an underscore sort first because '_' (0x5F) comes before every
   * lowercase letter (from 0x61) in ASCII, so these three names take 0x0000 to 0x0002.
   */
  public static final int _loading_layout_empty = 0x7f0a0000;

  public static final int _loading_layout_error = 0x7f0a0001;

  public static final int _loading_layout_loading = 0x7f0a0002;

  /**
   * The abc_ group begins at 0x0003, directly after the three underscore names, and runs through
   * abc_tooltip at 0x001d, which makes 27 entries.
   */
  public static final int abc_action_bar_title_item = 0x7f0a0003;

  public static final int abc_action_bar_up_container = 0x7f0a0004;

  public static final int abc_action_menu_item_layout = 0x7f0a0005;

  public static final int abc_action_menu_layout = 0x7f0a0006;

  public static final int abc_action_mode_bar = 0x7f0a0007;

  public static final int abc_action_mode_close_item_material = 0x7f0a0008;

  public static final int abc_activity_chooser_view = 0x7f0a0009;

  public static final int abc_activity_chooser_view_list_item = 0x7f0a000a;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0a000b;

  public static final int abc_alert_dialog_material = 0x7f0a000c;

  public static final int abc_alert_dialog_title_material = 0x7f0a000d;

  public static final int abc_dialog_title_material = 0x7f0a000e;

  public static final int abc_expanded_menu_layout = 0x7f0a000f;

  public static final int abc_list_menu_item_checkbox = 0x7f0a0010;

  public static final int abc_list_menu_item_icon = 0x7f0a0011;

  public static final int abc_list_menu_item_layout = 0x7f0a0012;

  public static final int abc_list_menu_item_radio = 0x7f0a0013;

  public static final int abc_popup_menu_header_item_layout = 0x7f0a0014;

  public static final int abc_popup_menu_item_layout = 0x7f0a0015;

  public static final int abc_screen_content_include = 0x7f0a0016;

  public static final int abc_screen_simple = 0x7f0a0017;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0a0018;

  public static final int abc_screen_toolbar = 0x7f0a0019;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0a001a;

  public static final int abc_search_view = 0x7f0a001b;

  public static final int abc_select_dialog_material = 0x7f0a001c;

  public static final int abc_tooltip = 0x7f0a001d;

  /**
   * First activity_ entry. 0x1e is 30, which equals the 3 underscore names plus the 27 abc_ names
   * placed before it.
   */
  public static final int activity_add_price = 0x7f0a001e;

  public static final int activity_base_layout = 0x7f0a001f;

  public static final int activity_bind_ali = 0x7f0a0020;

  public static final int activity_bind_phone = 0x7f0a0021;

  public static final int activity_blacklist = 0x7f0a0022;

  public static final int activity_change_nickname = 0x7f0a0023;

  public static final int activity_chat = 0x7f0a0024;

  public static final int activity_check_no = 0x7f0a0025;

  public static final int activity_custom_web_view = 0x7f0a0026;

  public static final int activity_effect_manager = 0x7f0a0027;

  public static final int activity_feedback = 0x7f0a0028;

  public static final int activity_help_centre = 0x7f0a0029;

  public static final int activity_invest = 0x7f0a002a;

  public static final int activity_launch_report = 0x7f0a002b;

  public static final int activity_login = 0x7f0a002c;

  public static final int activity_main = 0x7f0a002d;

  public static final int activity_matisse = 0x7f0a002e;

  public static final int activity_msg_center = 0x7f0a002f;

  public static final int activity_my_info = 0x7f0a0030;

  public static final int activity_pay_refresh = 0x7f0a0031;

  public static final int activity_pay_success = 0x7f0a0032;

  public static final int activity_pay_vip = 0x7f0a0033;

  public static final int activity_photo_preview = 0x7f0a0034;

  public static final int activity_recharge = 0x7f0a0035;

  public static final int activity_recharge_record = 0x7f0a0036;

  public static final int activity_report = 0x7f0a0037;

  public static final int activity_safe_mode_warning = 0x7f0a0038;

  public static final int activity_search = 0x7f0a0039;

  public static final int activity_setting = 0x7f0a003a;

  public static final int activity_share_code = 0x7f0a003b;

  public static final int activity_splash = 0x7f0a003c;

  public static final int activity_system_msg = 0x7f0a003d;

  public static final int activity_task_confirm = 0x7f0a003e;

  public static final int activity_task_detail = 0x7f0a003f;

  public static final int activity_task_list = 0x7f0a0040;

  public static final int activity_task_manager = 0x7f0a0041;

  public static final int activity_task_manager_detail = 0x7f0a0042;

  /**
   * Digits sort before '_' in ASCII ('1' is 0x31, '_' is 0x5F), so release1 (0x0043) and release2
   * (0x0044) come before release_detail (0x0045).
   */
  public static final int activity_task_release1 = 0x7f0a0043;

  public static final int activity_task_release2 = 0x7f0a0044;

  public static final int activity_task_release_detail = 0x7f0a0045;

  public static final int activity_task_report = 0x7f0a0046;

  public static final int activity_task_type_select = 0x7f0a0047;

  public static final int activity_union_pay_assist = 0x7f0a0048;

  public static final int activity_verify_phone = 0x7f0a0049;

  public static final int activity_vip_centre = 0x7f0a004a;

  public static final int activity_withdraw = 0x7f0a004b;

  public static final int activity_withdraw_record = 0x7f0a004c;

  /**
   * At 0x4d (77), this name closes the activity_ run one slot after activity_withdraw_record at
   * 0x4c, because "al" sorts after "ac".
   */
  public static final int album_list_item = 0x7f0a004d;

  public static final int auth_code_edittext_widget = 0x7f0a004e;

  public static final int banner_item = 0x7f0a004f;

  public static final int banner_item_nomz = 0x7f0a0050;

  public static final int banner_item_tab = 0x7f0a0051;

  public static final int camera = 0x7f0a0052;

  public static final int chat_item_view1 = 0x7f0a0053;

  public static final int chat_item_view2 = 0x7f0a0054;

  /**
   * The design_ group runs from 0x55 here to design_text_input_password_icon at 0x62, 14
   * consecutive entries.
   */
  public static final int design_bottom_navigation_item = 0x7f0a0055;

  public static final int design_bottom_sheet_dialog = 0x7f0a0056;

  public static final int design_layout_snackbar = 0x7f0a0057;

  public static final int design_layout_snackbar_include = 0x7f0a0058;

  public static final int design_layout_tab_icon = 0x7f0a0059;

  public static final int design_layout_tab_text = 0x7f0a005a;

  public static final int design_menu_item_action_area = 0x7f0a005b;

  public static final int design_navigation_item = 0x7f0a005c;

  public static final int design_navigation_item_header = 0x7f0a005d;

  public static final int design_navigation_item_separator = 0x7f0a005e;

  public static final int design_navigation_item_subheader = 0x7f0a005f;

  public static final int design_navigation_menu = 0x7f0a0060;

  public static final int design_navigation_menu_item = 0x7f0a0061;

  public static final int design_text_input_password_icon = 0x7f0a0062;

  /**
   * 0x63 is 99, so exactly 99 layout names sort before this one.
   */
  public static final int dialog_app_updata = 0x7f0a0063;

  public static final int empty_item_view = 0x7f0a0064;

  public static final int fragment_capture = 0x7f0a0065;

  public static final int fragment_crash_log = 0x7f0a0066;

  public static final int fragment_effect_manager = 0x7f0a0067;

  /**
   * A name that is a prefix of another sorts first, so fragment_effect_manager at 0x0067 is
   * followed at once by this one at 0x0068. The same holds for item_effect_manager and
   * item_effect_manager1, and for item_lable_photo and item_lable_photo_add, below.
   */
  public static final int fragment_effect_manager1 = 0x7f0a0068;

  public static final int fragment_home = 0x7f0a0069;

  public static final int fragment_invite = 0x7f0a006a;

  public static final int fragment_mine = 0x7f0a006b;

  public static final int fragment_photo_selection = 0x7f0a006c;

  public static final int fragment_preview_item = 0x7f0a006d;

  public static final int fragment_rank = 0x7f0a006e;

  public static final int fragment_recharge_record = 0x7f0a006f;

  public static final int fragment_task = 0x7f0a0070;

  public static final int fragment_task_manager = 0x7f0a0071;

  public static final int fragment_task_type = 0x7f0a0072;

  public static final int fragment_withdraw_record = 0x7f0a0073;

  public static final int home_item_view1 = 0x7f0a0074;

  public static final int home_item_view2 = 0x7f0a0075;

  /**
   * include_ names fall between the home_ and item_ names: after the shared 'i', 'n' (0x6E) comes
   * before 't' (0x74).
   */
  public static final int include_alertheader = 0x7f0a0076;

  public static final int include_pickerview_topbar = 0x7f0a0077;

  public static final int item_alertbutton = 0x7f0a0078;

  public static final int item_crash_log = 0x7f0a0079;

  public static final int item_effect_manager = 0x7f0a007a;

  public static final int item_effect_manager1 = 0x7f0a007b;

  public static final int item_invite_friends = 0x7f0a007c;

  public static final int item_lable_home_cate = 0x7f0a007d;

  public static final int item_lable_home_tag = 0x7f0a007e;

  public static final int item_lable_photo = 0x7f0a007f;

  public static final int item_lable_photo_add = 0x7f0a0080;

  public static final int item_msg_center = 0x7f0a0081;

  public static final int item_pay_refresh = 0x7f0a0082;

  public static final int item_pay_vip = 0x7f0a0083;

  public static final int item_popup_search = 0x7f0a0084;

  public static final int item_rank_list = 0x7f0a0085;

  public static final int item_recharge_record = 0x7f0a0086;

  public static final int item_splash = 0x7f0a0087;

  public static final int item_system_msg = 0x7f0a0088;

  public static final int item_task_manager = 0x7f0a0089;

  public static final int item_task_release_step = 0x7f0a008a;

  public static final int item_task_step = 0x7f0a008b;

  public static final int item_task_type = 0x7f0a008c;

  public static final int item_type_select_list = 0x7f0a008d;

  public static final int item_vip_centre = 0x7f0a008e;

  public static final int item_withdraw = 0x7f0a008f;

  public static final int item_withdraw_record = 0x7f0a0090;

  public static final int jpush_popwin_layout = 0x7f0a0091;

  public static final int jpush_webview_layout = 0x7f0a0092;

  public static final int layout_alert_bottom_picture_select = 0x7f0a0093;

  public static final int layout_alert_center_delete_account_tip = 0x7f0a0094;

  public static final int layout_alert_center_first_enter = 0x7f0a0095;

  public static final int layout_alert_center_home_action = 0x7f0a0096;

  public static final int layout_alert_center_order_rule = 0x7f0a0097;

  public static final int layout_alert_center_pay_tip = 0x7f0a0098;

  public static final int layout_alert_center_refresh_tip = 0x7f0a0099;

  public static final int layout_alert_center_release_rule = 0x7f0a009a;

  public static final int layout_alert_center_task_abandon = 0x7f0a009b;

  public static final int layout_alert_center_task_commit1 = 0x7f0a009c;

  public static final int layout_alert_center_task_commit2 = 0x7f0a009d;

  public static final int layout_alert_center_task_get = 0x7f0a009e;

  public static final int layout_alert_center_task_tip = 0x7f0a009f;

  /**
   * This name follows every layout_alert_center_ name because '_' (0x5F) is below 'v' (0x76). Its
   * low half, 0xa0, is 160.
   */
  public static final int layout_alertview = 0x7f0a00a0;

  public static final int layout_alertview_actionsheet = 0x7f0a00a1;

  public static final int layout_alertview_alert = 0x7f0a00a2;

  public static final int layout_alertview_alert_horizontal = 0x7f0a00a3;

  public static final int layout_alertview_alert_vertical = 0x7f0a00a4;

  public static final int layout_basepickerview = 0x7f0a00a5;

  public static final int layout_common_toolbar = 0x7f0a00a6;

  public static final int layout_loading_dialog = 0x7f0a00a7;

  /**
   * The bare layout_tab at 0xa8 comes before its longer forms, and those then follow letter order
   * b, l, r, s, t up to layout_tab_top at 0xad.
   */
  public static final int layout_tab = 0x7f0a00a8;

  public static final int layout_tab_bottom = 0x7f0a00a9;

  public static final int layout_tab_left = 0x7f0a00aa;

  public static final int layout_tab_right = 0x7f0a00ab;

  public static final int layout_tab_segment = 0x7f0a00ac;

  public static final int layout_tab_top = 0x7f0a00ad;

  /**
   * The md_ group spans 0xae to md_stub_titleframe_lesspadding at 0xc6, 25 entries with no gaps.
   */
  public static final int md_dialog_basic = 0x7f0a00ae;

  public static final int md_dialog_basic_check = 0x7f0a00af;

  public static final int md_dialog_colorchooser = 0x7f0a00b0;

  public static final int md_dialog_custom = 0x7f0a00b1;

  public static final int md_dialog_input = 0x7f0a00b2;

  public static final int md_dialog_input_check = 0x7f0a00b3;

  public static final int md_dialog_list = 0x7f0a00b4;

  public static final int md_dialog_list_check = 0x7f0a00b5;

  public static final int md_dialog_progress = 0x7f0a00b6;

  public static final int md_dialog_progress_indeterminate = 0x7f0a00b7;

  public static final int md_dialog_progress_indeterminate_horizontal = 0x7f0a00b8;

  public static final int md_listitem = 0x7f0a00b9;

  public static final int md_listitem_multichoice = 0x7f0a00ba;

  public static final int md_listitem_singlechoice = 0x7f0a00bb;

  public static final int md_preference_custom = 0x7f0a00bc;

  public static final int md_simplelist_item = 0x7f0a00bd;

  public static final int md_stub_actionbuttons = 0x7f0a00be;

  public static final int md_stub_colorchooser_custom = 0x7f0a00bf;

  public static final int md_stub_colorchooser_grid = 0x7f0a00c0;

  public static final int md_stub_inputpref = 0x7f0a00c1;

  public static final int md_stub_progress = 0x7f0a00c2;

  public static final int md_stub_progress_indeterminate = 0x7f0a00c3;

  public static final int md_stub_progress_indeterminate_horizontal = 0x7f0a00c4;

  public static final int md_stub_titleframe = 0x7f0a00c5;

  public static final int md_stub_titleframe_lesspadding = 0x7f0a00c6;

  public static final int mz_banner_effect_layout = 0x7f0a00c7;

  public static final int mz_banner_normal_layout = 0x7f0a00c8;

  public static final int nomore_item_view = 0x7f0a00c9;

  /**
   * The notification_ group spans 0xca to notification_template_part_time at 0xd8, 15 consecutive
   * IDs.
   */
  public static final int notification_action = 0x7f0a00ca;

  public static final int notification_action_tombstone = 0x7f0a00cb;

  public static final int notification_media_action = 0x7f0a00cc;

  public static final int notification_media_cancel_action = 0x7f0a00cd;

  public static final int notification_template_big_media = 0x7f0a00ce;

  public static final int notification_template_big_media_custom = 0x7f0a00cf;

  public static final int notification_template_big_media_narrow = 0x7f0a00d0;

  public static final int notification_template_big_media_narrow_custom = 0x7f0a00d1;

  public static final int notification_template_custom_big = 0x7f0a00d2;

  public static final int notification_template_icon_group = 0x7f0a00d3;

  public static final int notification_template_lines_media = 0x7f0a00d4;

  public static final int notification_template_media = 0x7f0a00d5;

  public static final int notification_template_media_custom = 0x7f0a00d6;

  public static final int notification_template_part_chronometer = 0x7f0a00d7;

  public static final int notification_template_part_time = 0x7f0a00d8;

  public static final int page_invite_view1 = 0x7f0a00d9;

  public static final int page_invite_view2 = 0x7f0a00da;

  public static final int photo_capture_item = 0x7f0a00db;

  public static final int photo_grid_content = 0x7f0a00dc;

  public static final int photo_grid_item = 0x7f0a00dd;

  public static final int pickerview_options = 0x7f0a00de;

  public static final int pickerview_time = 0x7f0a00df;

  public static final int popup_search_item = 0x7f0a00e0;

  public static final int popup_task_right_item = 0x7f0a00e1;

  public static final int push_notification = 0x7f0a00e2;

  public static final int quick_marquee_layout = 0x7f0a00e3;

  public static final int quick_marquee_layout_invite = 0x7f0a00e4;

  public static final int select_dialog_item_material = 0x7f0a00e5;

  public static final int select_dialog_multichoice_material = 0x7f0a00e6;

  public static final int select_dialog_singlechoice_material = 0x7f0a00e7;

  public static final int share_bottom = 0x7f0a00e8;

  public static final int support_simple_spinner_dropdown_item = 0x7f0a00e9;

  /**
   * The ucrop_ group takes seven consecutive IDs, 0xea through ucrop_view at 0xf0.
   */
  public static final int ucrop_activity_photobox = 0x7f0a00ea;

  public static final int ucrop_aspect_ratio = 0x7f0a00eb;

  public static final int ucrop_controls = 0x7f0a00ec;

  public static final int ucrop_fragment_photobox = 0x7f0a00ed;

  public static final int ucrop_layout_rotate_wheel = 0x7f0a00ee;

  public static final int ucrop_layout_scale_wheel = 0x7f0a00ef;

  public static final int ucrop_view = 0x7f0a00f0;

  public static final int view_bezier = 0x7f0a00f1;

  public static final int view_header = 0x7f0a00f2;

  /**
   * Last entry. 0xf3 is 243, and indexes start at 0, so the class holds 244 IDs. Since each step
   * adds exactly one, no two layout IDs here are equal.
   */
  public static final int view_sinaheader = 0x7f0a00f3;
}
