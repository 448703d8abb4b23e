/*
 * Concrete binding for a LinearLayout-rooted layout with three id-mapped views. The public
 * constructor maps the tree into four slots. The private one casts them into the base class,
 * clears the root's tag, registers on the root and requests the first rebind, which only clears
 * the dirty flag.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivityKeyEmptyFolderScanBindingImpl extends ActivityKeyEmptyFolderScanBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.stv_clean, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivityKeyEmptyFolderScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then iv_back, recycler_view and stv_clean at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityKeyEmptyFolderScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be an ImageView, slot 2 a RecyclerView, slot 3 a ShapeTextView and the root
        // a LinearLayout; any other type throws ClassCastException during construction.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (RecyclerView) bindings[2],
                (ShapeTextView) bindings[3],
                (ShapeTextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
