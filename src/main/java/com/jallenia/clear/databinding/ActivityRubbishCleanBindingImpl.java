/*
 * Binds the rubbish scan layout. The public constructor has mapBindings walk the root and fill a
 * sixteen-slot array by id. The private constructor casts slots 1 to 15 into the superclass
 * fields, clears the root's tag, records this binding on the root and requests a rebind.
 * Afterwards only the dirty flag changes; executeBindings resets it and writes to no view.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.cssg.greenclean.R;
import com.jallenia.clear.view.weight.RadarScanView;

public class ActivityRubbishCleanBindingImpl extends ActivityRubbishCleanBinding {

    /**
     * Slots follow the superclass parameter order exactly. The five steps take slot pairs 4 and 5,
     * 6 and 7, and so on up to 12 and 13, so step N's loading slot is 2N + 2 and its done slot is
     * 2N + 3. For example, step 5 gets slots 12 and 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.scan_view, 2);
        sViewsWithIds.put(R.id.tv_scan_size, 3);
        sViewsWithIds.put(R.id.loading_step1, 4);
        sViewsWithIds.put(R.id.done_step1, 5);
        sViewsWithIds.put(R.id.loading_step2, 6);
        sViewsWithIds.put(R.id.done_step2, 7);
        sViewsWithIds.put(R.id.loading_step3, 8);
        sViewsWithIds.put(R.id.done_step3, 9);
        sViewsWithIds.put(R.id.loading_step4, 10);
        sViewsWithIds.put(R.id.done_step4, 11);
        sViewsWithIds.put(R.id.loading_step5, 12);
        sViewsWithIds.put(R.id.done_step5, 13);
        sViewsWithIds.put(R.id.btn_scanner, 14);
        sViewsWithIds.put(R.id.tv_scanner, 15);
    }

    private long mDirtyFlags = -1L;

    public ActivityRubbishCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots hold the root at 0 and the fifteen ids at 1 to 15. Adding a view means
        // raising this size and adding its id to the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityRubbishCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RadarScanView) bindings[2], (TextView) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13], (View) bindings[14], (TextView) bindings[15]);
        ((LinearLayout) bindings[0]).setTag(null);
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
