/*
 * Resolves the eight views named by sViewsWithIds from an inflated LinearLayout root and passes
 * them to the base in slot order. mapBindings returns a nine-slot array; slot 0 is the root, cast
 * to LinearLayout only to clear its plain tag. After setRootTag attaches the binding,
 * invalidateAll marks the dirty flag and schedules executeBindings, which sets nothing and just
 * clears it.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivityDestroyFileBindingImpl extends ActivityDestroyFileBinding {

    /**
     * Maps each view id to its array slot; indices 1 to 8 must line up with the cast order in the
     * private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_tab, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.count_text, 4);
        sViewsWithIds.put(R.id.bottom_button, 5);
        sViewsWithIds.put(R.id.clean_button, 6);
        sViewsWithIds.put(R.id.list_container, 7);
        sViewsWithIds.put(R.id.scan_container, 8);
    }

    private long mDirtyFlags = -1L;

    public ActivityDestroyFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the largest index, 8, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityDestroyFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of the wrong type at any slot surfaces here, where its cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[1],
                (androidx.viewpager2.widget.ViewPager2) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[8]);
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
