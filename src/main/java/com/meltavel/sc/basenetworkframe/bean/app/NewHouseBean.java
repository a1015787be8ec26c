/*
 * Serializable house record. It holds building, floor, unit and project ids, two area figures,
 * decoration, house and move-in state strings, name and number, plus a checked flag and a unit
 * name. Every field is private and has a getter and setter pair that stores or returns the value
 * unchanged. toString prints the fields as one line.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;

public class NewHouseBean implements Serializable {
    private int buildingId;
    /**
     * Areas are held as int, so they are whole numbers, and they read as 0 until set.
     */
    private int builtupArea;
    private String decorateState;
    private int dwellingareaArea;
    private int floorId;
    private String houseState;
    private int id;
    private String moveinState;
    private String name;
    private String number;
    private int projectId;
    private int unitId;
    /**
     * checked defaults to false and is read through isChecked, the boolean getter form.
     */
    private boolean checked;
    /**
     * unitName is a text label kept beside the numeric unitId; neither is derived from the other,
     * and toString does not print it.
     */
    private String unitName;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public boolean isChecked() {
        return checked;
    }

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

    /**
     * Builds the text by concatenation in field order. String fields are wrapped in single quotes,
     * while numbers and the boolean are left bare, and a null string prints as null inside the
     * quotes. Example: with buildingId 3, id 7 and name "101" and nothing else set, the result
     * begins NewHouseBean{buildingId=3, builtupArea=0, decorateState='null', and later holds id=7,
     * moveinState='null', name='101'.
     */
    @Override
    public String toString() {
        return "NewHouseBean{" +
                "buildingId=" + buildingId +
                ", builtupArea=" + builtupArea +
                ", decorateState='" + decorateState + '\'' +
                ", dwellingareaArea=" + dwellingareaArea +
                ", floorId=" + floorId +
                ", houseState='" + houseState + '\'' +
                ", id=" + id +
                ", moveinState='" + moveinState + '\'' +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", projectId=" + projectId +
                ", unitId=" + unitId +
                ", checked=" + checked +
                '}';
    }
}
