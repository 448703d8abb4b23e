/*
 * Finds eleven id-bearing views of one file-list layout through mapBindings and hands nine of
 * them, cast to their widget types, to the superclass in its parameter order. Once the fields are
 * set, the private constructor clears the root tag, stores the binding on the root view and marks
 * a first bind as pending. With no variables or expressions, mDirtyFlags is the only state, and it
 * is written under the instance lock.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivityRepeatBixfileClearBindingImpl extends ActivityRepeatBixfileClearBinding  {

    /**
     * Slot 0 is the root LinearLayout; the ids take slots 1 to 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_scan, 2);
        sViewsWithIds.put(R.id.tv_inspect, 3);
        sViewsWithIds.put(R.id.ll_info, 4);
        sViewsWithIds.put(R.id.tv_repeat_size, 5);
        sViewsWithIds.put(R.id.tv_big_size, 6);
        sViewsWithIds.put(R.id.pb, 7);
        sViewsWithIds.put(R.id.rcv_file, 8);
        sViewsWithIds.put(R.id.ll_start_bg, 9);
        sViewsWithIds.put(R.id.iv_start_ad_ic, 10);
        sViewsWithIds.put(R.id.tv_start_clear, 11);
    }

    public ActivityRepeatBixfileClearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, the root plus eleven ids; a slot number above 11 would need this count
        // raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityRepeatBixfileClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants the info and scan layouts first, so the casts run in its order: 4,
        // 2, 9, 7, 8, 6, 3, 5, 11. Three of them (6, 3, 5) are TextViews, so a swap among them
        // compiles without error.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root after its layout tag is cleared, so looking the binding
        // up from the root view finds it.
        setRootTag(root);
        // The initializer has just set the flag to all ones; this lowers it to 1 and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 1 keeps hasPendingBindings true until executeBindings zeroes it;
                // requestRebind runs outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing, since no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions, binding is only zeroing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
