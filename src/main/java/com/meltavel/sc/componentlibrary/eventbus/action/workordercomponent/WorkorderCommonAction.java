/*
 * Work-order event whose only key, TYPE_CLOSE_AND_REFRESH, shares its value with other event
 * classes, so listeners must match on the event class too.
 */
package com.meltavel.sc.componentlibrary.eventbus.action.workordercomponent;

import com.meltavel.sc.componentlibrary.eventbus.manager.Action;

public class WorkorderCommonAction extends Action {

    public static final String TYPE_CLOSE_AND_REFRESH = "type_close_and_refresh";

    public WorkorderCommonAction(String action, Object data) {
        super(action, data);
    }
}
