/*
 * Keeps the ad-plugin result screen's views: an ad container, a back button, a shaped title bar
 * and the count line. The constructor takes four views but fills five fields, so tvTitle and
 * tvCleanAdCount are one object, and text set through either shows in both.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeRelativeLayout;

/** The ad-plugin result screen's views; the screen reads the count line as tvTitle. */
public abstract class ActivityAdPlugResultBinding extends ViewDataBinding {
    @NonNull public final FrameLayout flAdContainer;
    @NonNull public final ImageView ivBack;
    @NonNull public final ShapeRelativeLayout layoutTitle;
    @NonNull public final TextView tvCleanAdCount;
    @NonNull public final TextView tvTitle;

    protected ActivityAdPlugResultBinding(Object _bindingComponent, View _root, FrameLayout flAdContainer,
                                          ImageView ivBack, ShapeRelativeLayout layoutTitle, TextView tvCleanAdCount) {
        // With zero local fields, no observable value ever triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.flAdContainer = flAdContainer;
        this.ivBack = ivBack;
        this.layoutTitle = layoutTitle;
        this.tvCleanAdCount = tvCleanAdCount;
        this.tvTitle = tvCleanAdCount;
    }
}
