/*
 * Event keyed by TYPE_GET_PATROL_TASK_USER that carries a chosen staff member's id, name, avatar,
 * phone and open id in public fields.
 */
package com.meltavel.sc.componentlibrary.eventbus.action.inspectioncomponent;

import com.meltavel.sc.componentlibrary.eventbus.manager.Action;

public class PatrolTaskUserAction extends Action {

    public static final String TYPE_GET_PATROL_TASK_USER = "type_get_patrol_task_user";
    public String staffId;//staffId
    public String staffName;//staffName
    public String staffAvatar;//staffAvatar
    public String staffPhone;//staffPhone
    public String userOpenId;//userOpenId

    /**
     * Leaves every staff field null, so the sender fills them after construction.
     */
    public PatrolTaskUserAction(String action, Object data) {
        super(action, data);
    }
}
