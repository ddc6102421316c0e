/*
 * Binds nearby-user cards into item_near_matching_user through BaseQuickAdapter: the avatar, a
 * gender icon, the name, distance and area. The avatar, dislike and like views are registered as
 * child-click targets, so the host's item-child click listener decides what each tap does.
 */
package com.example.administrator.hygoapp.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.NearMatchingUserBean;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearMatchingUser.RoundImageView;

import java.util.List;

public class CarAdapter extends BaseQuickAdapter<NearMatchingUserBean.RowsBean, BaseViewHolder> {
    private RequestOptions mRequestOptions = new RequestOptions();

    public CarAdapter(@Nullable List<NearMatchingUserBean.RowsBean> data) {
        super(R.layout.item_near_matching_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearMatchingUserBean.RowsBean item) {
        RoundImageView view = helper.getView(R.id.itemMatching_img);
        // The avatar loads with no request options, so no placeholder or transform is applied to
        // it here.
        Glide.with(mContext).load(item.getImg()).into(view);
        ImageView gender = helper.getView(R.id.temMatching_gender);
        // Gender 1 selects the male icon. Every other value, including 0, shows the female icon.
        if (item.getGender() == 1) {
            Glide.with(mContext).load(R.drawable.item_matching_male).into(gender);
        } else {
            Glide.with(mContext).load(R.drawable.item_matching_female).into(gender);
        }
        helper
                .setText(R.id.temMatching_name, item.getUserName())
                .setText(R.id.itemMatching_Km, item.getDistance())
                .setText(R.id.itemMatching_city, item.getArea())
                .addOnClickListener(R.id.itemMatching_img)
                .addOnClickListener(R.id.temMatching_dislike)
                .addOnClickListener(R.id.temMatching_like)

        ;
    }
}
