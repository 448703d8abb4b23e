/*
 * Looks up five views by id, passes them to the abstract binding, and keeps one dirty flag marking
 * whether a rebind is pending. Construction maps the views, tags the root and invalidates. A
 * rebind only clears the flag, since nothing is bound.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivityWxclearDepthBindingImpl extends ActivityWxclearDepthBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Uses slots 1 to 5. Slot 0 is reserved for the root, so mapBindings needs 6 slots.
        sViewsWithIds.put(R.id.btn_action, 1);
        sViewsWithIds.put(R.id.lottie_scan, 2);
        sViewsWithIds.put(R.id.tv_total_size, 3);
        sViewsWithIds.put(R.id.tv_size_unit, 4);
        sViewsWithIds.put(R.id.layout_clear_usable_item, 5);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityWxclearDepthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityWxclearDepthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed twice, so lottieScan and lottieView are one LottieAnimationView.
        // Changing the animation through one name changes what the other shows.
        super(bindingComponent, root,
                (android.widget.ImageView) bindings[1],
                (com.airbnb.lottie.LottieAnimationView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[5],
                (com.airbnb.lottie.LottieAnimationView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first rebind, which only clears the flag.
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this has no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets under the same lock invalidateAll uses, so hasPendingBindings stays
            // consistent when the two run on different threads.
            mDirtyFlags = 0;
        }
    }
}
