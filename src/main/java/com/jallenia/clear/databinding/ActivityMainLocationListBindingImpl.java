/*
 * Creates the location list binding from an inflated LinearLayout root. Eight ids map to slots 1
 * to 8. mapBindings fills a 9-slot array, whose entries are cast and passed to the parent in
 * order. A dirty flag guarded by the instance lock marks pending rebinds, and executeBindings
 * clears it without binding any values.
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

public class ActivityMainLocationListBindingImpl extends ActivityMainLocationListBinding {

    /**
     * recycler_view is slot 4 here but slot 10 in the location image binding; slot numbers are
     * local to each layout's table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.risk_count_text, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.but_select_all, 5);
        sViewsWithIds.put(R.id.but_clean, 6);
        sViewsWithIds.put(R.id.guide_index, 7);
        sViewsWithIds.put(R.id.fl_ad, 8);
    }

    private long mDirtyFlags = -1L;

    public ActivityMainLocationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots means slot 0 for the root plus eight mapped views, the highest being fl_ad at
        // slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityMainLocationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (RecyclerView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (View) bindings[7],
                (FrameLayout) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag was cleared first; this call then stores the binding on the root so it
        // can later be looked up from the view.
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
            // Resetting to 0 is all execution does; with no variables or observed fields, nothing
            // else needs updating.
            mDirtyFlags = 0;
        }
    }
}
