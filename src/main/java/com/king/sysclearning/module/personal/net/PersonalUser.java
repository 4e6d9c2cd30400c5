package com.king.sysclearning.module.personal.net;

/**
 * 个人中心用户信息
 */
public class PersonalUser {
    public String UserID;
    public String UserName;
    public String TrueName;
    public String UserType;
}
