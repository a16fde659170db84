// Stand-in for the consent SDK's context holder: keeps the application context for the SDK parts.
package core;

import android.content.Context;

public final class ContextHolder {
    private static Context appContext;

    public ContextHolder(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
