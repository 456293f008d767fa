/*
 * Holds a version response. CODE is an int that reads 0 when absent, and the two other fields are
 * Strings. toString prints all three.
 */
package com.bratenor.www.dajian.bean;

/**
 * 版本接口返回 {CODE, DOWNLOADURL, UPDATELOG}
 * DOWNLOADURL 不带 "http://",由调用处补上
 */
public class Version {

    private int CODE;
    private String DOWNLOADURL;
    private String UPDATELOG;

    public int getCODE() {
        return CODE;
    }

    public String getDOWNLOADURL() {
        return DOWNLOADURL;
    }

    public String getUPDATELOG() {
        return UPDATELOG;
    }

    @Override
    public String toString() {
        return "Version{CODE=" + CODE + ", DOWNLOADURL='" + DOWNLOADURL + "', UPDATELOG='" + UPDATELOG + "'}";
    }
}
