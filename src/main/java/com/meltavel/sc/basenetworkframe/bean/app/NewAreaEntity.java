package com.meltavel.sc.basenetworkframe.bean.app;

/**
 * One project of NewProjectBean.projects.
 */
public class NewAreaEntity {
}
