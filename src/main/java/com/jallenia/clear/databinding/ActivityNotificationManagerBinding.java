/*
 * Base binding holding four typed views, including a RecyclerView and two TextViews, as public
 * final fields. A subclass supplies them once through the constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNotificationManagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvClean;

    /**
     * Parameter order fixes which slot feeds which field in the subclass.
     */
    protected ActivityNotificationManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvCount, RecyclerView recyclerView, TextView tvClean) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvCount = tvCount;
        this.recyclerView = recyclerView;
        this.tvClean = tvClean;
    }
}
