/*
 * Base binding with four typed views, among them a RecyclerView and two TextViews, as public final
 * fields. The constructor assigns each one once.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPermissionListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvGuide;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass must pass the views in this order.
     */
    protected ActivityPermissionListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvCount, TextView tvGuide, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvCount = tvCount;
        this.tvGuide = tvGuide;
        this.recyclerView = recyclerView;
    }
}
