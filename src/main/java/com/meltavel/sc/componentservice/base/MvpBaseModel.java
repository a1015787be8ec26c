package com.meltavel.sc.componentservice.base;

/**
 * Marker of an MVP model. Implementations need a public no-arg constructor: the base screens create
 * them from their type arguments.
 */
public interface MvpBaseModel {
}
