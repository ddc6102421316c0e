/*
 * Shows a single-page ViewPager for choosing media to publish, with a RadioGroup whose photo
 * button selects that page and a camera icon that opens UserPhotoVideoUpload. ButterKnife fills
 * the view fields in onCreate. initView then builds the fragment list, gives the pager an adapter
 * that reads from it, and registers this activity as the page listener so that a page change
 * re-checks the matching radio button. Clicks on the photo button and camera icon reach onClick
 * through the bindings.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.UserAddPublish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * UserAddPublishAct 这是上传图片或者是视频的地方
 */


public class UserAddPublishAct extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.addPublish_Vp)
    ViewPager addPublishVp;
    @BindView(R.id.addPublish_camera)
    ImageView addPublishCamera;
    @BindView(R.id.addPublish_Rb)
    RadioGroup addPublishRb;
    @BindView(R.id.addPublish_photo)
    RadioButton addPublishPhoto;
    /**
     * Backs the pager adapter. Its size is the page count and its index order is the page order,
     * so position 0 in onClick and onPageSelected must stay the UserAddPhoto entry.
     */
    List<Fragment> fragmentList;


    @Override
    public int getLayout() {
        return R.layout.activity_user_add_publish;
    }

    @Override
    public void initView() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new UserAddPhoto());
        // The adapter reads fragmentList on every call instead of copying it, so the list must be
        // filled before the pager asks for pages.
        addPublishVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        addPublishVp.setOnPageChangeListener(this);
        // Sets the starting radio state directly, because only later page changes go through
        // onPageSelected.
        addPublishRb.check(R.id.addPublish_photo);
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.addPublish_photo, R.id.addPublish_camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addPublish_photo:
                // Index 0 is the only page, so this just scrolls back to the photo fragment with
                // animation.
                addPublishVp.setCurrentItem(0, true);
                break;
            case R.id.addPublish_camera:
                // Opens the camera screen on top of this activity, which stays on the back stack.
                startActivity(new Intent(UserAddPublishAct.this, UserPhotoVideoUpload.class));
                break;
        }
    }


    @Override
    public void finish() {
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        // Detaches every child of the window's root view before the normal finish runs.
        view.removeAllViews();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers from the window. Every bound id must
        // already be in the window at this point, or binding throws.
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only position 0 is mapped. Any other page index leaves the radio group unchanged.
        switch (position) {
            case 0:
                addPublishRb.check(R.id.addPublish_photo);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
