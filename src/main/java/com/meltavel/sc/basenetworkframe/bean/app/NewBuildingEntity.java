package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;

/**
 * One building of NewBulidBean.buildings. Serializable because the holder is.
 */
public class NewBuildingEntity implements Serializable {
}
