// Stand-in for the tag SDK's tag execution context.
package com.zentatix.lib;

import android.content.Context;

public class TagContext {
    private final Context applicationContext;

    public TagContext(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
