/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding, and
 * turns a layout tag string back into its resource id. getDataBinder looks the resource id up in
 * INTERNAL_LAYOUT_ID_LOOKUP and reads the root view's tag. It then picks one of three switches by
 * the internal number, and builds the binding only when the tag equals the one string that case
 * expects. getLayoutId reads the string map in InnerLayoutIdLookup, convertBrIdToString reads
 * InnerBrLookup, and collectDependencies returns two further mappers. Every table is static and is
 * filled once by a static initializer; the methods here only read them.
 */
package com.jallenia.clear;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.clear.databinding.ActivityAboutUsBindingImpl;
import com.jallenia.clear.databinding.ActivityAdPlugResultBindingImpl;
import com.jallenia.clear.databinding.ActivityAdPlugScanBindingImpl;
import com.jallenia.clear.databinding.ActivityAnimatedTransitionsBindingImpl;
import com.jallenia.clear.databinding.ActivityApkCleanerBindingImpl;
import com.jallenia.clear.databinding.ActivityAppCheckerBindingImpl;
import com.jallenia.clear.databinding.ActivityAppUninstallBindingImpl;
import com.jallenia.clear.databinding.ActivityBatteryCoollingBindingImpl;
import com.jallenia.clear.databinding.ActivityBatteryOptimizeAppListBindingImpl;
import com.jallenia.clear.databinding.ActivityBatteryRankBindingImpl;
import com.jallenia.clear.databinding.ActivityBigFileClearBindingImpl;
import com.jallenia.clear.databinding.ActivityBroadbandSpeedBindingImpl;
import com.jallenia.clear.databinding.ActivityCleanResultBindingImpl;
import com.jallenia.clear.databinding.ActivityClearApkPackageBindingImpl;
import com.jallenia.clear.databinding.ActivityClearLoanBindingImpl;
import com.jallenia.clear.databinding.ActivityClearPunchCardBindingImpl;
import com.jallenia.clear.databinding.ActivityCoupeDetailsBindingImpl;
import com.jallenia.clear.databinding.ActivityDepthClearBindingImpl;
import com.jallenia.clear.databinding.ActivityDestroyFileBindingImpl;
import com.jallenia.clear.databinding.ActivityDocumentBindingImpl;
import com.jallenia.clear.databinding.ActivityEmptyFileClearBindingImpl;
import com.jallenia.clear.databinding.ActivityFeedbackBindingImpl;
import com.jallenia.clear.databinding.ActivityFindVirusBindingImpl;
import com.jallenia.clear.databinding.ActivityFlashLightBindingImpl;
import com.jallenia.clear.databinding.ActivityGlowStickBindingImpl;
import com.jallenia.clear.databinding.ActivityImageList2BindingImpl;
import com.jallenia.clear.databinding.ActivityImageListBindingImpl;
import com.jallenia.clear.databinding.ActivityImageViewPreviewBindingImpl;
import com.jallenia.clear.databinding.ActivityIpBindingImpl;
import com.jallenia.clear.databinding.ActivityKarmanOptimizationBindingImpl;
import com.jallenia.clear.databinding.ActivityKeyAlbumCleanBindingImpl;
import com.jallenia.clear.databinding.ActivityKeyEmptyFolderScanBindingImpl;
import com.jallenia.clear.databinding.ActivityLightBindingImpl;
import com.jallenia.clear.databinding.ActivityLocationImageListBindingImpl;
import com.jallenia.clear.databinding.ActivityLocationImageNewBindingImpl;
import com.jallenia.clear.databinding.ActivityLocationPrivacyBindingImpl;
import com.jallenia.clear.databinding.ActivityLuckyWheelBindingImpl;
import com.jallenia.clear.databinding.ActivityMainBindingImpl;
import com.jallenia.clear.databinding.ActivityMainDepthClearBindingImpl;
import com.jallenia.clear.databinding.ActivityMainLocationListBindingImpl;
import com.jallenia.clear.databinding.ActivityMainSmsClearBindingImpl;
import com.jallenia.clear.databinding.ActivityMainVideoClearBindingImpl;
import com.jallenia.clear.databinding.ActivityMediaResultBindingImpl;
import com.jallenia.clear.databinding.ActivityMfQqclearBindingImpl;
import com.jallenia.clear.databinding.ActivityMfSucceed2BindingImpl;
import com.jallenia.clear.databinding.ActivityMfSucceedBindingImpl;
import com.jallenia.clear.databinding.ActivityMusicBindingImpl;
import com.jallenia.clear.databinding.ActivityNoticeCenterBindingImpl;
import com.jallenia.clear.databinding.ActivityNotificationManagerBindingImpl;
import com.jallenia.clear.databinding.ActivityPermissionAppListBindingImpl;
import com.jallenia.clear.databinding.ActivityPermissionGuideBindingImpl;
import com.jallenia.clear.databinding.ActivityPermissionListBindingImpl;
import com.jallenia.clear.databinding.ActivityPictureSimilarBindingImpl;
import com.jallenia.clear.databinding.ActivityPolicySettingBindingImpl;
import com.jallenia.clear.databinding.ActivityPowerCoolingAnimationBindingImpl;
import com.jallenia.clear.databinding.ActivityPowerSplashBindingImpl;
import com.jallenia.clear.databinding.ActivityQqclearBindingImpl;
import com.jallenia.clear.databinding.ActivityQqclearDepthBindingImpl;
import com.jallenia.clear.databinding.ActivityRepeatBixfileClearBindingImpl;
import com.jallenia.clear.databinding.ActivityRepeatFileClearBindingImpl;
import com.jallenia.clear.databinding.ActivityResultBindingImpl;
import com.jallenia.clear.databinding.ActivityResultNextBindingImpl;
import com.jallenia.clear.databinding.ActivityRootCleanBindingImpl;
import com.jallenia.clear.databinding.ActivityRootScanBindingImpl;
import com.jallenia.clear.databinding.ActivityRubbishCleanBindingImpl;
import com.jallenia.clear.databinding.ActivityScreenLightBindingImpl;
import com.jallenia.clear.databinding.ActivitySlimmingDownBindingImpl;
import com.jallenia.clear.databinding.ActivitySmsClearResultBindingImpl;
import com.jallenia.clear.databinding.ActivitySmsCommonListBindingImpl;
import com.jallenia.clear.databinding.ActivitySmsListBindingImpl;
import com.jallenia.clear.databinding.ActivitySpeedBindingImpl;
import com.jallenia.clear.databinding.ActivityStartFlowFunc1BindingImpl;
import com.jallenia.clear.databinding.ActivityStartFlowFunc2BindingImpl;
import com.jallenia.clear.databinding.ActivityTranslateBindingImpl;
import com.jallenia.clear.databinding.ActivityTrashClearBindingImpl;
import com.jallenia.clear.databinding.ActivityTrashClearResultBindingImpl;
import com.jallenia.clear.databinding.ActivityTrashDetailBindingImpl;
import com.jallenia.clear.databinding.ActivityUninstallAppListBindingImpl;
import com.jallenia.clear.databinding.ActivityUnitConvert2BindingImpl;
import com.jallenia.clear.databinding.ActivityUnitConvert3BindingImpl;
import com.jallenia.clear.databinding.ActivityUnitConvertBindingImpl;
import com.jallenia.clear.databinding.ActivityUserSettingsBindingImpl;
import com.jallenia.clear.databinding.ActivityVideoBindingImpl;
import com.jallenia.clear.databinding.ActivityWxBindingImpl;
import com.jallenia.clear.databinding.ActivityWxclearBindingImpl;
import com.jallenia.clear.databinding.ActivityWxclearDepthBindingImpl;
import com.jallenia.clear.databinding.DialogLoadingBindingImpl;
import com.jallenia.clear.databinding.DialogLoanTypeBindingImpl;
import com.jallenia.clear.databinding.FragmentAntcleanupBindingImpl;
import com.jallenia.clear.databinding.FragmentBaseToolbarViewPagerBindingImpl;
import com.jallenia.clear.databinding.FragmentCoupeBindingImpl;
import com.jallenia.clear.databinding.FragmentDepthImageBindingImpl;
import com.jallenia.clear.databinding.FragmentEveryBodyToolsBindingImpl;
import com.jallenia.clear.databinding.FragmentFreeToolBindingImpl;
import com.jallenia.clear.databinding.FragmentHeadlineBindingImpl;
import com.jallenia.clear.databinding.FragmentMainBindingImpl;
import com.jallenia.clear.databinding.FragmentMemoryCleanerKingToolBindingImpl;
import com.jallenia.clear.databinding.FragmentMessageCenterBindingImpl;
import com.jallenia.clear.databinding.FragmentMfToolBindingImpl;
import com.jallenia.clear.databinding.FragmentMineBindingImpl;
import com.jallenia.clear.databinding.FragmentOneClickCleanupKingToolBindingImpl;
import com.jallenia.clear.databinding.FragmentPhoneCheckBindingImpl;
import com.jallenia.clear.databinding.FragmentPhoneSpecialBindingImpl;
import com.jallenia.clear.databinding.FragmentPhoneSpeedUpBindingImpl;
import com.jallenia.clear.databinding.FragmentPhoneTrashClearBindingImpl;
import com.jallenia.clear.databinding.FragmentSlimmingDownBindingImpl;
import com.jallenia.clear.databinding.FragmentSpaceCleanBindingImpl;
import com.jallenia.clear.databinding.FragmentToolBindingImpl;
import com.jallenia.clear.databinding.FragmentToolBoxBindingImpl;
import com.jallenia.clear.databinding.FragmentToolBoxKeyBindingImpl;
import com.jallenia.clear.databinding.FragmentToolsBindingImpl;
import com.jallenia.clear.databinding.FragmentUserBindingImpl;
import com.jallenia.clear.databinding.FragmentWallpaperBindingImpl;
import com.jallenia.clear.databinding.FragmentWallpaperVideoBindingImpl;
import com.jallenia.clear.databinding.LayoutAlbumBindingImpl;
import com.jallenia.clear.databinding.LayoutApkFunctionBindingImpl;
import com.jallenia.clear.databinding.LayoutAppUninstallBindingImpl;
import com.jallenia.clear.databinding.LayoutLengthUnitBindingImpl;
import com.jallenia.clear.databinding.LayoutTemperatureUnitBindingImpl;
import com.jallenia.clear.databinding.LayoutTimesUnitBindingImpl;
import com.jallenia.clear.databinding.ActivityPhotoAlbumBindingImpl;
import com.jallenia.clear.databinding.ActivitySmsResultBindingImpl;
import com.jallenia.clear.databinding.ActivityUserPrivacyBindingImpl;
import com.jallenia.clear.databinding.FragmentDepthFileBindingImpl;
import com.jallenia.clear.databinding.LayoutNullDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each layout resource id of this module to the binding class built for it.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a resource id into a dense number from 1 to 125. That
 * number selects a group of 50 and a switch case, and the case checks the root view's tag before
 * it constructs the binding. A null from getDataBinder, or 0 from getLayoutId, marks an id or tag
 * as not handled by this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get answers 0 for a key it does not hold,
   * so 0 has to stay free to mean not found. Each value must also be unique, since two constants
   * with the same value would be duplicate case labels and the class would not compile.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * Values 1 to 120 follow the alphabetical order of the layout names, but no code relies on that
   * order. What matters is that each value appears once as a put value in the static block and
   * once as a case label in the switch of its group.
   */
  private static final int LAYOUT_ACTIVITYADPLUGRESULT = 2;

  private static final int LAYOUT_ACTIVITYADPLUGSCAN = 3;

  private static final int LAYOUT_ACTIVITYANIMATEDTRANSITIONS = 4;

  private static final int LAYOUT_ACTIVITYAPKCLEANER = 5;

  private static final int LAYOUT_ACTIVITYAPPCHECKER = 6;

  private static final int LAYOUT_ACTIVITYAPPUNINSTALL = 7;

  private static final int LAYOUT_ACTIVITYBATTERYCOOLLING = 8;

  private static final int LAYOUT_ACTIVITYBATTERYOPTIMIZEAPPLIST = 9;

  private static final int LAYOUT_ACTIVITYBATTERYRANK = 10;

  private static final int LAYOUT_ACTIVITYBIGFILECLEAR = 11;

  private static final int LAYOUT_ACTIVITYBROADBANDSPEED = 12;

  /**
   * 13 goes to the first group because (13 - 1) / 50 is 0 in integer division; every number from 1
   * to 50 takes that same route into getDataBinderFirstGroup.
   */
  private static final int LAYOUT_ACTIVITYCLEANRESULT = 13;

  private static final int LAYOUT_ACTIVITYCLEARAPKPACKAGE = 14;

  private static final int LAYOUT_ACTIVITYCLEARLOAN = 15;

  private static final int LAYOUT_ACTIVITYCLEARPUNCHCARD = 16;

  private static final int LAYOUT_ACTIVITYCOUPEDETAILS = 17;

  private static final int LAYOUT_ACTIVITYDEPTHCLEAR = 18;

  private static final int LAYOUT_ACTIVITYDESTROYFILE = 19;

  private static final int LAYOUT_ACTIVITYDOCUMENT = 20;

  private static final int LAYOUT_ACTIVITYEMPTYFILECLEAR = 21;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 22;

  private static final int LAYOUT_ACTIVITYFINDVIRUS = 23;

  private static final int LAYOUT_ACTIVITYFLASHLIGHT = 24;

  private static final int LAYOUT_ACTIVITYGLOWSTICK = 25;

  /**
   * activity_image_list gets 26 and activity_image_list2 gets 27. Both land in the first group,
   * and their cases tell them apart only by the full tag string.
   */
  private static final int LAYOUT_ACTIVITYIMAGELIST = 26;

  private static final int LAYOUT_ACTIVITYIMAGELIST2 = 27;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWPREVIEW = 28;

  private static final int LAYOUT_ACTIVITYIP = 29;

  private static final int LAYOUT_ACTIVITYKARMANOPTIMIZATION = 30;

  private static final int LAYOUT_ACTIVITYKEYALBUMCLEAN = 31;

  private static final int LAYOUT_ACTIVITYKEYEMPTYFOLDERSCAN = 32;

  private static final int LAYOUT_ACTIVITYLIGHT = 33;

  private static final int LAYOUT_ACTIVITYLOCATIONIMAGELIST = 34;

  private static final int LAYOUT_ACTIVITYLOCATIONIMAGENEW = 35;

  private static final int LAYOUT_ACTIVITYLOCATIONPRIVACY = 36;

  private static final int LAYOUT_ACTIVITYLUCKYWHEEL = 37;

  /**
   * activity_main is number 38, so (38 - 1) / 50 = 0 sends it to getDataBinderFirstGroup. It must
   * not be confused with LAYOUT_FRAGMENTMAIN, a separate layout numbered 96.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 38;

  private static final int LAYOUT_ACTIVITYMAINDEPTHCLEAR = 39;

  private static final int LAYOUT_ACTIVITYMAINLOCATIONLIST = 40;

  private static final int LAYOUT_ACTIVITYMAINSMSCLEAR = 41;

  private static final int LAYOUT_ACTIVITYMAINVIDEOCLEAR = 42;

  private static final int LAYOUT_ACTIVITYMEDIARESULT = 43;

  private static final int LAYOUT_ACTIVITYMFQQCLEAR = 44;

  /**
   * 45 and 46 belong to activity_mf_succeed and activity_mf_succeed2. Their tags differ only by
   * the 2 before _0, which exact string equality is enough to tell apart.
   */
  private static final int LAYOUT_ACTIVITYMFSUCCEED = 45;

  private static final int LAYOUT_ACTIVITYMFSUCCEED2 = 46;

  private static final int LAYOUT_ACTIVITYMUSIC = 47;

  private static final int LAYOUT_ACTIVITYNOTICECENTER = 48;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONMANAGER = 49;

  /**
   * 50 is the last number the first group handles: (50 - 1) / 50 = 49 / 50 = 0 in integer
   * division, so it goes to getDataBinderFirstGroup, not to the second switch.
   */
  private static final int LAYOUT_ACTIVITYPERMISSIONAPPLIST = 50;

  /**
   * 51 opens the second group: (51 - 1) / 50 = 1. The subtraction of 1 before dividing keeps 50 in
   * group 0 and puts 51 in group 1. Dividing 51 alone would give the same 1, but 50 alone would
   * also give 1.
   */
  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDE = 51;

  private static final int LAYOUT_ACTIVITYPERMISSIONLIST = 52;

  private static final int LAYOUT_ACTIVITYPICTURESIMILAR = 53;

  private static final int LAYOUT_ACTIVITYPOLICYSETTING = 54;

  private static final int LAYOUT_ACTIVITYPOWERCOOLINGANIMATION = 55;

  private static final int LAYOUT_ACTIVITYPOWERSPLASH = 56;

  private static final int LAYOUT_ACTIVITYQQCLEAR = 57;

  private static final int LAYOUT_ACTIVITYQQCLEARDEPTH = 58;

  private static final int LAYOUT_ACTIVITYREPEATBIXFILECLEAR = 59;

  private static final int LAYOUT_ACTIVITYREPEATFILECLEAR = 60;

  private static final int LAYOUT_ACTIVITYRESULT = 61;

  private static final int LAYOUT_ACTIVITYRESULTNEXT = 62;

  private static final int LAYOUT_ACTIVITYROOTCLEAN = 63;

  private static final int LAYOUT_ACTIVITYROOTSCAN = 64;

  private static final int LAYOUT_ACTIVITYRUBBISHCLEAN = 65;

  private static final int LAYOUT_ACTIVITYSCREENLIGHT = 66;

  private static final int LAYOUT_ACTIVITYSLIMMINGDOWN = 67;

  private static final int LAYOUT_ACTIVITYSMSCLEARRESULT = 68;

  private static final int LAYOUT_ACTIVITYSMSCOMMONLIST = 69;

  private static final int LAYOUT_ACTIVITYSMSLIST = 70;

  private static final int LAYOUT_ACTIVITYSPEED = 71;

  private static final int LAYOUT_ACTIVITYSTARTFLOWFUNC1 = 72;

  private static final int LAYOUT_ACTIVITYSTARTFLOWFUNC2 = 73;

  private static final int LAYOUT_ACTIVITYTRANSLATE = 74;

  private static final int LAYOUT_ACTIVITYTRASHCLEAR = 75;

  private static final int LAYOUT_ACTIVITYTRASHCLEARRESULT = 76;

  private static final int LAYOUT_ACTIVITYTRASHDETAIL = 77;

  private static final int LAYOUT_ACTIVITYUNINSTALLAPPLIST = 78;

  /**
   * 79, 80 and 81 are the three unit convert layouts. All three fall in the second group, and each
   * has its own case and tag string there.
   */
  private static final int LAYOUT_ACTIVITYUNITCONVERT = 79;

  private static final int LAYOUT_ACTIVITYUNITCONVERT2 = 80;

  private static final int LAYOUT_ACTIVITYUNITCONVERT3 = 81;

  private static final int LAYOUT_ACTIVITYUSERSETTINGS = 82;

  private static final int LAYOUT_ACTIVITYVIDEO = 83;

  private static final int LAYOUT_ACTIVITYWX = 84;

  private static final int LAYOUT_ACTIVITYWXCLEAR = 85;

  private static final int LAYOUT_ACTIVITYWXCLEARDEPTH = 86;

  /**
   * The first dialog layout takes 87. Numbers do not depend on whether a name starts with
   * activity, dialog, fragment or layout, so this one is handled by the same second switch as the
   * activities around it.
   */
  private static final int LAYOUT_DIALOGLOADING = 87;

  private static final int LAYOUT_DIALOGLOANTYPE = 88;

  private static final int LAYOUT_FRAGMENTANTCLEANUP = 89;

  private static final int LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER = 90;

  private static final int LAYOUT_FRAGMENTCOUPE = 91;

  private static final int LAYOUT_FRAGMENTDEPTHIMAGE = 92;

  private static final int LAYOUT_FRAGMENTEVERYBODYTOOLS = 93;

  private static final int LAYOUT_FRAGMENTFREETOOL = 94;

  private static final int LAYOUT_FRAGMENTHEADLINE = 95;

  private static final int LAYOUT_FRAGMENTMAIN = 96;

  private static final int LAYOUT_FRAGMENTMEMORYCLEANERKINGTOOL = 97;

  private static final int LAYOUT_FRAGMENTMESSAGECENTER = 98;

  private static final int LAYOUT_FRAGMENTMFTOOL = 99;

  /**
   * 100 is the highest number in the second group: (100 - 1) / 50 = 99 / 50 = 1. The case for it
   * closes the switch inside the groupIndex == 1 branch.
   */
  private static final int LAYOUT_FRAGMENTMINE = 100;

  /**
   * 101 is the first number of the third group, since (101 - 1) / 50 = 2. Its case opens the
   * switch inside the groupIndex == 2 branch.
   */
  private static final int LAYOUT_FRAGMENTONECLICKCLEANUPKINGTOOL = 101;

  private static final int LAYOUT_FRAGMENTPHONECHECK = 102;

  private static final int LAYOUT_FRAGMENTPHONESPECIAL = 103;

  private static final int LAYOUT_FRAGMENTPHONESPEEDUP = 104;

  private static final int LAYOUT_FRAGMENTPHONETRASHCLEAR = 105;

  private static final int LAYOUT_FRAGMENTSLIMMINGDOWN = 106;

  private static final int LAYOUT_FRAGMENTSPACECLEAN = 107;

  private static final int LAYOUT_FRAGMENTTOOL = 108;

  private static final int LAYOUT_FRAGMENTTOOLBOX = 109;

  private static final int LAYOUT_FRAGMENTTOOLBOXKEY = 110;

  private static final int LAYOUT_FRAGMENTTOOLS = 111;

  private static final int LAYOUT_FRAGMENTUSER = 112;

  private static final int LAYOUT_FRAGMENTWALLPAPER = 113;

  private static final int LAYOUT_FRAGMENTWALLPAPERVIDEO = 114;

  /**
   * From 115 to 120 the names start with layout_, so their tags begin layout/layout_, the shared
   * prefix followed by the name.
   */
  private static final int LAYOUT_LAYOUTALBUM = 115;

  private static final int LAYOUT_LAYOUTAPKFUNCTION = 116;

  private static final int LAYOUT_LAYOUTAPPUNINSTALL = 117;

  private static final int LAYOUT_LAYOUTLENGTHUNIT = 118;

  private static final int LAYOUT_LAYOUTTEMPERATUREUNIT = 119;

  /**
   * 121 to 125 follow (activity_photo_album to layout_null_data); 125, the highest number, still
   * falls in the third group because (125 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTTIMESUNIT = 120;

  /**
   * 121 starts a run of five numbers out of alphabetical order with the rest. activity_photo_album
   * sorts among the other activity names, yet it sits after layout_times_unit. Only uniqueness and
   * matching put, case and key matter, so the order causes no problem.
   */
  private static final int LAYOUT_ACTIVITYPHOTOALBUM = 121;

  private static final int LAYOUT_ACTIVITYSMSRESULT = 122;

  private static final int LAYOUT_ACTIVITYUSERPRIVACY = 123;

  private static final int LAYOUT_FRAGMENTDEPTHFILE = 124;

  /**
   * 125 is the highest number in use, and it equals the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. Adding 126 needs a new constant, a
   * put into each of those tables and a case in the third switch.
   */
  private static final int LAYOUT_LAYOUTNULLDATA = 125;

  /**
   * Keys are layout resource ids and values are the internal numbers above. The initial capacity
   * of 125 matches the 125 puts in the static block. A missing key reads back as 0, which
   * getDataBinder treats as not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(125);

  static {
    // The static block runs once, when the class initializes, so the table is complete before any
    // method of this class can read it. Keys are resource ids and need not be small or in order.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    // A resource id used as a key twice would overwrite the earlier value and leave one internal
    // number unreachable, so each layout must be put exactly once. A value may not be repeated
    // either, or two layouts would share one switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_ad_plug_result, LAYOUT_ACTIVITYADPLUGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_ad_plug_scan, LAYOUT_ACTIVITYADPLUGSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_animated_transitions, LAYOUT_ACTIVITYANIMATEDTRANSITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_apk_cleaner, LAYOUT_ACTIVITYAPKCLEANER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_app_checker, LAYOUT_ACTIVITYAPPCHECKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_app_uninstall, LAYOUT_ACTIVITYAPPUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_battery_coolling, LAYOUT_ACTIVITYBATTERYCOOLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_battery_optimize_app_list, LAYOUT_ACTIVITYBATTERYOPTIMIZEAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_battery_rank, LAYOUT_ACTIVITYBATTERYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_big_file_clear, LAYOUT_ACTIVITYBIGFILECLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_broadband_speed, LAYOUT_ACTIVITYBROADBANDSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_clean_result, LAYOUT_ACTIVITYCLEANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_clear_apk_package, LAYOUT_ACTIVITYCLEARAPKPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_clear_loan, LAYOUT_ACTIVITYCLEARLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_clear_punch_card, LAYOUT_ACTIVITYCLEARPUNCHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_coupe_details, LAYOUT_ACTIVITYCOUPEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_depth_clear, LAYOUT_ACTIVITYDEPTHCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_destroy_file, LAYOUT_ACTIVITYDESTROYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_document, LAYOUT_ACTIVITYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_empty_file_clear, LAYOUT_ACTIVITYEMPTYFILECLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_find_virus, LAYOUT_ACTIVITYFINDVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_flash_light, LAYOUT_ACTIVITYFLASHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_glow_stick, LAYOUT_ACTIVITYGLOWSTICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_image_list, LAYOUT_ACTIVITYIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_image_list2, LAYOUT_ACTIVITYIMAGELIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_image_view_preview, LAYOUT_ACTIVITYIMAGEVIEWPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_ip, LAYOUT_ACTIVITYIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_karman_optimization, LAYOUT_ACTIVITYKARMANOPTIMIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_key_album_clean, LAYOUT_ACTIVITYKEYALBUMCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_key_empty_folder_scan, LAYOUT_ACTIVITYKEYEMPTYFOLDERSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_light, LAYOUT_ACTIVITYLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_location_image_list, LAYOUT_ACTIVITYLOCATIONIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_location_image_new, LAYOUT_ACTIVITYLOCATIONIMAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_location_privacy, LAYOUT_ACTIVITYLOCATIONPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_lucky_wheel, LAYOUT_ACTIVITYLUCKYWHEEL);
    // Worked example: the resource id of activity_main maps to 38. A later getDataBinder call with
    // that id reads 38, computes group 0 and reaches the case that checks for
    // layout/activity_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_main_depth_clear, LAYOUT_ACTIVITYMAINDEPTHCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_main_location_list, LAYOUT_ACTIVITYMAINLOCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_main_sms_clear, LAYOUT_ACTIVITYMAINSMSCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_main_video_clear, LAYOUT_ACTIVITYMAINVIDEOCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_media_result, LAYOUT_ACTIVITYMEDIARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_mf_qqclear, LAYOUT_ACTIVITYMFQQCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_mf_succeed, LAYOUT_ACTIVITYMFSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_mf_succeed2, LAYOUT_ACTIVITYMFSUCCEED2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_music, LAYOUT_ACTIVITYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_notice_center, LAYOUT_ACTIVITYNOTICECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_notification_manager, LAYOUT_ACTIVITYNOTIFICATIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_permission_app_list, LAYOUT_ACTIVITYPERMISSIONAPPLIST);
    // First put whose value lands in the second group: 51 gives (51 - 1) / 50 = 1, so this layout
    // is built inside the groupIndex == 1 switch of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_permission_guide, LAYOUT_ACTIVITYPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_permission_list, LAYOUT_ACTIVITYPERMISSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_picture_similar, LAYOUT_ACTIVITYPICTURESIMILAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_policy_setting, LAYOUT_ACTIVITYPOLICYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_power_cooling_animation, LAYOUT_ACTIVITYPOWERCOOLINGANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_power_splash, LAYOUT_ACTIVITYPOWERSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_qqclear, LAYOUT_ACTIVITYQQCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_qqclear_depth, LAYOUT_ACTIVITYQQCLEARDEPTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_repeat_bixfile_clear, LAYOUT_ACTIVITYREPEATBIXFILECLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_repeat_file_clear, LAYOUT_ACTIVITYREPEATFILECLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_result_next, LAYOUT_ACTIVITYRESULTNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_root_clean, LAYOUT_ACTIVITYROOTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_root_scan, LAYOUT_ACTIVITYROOTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_rubbish_clean, LAYOUT_ACTIVITYRUBBISHCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_screen_light, LAYOUT_ACTIVITYSCREENLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_slimming_down, LAYOUT_ACTIVITYSLIMMINGDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_sms_clear_result, LAYOUT_ACTIVITYSMSCLEARRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_sms_common_list, LAYOUT_ACTIVITYSMSCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_sms_list, LAYOUT_ACTIVITYSMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_speed, LAYOUT_ACTIVITYSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_start_flow_func1, LAYOUT_ACTIVITYSTARTFLOWFUNC1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_start_flow_func2, LAYOUT_ACTIVITYSTARTFLOWFUNC2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_translate, LAYOUT_ACTIVITYTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_trash_clear, LAYOUT_ACTIVITYTRASHCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_trash_clear_result, LAYOUT_ACTIVITYTRASHCLEARRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_trash_detail, LAYOUT_ACTIVITYTRASHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_uninstall_app_list, LAYOUT_ACTIVITYUNINSTALLAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_unit_convert, LAYOUT_ACTIVITYUNITCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_unit_convert2, LAYOUT_ACTIVITYUNITCONVERT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_unit_convert3, LAYOUT_ACTIVITYUNITCONVERT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_user_settings, LAYOUT_ACTIVITYUSERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_wxclear, LAYOUT_ACTIVITYWXCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_wxclear_depth, LAYOUT_ACTIVITYWXCLEARDEPTH);
    // dialog_loading maps to 87, which (87 - 1) / 50 = 1 places in the second group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.dialog_loan_type, LAYOUT_DIALOGLOANTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_antcleanup, LAYOUT_FRAGMENTANTCLEANUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_base_toolbar_view_pager, LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_coupe, LAYOUT_FRAGMENTCOUPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_depth_image, LAYOUT_FRAGMENTDEPTHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_every_body_tools, LAYOUT_FRAGMENTEVERYBODYTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_free_tool, LAYOUT_FRAGMENTFREETOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_headline, LAYOUT_FRAGMENTHEADLINE);
    // fragment_main maps to 96, unlike activity_main which maps to 38. The two have different
    // resource ids, different numbers and different expected tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_memory_cleaner_king_tool, LAYOUT_FRAGMENTMEMORYCLEANERKINGTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_message_center, LAYOUT_FRAGMENTMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_mf_tool, LAYOUT_FRAGMENTMFTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    // First put reaching the third group: 101 gives (101 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_one_click_cleanup_king_tool, LAYOUT_FRAGMENTONECLICKCLEANUPKINGTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_phone_check, LAYOUT_FRAGMENTPHONECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_phone_special, LAYOUT_FRAGMENTPHONESPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_phone_speed_up, LAYOUT_FRAGMENTPHONESPEEDUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_phone_trash_clear, LAYOUT_FRAGMENTPHONETRASHCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_slimming_down, LAYOUT_FRAGMENTSLIMMINGDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_space_clean, LAYOUT_FRAGMENTSPACECLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_tool_box, LAYOUT_FRAGMENTTOOLBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_tool_box_key, LAYOUT_FRAGMENTTOOLBOXKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_wallpaper, LAYOUT_FRAGMENTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_wallpaper_video, LAYOUT_FRAGMENTWALLPAPERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.layout_album, LAYOUT_LAYOUTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.layout_apk_function, LAYOUT_LAYOUTAPKFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.layout_app_uninstall, LAYOUT_LAYOUTAPPUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.layout_length_unit, LAYOUT_LAYOUTLENGTHUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.layout_temperature_unit, LAYOUT_LAYOUTTEMPERATUREUNIT);
    // Pairs layout_times_unit with 120; 121 to 125 follow. Every constant declared above needs a put
    // here. A constant without one is never produced by the lookup, so its switch case can never
    // be reached from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.layout_times_unit, LAYOUT_LAYOUTTIMESUNIT);
    // The five puts from here map to 121 to 125. All of them land in the groupIndex == 2 switch,
    // which holds cases from 101 up to 125.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_photo_album, LAYOUT_ACTIVITYPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_sms_result, LAYOUT_ACTIVITYSMSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.activity_user_privacy, LAYOUT_ACTIVITYUSERPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.fragment_depth_file, LAYOUT_FRAGMENTDEPTHFILE);
    // Last of the 125 puts, matching the capacity passed to the constructor, so the table's arrays
    // are filled exactly. A further put would still work, because SparseIntArray grows its arrays
    // as needed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cssg.greenclean.R.layout.layout_null_data, LAYOUT_LAYOUTNULLDATA);
  }

  // Creates the binding for the first group of internal layout ids (1 to 50)
  public static ViewDataBinding getDataBinderFirstGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Every case here either returns a new binding or throws, so control never falls from one case
    // into the next. Only a number with no case here, such as 0, a negative number or anything
    // above 50, reaches the return null at the end.
    switch(localizedLayoutId) {
      // For number 1 the expected tag is layout/activity_about_us_0. A root view tagged that way
      // gets a new ActivityAboutUsBindingImpl built from the given component and view. Any other
      // tag, including the tag of another layout, leads to the exception below.
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The literal is the receiver of equals. A tag of another type, such as an Integer,
        // therefore just compares false. A null tag passed by a direct call to this public method
        // also compares false instead of throwing NullPointerException, and ends in the
        // IllegalArgumentException below.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // IllegalArgumentException marks a tag that is present but wrong for this layout. The
        // message appends the tag by string concatenation, so a null tag from a direct call prints
        // as null and any other object prints through its toString.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADPLUGRESULT: {
        if ("layout/activity_ad_plug_result_0".equals(tag)) {
          return new ActivityAdPlugResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ad_plug_result is invalid. Received: " + tag);
      }
      // activity_ad_plug_scan shares a prefix with activity_ad_plug_result, the case for 2. Exact
      // equality keeps them apart: a view tagged layout/activity_ad_plug_result_0 reaching case 3
      // throws rather than getting the wrong binding.
      case  LAYOUT_ACTIVITYADPLUGSCAN: {
        if ("layout/activity_ad_plug_scan_0".equals(tag)) {
          return new ActivityAdPlugScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ad_plug_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYANIMATEDTRANSITIONS: {
        if ("layout/activity_animated_transitions_0".equals(tag)) {
          return new ActivityAnimatedTransitionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_animated_transitions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPKCLEANER: {
        if ("layout/activity_apk_cleaner_0".equals(tag)) {
          return new ActivityApkCleanerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apk_cleaner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPCHECKER: {
        if ("layout/activity_app_checker_0".equals(tag)) {
          return new ActivityAppCheckerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_checker is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPUNINSTALL: {
        if ("layout/activity_app_uninstall_0".equals(tag)) {
          return new ActivityAppUninstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_uninstall is invalid. Received: " + tag);
      }
      // The expected tag spells coolling exactly as the layout name does. The put into
      // INTERNAL_LAYOUT_ID_LOOKUP, this string and the key in InnerLayoutIdLookup must agree
      // character for character, or a correctly inflated view is rejected here.
      case  LAYOUT_ACTIVITYBATTERYCOOLLING: {
        if ("layout/activity_battery_coolling_0".equals(tag)) {
          return new ActivityBatteryCoollingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_coolling is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATTERYOPTIMIZEAPPLIST: {
        if ("layout/activity_battery_optimize_app_list_0".equals(tag)) {
          return new ActivityBatteryOptimizeAppListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_optimize_app_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATTERYRANK: {
        if ("layout/activity_battery_rank_0".equals(tag)) {
          return new ActivityBatteryRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIGFILECLEAR: {
        if ("layout/activity_big_file_clear_0".equals(tag)) {
          return new ActivityBigFileClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_big_file_clear is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROADBANDSPEED: {
        if ("layout/activity_broadband_speed_0".equals(tag)) {
          return new ActivityBroadbandSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_broadband_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLEANRESULT: {
        if ("layout/activity_clean_result_0".equals(tag)) {
          return new ActivityCleanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clean_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLEARAPKPACKAGE: {
        if ("layout/activity_clear_apk_package_0".equals(tag)) {
          return new ActivityClearApkPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clear_apk_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLEARLOAN: {
        if ("layout/activity_clear_loan_0".equals(tag)) {
          return new ActivityClearLoanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clear_loan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLEARPUNCHCARD: {
        if ("layout/activity_clear_punch_card_0".equals(tag)) {
          return new ActivityClearPunchCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clear_punch_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPEDETAILS: {
        if ("layout/activity_coupe_details_0".equals(tag)) {
          return new ActivityCoupeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupe_details is invalid. Received: " + tag);
      }
      // Number 18 is activity_depth_clear. activity_main_depth_clear, number 39, has its own case
      // further down, and neither tag is a match for the other.
      case  LAYOUT_ACTIVITYDEPTHCLEAR: {
        if ("layout/activity_depth_clear_0".equals(tag)) {
          return new ActivityDepthClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_depth_clear is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDESTROYFILE: {
        if ("layout/activity_destroy_file_0".equals(tag)) {
          return new ActivityDestroyFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_destroy_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCUMENT: {
        if ("layout/activity_document_0".equals(tag)) {
          return new ActivityDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_document is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMPTYFILECLEAR: {
        if ("layout/activity_empty_file_clear_0".equals(tag)) {
          return new ActivityEmptyFileClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_empty_file_clear is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDVIRUS: {
        if ("layout/activity_find_virus_0".equals(tag)) {
          return new ActivityFindVirusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_virus is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLASHLIGHT: {
        if ("layout/activity_flash_light_0".equals(tag)) {
          return new ActivityFlashLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flash_light is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGLOWSTICK: {
        if ("layout/activity_glow_stick_0".equals(tag)) {
          return new ActivityGlowStickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_glow_stick is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGELIST: {
        if ("layout/activity_image_list_0".equals(tag)) {
          return new ActivityImageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_list is invalid. Received: " + tag);
      }
      // equals compares the whole string, so layout/activity_image_list_0, the tag checked in case
      // 26, never satisfies this case for 27 and throws instead.
      case  LAYOUT_ACTIVITYIMAGELIST2: {
        if ("layout/activity_image_list2_0".equals(tag)) {
          return new ActivityImageList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_list2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEVIEWPREVIEW: {
        if ("layout/activity_image_view_preview_0".equals(tag)) {
          return new ActivityImageViewPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_view_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIP: {
        if ("layout/activity_ip_0".equals(tag)) {
          return new ActivityIpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKARMANOPTIMIZATION: {
        if ("layout/activity_karman_optimization_0".equals(tag)) {
          return new ActivityKarmanOptimizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_karman_optimization is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKEYALBUMCLEAN: {
        if ("layout/activity_key_album_clean_0".equals(tag)) {
          return new ActivityKeyAlbumCleanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_key_album_clean is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKEYEMPTYFOLDERSCAN: {
        if ("layout/activity_key_empty_folder_scan_0".equals(tag)) {
          return new ActivityKeyEmptyFolderScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_key_empty_folder_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIGHT: {
        if ("layout/activity_light_0".equals(tag)) {
          return new ActivityLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_light is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONIMAGELIST: {
        if ("layout/activity_location_image_list_0".equals(tag)) {
          return new ActivityLocationImageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_image_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONIMAGENEW: {
        if ("layout/activity_location_image_new_0".equals(tag)) {
          return new ActivityLocationImageNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_image_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONPRIVACY: {
        if ("layout/activity_location_privacy_0".equals(tag)) {
          return new ActivityLocationPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLUCKYWHEEL: {
        if ("layout/activity_lucky_wheel_0".equals(tag)) {
          return new ActivityLuckyWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lucky_wheel is invalid. Received: " + tag);
      }
      // Full path for activity_main: getDataBinder reads 38, (38 - 1) / 50 = 0 calls this method,
      // and a view tagged layout/activity_main_0 gets a new ActivityMainBindingImpl. A view tagged
      // layout/fragment_main_0 arriving with the activity_main resource id throws here.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINDEPTHCLEAR: {
        if ("layout/activity_main_depth_clear_0".equals(tag)) {
          return new ActivityMainDepthClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_depth_clear is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINLOCATIONLIST: {
        if ("layout/activity_main_location_list_0".equals(tag)) {
          return new ActivityMainLocationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_location_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINSMSCLEAR: {
        if ("layout/activity_main_sms_clear_0".equals(tag)) {
          return new ActivityMainSmsClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_sms_clear is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINVIDEOCLEAR: {
        if ("layout/activity_main_video_clear_0".equals(tag)) {
          return new ActivityMainVideoClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_video_clear is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDIARESULT: {
        if ("layout/activity_media_result_0".equals(tag)) {
          return new ActivityMediaResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMFQQCLEAR: {
        if ("layout/activity_mf_qqclear_0".equals(tag)) {
          return new ActivityMfQqclearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mf_qqclear is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMFSUCCEED: {
        if ("layout/activity_mf_succeed_0".equals(tag)) {
          return new ActivityMfSucceedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mf_succeed is invalid. Received: " + tag);
      }
      // Case 46 is activity_mf_succeed2, next to case 45 for activity_mf_succeed. A view from one
      // layout passed with the other's resource id throws, because its tag is missing or has the
      // extra 2.
      case  LAYOUT_ACTIVITYMFSUCCEED2: {
        if ("layout/activity_mf_succeed2_0".equals(tag)) {
          return new ActivityMfSucceed2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mf_succeed2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUSIC: {
        if ("layout/activity_music_0".equals(tag)) {
          return new ActivityMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICECENTER: {
        if ("layout/activity_notice_center_0".equals(tag)) {
          return new ActivityNoticeCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONMANAGER: {
        if ("layout/activity_notification_manager_0".equals(tag)) {
          return new ActivityNotificationManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_manager is invalid. Received: " + tag);
      }
      // Case 50 is the last one in this method. Its neighbour 51 is never passed here by
      // getDataBinder, since the group test sends it to the second switch instead.
      case  LAYOUT_ACTIVITYPERMISSIONAPPLIST: {
        if ("layout/activity_permission_app_list_0".equals(tag)) {
          return new ActivityPermissionAppListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_app_list is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 1 to 50. A direct caller passing such a number gets null
    // without the tag being looked at.
    return null;
  }

  /**
   * Single-view lookup. An unknown resource id gives null without touching the view. A known id
   * with a null tag throws RuntimeException, and a known id with a wrong tag throws
   * IllegalArgumentException. A known id with the right tag returns a new binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a resource id from another
    // module or any unlisted layout yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is against 0 because every stored value is from 1 to 125; 0 stands only for a
    // missing key.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be handled, so views of unlisted layouts may
      // carry no tag at all and still return null quietly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises RuntimeException, which callers can tell apart from the
        // IllegalArgumentException that the switch cases throw for a tag that is present but
        // wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Internal layout ids are handled in groups of 50
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Group 0 is handled by getDataBinderFirstGroup, which gets the tag already read here, so
      // that method never reads the view's tag itself.
      if (groupIndex == 0) {
        // Whatever getDataBinderFirstGroup returns, a binding or null, goes straight back to the
        // caller, and its exceptions pass through unchanged.
        return getDataBinderFirstGroup(component, view, localizedLayoutId, tag);
      }
      // Group 1 covers numbers 51 to 100, and each of them has a case in the switch below.
      if (groupIndex == 1) {
        // Because each number from 51 to 100 has a case that returns or throws, this switch never
        // finishes without a result. The test for group 2 and the final return null only matter
        // for other numbers.
        switch(localizedLayoutId) {
          // 51 is the smallest number here: (51 - 1) / 50 = 1. A view tagged
          // layout/activity_permission_guide_0 gets ActivityPermissionGuideBindingImpl.
          case  LAYOUT_ACTIVITYPERMISSIONGUIDE: {
            if ("layout/activity_permission_guide_0".equals(tag)) {
              return new ActivityPermissionGuideBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_permission_guide is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPERMISSIONLIST: {
            if ("layout/activity_permission_list_0".equals(tag)) {
              return new ActivityPermissionListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_permission_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPICTURESIMILAR: {
            if ("layout/activity_picture_similar_0".equals(tag)) {
              return new ActivityPictureSimilarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_picture_similar is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPOLICYSETTING: {
            if ("layout/activity_policy_setting_0".equals(tag)) {
              return new ActivityPolicySettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_policy_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPOWERCOOLINGANIMATION: {
            if ("layout/activity_power_cooling_animation_0".equals(tag)) {
              return new ActivityPowerCoolingAnimationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_power_cooling_animation is invalid. Received: " + tag);
          }
          // Case 56 expects layout/activity_power_splash_0. A view carrying the tag of the power
          // cooling animation layout, case 55, throws here even though the two names share a
          // prefix.
          case  LAYOUT_ACTIVITYPOWERSPLASH: {
            if ("layout/activity_power_splash_0".equals(tag)) {
              return new ActivityPowerSplashBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_power_splash is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQQCLEAR: {
            if ("layout/activity_qqclear_0".equals(tag)) {
              return new ActivityQqclearBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_qqclear is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYQQCLEARDEPTH: {
            if ("layout/activity_qqclear_depth_0".equals(tag)) {
              return new ActivityQqclearDepthBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_qqclear_depth is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREPEATBIXFILECLEAR: {
            if ("layout/activity_repeat_bixfile_clear_0".equals(tag)) {
              return new ActivityRepeatBixfileClearBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_repeat_bixfile_clear is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREPEATFILECLEAR: {
            if ("layout/activity_repeat_file_clear_0".equals(tag)) {
              return new ActivityRepeatFileClearBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_repeat_file_clear is invalid. Received: " + tag);
          }
          // activity_result (61) and activity_result_next (62) share a prefix. The exact
          // comparison sends layout/activity_result_next_0 only to its own case.
          case  LAYOUT_ACTIVITYRESULT: {
            if ("layout/activity_result_0".equals(tag)) {
              return new ActivityResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRESULTNEXT: {
            if ("layout/activity_result_next_0".equals(tag)) {
              return new ActivityResultNextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_result_next is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYROOTCLEAN: {
            if ("layout/activity_root_clean_0".equals(tag)) {
              return new ActivityRootCleanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_root_clean is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYROOTSCAN: {
            if ("layout/activity_root_scan_0".equals(tag)) {
              return new ActivityRootScanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_root_scan is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRUBBISHCLEAN: {
            if ("layout/activity_rubbish_clean_0".equals(tag)) {
              return new ActivityRubbishCleanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_rubbish_clean is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSCREENLIGHT: {
            if ("layout/activity_screen_light_0".equals(tag)) {
              return new ActivityScreenLightBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_screen_light is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSLIMMINGDOWN: {
            if ("layout/activity_slimming_down_0".equals(tag)) {
              return new ActivitySlimmingDownBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_slimming_down is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSMSCLEARRESULT: {
            if ("layout/activity_sms_clear_result_0".equals(tag)) {
              return new ActivitySmsClearResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sms_clear_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSMSCOMMONLIST: {
            if ("layout/activity_sms_common_list_0".equals(tag)) {
              return new ActivitySmsCommonListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sms_common_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSMSLIST: {
            if ("layout/activity_sms_list_0".equals(tag)) {
              return new ActivitySmsListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sms_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSPEED: {
            if ("layout/activity_speed_0".equals(tag)) {
              return new ActivitySpeedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_speed is invalid. Received: " + tag);
          }
          // The two start flow layouts, 72 and 73, differ only in the digit before _0. A swapped
          // tag throws an IllegalArgumentException whose message names the expected layout and
          // prints the tag that was received.
          case  LAYOUT_ACTIVITYSTARTFLOWFUNC1: {
            if ("layout/activity_start_flow_func1_0".equals(tag)) {
              return new ActivityStartFlowFunc1BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_start_flow_func1 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSTARTFLOWFUNC2: {
            if ("layout/activity_start_flow_func2_0".equals(tag)) {
              return new ActivityStartFlowFunc2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_start_flow_func2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTRANSLATE: {
            if ("layout/activity_translate_0".equals(tag)) {
              return new ActivityTranslateBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTRASHCLEAR: {
            if ("layout/activity_trash_clear_0".equals(tag)) {
              return new ActivityTrashClearBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_trash_clear is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTRASHCLEARRESULT: {
            if ("layout/activity_trash_clear_result_0".equals(tag)) {
              return new ActivityTrashClearResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_trash_clear_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTRASHDETAIL: {
            if ("layout/activity_trash_detail_0".equals(tag)) {
              return new ActivityTrashDetailBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_trash_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUNINSTALLAPPLIST: {
            if ("layout/activity_uninstall_app_list_0".equals(tag)) {
              return new ActivityUninstallAppListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_uninstall_app_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUNITCONVERT: {
            if ("layout/activity_unit_convert_0".equals(tag)) {
              return new ActivityUnitConvertBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_unit_convert is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUNITCONVERT2: {
            if ("layout/activity_unit_convert2_0".equals(tag)) {
              return new ActivityUnitConvert2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_unit_convert2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUNITCONVERT3: {
            if ("layout/activity_unit_convert3_0".equals(tag)) {
              return new ActivityUnitConvert3BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_unit_convert3 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUSERSETTINGS: {
            if ("layout/activity_user_settings_0".equals(tag)) {
              return new ActivityUserSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIDEO: {
            if ("layout/activity_video_0".equals(tag)) {
              return new ActivityVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWX: {
            if ("layout/activity_wx_0".equals(tag)) {
              return new ActivityWxBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWXCLEAR: {
            if ("layout/activity_wxclear_0".equals(tag)) {
              return new ActivityWxclearBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_wxclear is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWXCLEARDEPTH: {
            if ("layout/activity_wxclear_depth_0".equals(tag)) {
              return new ActivityWxclearDepthBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_wxclear_depth is invalid. Received: " + tag);
          }
          // A dialog layout's tag still starts with layout/. The prefix is the same for every
          // layout in this class, whatever the name begins with.
          case  LAYOUT_DIALOGLOADING: {
            if ("layout/dialog_loading_0".equals(tag)) {
              return new DialogLoadingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGLOANTYPE: {
            if ("layout/dialog_loan_type_0".equals(tag)) {
              return new DialogLoanTypeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_loan_type is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTANTCLEANUP: {
            if ("layout/fragment_antcleanup_0".equals(tag)) {
              return new FragmentAntcleanupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_antcleanup is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER: {
            if ("layout/fragment_base_toolbar_view_pager_0".equals(tag)) {
              return new FragmentBaseToolbarViewPagerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_base_toolbar_view_pager is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOUPE: {
            if ("layout/fragment_coupe_0".equals(tag)) {
              return new FragmentCoupeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_coupe is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDEPTHIMAGE: {
            if ("layout/fragment_depth_image_0".equals(tag)) {
              return new FragmentDepthImageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_depth_image is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEVERYBODYTOOLS: {
            if ("layout/fragment_every_body_tools_0".equals(tag)) {
              return new FragmentEveryBodyToolsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_every_body_tools is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFREETOOL: {
            if ("layout/fragment_free_tool_0".equals(tag)) {
              return new FragmentFreeToolBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_free_tool is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHEADLINE: {
            if ("layout/fragment_headline_0".equals(tag)) {
              return new FragmentHeadlineBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_headline is invalid. Received: " + tag);
          }
          // fragment_main is number 96, and its tag layout/fragment_main_0 is unrelated to
          // layout/activity_main_0, which only case 38 accepts.
          case  LAYOUT_FRAGMENTMAIN: {
            if ("layout/fragment_main_0".equals(tag)) {
              return new FragmentMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMEMORYCLEANERKINGTOOL: {
            if ("layout/fragment_memory_cleaner_king_tool_0".equals(tag)) {
              return new FragmentMemoryCleanerKingToolBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_memory_cleaner_king_tool is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMESSAGECENTER: {
            if ("layout/fragment_message_center_0".equals(tag)) {
              return new FragmentMessageCenterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_message_center is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMFTOOL: {
            if ("layout/fragment_mf_tool_0".equals(tag)) {
              return new FragmentMfToolBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mf_tool is invalid. Received: " + tag);
          }
          // Case 100 is the last in the second switch: (100 - 1) / 50 = 1.
          case  LAYOUT_FRAGMENTMINE: {
            if ("layout/fragment_mine_0".equals(tag)) {
              return new FragmentMineBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
          }
        }
      }
      // Numbers 101 to 150 land here; for example 101 gives 100 / 50 = 2 and 120 gives 119 / 50 =
      // 2. Only 101 to 125 are in use, so a number from 126 to 150 would reach this switch, match
      // nothing and return null. A number of 151 or more would give a group index of 3, which has
      // no branch.
      if (groupIndex == 2) {
        // As in the other two switches, each case returns or throws. A number in 101 to 150
        // without a case drops out of this switch to the final return null.
        switch(localizedLayoutId) {
          // 101 is the smallest number here. A view tagged
          // layout/fragment_one_click_cleanup_king_tool_0 gets
          // FragmentOneClickCleanupKingToolBindingImpl.
          case  LAYOUT_FRAGMENTONECLICKCLEANUPKINGTOOL: {
            if ("layout/fragment_one_click_cleanup_king_tool_0".equals(tag)) {
              return new FragmentOneClickCleanupKingToolBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_one_click_cleanup_king_tool is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPHONECHECK: {
            if ("layout/fragment_phone_check_0".equals(tag)) {
              return new FragmentPhoneCheckBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_phone_check is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPHONESPECIAL: {
            if ("layout/fragment_phone_special_0".equals(tag)) {
              return new FragmentPhoneSpecialBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_phone_special is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPHONESPEEDUP: {
            if ("layout/fragment_phone_speed_up_0".equals(tag)) {
              return new FragmentPhoneSpeedUpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_phone_speed_up is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPHONETRASHCLEAR: {
            if ("layout/fragment_phone_trash_clear_0".equals(tag)) {
              return new FragmentPhoneTrashClearBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_phone_trash_clear is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSLIMMINGDOWN: {
            if ("layout/fragment_slimming_down_0".equals(tag)) {
              return new FragmentSlimmingDownBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_slimming_down is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSPACECLEAN: {
            if ("layout/fragment_space_clean_0".equals(tag)) {
              return new FragmentSpaceCleanBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_space_clean is invalid. Received: " + tag);
          }
          // fragment_tool (108), fragment_tool_box (109), fragment_tool_box_key (110) and
          // fragment_tools (111) share a prefix. Each accepts only its own full tag, so a view
          // tagged for one of them throws in the case of any other.
          case  LAYOUT_FRAGMENTTOOL: {
            if ("layout/fragment_tool_0".equals(tag)) {
              return new FragmentToolBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOOLBOX: {
            if ("layout/fragment_tool_box_0".equals(tag)) {
              return new FragmentToolBoxBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tool_box is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOOLBOXKEY: {
            if ("layout/fragment_tool_box_key_0".equals(tag)) {
              return new FragmentToolBoxKeyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tool_box_key is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOOLS: {
            if ("layout/fragment_tools_0".equals(tag)) {
              return new FragmentToolsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUSER: {
            if ("layout/fragment_user_0".equals(tag)) {
              return new FragmentUserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWALLPAPER: {
            if ("layout/fragment_wallpaper_0".equals(tag)) {
              return new FragmentWallpaperBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWALLPAPERVIDEO: {
            if ("layout/fragment_wallpaper_video_0".equals(tag)) {
              return new FragmentWallpaperVideoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_wallpaper_video is invalid. Received: " + tag);
          }
          // In layout/layout_album_0 the first layout is the shared tag prefix and the second is
          // the start of the layout's own name. Both must be present for the comparison to
          // succeed.
          case  LAYOUT_LAYOUTALBUM: {
            if ("layout/layout_album_0".equals(tag)) {
              return new LayoutAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_album is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTAPKFUNCTION: {
            if ("layout/layout_apk_function_0".equals(tag)) {
              return new LayoutApkFunctionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_apk_function is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTAPPUNINSTALL: {
            if ("layout/layout_app_uninstall_0".equals(tag)) {
              return new LayoutAppUninstallBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_app_uninstall is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTLENGTHUNIT: {
            if ("layout/layout_length_unit_0".equals(tag)) {
              return new LayoutLengthUnitBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_length_unit is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTEMPERATUREUNIT: {
            if ("layout/layout_temperature_unit_0".equals(tag)) {
              return new LayoutTemperatureUnitBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_temperature_unit is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTIMESUNIT: {
            // Cases 121 to 125 follow. A layout added as 126 needs a case in this
            // switch, since (126 - 1) / 50 = 2 routes it here.
            if ("layout/layout_times_unit_0".equals(tag)) {
              return new LayoutTimesUnitBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_times_unit is invalid. Received: " + tag);
          }
          // 121 gives (121 - 1) / 50 = 2, so activity_photo_album is handled here even though its
          // name starts with activity.
          case  LAYOUT_ACTIVITYPHOTOALBUM: {
            if ("layout/activity_photo_album_0".equals(tag)) {
              return new ActivityPhotoAlbumBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_photo_album is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSMSRESULT: {
            if ("layout/activity_sms_result_0".equals(tag)) {
              return new ActivitySmsResultBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_sms_result is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYUSERPRIVACY: {
            if ("layout/activity_user_privacy_0".equals(tag)) {
              return new ActivityUserPrivacyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_privacy is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDEPTHFILE: {
            if ("layout/fragment_depth_file_0".equals(tag)) {
              return new FragmentDepthFileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_depth_file is invalid. Received: " + tag);
          }
          // Case 125 is the last in use. layout_null_data needs the tag layout/layout_null_data_0
          // like every other case.
          case  LAYOUT_LAYOUTNULLDATA: {
            if ("layout/layout_null_data_0".equals(tag)) {
              return new LayoutNullDataBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_null_data is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached when the lookup gave 0, so neither the tag nor any switch was consulted. It is also
    // reached when a number in a handled range has no case.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array and for an unlisted resource id.
   * For a listed id it only checks that the first view has a tag, then returns null as well, so no
   * path in it builds a binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come before views[0] is read, so an empty array returns null
    // instead of throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an unlisted id gives 0 and skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. The tags of any further views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same RuntimeException as the single-view method throws when the tag is missing.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here with null.
    return null;
  }

  /**
   * Maps a tag string such as layout/activity_main_0 to the resource id of its layout. It returns
   * 0 for a null tag or an unknown tag.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap accepts null as a key, but the early return answers 0 without touching
    // InnerLayoutIdLookup. That means the nested class is not even initialized for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block. The map is therefore filled on the first getLayoutId call, not when this outer
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer, so an unknown tag returns 0 instead of
    // throwing NullPointerException. For layout/activity_main_0 the result is the activity_main
    // resource id, which getDataBinder in turn maps to 38.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a local id to its name through InnerBrLookup. The table holds only key 0.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Id 0 gives _all, and any other id gives
    // null, which is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the further mappers this one relies on. Each call builds a new list and new mapper
   * instances, so callers may keep or change the list without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first entry is the mapper from the androidx baseAdapters library package. The list keeps
    // insertion order, so it comes before the second entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second entry is the DataBinderMapperImpl of the com.jallenia.base package, a separate
    // class from the one in this document despite the shared simple name.
    result.add(new com.jallenia.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString in a nested class, so the table is built
   * only when convertBrIdToString first reads it.
   */
  public static final class InnerBrLookup {
    /**
     * A capacity of 1 matches the single put in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 maps to _all, the only name convertBrIdToString can return other than null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource-id map for getLayoutId. As a nested class it initializes on first
   * access to sKeys, which only getLayoutId performs here.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, an initial capacity of 125 is rounded up to a
     * 128-slot table with a resize threshold of 96. The 125 puts below therefore pass that
     * threshold once while the class initializes. Lookups afterwards are not affected.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(125);

    static {
      // Values here are resource ids, not the internal numbers 1 to 125, and getLayoutId returns
      // them as they are. A duplicate key would replace the earlier value, so each tag string must
      // appear once.
      sKeys.put("layout/activity_about_us_0", com.cssg.greenclean.R.layout.activity_about_us);
      // Keys use the same layout/name_0 form as the strings compared in the switch cases.
      // HashMap.get matches them exactly, with no trimming or case folding, so
      // layout/Activity_ad_plug_result_0 would give 0.
      sKeys.put("layout/activity_ad_plug_result_0", com.cssg.greenclean.R.layout.activity_ad_plug_result);
      sKeys.put("layout/activity_ad_plug_scan_0", com.cssg.greenclean.R.layout.activity_ad_plug_scan);
      sKeys.put("layout/activity_animated_transitions_0", com.cssg.greenclean.R.layout.activity_animated_transitions);
      sKeys.put("layout/activity_apk_cleaner_0", com.cssg.greenclean.R.layout.activity_apk_cleaner);
      sKeys.put("layout/activity_app_checker_0", com.cssg.greenclean.R.layout.activity_app_checker);
      sKeys.put("layout/activity_app_uninstall_0", com.cssg.greenclean.R.layout.activity_app_uninstall);
      sKeys.put("layout/activity_battery_coolling_0", com.cssg.greenclean.R.layout.activity_battery_coolling);
      sKeys.put("layout/activity_battery_optimize_app_list_0", com.cssg.greenclean.R.layout.activity_battery_optimize_app_list);
      sKeys.put("layout/activity_battery_rank_0", com.cssg.greenclean.R.layout.activity_battery_rank);
      sKeys.put("layout/activity_big_file_clear_0", com.cssg.greenclean.R.layout.activity_big_file_clear);
      sKeys.put("layout/activity_broadband_speed_0", com.cssg.greenclean.R.layout.activity_broadband_speed);
      sKeys.put("layout/activity_clean_result_0", com.cssg.greenclean.R.layout.activity_clean_result);
      sKeys.put("layout/activity_clear_apk_package_0", com.cssg.greenclean.R.layout.activity_clear_apk_package);
      sKeys.put("layout/activity_clear_loan_0", com.cssg.greenclean.R.layout.activity_clear_loan);
      sKeys.put("layout/activity_clear_punch_card_0", com.cssg.greenclean.R.layout.activity_clear_punch_card);
      sKeys.put("layout/activity_coupe_details_0", com.cssg.greenclean.R.layout.activity_coupe_details);
      sKeys.put("layout/activity_depth_clear_0", com.cssg.greenclean.R.layout.activity_depth_clear);
      sKeys.put("layout/activity_destroy_file_0", com.cssg.greenclean.R.layout.activity_destroy_file);
      sKeys.put("layout/activity_document_0", com.cssg.greenclean.R.layout.activity_document);
      sKeys.put("layout/activity_empty_file_clear_0", com.cssg.greenclean.R.layout.activity_empty_file_clear);
      sKeys.put("layout/activity_feedback_0", com.cssg.greenclean.R.layout.activity_feedback);
      sKeys.put("layout/activity_find_virus_0", com.cssg.greenclean.R.layout.activity_find_virus);
      sKeys.put("layout/activity_flash_light_0", com.cssg.greenclean.R.layout.activity_flash_light);
      sKeys.put("layout/activity_glow_stick_0", com.cssg.greenclean.R.layout.activity_glow_stick);
      sKeys.put("layout/activity_image_list_0", com.cssg.greenclean.R.layout.activity_image_list);
      // layout/activity_image_list2_0 and layout/activity_image_list_0 are separate keys with
      // separate resource ids. Neither is a prefix match for the other, because HashMap compares
      // whole strings.
      sKeys.put("layout/activity_image_list2_0", com.cssg.greenclean.R.layout.activity_image_list2);
      sKeys.put("layout/activity_image_view_preview_0", com.cssg.greenclean.R.layout.activity_image_view_preview);
      sKeys.put("layout/activity_ip_0", com.cssg.greenclean.R.layout.activity_ip);
      sKeys.put("layout/activity_karman_optimization_0", com.cssg.greenclean.R.layout.activity_karman_optimization);
      sKeys.put("layout/activity_key_album_clean_0", com.cssg.greenclean.R.layout.activity_key_album_clean);
      sKeys.put("layout/activity_key_empty_folder_scan_0", com.cssg.greenclean.R.layout.activity_key_empty_folder_scan);
      sKeys.put("layout/activity_light_0", com.cssg.greenclean.R.layout.activity_light);
      sKeys.put("layout/activity_location_image_list_0", com.cssg.greenclean.R.layout.activity_location_image_list);
      sKeys.put("layout/activity_location_image_new_0", com.cssg.greenclean.R.layout.activity_location_image_new);
      sKeys.put("layout/activity_location_privacy_0", com.cssg.greenclean.R.layout.activity_location_privacy);
      sKeys.put("layout/activity_lucky_wheel_0", com.cssg.greenclean.R.layout.activity_lucky_wheel);
      // Round trip for activity_main: getLayoutId with layout/activity_main_0 returns this
      // resource id, and getDataBinder with that id reads 38 from INTERNAL_LAYOUT_ID_LOOKUP and
      // expects the same tag.
      sKeys.put("layout/activity_main_0", com.cssg.greenclean.R.layout.activity_main);
      sKeys.put("layout/activity_main_depth_clear_0", com.cssg.greenclean.R.layout.activity_main_depth_clear);
      sKeys.put("layout/activity_main_location_list_0", com.cssg.greenclean.R.layout.activity_main_location_list);
      sKeys.put("layout/activity_main_sms_clear_0", com.cssg.greenclean.R.layout.activity_main_sms_clear);
      sKeys.put("layout/activity_main_video_clear_0", com.cssg.greenclean.R.layout.activity_main_video_clear);
      sKeys.put("layout/activity_media_result_0", com.cssg.greenclean.R.layout.activity_media_result);
      sKeys.put("layout/activity_mf_qqclear_0", com.cssg.greenclean.R.layout.activity_mf_qqclear);
      sKeys.put("layout/activity_mf_succeed_0", com.cssg.greenclean.R.layout.activity_mf_succeed);
      sKeys.put("layout/activity_mf_succeed2_0", com.cssg.greenclean.R.layout.activity_mf_succeed2);
      sKeys.put("layout/activity_music_0", com.cssg.greenclean.R.layout.activity_music);
      sKeys.put("layout/activity_notice_center_0", com.cssg.greenclean.R.layout.activity_notice_center);
      sKeys.put("layout/activity_notification_manager_0", com.cssg.greenclean.R.layout.activity_notification_manager);
      sKeys.put("layout/activity_permission_app_list_0", com.cssg.greenclean.R.layout.activity_permission_app_list);
      sKeys.put("layout/activity_permission_guide_0", com.cssg.greenclean.R.layout.activity_permission_guide);
      sKeys.put("layout/activity_permission_list_0", com.cssg.greenclean.R.layout.activity_permission_list);
      sKeys.put("layout/activity_picture_similar_0", com.cssg.greenclean.R.layout.activity_picture_similar);
      sKeys.put("layout/activity_policy_setting_0", com.cssg.greenclean.R.layout.activity_policy_setting);
      sKeys.put("layout/activity_power_cooling_animation_0", com.cssg.greenclean.R.layout.activity_power_cooling_animation);
      sKeys.put("layout/activity_power_splash_0", com.cssg.greenclean.R.layout.activity_power_splash);
      sKeys.put("layout/activity_qqclear_0", com.cssg.greenclean.R.layout.activity_qqclear);
      sKeys.put("layout/activity_qqclear_depth_0", com.cssg.greenclean.R.layout.activity_qqclear_depth);
      sKeys.put("layout/activity_repeat_bixfile_clear_0", com.cssg.greenclean.R.layout.activity_repeat_bixfile_clear);
      sKeys.put("layout/activity_repeat_file_clear_0", com.cssg.greenclean.R.layout.activity_repeat_file_clear);
      sKeys.put("layout/activity_result_0", com.cssg.greenclean.R.layout.activity_result);
      sKeys.put("layout/activity_result_next_0", com.cssg.greenclean.R.layout.activity_result_next);
      sKeys.put("layout/activity_root_clean_0", com.cssg.greenclean.R.layout.activity_root_clean);
      sKeys.put("layout/activity_root_scan_0", com.cssg.greenclean.R.layout.activity_root_scan);
      sKeys.put("layout/activity_rubbish_clean_0", com.cssg.greenclean.R.layout.activity_rubbish_clean);
      sKeys.put("layout/activity_screen_light_0", com.cssg.greenclean.R.layout.activity_screen_light);
      sKeys.put("layout/activity_slimming_down_0", com.cssg.greenclean.R.layout.activity_slimming_down);
      sKeys.put("layout/activity_sms_clear_result_0", com.cssg.greenclean.R.layout.activity_sms_clear_result);
      sKeys.put("layout/activity_sms_common_list_0", com.cssg.greenclean.R.layout.activity_sms_common_list);
      sKeys.put("layout/activity_sms_list_0", com.cssg.greenclean.R.layout.activity_sms_list);
      sKeys.put("layout/activity_speed_0", com.cssg.greenclean.R.layout.activity_speed);
      sKeys.put("layout/activity_start_flow_func1_0", com.cssg.greenclean.R.layout.activity_start_flow_func1);
      sKeys.put("layout/activity_start_flow_func2_0", com.cssg.greenclean.R.layout.activity_start_flow_func2);
      sKeys.put("layout/activity_translate_0", com.cssg.greenclean.R.layout.activity_translate);
      sKeys.put("layout/activity_trash_clear_0", com.cssg.greenclean.R.layout.activity_trash_clear);
      sKeys.put("layout/activity_trash_clear_result_0", com.cssg.greenclean.R.layout.activity_trash_clear_result);
      sKeys.put("layout/activity_trash_detail_0", com.cssg.greenclean.R.layout.activity_trash_detail);
      sKeys.put("layout/activity_uninstall_app_list_0", com.cssg.greenclean.R.layout.activity_uninstall_app_list);
      sKeys.put("layout/activity_unit_convert_0", com.cssg.greenclean.R.layout.activity_unit_convert);
      sKeys.put("layout/activity_unit_convert2_0", com.cssg.greenclean.R.layout.activity_unit_convert2);
      sKeys.put("layout/activity_unit_convert3_0", com.cssg.greenclean.R.layout.activity_unit_convert3);
      sKeys.put("layout/activity_user_settings_0", com.cssg.greenclean.R.layout.activity_user_settings);
      sKeys.put("layout/activity_video_0", com.cssg.greenclean.R.layout.activity_video);
      sKeys.put("layout/activity_wx_0", com.cssg.greenclean.R.layout.activity_wx);
      sKeys.put("layout/activity_wxclear_0", com.cssg.greenclean.R.layout.activity_wxclear);
      sKeys.put("layout/activity_wxclear_depth_0", com.cssg.greenclean.R.layout.activity_wxclear_depth);
      // The dialog layout's key keeps the layout/ prefix like every other key, so callers use the
      // same form whatever the layout is for.
      sKeys.put("layout/dialog_loading_0", com.cssg.greenclean.R.layout.dialog_loading);
      sKeys.put("layout/dialog_loan_type_0", com.cssg.greenclean.R.layout.dialog_loan_type);
      sKeys.put("layout/fragment_antcleanup_0", com.cssg.greenclean.R.layout.fragment_antcleanup);
      sKeys.put("layout/fragment_base_toolbar_view_pager_0", com.cssg.greenclean.R.layout.fragment_base_toolbar_view_pager);
      sKeys.put("layout/fragment_coupe_0", com.cssg.greenclean.R.layout.fragment_coupe);
      sKeys.put("layout/fragment_depth_image_0", com.cssg.greenclean.R.layout.fragment_depth_image);
      sKeys.put("layout/fragment_every_body_tools_0", com.cssg.greenclean.R.layout.fragment_every_body_tools);
      sKeys.put("layout/fragment_free_tool_0", com.cssg.greenclean.R.layout.fragment_free_tool);
      sKeys.put("layout/fragment_headline_0", com.cssg.greenclean.R.layout.fragment_headline);
      // layout/fragment_main_0 maps to the resource id of fragment_main, not of activity_main. The
      // two main layouts stay distinct in this map as in the switches.
      sKeys.put("layout/fragment_main_0", com.cssg.greenclean.R.layout.fragment_main);
      sKeys.put("layout/fragment_memory_cleaner_king_tool_0", com.cssg.greenclean.R.layout.fragment_memory_cleaner_king_tool);
      sKeys.put("layout/fragment_message_center_0", com.cssg.greenclean.R.layout.fragment_message_center);
      sKeys.put("layout/fragment_mf_tool_0", com.cssg.greenclean.R.layout.fragment_mf_tool);
      sKeys.put("layout/fragment_mine_0", com.cssg.greenclean.R.layout.fragment_mine);
      sKeys.put("layout/fragment_one_click_cleanup_king_tool_0", com.cssg.greenclean.R.layout.fragment_one_click_cleanup_king_tool);
      sKeys.put("layout/fragment_phone_check_0", com.cssg.greenclean.R.layout.fragment_phone_check);
      sKeys.put("layout/fragment_phone_special_0", com.cssg.greenclean.R.layout.fragment_phone_special);
      sKeys.put("layout/fragment_phone_speed_up_0", com.cssg.greenclean.R.layout.fragment_phone_speed_up);
      sKeys.put("layout/fragment_phone_trash_clear_0", com.cssg.greenclean.R.layout.fragment_phone_trash_clear);
      sKeys.put("layout/fragment_slimming_down_0", com.cssg.greenclean.R.layout.fragment_slimming_down);
      sKeys.put("layout/fragment_space_clean_0", com.cssg.greenclean.R.layout.fragment_space_clean);
      sKeys.put("layout/fragment_tool_0", com.cssg.greenclean.R.layout.fragment_tool);
      sKeys.put("layout/fragment_tool_box_0", com.cssg.greenclean.R.layout.fragment_tool_box);
      sKeys.put("layout/fragment_tool_box_key_0", com.cssg.greenclean.R.layout.fragment_tool_box_key);
      sKeys.put("layout/fragment_tools_0", com.cssg.greenclean.R.layout.fragment_tools);
      sKeys.put("layout/fragment_user_0", com.cssg.greenclean.R.layout.fragment_user);
      sKeys.put("layout/fragment_wallpaper_0", com.cssg.greenclean.R.layout.fragment_wallpaper);
      sKeys.put("layout/fragment_wallpaper_video_0", com.cssg.greenclean.R.layout.fragment_wallpaper_video);
      // The key layout/layout_album_0 carries the word layout twice, once as the shared prefix and
      // once as the start of the name. Dropping either gives 0 from getLayoutId.
      sKeys.put("layout/layout_album_0", com.cssg.greenclean.R.layout.layout_album);
      sKeys.put("layout/layout_apk_function_0", com.cssg.greenclean.R.layout.layout_apk_function);
      sKeys.put("layout/layout_app_uninstall_0", com.cssg.greenclean.R.layout.layout_app_uninstall);
      sKeys.put("layout/layout_length_unit_0", com.cssg.greenclean.R.layout.layout_length_unit);
      sKeys.put("layout/layout_temperature_unit_0", com.cssg.greenclean.R.layout.layout_temperature_unit);
      // The 120th of the 125 entries, matching the count of internal numbers and of puts into
      // INTERNAL_LAYOUT_ID_LOOKUP. A new layout needs a key here as well. Otherwise getLayoutId
      // would give 0 for its tag while getDataBinder still accepts it.
      sKeys.put("layout/layout_times_unit_0", com.cssg.greenclean.R.layout.layout_times_unit);
      // The entries from here match the five internal numbers 121 to 125. Like every entry, they
      // store the resource id, not the internal number.
      sKeys.put("layout/activity_photo_album_0", com.cssg.greenclean.R.layout.activity_photo_album);
      sKeys.put("layout/activity_sms_result_0", com.cssg.greenclean.R.layout.activity_sms_result);
      sKeys.put("layout/activity_user_privacy_0", com.cssg.greenclean.R.layout.activity_user_privacy);
      sKeys.put("layout/fragment_depth_file_0", com.cssg.greenclean.R.layout.fragment_depth_file);
      // Last of the 125 puts, equal to the capacity passed to the HashMap constructor.
      sKeys.put("layout/layout_null_data_0", com.cssg.greenclean.R.layout.layout_null_data);
    }
  }
}
