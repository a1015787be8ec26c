/*
 * Serializable priority record: numeric id and area id, plus string level name, unique code,
 * description, group, built-in and enabled fields.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;

public class PriorityEntity implements Serializable {
    public int id;
    public int areaId;
    public String levelName;
    public String uniqueCode;
    public String description;
    public String isGroup;
    public String buildIn;
    public String enabledStatus;


}
