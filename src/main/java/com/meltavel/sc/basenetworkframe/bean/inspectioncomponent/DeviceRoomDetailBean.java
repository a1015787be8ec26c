/*
 * Describes one device room: its name, owner, local contact and position, provider key, room,
 * community and address ids, a video address string and a list of DeviceRunDataBean readings. The
 * bean only stores and returns values. setParameter_list keeps the list it is given as the same
 * reference.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class DeviceRoomDetailBean implements Serializable {
    private String provider_key;
    private String name;
    private String owner;
    private String local_phone;
    private String local_position;
    private String local_owner;
    /**
     * The three ids are primitive int, so a room built without an id reports 0, not null.
     */
    private int device_room_id;
    private int community_id;
    private int address_id;
    /**
     * Stored as a plain string; no URL parsing or checking happens here.
     */
    private String video_url;
    /**
     * Each entry is a DeviceRunDataBean holding a name, key, value and unit as text;
     * getParameter_list returns null until a list is set.
     */
    private List<DeviceRunDataBean> parameter_list;

    public String getLocal_phone() {
        return local_phone;
    }

    public void setLocal_phone(String local_phone) {
        this.local_phone = local_phone;
    }

    public String getLocal_position() {
        return local_position;
    }

    public void setLocal_position(String local_position) {
        this.local_position = local_position;
    }

    public String getLocal_owner() {
        return local_owner;
    }

    public void setLocal_owner(String local_owner) {
        this.local_owner = local_owner;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvider_key() {
        return provider_key;
    }

    public void setProvider_key(String provider_key) {
        this.provider_key = provider_key;
    }

    public int getDevice_room_id() {
        return device_room_id;
    }

    public void setDevice_room_id(int device_room_id) {
        this.device_room_id = device_room_id;
    }

    public List<DeviceRunDataBean> getParameter_list() {
        return parameter_list;
    }

    public void setParameter_list(List<DeviceRunDataBean> parameter_list) {
        this.parameter_list = parameter_list;
    }
}
