package com.example.administrator.hygoapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.example.administrator.hygoapp.AdvertisingPage.AdPreference;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Helper.LiveTabLayoutAdapter;
import com.example.administrator.hygoapp.Helper.SharedPreferencesUtils;
import com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActivityFragment;
import com.example.administrator.hygoapp.UI.Fragmetn.ChatHome.ChatFragment;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentAttention.AttentionFragment;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearFragment;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNearby.NearbyFragment;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.ILoadFun;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.TopicFragment.HotTopicFragment;
import com.example.administrator.hygoapp.UI.Fragmetn.LoginActivity;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFragment;
import com.example.administrator.hygoapp.UI.Fragmetn.UserAddPublish.UserAddPublishAct;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主页：首页(关注/热点/附近)、活动、发布、聊天、我的
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private View home, container;
    private Fragment current;
    private final Fragment[] tabs = new Fragment[3];

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        if (!UserManager.getInstance().isLogin()) {    //未登录先去登录
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        home = findViewById(R.id.main_home);
        container = findViewById(R.id.main_container);
        findViewById(R.id.main_hotTopic).setOnClickListener(v -> onClick(v));
        findViewById(R.id.main_publish).setOnClickListener(v -> onClick(v));
        RadioGroup tabGroup = findViewById(R.id.main_tabs);
        tabGroup.setOnCheckedChangeListener(this);
        tabGroup.check(R.id.main_tabHome);
        setHome();
    }

    @Override
    public void initData() {
        saveLocation();
        AdPreference.getInstance().load();
    }

    /** 首页三个动态页面，热点直接加载，其余切换到时加载一次 */
    private void setHome() {
        final List<Fragment> fragments = Arrays.<Fragment>asList(AttentionFragment.getInstance(false),
                NearFragment.getInstance(true), NearbyFragment.getInstance(false));
        final LiveTabLayoutAdapter adapter = new LiveTabLayoutAdapter(getSupportFragmentManager(), fragments,
                new ArrayList<>(Arrays.asList("关注", "热点", "附近")));
        ViewPager pager = findViewById(R.id.main_homePager);
        TabLayout tabLayout = findViewById(R.id.main_homeTab);
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(pager);
        pager.setCurrentItem(1);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((ILoadFun) adapter.getItem(position)).loadByManual();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {  //双击热点标题回到顶部
                if (tab.getPosition() == 1) ((NearFragment) fragments.get(1)).onTvTitleDoubleClick(null);
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = checkedId == R.id.main_tabActivity ? 0 : checkedId == R.id.main_tabChat ? 1
                : checkedId == R.id.main_tabMe ? 2 : -1;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) transaction.hide(current);
        current = null;
        if (index >= 0) {
            if (tabs[index] == null) {
                tabs[index] = index == 0 ? new ActivityFragment() : index == 1 ? new ChatFragment() : new MeFragment();
                transaction.add(R.id.main_container, tabs[index]);
            } else {
                transaction.show(tabs[index]);
            }
            current = tabs[index];
        }
        transaction.commit();
        home.setVisibility(index < 0 ? View.VISIBLE : View.GONE);
        container.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_hotTopic:
                startActivity(new Intent(this, HotTopicFragment.class));
                break;
            case R.id.main_publish:
                startActivity(new Intent(this, UserAddPublishAct.class));
                overridePendingTransition(R.anim.mainbtn_anim_in, R.anim.mainbtn_anim_out);
                break;
        }
    }

    /** 保存当前位置，各页面从 lat、log、tbCity 读取；没有定位权限时先申请，允许后再保存 */
    private void saveLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!isFinishing()) ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location == null) continue;
            SharedPreferencesUtils.setParam(this, "lat", String.valueOf(location.getLatitude()));
            SharedPreferencesUtils.setParam(this, "log", String.valueOf(location.getLongitude()));
            try {
                List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (!addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                    SharedPreferencesUtils.setParam(this, "tbCity", addresses.get(0).getLocality());
                }
            } catch (Exception ignored) {
            }
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) saveLocation();
    }

    /** 退出登录后关闭主页 */
    @Subscribe
    public void onLogout(String event) {
        if ("logout".equals(event)) finish();
    }
}
