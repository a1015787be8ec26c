package com.meltavel.sc.basenetworkframe.bean.chargecomponent;

/**
 * One row of the charge popup list: the id marks the selected row, the name is shown.
 */
public class PopupWindowEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
