/*
 * Holds four views of a speed-up page as public final fields, set once by the constructor: a tip
 * View, an AdapterViewFlipper, an action View and a TextView.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentPhoneSpeedUpBinding extends ViewDataBinding {
    @NonNull
    public final View viewTip;
    @NonNull
    public final AdapterViewFlipper viewFlipper;
    @NonNull
    public final View btnAction;
    @NonNull
    public final TextView tvAction;

    /**
     * _localFieldCount is forwarded unchanged, and the Impl subclass passes 0.
     */
    protected FragmentPhoneSpeedUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View viewTip,
            AdapterViewFlipper viewFlipper,
            View btnAction,
            TextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTip = viewTip;
        this.viewFlipper = viewFlipper;
        this.btnAction = btnAction;
        this.tvAction = tvAction;
    }
}
