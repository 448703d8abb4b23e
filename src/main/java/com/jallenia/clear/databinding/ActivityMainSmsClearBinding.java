/*
 * Holds the views of an SMS clearing screen: a back button, a title, a total count, the message
 * list, a start-clear control, a clean count and an ad container. The constructor stores each
 * argument in its field in order.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMainSmsClearBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalCount;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Kept as a plain View, so any widget-specific methods would need a cast by the caller.
     */
    @NonNull
    public final View butStartClearRipple;
    @NonNull
    public final TextView tvCleanCount;
    @NonNull
    public final FrameLayout flAd;

    /**
     * The two TextView counts sit at different positions, and swapping tvTotalCount and
     * tvCleanCount here would compile but show each value in the other's place.
     */
    protected ActivityMainSmsClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            TextView tvTitle,
            TextView tvTotalCount,
            RecyclerView recyclerView,
            View butStartClearRipple,
            TextView tvCleanCount,
            FrameLayout flAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvTotalCount = tvTotalCount;
        this.recyclerView = recyclerView;
        this.butStartClearRipple = butStartClearRipple;
        this.tvCleanCount = tvCleanCount;
        this.flAd = flAd;
    }
}
