/*
 * Event whose only defined key, PAY_AFTER_REFRESH, is posted on the bus with an untyped payload as
 * the raw Action it extends.
 */
package com.meltavel.sc.componentlibrary.eventbus.action.chargecomponent;

import com.meltavel.sc.componentlibrary.eventbus.manager.Action;

public class CharegePayAfterEventBus extends Action {

    public static final String PAY_AFTER_REFRESH = "pay_after_refresh";

    public CharegePayAfterEventBus(String action, Object data) {
        super(action, data);
    }
}
