package com.meltavel.sc.basenetworkframe.bean.homecomponent;

/**
 * The logged-in user's permissions as LoginManager holds them; nothing reads or writes its fields
 * yet.
 */
public class UserPermissionEntity {
}
