package com.king.sysclearning.module.personal.bean;

/**
 * 教师信息
 */
public class TearcherInfo {
    private String UserID;
    private String UserName;
    private String ProvinceID;
    private String Province;
    private String CityID;
    private String City;
    private String AreaID;
    private String Area;
    private String SubjectID;
    private String Subject;
    private String SchoolID;
    private String SchoolName;

    public String getUserID() {
        return UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public String getProvinceID() {
        return ProvinceID;
    }

    public String getProvince() {
        return Province;
    }

    public String getCityID() {
        return CityID;
    }

    public String getCity() {
        return City;
    }

    public String getAreaID() {
        return AreaID;
    }

    public String getArea() {
        return Area;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public String getSubject() {
        return Subject;
    }

    public String getSchoolID() {
        return SchoolID;
    }

    public String getSchoolName() {
        return SchoolName;
    }
}
