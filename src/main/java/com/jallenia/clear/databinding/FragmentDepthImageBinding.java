/*
 * Holds five final views, a RecyclerView, two TextViews, an ImageView and a LinearLayout. A
 * subclass stores them once through the protected constructor, which passes the local field count
 * on to ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDepthImageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final android.widget.ImageView ivSelectAll;
    @NonNull
    public final android.widget.LinearLayout llClear;
    @NonNull
    public final android.widget.TextView tvSelectedSize;

    /**
     * The two TextView parameters, emptyView and tvSelectedSize, share a type, so swapping them
     * compiles but binds the wrong view.
     */
    protected FragmentDepthImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView emptyView,
            android.widget.ImageView ivSelectAll,
            android.widget.LinearLayout llClear,
            android.widget.TextView tvSelectedSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.ivSelectAll = ivSelectAll;
        this.llClear = llClear;
        this.tvSelectedSize = tvSelectedSize;
    }
}
