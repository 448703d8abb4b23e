/*
 * Warns in logcat when called on a thread other than the main one, without throwing, so the
 * caller's work still goes on.
 */
package threading;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

public final class ThreadChecker {
    public static void checkThread(Context context, String name) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w("GdtAdapter", name + " should be created on the main thread.");
        }
    }
}
