/*
 * Builds the SMS clearing binding from an inflated LinearLayout root. Seven ids map to slots 1 to
 * 7, and the matching views are cast and passed upward in slot order. The single dirty flag begins
 * as all ones, becomes 1 on invalidateAll and returns to 0 when bindings execute.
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

public class ActivityMainSmsClearBindingImpl extends ActivityMainSmsClearBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_total_count, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.but_start_clear_ripple, 5);
        sViewsWithIds.put(R.id.tv_clean_count, 6);
        sViewsWithIds.put(R.id.fl_ad, 7);
    }

    private long mDirtyFlags = -1L;

    public ActivityMainSmsClearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root at slot 0 plus the seven ids, with fl_ad at slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityMainSmsClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (RecyclerView) bindings[4],
                (View) bindings[5],
                (TextView) bindings[6],
                (FrameLayout) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the rebind it requests acts on a complete binding.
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
        // Any variable id is answered with true and ignored; the class holds no variable state.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, under the same lock that hasPendingBindings and invalidateAll
            // take.
            mDirtyFlags = 0;
        }
    }
}
