/*
 * Keeps four views of the power cooling animation screen as final fields handed in by a subclass:
 * a Lottie animation, an app list and two texts.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityPowerCoolingAnimationBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView ivPowerGood;

    @NonNull
    public final RecyclerView rcvAppList;

    @NonNull
    public final TextView tvLength;

    @NonNull
    public final TextView tvTemp;

    /**
     * Arguments are bound by position, and tvLength and tvTemp are both TextView, so swapping them
     * still compiles.
     */
    protected ActivityPowerCoolingAnimationBinding(Object _bindingComponent, View _root,
            LottieAnimationView ivPowerGood, RecyclerView rcvAppList, TextView tvLength, TextView tvTemp) {
        super(_bindingComponent, _root, 0);
        this.ivPowerGood = ivPowerGood;
        this.rcvAppList = rcvAppList;
        this.tvLength = tvLength;
        this.tvTemp = tvTemp;
    }
}
