/*
 * Holds a login response: code, message and result.userInfo with id, name and role. It has only
 * getters. Each level has its own toString, so printing the outer object prints the whole tree.
 */
package com.bratenor.www.dajian.bean;

/**
 * 登录接口返回 {code, message, result:{userInfo:{USER_ID, USER_NAME, ROLE_NAME}}}
 */
public class LoginBean {

    /**
     * An int, so it reads 0 when never set.
     */
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Chains down through ResultBean and UserInfoBean, e.g. LoginBean{code=1, message='ok',
        // result=ResultBean{userInfo=UserInfoBean{USER_ID='a', ...}}}; a null level prints as
        // null.
        return "LoginBean{code=" + code + ", message='" + message + "', result=" + result + "}";
    }

    public static class ResultBean {
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        @Override
        public String toString() {
            return "ResultBean{userInfo=" + userInfo + "}";
        }

        /**
         * The three user fields are Strings, each null when absent.
         */
        public static class UserInfoBean {
            private String USER_ID;
            private String USER_NAME;
            private String ROLE_NAME;

            public String getUSER_ID() {
                return USER_ID;
            }

            public String getUSER_NAME() {
                return USER_NAME;
            }

            public String getROLE_NAME() {
                return ROLE_NAME;
            }

            @Override
            public String toString() {
                return "UserInfoBean{USER_ID='" + USER_ID + "', USER_NAME='" + USER_NAME + "', ROLE_NAME='" + ROLE_NAME + "'}";
            }
        }
    }
}
