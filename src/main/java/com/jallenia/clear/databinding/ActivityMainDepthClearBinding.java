/*
 * Holds the views of a multi-step scan screen: a back button, a size label, a radar scan view,
 * five progress steps and a scan button. Each step has a flag icon, a done icon and a loading
 * ProgressBar, and the first four steps also have a connecting line. The subclass passes these in
 * a fixed order that the constructor writes to the same-named fields. Code that walks the steps
 * must treat step 5 separately, because it has no line.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainDepthClearBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvJunkSize;
    /**
     * A custom view from the app's own view package rather than a platform widget, so its scanning
     * behaviour is defined by that class.
     */
    @NonNull
    public final com.jallenia.clear.view.weight.RadarScanView scanView;
    /**
     * Steps 1 to 4 each have four views (flag, done icon, loading bar, line) and step 5 has three,
     * so 4×4+3 = 19 step fields.
     */
    @NonNull
    public final android.widget.ImageView ivFlag1;
    @NonNull
    public final android.widget.ImageView ivDoneStep1;
    @NonNull
    public final android.widget.ProgressBar loadingStep1;
    /**
     * Declared as a plain View, so it is usable for visibility or background changes without
     * knowing its concrete widget type.
     */
    @NonNull
    public final android.view.View lineStep1;
    @NonNull
    public final android.widget.ImageView ivFlag2;
    @NonNull
    public final android.widget.ImageView ivDoneStep2;
    @NonNull
    public final android.widget.ProgressBar loadingStep2;
    @NonNull
    public final android.view.View lineStep2;
    @NonNull
    public final android.widget.ImageView ivFlag3;
    @NonNull
    public final android.widget.ImageView ivDoneStep3;
    @NonNull
    public final android.widget.ProgressBar loadingStep3;
    @NonNull
    public final android.view.View lineStep3;
    @NonNull
    public final android.widget.ImageView ivFlag4;
    @NonNull
    public final android.widget.ImageView ivDoneStep4;
    @NonNull
    public final android.widget.ProgressBar loadingStep4;
    @NonNull
    public final android.view.View lineStep4;
    @NonNull
    public final android.widget.ImageView ivFlag5;
    @NonNull
    public final android.widget.ImageView ivDoneStep5;
    @NonNull
    public final android.widget.ProgressBar loadingStep5;
    @NonNull
    public final android.widget.TextView tvScanner;
    /**
     * The scan button is a LinearLayout, so its label tvScanner is a separate field rather than
     * the button's own text.
     */
    @NonNull
    public final android.widget.LinearLayout btnScanner;

    /**
     * Parameter order mirrors the field order and the subclass's slot order. Inserting a new step
     * view means changing all three together.
     */
    protected ActivityMainDepthClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivBack,
            android.widget.TextView tvJunkSize,
            com.jallenia.clear.view.weight.RadarScanView scanView,
            android.widget.ImageView ivFlag1,
            android.widget.ImageView ivDoneStep1,
            android.widget.ProgressBar loadingStep1,
            android.view.View lineStep1,
            android.widget.ImageView ivFlag2,
            android.widget.ImageView ivDoneStep2,
            android.widget.ProgressBar loadingStep2,
            android.view.View lineStep2,
            android.widget.ImageView ivFlag3,
            android.widget.ImageView ivDoneStep3,
            android.widget.ProgressBar loadingStep3,
            android.view.View lineStep3,
            android.widget.ImageView ivFlag4,
            android.widget.ImageView ivDoneStep4,
            android.widget.ProgressBar loadingStep4,
            android.view.View lineStep4,
            android.widget.ImageView ivFlag5,
            android.widget.ImageView ivDoneStep5,
            android.widget.ProgressBar loadingStep5,
            android.widget.TextView tvScanner,
            android.widget.LinearLayout btnScanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvJunkSize = tvJunkSize;
        this.scanView = scanView;
        this.ivFlag1 = ivFlag1;
        this.ivDoneStep1 = ivDoneStep1;
        this.loadingStep1 = loadingStep1;
        this.lineStep1 = lineStep1;
        this.ivFlag2 = ivFlag2;
        this.ivDoneStep2 = ivDoneStep2;
        this.loadingStep2 = loadingStep2;
        this.lineStep2 = lineStep2;
        this.ivFlag3 = ivFlag3;
        this.ivDoneStep3 = ivDoneStep3;
        this.loadingStep3 = loadingStep3;
        this.lineStep3 = lineStep3;
        this.ivFlag4 = ivFlag4;
        this.ivDoneStep4 = ivDoneStep4;
        this.loadingStep4 = loadingStep4;
        this.lineStep4 = lineStep4;
        this.ivFlag5 = ivFlag5;
        this.ivDoneStep5 = ivDoneStep5;
        this.loadingStep5 = loadingStep5;
        this.tvScanner = tvScanner;
        this.btnScanner = btnScanner;
    }
}
