/*
 * Lets FXAlertDialog hand its answer to the caller; it is set through setListener before show.
 */
package org.cocos2dx.cpp.xieyi;

/** Receives the consent dialog's answer: true for the OK button, false for the other. */
public interface FXCallback {
    void onResult(boolean result);
}
