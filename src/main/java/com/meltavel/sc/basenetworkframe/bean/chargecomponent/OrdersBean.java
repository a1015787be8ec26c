package com.meltavel.sc.basenetworkframe.bean.chargecomponent;

import java.io.Serializable;

/**
 * Charge orders; only its item type is used, as RNNativeBean.RnDataBean.detailInfo.
 */
public class OrdersBean implements Serializable {

    public static class ItemsBean implements Serializable {
    }
}
