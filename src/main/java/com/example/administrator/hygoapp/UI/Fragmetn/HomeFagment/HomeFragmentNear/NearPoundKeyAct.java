/*
 * Lets the user search topics by keyword and hands the chosen topic back to the calling activity.
 * initView sets up the list and runs a first search, and the share button reruns it with the
 * current text. A search that returns rows fills the list, while an empty or null response sends
 * back the typed text itself. Either way the result uses code 3 with the text under the "userName"
 * extra.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.hygoapp.Adapter.NearPoundKeyAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.NearPoundKeyBean;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

public class NearPoundKeyAct extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener{
    private NearPoundKeyAdapter nearPoundKeyAdapter;//搜索话题适配器
    @BindView(R.id.nearPoundKey_edit)
    EditText nearPoundKeyEdit;
    @BindView(R.id.nearPoundKey_rv)
    RecyclerView nearPoundKeyRv;
    @BindView(R.id.nearPoundKey_share)
    TextView nearPoundKeyShare;
    @Override
    public int getLayout() {
        return R.layout.content_near_pound_key;
    }

    @Override
    public void initView() {
        nearPoundKeyRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; results arrive through setNewData in getTopicData.
        nearPoundKeyAdapter = new NearPoundKeyAdapter(null);
        nearPoundKeyAdapter.openLoadAnimation(2);
        // Taps on an item's child views come back to onItemChildClick on this activity.
        nearPoundKeyAdapter.setOnItemChildClickListener(this);
        nearPoundKeyRv.setAdapter(nearPoundKeyAdapter);
        getTopicData();
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick(R.id.nearPoundKey_share)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.nearPoundKey_share:
                getTopicData();
                break;
            default:break;
        }
    }
    //获取话题数据
    public void getTopicData(){
        Request request = new Request("https://app-server.example:18080/hgcms/topic/findTopicByKey");
        // The keyword is trimmed, so leading or trailing spaces in the field do not reach the
        // server.
        request.put("key",nearPoundKeyEdit.getText().toString().trim());

        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<NearPoundKeyBean>() {
            @Override
            public void onResponseListener(Request r, NearPoundKeyBean nearPoundKeyBean) {
                // Non-empty rows replace the list; otherwise the activity closes and returns the
                // typed keyword with a trailing space appended, so "run" becomes "run ".
                if (nearPoundKeyBean!=null&&nearPoundKeyBean.getRows().size()>0) {
                    nearPoundKeyAdapter.setNewData(nearPoundKeyBean.getRows());
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("userName",nearPoundKeyEdit.getText().toString().trim()+" ");
                    setResult(3,intent);
                    finish();
                }
            }
        });
        request.start();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The field is overwritten with the adapter passed in, which is the one set in initView.
        nearPoundKeyAdapter = (NearPoundKeyAdapter) adapter;
        NearPoundKeyBean.RowsBean rowsBean = nearPoundKeyAdapter.getItem(position);
        switch (view.getId()){
            case R.id.nearPoundKey:
                Intent intent = new Intent();
                String topic = rowsBean.getTopic();
                // Every '#' is removed, so "#run#" returns "run"; unlike the no-result path, no
                // trailing space is added.
                String textTopic = topic.replace("#","");
                intent.putExtra("userName",textTopic);
                setResult(3,intent);
                finish();
                break;
            default:break;
        }
    }
}
