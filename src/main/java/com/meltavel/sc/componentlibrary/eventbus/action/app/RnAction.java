/*
 * Event keyed by action name with a String payload; RN_FINISH is its only defined key.
 */
package com.meltavel.sc.componentlibrary.eventbus.action.app;

import com.meltavel.sc.componentlibrary.eventbus.manager.Action;

public class RnAction extends Action<String> {
    public static final String RN_FINISH = "rn_finish";

    public RnAction(String action, String data) {
        super(action, data);
    }
}
