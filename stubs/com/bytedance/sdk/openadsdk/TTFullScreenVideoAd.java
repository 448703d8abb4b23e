// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves and no ad
// network answers here: every load is answered with no fill (code 20001) at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);
    void showFullScreenVideoAd(Activity activity);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
    }
}
