// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves and no ad
// network answers here: every load is answered with no fill (code 20001) at once.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public final class TTAdNative {
    private static final int NO_FILL = 20001;
    private static final String NO_FILL_MESSAGE = "no ad fill";

    /**
     * Each load here ignores the slot and calls onError with 20001 at once on the caller's thread,
     * while Pangle's loads request ads over the network and answer later.
     */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        listener.onError(NO_FILL, NO_FILL_MESSAGE);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        listener.onError(NO_FILL, NO_FILL_MESSAGE);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        listener.onError(NO_FILL, NO_FILL_MESSAGE);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        listener.onError(NO_FILL, NO_FILL_MESSAGE);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
