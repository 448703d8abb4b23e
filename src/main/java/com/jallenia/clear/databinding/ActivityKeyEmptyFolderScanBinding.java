/*
 * Abstract binding exposing a back ImageView, a RecyclerView and two ShapeTextView fields,
 * stvClean and btnDelete. Each field is final and assigned once by the protected constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKeyEmptyFolderScanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeTextView stvClean;

    @NonNull
    public final ShapeTextView btnDelete;

    /**
     * The two ShapeTextView parameters share a type, so their argument order alone decides which
     * field gets which view.
     */
    protected ActivityKeyEmptyFolderScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            RecyclerView recyclerView,
            ShapeTextView stvClean,
            ShapeTextView btnDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.stvClean = stvClean;
        this.btnDelete = btnDelete;
    }
}
