package gdt.ad;

import logging.AdLog;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * Forwards native ad events to the holder; the holder must not be null.
 */
public final class GdtNativeEventListener implements NativeADEventListener {
    public final NativeAdHolder holder;

    public GdtNativeEventListener(NativeAdHolder wrapper) {
        holder = wrapper;
    }

    @Override
    public void onADExposed() {
        AdLog.log("onADExposed");

        if (holder.callback != null) {
            SparseArray<Object> obj = new SparseArray<>();
            androidx.constraintlayout.core.state.c.a(60009, obj, -99999987, -99999985, Void.class);
            holder.callback.apply(obj);
        }
    }

    @Override
    public void onADStatusChanged() {

    }

    @Override
    public void onADError(AdError adError) {

    }

    @Override
    public void onADClicked() {
        AdLog.log("onADClicked");

        // Click dispatch is left to the holder.
        holder.dispatchClicked();
    }
}
