/*
 * Pairs one cancelReasonId with a list of order ids, and each can be set on its own. The list
 * starts null, and its elements are boxed Integers, so an entry may itself be null.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent;

import java.io.Serializable;
import java.util.List;

public class DeleteCancelBean implements Serializable {

    private int cancelReasonId;
    private List<Integer> orderIds;

    public List<Integer> getOrderIds() {
        return orderIds;
    }

    public int getCancelReasonId() {
        return cancelReasonId;
    }

    public void setCancelReasonId(int cancelReasonId) {
        this.cancelReasonId = cancelReasonId;
    }

    public void setOrderIds(List<Integer> orderIds) {
        this.orderIds = orderIds;
    }
}
