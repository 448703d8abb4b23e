/*
 * Binds the phone-check fragment layout, whose root is a RelativeLayout, to its toolbar, device
 * and storage readouts, temperature, tips and shortcuts to other cleaning functions. mapBindings
 * fills 19 slots: the root goes in slot 0 and the eighteen ids of sViewsWithIds go in slots 1 to
 * 18. The private constructor casts fifteen of those slots for the base class. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag under the object's lock, and
 * executeBindings clears it and sets no view.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cssg.greenclean.R;

public class FragmentPhoneCheckBindingImpl extends FragmentPhoneCheckBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids start at 1. The highest slot, 18, sets the count of 19 passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_device_info, 3);
        sViewsWithIds.put(R.id.tv_left_save_space_percent, 4);
        sViewsWithIds.put(R.id.tv_left_save_space, 5);
        sViewsWithIds.put(R.id.tv_left_running_percent, 6);
        sViewsWithIds.put(R.id.tv_left_running, 7);
        sViewsWithIds.put(R.id.tv_temperature, 8);
        sViewsWithIds.put(R.id.tv_tips1, 9);
        sViewsWithIds.put(R.id.tv_other_deep_clear, 10);
        sViewsWithIds.put(R.id.tv_other_clear, 11);
        sViewsWithIds.put(R.id.fl_ad, 12);
        sViewsWithIds.put(R.id.tv_tips2, 13);
        sViewsWithIds.put(R.id.tv_other_improve_speed, 14);
        sViewsWithIds.put(R.id.tv_tips3, 15);
        sViewsWithIds.put(R.id.tv_other_temp, 16);
        sViewsWithIds.put(R.id.tv_other_app_uninstall, 17);
        sViewsWithIds.put(R.id.tv_other_apk_delete, 18);
    }

    public FragmentPhoneCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentPhoneCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from slot order. fl_ad (slot 12) comes first, then
        // toolbar (slot 1) as a plain View, then tv_device_info (slot 3). The four storage and
        // memory fields follow in reverse slot order: 7, 6, 5, 4.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This runs after the field initializer, turning the all-ones start value into 1 and
        // requesting a rebind.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change triggers a rebind.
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
