/*
 * Base binding of the clean result screen, holding an ad container, a back button, a title line, a
 * description line and a shaped completion button. The subclass passes in the local field count.
 * The fields are final and set in constructor order, so each argument's position decides which
 * view a field names.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeTextView;

public abstract class ActivityCleanResultBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cleanAdContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final ShapeTextView stvComplete;

    protected ActivityCleanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout cleanAdContainer,
            ImageView ivBack,
            TextView tvTitle,
            TextView tvDesc,
            ShapeTextView stvComplete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleanAdContainer = cleanAdContainer;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.stvComplete = stvComplete;
    }
}
