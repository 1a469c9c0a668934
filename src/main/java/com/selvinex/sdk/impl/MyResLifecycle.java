package com.selvinex.sdk.impl;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * The resource lifecycle plugin. No resource plugin is installed, so each hook hands back what it
 * is given.
 */
public class MyResLifecycle {
    public Resources getResources(Resources res) {
        return res;
    }

    public ClassLoader getClassLoader(ClassLoader classLoader) {
        return classLoader;
    }

    public AssetManager getAssets(AssetManager assets) {
        return assets;
    }

    public Context attachBaseContext(Context newBase) {
        return newBase;
    }
}
