/*
 * Base binding of a broadband speed screen, holding a back button, an ad container, a ball image
 * and the finish text line. The subclass supplies the local field count, which is handed to the
 * super call as it is.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBroadbandSpeedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mustBackIv;
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final ImageView ballAnimationHut;
    @NonNull
    public final TextView netSpeedFinishHut;

    protected ActivityBroadbandSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView mustBackIv,
            FrameLayout flAd,
            ImageView ballAnimationHut,
            TextView netSpeedFinishHut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mustBackIv = mustBackIv;
        this.flAd = flAd;
        this.ballAnimationHut = ballAnimationHut;
        this.netSpeedFinishHut = netSpeedFinishHut;
    }
}
