/*
 * Base class for fragments. onCreateView inflates getMyLayout(). onViewCreated registers with
 * EventBus when the class has an @Subscribe method and then calls initView and initData on the
 * ready view. onDestroyView unregisters, so registration follows the life of the view, not of the
 * fragment.
 */
package com.example.administrator.hygoapp.BaseActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类：onCreateView 加载 getMyLayout()，子类绑定 ButterKnife 之后在 onViewCreated 中依次调用 initView()、initData()
 */
public abstract class BaseFragment extends Fragment {
    public abstract int getMyLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void onClick(View v);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getMyLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view can be created again after onDestroyView; isRegistered keeps a fragment that is
        // still registered from being registered twice, which EventBus rejects.
        if (BaseActivity.hasSubscriber(getClass()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
