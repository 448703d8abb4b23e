/*
 * Holds four text views of a free-tool layout as public final fields, each set once by the
 * constructor from the argument of the same name. A subclass finds the views and passes them in,
 * and callers read them straight from the fields.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFreeToolBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCooling;
    @NonNull
    public final TextView tvBatteryRank;
    @NonNull
    public final TextView tvAppUninstall;
    @NonNull
    public final TextView tvBatteryRepair;

    /**
     * _localFieldCount goes to the base class unchanged, and FragmentFreeToolBindingImpl passes 0;
     * the four TextView parameters share one type, so their order alone decides which field gets
     * which view.
     */
    protected FragmentFreeToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCooling,
            TextView tvBatteryRank,
            TextView tvAppUninstall,
            TextView tvBatteryRepair) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCooling = tvCooling;
        this.tvBatteryRank = tvBatteryRank;
        this.tvAppUninstall = tvAppUninstall;
        this.tvBatteryRepair = tvBatteryRepair;
    }
}
