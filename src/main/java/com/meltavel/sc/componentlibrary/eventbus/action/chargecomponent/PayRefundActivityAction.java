/*
 * Event whose only defined key is TYPE_REFUND_FINSH, posted with an untyped payload because the
 * class extends raw Action.
 */
package com.meltavel.sc.componentlibrary.eventbus.action.chargecomponent;

import com.meltavel.sc.componentlibrary.eventbus.manager.Action;

public class PayRefundActivityAction extends Action {

    public static final String TYPE_REFUND_FINSH = "type_refund_finsh";

    public PayRefundActivityAction(String action, Object data) {
        super(action, data);
    }
}
