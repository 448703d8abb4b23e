/*
 * Builds the list layout's binding. It maps five ids into a 6-slot array and passes slots 1 to 5,
 * in order, to the base constructor. With no variables or observed fields, a rebind only resets
 * mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.cssg.greenclean.R;

public class ActivitySmsListBindingImpl extends ActivitySmsListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order fixes argument order. For example, select_all at slot 2 is passed second, so
        // it lands in selectAll.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.select_all, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.layout_empty, 4);
        sViewsWithIds.put(R.id.tv_clean, 5);
    }

    private long mDirtyFlags = -1L;

    public ActivitySmsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the five ids plus the root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivitySmsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast runs at construction, so a view of a different type at a listed id throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (View) bindings[2],
                (RecyclerView) bindings[3],
                (View) bindings[4],
                (TextView) bindings[5]);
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
        // Accepts any id and ignores the value, because the layout declares nothing to set.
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
