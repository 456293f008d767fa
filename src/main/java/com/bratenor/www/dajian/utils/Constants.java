/*
 * Endpoint strings for the app's server calls: one base address plus request paths that begin with
 * a slash, split between a zcedi prefix and a zclicprovince prefix.
 */
package com.bratenor.www.dajian.utils;

public class Constants {
    public static final String LOGIN_PATH = "/zcedi/userlogin.edi";
    /**
     * The base address comes from the JVM system property dajian.server when it is set, otherwise
     * from the built-in default. It is read once, when the class is first loaded.
     */
    public static final String SERVER_PATH = System.getProperty("dajian.server", "http://203.0.113.10:18009");
    public static final String SCHEDULE_PATH = "/zcedi/lic/request/app/getMessageList.edi";
    public static final String REVIEW_PATH = "/zcedi/lic/request/app/getReviewContent.edi";
    public static final String TODO_PATH = "/zcedi/lic/request/app/getCandidateList.edi";
    public static final String DONE_PATH = "/zcedi/lic/request/app/getFinished.edi";//已办
    public static final String CONTACT_GET = "/zcedi/app/mst/org/sub.json";//通讯录
    public static final String BASEINFO_PATH ="/zcedi/lic/request/app/getBasicData.edi" ;
    /**
     * Unlike the .edi request paths, the version and photo-file endpoints sit under zclicprovince
     * and end in .html, and CONTACT_GET ends in .json.
     */
    public static final String VERSION_GET = "/zclicprovince/manager/getAppVersion.html";//版本
    public static final String PHOTO_PATH = "/zcedi/lic/request/app/getImageData.edi";//图片
    public static final String PHOTO_GET = "/zclicprovince/file/get.html";//图片
    public static final String CARRIER_PATH ="/zcedi/lic/request/app/getViewInfo.edi" ;
    public static final String VEHICLE_PATH = "/zcedi/lic/request/app/getVehicleData.edi";//车辆
    public static final String CONVOY_PATH = "/zcedi/lic/request/app/getDistPlan.edi";//配运
    public static final String TRANSPORT_PATH = "/zcedi/lic/request/app/getTransPlan.edi";//运输
    public static final String GOODS_PATH = "/zcedi/lic/request/app/getCargoData.edi";//货单

}
