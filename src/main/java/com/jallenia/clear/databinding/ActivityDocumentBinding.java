/*
 * Holds final references to six views of one layout: two ImageViews, a Material TabLayout, two
 * TextViews and a RecyclerView. The protected constructor stores them once after building the base
 * from the root, so a subclass must supply all six at construction.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDocumentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDelete;

    /**
     * Argument order mirrors the field order; both ImageViews and both TextViews share a type, so
     * a swapped pair would still compile and run.
     */
    protected ActivityDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            TabLayout tabLayout,
            TextView tvSelected,
            ImageView ivSelectAll,
            RecyclerView recyclerView,
            TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.tvSelected = tvSelected;
        this.ivSelectAll = ivSelectAll;
        this.recyclerView = recyclerView;
        this.tvDelete = tvDelete;
    }
}
