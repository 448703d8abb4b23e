package gdt.ad;

import android.util.SparseArray;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

/**
 * The loaded interstitial handed to the bridge; the bridge sets callback to hear its events.
 */
public final class InterstitialAdHolder {
    public UnifiedInterstitialAD ad;

    public Function<SparseArray<Object>, Object> callback;
}
