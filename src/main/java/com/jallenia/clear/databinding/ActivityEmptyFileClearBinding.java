/*
 * Holds final references to twelve views of one layout: three LinearLayouts, three FrameLayouts,
 * four TextViews, an ImageView and a RecyclerView. They are set once in the protected constructor
 * after the base is built from the root. Because many share a type, the constructor's parameter
 * order is the only thing tying each view to the right field, and a mix-up would not fail a cast.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEmptyFileClearBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final FrameLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final FrameLayout bottomBar;

    @NonNull
    public final TextView clearButton;

    @NonNull
    public final LinearLayout finishLayout;

    @NonNull
    public final FrameLayout flAd;

    @NonNull
    public final TextView tvFinish;

    /**
     * Twelve views in field order, passed from the subclass's mapped slot array. Adding a view
     * means changing this signature, the field list and the subclass call together.
     */
    protected ActivityEmptyFileClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout,
            LinearLayout layoutHeader,
            ImageView ivBack,
            TextView tvCount,
            FrameLayout listLayout,
            RecyclerView recyclerView,
            TextView emptyView,
            FrameLayout bottomBar,
            TextView clearButton,
            LinearLayout finishLayout,
            FrameLayout flAd,
            TextView tvFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.layoutHeader = layoutHeader;
        this.ivBack = ivBack;
        this.tvCount = tvCount;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.bottomBar = bottomBar;
        this.clearButton = clearButton;
        this.finishLayout = finishLayout;
        this.flAd = flAd;
        this.tvFinish = tvFinish;
    }
}
