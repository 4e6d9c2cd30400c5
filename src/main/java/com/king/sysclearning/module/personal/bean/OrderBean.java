package com.king.sysclearning.module.personal.bean;

/**
 * 个人中心订单
 */
public class OrderBean {
    public String OrderID;
    public String UserID;
    public String ProductName;
    public double Price;
}
