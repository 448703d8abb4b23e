/*
 * Holds a FrameLayout and a RecyclerView from its layout as final fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout userAd;
    @NonNull
    public final RecyclerView rcvUser;

    /**
     * The root comes first and the binding component last here, the reverse of the base call; the
     * local field count is fixed at 0.
     */
    protected FragmentMineBinding(View _root, FrameLayout userAd, RecyclerView rcvUser, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.userAd = userAd;
        this.rcvUser = rcvUser;
    }
}
