/*
 * Holds a list of name and description pairs; with no setters, getOthers returns null until the
 * list is filled.
 */
package com.bratenor.www.dajian.bean;

import java.util.List;

/**
 * RvAdapter 的数据 {others:[{name, description}]}
 */
public class Bean {

    private List<OthersBean> others;

    public List<OthersBean> getOthers() {
        return others;
    }

    public static class OthersBean {
        private String name;
        private String description;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
