/*
 * Builds the speed layout's binding. It maps nineteen ids into a 20-slot array, then passes slots
 * 1 to 19 to the base constructor in one call. No data is bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear mDirtyFlags under the instance
 * lock.
 */
package com.jallenia.clear.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jallenia.clear.view.weight.DashboardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cssg.greenclean.R;

public class ActivitySpeedBindingImpl extends ActivitySpeedBinding {

    /**
     * The DashboardView ids sit at 4 and 8, so dashboard_view feeds dashboardView and
     * speed_dashboard feeds speedDashboard.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.background_layout, 2);
        sViewsWithIds.put(R.id.layout_header, 3);
        sViewsWithIds.put(R.id.dashboard_view, 4);
        sViewsWithIds.put(R.id.btn_speed, 5);
        sViewsWithIds.put(R.id.tv_start, 6);
        sViewsWithIds.put(R.id.testing_layout, 7);
        sViewsWithIds.put(R.id.speed_dashboard, 8);
        sViewsWithIds.put(R.id.tv_speed_title, 9);
        sViewsWithIds.put(R.id.tv_speed, 10);
        sViewsWithIds.put(R.id.tv_speed_test, 11);
        sViewsWithIds.put(R.id.progress_layout, 12);
        sViewsWithIds.put(R.id.progress_tip, 13);
        sViewsWithIds.put(R.id.layout_result, 14);
        sViewsWithIds.put(R.id.tv_delay, 15);
        sViewsWithIds.put(R.id.layout_download, 16);
        sViewsWithIds.put(R.id.tv_download, 17);
        sViewsWithIds.put(R.id.layout_upload, 18);
        sViewsWithIds.put(R.id.tv_upload, 19);
    }

    /**
     * All bits set until the constructor's invalidateAll stores 1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the nineteen id slots plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ActivitySpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 1 to 19 in order. bindings[4] and bindings[8] are cast to DashboardView, so
        // the layout must use that class at both ids, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (DashboardView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[7], (DashboardView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[12], (TextView) bindings[13], (LinearLayout) bindings[14], (TextView) bindings[15], (LinearLayout) bindings[16], (TextView) bindings[17], (LinearLayout) bindings[18], (TextView) bindings[19]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first bind, which only clears the dirty flag.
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
        // There are no variables, so every id returns true and the value is dropped.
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
