/*
 * Abstract binding exposing a back ImageView, a flashlight switch ImageView and a
 * LottieAnimationView, all final and set once by the protected constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLightBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFlashLightSwitch;
    @NonNull
    public final LottieAnimationView lavLightSwitch;

    /**
     * Arguments map to slots 1, 2 and 3 of the subclass's array, in this order.
     */
    protected ActivityLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            ImageView ivFlashLightSwitch,
            LottieAnimationView lavLightSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivFlashLightSwitch = ivFlashLightSwitch;
        this.lavLightSwitch = lavLightSwitch;
    }
}
