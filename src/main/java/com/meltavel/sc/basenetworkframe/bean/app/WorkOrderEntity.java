/*
 * Serializable work order view. It holds the number, created time, state, submitter name and
 * phone, content, booked time, address, priority, category, ticket id and booking flag, plus
 * attached resources and the flow list. Only resources and flow have accessors; the rest are
 * public fields.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;
import java.util.ArrayList;

public class WorkOrderEntity implements Serializable{
    public String ticketNumber;
    public String createdTime;
    public String ticketState;
    public String submitUserName;
    public String submitUserPhone;
    public String submitContent;
    public String bookedTime;
    public String submitAddress;
    public String ticketPriorityName;
    public int ticketPriorityId;
    public String ticketCategoryName;
    public String ticketId;
    public boolean isBook;
    public ArrayList<ResourcesEntity> resources;
    /**
     * Each element is a FlowEntity carrying its own comment, signature and resources; the list is
     * null until set.
     */
    public ArrayList<FlowEntity> flow;
    public ArrayList<ResourcesEntity> getResources() {
        return resources;
    }

    public void setResources(ArrayList<ResourcesEntity> resources) {
        this.resources = resources;
    }

    public ArrayList<FlowEntity> getFlow() {
        return flow;
    }

    public void setFlow(ArrayList<FlowEntity> flow) {
        this.flow = flow;
    }
}
