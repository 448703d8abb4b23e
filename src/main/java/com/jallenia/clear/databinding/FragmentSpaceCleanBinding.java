/*
 * Holds two LinearLayouts of a space-clean page, llRepeatFile and llRootScan, as public final
 * fields set once by the constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSpaceCleanBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRepeatFile;

    @NonNull
    public final LinearLayout llRootScan;

    /**
     * Both parameters are LinearLayouts, so only their order decides which field gets which view.
     */
    protected FragmentSpaceCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llRepeatFile,
            LinearLayout llRootScan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRepeatFile = llRepeatFile;
        this.llRootScan = llRootScan;
    }
}
