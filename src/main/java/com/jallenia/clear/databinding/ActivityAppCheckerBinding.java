/*
 * Holds the app-checker screen's views, set once in the constructor: an ad container, a back
 * button, a Lottie animation and two tip lines. The super call gets zero local fields, so no data
 * change rebinds it; the screen writes to these views directly.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAppCheckerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LottieAnimationView animView;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTip2;

    protected ActivityAppCheckerBinding(Object _bindingComponent, View _root, FrameLayout flAd, ImageView ivBack, LottieAnimationView animView, TextView tvTip, TextView tvTip2) {
        super(_bindingComponent, _root, 0);
        this.flAd = flAd;
        this.ivBack = ivBack;
        this.animView = animView;
        this.tvTip = tvTip;
        this.tvTip2 = tvTip2;
    }
}
