/*
 * Shows an activity's details as three swipeable tabs, users, activity events and groups, built
 * from the ActivityFragmentBean.RowsBean passed under the activityXq extra. All three fragments
 * get the same argument bundle, and the pager opens on the middle tab. Selecting the users or
 * groups page calls that fragment's refresh method. The save_group button opens a list dialog: one
 * option starts AddGroupActivity with the activity id, and the other posts a share event on
 * EventBus.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.ActivityFragmentBean;
import com.example.administrator.hygoapp.Helper.LiveTabLayoutAdapter;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabActivityFile.ActXqTabActivity;
import com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabPeopleFile.ActTabXqPeople;
import com.example.administrator.hygoapp.UI.Fragmetn.ActivityFragment.ActXqTabQunFile.ActXqTabQun;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event.NearMatchingCardBean;
import com.melrono.app.FastDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NearFTabXqHcjRecycler extends BaseActivity {

    @BindView(R.id.nearFTabXq_HcjAcreturn)
    ImageView nearFTabXqHcjAcreturn;
    @BindView(R.id.tabXqHcj_tablayout)
    TabLayout tabXqHcjTablayout;
    @BindView(R.id.tabXqHcj_viewpage)
    ViewPager tabXqHcjViewpage;
    @BindView(R.id.save_group)
    ImageView saveGroup;
    private LiveTabLayoutAdapter liveTabLayoutAdapter;
    /**
     * Set in setTablyaout from the activityXq bean. It stays null if that extra is absent, and the
     * new-group option then passes null.
     */
    private String activityId;


    @Override
    public int getLayout() {
        return R.layout.activity_near_ftab_xq_hcj_recycler;
    }

    @Override
    public void initView() {
        // Tabs, fragments and activityId are all built from the launching Intent in setTablyaout.
        setTablyaout();
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.nearFTabXq_HcjAcreturn, R.id.save_group})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nearFTabXq_HcjAcreturn:
                finish();
                break;
            case R.id.save_group:
                // The option order fixes the dialog indexes handled below: 0 is new group and 1 is
                // share.
                String[] strings = new String[]{getString(R.string.ActivityNewGroup), getString(R.string.moreShare)};
                FastDialog.showListDialog(strings).show(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case 0:
                                Intent intent = new Intent(mContext, AddGroupActivity.class);
                                intent.putExtra("activityId", activityId);
                                startActivity(intent);
                                break;
                            case 1:
                                // Sharing is not done here. A NearMatchingCardBean carrying
                                // "share" is posted for whatever EventBus subscriber handles it.
                                EventBus.getDefault().post(new NearMatchingCardBean("share"));
                                break;
                        }

                    }
                });
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void setTablyaout() {
        Bundle extras = getIntent().getExtras();
        // The activity details arrive as a Serializable RowsBean under activityXq, and the same
        // object is passed on to every tab.
        ActivityFragmentBean.RowsBean activityXq = (ActivityFragmentBean.RowsBean) extras.getSerializable("activityXq");
        Bundle args = new Bundle();
        args.putSerializable("activityXq", activityXq);
        // args is always non-null here, so only a missing activityXq skips building the tabs and
        // leaves the pager without an adapter.
        if (args != null && activityXq != null) {
            ActTabXqPeople actTabXqPeople = new ActTabXqPeople();
            actTabXqPeople.setArguments(args);
            ActXqTabActivity actXqTabActivity = new ActXqTabActivity();
            actXqTabActivity.setArguments(args);
            ActXqTabQun actXqTabQun = new ActXqTabQun();
            actXqTabQun.setArguments(args);
            // Fragment order and title order must match position by position: 0 users, 1 activity
            // events, 2 groups.
            List<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(actTabXqPeople);
            fragmentList.add(actXqTabActivity);
            fragmentList.add(actXqTabQun);
            List<String> stringList = new ArrayList<>();
            stringList.add(getString(R.string.user));
            stringList.add(getString(R.string.ActivityEvents));
            stringList.add(getString(R.string.userGroups));
            tabXqHcjTablayout.addTab(tabXqHcjTablayout.newTab().setText(stringList.get(0)));
            tabXqHcjTablayout.addTab(tabXqHcjTablayout.newTab().setText(stringList.get(1)));
            tabXqHcjTablayout.addTab(tabXqHcjTablayout.newTab().setText(stringList.get(2)));
            // FragmentManager fm, List<Fragment> mFragmentList, List<String> mTitleList
            liveTabLayoutAdapter = new LiveTabLayoutAdapter(getSupportFragmentManager(), fragmentList, stringList);
            tabXqHcjViewpage.setAdapter(liveTabLayoutAdapter);
            tabXqHcjViewpage.setOffscreenPageLimit(2);  //三页都保留，切换时不销毁还在加载的页面
            tabXqHcjTablayout.setupWithViewPager(tabXqHcjViewpage);
            // Both the pager and the tab strip are set to position 1, so the screen opens on the
            // activity-events page.
            tabXqHcjViewpage.setCurrentItem(1);
            tabXqHcjTablayout.getTabAt(1).select();

            //得到活动ID
            activityId = activityXq.getActivityId();

            // This listener is added after setCurrentItem(1), so the opening selection triggers no
            // refresh; only later page changes do.
            tabXqHcjViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each time the users or groups page is selected its fragment reloads. The
                    // activity-events page has no refresh call here.
                    Fragment item = liveTabLayoutAdapter.getItem(position);
                    if (item instanceof ActTabXqPeople) {
                        ActTabXqPeople actTabXqPeople = (ActTabXqPeople) item;
                        actTabXqPeople.ActPepoleRefresh();
                    }
                    if (item instanceof ActXqTabQun) {
                        ActXqTabQun actXqTabQun = (ActXqTabQun) item;
                        actXqTabQun.ActQunRefresh();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }
}
