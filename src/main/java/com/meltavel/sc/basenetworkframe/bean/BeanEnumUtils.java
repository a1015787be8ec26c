/*
 * Enumerates coded labels for several unrelated property-management categories, each constant
 * pairing an int code with a Chinese display text that getCode and getValue return. Blank lines
 * split the constants into blocks, and a code only means something inside its block. For example,
 * code 1 appears on DEVICE, CURRENT, UNPAID and many others, and the text 出租 sits on rent, Rent
 * and RENT with codes 0, 3 and 2. No lookup by code is declared, so any mapping from a code back
 * to a constant must already know its block.
 */
package com.meltavel.sc.basenetworkframe.bean;

public enum BeanEnumUtils {
    rent(0,"出租"),
    arrears(1,"欠费"),
    rainleak(2,"漏雨"),
    complaint(3,"投诉"),

    DEVICE(1,"工程"),
    SECURITY(2,"安保"),

    CURRENT(1,"当前"),
    EMIGRATION(2,"迁出"),

    UNPAID(1,"未支付"),
    PAID(3,"已支付"),

    ENVIRONMENT(0,"环境"),
    ORDER(1,"秩序"),
    ENGINEERING(2,"工程"),
    CUSTOMER_SERVICE(3,"客服"),
    PATROL(4,"巡查"),

    Business(0,"商用"),
    CommonHouse(1,"普通住宅"),
    BusinessAndHouse(2,"商住两用"),

    PublicRentalHousing(3,"公租房"),

    HouseOfTwoLimits(4,"两限房"),

    Occupancy(0,"自住"),
    Vacant(1,"空置"),
    NoticeVacant(2,"通知未入住"),
    Rent(3,"出租"),
    Sell(4,"出售"),

    EMPTY(0,"空置"),
    OCCUPANCY(1,"自住"),
    RENT(2,"出租"),
    IMMEDIATELY(1,"即刻"),
    DEADLINE(2,"限期"),
    DEVICE_ROOM(1,"设备间"),
    BUILDING(2,"楼宇"),
    UNIT(3,"单元"),
    POSITION(4,"位置"),

    MANAGER_AREA(0,"管理区域"),
    FLOOR(1,"楼宇"),
    PLACE(3,"地点"),
    FACILITY_ROOM(4,"设备间"),

    QUALIFIED(1,"合格"),
    UNQUALIFIED(2,"不合格"),

    NOT_COMMENT(0,"未评"),
    PATROLLING(1,"巡查中"),
    FINISH(2,"已完成"),
    CREATE(3,"创建"),
    DISTRIBUTE(4,"待分配"),
    CANCEL(5,"作废"),
    EXPIRED(6,"已过期"),

    NONE(0,"无"),
    PERSON(1,"人"),
    FACILITY(3,"设施"),

    SINGLE_TIME(0,"单次"),
    DAILY(1,"每日"),
    WEEKLY(2,"每周"),
    MONTHLY(3,"每月"),
    ANNUALLY(4,"每年"),

    REMIND_SYSTEM(0,"系统提醒"),
    REMIND_REPORT(2,"上报提醒"),
    HASTEN(1,"催单"),
    REMIND_PROCESS(4,"流程提醒"),

    GENERAL_ORDER(1,"普通工单"),
    COMPLAINT_ORDER(2,"投诉单"),

    Created(0,"未派单"),
    Sent (1,"已派单"),
    Accepting(2,"处理中"),
    WAITING(3,"等待查看"),
    ACKNOWLEDGED(4,"已知悉"),

    ACCEPT(1,"同意"),
    REFUSE(2,"拒绝"),
    ABANDON(3,"遗留单"),

    /**
     * Codes in this block run 35, 38, 40, 45 and 100, so ordinal() does not equal getCode() and
     * cannot replace it.
     */
    Accepted(35,"已结单"),
    Signed(38,"签阅"),
    ReturnVisited(40,"已完成"),
    Closed(45,"已关闭"),
    Reminder(100,"催单"),


    COMMIT(1,"提报资源"),
    START(2,"开工资源"),
    COMPLETE(3,"结单资源"),
    SIGN_PAY_USER(4,"付款人签字"),
    SIGN_CHARGE_USER(5,"收费人签字"),
    CLOSE(6,"关闭资源"),
    COMPLAINT_SIGNED(6,"投诉单签阅"),
    OPERATION_USER_SIGNED(7,"操作人签字"),
UN_KNOWN(99,"其他");
    /**
     * These fields are not final, and setCode and setValue overwrite them on the single shared
     * constant, so every user of that constant sees the change for the rest of the process.
     */
    private  int code ;
    private String value ;

    BeanEnumUtils(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
