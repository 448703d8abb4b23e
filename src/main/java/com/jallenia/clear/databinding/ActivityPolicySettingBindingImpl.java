/*
 * Finds six views of one settings layout by id and hands them, cast to their widget types, to the
 * superclass constructor. mapBindings fills a seven-slot array from the static id table, and the
 * private constructor reads the slots in the superclass's parameter order. It then clears the root
 * tag, registers the binding on the root view and requests a first bind, which has nothing to
 * evaluate.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivityPolicySettingBindingImpl extends ActivityPolicySettingBinding  {

    /**
     * Slot 0 is the root LinearLayout; the LinearLayouts sit at slots 2, 4 and 6, the TextViews at
     * 3 and 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_phone, 2);
        sViewsWithIds.put(R.id.tv_phone_switch, 3);
        sViewsWithIds.put(R.id.ll_sdcard, 4);
        sViewsWithIds.put(R.id.tv_sdcard_switch, 5);
        sViewsWithIds.put(R.id.ll_permission_explain, 6);
    }

    public ActivityPolicySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityPolicySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 1, 6, 2, 4, 3, 5 to match the superclass parameters; a view whose real
        // type differs from its cast throws ClassCastException here, but swapping 3 and 5 would
        // still compile and run with the two TextViews crossed.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // Reports success for any id and stores nothing, since the class holds no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
