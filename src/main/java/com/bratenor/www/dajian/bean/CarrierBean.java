/*
 * Holds one organisation's details two levels down: code, then result, then orgDetail. It has only
 * getters and every detail is a String. A reader has to get past getResult() and getOrgDetail(),
 * either of which can be null, before reading any value.
 */
package com.bratenor.www.dajian.bean;

/**
 * 承运单位 {code, result:{orgDetail:{...}}}
 */
public class CarrierBean {

    /**
     * An int, so it reads 0 when never set; this class gives its values no meaning.
     */
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Wraps the single orgDetail entry, which is null when the result has none.
     */
    public static class ResultBean {
        private OrgDetailBean orgDetail;

        public OrgDetailBean getOrgDetail() {
            return orgDetail;
        }

        /**
         * Sixteen String fields, each null when absent, each returned unchanged by its getter.
         */
        public static class OrgDetailBean {
            private String CONTACT;
            private String USER_ID;
            private String MASTER_MAIL;
            private String MOBILE;
            private String NAME;
            private String ADDRESS;
            private String REG_ADDRESS;
            private String TYPE;
            private String MASTER;
            private String MASTER_ID;
            private String MASTER_TEL;
            private String MASTER_FAX;
            private String REG_NO;
            private String ORG_CERT_NO;
            /**
             * Start and end times stay raw strings; any parsing or formatting is left to the
             * reader.
             */
            private String START_TIME;
            private String END_TIME;

            public String getCONTACT() {
                return CONTACT;
            }

            public String getUSER_ID() {
                return USER_ID;
            }

            public String getMASTER_MAIL() {
                return MASTER_MAIL;
            }

            public String getMOBILE() {
                return MOBILE;
            }

            public String getNAME() {
                return NAME;
            }

            public String getADDRESS() {
                return ADDRESS;
            }

            public String getREG_ADDRESS() {
                return REG_ADDRESS;
            }

            public String getTYPE() {
                return TYPE;
            }

            public String getMASTER() {
                return MASTER;
            }

            public String getMASTER_ID() {
                return MASTER_ID;
            }

            public String getMASTER_TEL() {
                return MASTER_TEL;
            }

            public String getMASTER_FAX() {
                return MASTER_FAX;
            }

            public String getREG_NO() {
                return REG_NO;
            }

            public String getORG_CERT_NO() {
                return ORG_CERT_NO;
            }

            public String getSTART_TIME() {
                return START_TIME;
            }

            public String getEND_TIME() {
                return END_TIME;
            }
        }
    }
}
