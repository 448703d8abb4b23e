/*
 * Builds the seven-view binding from an inflated root. mapBindings fills an 8-slot array using the
 * id table, the private constructor casts the slots into the base fields, and invalidateAll then
 * schedules the first rebind. A rebind only resets the dirty flag, since no expressions are bound.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivityMfQqclearBindingImpl extends ActivityMfQqclearBinding {

    /**
     * Slot 0 belongs to the root, so the seven ids are numbered 1 to 7, which gives the array size
     * of 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_status, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.tv_unit, 4);
        sViewsWithIds.put(R.id.iv_select_all, 5);
        sViewsWithIds.put(R.id.layout_clear_item, 6);
        sViewsWithIds.put(R.id.but_start_clear_ripple, 7);
    }

    /**
     * Every bit set at start keeps hasPendingBindings true during construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityMfQqclearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityMfQqclearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order. For example, slot 2
        // (R.id.iv_status) is cast to LottieAnimationView and becomes ivStatus. A view of another
        // type under that id throws ClassCastException here.
        super(bindingComponent, root,
                (android.widget.ImageView) bindings[1],
                (com.airbnb.lottie.LottieAnimationView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[6],
                (com.jallenia.clear.view.weight.RippleView) bindings[7]);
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
