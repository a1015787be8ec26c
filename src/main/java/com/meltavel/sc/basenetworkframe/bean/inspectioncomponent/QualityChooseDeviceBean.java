/*
 * Pairs a room flag with two nullable references to entries nested in DownloadCheckRsp, one
 * facility entry and one room entry, on top of whatever BaseCommonBean provides.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.DownloadCheckRsp;

public class QualityChooseDeviceBean extends BaseCommonBean {
    /**
     * The flag and both references are package-private and independent. Setting isRoom neither
     * clears nor requires either reference, so a caller choosing by the flag must check that the
     * matching reference is non-null.
     */
    boolean isRoom;

    public boolean isRoom() {
        return isRoom;
    }

    public void setRoom(boolean room) {
        isRoom = room;
    }

    DownloadCheckRsp.DataBean.FacilityImagesBean.FacilityDataListBean facilityDataListBean;
    DownloadCheckRsp.DataBean.FacilityImagesBean.RoomDataListBean roomDataListBean;

    public DownloadCheckRsp.DataBean.FacilityImagesBean.FacilityDataListBean getFacilityDataListBean() {
        return facilityDataListBean;
    }

    public void setFacilityDataListBean(DownloadCheckRsp.DataBean.FacilityImagesBean.FacilityDataListBean facilityDataListBean) {
        this.facilityDataListBean = facilityDataListBean;
    }

    public DownloadCheckRsp.DataBean.FacilityImagesBean.RoomDataListBean getRoomDataListBean() {
        return roomDataListBean;
    }

    public void setRoomDataListBean(DownloadCheckRsp.DataBean.FacilityImagesBean.RoomDataListBean roomDataListBean) {
        this.roomDataListBean = roomDataListBean;
    }
}
