/*
 * Event holding two close-and-refresh keys with an untyped payload; TYPE_CLOSE_AND_REFRESH has the
 * same value as in PatrolTaskCommonAction and WorkorderCommonAction, so only the event class tells
 * them apart.
 */
package com.meltavel.sc.componentlibrary.eventbus.action.chargecomponent;

import com.meltavel.sc.componentlibrary.eventbus.manager.Action;

public class PayResultActivityAction extends Action{

    public static final String TYPE_CLOSE_AND_REFRESH = "type_close_and_refresh";//支付弹窗 关闭返回刷新

    public static final String TYPE_CHARGE_CLOSE_AND_REFRESH = "type_charge_close_and_refresh";//收费关闭返回刷新

    public PayResultActivityAction(String action, Object data) {
        super(action, data);
    }
}
