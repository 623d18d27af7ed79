/*
 * Maps this app's layout resources to the ViewDataBinding classes that wrap their inflated views,
 * as a DataBinderMapper for the Android data binding library. getDataBinder first turns a layout
 * resource id into a dense code from 1 to 69 through the layoutIds table. It then switches on that
 * code, checks the root view's tag string and builds the binding class chosen for that layout.
 * getLayoutId runs the reverse path, from a tag string back to the R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString names the three bindable variable ids held in
 * InnerBrLookup. All tables are static, filled once in static initializers and only read
 * afterwards, so every method works on the same shared maps.
 */
package com.cynolix.bang;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.cynolix.bang.databinding.BannerListBinding;
import com.cynolix.bang.databinding.RadioTabItemBinding;
import com.cynolix.bang.databinding.TaskItemBinding;
import com.cynolix.bang.databinding.EditFormBinding;
import com.cynolix.bang.databinding.ActivityMsgCenterBinding;
import com.cynolix.bang.databinding.ItemVipCentreBinding;
import com.cynolix.bang.databinding.ActivityWithdrawRecordBinding;
import com.cynolix.bang.databinding.ActivityMyInfoBinding;
import com.cynolix.bang.databinding.ItemWithdrawBinding;
import com.cynolix.bang.databinding.FragmentEffectManager1Binding;
import com.cynolix.bang.databinding.MinePageBinding;
import com.cynolix.bang.databinding.WithdrawRecordItemBinding;
import com.cynolix.bang.databinding.RefreshListItemBinding;
import com.cynolix.bang.databinding.ActivityPaySuccessBinding;
import com.cynolix.bang.databinding.RefreshListFragmentBinding;
import com.cynolix.bang.databinding.HomePageBinding;
import com.cynolix.bang.databinding.FragmentInviteBinding;
import com.cynolix.bang.databinding.ActivityRechargeBinding;
import com.cynolix.bang.databinding.FragmentMineBinding;
import com.cynolix.bang.databinding.ActivityRechargeRecordBinding;
import com.cynolix.bang.databinding.FragmentRankBinding;
import com.cynolix.bang.databinding.ActivityReportBinding;
import com.cynolix.bang.databinding.FragmentRechargeRecordBinding;
import com.cynolix.bang.databinding.ActivitySearchBinding;
import com.cynolix.bang.databinding.FragmentTaskBinding;
import com.cynolix.bang.databinding.ActivitySettingBinding;
import com.cynolix.bang.databinding.FragmentTaskManagerBinding;
import com.cynolix.bang.databinding.ActivityShareCodeBinding;
import com.cynolix.bang.databinding.FragmentTaskTypeBinding;
import com.cynolix.bang.databinding.RefreshRecyclerBindingImpl;
import com.cynolix.bang.databinding.PagerBindingImpl;
import com.cynolix.bang.databinding.EffectItemBindingImpl;
import com.cynolix.bang.databinding.ToolbarRecyclerBindingImpl;
import com.cynolix.bang.databinding.ActivityBindAliBinding;
import com.cynolix.bang.databinding.EffectItemBinding;
import com.cynolix.bang.databinding.ProfileBinding;
import com.cynolix.bang.databinding.ActivityBindPhoneBinding;
import com.cynolix.bang.databinding.MsgCenterItemBinding;
import com.cynolix.bang.databinding.ToolbarFormBindingImpl;
import com.cynolix.bang.databinding.ToolbarLayoutBindingImpl;
import com.cynolix.bang.databinding.FormPageBinding;
import com.cynolix.bang.databinding.PriceItemBindingImpl;
import com.cynolix.bang.databinding.ListRefreshLayoutBindingImpl;
import com.cynolix.bang.databinding.InputLayoutBindingImpl;
import com.cynolix.bang.databinding.VipItemBindingImpl;
import com.cynolix.bang.databinding.MineFragmentBindingImpl;
import com.cynolix.bang.databinding.ActivityChatBinding;
import com.cynolix.bang.databinding.ItemRankListBinding;
import com.cynolix.bang.databinding.ActivityTaskManagerDetailBinding2;
import com.cynolix.bang.databinding.ActivityCheckNoBinding;
import com.cynolix.bang.databinding.ItemRechargeRecordBinding;
import com.cynolix.bang.databinding.ActivityTaskRelease1Binding;
import com.cynolix.bang.databinding.ActivityEffectManagerBinding;
import com.cynolix.bang.databinding.ItemSplashBinding;
import com.cynolix.bang.databinding.ActivityTaskRelease2Binding2;
import com.cynolix.bang.databinding.ActivityFeedbackBinding;
import com.cynolix.bang.databinding.ItemSystemMsgBinding;
import com.cynolix.bang.databinding.ActivityTaskReleaseDetailBinding;
import com.cynolix.bang.databinding.SimpleToolbarBinding;
import com.cynolix.bang.databinding.TaskManagerItemBinding;
import com.cynolix.bang.databinding.TaskEditBinding;
import com.cynolix.bang.databinding.SettingsBinding;
import com.cynolix.bang.databinding.FormItemBinding;
import com.cynolix.bang.databinding.RefreshListBinding2;
import com.cynolix.bang.databinding.ToolbarOnlyBinding;
import com.cynolix.bang.databinding.TaskDetailBinding2;
import com.cynolix.bang.databinding.ActivityVerifyPhoneBinding;
import com.cynolix.bang.databinding.ActivityLoginBinding;
import com.cynolix.bang.databinding.TaskItemBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method only reads layoutIds and the two nested lookup tables, so
 * one instance can answer any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

   /**
    * Local codes for each layout, numbered 1 to 69 in alphabetical order of the layout name. Zero
    * is left unused because SparseIntArray.get returns 0 for a missing key, so any code above zero
    * means the layout belongs to this table. A new layout needs three things kept in step: a fresh
    * code here, a put in the static block and a case in getDataBinder.
    */
   private static final int LAYOUT_ACTIVITYADDPRICE = 1;
   private static final int LAYOUT_ACTIVITYBINDALI = 2;
   private static final int LAYOUT_ACTIVITYBINDPHONE = 3;
   private static final int LAYOUT_ACTIVITYBLACKLIST = 4;
   private static final int LAYOUT_ACTIVITYCHANGENICKNAME = 5;
   private static final int LAYOUT_ACTIVITYCHAT = 6;
   private static final int LAYOUT_ACTIVITYCHECKNO = 7;
   private static final int LAYOUT_ACTIVITYEFFECTMANAGER = 8;
   private static final int LAYOUT_ACTIVITYFEEDBACK = 9;
   private static final int LAYOUT_ACTIVITYHELPCENTRE = 10;
   private static final int LAYOUT_ACTIVITYINVEST = 11;
   private static final int LAYOUT_ACTIVITYLAUNCHREPORT = 12;
   private static final int LAYOUT_ACTIVITYLOGIN = 13;
   private static final int LAYOUT_ACTIVITYMAIN = 14;
   private static final int LAYOUT_ACTIVITYMSGCENTER = 15;
   private static final int LAYOUT_ACTIVITYMYINFO = 16;
   private static final int LAYOUT_ACTIVITYPAYREFRESH = 17;
   private static final int LAYOUT_ACTIVITYPAYSUCCESS = 18;
   private static final int LAYOUT_ACTIVITYPAYVIP = 19;
   private static final int LAYOUT_ACTIVITYRECHARGE = 20;
   private static final int LAYOUT_ACTIVITYRECHARGERECORD = 21;
   private static final int LAYOUT_ACTIVITYREPORT = 22;
   private static final int LAYOUT_ACTIVITYSEARCH = 23;
   private static final int LAYOUT_ACTIVITYSETTING = 24;
   private static final int LAYOUT_ACTIVITYSHARECODE = 25;
   private static final int LAYOUT_ACTIVITYSPLASH = 26;
   private static final int LAYOUT_ACTIVITYSYSTEMMSG = 27;
   private static final int LAYOUT_ACTIVITYTASKCONFIRM = 28;
   private static final int LAYOUT_ACTIVITYTASKDETAIL = 29;
   private static final int LAYOUT_ACTIVITYTASKLIST = 30;
   private static final int LAYOUT_ACTIVITYTASKMANAGER = 31;
   private static final int LAYOUT_ACTIVITYTASKMANAGERDETAIL = 32;
   private static final int LAYOUT_ACTIVITYTASKRELEASE1 = 33;
   private static final int LAYOUT_ACTIVITYTASKRELEASE2 = 34;
   private static final int LAYOUT_ACTIVITYTASKRELEASEDETAIL = 35;
   private static final int LAYOUT_ACTIVITYTASKREPORT = 36;
   private static final int LAYOUT_ACTIVITYTASKTYPESELECT = 37;
   private static final int LAYOUT_ACTIVITYVERIFYPHONE = 38;
   private static final int LAYOUT_ACTIVITYVIPCENTRE = 39;
   private static final int LAYOUT_ACTIVITYWITHDRAW = 40;
   private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 41;
   /**
    * Fragment layouts continue the same sequence at 42; a code only has to be unique and positive,
    * and its place in the numbering has no other meaning.
    */
   private static final int LAYOUT_FRAGMENTEFFECTMANAGER = 42;
   private static final int LAYOUT_FRAGMENTEFFECTMANAGER1 = 43;
   private static final int LAYOUT_FRAGMENTHOME = 44;
   private static final int LAYOUT_FRAGMENTINVITE = 45;
   private static final int LAYOUT_FRAGMENTMINE = 46;
   private static final int LAYOUT_FRAGMENTRANK = 47;
   private static final int LAYOUT_FRAGMENTRECHARGERECORD = 48;
   private static final int LAYOUT_FRAGMENTTASK = 49;
   private static final int LAYOUT_FRAGMENTTASKMANAGER = 50;
   private static final int LAYOUT_FRAGMENTTASKTYPE = 51;
   private static final int LAYOUT_FRAGMENTWITHDRAWRECORD = 52;
   /**
    * Item layouts take the last codes, 53 to 69; the highest code, 69, equals the initial capacity
    * given to both layout tables below.
    */
   private static final int LAYOUT_ITEMEFFECTMANAGER = 53;
   private static final int LAYOUT_ITEMEFFECTMANAGER1 = 54;
   private static final int LAYOUT_ITEMMSGCENTER = 55;
   private static final int LAYOUT_ITEMPAYREFRESH = 56;
   private static final int LAYOUT_ITEMPAYVIP = 57;
   private static final int LAYOUT_ITEMRANKLIST = 58;
   private static final int LAYOUT_ITEMRECHARGERECORD = 59;
   private static final int LAYOUT_ITEMSPLASH = 60;
   private static final int LAYOUT_ITEMSYSTEMMSG = 61;
   private static final int LAYOUT_ITEMTASKMANAGER = 62;
   private static final int LAYOUT_ITEMTASKRELEASESTEP = 63;
   private static final int LAYOUT_ITEMTASKSTEP = 64;
   private static final int LAYOUT_ITEMTASKTYPE = 65;
   private static final int LAYOUT_ITEMTYPESELECTLIST = 66;
   private static final int LAYOUT_ITEMVIPCENTRE = 67;
   private static final int LAYOUT_ITEMWITHDRAW = 68;
   private static final int LAYOUT_ITEMWITHDRAWRECORD = 69;

   /**
    * Keyed by R.layout resource id and valued by the local code. Resource ids are large,
    * spread-out ints, so a sparse array holds them without a slot for every value in between. Its
    * capacity of 69 equals the number of entries put below.
    */
   private static final SparseIntArray layoutIds = new SparseIntArray(69);

   static {
      // Runs once when the class is initialized, before any method can read layoutIds. Each put
      // pairs one layout resource with its code: R.layout.activity_add_price gives 1 and
      // R.layout.item_withdraw_record gives 69. A layout missing from this block gets 0 from the
      // lookup, and getDataBinder then returns null for it even though a case exists.
      layoutIds.put(R.layout.activity_add_price, LAYOUT_ACTIVITYADDPRICE);
      layoutIds.put(R.layout.activity_bind_ali, LAYOUT_ACTIVITYBINDALI);
      layoutIds.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
      layoutIds.put(R.layout.activity_blacklist, LAYOUT_ACTIVITYBLACKLIST);
      layoutIds.put(R.layout.activity_change_nickname, LAYOUT_ACTIVITYCHANGENICKNAME);
      layoutIds.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
      layoutIds.put(R.layout.activity_check_no, LAYOUT_ACTIVITYCHECKNO);
      layoutIds.put(R.layout.activity_effect_manager, LAYOUT_ACTIVITYEFFECTMANAGER);
      layoutIds.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
      layoutIds.put(R.layout.activity_help_centre, LAYOUT_ACTIVITYHELPCENTRE);
      layoutIds.put(R.layout.activity_invest, LAYOUT_ACTIVITYINVEST);
      layoutIds.put(R.layout.activity_launch_report, LAYOUT_ACTIVITYLAUNCHREPORT);
      layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
      layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
      layoutIds.put(R.layout.activity_msg_center, LAYOUT_ACTIVITYMSGCENTER);
      layoutIds.put(R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
      layoutIds.put(R.layout.activity_pay_refresh, LAYOUT_ACTIVITYPAYREFRESH);
      layoutIds.put(R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
      layoutIds.put(R.layout.activity_pay_vip, LAYOUT_ACTIVITYPAYVIP);
      layoutIds.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
      layoutIds.put(R.layout.activity_recharge_record, LAYOUT_ACTIVITYRECHARGERECORD);
      layoutIds.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
      layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
      layoutIds.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
      layoutIds.put(R.layout.activity_share_code, LAYOUT_ACTIVITYSHARECODE);
      layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
      layoutIds.put(R.layout.activity_system_msg, LAYOUT_ACTIVITYSYSTEMMSG);
      layoutIds.put(R.layout.activity_task_confirm, LAYOUT_ACTIVITYTASKCONFIRM);
      layoutIds.put(R.layout.activity_task_detail, LAYOUT_ACTIVITYTASKDETAIL);
      layoutIds.put(R.layout.activity_task_list, LAYOUT_ACTIVITYTASKLIST);
      layoutIds.put(R.layout.activity_task_manager, LAYOUT_ACTIVITYTASKMANAGER);
      layoutIds.put(R.layout.activity_task_manager_detail, LAYOUT_ACTIVITYTASKMANAGERDETAIL);
      layoutIds.put(R.layout.activity_task_release1, LAYOUT_ACTIVITYTASKRELEASE1);
      layoutIds.put(R.layout.activity_task_release2, LAYOUT_ACTIVITYTASKRELEASE2);
      layoutIds.put(R.layout.activity_task_release_detail, LAYOUT_ACTIVITYTASKRELEASEDETAIL);
      layoutIds.put(R.layout.activity_task_report, LAYOUT_ACTIVITYTASKREPORT);
      layoutIds.put(R.layout.activity_task_type_select, LAYOUT_ACTIVITYTASKTYPESELECT);
      layoutIds.put(R.layout.activity_verify_phone, LAYOUT_ACTIVITYVERIFYPHONE);
      layoutIds.put(R.layout.activity_vip_centre, LAYOUT_ACTIVITYVIPCENTRE);
      layoutIds.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
      layoutIds.put(R.layout.activity_withdraw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
      // Fragment layouts, codes 42 to 52.
      layoutIds.put(R.layout.fragment_effect_manager, LAYOUT_FRAGMENTEFFECTMANAGER);
      layoutIds.put(R.layout.fragment_effect_manager1, LAYOUT_FRAGMENTEFFECTMANAGER1);
      layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
      layoutIds.put(R.layout.fragment_invite, LAYOUT_FRAGMENTINVITE);
      layoutIds.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
      layoutIds.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
      layoutIds.put(R.layout.fragment_recharge_record, LAYOUT_FRAGMENTRECHARGERECORD);
      layoutIds.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
      layoutIds.put(R.layout.fragment_task_manager, LAYOUT_FRAGMENTTASKMANAGER);
      layoutIds.put(R.layout.fragment_task_type, LAYOUT_FRAGMENTTASKTYPE);
      layoutIds.put(R.layout.fragment_withdraw_record, LAYOUT_FRAGMENTWITHDRAWRECORD);
      // Item layouts, codes 53 to 69; item_effect_manager and item_effect_manager1 are separate
      // resources with separate codes, 53 and 54.
      layoutIds.put(R.layout.item_effect_manager, LAYOUT_ITEMEFFECTMANAGER);
      layoutIds.put(R.layout.item_effect_manager1, LAYOUT_ITEMEFFECTMANAGER1);
      layoutIds.put(R.layout.item_msg_center, LAYOUT_ITEMMSGCENTER);
      layoutIds.put(R.layout.item_pay_refresh, LAYOUT_ITEMPAYREFRESH);
      layoutIds.put(R.layout.item_pay_vip, LAYOUT_ITEMPAYVIP);
      layoutIds.put(R.layout.item_rank_list, LAYOUT_ITEMRANKLIST);
      layoutIds.put(R.layout.item_recharge_record, LAYOUT_ITEMRECHARGERECORD);
      layoutIds.put(R.layout.item_splash, LAYOUT_ITEMSPLASH);
      layoutIds.put(R.layout.item_system_msg, LAYOUT_ITEMSYSTEMMSG);
      layoutIds.put(R.layout.item_task_manager, LAYOUT_ITEMTASKMANAGER);
      layoutIds.put(R.layout.item_task_release_step, LAYOUT_ITEMTASKRELEASESTEP);
      layoutIds.put(R.layout.item_task_step, LAYOUT_ITEMTASKSTEP);
      layoutIds.put(R.layout.item_task_type, LAYOUT_ITEMTASKTYPE);
      layoutIds.put(R.layout.item_type_select_list, LAYOUT_ITEMTYPESELECTLIST);
      layoutIds.put(R.layout.item_vip_centre, LAYOUT_ITEMVIPCENTRE);
      layoutIds.put(R.layout.item_withdraw, LAYOUT_ITEMWITHDRAW);
      layoutIds.put(R.layout.item_withdraw_record, LAYOUT_ITEMWITHDRAWRECORD);
   }

   /**
    * Returns a fresh list on each call holding exactly one mapper; the capacity of 1 matches that
    * single element.
    */
   @Override
   public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      // A new mapper is created on every call; it comes from the library package
      // com.android.databinding.library.baseAdapters, not from this app.
      result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
   }

   /**
    * Builds the binding for a single inflated root view; layoutId must be an R.layout id. The id
    * becomes a local code, the view's tag is compared with the one string expected for that
    * layout, and the chosen binding class is built from the component and view. Layouts outside
    * the table return null. A layout in the table whose view has no tag, or the wrong one, throws.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
       int layoutId) {
      // A layout that was not put in the static block yields 0, and so does any id from another
      // module's resources.
      int localizedLayoutId = layoutIds.get(layoutId);
      // Only positive codes are handled. The miss value 0 skips the tag check and falls through to
      // the null return at the end, so an unknown layout never throws.
      if(localizedLayoutId > 0) {
         // The tag is read only after the layout is known to be in the table, so untagged views
         // from other layouts are not rejected.
         final Object tag = view.getTag();
         if(tag == null) {
            // A layout listed here must carry a tag on its root view; a null tag is an error,
            // while an unknown layout id is only a miss.
            throw new RuntimeException("view must have a tag");
         }
         // Every code from 1 to 69 has a case, and each case either returns or throws, so no case
         // falls through to the next.
         switch(localizedLayoutId) {
               // Each case compares the tag with the string "layout/<name>_0" for its own layout.
               // equals is called on the literal, so a tag that is not a String simply fails the
               // match and never throws a ClassCastException. Example: R.layout.activity_add_price
               // maps to 1, and a root tagged "layout/activity_add_price_0" yields a new
               // ToolbarFormBindingImpl.
               case  LAYOUT_ACTIVITYADDPRICE: {
                  if ("layout/activity_add_price_0".equals(tag)) {
                     return new ToolbarFormBindingImpl(component, view);
                  }
                  // Any tag that does not match ends the lookup here, including the tag of a
                  // different layout. The message carries the received tag so the mismatch can be
                  // traced.
                  throw new IllegalArgumentException("The tag for activity_add_price is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYBINDALI: {
                  if ("layout/activity_bind_ali_0".equals(tag)) {
                     return new ActivityBindAliBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_bind_ali is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYBINDPHONE: {
                  if ("layout/activity_bind_phone_0".equals(tag)) {
                     return new ActivityBindPhoneBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYBLACKLIST: {
                  if ("layout/activity_blacklist_0".equals(tag)) {
                     return new ToolbarLayoutBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_blacklist is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYCHANGENICKNAME: {
                  if ("layout/activity_change_nickname_0".equals(tag)) {
                     return new InputLayoutBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_change_nickname is invalid. Received: " + tag);
               }
               // Worked trace: getDataBinder(component, root, R.layout.activity_chat) reads code 6
               // from layoutIds and lands here. With the tag "layout/activity_chat_0" it returns a
               // new ActivityChatBinding; with "layout/activity_chat_1" it reaches the throw
               // below.
               case  LAYOUT_ACTIVITYCHAT: {
                  if ("layout/activity_chat_0".equals(tag)) {
                     return new ActivityChatBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYCHECKNO: {
                  if ("layout/activity_check_no_0".equals(tag)) {
                     return new ActivityCheckNoBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_check_no is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYEFFECTMANAGER: {
                  if ("layout/activity_effect_manager_0".equals(tag)) {
                     return new ActivityEffectManagerBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_effect_manager is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYFEEDBACK: {
                  if ("layout/activity_feedback_0".equals(tag)) {
                     return new ActivityFeedbackBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
               }
               // activity_help_centre is wrapped by SimpleToolbarBinding, so code that uses this
               // layout's binding must expect that class, not one named after the layout.
               case  LAYOUT_ACTIVITYHELPCENTRE: {
                  if ("layout/activity_help_centre_0".equals(tag)) {
                     return new SimpleToolbarBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_help_centre is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYINVEST: {
                  if ("layout/activity_invest_0".equals(tag)) {
                     return new SettingsBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_invest is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYLAUNCHREPORT: {
                  if ("layout/activity_launch_report_0".equals(tag)) {
                     return new ToolbarOnlyBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_launch_report is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYLOGIN: {
                  if ("layout/activity_login_0".equals(tag)) {
                     return new ActivityLoginBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
               }
               // The binding class need not share the layout's name: activity_main is bound by
               // RadioTabItemBinding, and several other cases work the same way. The switch, not
               // the class name, records which class wraps which layout.
               case  LAYOUT_ACTIVITYMAIN: {
                  if ("layout/activity_main_0".equals(tag)) {
                     return new RadioTabItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYMSGCENTER: {
                  if ("layout/activity_msg_center_0".equals(tag)) {
                     return new ActivityMsgCenterBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_msg_center is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYMYINFO: {
                  if ("layout/activity_my_info_0".equals(tag)) {
                     return new ActivityMyInfoBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
               }
               // activity_pay_refresh gets MinePageBinding, so casting this result to any other
               // binding type would throw a ClassCastException at run time.
               case  LAYOUT_ACTIVITYPAYREFRESH: {
                  if ("layout/activity_pay_refresh_0".equals(tag)) {
                     return new MinePageBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_pay_refresh is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYPAYSUCCESS: {
                  if ("layout/activity_pay_success_0".equals(tag)) {
                     return new ActivityPaySuccessBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYPAYVIP: {
                  if ("layout/activity_pay_vip_0".equals(tag)) {
                     return new HomePageBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_pay_vip is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYRECHARGE: {
                  if ("layout/activity_recharge_0".equals(tag)) {
                     return new ActivityRechargeBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYRECHARGERECORD: {
                  if ("layout/activity_recharge_record_0".equals(tag)) {
                     return new ActivityRechargeRecordBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_recharge_record is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYREPORT: {
                  if ("layout/activity_report_0".equals(tag)) {
                     return new ActivityReportBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYSEARCH: {
                  if ("layout/activity_search_0".equals(tag)) {
                     return new ActivitySearchBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYSETTING: {
                  if ("layout/activity_setting_0".equals(tag)) {
                     return new ActivitySettingBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYSHARECODE: {
                  if ("layout/activity_share_code_0".equals(tag)) {
                     return new ActivityShareCodeBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_share_code is invalid. Received: " + tag);
               }
               // activity_splash is wrapped by PagerBindingImpl. To give a layout a different
               // class, change only this return; the tag string and the code stay tied to the
               // layout.
               case  LAYOUT_ACTIVITYSPLASH: {
                  if ("layout/activity_splash_0".equals(tag)) {
                     return new PagerBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYSYSTEMMSG: {
                  if ("layout/activity_system_msg_0".equals(tag)) {
                     return new ToolbarRecyclerBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_system_msg is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYTASKCONFIRM: {
                  if ("layout/activity_task_confirm_0".equals(tag)) {
                     return new ProfileBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_task_confirm is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYTASKDETAIL: {
                  if ("layout/activity_task_detail_0".equals(tag)) {
                     return new FormPageBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYTASKLIST: {
                  if ("layout/activity_task_list_0".equals(tag)) {
                     return new ListRefreshLayoutBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_task_list is invalid. Received: " + tag);
               }
               // activity_task_manager, code 31, returns MineFragmentBindingImpl, while
               // fragment_mine, code 46, returns FragmentMineBinding; these are two distinct
               // classes.
               case  LAYOUT_ACTIVITYTASKMANAGER: {
                  if ("layout/activity_task_manager_0".equals(tag)) {
                     return new MineFragmentBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_task_manager is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYTASKMANAGERDETAIL: {
                  if ("layout/activity_task_manager_detail_0".equals(tag)) {
                     return new ActivityTaskManagerDetailBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_task_manager_detail is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYTASKRELEASE1: {
                  if ("layout/activity_task_release1_0".equals(tag)) {
                     return new ActivityTaskRelease1Binding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_task_release1 is invalid. Received: " + tag);
               }
               // Code 34 returns ActivityTaskRelease2Binding2, while code 33 just above returns
               // ActivityTaskRelease1Binding; each release layout has its own class.
               case  LAYOUT_ACTIVITYTASKRELEASE2: {
                  if ("layout/activity_task_release2_0".equals(tag)) {
                     return new ActivityTaskRelease2Binding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_task_release2 is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYTASKRELEASEDETAIL: {
                  if ("layout/activity_task_release_detail_0".equals(tag)) {
                     return new ActivityTaskReleaseDetailBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_task_release_detail is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYTASKREPORT: {
                  if ("layout/activity_task_report_0".equals(tag)) {
                     return new TaskEditBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_task_report is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYTASKTYPESELECT: {
                  if ("layout/activity_task_type_select_0".equals(tag)) {
                     return new RefreshListBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_task_type_select is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYVERIFYPHONE: {
                  if ("layout/activity_verify_phone_0".equals(tag)) {
                     return new ActivityVerifyPhoneBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + tag);
               }
               // Code 39: activity_vip_centre is wrapped by BannerListBinding, while
               // item_vip_centre, code 67, gets ItemVipCentreBinding.
               case  LAYOUT_ACTIVITYVIPCENTRE: {
                  if ("layout/activity_vip_centre_0".equals(tag)) {
                     return new BannerListBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_vip_centre is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYWITHDRAW: {
                  if ("layout/activity_withdraw_0".equals(tag)) {
                     return new EditFormBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
               }
               case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
                  if ("layout/activity_withdraw_record_0".equals(tag)) {
                     return new ActivityWithdrawRecordBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_withdraw_record is invalid. Received: " + tag);
               }
               // Codes 42 to 52 cover the fragment layouts, and each is checked the same way
               // against its own "_0" tag.
               case  LAYOUT_FRAGMENTEFFECTMANAGER: {
                  if ("layout/fragment_effect_manager_0".equals(tag)) {
                     return new RefreshListItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_effect_manager is invalid. Received: " + tag);
               }
               case  LAYOUT_FRAGMENTEFFECTMANAGER1: {
                  if ("layout/fragment_effect_manager1_0".equals(tag)) {
                     return new FragmentEffectManager1Binding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_effect_manager1 is invalid. Received: " + tag);
               }
               case  LAYOUT_FRAGMENTHOME: {
                  if ("layout/fragment_home_0".equals(tag)) {
                     return new RefreshListFragmentBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
               }
               case  LAYOUT_FRAGMENTINVITE: {
                  if ("layout/fragment_invite_0".equals(tag)) {
                     return new FragmentInviteBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
               }
               case  LAYOUT_FRAGMENTMINE: {
                  if ("layout/fragment_mine_0".equals(tag)) {
                     return new FragmentMineBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
               }
               case  LAYOUT_FRAGMENTRANK: {
                  if ("layout/fragment_rank_0".equals(tag)) {
                     return new FragmentRankBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
               }
               case  LAYOUT_FRAGMENTRECHARGERECORD: {
                  if ("layout/fragment_recharge_record_0".equals(tag)) {
                     return new FragmentRechargeRecordBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_recharge_record is invalid. Received: " + tag);
               }
               case  LAYOUT_FRAGMENTTASK: {
                  if ("layout/fragment_task_0".equals(tag)) {
                     return new FragmentTaskBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
               }
               case  LAYOUT_FRAGMENTTASKMANAGER: {
                  if ("layout/fragment_task_manager_0".equals(tag)) {
                     return new FragmentTaskManagerBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_task_manager is invalid. Received: " + tag);
               }
               case  LAYOUT_FRAGMENTTASKTYPE: {
                  if ("layout/fragment_task_type_0".equals(tag)) {
                     return new FragmentTaskTypeBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_task_type is invalid. Received: " + tag);
               }
               // The last fragment case, code 52; item layouts follow from code 53.
               case  LAYOUT_FRAGMENTWITHDRAWRECORD: {
                  if ("layout/fragment_withdraw_record_0".equals(tag)) {
                     return new RefreshRecyclerBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_withdraw_record is invalid. Received: " + tag);
               }
               // item_effect_manager takes EffectItemBinding here and item_effect_manager1 takes
               // EffectItemBindingImpl in the next case, so the two layouts get different classes
               // even though their names differ only by the trailing 1.
               case  LAYOUT_ITEMEFFECTMANAGER: {
                  if ("layout/item_effect_manager_0".equals(tag)) {
                     return new EffectItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_effect_manager is invalid. Received: " + tag);
               }
               case  LAYOUT_ITEMEFFECTMANAGER1: {
                  if ("layout/item_effect_manager1_0".equals(tag)) {
                     return new EffectItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_effect_manager1 is invalid. Received: " + tag);
               }
               case  LAYOUT_ITEMMSGCENTER: {
                  if ("layout/item_msg_center_0".equals(tag)) {
                     return new MsgCenterItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_msg_center is invalid. Received: " + tag);
               }
               case  LAYOUT_ITEMPAYREFRESH: {
                  if ("layout/item_pay_refresh_0".equals(tag)) {
                     return new PriceItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_pay_refresh is invalid. Received: " + tag);
               }
               case  LAYOUT_ITEMPAYVIP: {
                  if ("layout/item_pay_vip_0".equals(tag)) {
                     return new VipItemBindingImpl(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_pay_vip is invalid. Received: " + tag);
               }
               case  LAYOUT_ITEMRANKLIST: {
                  if ("layout/item_rank_list_0".equals(tag)) {
                     return new ItemRankListBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_rank_list is invalid. Received: " + tag);
               }
               case  LAYOUT_ITEMRECHARGERECORD: {
                  if ("layout/item_recharge_record_0".equals(tag)) {
                     return new ItemRechargeRecordBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_recharge_record is invalid. Received: " + tag);
               }
               case  LAYOUT_ITEMSPLASH: {
                  if ("layout/item_splash_0".equals(tag)) {
                     return new ItemSplashBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_splash is invalid. Received: " + tag);
               }
               case  LAYOUT_ITEMSYSTEMMSG: {
                  if ("layout/item_system_msg_0".equals(tag)) {
                     return new ItemSystemMsgBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_system_msg is invalid. Received: " + tag);
               }
               case  LAYOUT_ITEMTASKMANAGER: {
                  if ("layout/item_task_manager_0".equals(tag)) {
                     return new TaskManagerItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_task_manager is invalid. Received: " + tag);
               }
               // item_task_release_step and item_task_step, codes 63 and 64, take FormItemBinding
               // and TaskDetailBinding2.
               case  LAYOUT_ITEMTASKRELEASESTEP: {
                  if ("layout/item_task_release_step_0".equals(tag)) {
                     return new FormItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_task_release_step is invalid. Received: " + tag);
               }
               case  LAYOUT_ITEMTASKSTEP: {
                  if ("layout/item_task_step_0".equals(tag)) {
                     return new TaskDetailBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_task_step is invalid. Received: " + tag);
               }
               // item_task_type and item_type_select_list are bound by TaskItemBinding2 and
               // TaskItemBinding; swapping the two returns would hand each layout the other's
               // class.
               case  LAYOUT_ITEMTASKTYPE: {
                  if ("layout/item_task_type_0".equals(tag)) {
                     return new TaskItemBinding2(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_task_type is invalid. Received: " + tag);
               }
               case  LAYOUT_ITEMTYPESELECTLIST: {
                  if ("layout/item_type_select_list_0".equals(tag)) {
                     return new TaskItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_type_select_list is invalid. Received: " + tag);
               }
               case  LAYOUT_ITEMVIPCENTRE: {
                  if ("layout/item_vip_centre_0".equals(tag)) {
                     return new ItemVipCentreBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_vip_centre is invalid. Received: " + tag);
               }
               case  LAYOUT_ITEMWITHDRAW: {
                  if ("layout/item_withdraw_0".equals(tag)) {
                     return new ItemWithdrawBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_withdraw is invalid. Received: " + tag);
               }
               // The highest code, 69. No case exists above it, so a code above 69 could only come
               // from a put with no matching case, and it would end at the null return.
               case  LAYOUT_ITEMWITHDRAWRECORD: {
                  if ("layout/item_withdraw_record_0".equals(tag)) {
                     return new WithdrawRecordItemBinding(component, view);
                  }
                  throw new IllegalArgumentException("The tag for item_withdraw_record is invalid. Received: " + tag);
               }
         }
      }
      // Reached only when the layout id is not in layoutIds, since every case returns or throws.
      return null;
   }

   /**
    * Variant for a layout whose root is given as several views. It checks the first view's tag for
    * layouts in the table but has no case that builds a binding. It returns null whether or not
    * the layout is known, and throws only when a known layout's first view is untagged.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
       int layoutId) {
      // A null or empty array returns null before views[0] is read; reading it would otherwise
      // throw.
      if(views == null || views.length == 0) {
         return null;
      }
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
         // Only views[0] is checked; tags on the other views are never read.
         final Object tag = views[0].getTag();
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }
      }
      // Every path that does not throw ends here.
      return null;
   }

   /**
    * Reverses the tag scheme: a root tag such as "layout/fragment_home_0" gives back
    * R.layout.fragment_home. A null tag, or any string that is not one of the 69 known tags, gives
    * 0. The returned id is a key of layoutIds, so it leads getDataBinder to the case for the same
    * layout.
    */
   @Override
   public int getLayoutId(String tag) {
      // Returns 0 early for a null tag, the same miss value an unknown tag gets below.
      if (tag == null) {
        return 0;
      }
      // The first access to InnerLayoutIdLookup runs its static initializer, so the 69 entries are
      // built on the first call here, not when this class loads.
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      // The map holds Integer values, so a miss gives null. The null test comes before unboxing,
      // which would otherwise throw a NullPointerException.
      return tmpVal == null ? 0 : tmpVal;
   }

   /**
    * Looks up the name of a bindable variable id: 0 gives "_all", 1 gives "item" and 2 gives
    * "viewModel". Any other id gives null, because SparseArray.get returns null for an absent key,
    * and that null is passed back unchanged.
    */
   @Override
   public String convertBrIdToString(int localId) {
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
   }

   /**
    * Holds the variable-name table; as a nested static class it is initialized on its first use by
    * convertBrIdToString, separately from the layout tables.
    */
   private static class InnerBrLookup {
     /**
      * Capacity 4 leaves room beyond the three entries put below.
      */
     static final SparseArray<String> sKeys = new SparseArray<String>(4);

     static {
          // The ids run from 0 with no gaps, so every id from 0 to 2 resolves to a name.
          sKeys.put(0, "_all");
          sKeys.put(1, "item");
          sKeys.put(2, "viewModel");
     }
   }

   /**
    * Holds the tag-string table used by getLayoutId; it is built on first access and is the
    * inverse of the tag checks in getDataBinder.
    */
   private static class InnerLayoutIdLookup {
     /**
      * Keys are the exact tag strings the switch in getDataBinder compares against, and values are
      * the R.layout ids. This table and layoutIds must list the same 69 layouts; otherwise a tag
      * found here could lead to a layout that getDataBinder rejects or does not know.
      */
     static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

     static {
          // Each key is "layout/" plus the layout name plus "_0". For example,
          // "layout/activity_add_price_0" maps to R.layout.activity_add_price, which layoutIds in
          // turn maps to code 1.
          sKeys.put("layout/activity_add_price_0", com.cynolix.bang.R.layout.activity_add_price);
          sKeys.put("layout/activity_bind_ali_0", com.cynolix.bang.R.layout.activity_bind_ali);
          sKeys.put("layout/activity_bind_phone_0", com.cynolix.bang.R.layout.activity_bind_phone);
          sKeys.put("layout/activity_blacklist_0", com.cynolix.bang.R.layout.activity_blacklist);
          sKeys.put("layout/activity_change_nickname_0", com.cynolix.bang.R.layout.activity_change_nickname);
          sKeys.put("layout/activity_chat_0", com.cynolix.bang.R.layout.activity_chat);
          sKeys.put("layout/activity_check_no_0", com.cynolix.bang.R.layout.activity_check_no);
          sKeys.put("layout/activity_effect_manager_0", com.cynolix.bang.R.layout.activity_effect_manager);
          sKeys.put("layout/activity_feedback_0", com.cynolix.bang.R.layout.activity_feedback);
          sKeys.put("layout/activity_help_centre_0", com.cynolix.bang.R.layout.activity_help_centre);
          sKeys.put("layout/activity_invest_0", com.cynolix.bang.R.layout.activity_invest);
          sKeys.put("layout/activity_launch_report_0", com.cynolix.bang.R.layout.activity_launch_report);
          sKeys.put("layout/activity_login_0", com.cynolix.bang.R.layout.activity_login);
          sKeys.put("layout/activity_main_0", com.cynolix.bang.R.layout.activity_main);
          sKeys.put("layout/activity_msg_center_0", com.cynolix.bang.R.layout.activity_msg_center);
          sKeys.put("layout/activity_my_info_0", com.cynolix.bang.R.layout.activity_my_info);
          sKeys.put("layout/activity_pay_refresh_0", com.cynolix.bang.R.layout.activity_pay_refresh);
          sKeys.put("layout/activity_pay_success_0", com.cynolix.bang.R.layout.activity_pay_success);
          sKeys.put("layout/activity_pay_vip_0", com.cynolix.bang.R.layout.activity_pay_vip);
          sKeys.put("layout/activity_recharge_0", com.cynolix.bang.R.layout.activity_recharge);
          sKeys.put("layout/activity_recharge_record_0", com.cynolix.bang.R.layout.activity_recharge_record);
          sKeys.put("layout/activity_report_0", com.cynolix.bang.R.layout.activity_report);
          sKeys.put("layout/activity_search_0", com.cynolix.bang.R.layout.activity_search);
          sKeys.put("layout/activity_setting_0", com.cynolix.bang.R.layout.activity_setting);
          sKeys.put("layout/activity_share_code_0", com.cynolix.bang.R.layout.activity_share_code);
          sKeys.put("layout/activity_splash_0", com.cynolix.bang.R.layout.activity_splash);
          sKeys.put("layout/activity_system_msg_0", com.cynolix.bang.R.layout.activity_system_msg);
          sKeys.put("layout/activity_task_confirm_0", com.cynolix.bang.R.layout.activity_task_confirm);
          sKeys.put("layout/activity_task_detail_0", com.cynolix.bang.R.layout.activity_task_detail);
          sKeys.put("layout/activity_task_list_0", com.cynolix.bang.R.layout.activity_task_list);
          sKeys.put("layout/activity_task_manager_0", com.cynolix.bang.R.layout.activity_task_manager);
          sKeys.put("layout/activity_task_manager_detail_0", com.cynolix.bang.R.layout.activity_task_manager_detail);
          sKeys.put("layout/activity_task_release1_0", com.cynolix.bang.R.layout.activity_task_release1);
          sKeys.put("layout/activity_task_release2_0", com.cynolix.bang.R.layout.activity_task_release2);
          sKeys.put("layout/activity_task_release_detail_0", com.cynolix.bang.R.layout.activity_task_release_detail);
          sKeys.put("layout/activity_task_report_0", com.cynolix.bang.R.layout.activity_task_report);
          sKeys.put("layout/activity_task_type_select_0", com.cynolix.bang.R.layout.activity_task_type_select);
          sKeys.put("layout/activity_verify_phone_0", com.cynolix.bang.R.layout.activity_verify_phone);
          sKeys.put("layout/activity_vip_centre_0", com.cynolix.bang.R.layout.activity_vip_centre);
          sKeys.put("layout/activity_withdraw_0", com.cynolix.bang.R.layout.activity_withdraw);
          sKeys.put("layout/activity_withdraw_record_0", com.cynolix.bang.R.layout.activity_withdraw_record);
          // Fragment and item entries follow the same pattern. A typo in a key would make
          // getLayoutId return 0 for that layout, while getDataBinder would still accept the
          // correct tag.
          sKeys.put("layout/fragment_effect_manager_0", com.cynolix.bang.R.layout.fragment_effect_manager);
          sKeys.put("layout/fragment_effect_manager1_0", com.cynolix.bang.R.layout.fragment_effect_manager1);
          sKeys.put("layout/fragment_home_0", com.cynolix.bang.R.layout.fragment_home);
          sKeys.put("layout/fragment_invite_0", com.cynolix.bang.R.layout.fragment_invite);
          sKeys.put("layout/fragment_mine_0", com.cynolix.bang.R.layout.fragment_mine);
          sKeys.put("layout/fragment_rank_0", com.cynolix.bang.R.layout.fragment_rank);
          sKeys.put("layout/fragment_recharge_record_0", com.cynolix.bang.R.layout.fragment_recharge_record);
          sKeys.put("layout/fragment_task_0", com.cynolix.bang.R.layout.fragment_task);
          sKeys.put("layout/fragment_task_manager_0", com.cynolix.bang.R.layout.fragment_task_manager);
          sKeys.put("layout/fragment_task_type_0", com.cynolix.bang.R.layout.fragment_task_type);
          sKeys.put("layout/fragment_withdraw_record_0", com.cynolix.bang.R.layout.fragment_withdraw_record);
          sKeys.put("layout/item_effect_manager_0", com.cynolix.bang.R.layout.item_effect_manager);
          sKeys.put("layout/item_effect_manager1_0", com.cynolix.bang.R.layout.item_effect_manager1);
          sKeys.put("layout/item_msg_center_0", com.cynolix.bang.R.layout.item_msg_center);
          sKeys.put("layout/item_pay_refresh_0", com.cynolix.bang.R.layout.item_pay_refresh);
          sKeys.put("layout/item_pay_vip_0", com.cynolix.bang.R.layout.item_pay_vip);
          sKeys.put("layout/item_rank_list_0", com.cynolix.bang.R.layout.item_rank_list);
          sKeys.put("layout/item_recharge_record_0", com.cynolix.bang.R.layout.item_recharge_record);
          sKeys.put("layout/item_splash_0", com.cynolix.bang.R.layout.item_splash);
          sKeys.put("layout/item_system_msg_0", com.cynolix.bang.R.layout.item_system_msg);
          sKeys.put("layout/item_task_manager_0", com.cynolix.bang.R.layout.item_task_manager);
          sKeys.put("layout/item_task_release_step_0", com.cynolix.bang.R.layout.item_task_release_step);
          sKeys.put("layout/item_task_step_0", com.cynolix.bang.R.layout.item_task_step);
          sKeys.put("layout/item_task_type_0", com.cynolix.bang.R.layout.item_task_type);
          sKeys.put("layout/item_type_select_list_0", com.cynolix.bang.R.layout.item_type_select_list);
          sKeys.put("layout/item_vip_centre_0", com.cynolix.bang.R.layout.item_vip_centre);
          sKeys.put("layout/item_withdraw_0", com.cynolix.bang.R.layout.item_withdraw);
          // The last of the 69 entries, matching code 69 in layoutIds.
          sKeys.put("layout/item_withdraw_record_0", com.cynolix.bang.R.layout.item_withdraw_record);
     }
   }
}
