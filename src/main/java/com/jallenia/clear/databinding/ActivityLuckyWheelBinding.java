/*
 * Holds the four views of a lucky wheel screen: a back button, the wheel image, a point button and
 * a result text. A subclass finds them and passes them to the constructor, which stores them
 * unchanged.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLuckyWheelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView wheel;
    @NonNull
    public final TextView btnWheelPoint;
    @NonNull
    public final TextView tvResult;

    /**
     * Arguments map one to one onto the fields in declaration order.
     */
    protected ActivityLuckyWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            ImageView wheel,
            TextView btnWheelPoint,
            TextView tvResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.wheel = wheel;
        this.btnWheelPoint = btnWheelPoint;
        this.tvResult = tvResult;
    }
}
