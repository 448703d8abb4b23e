package com.jallenia.base.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Base of the app's data-binding screens. onCreate binds getLayoutId() as the content view,
 * registers the screen with EventBus when it has @Subscribe methods, then runs initView() and
 * loadData(). The screen gets a main-thread handler whose messages go to handleMessage, a
 * coroutine scope that ends with the screen, and showToast. Screens and their helpers reach the
 * binding under several names; all of them return the same binding.
 */
public abstract class BaseActivity<VM extends BaseViewModel<?>, DB extends ViewDataBinding>
        extends AppCompatActivity implements CoroutineScope, Handler.Callback {

    protected final String TAG = getClass().getSimpleName();
    public DB mBinding;
    public final Handler mHandler = new Handler(Looper.getMainLooper(), this);
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void loadData() {
    }

    protected boolean useDefaultImmersionBar() {
        return false;
    }

    protected boolean useCustomTitleBar() {
        return false;
    }

    protected boolean shouldShowAd() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        if (useDefaultImmersionBar()) {
            ImmersionBar.with(this).init();
        }
        if (hasSubscriberMethods(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mHandler.removeCallbacksAndMessages(null);
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }

    @NonNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public Handler getMHandler() {
        return mHandler;
    }

    public DB getBinding() {
        return mBinding;
    }

    public DB getDataBinding() {
        return mBinding;
    }

    public DB dataBinding() {
        return mBinding;
    }

    public DB binding() {
        return mBinding;
    }

    public DB getMDataBinding() {
        return mBinding;
    }

    public DB getViewBinding() {
        return mBinding;
    }

    public DB getMViewBinding() {
        return mBinding;
    }

    public DB requireBinding() {
        return mBinding;
    }

    /** EventBus refuses a subscriber without @Subscribe methods, so only those are registered. */
    static boolean hasSubscriberMethods(Object subscriber) {
        for (Class<?> c = subscriber.getClass(); !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
