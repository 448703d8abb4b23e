/*
 * Forwards native ad exposure and click events to the NativeAdHolder passed to the constructor;
 * status changes and errors are ignored.
 */
package gdt.ad;

import logging.AdLog;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

public final class GdtNativeEventListener implements NativeADEventListener {
    public final NativeAdHolder holder;

    public GdtNativeEventListener(NativeAdHolder wrapper) {
        holder = wrapper;
    }

    @Override
    public void onADExposed() {
        AdLog.log("onADExposed");

        // Exposure is sent with code 60009 only when the holder has a callback; otherwise it is
        // dropped.
        if (holder.callback != null) {
            SparseArray<Object> obj = new SparseArray<>();
            obj.put(-99999987, 60009);
            obj.put(-99999985, null);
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

        // The holder handles click dispatching itself.
        holder.dispatchClicked();
    }
}
