/*
 * Holds a battery ranking screen's ad container and its result list.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBatteryRankBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final RecyclerView rvResult;

    /**
     * Unlike the other bindings here, this constructor takes the root view first and the binding
     * component last, so callers must pass their arguments in this order.
     */
    protected ActivityBatteryRankBinding(View _root, FrameLayout flAd, RecyclerView rvResult, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.flAd = flAd;
        this.rvResult = rvResult;
    }
}
