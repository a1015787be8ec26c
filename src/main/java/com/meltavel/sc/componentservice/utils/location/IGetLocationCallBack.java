/*
 * Outcome of a location request: a filled bean, a failure text, or a permission refusal.
 */
package com.meltavel.sc.componentservice.utils.location;

public interface IGetLocationCallBack {
    void getLocationSuccess(LocationBean locationBean);
    void getLocationFail(String desc);
    void permissionRefuse();
}
