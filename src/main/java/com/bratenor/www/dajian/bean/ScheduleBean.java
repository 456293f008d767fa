/*
 * Holds the handling steps: result.mls is a list of MlsBean, one per step, each with five String
 * fields. It has no code field. A reader must null-check result and mls.
 */
package com.bratenor.www.dajian.bean;

import java.util.List;

/**
 * 办理进度 {result:{mls:[{OPT_RESULT, OPT_TIME, OPT_NAME, OPT_BY, OPT_DESC}]}}
 */
public class ScheduleBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<MlsBean> mls;

        public List<MlsBean> getMls() {
            return mls;
        }

        public static class MlsBean {
            /**
             * Result and time are kept as text, so a check compares strings and any date handling
             * is left to the caller.
             */
            private String OPT_RESULT;  //"1" 同意
            private String OPT_TIME;    //办理时间
            private String OPT_NAME;    //办理环节
            private String OPT_BY;      //办理人
            private String OPT_DESC;    //办理意见

            public String getOPT_RESULT() {
                return OPT_RESULT;
            }

            public String getOPT_TIME() {
                return OPT_TIME;
            }

            public String getOPT_NAME() {
                return OPT_NAME;
            }

            public String getOPT_BY() {
                return OPT_BY;
            }

            public String getOPT_DESC() {
                return OPT_DESC;
            }
        }
    }
}
