package com.wancms.sdk.domain;

/** Stand-in for the channel SDK: the signed-in account; logintime is in seconds. */
public class LogincallBack {
    public String username;
    public long logintime;
}
