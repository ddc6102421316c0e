/*
 * Base class for activities. onCreate sets mContext and the layout from getLayout(), and registers
 * with the default EventBus only when the class or one of its superclasses declares an @Subscribe
 * method. onPostCreate then calls initView and initData, after the subclass's own onCreate has
 * returned. onDestroy unregisters from EventBus.
 */
package com.example.administrator.hygoapp.BaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Activity 基类：onCreate 中设置 getLayout() 布局，子类 onCreate 绑定 ButterKnife 之后依次调用 initView()、initData()
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void onClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayout());
        // EventBus throws when asked to register an object with no @Subscribe methods, so the
        // check guards the registration.
        if (hasSubscriber(getClass())) EventBus.getDefault().register(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's onCreate has finished, so views it binds there
        // are ready by the time initView and initData run.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** 只有声明了 @Subscribe 方法的类才注册 EventBus */
    static boolean hasSubscriber(Class<?> c) {
        // Walks up the hierarchy until Object, so an @Subscribe method declared in a base class
        // also counts; getDeclaredMethods includes private methods.
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) return true;
            }
        }
        return false;
    }
}
