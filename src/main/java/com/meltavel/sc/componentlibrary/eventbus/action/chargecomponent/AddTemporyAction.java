/*
 * Charge-component event whose only defined key is TYPE_ADD_TEMPORY; it extends raw Action, so the
 * payload is untyped.
 */
package com.meltavel.sc.componentlibrary.eventbus.action.chargecomponent;

import com.meltavel.sc.componentlibrary.eventbus.manager.Action;

public class AddTemporyAction extends Action {

    public static final String TYPE_ADD_TEMPORY = "type_add_tempory";

    public AddTemporyAction(String action, Object data) {
        super(action, data);
    }
}
