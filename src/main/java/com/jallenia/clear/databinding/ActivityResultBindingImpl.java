/*
 * Finds the views of one result layout by id and passes them, cast to their widget types, to the
 * superclass fields in its parameter order. The private constructor then clears the root
 * ShapeLinearLayout's tag, stores the binding on the root view and asks for a rebind. The layout
 * binds no variables, so mDirtyFlags, guarded by the instance lock, only says whether that first
 * bind is still due.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;
import com.cssg.greenclean.R;

public class ActivityResultBindingImpl extends ActivityResultBinding  {

    /**
     * Nine view ids sit at slots 1 to 9, with the root ShapeLinearLayout at slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.lottie, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
        sViewsWithIds.put(R.id.tv_result, 5);
        sViewsWithIds.put(R.id.rcv_function, 6);
        sViewsWithIds.put(R.id.result_ad, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
    }

    public ActivityResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids, and every one of them is handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order 1, 3, 6, 7, 8, 5, 4, 2, 9 follows the superclass parameters. Slots 1 and
        // 9 are both ImageViews and 5, 4, 2 are all TextViews, so a swap inside either group
        // compiles and only shows up as the wrong view in a field.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.allen.library.shape.ShapeButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            );
        ((ShapeLinearLayout) bindings[0]).setTag(null);
        // Runs after the root tag is cleared so that the root view carries this binding for later
        // lookup.
        setRootTag(root);
        // The flag is all ones from its initializer here; this call sets it to 1 and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Any non-zero value makes hasPendingBindings report true; 1 is the only bit used.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the lock the writers hold, so a flag set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since no variable fields exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions, the bind only zeroes the flag, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
