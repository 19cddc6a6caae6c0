package com.wancms.sdk.domain;

/** Stand-in for the channel SDK: an unread result. */
public class PaymentCallbackInfo {
}
