/*
 * Keeps six views of the policy settings screen as final fields, filled by a subclass with no
 * observed fields: a back icon, three content sections and two tip texts.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPolicySettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout contentScanSettings;
    @NonNull
    public final LinearLayout contentPhoneSettings;
    @NonNull
    public final LinearLayout contentProtectStorage;
    @NonNull
    public final TextView txtTips;
    @NonNull
    public final TextView txtStorageTips;

    /**
     * Three LinearLayout parameters and two TextView parameters sit side by side. A caller that
     * swaps two of the same type still compiles but binds the wrong section or tip.
     */
    protected ActivityPolicySettingBinding(Object _bindingComponent, View _root, ImageView ivBack, LinearLayout contentScanSettings, LinearLayout contentPhoneSettings, LinearLayout contentProtectStorage, TextView txtTips, TextView txtStorageTips) {
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.contentScanSettings = contentScanSettings;
        this.contentPhoneSettings = contentPhoneSettings;
        this.contentProtectStorage = contentProtectStorage;
        this.txtTips = txtTips;
        this.txtStorageTips = txtStorageTips;
    }
}
