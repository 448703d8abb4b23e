/*
 * Fixes the order in which a fragment is set up and torn down. It registers with EventBus in
 * onCreate, builds the binding in onCreateView, runs setup through onViewBound once the view
 * exists, and cleans up in onDestroy. onViewBound is package-private, so only subclasses in this
 * package, such as BaseLazyFragment, can move or skip that setup. Every binding getter returns the
 * same field.
 */
package com.jallenia.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Base of the app's data-binding fragments: inflates getLayoutId() as a binding, registers with
 * EventBus while it lives when isEventBusEnabled(), runs initView() and loadData() once the view
 * exists, and offers a coroutine scope that ends with the fragment.
 */
public abstract class BaseFragment<VM extends BaseViewModel<?>, DB extends ViewDataBinding> extends Fragment
        implements CoroutineScope {

    /**
     * Set in onCreateView and null before that; each binding getter returns this field.
     */
    public DB mBinding;
    /**
     * A MainScope, so its work runs on the main thread; it is cancelled in onDestroy, not when the
     * view is destroyed.
     */
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void loadData() {
    }

    protected boolean isEventBusEnabled() {
        return BaseActivity.hasSubscriberMethods(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so events still arrive while the view is gone.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewBound();
    }

    /**
     * Package-private so BaseLazyFragment can defer these two calls until the first resume.
     */
    void onViewBound() {
        initView();
        loadData();
    }

    @Override
    public void onDestroy() {
        // The check mirrors the conditional registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops coroutines launched through this fragment as a CoroutineScope.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public DB getBinding() {
        return mBinding;
    }

    public DB binding() {
        return mBinding;
    }

    public DB getDataBinding() {
        return mBinding;
    }

    public DB getMDataBinding() {
        return mBinding;
    }

    public DB requireBinding() {
        return mBinding;
    }
}
