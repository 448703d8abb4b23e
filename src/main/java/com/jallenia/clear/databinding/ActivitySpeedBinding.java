/*
 * Exposes nineteen views of one layout as public final fields, set once by the protected
 * constructor. There are LinearLayout containers, TextViews, an ImageView and two DashboardView
 * instances, dashboardView and speedDashboard. ActivitySpeedBindingImpl fills them from its mapped
 * array in slot order 1 to 19.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jallenia.clear.view.weight.DashboardView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySpeedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout backgroundLayout;
    @NonNull
    public final LinearLayout layoutHeader;
    /**
     * One of two DashboardView fields, the other is speedDashboard, so swapping them in the
     * constructor call would go unnoticed by the compiler.
     */
    @NonNull
    public final DashboardView dashboardView;
    @NonNull
    public final TextView btnSpeed;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final LinearLayout testingLayout;
    @NonNull
    public final DashboardView speedDashboard;
    @NonNull
    public final TextView tvSpeedTitle;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvSpeedTest;
    @NonNull
    public final LinearLayout progressLayout;
    @NonNull
    public final TextView progressTip;
    @NonNull
    public final LinearLayout layoutResult;
    @NonNull
    public final TextView tvDelay;
    @NonNull
    public final LinearLayout layoutDownload;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final LinearLayout layoutUpload;
    @NonNull
    public final TextView tvUpload;

    /**
     * Nineteen parameters, in slot order 1 to 19. Runs of the same type, such as the LinearLayout
     * and TextView pairs, mean a reordered call still compiles and silently binds the wrong view.
     */
    protected ActivitySpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            LinearLayout backgroundLayout,
            LinearLayout layoutHeader,
            DashboardView dashboardView,
            TextView btnSpeed,
            TextView tvStart,
            LinearLayout testingLayout,
            DashboardView speedDashboard,
            TextView tvSpeedTitle,
            TextView tvSpeed,
            TextView tvSpeedTest,
            LinearLayout progressLayout,
            TextView progressTip,
            LinearLayout layoutResult,
            TextView tvDelay,
            LinearLayout layoutDownload,
            TextView tvDownload,
            LinearLayout layoutUpload,
            TextView tvUpload) {
        // The subclass passes 0 here, since it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.backgroundLayout = backgroundLayout;
        this.layoutHeader = layoutHeader;
        this.dashboardView = dashboardView;
        this.btnSpeed = btnSpeed;
        this.tvStart = tvStart;
        this.testingLayout = testingLayout;
        this.speedDashboard = speedDashboard;
        this.tvSpeedTitle = tvSpeedTitle;
        this.tvSpeed = tvSpeed;
        this.tvSpeedTest = tvSpeedTest;
        this.progressLayout = progressLayout;
        this.progressTip = progressTip;
        this.layoutResult = layoutResult;
        this.tvDelay = tvDelay;
        this.layoutDownload = layoutDownload;
        this.tvDownload = tvDownload;
        this.layoutUpload = layoutUpload;
        this.tvUpload = tvUpload;
    }
}
