/*
 * Holds the battery-cooling screen's views: a back button, a Lottie animation and a shaped status
 * label. The constructor gets three views but fills four fields, because animView and ivBattery
 * point to one LottieAnimationView, so pausing or replacing the animation through one name also
 * affects the other.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeTextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBatteryCoollingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LottieAnimationView animView;
    @NonNull
    public final ShapeTextView tvStatus;
    /** The cooling animation again, under the name the finish step reads. */
    @NonNull
    public final LottieAnimationView ivBattery;

    protected ActivityBatteryCoollingBinding(Object _bindingComponent, View _root, ImageView ivBack, LottieAnimationView animView, ShapeTextView tvStatus) {
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.animView = animView;
        this.ivBattery = animView;
        this.tvStatus = tvStatus;
    }
}
