/*
 * Finds the id-bearing views of one animation layout through mapBindings and the static id table.
 * It then hands the animation view, the list and two TextViews to the superclass as typed fields.
 * Construction ends by clearing the root tag, registering the binding on the root view and marking
 * a first bind as pending. No variables are bound, so that flag is the only state.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;
import com.cssg.greenclean.R;

public class ActivityPowerCoolingAnimationBindingImpl extends ActivityPowerCoolingAnimationBinding  {

    /**
     * Slot 0 is the root ShapeLinearLayout; the six ids fill slots 1 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_power_good, 1);
        sViewsWithIds.put(R.id.tvTemp, 2);
        sViewsWithIds.put(R.id.tvLength, 3);
        sViewsWithIds.put(R.id.tvSize, 4);
        sViewsWithIds.put(R.id.rcvAppList, 5);
        sViewsWithIds.put(R.id.tvAppSize, 6);
    }

    public ActivityPowerCoolingAnimationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityPowerCoolingAnimationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slots 1, 5, 3, 2 in the superclass's order; slot 1 must be a LottieAnimationView
        // in the layout or this cast throws ClassCastException.
        super(bindingComponent, root
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((ShapeLinearLayout) bindings[0]).setTag(null);
        // Runs after the root tag is cleared and stores this binding on the root, so a later
        // lookup from the view returns it.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings write it with,
        // so a value set on another thread is seen here.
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
