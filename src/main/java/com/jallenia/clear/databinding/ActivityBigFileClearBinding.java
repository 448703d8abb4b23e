/*
 * Base binding of the big-file clean screen, holding the result list, a bottom bar view, a
 * select-all label and its icon. The subclass supplies the local field count, which is passed
 * through unchanged, so the subclass decides how many observed fields exist.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBigFileClearBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvResult;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final ImageView ivAll;

    protected ActivityBigFileClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvResult,
            View viewBottom,
            TextView tvAll,
            ImageView ivAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvResult = rvResult;
        this.viewBottom = viewBottom;
        this.tvAll = tvAll;
        this.ivAll = ivAll;
    }
}
