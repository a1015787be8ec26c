package com.meltavel.sc.componentlibrary.eventbus.manager;

/**
 * Base of the bus events: an action string that tells the notice apart, and its payload.
 */
public class Action<T> {
    private String type;
    private T data;

    public Action(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
