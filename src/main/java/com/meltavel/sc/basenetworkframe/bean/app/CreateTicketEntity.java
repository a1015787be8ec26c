/*
 * Mutable serializable holder for a ticket being created. It carries category titles and ids at
 * three levels, the area, building, unit and room names with their ids, priority, submitter,
 * content, attached resources and a position. Most fields are public and read or written directly;
 * only resources and position also have accessors.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateTicketEntity implements Serializable {
    public String mainCategoryTitle;
    public String subCategoryTitle;
    public String lastCategoryTitle;
    public String bookedDate;
    public String submitPhone;
    public String submitUserName;
    public String reportAreaName;
    public String buildName;
    public String unitName;
    public String roomName;
    public String priorityName;
    public String submitContent;
    public int submitUser;
    public int ticketCategoryId;
    /**
     * These string ids start as "" rather than null, so a fresh instance never holds null for an
     * id level that is left unset.
     */
    public String mainCategoryId = "";
    public String subCategoryId = "";
    public String lastCategoryId = "";
    public String reportAreaId = "";
    public String buildId = "";
    public String unitId = "";
    public String roomId = "";
    public int ticketPriorityId;
    public int areaId = 0;

    /**
     * Starts as an empty list, so callers can add to it at once; setResources replaces the
     * reference outright, so passing null leaves it null.
     */
    public List<ResourcesEntity> resources = new ArrayList<>();

    public void setResources(List<ResourcesEntity> resources) {
        this.resources = resources;

    }
    public LocationEntity position;



    public LocationEntity getPosition() {
        return position;
    }

    public void setPosition(LocationEntity position) {
        this.position = position;
    }

}
