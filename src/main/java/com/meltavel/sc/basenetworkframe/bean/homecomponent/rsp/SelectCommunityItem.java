package com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the community choice list: itemType 1 is a section title, 2 a community; rows are sorted
 * by descending priority.
 */
public class SelectCommunityItem implements MultiItemEntity {
    private int itemType;
    private int priority;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
