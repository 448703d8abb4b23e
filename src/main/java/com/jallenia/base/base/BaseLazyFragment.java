package com.jallenia.base.base;

import androidx.databinding.ViewDataBinding;

/**
 * A BaseFragment that waits for its first resume (the first time its page is shown) to run
 * lazyLoadData(). With useLazyLoad() it also defers initView() and loadData() to that moment;
 * without it they run as soon as the view exists. A new view starts over.
 */
public abstract class BaseLazyFragment<VM extends BaseViewModel<?>, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB> {

    private boolean lazyLoaded;

    protected void lazyLoadData() {
    }

    protected boolean useLazyLoad() {
        return true;
    }

    protected boolean isRegisterEventBus() {
        return BaseActivity.hasSubscriberMethods(this);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return isRegisterEventBus();
    }

    protected boolean isImmersionEnabled() {
        return false;
    }

    protected boolean isImmersive() {
        return false;
    }

    @Override
    void onViewBound() {
        if (!useLazyLoad()) {
            super.onViewBound();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            if (useLazyLoad()) {
                initView();
                loadData();
            }
            lazyLoadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyLoaded = false;
    }
}
