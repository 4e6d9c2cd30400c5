package com.king.sysclearning.module.personal.bean;

/**
 * 地区的学校
 */
public class SchoolBean {
    public String SchoolID;
    public String SchoolName;
    public String AreaID;
}
