/*
 * Keeps a process-wide registry of named service objects and, separately, a static table of
 * component lifecycle objects loaded by class name. Services are added, looked up and removed
 * under the instance lock. Components are created by reflection, started with onCreate when
 * registered and stopped with onStop when unregistered.
 */
package com.meltavel.sc.componentlibrary.router;

import android.text.TextUtils;

import com.meltavel.sc.componentlibrary.applicationlike.IApplicationLike;

import java.util.HashMap;

public class Router {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built Router to
     * other threads.
     */
    private volatile static Router instance;
    private HashMap<String, Object> services;
    private static HashMap<String, IApplicationLike> components = new HashMap<>();

    private Router() {
        services = new HashMap<>();
    }

    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    /**
     * Null names or services are ignored, and a repeated name replaces the earlier service.
     */
    public synchronized void addService(String name, Object service) {
        if (name == null || service == null) {
            return;
        }
        services.put(name, service);
    }

    /**
     * Returns null for a null name or for a name that was never added.
     */
    public synchronized Object getService(String name) {
        if (null == name) {
            return null;
        }
        return services.get(name);
    }

    public synchronized void removeService(String name) {
        if (null == name) {
            return;
        }
        services.remove(name);
    }

    /**
     * 动态注册组件生命周期管理
     *
     * @param fullClaseName 注册的类，必须继承IApplicationLike，并实现自己想要的生命周期管理
     */
    public static void registerComponent(String fullClaseName) {
        if (TextUtils.isEmpty(fullClaseName)) {
            return;
        }

        // 已经添加成功，不再执行任何操作
        if (components.keySet().contains(fullClaseName)) {
            return;
        }

        // The class needs a no-argument constructor. If loading, creating, casting or onCreate
        // fails, the error is printed and nothing is stored, so a later call tries again.
        try {
            Class<?> clazz = Class.forName(fullClaseName);
            Object component = clazz.newInstance();
            ((IApplicationLike) component).onCreate();
            components.put(fullClaseName, (IApplicationLike) component);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 反注册组件声明周期管理
     *
     * @param fullClaseName 反注册的类
     */
    public static void unregisterComponent(String fullClaseName) {
        if (TextUtils.isEmpty(fullClaseName)) {
            return;
        }

        // 如果已经注册上，现在反注册
        if (components.keySet().contains(fullClaseName)) {
            components.get(fullClaseName).onStop();
            components.remove(fullClaseName);
            return;
        }

        // When the class is not registered, a fresh instance is created just to run its onStop,
        // and nothing is kept afterwards.
        try {
            Class<?> clazz = Class.forName(fullClaseName);
            Object component = clazz.newInstance();
            ((IApplicationLike) component).onStop();
            components.remove(fullClaseName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
