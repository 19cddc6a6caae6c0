package com.wancms.sdk.domain;

/** Stand-in for the channel SDK: the login result. */
public interface OnLoginListener {
    void loginSuccess(LogincallBack logincallback);
    void loginError(LoginErrorMsg errorMsg);
}
