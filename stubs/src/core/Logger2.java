// Stand-in for the consent SDK's logger: writes to android.util.Log with the given priority.
package core;

import android.util.Log;

public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void log(String message, int priority) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, priority)), "TCPrivacy", String.valueOf(message));
    }
}
