package com.xdlm.basemodule.mode;

/**
 * Stand-in for the base module's LoginBean, the login reply read with Gson from
 * {@code {"login":true,"userId":..,"userName":..,"userAlia":..,"img":..}}.
 * {@code new LoginBean()} is a logged-out user with empty fields.
 */
public class LoginBean {
    private boolean login;
    private String userId = "";
    private String userName = "";
    private String userAlia = "";
    private String img = "";

    public boolean isLogin() {
        return login;
    }

    public String getUserId() {
        return userId != null ? userId : "";
    }

    public String getUserName() {
        return userName != null ? userName : "";
    }

    public String getUserAlia() {
        return userAlia != null ? userAlia : "";
    }

    public String getImg() {
        return img != null ? img : "";
    }
}
