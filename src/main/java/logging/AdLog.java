package logging;

import android.util.Log;

/**
 * Debug log of the GDT adapter.
 */
public final class AdLog {
    public static void log(String msg) {
        Log.d("GdtAdapter", msg);
    }
}
