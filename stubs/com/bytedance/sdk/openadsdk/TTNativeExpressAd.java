// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves and no ad
// network answers here: every load is answered with no fill (code 20001) at once.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();
    void render();
    void setExpressInteractionListener(ExpressAdInteractionListener listener);
    void destroy();

    interface ExpressAdInteractionListener {
        void onAdShow(View view, int type);
        void onRenderFail(View view, String message, int code);
        void onRenderSuccess(View view, float width, float height);
    }
}
