/*
 * Turns a layout resource id plus an inflated root view into the matching generated
 * ViewDataBinding object, for 88 internal layout ids. getDataBinder first converts the resource id
 * to a dense internal id through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of two switch
 * methods by blocks of 50, and that method checks the root view's tag string before it builds the
 * binding. getLayoutId and convertBrIdToString run the other way, from a tag string to a resource
 * id and from a BR id to a property name, using the two nested tables. All three tables are static
 * and filled in static initialisers, and no code in this class writes to them afterwards;
 * collectDependencies returns the androidx base adapters mapper as its one dependency.
 */
package com.pelnenia.remotecontrol.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnenia.remotecontrol.client.databinding.ActivityAboutBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityBaseBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityCacheCleanBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityDebugBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityDeviceListBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityDpadModelBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityEyeProtectionModeBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityFragmentBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityLoginBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityMainBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityMiInstallBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityPermissionBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityPrivacyProtocolBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityPushSearchBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityRedeemCodeBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityRemoteControlBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityScreenshotBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivitySettingBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivitySpeedballAdBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivitySplashBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityUninstallBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityUnregisterBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityUpgradeAppsBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityVipBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ActivityWebviewBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.DialogBaseBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.DialogBottomAdBubblesBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.DialogBottomAdCheersBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.DialogBottomAdTipsBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.DialogBottomListBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.DialogCloseAdBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.DialogInstallAppVerifyCodeBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.DialogLoadingBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.DialogModifyDeviceNameBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.DialogMoreAdBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.DialogPrivacyBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.DialogPushFileBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.DialogSimpleBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.DialogUninstallBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.FragmentBaseBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.FragmentBindPhoneBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.FragmentDpadBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.FragmentLayoutBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.FragmentLoginBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.FragmentMyBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.FragmentNumberBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.FragmentPicLoopPlayBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.FragmentPushFileBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.FragmentSmsBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.FragmentToolsBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.FragmentTouchBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.FragmentVideoBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemAppListEmptyBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemAppUninstallBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemAppUpgradeBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemBottomListDialogBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemCleanCacheItemBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemCleanCacheTop3BindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemDeviceBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemDeviceInfoPropertyBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemDeviceInfoTitleBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemDeviceListBottomAdBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemDpadModelBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemLoopPicBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemPushAdBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemPushEmptyBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemPushFileBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemPushHintBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemPushMediaAdBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemPushMediaBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemPushMusicBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemPushPicFolderAdBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemPushPicFolderBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemPushTempAdBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemSpeedBallTop5BindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemToolsAdViewBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemToolsAppItemViewBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemToolsAppViewBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemToolsCenterItemViewBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemToolsCenterViewBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemToolsMiniViewBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemToolsTopItemViewBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemToolsTopViewBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemUninstallEmptyBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemUpgradeEmptyBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.ItemVipBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.LoadingLayoutBindingImpl;
import com.pelnenia.remotecontrol.client.databinding.RecyclerViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract with no instance fields, so every instance
 * behaves the same and each method depends only on its arguments and the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense, running from 1 to 88 with no gaps. 0 is never used as an id because
   * SparseIntArray.get answers 0 for a missing key, and getDataBinder treats anything not above 0
   * as an unknown layout. Ids 1–25 are the activity layouts.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBASE = 2;

  private static final int LAYOUT_ACTIVITYCACHECLEAN = 3;

  private static final int LAYOUT_ACTIVITYDEBUG = 4;

  private static final int LAYOUT_ACTIVITYDEVICELIST = 5;

  private static final int LAYOUT_ACTIVITYDPADMODEL = 6;

  private static final int LAYOUT_ACTIVITYEYEPROTECTIONMODE = 7;

  private static final int LAYOUT_ACTIVITYFRAGMENT = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMIINSTALL = 11;

  private static final int LAYOUT_ACTIVITYPERMISSION = 12;

  private static final int LAYOUT_ACTIVITYPRIVACYPROTOCOL = 13;

  private static final int LAYOUT_ACTIVITYPUSHSEARCH = 14;

  private static final int LAYOUT_ACTIVITYREDEEMCODE = 15;

  private static final int LAYOUT_ACTIVITYREMOTECONTROL = 16;

  private static final int LAYOUT_ACTIVITYSCREENSHOT = 17;

  private static final int LAYOUT_ACTIVITYSETTING = 18;

  private static final int LAYOUT_ACTIVITYSPEEDBALLAD = 19;

  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  private static final int LAYOUT_ACTIVITYUNINSTALL = 21;

  private static final int LAYOUT_ACTIVITYUNREGISTER = 22;

  private static final int LAYOUT_ACTIVITYUPGRADEAPPS = 23;

  private static final int LAYOUT_ACTIVITYVIP = 24;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 25;

  /**
   * Ids 26–39 are dialog layouts; like every id up to 50, they fall in the first dispatch block.
   */
  private static final int LAYOUT_DIALOGBASE = 26;

  private static final int LAYOUT_DIALOGBOTTOMADBUBBLES = 27;

  private static final int LAYOUT_DIALOGBOTTOMADCHEERS = 28;

  private static final int LAYOUT_DIALOGBOTTOMADTIPS = 29;

  private static final int LAYOUT_DIALOGBOTTOMLIST = 30;

  private static final int LAYOUT_DIALOGCLOSEAD = 31;

  private static final int LAYOUT_DIALOGINSTALLAPPVERIFYCODE = 32;

  private static final int LAYOUT_DIALOGLOADING = 33;

  private static final int LAYOUT_DIALOGMODIFYDEVICENAME = 34;

  private static final int LAYOUT_DIALOGMOREAD = 35;

  private static final int LAYOUT_DIALOGPRIVACY = 36;

  private static final int LAYOUT_DIALOGPUSHFILE = 37;

  private static final int LAYOUT_DIALOGSIMPLE = 38;

  private static final int LAYOUT_DIALOGUNINSTALL = 39;

  /**
   * Ids 40–52 are fragment layouts, and this group is split across the two dispatch methods. Ids
   * 40 to 50 are handled by internalGetViewDataBinding0, and 51 and 52 by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTBASE = 40;

  private static final int LAYOUT_FRAGMENTBINDPHONE = 41;

  private static final int LAYOUT_FRAGMENTDPAD = 42;

  private static final int LAYOUT_FRAGMENTLAYOUT = 43;

  private static final int LAYOUT_FRAGMENTLOGIN = 44;

  private static final int LAYOUT_FRAGMENTMY = 45;

  private static final int LAYOUT_FRAGMENTNUMBER = 46;

  private static final int LAYOUT_FRAGMENTPICLOOPPLAY = 47;

  private static final int LAYOUT_FRAGMENTPUSHFILE = 48;

  private static final int LAYOUT_FRAGMENTSMS = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0 in integer division, so getDataBinder
   * sends it to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTTOOLS = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so this id and every one after it goes to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTTOUCH = 51;

  private static final int LAYOUT_FRAGMENTVIDEO = 52;

  /**
   * Ids 53–86 are list item layouts, all in the second block.
   */
  private static final int LAYOUT_ITEMAPPLISTEMPTY = 53;

  private static final int LAYOUT_ITEMAPPUNINSTALL = 54;

  private static final int LAYOUT_ITEMAPPUPGRADE = 55;

  private static final int LAYOUT_ITEMBOTTOMLISTDIALOG = 56;

  private static final int LAYOUT_ITEMCLEANCACHEITEM = 57;

  private static final int LAYOUT_ITEMCLEANCACHETOP3 = 58;

  private static final int LAYOUT_ITEMDEVICE = 59;

  private static final int LAYOUT_ITEMDEVICEINFOPROPERTY = 60;

  private static final int LAYOUT_ITEMDEVICEINFOTITLE = 61;

  private static final int LAYOUT_ITEMDEVICELISTBOTTOMAD = 62;

  private static final int LAYOUT_ITEMDPADMODEL = 63;

  private static final int LAYOUT_ITEMLOOPPIC = 64;

  private static final int LAYOUT_ITEMPUSHAD = 65;

  private static final int LAYOUT_ITEMPUSHEMPTY = 66;

  private static final int LAYOUT_ITEMPUSHFILE = 67;

  private static final int LAYOUT_ITEMPUSHHINT = 68;

  private static final int LAYOUT_ITEMPUSHMEDIA = 69;

  private static final int LAYOUT_ITEMPUSHMEDIAAD = 70;

  private static final int LAYOUT_ITEMPUSHMUSIC = 71;

  private static final int LAYOUT_ITEMPUSHPICFOLDER = 72;

  private static final int LAYOUT_ITEMPUSHPICFOLDERAD = 73;

  /**
   * LAYOUT_ITEMPUSHTEMPAD is the only internal id that two resource ids reach in
   * INTERNAL_LAYOUT_ID_LOOKUP: item_push_temp_ad and layout_banner_ad_item.
   */
  private static final int LAYOUT_ITEMPUSHTEMPAD = 74;

  private static final int LAYOUT_ITEMSPEEDBALLTOP5 = 75;

  private static final int LAYOUT_ITEMTOOLSADVIEW = 76;

  private static final int LAYOUT_ITEMTOOLSAPPITEMVIEW = 77;

  private static final int LAYOUT_ITEMTOOLSAPPVIEW = 78;

  private static final int LAYOUT_ITEMTOOLSCENTERITEMVIEW = 79;

  private static final int LAYOUT_ITEMTOOLSCENTERVIEW = 80;

  private static final int LAYOUT_ITEMTOOLSMINIVIEW = 81;

  private static final int LAYOUT_ITEMTOOLSTOPITEMVIEW = 82;

  private static final int LAYOUT_ITEMTOOLSTOPVIEW = 83;

  private static final int LAYOUT_ITEMUNINSTALLEMPTY = 84;

  private static final int LAYOUT_ITEMUPGRADEEMPTY = 85;

  private static final int LAYOUT_ITEMVIP = 86;

  /**
   * Ids 87 and 88 belong to neither the activity, dialog, fragment nor item groups, but they
   * follow the same dispatch rules.
   */
  private static final int LAYOUT_LOADINGLAYOUT = 87;

  /**
   * 88 is the highest internal id, and (88 - 1) / 50 = 1. A new id of 101 or more would compute
   * block 2, which has no case in getDataBinder, so that layout would get null unless a third
   * dispatch method and a matching case are added.
   */
  private static final int LAYOUT_RECYCLERVIEW = 88;

  /**
   * Table from R.layout resource id to internal id 1–88. It is public and static, so it is filled
   * once when the class is initialised and read by getDataBinder on every lookup. The 89 passed in
   * is the initial capacity and matches the number of puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // Each put keys a generated R.layout id to a dense internal id. Putting the same key twice
    // would overwrite the first value, so each resource id appears once, but different keys may
    // share a value, as happens further down.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cache_clean, LAYOUT_ACTIVITYCACHECLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dpad_model, LAYOUT_ACTIVITYDPADMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eye_protection_mode, LAYOUT_ACTIVITYEYEPROTECTIONMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment, LAYOUT_ACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mi_install, LAYOUT_ACTIVITYMIINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_protocol, LAYOUT_ACTIVITYPRIVACYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_search, LAYOUT_ACTIVITYPUSHSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redeem_code, LAYOUT_ACTIVITYREDEEMCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remote_control, LAYOUT_ACTIVITYREMOTECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screenshot, LAYOUT_ACTIVITYSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speedball_ad, LAYOUT_ACTIVITYSPEEDBALLAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uninstall, LAYOUT_ACTIVITYUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unregister, LAYOUT_ACTIVITYUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_apps, LAYOUT_ACTIVITYUPGRADEAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // Dialog resource ids take internal ids 26 to 39 in the same order as their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base, LAYOUT_DIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_ad_bubbles, LAYOUT_DIALOGBOTTOMADBUBBLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_ad_cheers, LAYOUT_DIALOGBOTTOMADCHEERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_ad_tips, LAYOUT_DIALOGBOTTOMADTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_list, LAYOUT_DIALOGBOTTOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_ad, LAYOUT_DIALOGCLOSEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_install_app_verify_code, LAYOUT_DIALOGINSTALLAPPVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_device_name, LAYOUT_DIALOGMODIFYDEVICENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_more_ad, LAYOUT_DIALOGMOREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_push_file, LAYOUT_DIALOGPUSHFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple, LAYOUT_DIALOGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_uninstall, LAYOUT_DIALOGUNINSTALL);
    // Fragment resource ids take internal ids 40 to 52.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpad, LAYOUT_FRAGMENTDPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_layout, LAYOUT_FRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_number, LAYOUT_FRAGMENTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pic_loop_play, LAYOUT_FRAGMENTPICLOOPPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_push_file, LAYOUT_FRAGMENTPUSHFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms, LAYOUT_FRAGMENTSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_touch, LAYOUT_FRAGMENTTOUCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    // Item resource ids take internal ids 53 to 86.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_list_empty, LAYOUT_ITEMAPPLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_uninstall, LAYOUT_ITEMAPPUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_upgrade, LAYOUT_ITEMAPPUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_list_dialog, LAYOUT_ITEMBOTTOMLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clean_cache_item, LAYOUT_ITEMCLEANCACHEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clean_cache_top3, LAYOUT_ITEMCLEANCACHETOP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_info_property, LAYOUT_ITEMDEVICEINFOPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_info_title, LAYOUT_ITEMDEVICEINFOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_list_bottom_ad, LAYOUT_ITEMDEVICELISTBOTTOMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dpad_model, LAYOUT_ITEMDPADMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loop_pic, LAYOUT_ITEMLOOPPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_ad, LAYOUT_ITEMPUSHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_empty, LAYOUT_ITEMPUSHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_file, LAYOUT_ITEMPUSHFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_hint, LAYOUT_ITEMPUSHHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_media, LAYOUT_ITEMPUSHMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_media_ad, LAYOUT_ITEMPUSHMEDIAAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_music, LAYOUT_ITEMPUSHMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_pic_folder, LAYOUT_ITEMPUSHPICFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_pic_folder_ad, LAYOUT_ITEMPUSHPICFOLDERAD);
    // item_push_temp_ad maps to id 74, and the following put points layout_banner_ad_item at the
    // same id. getDataBinder for either resource id therefore runs the item_push_temp_ad case.
    // That case builds an ItemPushTempAdBindingImpl only when the root tag equals
    // "layout/item_push_temp_ad_0", and throws otherwise.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_push_temp_ad, LAYOUT_ITEMPUSHTEMPAD);
    // The music list's ad row (layout_banner_ad_item) carries the same tag and binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_ad_item, LAYOUT_ITEMPUSHTEMPAD);
    // After the shared entry the puts go back to one resource id per internal id, covering 75 to
    // 88.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speed_ball_top5, LAYOUT_ITEMSPEEDBALLTOP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools_ad_view, LAYOUT_ITEMTOOLSADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools_app_item_view, LAYOUT_ITEMTOOLSAPPITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools_app_view, LAYOUT_ITEMTOOLSAPPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools_center_item_view, LAYOUT_ITEMTOOLSCENTERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools_center_view, LAYOUT_ITEMTOOLSCENTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools_mini_view, LAYOUT_ITEMTOOLSMINIVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools_top_item_view, LAYOUT_ITEMTOOLSTOPITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools_top_view, LAYOUT_ITEMTOOLSTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uninstall_empty, LAYOUT_ITEMUNINSTALLEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upgrade_empty, LAYOUT_ITEMUPGRADEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    // This is the 89th entry, one more than the 88 internal ids, because of the shared entry
    // above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view, LAYOUT_RECYCLERVIEW);
  }

  /**
   * Handles internal ids 1–50. Each case compares the root tag against the one string expected for
   * that layout. On a match it builds the binding from the component and view; otherwise it throws
   * IllegalArgumentException naming the layout and echoing the tag it got. getDataBinder rejects a
   * null tag before calling here, so on that path the message never shows null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // An id outside 1–50 matches no case and drops to the null return below; getDataBinder never
    // sends such an id here.
    switch(internalId) {
      // Example: a root view tagged "layout/activity_about_0" with internal id 1 yields a new
      // ActivityAboutBindingImpl. The same view with id 2 throws, because the activity_base case
      // expects its own string.
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal comes first in equals, so the tag can be any Object without a cast. A
        // non-String tag, or any other string, fails the test and lands on the throw instead of
        // raising a ClassCastException.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // Reached when the view's tag is not this layout's string, for instance when a view
        // inflated from another layout is passed with this layout's resource id.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASE: {
        if ("layout/activity_base_0".equals(tag)) {
          return new ActivityBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCACHECLEAN: {
        if ("layout/activity_cache_clean_0".equals(tag)) {
          return new ActivityCacheCleanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cache_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBUG: {
        if ("layout/activity_debug_0".equals(tag)) {
          return new ActivityDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICELIST: {
        if ("layout/activity_device_list_0".equals(tag)) {
          return new ActivityDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDPADMODEL: {
        if ("layout/activity_dpad_model_0".equals(tag)) {
          return new ActivityDpadModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dpad_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEYEPROTECTIONMODE: {
        if ("layout/activity_eye_protection_mode_0".equals(tag)) {
          return new ActivityEyeProtectionModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eye_protection_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRAGMENT: {
        if ("layout/activity_fragment_0".equals(tag)) {
          return new ActivityFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMIINSTALL: {
        if ("layout/activity_mi_install_0".equals(tag)) {
          return new ActivityMiInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mi_install is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERMISSION: {
        if ("layout/activity_permission_0".equals(tag)) {
          return new ActivityPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYPROTOCOL: {
        if ("layout/activity_privacy_protocol_0".equals(tag)) {
          return new ActivityPrivacyProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHSEARCH: {
        if ("layout/activity_push_search_0".equals(tag)) {
          return new ActivityPushSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDEEMCODE: {
        if ("layout/activity_redeem_code_0".equals(tag)) {
          return new ActivityRedeemCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_redeem_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOTECONTROL: {
        if ("layout/activity_remote_control_0".equals(tag)) {
          return new ActivityRemoteControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remote_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENSHOT: {
        if ("layout/activity_screenshot_0".equals(tag)) {
          return new ActivityScreenshotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screenshot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPEEDBALLAD: {
        if ("layout/activity_speedball_ad_0".equals(tag)) {
          return new ActivitySpeedballAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speedball_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNINSTALL: {
        if ("layout/activity_uninstall_0".equals(tag)) {
          return new ActivityUninstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_uninstall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNREGISTER: {
        if ("layout/activity_unregister_0".equals(tag)) {
          return new ActivityUnregisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unregister is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADEAPPS: {
        if ("layout/activity_upgrade_apps_0".equals(tag)) {
          return new ActivityUpgradeAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // Dialog cases have the same shape as the activity cases, a tag check and then construction;
      // only the expected string and the binding class change.
      case  LAYOUT_DIALOGBASE: {
        if ("layout/dialog_base_0".equals(tag)) {
          return new DialogBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMADBUBBLES: {
        if ("layout/dialog_bottom_ad_bubbles_0".equals(tag)) {
          return new DialogBottomAdBubblesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_ad_bubbles is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMADCHEERS: {
        if ("layout/dialog_bottom_ad_cheers_0".equals(tag)) {
          return new DialogBottomAdCheersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_ad_cheers is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMADTIPS: {
        if ("layout/dialog_bottom_ad_tips_0".equals(tag)) {
          return new DialogBottomAdTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_ad_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMLIST: {
        if ("layout/dialog_bottom_list_0".equals(tag)) {
          return new DialogBottomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLOSEAD: {
        if ("layout/dialog_close_ad_0".equals(tag)) {
          return new DialogCloseAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_close_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINSTALLAPPVERIFYCODE: {
        if ("layout/dialog_install_app_verify_code_0".equals(tag)) {
          return new DialogInstallAppVerifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_install_app_verify_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMODIFYDEVICENAME: {
        if ("layout/dialog_modify_device_name_0".equals(tag)) {
          return new DialogModifyDeviceNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_modify_device_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMOREAD: {
        if ("layout/dialog_more_ad_0".equals(tag)) {
          return new DialogMoreAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_more_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRIVACY: {
        if ("layout/dialog_privacy_0".equals(tag)) {
          return new DialogPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUSHFILE: {
        if ("layout/dialog_push_file_0".equals(tag)) {
          return new DialogPushFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIMPLE: {
        if ("layout/dialog_simple_0".equals(tag)) {
          return new DialogSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNINSTALL: {
        if ("layout/dialog_uninstall_0".equals(tag)) {
          return new DialogUninstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_uninstall is invalid. Received: " + tag);
      }
      // Fragment cases 40–50 live here; fragment_touch and fragment_video continue in
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTBASE: {
        if ("layout/fragment_base_0".equals(tag)) {
          return new FragmentBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDPHONE: {
        if ("layout/fragment_bind_phone_0".equals(tag)) {
          return new FragmentBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDPAD: {
        if ("layout/fragment_dpad_0".equals(tag)) {
          return new FragmentDpadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dpad is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAYOUT: {
        if ("layout/fragment_layout_0".equals(tag)) {
          return new FragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNUMBER: {
        if ("layout/fragment_number_0".equals(tag)) {
          return new FragmentNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_number is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICLOOPPLAY: {
        if ("layout/fragment_pic_loop_play_0".equals(tag)) {
          return new FragmentPicLoopPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pic_loop_play is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUSHFILE: {
        if ("layout/fragment_push_file_0".equals(tag)) {
          return new FragmentPushFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_file is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMS: {
        if ("layout/fragment_sms_0".equals(tag)) {
          return new FragmentSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOOLS: {
        if ("layout/fragment_tools_0".equals(tag)) {
          return new FragmentToolsBindingImpl(component, view);
        }
        // LAYOUT_FRAGMENTTOOLS, id 50, is the last case in this method, matching the block
        // boundary computed in getDataBinder.
        throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
      }
    }
    // Reached only for internal ids this switch has no case for; a matched case always either
    // returns or throws.
    return null;
  }

  /**
   * Handles internal ids 51–88 in the same way as internalGetViewDataBinding0: one literal tag
   * comparison per case, a new binding on a match, and IllegalArgumentException otherwise.
   * Splitting the cases keeps each method's switch to at most 50 cases, and getDataBinder chooses
   * between the two with (id - 1) / 50.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids 1–50 have no case in this switch and fall through to the null return.
    switch(internalId) {
      // First case of the second block: internal id 51, reached because (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTTOUCH: {
        if ("layout/fragment_touch_0".equals(tag)) {
          return new FragmentTouchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_touch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      // From here the cases are list item layouts, ids 53–86.
      case  LAYOUT_ITEMAPPLISTEMPTY: {
        if ("layout/item_app_list_empty_0".equals(tag)) {
          return new ItemAppListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPUNINSTALL: {
        if ("layout/item_app_uninstall_0".equals(tag)) {
          return new ItemAppUninstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_uninstall is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPUPGRADE: {
        if ("layout/item_app_upgrade_0".equals(tag)) {
          return new ItemAppUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMLISTDIALOG: {
        if ("layout/item_bottom_list_dialog_0".equals(tag)) {
          return new ItemBottomListDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_list_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLEANCACHEITEM: {
        if ("layout/item_clean_cache_item_0".equals(tag)) {
          return new ItemCleanCacheItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clean_cache_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLEANCACHETOP3: {
        if ("layout/item_clean_cache_top3_0".equals(tag)) {
          return new ItemCleanCacheTop3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clean_cache_top3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICE: {
        if ("layout/item_device_0".equals(tag)) {
          return new ItemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEINFOPROPERTY: {
        if ("layout/item_device_info_property_0".equals(tag)) {
          return new ItemDeviceInfoPropertyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_info_property is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEINFOTITLE: {
        if ("layout/item_device_info_title_0".equals(tag)) {
          return new ItemDeviceInfoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_info_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICELISTBOTTOMAD: {
        if ("layout/item_device_list_bottom_ad_0".equals(tag)) {
          return new ItemDeviceListBottomAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_list_bottom_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDPADMODEL: {
        if ("layout/item_dpad_model_0".equals(tag)) {
          return new ItemDpadModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dpad_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOOPPIC: {
        if ("layout/item_loop_pic_0".equals(tag)) {
          return new ItemLoopPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loop_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHAD: {
        if ("layout/item_push_ad_0".equals(tag)) {
          return new ItemPushAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHEMPTY: {
        if ("layout/item_push_empty_0".equals(tag)) {
          return new ItemPushEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHFILE: {
        if ("layout/item_push_file_0".equals(tag)) {
          return new ItemPushFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHHINT: {
        if ("layout/item_push_hint_0".equals(tag)) {
          return new ItemPushHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHMEDIA: {
        if ("layout/item_push_media_0".equals(tag)) {
          return new ItemPushMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHMEDIAAD: {
        if ("layout/item_push_media_ad_0".equals(tag)) {
          return new ItemPushMediaAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_media_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHMUSIC: {
        if ("layout/item_push_music_0".equals(tag)) {
          return new ItemPushMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHPICFOLDER: {
        if ("layout/item_push_pic_folder_0".equals(tag)) {
          return new ItemPushPicFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_pic_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHPICFOLDERAD: {
        if ("layout/item_push_pic_folder_ad_0".equals(tag)) {
          return new ItemPushPicFolderAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_pic_folder_ad is invalid. Received: " + tag);
      }
      // Reached for both the item_push_temp_ad and layout_banner_ad_item resource ids, since both
      // map to internal id 74. Either way, the only tag accepted is "layout/item_push_temp_ad_0",
      // and the object built is always an ItemPushTempAdBindingImpl.
      case  LAYOUT_ITEMPUSHTEMPAD: {
        if ("layout/item_push_temp_ad_0".equals(tag)) {
          return new ItemPushTempAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_temp_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPEEDBALLTOP5: {
        if ("layout/item_speed_ball_top5_0".equals(tag)) {
          return new ItemSpeedBallTop5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_speed_ball_top5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLSADVIEW: {
        if ("layout/item_tools_ad_view_0".equals(tag)) {
          return new ItemToolsAdViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_ad_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLSAPPITEMVIEW: {
        if ("layout/item_tools_app_item_view_0".equals(tag)) {
          return new ItemToolsAppItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_app_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLSAPPVIEW: {
        if ("layout/item_tools_app_view_0".equals(tag)) {
          return new ItemToolsAppViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_app_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLSCENTERITEMVIEW: {
        if ("layout/item_tools_center_item_view_0".equals(tag)) {
          return new ItemToolsCenterItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_center_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLSCENTERVIEW: {
        if ("layout/item_tools_center_view_0".equals(tag)) {
          return new ItemToolsCenterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_center_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLSMINIVIEW: {
        if ("layout/item_tools_mini_view_0".equals(tag)) {
          return new ItemToolsMiniViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_mini_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLSTOPITEMVIEW: {
        if ("layout/item_tools_top_item_view_0".equals(tag)) {
          return new ItemToolsTopItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_top_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLSTOPVIEW: {
        if ("layout/item_tools_top_view_0".equals(tag)) {
          return new ItemToolsTopViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_top_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNINSTALLEMPTY: {
        if ("layout/item_uninstall_empty_0".equals(tag)) {
          return new ItemUninstallEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_uninstall_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPGRADEEMPTY: {
        if ("layout/item_upgrade_empty_0".equals(tag)) {
          return new ItemUpgradeEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upgrade_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIP: {
        if ("layout/item_vip_0".equals(tag)) {
          return new ItemVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
      }
      // Ids 87 and 88 close the table and use the same check as the item cases.
      case  LAYOUT_LOADINGLAYOUT: {
        if ("layout/loading_layout_0".equals(tag)) {
          return new LoadingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
      }
      // Last case: internal id 88, the highest value getDataBinder can pass.
      case  LAYOUT_RECYCLERVIEW: {
        if ("layout/recycler_view_0".equals(tag)) {
          return new RecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view is invalid. Received: " + tag);
      }
    }
    // Only reached for ids that have no case here.
    return null;
  }

  /**
   * Resolves a resource id to a binding in three steps: a table lookup to an internal id, a null
   * check on the root tag, and dispatch by block of 50. An id not in the table returns null
   * without reading the tag. A known id with a null tag throws RuntimeException before any
   * comparison. Example: a resource id mapped to 74 computes (74 - 1) / 50 = 1 and goes to
   * internalGetViewDataBinding1.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so any layout id missing from the table
    // yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values above 0 are known internal ids; 0 skips straight to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the chosen case compares against this same
      // object.
      final Object tag = view.getTag();
      // A known layout with no tag cannot be matched to any case, so this throws a plain
      // RuntimeException. A wrong but non-null tag instead throws IllegalArgumentException inside
      // the dispatch methods.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Subtracting 1 first puts id 50 in block 0 and id 51 in block 1. Without it, 50 / 50
        // would send id 50 to block 1, where no case handles it, and the call would return null.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers ids 51–88; since ids stop at 88, no larger block is computed for any id
        // in the table.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids and for any block number without a case.
    return null;
  }

  /**
   * For null or empty arrays this returns null. For known ids it checks only that the first view
   * has a tag, throwing RuntimeException if not, and then also returns null. So the result for
   * every layout id is either null or an exception, and no binding object is built on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before the table lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 again means the layout id is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that gets past the checks above.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id through InnerLayoutIdLookup. A null tag and an
   * unknown tag both return 0, so callers cannot tell the two apart. Example: "layout/item_vip_0"
   * yields R.layout.item_vip, while "layout/item_vip_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // With this check first, the map lookup never receives a null key. HashMap.get(null) would
    // also answer null here, since no null key is stored, so the result would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // Holding the result as an Integer keeps a missing key as null instead of a
    // NullPointerException from unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so every tag, known or not, returns an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks a BR property id up in InnerBrLookup and returns its name. SparseArray.get answers null
   * for an id with no entry, and that null is returned as is. Example: 8 gives "data", 27 gives
   * "wifiName", and 28 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below; each call creates a new list and a new mapper
    // instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because the base adapters mapper has the same simple name as this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList of its own; changing it alters no state in this
    // class.
    return result;
  }

  /**
   * Static table from BR ids to property names. The ids run from 0 to 27 with no gaps, which
   * matches the capacity of 28 passed to the SparseArray.
   */
  public static class InnerBrLookup {
    /**
     * Filled once in the static block below and then only read by convertBrIdToString.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 holds "_all". The remaining names take ids from 1 upward in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "act");
      sKeys.put(2, "actionbar");
      sKeys.put(3, "batchMode");
      sKeys.put(4, "btnClick");
      sKeys.put(5, "click");
      sKeys.put(6, "clickPorxy");
      sKeys.put(7, "clickProxy");
      sKeys.put(8, "data");
      sKeys.put(9, "deviceConnectField");
      sKeys.put(10, "deviceModel");
      sKeys.put(11, "dialog");
      sKeys.put(12, "file");
      sKeys.put(13, "hintModel");
      sKeys.put(14, "loading");
      sKeys.put(15, "loginViewMode");
      sKeys.put(16, "mode");
      sKeys.put(17, "model");
      sKeys.put(18, "msg");
      sKeys.put(19, "music");
      sKeys.put(20, "playStatus");
      sKeys.put(21, "property");
      sKeys.put(22, "proxy");
      sKeys.put(23, "proxyClick");
      sKeys.put(24, "selectProductId");
      sKeys.put(25, "showDeviceList");
      sKeys.put(26, "wifiAvailable");
      // 27 is the last id; any larger or negative id has no entry, and a lookup on it returns
      // null.
      sKeys.put(27, "wifiName");
    }
  }

  /**
   * Static table from root tag strings to R.layout ids, read by getLayoutId. It is the reverse of
   * the tag checks in the two dispatch methods, with one key per internal layout id in the same
   * "layout/<name>_0" form.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 88 keys, one per internal id, matching the initial capacity passed in; no code in this
     * class writes to it after the static block.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Each key is the exact string the matching switch case compares against, so a tag accepted
      // by getDataBinder is also found here. Changing one string without the other breaks that
      // round trip.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_cache_clean_0", R.layout.activity_cache_clean);
      sKeys.put("layout/activity_debug_0", R.layout.activity_debug);
      sKeys.put("layout/activity_device_list_0", R.layout.activity_device_list);
      sKeys.put("layout/activity_dpad_model_0", R.layout.activity_dpad_model);
      sKeys.put("layout/activity_eye_protection_mode_0", R.layout.activity_eye_protection_mode);
      sKeys.put("layout/activity_fragment_0", R.layout.activity_fragment);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mi_install_0", R.layout.activity_mi_install);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_privacy_protocol_0", R.layout.activity_privacy_protocol);
      sKeys.put("layout/activity_push_search_0", R.layout.activity_push_search);
      sKeys.put("layout/activity_redeem_code_0", R.layout.activity_redeem_code);
      sKeys.put("layout/activity_remote_control_0", R.layout.activity_remote_control);
      sKeys.put("layout/activity_screenshot_0", R.layout.activity_screenshot);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_speedball_ad_0", R.layout.activity_speedball_ad);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_uninstall_0", R.layout.activity_uninstall);
      sKeys.put("layout/activity_unregister_0", R.layout.activity_unregister);
      sKeys.put("layout/activity_upgrade_apps_0", R.layout.activity_upgrade_apps);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/dialog_base_0", R.layout.dialog_base);
      sKeys.put("layout/dialog_bottom_ad_bubbles_0", R.layout.dialog_bottom_ad_bubbles);
      sKeys.put("layout/dialog_bottom_ad_cheers_0", R.layout.dialog_bottom_ad_cheers);
      sKeys.put("layout/dialog_bottom_ad_tips_0", R.layout.dialog_bottom_ad_tips);
      sKeys.put("layout/dialog_bottom_list_0", R.layout.dialog_bottom_list);
      sKeys.put("layout/dialog_close_ad_0", R.layout.dialog_close_ad);
      sKeys.put("layout/dialog_install_app_verify_code_0", R.layout.dialog_install_app_verify_code);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_modify_device_name_0", R.layout.dialog_modify_device_name);
      sKeys.put("layout/dialog_more_ad_0", R.layout.dialog_more_ad);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_push_file_0", R.layout.dialog_push_file);
      sKeys.put("layout/dialog_simple_0", R.layout.dialog_simple);
      sKeys.put("layout/dialog_uninstall_0", R.layout.dialog_uninstall);
      sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
      sKeys.put("layout/fragment_bind_phone_0", R.layout.fragment_bind_phone);
      sKeys.put("layout/fragment_dpad_0", R.layout.fragment_dpad);
      sKeys.put("layout/fragment_layout_0", R.layout.fragment_layout);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_number_0", R.layout.fragment_number);
      sKeys.put("layout/fragment_pic_loop_play_0", R.layout.fragment_pic_loop_play);
      sKeys.put("layout/fragment_push_file_0", R.layout.fragment_push_file);
      sKeys.put("layout/fragment_sms_0", R.layout.fragment_sms);
      sKeys.put("layout/fragment_tools_0", R.layout.fragment_tools);
      sKeys.put("layout/fragment_touch_0", R.layout.fragment_touch);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/item_app_list_empty_0", R.layout.item_app_list_empty);
      sKeys.put("layout/item_app_uninstall_0", R.layout.item_app_uninstall);
      sKeys.put("layout/item_app_upgrade_0", R.layout.item_app_upgrade);
      sKeys.put("layout/item_bottom_list_dialog_0", R.layout.item_bottom_list_dialog);
      sKeys.put("layout/item_clean_cache_item_0", R.layout.item_clean_cache_item);
      sKeys.put("layout/item_clean_cache_top3_0", R.layout.item_clean_cache_top3);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_device_info_property_0", R.layout.item_device_info_property);
      sKeys.put("layout/item_device_info_title_0", R.layout.item_device_info_title);
      sKeys.put("layout/item_device_list_bottom_ad_0", R.layout.item_device_list_bottom_ad);
      sKeys.put("layout/item_dpad_model_0", R.layout.item_dpad_model);
      sKeys.put("layout/item_loop_pic_0", R.layout.item_loop_pic);
      sKeys.put("layout/item_push_ad_0", R.layout.item_push_ad);
      sKeys.put("layout/item_push_empty_0", R.layout.item_push_empty);
      sKeys.put("layout/item_push_file_0", R.layout.item_push_file);
      sKeys.put("layout/item_push_hint_0", R.layout.item_push_hint);
      sKeys.put("layout/item_push_media_0", R.layout.item_push_media);
      sKeys.put("layout/item_push_media_ad_0", R.layout.item_push_media_ad);
      sKeys.put("layout/item_push_music_0", R.layout.item_push_music);
      sKeys.put("layout/item_push_pic_folder_0", R.layout.item_push_pic_folder);
      sKeys.put("layout/item_push_pic_folder_ad_0", R.layout.item_push_pic_folder_ad);
      // This is the only key tied to internal id 74. No key names layout_banner_ad_item, so a root
      // tag of "layout/item_push_temp_ad_0" always resolves to R.layout.item_push_temp_ad.
      sKeys.put("layout/item_push_temp_ad_0", R.layout.item_push_temp_ad);
      sKeys.put("layout/item_speed_ball_top5_0", R.layout.item_speed_ball_top5);
      sKeys.put("layout/item_tools_ad_view_0", R.layout.item_tools_ad_view);
      sKeys.put("layout/item_tools_app_item_view_0", R.layout.item_tools_app_item_view);
      sKeys.put("layout/item_tools_app_view_0", R.layout.item_tools_app_view);
      sKeys.put("layout/item_tools_center_item_view_0", R.layout.item_tools_center_item_view);
      sKeys.put("layout/item_tools_center_view_0", R.layout.item_tools_center_view);
      sKeys.put("layout/item_tools_mini_view_0", R.layout.item_tools_mini_view);
      sKeys.put("layout/item_tools_top_item_view_0", R.layout.item_tools_top_item_view);
      sKeys.put("layout/item_tools_top_view_0", R.layout.item_tools_top_view);
      sKeys.put("layout/item_uninstall_empty_0", R.layout.item_uninstall_empty);
      sKeys.put("layout/item_upgrade_empty_0", R.layout.item_upgrade_empty);
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
      sKeys.put("layout/loading_layout_0", R.layout.loading_layout);
      // This is the 88th and last key. INTERNAL_LAYOUT_ID_LOOKUP has 89 entries; the difference is
      // the ad-row resource id that shares id 74.
      sKeys.put("layout/recycler_view_0", R.layout.recycler_view);
    }
  }
}
