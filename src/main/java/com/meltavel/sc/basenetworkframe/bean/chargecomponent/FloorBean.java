/*
 * Holds one floor record: ids, floorNo, room and area names, acreage values and several status
 * strings, plus two booleans, checked and floor. Every accessor returns or replaces a field
 * directly, with no derived values or validation. The class implements Serializable, so instances
 * can be written with Java serialization.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent;

import java.io.Serializable;

public class FloorBean implements  Serializable{

    /**
     * Defaults to false, so every new instance starts unchecked until setChecked(true) is called.
     */
    private boolean checked;

    private int id;
    /**
     * An int id, while areaName is a separate string; nothing here links the two.
     */
    private int manageAreaId;
    private String floorNo;
    private String description;
    private String enabledStatus;
    private String floorType;
    /**
     * roomId is a string even though id and manageAreaId are ints, so it cannot be compared with
     * them numerically without parsing.
     */
    private String roomId;
    /**
     * acreage and usedAcreage are independent doubles; nothing here keeps usedAcreage at or below
     * acreage.
     */
    private double acreage;
    private double usedAcreage;
    /**
     * Each status field is free text, and the class accepts any value, including null, without
     * validation.
     */
    private String houseState;
    private String roomName;
    private String rentStatus;
    private String occupancyStatus;
    private String decorationStatus;
    private String areaName;
    /**
     * Explicitly initialized to false, which is also the value Java gives it by default.
     */
    private boolean floor = false;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * The parameter name differs from the field, but the setter still stores the value into
     * areaName.
     */
    public void setAreaName(String area) {
        this.areaName = area;
    }

    public boolean isFloor() {
        return floor;
    }

    public void setFloor(boolean floor) {
        this.floor = floor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getManageAreaId() {
        return manageAreaId;
    }

    public void setManageAreaId(int manageAreaId) {
        this.manageAreaId = manageAreaId;
    }

    public String getFloorNo() {
        return floorNo;
    }

    public void setFloorNo(String floorNo) {
        this.floorNo = floorNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEnabledStatus() {
        return enabledStatus;
    }

    public void setEnabledStatus(String enabledStatus) {
        this.enabledStatus = enabledStatus;
    }

    public String getFloorType() {
        return floorType;
    }

    public void setFloorType(String floorType) {
        this.floorType = floorType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public double getAcreage() {
        return acreage;
    }

    public void setAcreage(double acreage) {
        this.acreage = acreage;
    }

    public double getUsedAcreage() {
        return usedAcreage;
    }

    public void setUsedAcreage(double usedAcreage) {
        this.usedAcreage = usedAcreage;
    }

    public String getHouseState() {
        return houseState;
    }

    public void setHouseState(String houseState) {
        this.houseState = houseState;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRentStatus() {
        return rentStatus;
    }

    public void setRentStatus(String rentStatus) {
        this.rentStatus = rentStatus;
    }

    public String getOccupancyStatus() {
        return occupancyStatus;
    }

    public void setOccupancyStatus(String occupancyStatus) {
        this.occupancyStatus = occupancyStatus;
    }

    public String getDecorationStatus() {
        return decorationStatus;
    }

    public void setDecorationStatus(String decorationStatus) {
        this.decorationStatus = decorationStatus;
    }
}
