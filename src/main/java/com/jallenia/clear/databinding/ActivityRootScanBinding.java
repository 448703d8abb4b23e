/*
 * Keeps a back icon, a size text and a clean text view of the root scan screen as final fields.
 * The subclass supplies the observed-field count.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRootScanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView stvClean;

    protected ActivityRootScanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvSize, TextView stvClean) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvSize = tvSize;
        this.stvClean = stvClean;
    }
}
