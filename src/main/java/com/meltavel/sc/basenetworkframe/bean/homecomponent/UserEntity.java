package com.meltavel.sc.basenetworkframe.bean.homecomponent;

/**
 * The logged-in user as LoginManager holds it; nothing reads or writes its fields yet.
 */
public class UserEntity {
}
