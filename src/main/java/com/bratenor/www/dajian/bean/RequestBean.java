/*
 * One response shape shared by several calls: an int code plus result.data, a list of DataBean
 * triples of Strings. PhotoItemAdapter.addData reads result.data and checks each level for null
 * before using it.
 */
package com.bratenor.www.dajian.bean;

import java.util.List;

/**
 * 申请信息各接口(基础信息、货物、车辆、图片、配运、运输...)共用的返回
 * {code, result:{data:[{name, chiname, value}]}}
 * name 字段名, chiname 中文名称, value 值
 */
public class RequestBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "RequestBean{code=" + code + ", result=" + result + "}";
    }

    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        @Override
        public String toString() {
            return "ResultBean{data=" + data + "}";
        }

        /**
         * value may be a shown value or, in PhotoItemAdapter, the key put into an image request
         * URL.
         */
        public static class DataBean {
            private String name;
            private String chiname;
            private String value;

            public String getName() {
                return name;
            }

            public String getChiname() {
                return chiname;
            }

            public String getValue() {
                return value;
            }

            @Override
            public String toString() {
                // Prints all three fields, with null ones as null; the list toString in ResultBean
                // calls this for each item.
                return "DataBean{name='" + name + "', chiname='" + chiname + "', value='" + value + "'}";
            }
        }
    }
}
