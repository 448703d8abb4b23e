/*
 * Holds four final views of a dialog layout, three TextViews and a WheelView. A subclass sets them
 * once through the protected constructor, which also passes the local field count to
 * ViewDataBinding.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.wx.wheelview.widget.WheelView;

public abstract class DialogLoanTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDialogCancle;
    @NonNull
    public final TextView tvDialogConfirm;
    @NonNull
    public final TextView tvDialogTitle;
    /**
     * Parameterised with Object, so no element type is enforced at compile time.
     */
    @NonNull
    public final WheelView<Object> wheelView;

    /**
     * Stores the arguments as passed, in declaration order, with no null check.
     */
    protected DialogLoanTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView tvDialogCancle, TextView tvDialogConfirm, TextView tvDialogTitle,
                                    WheelView<Object> wheelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDialogCancle = tvDialogCancle;
        this.tvDialogConfirm = tvDialogConfirm;
        this.tvDialogTitle = tvDialogTitle;
        this.wheelView = wheelView;
    }
}
