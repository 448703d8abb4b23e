/*
 * Abstract binding for a layout with a title area, a nested menu binding, management controls, a
 * select-all row, a RecyclerView, empty-state views, two bottom action labels and a guide layout.
 * All fifteen fields are final and set once by the protected constructor. Two getters expose the
 * bottom labels under generic names.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLocationImageListBinding extends ViewDataBinding {
    @NonNull
    public final View layTitle;
    /**
     * Unlike the other fields this is a binding object, not a view; the subclass builds it with
     * LayoutLocationMenuBinding.bind over slot 2, and its own views are reached through it.
     */
    @NonNull
    public final LayoutLocationMenuBinding layMenu;
    @NonNull
    public final TextView tvManagement;
    /**
     * Declared as plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View ivRefresh;
    @NonNull
    public final View lyManagement;
    @NonNull
    public final TextView tvSelect;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final View ivDelete;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View layoutEmpty;
    @NonNull
    public final View emptyView;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvErase;
    @NonNull
    public final View guideLayout;

    protected ActivityLocationImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View layTitle,
            LayoutLocationMenuBinding layMenu,
            TextView tvManagement,
            View ivRefresh,
            View lyManagement,
            TextView tvSelect,
            ImageView ivSelectAll,
            TextView tvCount,
            View ivDelete,
            RecyclerView recyclerView,
            View layoutEmpty,
            View emptyView,
            TextView tvDelete,
            TextView tvErase,
            View guideLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layTitle = layTitle;
        this.layMenu = layMenu;
        this.tvManagement = tvManagement;
        this.ivRefresh = ivRefresh;
        this.lyManagement = lyManagement;
        this.tvSelect = tvSelect;
        this.ivSelectAll = ivSelectAll;
        this.tvCount = tvCount;
        this.ivDelete = ivDelete;
        this.recyclerView = recyclerView;
        this.layoutEmpty = layoutEmpty;
        this.emptyView = emptyView;
        this.tvDelete = tvDelete;
        this.tvErase = tvErase;
        this.guideLayout = guideLayout;
    }

    /**
     * Returns the tvDelete field itself, so changes made through it and through tvDelete affect
     * the same view.
     */
    public TextView getBottomButton() {
        return tvDelete;
    }

    public TextView getBottomButton2() {
        return tvErase;
    }
}
