/*
 * Builds the scan screen binding over a LinearLayout root. A static table gives each of the 24 ids
 * a slot, and mapBindings collects the views into a 25-slot array. The constructor casts each slot
 * to its declared type and passes them upward in slot order. After that, the only state kept is
 * the dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivityMainDepthClearBindingImpl extends ActivityMainDepthClearBinding {

    /**
     * Slots for the step views follow a pattern. For step n, the flag is at 4n, the done icon at
     * 4n+1, the loading bar at 4n+2 and the line at 4n+3. Step 2, for example, uses slots 8 to 11.
     * Step 5 stops at slot 22, so tv_scanner takes slot 23.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_junk_size, 2);
        sViewsWithIds.put(R.id.scan_view, 3);
        sViewsWithIds.put(R.id.iv_flag_1, 4);
        sViewsWithIds.put(R.id.iv_done_step_1, 5);
        sViewsWithIds.put(R.id.loading_step_1, 6);
        sViewsWithIds.put(R.id.line_step_1, 7);
        sViewsWithIds.put(R.id.iv_flag_2, 8);
        sViewsWithIds.put(R.id.iv_done_step_2, 9);
        sViewsWithIds.put(R.id.loading_step_2, 10);
        sViewsWithIds.put(R.id.line_step_2, 11);
        sViewsWithIds.put(R.id.iv_flag_3, 12);
        sViewsWithIds.put(R.id.iv_done_step_3, 13);
        sViewsWithIds.put(R.id.loading_step_3, 14);
        sViewsWithIds.put(R.id.line_step_3, 15);
        sViewsWithIds.put(R.id.iv_flag_4, 16);
        sViewsWithIds.put(R.id.iv_done_step_4, 17);
        sViewsWithIds.put(R.id.loading_step_4, 18);
        sViewsWithIds.put(R.id.line_step_4, 19);
        sViewsWithIds.put(R.id.iv_flag_5, 20);
        sViewsWithIds.put(R.id.iv_done_step_5, 21);
        sViewsWithIds.put(R.id.loading_step_5, 22);
        sViewsWithIds.put(R.id.tv_scanner, 23);
        sViewsWithIds.put(R.id.btn_scanner, 24);
    }

    private long mDirtyFlags = -1L;

    public ActivityMainDepthClearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is slot 0 for the root plus 24 mapped ids, with btn_scanner in slot 24 being the
        // highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private ActivityMainDepthClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the actual widget type in the layout. For example, a view at slot 6
        // that is not a ProgressBar throws ClassCastException here at construction.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (com.jallenia.clear.view.weight.RadarScanView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (android.widget.ProgressBar) bindings[6],
                (android.view.View) bindings[7],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[9],
                (android.widget.ProgressBar) bindings[10],
                (android.view.View) bindings[11],
                (android.widget.ImageView) bindings[12],
                (android.widget.ImageView) bindings[13],
                (android.widget.ProgressBar) bindings[14],
                (android.view.View) bindings[15],
                (android.widget.ImageView) bindings[16],
                (android.widget.ImageView) bindings[17],
                (android.widget.ProgressBar) bindings[18],
                (android.view.View) bindings[19],
                (android.widget.ImageView) bindings[20],
                (android.widget.ImageView) bindings[21],
                (android.widget.ProgressBar) bindings[22],
                (android.widget.TextView) bindings[23],
                (android.widget.LinearLayout) bindings[24]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view after the root tag is cleared, so the binding can
        // later be found from the view.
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
        // Returns true for any id and keeps nothing, as the class declares no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock, so hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
