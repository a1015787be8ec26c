/*
 * Carries the settings for creating an alarm program: whether and when to remind, whether alarms
 * are handled by hand or by the system, how notifications go out, and which lower grade the new
 * one links to. The notification settings sit in the nested NotificationBean, which holds the
 * channel type, whether recipients are chosen by hand or automatically, and the list of recipient
 * open ids.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class AlarmProgramCreateBean implements Serializable {
    //告警计划提醒	reminder_option 	reminder_option：close  不提醒  time 指定时间
    private String reminder_option;
    /**
     * Read together with reminder_option: a time matters only when the option is time, and with
     * close this int stays at its default 0 unless set.
     */
    private int reminder_time;
    //告警处理方式	String 无法自动处理人工处理：manual_process   系统自动处理：system_process
    private String processing_method;
    //消息通知	notification	{}
    private NotificationBean notification;
    //下级告警计划等级id
    private Integer up_grade_id;

    public String getReminder_option() {
        return reminder_option;
    }

    public void setReminder_option(String reminder_option) {
        this.reminder_option = reminder_option;
    }

    public int getReminder_time() {
        return reminder_time;
    }

    public void setReminder_time(int reminder_time) {
        this.reminder_time = reminder_time;
    }

    public String getProcessing_method() {
        return processing_method;
    }

    public void setProcessing_method(String processing_method) {
        this.processing_method = processing_method;
    }

    public NotificationBean getNotification() {
        return notification;
    }

    public void setNotification(NotificationBean notification) {
        this.notification = notification;
    }

    /**
     * Returns a boxed Integer that can be null when no lower grade is given; assigning the result
     * to an int unboxes it and throws NullPointerException on null.
     */
    public Integer getUp_grade_id() {
        return up_grade_id;
    }

    public void setUp_grade_id(Integer up_grade_id) {
        this.up_grade_id = up_grade_id;
    }

    /**
     * Static nested and itself Serializable, so serialising the outer bean carries the
     * notification settings along with it.
     */
    public static class NotificationBean implements Serializable {
        //消息通知类型	notification_type	Wechat  微信  无通知：none
        private String notification_type;
        //消息通知配置	notification_config	choose手动配置，auto自动
        private String notification_config;
        //消息通知人openid	open_id_list	{}
        private List<String> open_id_list;

        public String getNotification_type() {
            return notification_type;
        }

        public void setNotification_type(String notification_type) {
            this.notification_type = notification_type;
        }

        public String getNotification_config() {
            return notification_config;
        }

        public void setNotification_config(String notification_config) {
            this.notification_config = notification_config;
        }

        public List<String> getOpen_id_list() {
            return open_id_list;
        }

        public void setOpen_id_list(List<String> open_id_list) {
            this.open_id_list = open_id_list;
        }
    }
}
