/*
 * Finds the layout's views by id, hands them to the abstract binding, and then tracks only whether
 * a rebind is pending. The static table maps each view id to a slot in the array that mapBindings
 * fills. The private constructor casts those slots into the parent's fields, tags the root and
 * marks the binding dirty. invalidateAll sets the dirty flag and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all under the instance lock. No
 * variable or observable is bound, so a rebind writes nothing to any view.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivityWxclearBindingImpl extends ActivityWxclearBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so view slots start at 1. The array size passed to mapBindings, 16,
        // must exceed the largest slot, 15.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.layout_header_button, 2);
        sViewsWithIds.put(R.id.but_title_right, 3);
        sViewsWithIds.put(R.id.lottie_scan, 4);
        sViewsWithIds.put(R.id.tv_size_value, 5);
        sViewsWithIds.put(R.id.tv_size_unit, 6);
        sViewsWithIds.put(R.id.tv_size_title, 7);
        sViewsWithIds.put(R.id.layout_selected_tip, 8);
        sViewsWithIds.put(R.id.tv_clear_size, 9);
        sViewsWithIds.put(R.id.iv_select_all, 10);
        sViewsWithIds.put(R.id.layout_clear_item, 11);
        sViewsWithIds.put(R.id.qq_ad_info_content, 12);
        sViewsWithIds.put(R.id.layout_start_clear, 13);
        sViewsWithIds.put(R.id.but_start_clear_ripple, 14);
        sViewsWithIds.put(R.id.tv_start_clear, 15);
    }

    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityWxclearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 16 slots: slot 0 holds the root and slots 1 to 15 hold the views
        // listed in the table. The null argument means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityWxclearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three slots are passed twice: slot 10 fills both ivSelectAll and butSelectAll, slot 9
        // both tvClearSize and tvSelectedSize, and slot 15 both tvStartClear and tvClearBody, so
        // each pair names one view. Each cast throws ClassCastException if the view at that id has
        // another type.
        super(bindingComponent, root,
                (android.widget.ImageView) bindings[1],
                (com.allen.library.shape.ShapeLinearLayout) bindings[2],
                (android.view.View) bindings[3],
                (com.airbnb.lottie.LottieAnimationView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.view.View) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.ImageView) bindings[10],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[11],
                (android.widget.FrameLayout) bindings[12],
                (android.view.View) bindings[13],
                (com.jallenia.clear.view.weight.RippleView) bindings[14],
                (android.widget.TextView) bindings[15],
                (android.widget.ImageView) bindings[10],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        // Runs after the root's plain tag is cleared just above. It stores this binding on the
        // root so the binding can be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind, which changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; 1 is the only flag value this binding sets.
            mDirtyFlags = 1L;
        }
        // Called after the lock is released; it schedules executeBindings for a later frame rather
        // than running it now.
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
        // Stores nothing and returns true for any id or value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the base class no rebind is needed; with zero local fields no observable is
        // ever registered to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind: no view is written, and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
}
