/*
 * Maps each mipmap image resource name to its integer ID as a compile-time int constant, so
 * callers pass a named constant instead of a literal. The IDs share the high half 0x7f0c and count
 * up by one from 0x0000 in ASCII name order, ending at 0x7f0c0079, which gives 122 distinct
 * values. The class has no methods, no state and no order of calls. Java copies each constant into
 * the classes that read it, so a changed value only takes effect in callers after they are
 * recompiled.
 */
package com.cynolix.bang;

/**
 * Final and made up only of static constants, so reads go through the class name. Because the
 * fields are constants, each one can also be a switch case label.
 */
public final class R$mipmap {
  /**
   * Index 0. No name in this class begins with 'a', so the first 'b' name takes 0x0000.
   */
  public static final int bg_app_updata = 0x7f0c0000;

  public static final int bg_invite_head = 0x7f0c0001;

  public static final int bg_vip_centre = 0x7f0c0002;

  /**
   * check (0x03) comes before check_ok (0x04) because a name that is a prefix of another sorts
   * first.
   */
  public static final int check = 0x7f0c0003;

  public static final int check_ok = 0x7f0c0004;

  public static final int enter_btn = 0x7f0c0005;

  public static final int error_picture = 0x7f0c0006;

  public static final int home = 0x7f0c0007;

  public static final int home_on = 0x7f0c0008;

  /**
   * The ic_ group starts here at 0x09 and runs to ic_xq_vip at 0x50. That is 72 entries, most of
   * the class.
   */
  public static final int ic_action_close = 0x7f0c0009;

  public static final int ic_arrow_right = 0x7f0c000a;

  public static final int ic_back_black = 0x7f0c000b;

  public static final int ic_back_white = 0x7f0c000c;

  public static final int ic_chat = 0x7f0c000d;

  public static final int ic_circle_kong = 0x7f0c000e;

  public static final int ic_circle_shi = 0x7f0c000f;

  public static final int ic_clear = 0x7f0c0010;

  public static final int ic_close = 0x7f0c0011;

  public static final int ic_delete = 0x7f0c0012;

  public static final int ic_ding = 0x7f0c0013;

  public static final int ic_home_logo = 0x7f0c0014;

  public static final int ic_home_notice = 0x7f0c0015;

  public static final int ic_invite_btn = 0x7f0c0016;

  public static final int ic_invite_code = 0x7f0c0017;

  public static final int ic_invite_moment = 0x7f0c0018;

  public static final int ic_invite_more = 0x7f0c0019;

  public static final int ic_invite_qq = 0x7f0c001a;

  public static final int ic_invite_wechart = 0x7f0c001b;

  public static final int ic_item_delete = 0x7f0c001c;

  public static final int ic_launcher = 0x7f0c001d;

  public static final int ic_login_ali = 0x7f0c001e;

  public static final int ic_login_wx = 0x7f0c001f;

  public static final int ic_message = 0x7f0c0020;

  public static final int ic_more = 0x7f0c0021;

  public static final int ic_msg_admin = 0x7f0c0022;

  public static final int ic_msg_system = 0x7f0c0023;

  public static final int ic_must = 0x7f0c0024;

  /**
   * ic_my_item1 to ic_my_item8 take the consecutive IDs 0x25 to 0x2c, so item n has ID 0x7f0c0024
   * + n. For n = 5 that gives 0x7f0c0029.
   */
  public static final int ic_my_item1 = 0x7f0c0025;

  public static final int ic_my_item2 = 0x7f0c0026;

  public static final int ic_my_item3 = 0x7f0c0027;

  public static final int ic_my_item4 = 0x7f0c0028;

  public static final int ic_my_item5 = 0x7f0c0029;

  public static final int ic_my_item6 = 0x7f0c002a;

  public static final int ic_my_item7 = 0x7f0c002b;

  public static final int ic_my_item8 = 0x7f0c002c;

  public static final int ic_no_content = 0x7f0c002d;

  public static final int ic_no_http = 0x7f0c002e;

  public static final int ic_notice = 0x7f0c002f;

  public static final int ic_ok = 0x7f0c0030;

  public static final int ic_pay_success = 0x7f0c0031;

  public static final int ic_photo_delete = 0x7f0c0032;

  public static final int ic_radio = 0x7f0c0033;

  public static final int ic_radio_on = 0x7f0c0034;

  public static final int ic_rank_bg = 0x7f0c0035;

  public static final int ic_rank_bi = 0x7f0c0036;

  public static final int ic_release_tip = 0x7f0c0037;

  public static final int ic_release_type1 = 0x7f0c0038;

  public static final int ic_release_type2 = 0x7f0c0039;

  public static final int ic_search = 0x7f0c003a;

  public static final int ic_select_alipay = 0x7f0c003b;

  public static final int ic_select_weixin = 0x7f0c003c;

  public static final int ic_select_yue = 0x7f0c003d;

  public static final int ic_success = 0x7f0c003e;

  public static final int ic_task_release = 0x7f0c003f;

  public static final int ic_task_report = 0x7f0c0040;

  public static final int ic_task_rule = 0x7f0c0041;

  public static final int ic_task_share = 0x7f0c0042;

  public static final int ic_upload_image = 0x7f0c0043;

  public static final int ic_upload_image1 = 0x7f0c0044;

  public static final int ic_upload_left = 0x7f0c0045;

  public static final int ic_upload_right = 0x7f0c0046;

  public static final int ic_vip_dr_have = 0x7f0c0047;

  public static final int ic_vip_dr_no = 0x7f0c0048;

  public static final int ic_vip_sr_have = 0x7f0c0049;

  public static final int ic_vip_sr_no = 0x7f0c004a;

  public static final int ic_xq_base = 0x7f0c004b;

  public static final int ic_xq_id = 0x7f0c004c;

  public static final int ic_xq_passed = 0x7f0c004d;

  public static final int ic_xq_surp = 0x7f0c004e;

  public static final int ic_xq_time = 0x7f0c004f;

  public static final int ic_xq_vip = 0x7f0c0050;

  public static final int invite = 0x7f0c0051;

  public static final int invite_on = 0x7f0c0052;

  public static final int invite_tab = 0x7f0c0053;

  public static final int invite_tab_on = 0x7f0c0054;

  public static final int invite_tip = 0x7f0c0055;

  public static final int placeholder = 0x7f0c0056;

  public static final int placeholder_banner = 0x7f0c0057;

  public static final int rank = 0x7f0c0058;

  public static final int rank_on = 0x7f0c0059;

  public static final int refresh_head_arrow = 0x7f0c005a;

  /**
   * refresh_loading01 to refresh_loading12 run from 0x5b to 0x66. The zero-padded numbers make
   * ASCII order match numeric order, so frame n has ID 0x7f0c005a + n; frame 10, for example, is
   * 0x7f0c0064.
   */
  public static final int refresh_loading01 = 0x7f0c005b;

  public static final int refresh_loading02 = 0x7f0c005c;

  public static final int refresh_loading03 = 0x7f0c005d;

  public static final int refresh_loading04 = 0x7f0c005e;

  public static final int refresh_loading05 = 0x7f0c005f;

  public static final int refresh_loading06 = 0x7f0c0060;

  public static final int refresh_loading07 = 0x7f0c0061;

  public static final int refresh_loading08 = 0x7f0c0062;

  public static final int refresh_loading09 = 0x7f0c0063;

  public static final int refresh_loading10 = 0x7f0c0064;

  public static final int refresh_loading11 = 0x7f0c0065;

  public static final int refresh_loading12 = 0x7f0c0066;

  public static final int select_off = 0x7f0c0067;

  public static final int select_on = 0x7f0c0068;

  public static final int share_logo = 0x7f0c0069;

  public static final int share_moment = 0x7f0c006a;

  public static final int share_qq = 0x7f0c006b;

  public static final int share_qzone = 0x7f0c006c;

  public static final int share_sina = 0x7f0c006d;

  public static final int share_wechat = 0x7f0c006e;

  public static final int start_ui = 0x7f0c006f;

  public static final int task = 0x7f0c0070;

  public static final int task_on = 0x7f0c0071;

  public static final int tg_bottom = 0x7f0c0072;

  public static final int tg_center = 0x7f0c0073;

  public static final int tg_top = 0x7f0c0074;

  public static final int user = 0x7f0c0075;

  public static final int user_on = 0x7f0c0076;

  public static final int yindaoye_1 = 0x7f0c0077;

  public static final int yindaoye_2 = 0x7f0c0078;

  /**
   * Last entry. 0x79 is 121, so indexes 0 to 121 give 122 IDs, with no value repeated.
   */
  public static final int yindaoye_3 = 0x7f0c0079;
}
