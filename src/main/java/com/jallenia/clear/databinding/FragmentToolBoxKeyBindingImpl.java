/*
 * Concrete binding for the six-TextView layout. A static table gives each view id a slot,
 * mapBindings walks the inflated tree into a seven-slot array with the root in slot 0, and the
 * private constructor passes slots 1 to 6 to the base class. There are no variables, so a rebind
 * only clears the dirty flag.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class FragmentToolBoxKeyBindingImpl extends FragmentToolBoxKeyBinding {

    /**
     * Static, so every instance shares it; it maps a view id to its slot in the bindings array,
     * e.g. R.id.tv_root_scan to 5, which becomes tvRootScan.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_speed_up, 1);
        sViewsWithIds.put(R.id.tv_lag_optimize, 2);
        sViewsWithIds.put(R.id.tv_album_clean, 3);
        sViewsWithIds.put(R.id.tv_empty_folder, 4);
        sViewsWithIds.put(R.id.tv_root_scan, 5);
        sViewsWithIds.put(R.id.tv_ad_plug, 6);
    }

    private long mDirtyFlags = -1L;

    public FragmentToolBoxKeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus slots 1 to 6 from the table, so a smaller count would
        // leave no room for slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentToolBoxKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of the six slots is cast to TextView, so a view of another type under one of these
        // ids throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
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
