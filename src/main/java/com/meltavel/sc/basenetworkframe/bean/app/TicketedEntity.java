/*
 * Serializable ticket submission with area, category, priority and submitter ids. It also carries
 * content, submitter name and phone, a booking flag and date, user type, source, attached
 * resources and a position.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;
import java.util.List;

public class TicketedEntity implements Serializable{
    public int areaId = 0;
    public int ticketCategoryId;
    public String submitContent;
    public String submitUserName;
    public String submitUserPhone;
    public boolean isBook;
    public String bookedDate;
    public String commitUserType;
    /**
     * Every new instance starts with this fixed source value and areaId 0, unless a caller
     * overwrites the public fields.
     */
    public String createSource = "WG_APP_PRO";
    public int submitUser;
    public int ticketPriorityId;
    public List<ResourcesEntity> resources;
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
