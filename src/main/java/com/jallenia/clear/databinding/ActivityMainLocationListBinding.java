/*
 * Holds the views of a location list screen: an included title area, a tips text, a risk count,
 * the list, select-all and clean buttons, a guide view and an ad container. The constructor only
 * copies the subclass's arguments into same-named fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMainLocationListBinding extends ViewDataBinding {
    @NonNull
    public final View includeTitle;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView riskCountText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView butSelectAll;
    @NonNull
    public final TextView butClean;
    @NonNull
    public final View guideIndex;
    /**
     * Typed as FrameLayout rather than View, so callers can add child views to it directly.
     */
    @NonNull
    public final FrameLayout flAd;

    /**
     * Argument order must match the subclass's slot order, 1 through 8.
     */
    protected ActivityMainLocationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View includeTitle,
            TextView tvTips,
            TextView riskCountText,
            RecyclerView recyclerView,
            TextView butSelectAll,
            TextView butClean,
            View guideIndex,
            FrameLayout flAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        this.tvTips = tvTips;
        this.riskCountText = riskCountText;
        this.recyclerView = recyclerView;
        this.butSelectAll = butSelectAll;
        this.butClean = butClean;
        this.guideIndex = guideIndex;
        this.flAd = flAd;
    }
}
