/*
 * Hosts a two-tab pager, EVENT and CLUB, backed by ActivityFragmentSearch and ActivityClub, plus a
 * search button whose target depends on the selected tab. initView builds the pages and titles,
 * hands them to LiveTabLayoutAdapter, links the TabLayout to the ViewPager and listens for page
 * changes. When a page is selected, the fragment the adapter returns for that position is
 * refreshed through the method that matches its type. Views are bound in onCreateView and released
 * in onDestroyView.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.hygoapp.BaseActivity.BaseFragment;
import com.example.administrator.hygoapp.Helper.LiveTabLayoutAdapter;
import com.example.administrator.hygoapp.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityFragment extends BaseFragment {
    @BindView(R.id.activity_tablayout)
    TabLayout activityTablayout;
    @BindView(R.id.activity_viewpage)
    ViewPager activityViewpage;
    @BindView(R.id.activity_right)
    ImageView activityRight;
    @BindView(R.id.activity_lift)
    ImageView activityLift;

    Unbinder unbinder;
    /**
     * Kept in step with stringList: index 0 is the event page and index 1 is the club page.
     */
    private List<Fragment> fragmentList;
    private List<String> stringList;
    private LiveTabLayoutAdapter liveTabLayoutAdapter;

    @Override
    public void initData() {

    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initView() {
        setTabLayout();
    }

    /**
     * activity_lift is routed here too but has no case, so clicking it does nothing.
     */
    @OnClick({R.id.activity_right, R.id.activity_lift})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_right:
                // Tab 0 is EVENT, so search opens with an activity extra; any other tab sends a
                // club extra. In both cases the key and the value are the same string.
                if (activityTablayout.getSelectedTabPosition() == 0) {
                    Intent intent = new Intent(getActivity(), SearchActivityClub.class);
                    intent.putExtra("activity", "activity");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SearchActivityClub.class);
                    intent.putExtra("club", "club");
                    startActivity(intent);

                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setTabLayout() {
        //tablayout提供Adapter
        fragmentList = new ArrayList<>();
        fragmentList.add(new ActivityFragmentSearch());
        fragmentList.add(new ActivityClub());
        stringList = new ArrayList<>();
        stringList.add("EVENT");
        stringList.add("CLUB");
        activityTablayout.addTab(activityTablayout.newTab().setText(stringList.get(0)));
        activityTablayout.addTab(activityTablayout.newTab().setText(stringList.get(1)));
        // The pages are managed by the host activity's fragment manager.
        liveTabLayoutAdapter = new LiveTabLayoutAdapter(getActivity().getSupportFragmentManager(), fragmentList, stringList);
        activityViewpage.setAdapter(liveTabLayoutAdapter);
        activityTablayout.setupWithViewPager(activityViewpage);
        // 切换页面时刷新对应页面的数据
        activityViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the types checked below have a refresh method called; a page of any other
                // type is left as it is.
                Fragment pageFragment = liveTabLayoutAdapter.getItem(position);
                if (pageFragment instanceof ActivityYesAttend) {
                    ((ActivityYesAttend) pageFragment).ActYesRefresh();
                }else if(pageFragment instanceof  ActivityNoAttend){
                    ((ActivityNoAttend)pageFragment).ActNoRefresh();
                }else if(pageFragment instanceof  ActivityFragmentSearch){
                    ((ActivityFragmentSearch)pageFragment).actSearchRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
