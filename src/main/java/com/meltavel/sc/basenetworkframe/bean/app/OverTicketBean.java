/*
 * Serializable holder of an order id, content text, a pay-user sign, a score and attached
 * resources. Every field is private, with getters and setters that store or return values
 * unchanged.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;
import java.util.ArrayList;

public class OverTicketBean implements Serializable {

    private String orderId;
    private String content;
    private String payUserSign;
    /**
     * score is kept as a String; this class does no numeric check or conversion on it.
     */
    private String score;
    /**
     * Stays null until setResources is called, and getResources returns the stored list itself.
     */
    private ArrayList<ResourcesEntity> resources;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<ResourcesEntity> getResources() {
        return resources;
    }

    public void setResources(ArrayList<ResourcesEntity> resources) {
        this.resources = resources;
    }

    public String getPayUserSign() {
        return payUserSign;
    }

    public void setPayUserSign(String payUserSign) {
        this.payUserSign = payUserSign;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
