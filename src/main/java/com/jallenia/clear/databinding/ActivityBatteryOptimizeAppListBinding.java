/*
 * Holds the views of a screen with a back button and two separate RecyclerView lists, rvClose and
 * rvOpen. The fields are final and set once from the constructor arguments, and no observable
 * fields are declared to the super class.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBatteryOptimizeAppListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backView;
    @NonNull
    public final RecyclerView rvClose;
    @NonNull
    public final RecyclerView rvOpen;

    protected ActivityBatteryOptimizeAppListBinding(Object _bindingComponent, View _root, ImageView backView, RecyclerView rvClose, RecyclerView rvOpen) {
        super(_bindingComponent, _root, 0);
        this.backView = backView;
        this.rvClose = rvClose;
        this.rvOpen = rvOpen;
    }
}
