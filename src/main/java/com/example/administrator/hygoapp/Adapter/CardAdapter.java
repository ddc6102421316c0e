/*
 * Plain RecyclerView adapter for the nearby-people card stack, reading rows straight from the list
 * passed in. Each bind fills the card views and installs three listeners. Tapping the photo opens
 * NearMatchingDetailsAct with the user's fields as extras through the stored Activity. Dislike and
 * like post a NearMatchingCardBean on the default EventBus, so a subscriber elsewhere can react.
 * CardHolder caches the view lookups once per inflated card.
 */
package com.example.administrator.hygoapp.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.hygoapp.Bean.NearMatchingUserBean;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.NearMatchingUser.NearMatchingDetailsAct;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event.NearMatchingCardBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//附近的人界面的代码
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {
    private Context context;
    private Activity activity = (Activity) context;
    /**
     * The list is kept by reference, so later changes to it show up once the adapter is notified.
     */
    private List<NearMatchingUserBean.RowsBean> mCardBeanList;

    /**
     * activity must be non-null, since it launches the details screen and applies the card
     * transition.
     */
    public CardAdapter(Activity activity, List<NearMatchingUserBean.RowsBean> cardBeanList) {
        this.activity = activity;
        this.mCardBeanList = cardBeanList;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the card the parent's layout
        // params without adding it to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_near_matching_user, parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(final CardHolder holder, int position) {
        // bean is final so the click listeners below capture this position's row. Rebinding a
        // recycled holder replaces the listeners, which keeps taps tied to the user now shown.
        final NearMatchingUserBean.RowsBean bean = mCardBeanList.get(position);
        Glide.with(holder.itemView).load(bean.getImg()).into(holder.img);

        if (bean.getGender() == 1) {
            Glide.with(holder.itemView).load(R.drawable.item_matching_male).into(holder.gender);
        } else {
            Glide.with(holder.itemView).load(R.drawable.item_matching_female).into(holder.gender);
        }
        // Selecting the name view lets a marquee ellipsize scroll, if the layout sets one.
        holder.userName.setSelected(true);
        holder.userName.setText(bean.getUserName());
        holder.kmNumb.setText(bean.getDistance());
        holder.city.setText(bean.getArea());

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NearMatchingDetailsAct.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", bean.getUserName());
                bundle.putString("img", bean.getImg());
                bundle.putString("km", bean.getDistance());
                bundle.putString("city", bean.getArea());
                bundle.putString("sign", bean.getSignature());
                bundle.putInt("gender", bean.getGender());
                bundle.putInt("uid", bean.getUserId());
                intent.putExtras(bundle);
                // Request code 4 marks this launch when its result comes back to the activity's
                // onActivityResult. overridePendingTransition, called right after the launch,
                // applies the card animations to it.
                activity.startActivityForResult(intent, 4);
                activity.overridePendingTransition(R.anim.card_anim_in, R.anim.card_anim_out);
            }
        });
        //卡片视图切换
        holder.dislikeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries only a direction string, lift for dislike and right for like,
                // and the handling is left to the NearMatchingCardBean subscribers.
                EventBus.getDefault().post(new NearMatchingCardBean("lift"));
            }
        });
        holder.likeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new NearMatchingCardBean("right"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read live from the list, so the list must match what was last notified.
        return mCardBeanList.size();
    }


    static class CardHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView dislikeImg;
        ImageView likeImg;
        ImageView gender;
        TextView userName;
        TextView kmNumb;
        TextView city;

        /**
         * Each view is looked up once here and reused on every later bind of this holder.
         */
        public CardHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.itemMatching_img);
            dislikeImg = itemView.findViewById(R.id.temMatching_dislike);
            likeImg = itemView.findViewById(R.id.temMatching_like);
            gender = itemView.findViewById(R.id.temMatching_gender);
            userName = itemView.findViewById(R.id.temMatching_name);
            kmNumb = itemView.findViewById(R.id.itemMatching_Km);
            city = itemView.findViewById(R.id.itemMatching_city);

        }
    }
}
