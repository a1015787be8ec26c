/*
 * Holds string keys for app features and sub-actions, and tests them against a permission string
 * that must parse as a JSON object. The two-argument check grants a feature when the object merely
 * contains the key. The three-argument check grants a sub-action only when that key's value is an
 * array with an element whose text equals the sub-key. Both checks return false for null, empty or
 * unparsable input, so a missing or broken permission string denies everything.
 */
package com.meltavel.sc.componentservice.utils;

import android.text.TextUtils;

import com.meltavel.sc.baselibrary.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppPermissionUtils {

    /**
     * These fields are public and not final and are compared by exact string equality, case and
     * separator included, so the value rather than the field name must appear in the permission
     * JSON; KEY_WORK_TASK_ORDER, for instance, holds "KEY_WORK_ORDER".
     */
    public static String KEY_WORK_ORDER_EK3 = "WORK-ORDER-HANDLE-NEW";//工单-处理权限
    public static String KEY_WORK_REPORT_ORDER = "KEY_WORK_REPORT_ORDER";//工单-报事
    public static String KEY_WORK_REMIND_ORDER = "KEY_WORK_REMIND_ORDER";//工单-催单
    public static String KEY_WORK_COMPLAINT_ORDER = "KEY_WORK_COMPLAINT_ORDER";//工单-投诉工单
    public static String KEY_WORK_DISPATCH_ORDER = "KEY_WORK_DISPATCH_ORDER";//工单-派单
    public static String KEY_WORK_TASK_ORDER = "KEY_WORK_ORDER";//工单-通知


    public static String KEY_ACCESS_CONTROL = "KEY_ACCESS_CONTROL";//门禁
    public static String KEY_ACCESS_CONTROL_EK1 = "ACCESS/SETUP/MANAGEAREA";//门禁-区域管理
    public static String KEY_ACCESS_CONTROL_EK2 = "ACCESS/SETUP/ACTIVATION";//门禁-激活设备
    public static String KEY_DEVICE_INSPECT = "KEY_DEVICE_INSPECT";//设备巡检
    public static String KEY_DEVICE_INSPECT_EK1 = "DEVICE/DETAIL/MANUAL/INDEX";//设备巡检-竣工资料
    public static String KEY_DEVICE_INSPECT_EK2 = "DEVICE/DETAIL/MP/INDEX";//设备巡检-维修保养
    public static String KEY_DEVICE_INSPECT_EK3 = "DEVICE/DETAIL/MP/RELATIONS";//设备巡检-设备维保关联
    public static String KEY_DEVICE_INSPECT_EK4 = "DEVICE/DETAIL/INSPECTION/INDEX";//设备巡检-巡检录
    public static String KEY_DEVICE_INSPECT_EK5 = "DEVICE/DETAIL/SERVICE/INDEX";//设备巡检-服务项
    public static String KEY_DEVICE_INSPECT_EK6 = "DEVICE/DETAIL/SERVICE/CREAT";//设备巡检-服务项新增
    public static String KEY_DEVICE_INSPECT_EK7 = "DEVICE/DETAIL/SERVICE/CATEGORY";//设备巡检-服务项分类
    public static String KEY_DEVICE_INSPECT_EK8 = "DEVICE/DETAIL/MAINTENANCE/INDEX";//设备巡检-维修记录列表
    public static String KEY_DEVICE_INSPECT_EK9 = "DEVICE/DETAIL/MAINTENANCE/CREAT";//设备巡检-报修
    public static String KEY_DEVICE_INSPECT_EK10 = "DEVICE/DETAIL/LINK/LOG";//设备巡检-联动记录
    public static String KEY_DEVICE_INSPECT_EK11 = "DEVICE/DETAIL/LINK/WARNING";//设备巡检-设备预警列表
    public static String KEY_DEVICE_INSPECT_EK12 = "DEVICE/DETAIL/CONTRACT/INDEX";//设备巡检-设备关联合同

    public static String KEY_RESIDENT = "KEY_RESIDENT";//住户
    public static String KEY_FINANCE_BILL = "KEY_FINANCE_BILL";//财务账单
    public static String KEY_PAY_DEMAND = "KEY_PAY_DEMAND";//写字楼-缴费申请管理
    public static String KEY_PAY_DEMAND_EK1 = "PAY/DEMAN/ADD/BILL";//新增账单
    public static String KEY_CHARGE_TASK = "KEY_CHARGE_TASK";//收费任务
    public static String KEY_REPORT_INNER = "KEY_REPORT_INNER";//内部上报
    public static String KEY_QRCODE_INNER = "KEY_QRCODE_INNER";//内部扫码
    public static String KEY_OPEN_DOOR = "KEY_OPEN_DOOR";//开门
    public static String KEY_FACE_ACCESS_CONTROL = "KEY_FACE_ACCESS_CONTROL";//门禁
    public static String KEY_FRIENDS_INNER = "KEY_FRIENDS_INNER";//邻里
    public static String KEY_OPENDOOR_INNER = "KEY_OPENDOOR_INNER";//内部开门
    public static String KEY_SIGHIN_INNER = "KEY_SIGHIN_INNER";//内部签到

    public static String KEY_ROUTING_INSPECT_MANAGE = "KEY_ROUTING_INSPECT_MANAGE";//巡检管理
    public static String KEY_ROUTING_INSPECT = "KEY_ROUTING_INSPECT";//routing-路由-巡检
    public static String KEY_ROUTING_INSPECT_EK1 = "ROUTING/INSPECT/MYTASK/CURRENT";//我的巡检
    public static String KEY_ROUTING_INSPECT_EK2 = "ROUTING/INSPECT/MYTASK/LIST";//我的巡检-待办任务列表
    public static String KEY_ROUTING_INSPECT_EK3 = "ROUTING/INSPECT/MYTASK/COMPLETED";//我的巡检-已完成任务列表
    public static String KEY_ROUTING_ALL_INSPECT = "KEY_ROUTING_ALL_INSPECT";//routing-路由-巡检列表

    public static String KEY_INSPECTION_ASSIGNMENT = "KEY-INSPECTION-ASSIGNMENT";//巡检任务指派
    public static String KEY_ROUTING_QUALITY_MANAGE = "KEY-QUALITY-INSPECTION-LIST";//质检任务管理
    public static String KEY_ROUTING_QUALITY_EK1 = "ROUTING/QUALITY/RECTIFY/TRANSFER";//下发整改任务
    public static String KEY_ROUTING_QUALITY_EK2 = "ROUTING/QUALITY/RECHECK/TRANSFER";//申请复检
    public static String KEY_ROUTING_CONTRACT_MANAGE = "KEY_ROUTING_CONTRACT_MANAGE";//巡检-合同管理
    public static String KEY_ROUTING_CONTRACT_MANAGE_EK1 = "CONTRACT/ADD";//巡检-合同管理-新增
    public static String KEY_ROUTING_CONTRACT_MANAGE_EK2 = "CONTRACT/DELETE";//巡检-合同管理-删除
    public static String KEY_ROUTING_CONTRACT_MANAGE_EK3 = "CONTRACT/EDIT";//巡检-合同管理-编辑
    public static String KEY_GROUP_ROUTING_QUALITY_MANAGE = "KEY-GROUP-QUALITY-INSPECTION";//质检 班长权限

    //---团队工单
    public static String KEY_GROUP_WORK_REPORT_ORDER = "KEY-GROUP-WORK-REPORT-ORDER";//工单-报事
    public static String KEY_GROUP_WORK_REMIND_ORDER = "KEY-GROUP-WORK-REMIND-ORDER";//工单-催单
    public static String KEY_GROUP_WORK_COMPLAINT_ORDER = "KEY-GROUP-WORK-COMPLAINT-ORDER";//工单-投诉工单
    //在使用前必须先判断一下用户有无权限
    public static boolean checkPermission(String permission, String key) {

        // Logs the whole permission string on every call, before the empty check runs.
        LogUtils.log("权限："+permission);

        // A null or empty permission string means no rights at all.
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        boolean hasKey = false;
        try {
            JSONObject object = new JSONObject(permission);
            // Only the presence of the key counts, not its value: {"KEY_RESIDENT":[]} gives true
            // for KEY_RESIDENT even though its array is empty.
            hasKey = object.has(key);

        } catch (JSONException e) {
            // Malformed JSON is only printed and leaves hasKey false, so the feature is denied.
            e.printStackTrace();
        }
        return hasKey;
    }

    //在使用前必须先判断一下用户有无权限
    public static boolean checkPermission(String permission, String key, String thisKey) {
        // A null or empty permission string denies every sub-action.
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(permission);
            if (object.has(key)) {
                // getJSONArray throws when the value is not an array, such as a plain string or an
                // object; the catch then turns that into false.
                JSONArray valueArray = object.getJSONArray(key);
                if (valueArray != null && valueArray.length() > 0) {
                    for (int i = 0; i < valueArray.length(); i++) {
                        // Each element is converted to text before comparing, so a numeric 5
                        // matches thisKey "5", and a null thisKey never matches. For example,
                        // {"KEY_DEVICE_INSPECT":["DEVICE/DETAIL/LINK/LOG"]} with
                        // KEY_DEVICE_INSPECT and KEY_DEVICE_INSPECT_EK10 returns true on the first
                        // element.
                        if (valueArray.get(i).toString().equals(thisKey)) {
                            return true;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached when the key is absent, the array is empty or has no matching element, or
        // parsing failed.
        return false;
    }
}
