/*
 * Event whose only defined key is REFRESH_VIEW_DATA, carrying an Object payload through the Action
 * base.
 */
package com.meltavel.sc.componentlibrary.eventbus.action.message;

import com.meltavel.sc.componentlibrary.eventbus.manager.Action;

public class MessageAction extends Action<Object> {

    public static final String REFRESH_VIEW_DATA = "refresh_view_data";
    public MessageAction(String action, Object data) {
        super(action, data);
    }
}
