package com.meltavel.sc.basenetworkframe.bean.homecomponent;

import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.SelectCommunityItem;

/**
 * Section title row of the community choice list.
 */
public class SelectCommunityItemForTitle extends SelectCommunityItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
