/*
 * Abstract binding for a layout with a back icon, status and count labels, a sort control
 * (container and icon), a time-option control (container and label), a RecyclerView and a
 * delete-image label. The nine fields are final and assigned once from the protected constructor,
 * so callers read them directly after inflation and they never point elsewhere.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKeyAlbumCleanBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.LinearLayout layoutSort;
    @NonNull
    public final android.widget.ImageView ivSort;
    @NonNull
    public final android.widget.LinearLayout layoutTimeOption;
    @NonNull
    public final android.widget.TextView tvTimeOption;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvDelImage;

    /**
     * Arguments arrive in the order ActivityKeyAlbumCleanBindingImpl reads slots 1 to 9 of its
     * bindings array; keeping both orders aligned is what ties each field to its view id.
     */
    protected ActivityKeyAlbumCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivBack,
            android.widget.TextView tvStatus,
            android.widget.TextView tvCount,
            android.widget.LinearLayout layoutSort,
            android.widget.ImageView ivSort,
            android.widget.LinearLayout layoutTimeOption,
            android.widget.TextView tvTimeOption,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView tvDelImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvStatus = tvStatus;
        this.tvCount = tvCount;
        this.layoutSort = layoutSort;
        this.ivSort = ivSort;
        this.layoutTimeOption = layoutTimeOption;
        this.tvTimeOption = tvTimeOption;
        this.recyclerView = recyclerView;
        this.tvDelImage = tvDelImage;
    }
}
