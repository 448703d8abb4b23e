/*
 * Binds the phone-special fragment layout, whose root is a CoordinatorLayout. It holds a
 * collapsing toolbar, a nested scroll view, video and picture cleaning entries and two
 * RecyclerViews. mapBindings fills a 12-slot array: the root goes in slot 0 and the eleven ids of
 * sViewsWithIds go in slots 1 to 11. The private constructor casts six slots into the base class.
 * The dirty-flag methods only track whether a rebind was requested, and executeBindings clears the
 * flag and binds nothing.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cssg.greenclean.R;

public class FragmentPhoneSpecialBindingImpl extends FragmentPhoneSpecialBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abl_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.nested_scroll, 4);
        sViewsWithIds.put(R.id.cl_clear_video, 5);
        sViewsWithIds.put(R.id.videoIcon, 6);
        sViewsWithIds.put(R.id.cl_clear_picture, 7);
        sViewsWithIds.put(R.id.picIcon, 8);
        sViewsWithIds.put(R.id.rcv_special_function, 9);
        sViewsWithIds.put(R.id.fl_ad, 10);
        sViewsWithIds.put(R.id.rcv_special_clear, 11);
    }

    public FragmentPhoneSpecialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentPhoneSpecialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameters. cl_clear_picture (slot 7) comes before
        // cl_clear_video (slot 5), followed by fl_ad (10), rcv_special_clear (11),
        // rcv_special_function (9) and toolbar (3).
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[7]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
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
            // Any nonzero flag reports pending bindings, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for every id without storing the variable.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
