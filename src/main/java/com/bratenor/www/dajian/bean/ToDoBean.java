/*
 * Holds a list of pending items: result.cls is a list of ClsBean rows. Only result has a getter. A
 * reader must null-check both result and cls before going through the rows.
 */
package com.bratenor.www.dajian.bean;

import java.util.List;

/**
 * 待办列表 {code, message, result:{cls:[...]}}
 */
public class ToDoBean {

    private int code;           //1 成功
    private String message;
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ClsBean> cls;

        public List<ClsBean> getCls() {
            return cls;
        }

        /**
         * One row per pending item, with the ten fields of DoneBean.FlsBean plus TASK_NAME and
         * REQ_TYPE; all twelve are Strings and null when absent.
         */
        public static class ClsBean {
            private String REQ_NO;          //申请编号
            private String STATUS_NAME;     //状态
            /**
             * Dates are kept as unparsed text, so sorting or comparing them is left to the caller.
             */
            private String SUBMIT_TIME;     //申请日期
            private String START_DATE;      //起始日期
            private String END_DATE;        //截止日期
            private String TASK_NAME;       //当前任务
            private String CARGO_INFO;      //货物信息
            private String APPLICANT_NAME;  //申请单位
            /**
             * Both flags are Strings, so a check compares text such as "1", not an int; a missing
             * flag is null rather than 0.
             */
            private String REQ_TYPE;        //"1" 正常
            private String IS_START;        //"1" 始发省
            private String DEPARTURE;       //起运地
            private String DESTINATION;     //目的地

            public String getREQ_NO() {
                return REQ_NO;
            }

            public String getSTATUS_NAME() {
                return STATUS_NAME;
            }

            public String getSUBMIT_TIME() {
                return SUBMIT_TIME;
            }

            public String getSTART_DATE() {
                return START_DATE;
            }

            public String getEND_DATE() {
                return END_DATE;
            }

            public String getTASK_NAME() {
                return TASK_NAME;
            }

            public String getCARGO_INFO() {
                return CARGO_INFO;
            }

            public String getAPPLICANT_NAME() {
                return APPLICANT_NAME;
            }

            public String getREQ_TYPE() {
                return REQ_TYPE;
            }

            public String getIS_START() {
                return IS_START;
            }

            public String getDEPARTURE() {
                return DEPARTURE;
            }

            public String getDESTINATION() {
                return DESTINATION;
            }
        }
    }
}
