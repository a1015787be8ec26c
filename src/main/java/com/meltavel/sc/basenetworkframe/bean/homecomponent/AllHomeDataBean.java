package com.meltavel.sc.basenetworkframe.bean.homecomponent;

import java.util.List;

/**
 * One group of the all-services page: the group's title and its service tiles.
 */
public class AllHomeDataBean {
    private String name;
    private List<HomeDataBean> listData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HomeDataBean> getListData() {
        return listData;
    }

    public void setListData(List<HomeDataBean> listData) {
        this.listData = listData;
    }
}
