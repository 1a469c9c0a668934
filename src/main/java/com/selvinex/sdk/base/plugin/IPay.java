/*
 * Pay plugin contract: a method-support check plus one pay call.
 */
package com.selvinex.sdk.base.plugin;

public interface IPay {
    boolean isSupportMethod(String pMethodName);

    void pay(String data);
}
