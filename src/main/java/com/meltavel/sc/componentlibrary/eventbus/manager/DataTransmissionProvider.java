/*
 * Wraps the library's default EventBus behind a lazily created singleton, so components can
 * register subscribers and post Action events without calling EventBus directly.
 */
package com.meltavel.sc.componentlibrary.eventbus.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 事件总线管理提供类
 */
public class DataTransmissionProvider{

    private static final EventBus BUS = new EventBus();

    /**
     * Every method below goes through this, so all registrations and posts share the process-wide
     * default bus.
     */
    private static EventBus getBus(){
       return EventBus.getDefault();
    }

    private static DataTransmissionProvider instance;
    private DataTransmissionProvider() {
    }

    public static DataTransmissionProvider getInstance() {
        if (instance == null) {
            instance = new DataTransmissionProvider();
        }
        return instance;
    }

    public void register(Object object) {
        getBus().register(object);
    }

    public void unregister(Object object) {
        getBus().unregister(object);
    }

    public void sendMessage(final Action action) {
        getBus().post(action);
    }

    /**
     * Posts the event as sticky: the bus keeps the latest event of this class and hands it to
     * sticky subscribers that register later.
     */
    public void sendDelayMessage(final Action action) {
        getBus().postSticky(action);
    }

    public boolean isRegistered(Object object) {
        return getBus().isRegistered(object);
    }

}
