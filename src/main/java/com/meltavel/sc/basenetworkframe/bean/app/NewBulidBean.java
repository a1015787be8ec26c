/*
 * Serializable pair of lists, buildings and houses, reached through getters and setters.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;
import java.util.ArrayList;

public class NewBulidBean implements Serializable {
    /**
     * Both lists stay null until their setters run, and the getters return the stored references,
     * so callers share and can change the same list.
     */
    private ArrayList<NewBuildingEntity> buildings;
    private ArrayList<NewHouseBean> houses;

    public ArrayList<NewBuildingEntity> getBuildings() {
        return buildings;
    }

    public void setBuildings(ArrayList<NewBuildingEntity> buildings) {
        this.buildings = buildings;
    }

    public ArrayList<NewHouseBean> getHouses() {
        return houses;
    }

    public void setHouses(ArrayList<NewHouseBean> houses) {
        this.houses = houses;
    }
}
