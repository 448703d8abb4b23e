/*
 * Concrete binding for a LinearLayout-rooted list layout with six id-mapped views. The public
 * constructor maps the inflated tree into seven slots. The private one casts them into the base
 * class fields, clears the root's tag, registers the binding on the root and requests an initial
 * rebind. Dirty tracking uses one flag that executeBindings clears, as nothing else is bound.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivityImageListBindingImpl extends ActivityImageListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.ll_select_all, 3);
        sViewsWithIds.put(R.id.iv_select_all, 4);
        sViewsWithIds.put(R.id.tv_select_all, 5);
        sViewsWithIds.put(R.id.btn_delete, 6);
    }

    private long mDirtyFlags = -1L;

    public ActivityImageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the ids recycler_view through btn_delete at 1 to 6, as
        // listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityImageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type, e.g. slot 3 (ll_select_all) must be a
        // LinearLayout and slot 4 (iv_select_all) an ImageView, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
