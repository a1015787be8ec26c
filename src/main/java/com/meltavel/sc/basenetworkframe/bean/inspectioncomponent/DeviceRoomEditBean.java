/*
 * Carries the fields for editing a device room: the room, community and address ids, the optional
 * project, floor and unit ids, and the owner and name strings.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;

public class DeviceRoomEditBean implements Serializable {
    /**
     * The three ids marked required are primitive int, so leaving one unset sends 0 rather than
     * failing; nothing here enforces that they are filled.
     */
    private int address_id;   //	设备房地址 id 必填
    private int device_room_id; //必填
    private int community_id; //小区 id 必填
    /**
     * The optional ids are boxed Integer, so an id that was not chosen stays null and can be told
     * apart from 0.
     */
    private Integer project_id;// 项目 id 与楼栋 id 二选一
    private Integer floor_id; //楼层 id
    private Integer unit_id; //单元 id
    private String owner;
    private String name;

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getDevice_room_id() {
        return device_room_id;
    }

    public void setDevice_room_id(int device_room_id) {
        this.device_room_id = device_room_id;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public Integer getProject_id() {
        return project_id;
    }

    public void setProject_id(Integer project_id) {
        this.project_id = project_id;
    }

    public Integer getFloor_id() {
        return floor_id;
    }

    public void setFloor_id(Integer floor_id) {
        this.floor_id = floor_id;
    }

    public Integer getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(Integer unit_id) {
        this.unit_id = unit_id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
