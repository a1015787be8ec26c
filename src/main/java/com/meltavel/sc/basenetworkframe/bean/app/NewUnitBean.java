/*
 * Serializable pair of lists, units and houses, with plain getters and setters. Both are null
 * until set, and the getters hand back the stored lists themselves.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;
import java.util.ArrayList;

public class NewUnitBean implements Serializable {
    private ArrayList<UnitEntity> units;
    private ArrayList<NewHouseBean> houses;

    public ArrayList<UnitEntity> getUnits() {
        return units;
    }

    public void setUnits(ArrayList<UnitEntity> units) {
        this.units = units;
    }

    public ArrayList<NewHouseBean> getHouses() {
        return houses;
    }

    public void setHouses(ArrayList<NewHouseBean> houses) {
        this.houses = houses;
    }
}
