package com.wancms.sdk.domain;

/** Stand-in for the channel SDK: the float view's logout result. */
public interface OnLogoutListener {
    void logoutSuccess(LogoutcallBack logoutCallback);
    void logoutError(LogoutErrorMsg logoutErrorMsg);
}
