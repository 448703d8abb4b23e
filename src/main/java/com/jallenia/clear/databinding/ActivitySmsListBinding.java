/*
 * Gives typed access to five views of a list layout: an ImageView, a RecyclerView, a TextView and
 * two views typed only as View. The protected constructor assigns all five once, each from the
 * argument of the same name.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySmsListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View selectAll;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View layoutEmpty;
    @NonNull
    public final TextView tvClean;

    /**
     * selectAll and layoutEmpty are plain View, so callers can use only View methods on them
     * unless they cast.
     */
    protected ActivitySmsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            View selectAll,
            RecyclerView recyclerView,
            View layoutEmpty,
            TextView tvClean) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.selectAll = selectAll;
        this.recyclerView = recyclerView;
        this.layoutEmpty = layoutEmpty;
        this.tvClean = tvClean;
    }
}
