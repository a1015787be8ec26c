/*
 * Holds a list of real-time device alarm messages, each with a level, a message body and a serial
 * number.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class DeviceAlarmRealBean implements Serializable{
    private List<MessageListBean> message_list;

    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    public void setMessage_list(List<MessageListBean> message_list) {
        this.message_list = message_list;
    }

    /**
     * Static nested and Serializable. Every field is a string, so the level is compared as text,
     * and the serial number links a message to a device only by matching text.
     */
    public static class MessageListBean implements Serializable {
        private String message_level;
        private String message_body;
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
