/*
 * Abstract binding for a list layout with a RecyclerView, an empty-state text, a select-all row
 * (container, icon and label) and a delete label. Its seven view fields are final and set only by
 * the protected constructor, in parameter order.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityImageListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView llEmpty;
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final android.widget.LinearLayout llSelectAll;
    @NonNull
    public final android.widget.ImageView ivSelectAll;
    @NonNull
    public final android.widget.TextView tvSelectAll;
    @NonNull
    public final android.widget.TextView btnDelete;

    /**
     * Four parameters are TextViews, so passing slots in the wrong order still compiles and
     * silently binds the wrong view; callers must follow the declared order.
     */
    protected ActivityImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView llEmpty,
            android.widget.TextView emptyView,
            android.widget.LinearLayout llSelectAll,
            android.widget.ImageView ivSelectAll,
            android.widget.TextView tvSelectAll,
            android.widget.TextView btnDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.llEmpty = llEmpty;
        this.emptyView = emptyView;
        this.llSelectAll = llSelectAll;
        this.ivSelectAll = ivSelectAll;
        this.tvSelectAll = tvSelectAll;
        this.btnDelete = btnDelete;
    }
}
