/*
 * Maps work-order status and source codes to Chinese display text by comparing them against
 * BeanEnum names. getNewStateCompetence returns either an action label or a status label for each
 * status. setWorkOrderCreatSource writes a prefixed source label into a TextView. The first method
 * stores its result in a static field before returning it.
 */
package com.meltavel.sc.componentservice.constant;

import android.widget.TextView;

import com.meltavel.sc.basenetworkframe.bean.BeanEnum;

public class StateCompetence {
    /**
     * Reset to the empty string at the start of each getNewStateCompetence call and then returned,
     * so it holds only the most recent result.
     */
    private static String stateCompetenceManagement;

    /**
     * 中间状态文字
     *
     * @param workOrderStatus                 状态
     * @param registAndWorkorderFlag : true 显示操作文字 false 显示状态文字
     */
    public static String getNewStateCompetence(String workOrderStatus, boolean registAndWorkorderFlag) {
        stateCompetenceManagement = "";
        // A null status throws here. An empty status skips all matching and returns the empty
        // string, as does any status that matches none of the six cases.
        if (!workOrderStatus.isEmpty()) {
            //新建
            if (workOrderStatus.equals(BeanEnum.WorkOrderEnum.Created.toString())) {
                if (registAndWorkorderFlag){
                    stateCompetenceManagement = "立即派单";
                }else {
                    stateCompetenceManagement = "未派单";
                }
            } else if (workOrderStatus.equals(BeanEnum.WorkOrderEnum.Sent.toString())) {
                if (registAndWorkorderFlag){
                    stateCompetenceManagement = "立即处理";
                }else {
                    stateCompetenceManagement = "已派单";
                }
            } else if (workOrderStatus.equals(BeanEnum.WorkOrderEnum.Accepting.toString())) {
                if (registAndWorkorderFlag){
                    stateCompetenceManagement = "立即结单";
                }else {
                    stateCompetenceManagement = "处理中";
                }
            } else if (workOrderStatus.equals(BeanEnum.WorkOrderEnum.Accepted.toString())) {
                // Example: Accepted with the flag true gives "回访"; with the flag false it gives
                // "已结单".
                if (registAndWorkorderFlag){
                    stateCompetenceManagement = "回访";
                }else {
                    stateCompetenceManagement = "已结单";
                }
            } else if (workOrderStatus.equals(BeanEnum.WorkOrderEnum.ReturnVisited.toString())) {
                // ReturnVisited and Closed ignore the flag and give the same text in both modes.
                stateCompetenceManagement = "已完成";
            } else if (workOrderStatus.equals(BeanEnum.WorkOrderEnum.Closed.toString())) {
                stateCompetenceManagement = "已关闭";
            }
            return stateCompetenceManagement;
        }
        return stateCompetenceManagement;
    }


    /**
     * 显示工单来源
     *
     * @param oldworkordertype
     */
    public static void setWorkOrderCreatSource(TextView textView, String oldworkordertype) {

        String sourceString = "";

        // Matching runs on oldworkordertype, so a null type throws. WG_PC_PRO and WG_PC both map
        // to the same label.
        if (oldworkordertype.equals(BeanEnum.WorkOrderSourceEnum.WG_PC_PRO.toString())) {

            sourceString = "物管PC";

        } else if (oldworkordertype.equals(BeanEnum.WorkOrderSourceEnum.WG_APP_PRO.toString())) {


            sourceString = "物管APP专业版";

        } else if (oldworkordertype.equals(BeanEnum.WorkOrderSourceEnum.WG_PC_FREE.toString())) {


            sourceString = "物管PC免费版";

        }else if (oldworkordertype.equals(BeanEnum.WorkOrderSourceEnum.WG_APP_FREE.toString())) {


            sourceString = "物管APP免费版";

        }else if (oldworkordertype.equals(BeanEnum.WorkOrderSourceEnum.WG_APP.toString())) {

            sourceString = "物管APP";

        }else if (oldworkordertype.equals(BeanEnum.WorkOrderSourceEnum.WG_PC.toString())) {

            sourceString = "物管PC";

        }else if (oldworkordertype.equals(BeanEnum.WorkOrderSourceEnum.SQBJ_APP.toString())) {

            sourceString = "社区半径APP";

        }else if (oldworkordertype.equals(BeanEnum.WorkOrderSourceEnum.PHONE400.toString())) {

            sourceString = "400电话";

        }

        else {

            sourceString = "";

        }
        // The prefix is always written, so an unmatched source shows the prefix followed by
        // nothing.
        textView.setText("工单来源：" + sourceString);
    }

}
