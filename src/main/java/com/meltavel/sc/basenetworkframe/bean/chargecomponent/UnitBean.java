/*
 * Holds one unit record: id, floorId, unitNo, layers, room and acreage values and status strings,
 * plus two booleans, isChecked and house. Methods only read or replace fields, so no value is
 * derived or checked. The class implements Serializable for Java serialization.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent;

import java.io.Serializable;

public class UnitBean implements Serializable {

    /**
     * A boolean field named isChecked with accessors isChecked and setChecked, so JavaBeans
     * introspection sees a property called checked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Public and set to false inline, so it can be changed directly as well as through setChecked;
     * both routes write the same field.
     */
    public boolean isChecked = false;

    private int id;
    /**
     * A plain int with no reference object behind it; an unset value reads as 0.
     */
    private int floorId;
    private String unitNo;
    private String description;
    private String enabledStatus;
    /**
     * Stored as given with no range enforced, so zero or negative values pass through.
     */
    private int layers;
    /**
     * A string id, unlike the int id and floorId, so matching it against them needs conversion.
     */
    private String roomId;
    private double acreage;
    private double usedAcreage;
    private String houseState;
    private String roomName;
    private String rentStatus;
    private String occupancyStatus;
    private String decorationStatus;

    public boolean isHouse() {
        return house;
    }

    public void setHouse(boolean house) {
        this.house = house;
    }

    /**
     * Declared after its accessors and defaults to false; it is separate from isChecked, and
     * neither setter affects the other.
     */
    private boolean house;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFloorId() {
        return floorId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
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

    public int getLayers() {
        return layers;
    }

    public void setLayers(int layers) {
        this.layers = layers;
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
