/*
 * Exposes five views of a tool layout as public final fields set once by the constructor: one
 * FrameLayout and four ShapeConstraintLayouts.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;

public abstract class FragmentMemoryCleanerKingToolBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final ShapeConstraintLayout sclToolFlashLight;
    @NonNull
    public final ShapeConstraintLayout sclToolGlowStick;
    @NonNull
    public final ShapeConstraintLayout sclToolLight;
    @NonNull
    public final ShapeConstraintLayout sclToolScreenLight;

    /**
     * Always passes a local field count of 0, so the binding observes no fields; the four
     * ShapeConstraintLayout parameters share one type, so their order alone decides which field
     * each lands in.
     */
    protected FragmentMemoryCleanerKingToolBinding(Object _bindingComponent, View _root, FrameLayout flAd,
            ShapeConstraintLayout sclToolFlashLight, ShapeConstraintLayout sclToolGlowStick,
            ShapeConstraintLayout sclToolLight, ShapeConstraintLayout sclToolScreenLight) {
        super(_bindingComponent, _root, 0);
        this.flAd = flAd;
        this.sclToolFlashLight = sclToolFlashLight;
        this.sclToolGlowStick = sclToolGlowStick;
        this.sclToolLight = sclToolLight;
        this.sclToolScreenLight = sclToolScreenLight;
    }
}
