/*
 * Event keyed by TYPE_JPUSH_PAY_SUCCESS that also carries status, orderId and payType; the
 * constructor leaves these null and 0, so senders set them afterwards.
 */
package com.meltavel.sc.componentlibrary.eventbus.action.chargecomponent;

import com.meltavel.sc.componentlibrary.eventbus.manager.Action;

public class PayNoticeAction extends Action {

    public static final String TYPE_JPUSH_PAY_SUCCESS = "type_jpush_pay_success";
    public String status;
    public int orderId;
    public String payType;

    public PayNoticeAction(String action, Object data) {
        super(action, data);
    }
}
