/*
 * Base binding for a list layout with selection and delete controls. Its eight public final fields
 * (a RecyclerView, TextViews, an ImageView and plain Views) are filled once by the constructor
 * from views the subclass resolves. Several fields can be given the same view, so code cannot
 * assume they are distinct.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutApkFunctionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final TextView tvSelectedCount;

    @NonNull
    public final View selectAll;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final View btnDelete;

    /**
     * Argument order must match the subclass call, since the four TextView parameters are told
     * apart only by position.
     */
    protected LayoutApkFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView,
            TextView tvSelected,
            TextView tvSelectedCount,
            View selectAll,
            ImageView ivSelectAll,
            TextView tvCancel,
            TextView tvDelete,
            View btnDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvSelected = tvSelected;
        this.tvSelectedCount = tvSelectedCount;
        this.selectAll = selectAll;
        this.ivSelectAll = ivSelectAll;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.btnDelete = btnDelete;
    }
}
