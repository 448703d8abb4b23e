/*
 * Keeps a title text, a Lottie animation and a count text of the root cleaning screen as final
 * fields. Unlike several sibling bindings, it passes the observed-field count through from the
 * subclass.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityRootCleanBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LottieAnimationView ivLottie;
    @NonNull
    public final TextView tvCount;

    protected ActivityRootCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, LottieAnimationView ivLottie, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivLottie = ivLottie;
        this.tvCount = tvCount;
    }
}
