/*
 * Holds eighteen TextView references for one layout in public final fields a to r, all set once by
 * the protected constructor. Only argument position decides which layout view each letter
 * receives, so the subclass's call order fixes it.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStartFlowFunc1Binding extends ViewDataBinding {
    @NonNull
    public final TextView a;

    @NonNull
    public final TextView b;

    @NonNull
    public final TextView c;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final TextView j;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView l;

    @NonNull
    public final TextView m;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView o;

    @NonNull
    public final TextView p;

    @NonNull
    public final TextView q;

    @NonNull
    public final TextView r;

    /**
     * Every parameter is a TextView, so the compiler cannot flag a reordered call; a swap binds a
     * letter to a different view with no error.
     */
    protected ActivityStartFlowFunc1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView a,
            TextView b,
            TextView c,
            TextView d,
            TextView e,
            TextView f,
            TextView g,
            TextView h,
            TextView i,
            TextView j,
            TextView k,
            TextView l,
            TextView m,
            TextView n,
            TextView o,
            TextView p,
            TextView q,
            TextView r) {
        // Receives 0 for the local field count from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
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
    }
}
