/*
 * Extends BaseCommonBean with one list of message entries whose element type comes from
 * DeviceAlarmRealBean; the list is read and replaced only as a whole, through its getter and
 * setter. A nested MessageListBean with three text fields sits alongside it as a separate type of
 * its own.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.DeviceAlarmRealBean;

import java.util.List;

public class DeviceAlarmRealRsp extends BaseCommonBean {

    /**
     * message_body : 通讯中断
     * message_level : 重要
     * serial_number : 1118
     */
    private List<DeviceAlarmRealBean.MessageListBean> message_list;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show in this
     * bean; it is null until something sets it.
     */
    public List<DeviceAlarmRealBean.MessageListBean> getMessage_list() {
        return message_list;
    }

    public void setMessage_list(List<DeviceAlarmRealBean.MessageListBean> message_list) {
        this.message_list = message_list;
    }

    /**
     * Keeps body, level and serial number all as String, so a serial such as 1118 stays text here
     * and is never parsed into a number.
     */
    public static class MessageListBean {
        private String message_body;
        private String message_level;
        private String serial_number;

        public String getMessage_body() {
            return message_body;
        }

        public void setMessage_body(String message_body) {
            this.message_body = message_body;
        }

        public String getMessage_level() {
            return message_level;
        }

        public void setMessage_level(String message_level) {
            this.message_level = message_level;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }
    }
}
