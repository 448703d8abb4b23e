/*
 * Keeps seven views of the depth cleaning screen as final fields, filled by a subclass with no
 * observed fields. Among them are a Lottie animation view and the size value and unit texts.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQqclearDepthBinding extends ViewDataBinding {
    @NonNull public final android.widget.ImageView ivBack;
    @NonNull public final com.airbnb.lottie.LottieAnimationView lottieView;
    @NonNull public final androidx.appcompat.widget.LinearLayoutCompat layoutClearUsableItem;
    @NonNull public final android.widget.LinearLayout layoutSizeView;
    @NonNull public final android.widget.FrameLayout layoutTitle;
    @NonNull public final android.widget.TextView tvSize;
    @NonNull public final android.widget.TextView tvUnit;

    /**
     * tvSize and tvUnit are adjacent TextView parameters, so swapping them compiles without error.
     * The fields are filled in the same order as the parameters.
     */
    protected ActivityQqclearDepthBinding(Object _bindingComponent, View _root, android.widget.ImageView ivBack, com.airbnb.lottie.LottieAnimationView lottieView, androidx.appcompat.widget.LinearLayoutCompat layoutClearUsableItem, android.widget.LinearLayout layoutSizeView, android.widget.FrameLayout layoutTitle, android.widget.TextView tvSize, android.widget.TextView tvUnit) {
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.lottieView = lottieView;
        this.layoutClearUsableItem = layoutClearUsableItem;
        this.layoutSizeView = layoutSizeView;
        this.layoutTitle = layoutTitle;
        this.tvSize = tvSize;
        this.tvUnit = tvUnit;
    }
}
