/*
 * Serializable record with the same house fields as NewHouseBean except unitName. It adds a floor
 * name, an isHouse flag and a list of floor strings. Each field is private, with a getter and
 * setter that store or return the value as given.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;
import java.util.List;

public class NewUnitAllBean implements Serializable {
    private int buildingId;
    private int builtupArea;
    private String decorateState;
    private int dwellingareaArea;
    private int floorId;
    /**
     * floorName is a text label kept beside the numeric floorId; nothing here keeps the two in
     * step, so setting one leaves the other unchanged.
     */
    private String floorName;
    private String houseState;
    private int id;
    private String moveinState;
    private String name;
    private String number;
    private int projectId;
    private int unitId;
    private boolean checked;
    /**
     * By JavaBeans naming, isHouse() and setHouse(boolean) form a property called house, even
     * though the field itself is named isHouse.
     */
    private boolean isHouse;
    /**
     * floors stays null until set, and getFloors returns the stored list itself, so changes made
     * through it alter this object.
     */
    private List<String> floors;

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public boolean isHouse() {
        return isHouse;
    }

    /**
     * Assigns without this. because the parameter is named house and does not shadow the isHouse
     * field.
     */
    public void setHouse(boolean house) {
        isHouse = house;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * checked defaults to false until this setter runs, and is read back through isChecked.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public int getBuiltupArea() {
        return builtupArea;
    }

    public void setBuiltupArea(int builtupArea) {
        this.builtupArea = builtupArea;
    }

    public String getDecorateState() {
        return decorateState;
    }

    public void setDecorateState(String decorateState) {
        this.decorateState = decorateState;
    }

    public int getDwellingareaArea() {
        return dwellingareaArea;
    }

    public void setDwellingareaArea(int dwellingareaArea) {
        this.dwellingareaArea = dwellingareaArea;
    }

    public int getFloorId() {
        return floorId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public String getHouseState() {
        return houseState;
    }

    public void setHouseState(String houseState) {
        this.houseState = houseState;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoveinState() {
        return moveinState;
    }

    public void setMoveinState(String moveinState) {
        this.moveinState = moveinState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public List<String> getFloors() {
        return floors;
    }

    public void setFloors(List<String> floors) {
        this.floors = floors;
    }
}
