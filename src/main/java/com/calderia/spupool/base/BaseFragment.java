/*
 * Gives fragments a shared view setup. onCreateView inflates the subclass layout, binds its views
 * and records the host activity. It registers with EventBus only when a subscriber method exists,
 * then calls initParams and init in that order. onDestroyView releases the bindings and the
 * registration, so the fragment can build its view again later.
 */
package com.calderia.spupool.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * 所有 Fragment 的基类: 加载布局、绑定控件, 有 @Subscribe 方法时注册事件
 */
public abstract class BaseFragment extends Fragment {

    protected View view;
    protected Activity mContext;
    private Unbinder unbinder;

    protected abstract int setLayout();

    protected abstract void initParams(Bundle savedInstanceState);

    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(setLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // EventBus refuses a subscriber with no @Subscribe methods, hence the check; isRegistered
        // guards against registering twice.
        if (hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initParams(savedInstanceState);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private boolean hasSubscriber() {
        // Walks from the runtime class up to, but not including, BaseFragment, so subscriber
        // methods declared in any intermediate subclass also count.
        for (Class<?> c = getClass(); c != BaseFragment.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
