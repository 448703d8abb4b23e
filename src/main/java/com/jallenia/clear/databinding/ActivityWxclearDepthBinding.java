/*
 * Holds final references to six views of one layout, filled once by a subclass through the
 * protected constructor. The base ViewDataBinding receives the binding component and root with
 * zero local fields, so nothing here is observed.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWxclearDepthBinding extends ViewDataBinding {
    @NonNull public final android.widget.ImageView btnAction;
    @NonNull public final com.airbnb.lottie.LottieAnimationView lottieScan;
    @NonNull public final android.widget.TextView tvTotalSize;
    @NonNull public final android.widget.TextView tvSizeUnit;
    @NonNull public final androidx.appcompat.widget.LinearLayoutCompat layoutClearUsableItem;
    /**
     * In the subclass this receives the same view as lottieScan.
     */
    @NonNull public final com.airbnb.lottie.LottieAnimationView lottieView;

    protected ActivityWxclearDepthBinding(Object _bindingComponent, View _root, android.widget.ImageView btnAction, com.airbnb.lottie.LottieAnimationView lottieScan, android.widget.TextView tvTotalSize, android.widget.TextView tvSizeUnit, androidx.appcompat.widget.LinearLayoutCompat layoutClearUsableItem, com.airbnb.lottie.LottieAnimationView lottieView) {
        super(_bindingComponent, _root, 0);
        this.btnAction = btnAction;
        this.lottieScan = lottieScan;
        this.tvTotalSize = tvTotalSize;
        this.tvSizeUnit = tvSizeUnit;
        this.layoutClearUsableItem = layoutClearUsableItem;
        this.lottieView = lottieView;
    }
}
