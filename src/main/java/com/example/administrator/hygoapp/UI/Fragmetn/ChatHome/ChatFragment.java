/*
 * Hosts the chat page: a ViewPager with two child fragments, chats and notices, linked to a
 * TabLayout, plus an add button that opens a three-item menu. The menu starts the add-friend
 * screen, the new-group screen or the nearby-users screen. The nearby option first checks that GPS
 * is enabled and that fine location is granted; a missing permission is requested and then handled
 * in onRequestPermissionsResult. Views are bound in onCreateView and unbound in onDestroyView, and
 * setTabLayout works on those bound views.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.ChatHome;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.R;
import com.melrono.app.FastDialog;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends BaseFragment {
    @BindView(R.id.chatAdd_user)
    ImageView chatAddUser;
    @BindView(R.id.chatFrag_tablayout)
    TabLayout chatFragTablayout;
    @BindView(R.id.chatFrag_viewpage)
    ViewPager chatFragViewpage;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private LiveTabLayoutAdapter liveTabLayoutAdapter;
    /**
     * Fetched again each time the nearby option is chosen.
     */
    private LocationManager lm;

    @Override
    public void initData() {

    }

    @Override
    public int getMyLayout() {
        return R.layout.activity_chat_fragment;
    }

    @Override
    public void initView() {
       setTabLayout();
    }

    @Override
    @OnClick({R.id.chatAdd_user})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.chatAdd_user:
                // The index passed to the listener follows this array: 0 is contacts, 1 is new
                // group, 2 is nearby.
                FastDialog.showListDialog(new String[]{getString(R.string.ChatContacts), getString(R.string.ChatNewGroup), getString(R.string.ChatNearBy)})
                        .show(getFragmentManager(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                switch (which) {
                                    //添加好友和群
                                    case 0:
                                        startActivity(new Intent(getActivity(), ChatAddFriend.class));
                                        break;
                                    case 1:
                                        //创建群
                                        startActivity(new Intent(getActivity(), ChatNoActAddGroup.class));
                                        break;
                                    //附近的人
                                    case 2:
                                        lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                                        // With the GPS provider off, a toast is shown and the
                                        // system location settings screen opens instead of the
                                        // nearby list.
                                        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                            if (ContextCompat.checkSelfPermission(getActivity(),
                                                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                                //没有定位权限：先申请，允许后进入附近的人
                                                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                                            } else {
                                                startActivity(new Intent(getActivity(), ChatFragNearUser.class));
                                            }
                                        } else {
                                            ToastUtil.showToast(getString(R.string.LocationPermissions));
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivity(intent);
                                        }
                                        break;
                                }
                            }
                        });

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, which is the single fine-location permission
        // asked for above, and the request code is not compared. An empty array, as when the
        // request is interrupted, falls into the denial branch.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(getActivity(), ChatFragNearUser.class));
        } else {
            ToastUtil.showToast(getString(R.string.LocationPermissions));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the view; binding it here fills the @BindView fields and wires
        // the chatAdd_user click handler.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references once the fragment's view is gone; calling unbind a second
        // time would throw.
        unbinder.unbind();

    }

    public void setTabLayout(){
        // The fragment order must match the title order below, with index 0 for chats and index 1
        // for notices.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ChatFragmentChit());
        fragmentList.add(new ChatFragmentNotif());

        List<String> stringList = new ArrayList<>();

        stringList.add(getString(R.string.ChatChat));
        stringList.add(getString(R.string.ChatNoti));

        // setupWithViewPager below repopulates the tabs from the pager adapter, replacing these
        // two.
        chatFragTablayout.addTab(chatFragTablayout.newTab().setText(stringList.get(0)));
        chatFragTablayout.addTab(chatFragTablayout.newTab().setText(stringList.get(1)));

        liveTabLayoutAdapter = new LiveTabLayoutAdapter(getChildFragmentManager(), fragmentList, stringList);
        chatFragViewpage.setAdapter(liveTabLayoutAdapter);
        // Keeps tab selection and page swipes in step in both directions.
        chatFragTablayout.setupWithViewPager(chatFragViewpage);

    }
}
