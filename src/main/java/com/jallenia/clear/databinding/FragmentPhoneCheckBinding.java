/*
 * Exposes fifteen views of a check page as public final fields, set once by the constructor from
 * the argument of the same name: one FrameLayout, one plain View and thirteen TextViews. No field
 * is reassigned after construction. The base class gets a local field count of 0, so nothing in
 * this binding observes data.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The phone-check page: device, storage, memory and temperature lines with their shortcuts. */
public abstract class FragmentPhoneCheckBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flAd;
    /**
     * toolbar is typed as a plain View, so callers reach only View methods on it unless they cast.
     */
    @NonNull
    public final android.view.View toolbar;
    @NonNull
    public final android.widget.TextView tvDeviceInfo;
    @NonNull
    public final android.widget.TextView tvLeftRunning;
    @NonNull
    public final android.widget.TextView tvLeftRunningPercent;
    @NonNull
    public final android.widget.TextView tvLeftSaveSpace;
    @NonNull
    public final android.widget.TextView tvLeftSaveSpacePercent;
    @NonNull
    public final android.widget.TextView tvOtherClear;
    @NonNull
    public final android.widget.TextView tvOtherDeepClear;
    @NonNull
    public final android.widget.TextView tvOtherImproveSpeed;
    @NonNull
    public final android.widget.TextView tvOtherTemp;
    @NonNull
    public final android.widget.TextView tvTemperature;
    @NonNull
    public final android.widget.TextView tvTips1;
    @NonNull
    public final android.widget.TextView tvTips2;
    @NonNull
    public final android.widget.TextView tvTips3;

    /**
     * The thirteen TextView parameters share one type, so a swap between any two still compiles;
     * since each argument goes to the field of its own name, the caller's order alone decides
     * which view each field holds.
     */
    protected FragmentPhoneCheckBinding(Object _bindingComponent, View _root,
            android.widget.FrameLayout flAd,
            android.view.View toolbar,
            android.widget.TextView tvDeviceInfo,
            android.widget.TextView tvLeftRunning,
            android.widget.TextView tvLeftRunningPercent,
            android.widget.TextView tvLeftSaveSpace,
            android.widget.TextView tvLeftSaveSpacePercent,
            android.widget.TextView tvOtherClear,
            android.widget.TextView tvOtherDeepClear,
            android.widget.TextView tvOtherImproveSpeed,
            android.widget.TextView tvOtherTemp,
            android.widget.TextView tvTemperature,
            android.widget.TextView tvTips1,
            android.widget.TextView tvTips2,
            android.widget.TextView tvTips3) {
        // A local field count of 0 gives the base class no observed-field slots, so no field
        // change can trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.flAd = flAd;
        this.toolbar = toolbar;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvLeftRunning = tvLeftRunning;
        this.tvLeftRunningPercent = tvLeftRunningPercent;
        this.tvLeftSaveSpace = tvLeftSaveSpace;
        this.tvLeftSaveSpacePercent = tvLeftSaveSpacePercent;
        this.tvOtherClear = tvOtherClear;
        this.tvOtherDeepClear = tvOtherDeepClear;
        this.tvOtherImproveSpeed = tvOtherImproveSpeed;
        this.tvOtherTemp = tvOtherTemp;
        this.tvTemperature = tvTemperature;
        this.tvTips1 = tvTips1;
        this.tvTips2 = tvTips2;
        this.tvTips3 = tvTips3;
    }
}
