/*
 * Three contact lists, one per level, each entry an id and a name. The three entry classes have
 * identical fields but are distinct types, so a list of one cannot be used as another. Code
 * combining them reads each list on its own, and any list may be null.
 */
package com.bratenor.www.dajian.bean.contact_bean;

import java.util.List;

/**
 * 通讯录 {supOrg:[...], organization:[...], subOrg:[...]},每项 {USER_ID, USER_NAME}
 * supOrg 上级单位, organization 本级单位, subOrg 下级单位
 */
public class ContactBean {

    private List<SupOrgBean> supOrg;
    private List<OrganizationBean> organization;
    private List<SubOrgBean> subOrg;

    public List<SupOrgBean> getSupOrg() {
        return supOrg;
    }

    public List<OrganizationBean> getOrganization() {
        return organization;
    }

    public List<SubOrgBean> getSubOrg() {
        return subOrg;
    }

    /**
     * Same two String fields as OrganizationBean and SubOrgBean, each null when absent.
     */
    public static class SupOrgBean {
        private String USER_ID;     //环信用户id
        private String USER_NAME;   //单位(用户)名称

        public String getUSER_ID() {
            return USER_ID;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }
    }

    public static class OrganizationBean {
        private String USER_ID;     //环信用户id
        private String USER_NAME;   //单位(用户)名称

        public String getUSER_ID() {
            return USER_ID;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }
    }

    public static class SubOrgBean {
        private String USER_ID;     //环信用户id
        private String USER_NAME;   //单位(用户)名称

        public String getUSER_ID() {
            return USER_ID;
        }

        public String getUSER_NAME() {
            return USER_NAME;
        }
    }
}
