/*
 * Sends each message to logcat at debug level under the GdtAdapter tag.
 */
package logging;

import android.util.Log;

public final class AdLog {
    public static void log(String msg) {
        Log.d("GdtAdapter", msg);
    }
}
