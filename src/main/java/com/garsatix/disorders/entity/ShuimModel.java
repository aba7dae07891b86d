/*
 * LitePal-persisted record of four text fields: time, starttime, endtime and sumtime.
 */
package com.garsatix.disorders.entity;

import org.litepal.crud.LitePalSupport;

public class ShuimModel extends LitePalSupport {

    public String time;
    public String starttime;
    public String endtime;
    public String sumtime;
}
