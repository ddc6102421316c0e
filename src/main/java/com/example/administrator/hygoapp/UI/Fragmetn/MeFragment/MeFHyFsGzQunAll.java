/*
 * Builds a tabbed pager of friends, followed users, followers and groups for the user whose uid
 * comes from the intent. The friends tab is added only when that uid is the logged-in user's. Each
 * fragment receives uid and at as arguments through addTab. The two lists fill in step, and the
 * adapter pairs fragment and title by index. The intent's type selects the starting page.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Helper.LiveTabLayoutAdapter;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFFens.MeFFensActivity;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFFriend.MeFFriendActivity;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFGuanz.MeFGuanzActivity;
import com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeFQun.MeFQunActivity;
import com.example.administrator.hygoapp.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友、关注、粉丝、群组列表。type 为打开的页：自己的 0 好友 1 关注 2 粉丝 3 群组；别人的没有好友页，0 关注 1 粉丝 2 群组。
 * 带 at 打开时是 @ 选人界面，关注页选中后 setResult(3, userName) 并关闭本界面
 */
public class MeFHyFsGzQunAll extends BaseActivity implements View.OnClickListener {
    /**
     * This list and stringList run in parallel: index i holds both the fragment and its tab title.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    private String uid;

    @Override
    public int getLayout() {
        return R.layout.activity_me_fhy_fs_gz_qun_all;
    }

    @Override
    public void initView() {
        uid = getIntent().getStringExtra("uid");
        // Because the friends tab is conditional, page indices shift. On your own profile, type 1
        // opens 关注. On another user's profile, type 1 opens 粉丝.
        if (uid.equals(UserManager.getInstance().getUser().getUid())) {
            addTab(new MeFFriendActivity(), "好友");
        }
        addTab(new MeFGuanzActivity(), "关注");
        addTab(new MeFFensActivity(), "粉丝");
        addTab(new MeFQunActivity(), getString(R.string.userGroups));
        ViewPager viewPager = findViewById(R.id.hyFsGzQun_viewpage);
        TabLayout tabLayout = findViewById(R.id.hyFsGzQun_tablayout);
        viewPager.setAdapter(new LiveTabLayoutAdapter(getSupportFragmentManager(), fragmentList, stringList));
        tabLayout.setupWithViewPager(viewPager);
        // A missing type extra defaults to page 0, which is 好友 for your own profile and 关注 for
        // another user's.
        viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
        findViewById(R.id.hyFsGzQun_return).setOnClickListener(this);
    }

    private void addTab(Fragment fragment, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        // The at extra is forwarded unchanged to every tab, whether it is present or absent.
        bundle.putString("at", getIntent().getStringExtra("at"));
        fragment.setArguments(bundle);
        fragmentList.add(fragment);
        stringList.add(title);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Only the return button registers this listener, so every click here closes the screen.
        finish();
    }
}
