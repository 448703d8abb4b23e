package gdt.ad;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * A native ad on the bridge side; callback hears its events.
 */
public final class NativeAdHolder {
    public Function<SparseArray<Object>, Object> callback;

    public void dispatchClicked() {
        if (callback != null) {
            SparseArray<Object> obj = new SparseArray<>();
            obj.put(-99999987, 60004);
            obj.put(-99999985, null);
            callback.apply(obj);
        }
    }
}
