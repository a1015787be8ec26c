/*
 * Holds shared app codes, page sizes and an edition flag. setCurrentApp rewrites the mutable
 * currentApp1 to currentApp5 fields from IS_PROJECT_MODEL, so callers set that flag first and read
 * the codes afterwards. Until the method runs, the fields keep their project-edition initial
 * values.
 */
package com.meltavel.sc.componentservice.constant;

public class BaseConstant {
    public static final String TSP = "tsp";

    public static String currentApp0 = "PORTAL";

    public static String currentApp1 = "psys";

    public static String currentApp2 = "ptsp";

    public static String currentApp3 = "pbpp";

    public static String currentApp4 = "pfmp";

    public static String currentApp5 = "pacs";


    public static String group_currentApp1 = "gsys";

    public static String group_currentApp2 = "gtsp";

    public static String group_currentApp3 = "gbpp";

    public static String group_currentApp4 ="gfmp";

    public static String group_currentApp5 = "gacs";

    public static boolean IS_PROJECT_MODEL = false; /** 是否是项目版本 （true:项目版本 false：集团版本） */
    public static boolean  NO = false;



    /**
     * Reassigns five shared static fields and leaves currentApp0 untouched. When the flag is true
     * the values equal the initializers, so that branch only matters after an earlier switch to
     * group mode. When the flag is false, each group_ value is copied into the matching currentApp
     * field.
     */
    public static void setCurrentApp(){
        if (IS_PROJECT_MODEL){   //项目版
            currentApp1 = "psys";
            currentApp2 = "ptsp";
            currentApp3 = "pbpp";
            currentApp4 = "pfmp";
            currentApp5 = "pacs";
        }else {      //集团版
            currentApp1 = group_currentApp1;
            currentApp2 = group_currentApp2;
            currentApp3 = group_currentApp3;
            currentApp4 = group_currentApp4;
            currentApp5 = group_currentApp5;
        }

    }

    /**
     * 分页每页10条
     */
    public static final int PAGE_SIZE_10 = 10;


    /**
     * 分页每页20条
     */
    public static final int PAGE_SIZE_20 = 20;

    /**
     * 分页 每页100条
     */
    public static final int PAGE_SIZE_100 = 100;

}
