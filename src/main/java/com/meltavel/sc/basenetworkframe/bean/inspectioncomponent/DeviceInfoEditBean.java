/*
 * Holds the editable fields of one device record, from serial number and template to community,
 * address, dates, description and responsible person, and moves them between layers through plain
 * getters and setters.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;

public class DeviceInfoEditBean implements Serializable {
    /**
     * The ids use boxed Integer, so a field left unset stays null rather than 0, which lets a
     * caller tell an omitted id from a zero one.
     */
    private Integer       id;               //修改人的ID
    private String        serialNumber;     //序列号
    /**
     * The flag is a String, not a boolean, so this class does not fix its accepted values.
     */
    private String        disabled;         //	是否禁用
    private Integer       templateId;       //	模板ID
    /**
     * Unlike templateId, communityId and addressId, modelId is a String, so it has no
     * null-versus-zero distinction and nothing here checks that it is numeric.
     */
    private String        modelId;          //	型号ID
    private Integer       communityId;      //小区ID
    private Integer       addressId;        //	地址 ID
    /**
     * The three dates are kept as text exactly as set; no format is parsed or checked here.
     */
    private String        purchaseAt;       //	购买时间
    private String        installAt;        //	安装时间
    private String        launchAt;         //	发放时间
    private String        description;      //	描述
    private String        owner;            //	 设备负责人

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Integer communityId) {
        this.communityId = communityId;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public String getPurchaseAt() {
        return purchaseAt;
    }

    public void setPurchaseAt(String purchaseAt) {
        this.purchaseAt = purchaseAt;
    }

    public String getInstallAt() {
        return installAt;
    }

    public void setInstallAt(String installAt) {
        this.installAt = installAt;
    }

    public String getLaunchAt() {
        return launchAt;
    }

    public void setLaunchAt(String launchAt) {
        this.launchAt = launchAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
