/*
 * Declares an empty request type with no fields, no methods and no Serializable marker.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.req;

public class UpdateMaintenaceContractReq  {
}
