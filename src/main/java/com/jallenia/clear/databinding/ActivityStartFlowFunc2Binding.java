/*
 * Holds one TextView and two LottieAnimationView references from a layout in fields a, b and c,
 * set once by the protected constructor in argument order.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityStartFlowFunc2Binding extends ViewDataBinding {
    @NonNull
    public final TextView a;

    @NonNull
    public final LottieAnimationView b;

    @NonNull
    public final LottieAnimationView c;

    /**
     * b and c share a type, so the compiler does not check their order in the call.
     */
    protected ActivityStartFlowFunc2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView a,
            LottieAnimationView b,
            LottieAnimationView c) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
