/*
 * Holds a FrameLayout and the RecyclerView rcvMainFunction from its layout as final fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentOneClickCleanupKingToolBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final RecyclerView rcvMainFunction;

    /**
     * Parameters put the root first and the binding component last, swapped when passed to the
     * base class; the local field count is always 0.
     */
    protected FragmentOneClickCleanupKingToolBinding(View _root, FrameLayout flAd, RecyclerView rcvMainFunction,
            Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.flAd = flAd;
        this.rcvMainFunction = rcvMainFunction;
    }
}
