package com.meltavel.sc.componentlibrary.eventbus.action.todo;

import com.meltavel.sc.componentlibrary.eventbus.manager.Action;

public class TodoAction extends Action {

    public static final String TODO_REFRESH_LIST_CHANGE_AREA = "todo_refresh_list_change_area";
    /**
     * The constructor accepts only a String payload, even though the class extends raw Action.
     */
    public TodoAction(String action, String data) {
        super(action, data);
    }
}
