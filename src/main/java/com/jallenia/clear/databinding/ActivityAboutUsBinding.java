/*
 * Holds the about screen's views as final fields set once in the constructor: a back button, three
 * row containers, and three text lines for the app name, the version name and the version details.
 * The super call passes zero local fields, so no observable data is tracked and the fields never
 * change after construction.
 */
package com.jallenia.clear.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backView;
    @NonNull
    public final LinearLayout switchView;
    @NonNull
    public final LinearLayout webLinkView;
    @NonNull
    public final LinearLayout llQq;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvVersionName;
    @NonNull
    public final TextView tvVersionInfo;

    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, ImageView backView, LinearLayout switchView, LinearLayout webLinkView, LinearLayout llQq, TextView tvAppName, TextView tvVersionName, TextView tvVersionInfo) {
        super(_bindingComponent, _root, 0);
        this.backView = backView;
        this.switchView = switchView;
        this.webLinkView = webLinkView;
        this.llQq = llQq;
        this.tvAppName = tvAppName;
        this.tvVersionName = tvVersionName;
        this.tvVersionInfo = tvVersionInfo;
    }
}
