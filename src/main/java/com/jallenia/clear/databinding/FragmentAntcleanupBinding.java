/*
 * Holds seven final TextView references for one fragment layout, stored once by a subclass through
 * the protected constructor. The local field count passes straight to ViewDataBinding; the
 * subclass passes 0.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract: built only through a subclass that supplies the views.
 */
public abstract class FragmentAntcleanupBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBatteryOptimize;
    @NonNull
    public final TextView tvMemoryRelease;
    @NonNull
    public final TextView tvNetwork;
    @NonNull
    public final TextView tvSecurityScan;
    @NonNull
    public final TextView tvBatteryRank;
    @NonNull
    public final TextView tvDeviceInfo;
    @NonNull
    public final TextView tvPhoneCooling;

    /**
     * Arguments must follow field order. Because all seven share one type, swapping two of them
     * compiles but binds the wrong view.
     */
    protected FragmentAntcleanupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvBatteryOptimize,
            TextView tvMemoryRelease,
            TextView tvNetwork,
            TextView tvSecurityScan,
            TextView tvBatteryRank,
            TextView tvDeviceInfo,
            TextView tvPhoneCooling) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBatteryOptimize = tvBatteryOptimize;
        this.tvMemoryRelease = tvMemoryRelease;
        this.tvNetwork = tvNetwork;
        this.tvSecurityScan = tvSecurityScan;
        this.tvBatteryRank = tvBatteryRank;
        this.tvDeviceInfo = tvDeviceInfo;
        this.tvPhoneCooling = tvPhoneCooling;
    }
}
