/*
 * Routes home-screen entries and menu keys to app screens through ARouter paths, and checks
 * session and permission state before many of the jumps. The varargs routeTo is the central
 * dispatcher: url[0] selects a branch, url[1] can carry a permission key, a content type or an
 * analytics key, and url[2] an index. The three-argument routeTo reads a JSON map to choose a
 * work-order list tab, and falls back to the dispatcher when the map is empty. routerTo decides,
 * for one HomeDataBean, whether to show login, a web page, a mini program or the dispatcher.
 * readData builds the bean list from string resources once and keeps it in static state.
 */
package com.meltavel.sc.componentservice.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.meltavel.sc.baselibrary.utils.Lists;
import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.basenetworkframe.bean.BeanEnum;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.HomeDataBean;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.componentservice.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面功能路由跳转管理类
 */
public class HomeRouterManager {
    /**
     * Shared cache filled by readData and returned to every caller as the same list object, so a
     * change made by one caller is seen by all later callers until the process ends.
     */
    private static ArrayList<HomeDataBean> allDataBean;
    /**
     * Keys of home data beans, matched against url[0] in the varargs routeTo. Only nine of them
     * have branches there: SQGG, WYTZ, ZBRY, LYB, FWZD, BSBX, TSJY, SHJF and WYJF. Any other key
     * that reaches the dispatcher shows the in-development toast. WYJF is also checked in
     * routerTo.
     */
    public static final String APP_KEY_SHJF = "sheng_huo_jiao_fei";
    public static final String APP_KEY_WYJF = "wu_ye_jiao_fei";
    public static final String APP_KEY_WYTZ = "wu_ye_tong_zhi";
    public static final String APP_KEY_ZBRY = "zhi_ban_ren_yuan";
    public static final String APP_KEY_SQGG = "she_qu_gong_gao";
    public static final String APP_KEY_LYB = "liu_yan_ban";
    public static final String APP_KEY_FWZD = "fu_wu_zhan_dian";
    public static final String APP_KEY_BSBX = "bao_shi_bao_xiu";
    public static final String APP_KEY_TSJY = "tou_su_jian_yi";
    public static final String APP_KEY_YDKD = "yi_dong_kuan_dai";
    public static final String APP_KEY_ZYFW = "zhi_yuan_fu_wu";
    public static final String APP_KEY_DXKD = "dian_xin_kuan_dai";
    public static final String APP_KEY_STHD = "she_tuan_huo_dong";
    public static final String APP_KEY_ZFXX = "zu_fang_xin_xi";
    public static final String APP_KEY_CWBL = "che_wei_ban_li";
    public static final String APP_KEY_SSP = "sui_shou_pai";
    public static final String APP_KEY_JYXX = "jiu_ye_xin_xi";
    public static final String APP_KEY_ZHDJ = "zhi_hui_dang_jian";
    public static final String APP_KEY_WGXX = "wang_ge_xin_xi";
    public static final String APP_KEY_JJZX = "jia_ju_zhan_xiao";
    public static final String APP_KEY_ZHFY = "zhi_hui_fang_yi";
    public static final String APP_KEY_PBBA = "pai_bian_bei_an";
    public static final String APP_KEY_WJDC = "wen_juan_diao_cha";
    public static final String APP_KEY_WMJF = "wen_ming_ji_fen";
    public static final String APP_KEY_HWZHZS = "huan_wei_zhi_hui_zhu_shou";
    public static final String APP_KEY_LJFLZS = "la_ji_fen_lei_zhu_shou";
    public static final String APP_KEY_AQCS = "an_quan_chang_shi";
    public static final String APP_KEY_WSBS = "wang_shang_ban_shi";

    //0.首页
    public static final String HOMEPAGE = "/home/HomeActivity";
    //1.登录
    public static final String LOGIN = "/login/LoginActivity";
    //2.详情
    public static final String WORKORDER_DETAIL_AND_HISTORY = "/workorder/WorkOrderDetailAndHistoryActivity";
    //3.待办工单列表
    public static final String WORKORDER_TASK = "/workorder/WorkOrderTaskActivity";
    //4.快速创建任务工单
    public static final String WORKORDER_QUICK_CREAT = "/workorder/CreatTaskWorkOrderActivity";
    //5.待分派工单列表
    public static final String WORKORDER_DISPATCH = "/workorder/WorkOrderDispatchActivity";
    //6.投诉工单列表
    public static final String WORKORDER_COMPLAINT = "/workorder/WorkOrderComplaintActivity";
    //7.催单工单列表
    public static final String WORKORDER_REMIND = "/workorder/WorkOrderRemindActivity";
    //8.上报工单列表
    public static final String WORKORDER_REPORT = "/workorder/WorkOrderReportActivity";
    //9.投诉建议详情
    public static final String WORKORDER_COMPLAINT_DETAIT = "/workorder/WorkOrderComplaintDetailActivity";
    //10.催单详情
    public static final String WORKORDER_REMIND_DETAIL = "/workorder/WorkOrderRemindDetailActivity";
    /**
     * ARouter paths passed to build(); each must match a route registered by the target screen, or
     * navigation finds no destination.
     */
    public static final String WORKORDER_DETAIL_NEW = "/workorder/WorkOrderDetailActivity";
    public static final String WORKORDER_SIGN_IN = "/workorder/WorkOrderSignInActivity";

    /**
     * Further ARouter paths, some of them sent with extras such as currentItem or adminType that
     * the target screen reads.
     */
    public static final String INSPECT_TASK_OFFLINE_DETAIL = "/inspection/InspectionOfflineDetailActivity";
    public static final String QUALITY_TASK_ASSIGNMENT = "/inspection/InspectionAssignmentActivity";
    public static final String INSPECT_TASK_PROJECT_CIRCLE = "/inspection/ProjectInspectionCircleActivity";
    public static final String INSPECT_TASK_OFFLINE_HOMEPAGE = "/inspection/InspectionTodoActivity";
    public static final String QUALITY_TASK_HOMEPAGE = "/inspection/QualityInspectionActivity";
    public static final String QUALITY_TASK_HOMEPAGE_NEW = "/inspection/QualityInspectionNewActivity";
    public static final String PROJECT_INSPECT_HOMEPAGE = "/inspection/ProjectInspectionActivity";
    public static final String SNAPSHOT = "/inspection/SnapshotActivity";
    public static final String CHARGE_HOMEPAGE = "/charge/ChargeHomePageActivity";
    public static final String CODE_PAY = "/charge/ChargeQrActivity";
    public static final String TEST = "/app/TestActivity";
    public static final String TEST2 = "/app/TestActivity2";
    public static final String WORKORDER_SOCORE_LIST = "/app/WorkOrderScoreActivity";
    public static final String WORKORDER_GRAP_SHEET = "/app/WorkOrderGrapSheetActivity";



    /**
     * Menu keys compared by equals against url[0]. Most are not final, so code that assigns one
     * changes which key the dispatcher accepts for that branch.
     */
    public static String HOME_MENU_ACCESS_CONTROL = "pro-app-access-control";
    public static String HOME_MENU_RESIDENT = "pro-app-resident-menu";
    public static String HOME_MENU_BILL = "pro-app-bill-menu";
    public static String HOME_MENU_CONTRACT_MANAGE = "pro-app-contract-manage";
    public static String HOME_MENU_PAY_DEMAND_LIST = "pro-app-pay-demand-list";
    public static final String HOME_MENU_CHARGE_TASK = "pro-app-charge-task";
    public static String HOME_MENU_INSPECT_MANAGE = "pro-app-inspect-manage";
    public static String HOME_MENU_INSPECT_LIST = "pro-app-inspect-list";
    public static String HOME_MENU_INSPECT_ALL_LIST = "pro-app-inspect-all-list";
    public static String HOME_MENU_DEVICE_LIEBIAO = "pro-app-device-list";
    public static String HOME_MENU_QUALITY_MANAGE = "pro-app-quality-inspection-list";
    public static String HOME_MENU_QUALITY_MANAGE_NEW = "pro-app-quality-inspection-list-new";
    public static String HOME_MENU_INSPECTION_ASSIGMENT = "pro-app-inspection-assignment";
    public static String HOME_MENU_TASK_ORDER_LIST = "pro-app-business-task-order-list-menu";
    /**
     * Holds the same string as HOME_MENU_TASK_ORDER_LIST, so a key built from either constant
     * reaches the to-do work-order list branch.
     */
    public static String HOME_MENU_WORKORDER_TASK_LIST = "pro-app-business-task-order-list-menu";
    public static String HOME_MENU_WORKORDER_DISPATCH_LIST = "pro-app-workorder-dispatch-list-menu";
    public static String HOME_MENU_WORKORDER_COMPLAINT_LIST = "pro-app-workorder-complaint-list-menu";
    public static String HOME_MENU_WORKORDER_REMIND_LIST = "pro-app-workorder-remind-list-menu";
    public static String HOME_MENU_WORKORDER_REPORT_LIST = "pro-app-workorder-report-list-menu";
    public static String HOME_MENU_BASE_PUBLIC_NOTICE = "pro-app-base-notice-menu";
    /**
     * Custom entry keys use underscores, while the server menu keys above use hyphens. A key
     * matches a branch only when it is exactly equal to the constant.
     */
    public static String CUSTOM_PRO_APP_SNAPSHOT = "pro_app_snapshot";
    public static String CUSTOM_PRO_APP_SCAN = "pro_app_scan";
    public static String CUSTOM_PRO_APP_FRIENDS = "pro_app_friends";
    public static String HOME_MENU_CREATE_ORDER = "pro-app-business-creat-order-menu";
    public static String HOME_MENU_NOTICE_LIST = "pro-app-notice-list";
    public static String HOME_MENU_OPEN_DOOR = "pro-app-opendoor";
    public static String HOME_MENU_SIGN_IN = "pro-app-sign_in";
    public static String HOME_MENU_QUALITY_CHECK_LIST = "pro-app-quality-check-list";
    public static String HOME_MENU_QUALITY_RECTIFY_LIST = "pro-app-quality-rectify-list";
    public static String HOME_MENU_QUALITY_RECHECK_LIST = "pro-app-quality-recheck-list";
    public static String HOME_MENU_GRAP_LIST = "pro_app_grab_order_list";
    public static String HOME_MENU_FACE_ACCESS_CONTROL = "pro-app-face-access-control";


    /**
     * 普通跳转
     *
     * @param url 自定义getKey
     */
    public static void routeTo(String... url) {

        // Needs at least one argument and a non-null url[0]; otherwise indexing or equals throws
        // before any branch runs. Branches are tested in order and the first equal constant wins.
        if (url[0].equals(CUSTOM_PRO_APP_SNAPSHOT)) {
            //抓拍

            ARouter.getInstance()
                    .build(SNAPSHOT)
                    .navigation();
        } else if (url[0].equals(CUSTOM_PRO_APP_SCAN)) {
            //二维码扫描
            ARouter.getInstance()
                    .build("/inspection/InspectionQRActivity")
                    .navigation();
        } else if (url[0].equals(HOME_MENU_CREATE_ORDER)) {
            // Quick-create, open-door and public-notice jumps have no permission check and
            // navigate directly.
            ARouter.getInstance()
                    .build(WORKORDER_QUICK_CREAT)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_OPEN_DOOR)) {
            ARouter.getInstance()
                    .build("/accesscontrol/BleOpenDoorListActivity")
                    .navigation();
        } else if (url[0].equals(HOME_MENU_BASE_PUBLIC_NOTICE)) {
            ARouter.getInstance()
                    .build("/workorder/PublicNoticeActivity")
                    .navigation();
        } else if (url[0].equals(HOME_MENU_SIGN_IN)) {
            // Sign-in is allowed only when the stored company type equals the COMMUNITY enum
            // value. Any other type shows a toast instead.
            if (!SharedPreferenceHelper.getCompanyType().equals(BeanEnum.CompanyType.COMMUNITY.getCompanyType())) {
                ToastUtils.showNormalShortToast("请选择项目后再进行访问");
                // Returning here skips the analytics call at the end of the method, so a rejected
                // tap is never counted.
                return;
            }
            ARouter.getInstance()
                    .build(WORKORDER_SIGN_IN)
                    .navigation();

        } else if (url[0].equals(CUSTOM_PRO_APP_FRIENDS)) {
            // Custom friends entry opens the project inspection circle page without any permission
            // check.
            ARouter.getInstance()
                    .build(INSPECT_TASK_PROJECT_CIRCLE)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_RESIDENT)) {
            //居民名录
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_RESIDENT)) {
                // Pattern used by most branches below: the stored personal permission string must
                // contain the branch's key according to AppPermissionUtils.checkPermission.
                // Otherwise the user gets a no-permission toast and the method returns before
                // navigating or logging analytics.
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            ARouter.getInstance()
                    .build("/workorder/HouseholdDirectoryActivity")
                    .navigation();
        } else if (url[0].equals(HOME_MENU_BILL)) {
            //账单
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_FINANCE_BILL)) {
                // The bill menu is gated on the finance-bill key, yet it opens the house list
                // screen, not a bill screen directly.
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            ARouter.getInstance()
                    .build("/workorder/HouseListActivity")
                    .navigation();
        } else if (url[0].equals(HOME_MENU_CONTRACT_MANAGE)) {
            //合同管理
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_ROUTING_CONTRACT_MANAGE)) {
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            // Contract management is gated on its own routing key and opens the inspection
            // contract screen.
            ARouter.getInstance()
                    .build("/inspection/InspectionContractActivity")
                    .navigation();
        } else if (url[0].equals(HOME_MENU_PAY_DEMAND_LIST)) {
            //待缴订单
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_PAY_DEMAND)) {
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            // The pending-payment list and the charge task jumps below each check their own key
            // before opening a charge module screen.
            ARouter.getInstance()
                    .build("/charge/ChargeUnPayOrderListActivity")
                    .navigation();
        } else if (url[0].equals(HOME_MENU_CHARGE_TASK)) {
            //收费任务
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_CHARGE_TASK)) {
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            ARouter.getInstance()
                    .build("/charge/ChargeYearTaskActivity")
                    .navigation();
        } else if (url[0].equals(HOME_MENU_INSPECT_MANAGE)) {
            //巡检管理
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_ROUTING_INSPECT_MANAGE)) {
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            // The inspection management key opens the inspection to-do list. This is a different
            // screen from INSPECT_TASK_OFFLINE_HOMEPAGE, which no branch in this method uses.
            ARouter.getInstance()
                    .build("/inspection/InspectionTodoListActivity")
                    .navigation();
        } else if (url[0].equals(HOME_MENU_DEVICE_LIEBIAO)) {
            //设备列表
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_DEVICE_INSPECT)) {
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            ARouter.getInstance()
                    .build("/inspection/ChoiceDeviceActivity")
                    .navigation();
        } else if (url[0].equals(HOME_MENU_ACCESS_CONTROL)) {
            //门禁
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_ACCESS_CONTROL)) {
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            // Plain access control and face access control are separate keys with separate
            // permission keys and separate target screens.
            ARouter.getInstance()
                    .build("/app/AccessControlActivity")
                    .navigation();
        } else if (url[0].equals(HOME_MENU_FACE_ACCESS_CONTROL)) {
            //人脸门禁
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_FACE_ACCESS_CONTROL)) {
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            ARouter.getInstance()
                    .build("/app/FaceAccessControlActivity")
                    .navigation();
        } else if (url[0].equals(HOME_MENU_QUALITY_MANAGE)) {
            //质检管理
            //先校验群体权限，再校验个人权限
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getGroupPermissionString(),
                    AppPermissionUtils.KEY_GROUP_ROUTING_QUALITY_MANAGE) && !AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_ROUTING_QUALITY_MANAGE)) {
                // Access is refused only when both checks fail: the group key is missing from the
                // group permission string and the personal key is missing from the personal one.
                // For example, a user with only the group key passes on the first check.
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            ARouter.getInstance()
                    .build(QUALITY_TASK_HOMEPAGE)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_QUALITY_MANAGE_NEW)) {
            //质检管理
            //先校验群体权限，再校验个人权限
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getGroupPermissionString(),
                    AppPermissionUtils.KEY_GROUP_ROUTING_QUALITY_MANAGE) && !AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_ROUTING_QUALITY_MANAGE)) {
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            // Same two-level check as the branch above, but it opens the newer quality inspection
            // page.
            ARouter.getInstance()
                    .build(QUALITY_TASK_HOMEPAGE_NEW)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_INSPECTION_ASSIGMENT)) {
            //质检工单派发
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_INSPECTION_ASSIGNMENT)) {
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            // Quality assignment checks a single personal key and has no group fallback.
            ARouter.getInstance()
                    .build(QUALITY_TASK_ASSIGNMENT)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_WORKORDER_TASK_LIST)) {
            //待办工单列表
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_WORK_TASK_ORDER)) {
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            // To-do and dispatch list jumps open their list screens with no tab extra, so the
            // target screens choose their own starting tab.
            ARouter.getInstance()
                    .build(WORKORDER_TASK)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_WORKORDER_DISPATCH_LIST)) {
            //待分派工单列表
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_WORK_DISPATCH_ORDER)) {
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            ARouter.getInstance()
                    .build(WORKORDER_DISPATCH)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_WORKORDER_COMPLAINT_LIST)) {
            //投诉建议列表 url[1] 标记区分当前权限
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getGroupPermissionString(),
                    url[1])
                    && !AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    url[1])) {
                // Here url[1] is required and is itself the permission key, checked against both
                // the group and the personal permission strings. A call with only url[0] throws at
                // url[1].
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            // Passed as a string extra. It is YES only when the granting key was
            // KEY_WORK_COMPLAINT_ORDER and NO for any other key that passed the check. Because
            // url[1] is non-empty here, it is also used as the analytics key at the end.
            String isMine = "NO";
            if(url[1].equals(AppPermissionUtils.KEY_WORK_COMPLAINT_ORDER)){
                isMine ="YES";
            }

            ARouter.getInstance()
                    .build(WORKORDER_COMPLAINT).withString("isMine", isMine)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_WORKORDER_REMIND_LIST)) {
            //催单列表
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getGroupPermissionString(),
                    AppPermissionUtils.KEY_GROUP_WORK_REMIND_ORDER)
                    && !AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_WORK_REMIND_ORDER)) {
                // The remind and report lists take the same group-or-personal rule as quality
                // management, each with its own fixed pair of keys.
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            ARouter.getInstance()
                    .build(WORKORDER_REMIND)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_WORKORDER_REPORT_LIST)) {
            //上报列表
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getGroupPermissionString(),
                    AppPermissionUtils.KEY_GROUP_WORK_REPORT_ORDER)
                    && !AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_WORK_REPORT_ORDER)) {
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            ARouter.getInstance()
                    .build(WORKORDER_REPORT)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_INSPECT_LIST)) {
            //巡检进度列表
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_ROUTING_INSPECT)) {
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            // Both inspection progress branches open the same page. adminType is false here and
            // true for the all-list key below, and it decides which view the page shows.
            ARouter.getInstance()
                    .build(PROJECT_INSPECT_HOMEPAGE).withBoolean("adminType", false)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_INSPECT_ALL_LIST)) {
            //管理者巡检进度
            if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                    AppPermissionUtils.KEY_ROUTING_ALL_INSPECT)) {
                ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                return;
            }
            // The all-inspection key is a separate personal permission from the one checked in the
            // branch above.
            ARouter.getInstance()
                    .build(PROJECT_INSPECT_HOMEPAGE).withBoolean("adminType", true)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_GRAP_LIST)) {
            //池子
            ARouter.getInstance()
                    .build(WORKORDER_GRAP_SHEET)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_QUALITY_CHECK_LIST)) {
            //质检日常
            ARouter.getInstance()
                    .build(QUALITY_TASK_HOMEPAGE_NEW).withInt("currentItem", 0)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_QUALITY_RECTIFY_LIST)) {
            //质检整改
            ARouter.getInstance()
                    .build(QUALITY_TASK_HOMEPAGE_NEW).withInt("currentItem", 1)
                    .navigation();
        } else if (url[0].equals(HOME_MENU_QUALITY_RECHECK_LIST)) {
            //质检复检
            ARouter.getInstance()
                    .build(QUALITY_TASK_HOMEPAGE_NEW).withInt("currentItem", 2)
                    .navigation();
        } else if (url[0].equals(APP_KEY_SQGG)) {
            //进入社区公告
            ARouter.getInstance()
                    .build("/home/CommunityAnnouncementActivity")
                    .withString("cmsType", url[1])
                    .withString("title", "社区公告")
                    .navigation();
        } else if (url[0].equals(APP_KEY_WYTZ)) {
            //进入物业通知
            ARouter.getInstance()
                    .build("/home/CommunityAnnouncementActivity")
                    .withString("cmsType", url[1])
                    .withString("title", "物业公告")
                    .navigation();
        } else if (url[0].equals(APP_KEY_ZBRY)) {
            //进入值班人员
            ARouter.getInstance()
                    .build("/home/CommunityAnnouncementActivity")
                    .withString("cmsType", url[1])
                    .withString("title", "值班人员")
                    .navigation();
        } else if (url[0].equals(APP_KEY_LYB)) {
            //进入留言板
            ARouter.getInstance()
                    .build("/home/LeaveMessageActivity")
                    .navigation();
        } else if (url[0].equals(APP_KEY_FWZD)) {
            //进入服务站点
            ARouter.getInstance()
                    .build("/home/ServiceStationActivity")
                    .withInt("index", Integer.parseInt(url[2]))
                    .navigation();
        } else if (url[0].equals(APP_KEY_BSBX)) {
            //进入报事报修
            if (SharedPreferenceHelper.getID() == 0) {
                //未选择社区
                ARouter.getInstance()
                        .build("/home/AreaListActivity")
                        .navigation();
                // A stored community ID of 0 means no community has been chosen, so the user is
                // sent to the area list instead of the repair page.
                return;
            }
            // The web URL is formed by direct concatenation: a fixed hash-route base, followed by
            // the access token, the stored community ID and a from marker. No value is encoded, so
            // the query text depends on what the stored strings contain.
            String url1 = "https://h5.example/h5/wx/work-order/#/";
            String url2 = "access_token=" + SharedPreferenceHelper.getAccessToken() + "&&checkCommunityId=" + SharedPreferenceHelper.getID() + "&&from=app";
            url1 = url1 + url2;
            // The finished URL goes to the generic web view screen along with a fixed title.
            ARouter.getInstance()
                    .build("/login/WebViewActivity")
                    .withString("title", "报事报修")
                    .withString("url", url1)
                    .navigation();

        } else if (url[0].equals(APP_KEY_TSJY)) {
            //进入投诉建议
            if (SharedPreferenceHelper.getID() == 0) {
                //未选择社区
                ARouter.getInstance()
                        .build("/home/AreaListActivity")
                        .navigation();
                // Same community-selected guard as the repair branch: ID 0 leads to the area list.
                return;
            }
            // Built like the repair URL, with a different hash-route base.
            String url1 = "https://h5.example/h5/wx/advice/#/";
            String url2 = "access_token=" + SharedPreferenceHelper.getAccessToken() + "&&checkCommunityId=" + SharedPreferenceHelper.getID() + "&&from=app";
            url1 = url1 + url2;
            ARouter.getInstance()
                    .build("/login/WebViewActivity")
                    .withString("url", url1)
                    .withString("title", "投诉建议")
                    .navigation();

        } else if (url[0].equals(APP_KEY_SHJF)) {
            //进入生活缴费
            ARouter.getInstance()
                    .build("/home/LivingPaymentActivity")
                    .navigation();
        } else if (url[0].equals(APP_KEY_WYJF)) {
            //进入物业缴费
            ARouter.getInstance()
                    .build("/home/BillListActivity")
                    .navigation();
        } else {
            // Any url[0] that no branch matches ends here. The method still goes on to the
            // analytics step, so an unknown key with a non-empty url[1] is still counted.
            ToastUtils.showNormalShortToast("正在开发中，请耐心等待");
        }

        // Runs after every branch that did not return early. The length check stops an
        // out-of-bounds read when only a key was passed. Through routerTo, url[1] is the bean's
        // cmsType, so that value becomes the analytics key.
        if (url.length > 1 && url[1] != null && !TextUtils.isEmpty(url[1])) {
            //url[1] 作为埋点统计的key
            UMBuriedPointUtils.onClickBuriedPoint(url[1]);
        }


    }

    /**
     * 需要处理的跳转
     *
     * @param url
     */
    public static void routeTo(Activity activity, String url, String filledMap) {
        // filledMap must be non-null, or equals throws. An empty string or the literal {} hands
        // the key to the dispatcher alone, so that call has no url[1] and records no analytics.
        if (filledMap.equals("{}") || filledMap.equals("")) {
            routeTo(url);
            return;
        }
        try {
            // Parsing happens before the list_key test, so malformed JSON raises JSONException,
            // which the catch below handles without navigating.
            LogUtils.log("filledMap:" + filledMap);
            JSONObject object = new JSONObject(filledMap);
            // This plain substring test also matches when list_key appears only inside a value. In
            // that case object.get throws JSONException for the missing name, and the catch below
            // handles it.
            if (filledMap.contains("list_key")) {
                String list_key = (String) object.get("list_key");
                // dispatch and return both open the dispatch screen and differ only in
                // currentItem, 0 versus 2. deal opens the task screen at tab 0. Any other list_key
                // value does nothing at all.
                if (list_key.equals("dispatch")) {
                    //待分派工单列表
                    if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                            AppPermissionUtils.KEY_WORK_DISPATCH_ORDER)) {
                        ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                        return;
                    }
                    ARouter.getInstance()
                            .build(WORKORDER_DISPATCH)
                            .withInt("currentItem", 0)
                            .navigation();
                } else if (list_key.equals("return")) {
                    //退回工单列表
                    if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                            AppPermissionUtils.KEY_WORK_DISPATCH_ORDER)) {
                        // The return tab uses the same dispatch permission key as the dispatch
                        // tab.
                        ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                        return;
                    }
                    ARouter.getInstance()
                            .build(WORKORDER_DISPATCH)
                            .withInt("currentItem", 2)
                            .navigation();
                } else if (list_key.equals("deal")) {
                    //待处理工单列表
                    if (!AppPermissionUtils.checkPermission(SharedPreferenceHelper.getPermissionString(),
                            AppPermissionUtils.KEY_WORK_TASK_ORDER)) {
                        // The deal tab needs the task-order key rather than the dispatch key.
                        ToastUtils.showNormalShortToast("您没有相应的权限，无法访问");
                        return;
                    }
                    ARouter.getInstance()
                            .build(WORKORDER_TASK)
                            .withInt("currentItem", 0)
                            .navigation();
                }

            }
        } catch (JSONException e) {
            // A parse failure is only printed. The user sees no toast and no navigation happens.
            e.printStackTrace();
        }
    }

    /**
     * Picks one action per tap, in a fixed priority. First, a bean that needs login while no open
     * id is stored goes to login. Next, a non-empty url opens the JS bridge web view. Then a
     * present mini-program bean opens the mini program. Anything else goes to the dispatcher by
     * key.
     */
    public static void routerTo(Activity activity, HomeDataBean homeDataBean) {
        // An empty stored open id counts as logged out, and then only the login page opens. The
        // bean's own target is not remembered for after login.
        if (homeDataBean.isNeedLogin() && TextUtils.isEmpty(SharedPreferenceHelper.getUserOpenId())) {
            ARouter.getInstance()
                    .build(LOGIN)
                    .navigation();
        } else if (!TextUtils.isEmpty(homeDataBean.getUrl())) {
            // Only beans that need login get the token appended. Beans that do not need login open
            // their url unchanged.
            String url = homeDataBean.getUrl();
            if (homeDataBean.isNeedLogin()) {
                // Picks the separator by whether a query already exists. For example, with token
                // T, page?a=1 becomes page?a=1&access_token=T, while page becomes
                // page?access_token=T.
                url += url.indexOf("?") > -1 ? "&access_token=" : "?access_token=";
                url += SharedPreferenceHelper.getAccessToken();
            }
            ARouter.getInstance()
                    .build("/login/JSBridgeWebViewActivity")
                    .withString("url", url)
                    .navigation();
        } else if (homeDataBean.getMiniParamsBean() != null) {
            // The mini program is opened through ShareUtils, which is obtained with the calling
            // activity.
            ShareUtils shareUitls = ShareUtils.getShareUitls(activity);
            // The path is built in a local variable, so the bean's stored path is not changed by
            // the query added below.
            HomeDataBean.MiniParamsBean miniParamsBean = homeDataBean.getMiniParamsBean();
            // Only the property payment entry gets token, community ID, area ID and open id
            // appended to its mini program path, for this call; the cached bean keeps its path.
            String path = miniParamsBean.getPath();
            // The constant is placed first so that a null key simply fails the test. For the
            // property-payment key, the path becomes
            // path?token=T&communityExtId=ID&areaId=A&openId=O with the stored values.
            if (APP_KEY_WYJF.equals(homeDataBean.getKey())) {
                path = path
                        .concat("?token=")
                        .concat(SharedPreferenceHelper.getAccessToken())
                        .concat("&communityExtId=")
                        .concat(String.valueOf(SharedPreferenceHelper.getID()))
                        .concat("&areaId=")
                        .concat(String.valueOf(SharedPreferenceHelper.getAreaId()))
                        .concat("&openId=")
                        .concat(SharedPreferenceHelper.getThirdOpenId());
            }
            // Every other mini-program bean is opened with its stored path exactly as written.
            shareUitls.openMiniProgram(miniParamsBean.getAppId(), path);
        } else {
            // Passes key, cmsType and index as url[0..2]. The announcement branches read cmsType,
            // the service-station branch parses index with Integer.parseInt, and a non-empty
            // cmsType becomes the analytics key.
            HomeRouterManager.routeTo(homeDataBean.getKey(), homeDataBean.getCmsType(), String.valueOf(homeDataBean.getIndex()));
        }
    }

    /**
     * Parses only when Lists.isEmpty reports the cache empty. After a non-empty result, later
     * calls skip resource reading and return the cached list, whichever activity is passed.
     */
    public static ArrayList<HomeDataBean> readData(Activity activity) {
        if (Lists.isEmpty(allDataBean)) {
            // Each string resource holds a JSON array that fastjson maps onto HomeDataBean. A
            // malformed resource throws from parseArray before the cache is assigned.
            List<HomeDataBean> allTopData = JSONArray.parseArray(activity.getResources().getString(R.string.home_top_data), HomeDataBean.class);
            List<HomeDataBean> allEasyLifeData = JSONArray.parseArray(activity.getResources().getString(R.string.home_tab_easy_life_data), HomeDataBean.class);
            List<HomeDataBean> allAutonomyData = JSONArray.parseArray(activity.getResources().getString(R.string.home_tab_autonomy_data), HomeDataBean.class);
            List<HomeDataBean> allPropertyData = JSONArray.parseArray(activity.getResources().getString(R.string.home_tab_property_data), HomeDataBean.class);
            List<HomeDataBean> allStationChildData = JSONArray.parseArray(activity.getResources().getString(R.string.home_tab_station_data_child), HomeDataBean.class);
            List<HomeDataBean> allBottomData = JSONArray.parseArray(activity.getResources().getString(R.string.home_bottom_data), HomeDataBean.class);
            // A new list replaces the cache. The sections are appended in this fixed order: top,
            // easy life, autonomy, property, station child, bottom. Callers that use positions
            // rely on this order.
            allDataBean = new ArrayList<>();
            allDataBean.addAll(allTopData);
            allDataBean.addAll(allEasyLifeData);
            allDataBean.addAll(allAutonomyData);
            allDataBean.addAll(allPropertyData);
            allDataBean.addAll(allStationChildData);
            allDataBean.addAll(allBottomData);
        }
        // Returns the shared cached list itself, not a copy.
        return allDataBean;
    }

}
