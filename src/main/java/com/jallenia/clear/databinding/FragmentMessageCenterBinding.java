/*
 * Exposes a single FrameLayout, flAd, from its layout as a final field, and passes a local field
 * count of 0 to the base class.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMessageCenterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAd;

    protected FragmentMessageCenterBinding(Object _bindingComponent, View _root, FrameLayout flAd) {
        super(_bindingComponent, _root, 0);
        this.flAd = flAd;
    }
}
