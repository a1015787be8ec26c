/*
 * Holds one page of messages; total is a separate count that is not derived from items, so it need
 * not equal items.size().
 */
package com.meltavel.smart_sdk.networkframe.bean.umsbean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's messages.
 */
public class MessageListBean implements Serializable {
    private List<MessageBean> items;
    private int total;

    public List<MessageBean> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
