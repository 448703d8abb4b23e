/*
 * Holds the cleaning result screen's five views as final fields. Each is assigned once, in the
 * order the subclass casts them from slots 1 to 5.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTrashClearResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    /**
     * viewResult and stvComplete are typed only as View, so any widget-specific call on them needs
     * a cast.
     */
    @NonNull
    public final View viewResult;
    @NonNull
    public final TextView tvResultSize;
    @NonNull
    public final TextView tvFileSize;
    @NonNull
    public final View stvComplete;

    protected ActivityTrashClearResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, View viewResult, TextView tvResultSize, TextView tvFileSize, View stvComplete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.viewResult = viewResult;
        this.tvResultSize = tvResultSize;
        this.tvFileSize = tvFileSize;
        this.stvComplete = stvComplete;
    }
}
