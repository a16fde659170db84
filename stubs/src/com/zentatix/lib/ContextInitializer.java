// Stand-in for the tag SDK's context initializer: keeps the application context.
package com.zentatix.lib;

import android.content.Context;

public final class ContextInitializer {
    private static Context appContext;

    public ContextInitializer(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
