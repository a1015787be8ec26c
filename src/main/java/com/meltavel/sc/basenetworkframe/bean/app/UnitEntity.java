package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;

/**
 * One unit of NewUnitBean.units. Serializable because the holder is.
 */
public class UnitEntity implements Serializable {
}
