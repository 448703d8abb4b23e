/*
 * Base binding exposing a RecyclerView and a FrameLayout from its layout as final fields. The
 * constructor sets each field once from views the subclass has already looked up.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvFunction;
    @NonNull
    public final FrameLayout userAd;

    protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFunction, FrameLayout userAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFunction = rvFunction;
        this.userAd = userAd;
    }
}
