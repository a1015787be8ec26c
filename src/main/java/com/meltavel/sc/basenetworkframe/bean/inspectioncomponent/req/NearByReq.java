package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.req;

/**
 * Request body of commonData/api/area-map/nearby (ApiInterface). Nothing in the app builds one yet, so it has no members.
 */
public class NearByReq {
}
