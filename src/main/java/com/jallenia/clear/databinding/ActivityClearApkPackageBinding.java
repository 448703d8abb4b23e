/*
 * Holds final, typed references to six views of one inflated layout: a RecyclerView, a plain View,
 * two ImageViews and two TextViews. They are assigned only in the protected constructor, so a
 * subclass has to resolve every view before it calls super, and each must be non-null to keep the
 * @NonNull promise.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityClearApkPackageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View btnClean;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final ImageView selectAll;

    @NonNull
    public final TextView tvSelectedCount;

    @NonNull
    public final TextView tvSize;

    protected ActivityClearApkPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView,
            View btnClean,
            ImageView ivSelect,
            ImageView selectAll,
            TextView tvSelectedCount,
            TextView tvSize) {
        // The local field count sizes the base's table of observed fields; the subclass here
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.btnClean = btnClean;
        this.ivSelect = ivSelect;
        this.selectAll = selectAll;
        this.tvSelectedCount = tvSelectedCount;
        this.tvSize = tvSize;
    }
}
