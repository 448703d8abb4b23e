/*
 * Base binding with five typed views, among them a RecyclerView, held as public final fields. They
 * are filled once by the constructor from whatever a subclass looked up.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDelete;

    /**
     * Stores the five views after the superclass is set up; none of them is ever reassigned.
     */
    protected ActivityMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            TextView tvSelected,
            ImageView ivSelectAll,
            RecyclerView recyclerView,
            TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvSelected = tvSelected;
        this.ivSelectAll = ivSelectAll;
        this.recyclerView = recyclerView;
        this.tvDelete = tvDelete;
    }
}
