/*
 * Binds user rows that show a round avatar, the user name and the signature, and reports taps on
 * the row to the adapter's item-child click listener.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.NearFragClickBean;
import com.example.administrator.hygoapp.Helper.CustomRoundView;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;

import java.util.List;

public class NearFragClickAdapter extends BaseQuickAdapter<NearFragClickBean.RowsBean, BaseViewHolder>{

    public NearFragClickAdapter(@Nullable List<NearFragClickBean.RowsBean> data) {
        super(R.layout.item_mefriend_recycler,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NearFragClickBean.RowsBean item) {
                //圆形头像
        CustomRoundView meFriendIcon = helper.getView(R.id.meFriend_icon);
        TextView singature = helper.getView(R.id.meFriend_signature);
        // Visibility is set explicitly on every bind so that a recycled row always shows the
        // signature line.
        singature.setVisibility(View.VISIBLE);
        singature.setText(item.getSignature());
        // The avatar uses the icon request options rather than the general image options that post
        // pictures use.
        Glide.with(mContext).load(item.getImg()).apply(UtilityHelp.setRequestOptionsIcon()).into(meFriendIcon);

        //数据
        helper.setText(R.id.meFriend_name,item.getUserName())
                        .setText(R.id.meFriend_signature,item.getSignature())
        .addOnClickListener(R.id.meFriend_layout);

    }
}
