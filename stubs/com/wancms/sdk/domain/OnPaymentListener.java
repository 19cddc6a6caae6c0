package com.wancms.sdk.domain;

/** Stand-in for the channel SDK: the pay result. */
public interface OnPaymentListener {
    void paymentSuccess(PaymentCallbackInfo callbackInfo);
    void paymentError(PaymentErrorMsg errorMsg);
}
