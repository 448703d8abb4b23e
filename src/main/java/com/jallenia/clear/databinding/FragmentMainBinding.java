/*
 * Exposes nineteen views of one layout as public final fields, each filled once by the protected
 * constructor from the argument of the same name and never reassigned. Nine are TextViews and four
 * are ShapeLinearLayouts. Two are FrameLayouts, and one each is a ShapeFrameLayout, an ImageView,
 * a ViewPagerIndicator and a NoScrollViewPager. A subclass must find these views and pass them in
 * parameter order a to s.
 */
package com.jallenia.clear.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The home tab's binding; its callers read the views as a..s, in the order of their ids. */
public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final com.allen.library.shape.ShapeFrameLayout a; // bgTop
    @NonNull
    public final android.widget.FrameLayout b; // fl_ad
    /**
     * The nine TextView fields, c to j and m, share one type, so swapping two of their arguments
     * still compiles; only the order of the parameters keeps each view in its field.
     */
    @NonNull
    public final android.widget.TextView c; // func_1
    @NonNull
    public final android.widget.TextView d; // func_10
    @NonNull
    public final android.widget.TextView e; // func_11
    @NonNull
    public final android.widget.TextView f; // func_2
    @NonNull
    public final android.widget.TextView g; // func_3
    @NonNull
    public final android.widget.TextView h; // func_4
    @NonNull
    public final android.widget.TextView i; // func_5
    @NonNull
    public final android.widget.TextView j; // func_6
    /**
     * k, l, n and o are all ShapeLinearLayouts, so the same care about argument order applies to
     * them.
     */
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout k; // func_7
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout l; // func_8
    @NonNull
    public final android.widget.TextView m; // func_9
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout n; // func_hide
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout o; // func_normal
    @NonNull
    public final android.widget.ImageView p; // maskClose
    @NonNull
    public final android.widget.FrameLayout q; // viewMask
    @NonNull
    public final com.jallenia.clear.view.weight.ViewPagerIndicator r; // vp_indicator
    @NonNull
    public final com.jallenia.clear.view.weight.NoScrollViewPager s; // vp_main

    /**
     * Takes no local field count and always passes 0 to the base class, so this binding watches no
     * observable fields; the binding component is passed through as given.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root,
            com.allen.library.shape.ShapeFrameLayout a,
            android.widget.FrameLayout b,
            android.widget.TextView c,
            android.widget.TextView d,
            android.widget.TextView e,
            android.widget.TextView f,
            android.widget.TextView g,
            android.widget.TextView h,
            android.widget.TextView i,
            android.widget.TextView j,
            com.allen.library.shape.ShapeLinearLayout k,
            com.allen.library.shape.ShapeLinearLayout l,
            android.widget.TextView m,
            com.allen.library.shape.ShapeLinearLayout n,
            com.allen.library.shape.ShapeLinearLayout o,
            android.widget.ImageView p,
            android.widget.FrameLayout q,
            com.jallenia.clear.view.weight.ViewPagerIndicator r,
            com.jallenia.clear.view.weight.NoScrollViewPager s) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
