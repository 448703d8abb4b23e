/*
 * Binds the main fragment layout, whose root is a NestedScrollView, to its top background, ad
 * container, function entries, mask and view pager. mapBindings fills 21 slots: the root goes in
 * slot 0 and the twenty ids of sViewsWithIds go in slots 1 to 20. The private constructor casts
 * those slots and hands them to the base class. Nothing is bound from data: invalidateAll marks
 * the binding dirty and requests a rebind, and executeBindings just resets the flag.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cssg.greenclean.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay unique and run from 1 to 20. The count 21 passed to mapBindings
        // is the highest slot plus one for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgTop, 1);
        // Slot 2 is looked up but never handed to the superclass.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.fl_ad, 3);
        sViewsWithIds.put(R.id.func_normal, 4);
        sViewsWithIds.put(R.id.func_1, 5);
        sViewsWithIds.put(R.id.func_2, 6);
        sViewsWithIds.put(R.id.func_3, 7);
        sViewsWithIds.put(R.id.func_4, 8);
        sViewsWithIds.put(R.id.func_5, 9);
        sViewsWithIds.put(R.id.func_6, 10);
        sViewsWithIds.put(R.id.func_hide, 11);
        sViewsWithIds.put(R.id.func_9, 12);
        sViewsWithIds.put(R.id.func_10, 13);
        sViewsWithIds.put(R.id.func_11, 14);
        sViewsWithIds.put(R.id.func_7, 15);
        sViewsWithIds.put(R.id.func_8, 16);
        sViewsWithIds.put(R.id.viewMask, 17);
        sViewsWithIds.put(R.id.maskClose, 18);
        sViewsWithIds.put(R.id.vp_main, 19);
        sViewsWithIds.put(R.id.vp_indicator, 20);
    }

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the third is
        // bindings[5] (func_1) and the fourth is bindings[13] (func_10). Each cast throws
        // ClassCastException if the layout's view has another type, and a null slot passes through
        // as null.
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeFrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[15]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[11]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (com.jallenia.clear.view.weight.ViewPagerIndicator) bindings[20]
            , (com.jallenia.clear.view.weight.NoScrollViewPager) bindings[19]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // This is called after the field initializer, so it replaces the all-ones start value with
        // 1. hasPendingBindings then stays true until executeBindings runs.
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
        // Reports true for every variable id but stores nothing.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
