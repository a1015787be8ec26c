/*
 * Carries the result of a rectification for one record, namely the record id, a description and
 * image references. It is a mutable Serializable bean whose setters store values unchanged,
 * including the list reference.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.req;

import java.io.Serializable;
import java.util.List;

public class RectificationTaskReq implements Serializable {

    private String recordId;
    private String rectificationDes;
    private List<String> imageList;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRectificationDes() {
        return rectificationDes;
    }

    public void setRectificationDes(String rectificationDes) {
        this.rectificationDes = rectificationDes;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
