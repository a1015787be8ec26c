package com.meltavel.sc.componentlibrary.applicationlike;

/**
 * Lifecycle of a component that Router creates by class name (public no-arg constructor needed).
 */
public interface IApplicationLike {

    void onCreate();

    void onStop();
}
