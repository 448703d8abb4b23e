/*
 * Holds three TextViews of a tool page, llPunchCard, llLuckyWheel and llScreenLight, as public
 * final fields set once by the constructor.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentToolBinding extends ViewDataBinding {
    @NonNull
    public final TextView llPunchCard;
    @NonNull
    public final TextView llLuckyWheel;
    @NonNull
    public final TextView llScreenLight;

    /**
     * The three parameters share one type, so their order alone decides which view lands in which
     * field; _localFieldCount is forwarded unchanged.
     */
    protected FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView llPunchCard,
            TextView llLuckyWheel,
            TextView llScreenLight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPunchCard = llPunchCard;
        this.llLuckyWheel = llLuckyWheel;
        this.llScreenLight = llScreenLight;
    }
}
