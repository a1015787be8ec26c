package com.meltavel.sc.basenetworkframe.bean;

/**
 * Server-side enum values. Callers compare a constant's name (toString()) with the strings the
 * server sends, or look a server string up with Enums.getIfPresent, so each constant is named
 * exactly as the server spells it.
 */
public class BeanEnum {

    /**
     * A person's identity in a house (identifyType).
     */
    public enum Identity {
        OWNER("业主"),
        TENANT("租户"),
        RELATIVE("亲属"),
        OTHER("其他");

        private final String type;

        Identity(String type) {
            this.type = type;
        }

        /**
         * Display label.
         */
        public String getType() {
            return type;
        }
    }

    /**
     * Status of a pay order (payOrderStatus).
     */
    public enum PayOrderStatus {
        PAYING("待支付"),
        PAID("已支付"),
        CANCELED("已取消");

        private final String value;

        PayOrderStatus(String value) {
            this.value = value;
        }

        /**
         * Display text.
         */
        public String getValue() {
            return value;
        }
    }

    /**
     * Type of the company the user works in (companyType).
     */
    public enum CompanyType {
        COMMUNITY("COMMUNITY");

        private final String companyType;

        CompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getCompanyType() {
            return companyType;
        }
    }

    /**
     * Screen the pay-type dialog was opened from.
     */
    public enum ChoosePaySourceEnum {
        WORK_ORDER_DETAIL,
        WORK_ORDER_ACCEPTED,
        CHARGE
    }

    public enum PayTypeEnum {
        WXPAY,
        ALIPAY,
        CASH
    }

    /**
     * objectType of an uploaded file.
     */
    public enum ObjectTypeEnum {
        PROPERTY
    }

    /**
     * usageType of an uploaded file.
     */
    public enum UsageTypeEnum {
        REPAIR
    }

    /**
     * Status of a work order (workOrderStatus).
     */
    public enum WorkOrderEnum {
        Created,
        Sent,
        Accepting,
        Accepted,
        ReturnVisited,
        Closed
    }

    /**
     * Where a work order was created.
     */
    public enum WorkOrderSourceEnum {
        WG_PC_PRO,
        WG_APP_PRO,
        WG_PC_FREE,
        WG_APP_FREE,
        WG_APP,
        WG_PC,
        SQBJ_APP,
        PHONE400
    }
}
