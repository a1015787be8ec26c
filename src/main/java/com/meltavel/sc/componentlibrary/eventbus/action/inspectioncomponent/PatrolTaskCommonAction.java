/*
 * Defines the keys for inspection and quality-check events passed between activities and
 * fragments. Each event is sent as this class with an untyped payload.
 */
package com.meltavel.sc.componentlibrary.eventbus.action.inspectioncomponent;

import com.meltavel.sc.componentlibrary.eventbus.manager.Action;

public class PatrolTaskCommonAction extends Action {

    /**
     * This key has the same value as the equally named key in PayResultActivityAction and
     * WorkorderCommonAction, so matching on the string alone cannot tell these events apart.
     */
    public static final String TYPE_CLOSE_AND_REFRESH = "type_close_and_refresh";
    public static final String TYPE_CLOSE_TO_DETAILS = "type_close_to_details";
    public static final String FRAGMENT_AND_ACTIVITY = "fragment_and_activity";//fragment通知activity更新数量
    public static final String ACTIVITY_AND_FRAGMENT = "activity_and_fragment";//activity通知fragment
    /**
     * Its value is inspect_add_reapir, which differs from the constant's name, so listeners must
     * compare against the constant.
     */
    public static final String DEVICE_ADD_REPAIR = "inspect_add_reapir";//设备报修添加
    public static final String DEVICE_ADD_MAIN = "inspect_add_main";
    public static final String UPDATE_QUALITY_CHECK = "UPDATE_QUALITY_CHECK";//品质整改单 刷新
    public static final String UPDATE_QUALITY_CHECK_POSITION = "UPDATE_QUALITY_CHECK_POSITION";//品质整改单 刷新位置
    public static final String UPDATE_QUALITY_RECTIFY = "UPDATE_QUALITY_RECTIFY";//品质整改单提交整改信息 更新状态
    public static final String UPDATE_QUALITY_RECHECK = "UPDATE_QUALITY_RECHECK";//品质复检
    public static final String UPDATE_OFFLINE_DATA_REFRESH = "update_offline_data_refresh";//巡检离线数据更新处理
    public static final String QUALITY_DISPATCH = "QUALITY_DISPATCH";//品质单分派


    public PatrolTaskCommonAction(String action, Object data) {
        super(action, data);
    }
}
