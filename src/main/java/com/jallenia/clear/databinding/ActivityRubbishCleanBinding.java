/*
 * Keeps fifteen views of the rubbish scan screen as final fields: a back icon, a radar scan view,
 * a size text, five pairs of loading and done indicators, and a scanner button with its label. A
 * subclass supplies them in one call together with the observed-field count.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.jallenia.clear.view.weight.RadarScanView;

public abstract class ActivityRubbishCleanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RadarScanView scanView;
    @NonNull
    public final TextView tvScanSize;
    /**
     * Each step N has a loadingStepN and doneStepN pair typed as plain View. Only View methods
     * such as setVisibility are available on them without a cast.
     */
    @NonNull
    public final View loadingStep1;
    @NonNull
    public final View doneStep1;
    @NonNull
    public final View loadingStep2;
    @NonNull
    public final View doneStep2;
    @NonNull
    public final View loadingStep3;
    @NonNull
    public final View doneStep3;
    @NonNull
    public final View loadingStep4;
    @NonNull
    public final View doneStep4;
    @NonNull
    public final View loadingStep5;
    @NonNull
    public final View doneStep5;
    @NonNull
    public final View btnScanner;
    @NonNull
    public final TextView tvScanner;

    /**
     * These are fifteen positional views, and the ten step indicators share the type View.
     * Swapping, say, loadingStep3 and doneStep3 compiles but toggles the wrong indicator.
     */
    protected ActivityRubbishCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RadarScanView scanView, TextView tvScanSize, View loadingStep1, View doneStep1, View loadingStep2, View doneStep2, View loadingStep3, View doneStep3, View loadingStep4, View doneStep4, View loadingStep5, View doneStep5, View btnScanner, TextView tvScanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.scanView = scanView;
        this.tvScanSize = tvScanSize;
        this.loadingStep1 = loadingStep1;
        this.doneStep1 = doneStep1;
        this.loadingStep2 = loadingStep2;
        this.doneStep2 = doneStep2;
        this.loadingStep3 = loadingStep3;
        this.doneStep3 = doneStep3;
        this.loadingStep4 = loadingStep4;
        this.doneStep4 = doneStep4;
        this.loadingStep5 = loadingStep5;
        this.doneStep5 = doneStep5;
        this.btnScanner = btnScanner;
        this.tvScanner = tvScanner;
    }
}
