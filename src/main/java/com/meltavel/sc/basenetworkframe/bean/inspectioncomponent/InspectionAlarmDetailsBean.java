/*
 * Holds the details of one alarm message. It stores the device's name, category, position and
 * serial number, the message type, time, body and level, a related log id, and a nested TaskBean
 * for the task tied to the alarm. Every field is a String or the nested bean, so nothing is parsed
 * or checked, and each getter returns exactly what was set or null. Both classes implement
 * Serializable, so an instance can pass whole through Java serialization.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;

public class InspectionAlarmDetailsBean implements Serializable{


    /**
     * device_name :
     * device_category :
     * device_position :
     * message_type :
     * message_time :
     * task : {"send_to":"","is_resolved":"","received_at":"","resolved_at":"","created_at":"","task_id":"","is_received":""}
     * message_body :
     * message_level:
     * related_log_id:
     * serial_number: 设备编号
     */

    private String device_name;
    private String device_category;
    private String device_position;
    private String message_type;
    private String message_time;
    /**
     * Stays null when no task was set, so callers must check it before reading any TaskBean field.
     */
    private TaskBean task;
    private String message_body;
    private String message_level;
    /**
     * Kept as a String, so the id is compared as text rather than as a number.
     */
    private String related_log_id;
    private String serial_number;

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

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

    public String getDevice_position() {
        return device_position;
    }

    public void setDevice_position(String device_position) {
        this.device_position = device_position;
    }

    public String getRelated_log_id() {
        return related_log_id;
    }

    public void setRelated_log_id(String related_log_id) {
        this.related_log_id = related_log_id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getDevice_category() {
        return device_category;
    }

    public void setDevice_category(String device_category) {
        this.device_category = device_category;
    }

    /**
     * Static nested class, so it can be built without an outer instance; its seven fields are all
     * strings passed through unchanged.
     */
    public static class TaskBean implements Serializable {
        /**
         * send_to :
         * is_resolved :
         * received_at :
         * resolved_at :
         * created_at :
         * task_id :
         * is_received :
         */

        private String send_to;
        /**
         * The is_resolved and is_received flags are Strings, not booleans, so a check must compare
         * text, and null means the flag was never set.
         */
        private String is_resolved;
        /**
         * The timestamps are kept as text; this class neither parses them nor checks the order of
         * created, received and resolved.
         */
        private String received_at;
        private String resolved_at;
        private String created_at;
        /**
         * task_id is a String here while DeviceDetailRequestBean stores task_id as an int, so
         * moving it from one to the other needs a conversion by the caller.
         */
        private String task_id;
        private String is_received;

        public String getSend_to() {
            return send_to;
        }

        public void setSend_to(String send_to) {
            this.send_to = send_to;
        }

        public String getIs_resolved() {
            return is_resolved;
        }

        public void setIs_resolved(String is_resolved) {
            this.is_resolved = is_resolved;
        }

        public String getReceived_at() {
            return received_at;
        }

        public void setReceived_at(String received_at) {
            this.received_at = received_at;
        }

        public String getResolved_at() {
            return resolved_at;
        }

        public void setResolved_at(String resolved_at) {
            this.resolved_at = resolved_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getIs_received() {
            return is_received;
        }

        public void setIs_received(String is_received) {
            this.is_received = is_received;
        }
    }
}
