/*
 * Holds three string parameters, areaId, businessJobId and chartType, each set through a plain
 * setter and read back unchanged; none is checked, and each stays null until set.
 */
package com.meltavel.sc.basenetworkframe.bean.app.req;

public class AppDataReq {
    private String areaId;
    private String businessJobId;
    private String chartType;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getBusinessJobId() {
        return businessJobId;
    }

    public void setBusinessJobId(String businessJobId) {
        this.businessJobId = businessJobId;
    }

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }
}
