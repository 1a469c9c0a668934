/*
 * Stand-in for the app store's billing service, which is not here. It answers unpaid; only a
 * test's own call to setPaid may change that.
 */
package com.selvinex.mylibrary;

import android.util.Log;

public class StoreBilling {
    private static boolean paid;

    static void setPaid(boolean value) {
        paid = value;
    }

    /**
     * Asks the store to buy what data names; true when it was paid.
     */
    public static boolean purchase(String data) {
        Log.i("StoreBilling", "purchase " + data + " paid=" + paid);
        return paid;
    }
}
