package com.shjuhe.sdk.callback;

/** Stand-in for the aggregator SDK: an uncalled callback. */
public interface ExitListener {
}
