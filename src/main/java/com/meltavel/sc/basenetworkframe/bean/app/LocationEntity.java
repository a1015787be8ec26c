package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;

/**
 * Position of a work order (CreateTicketEntity.position, TicketedEntity.position). Serializable
 * because both holders are.
 */
public class LocationEntity implements Serializable {
}
