/*
 * Binds near-feed rows to a layout chosen by each row's item type, and loads one image per row
 * with Glide, taking the image URL from a field that also depends on that type.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear.RecyclerViewLayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.hygoapp.Bean.NearFragmentBean;
import com.example.administrator.hygoapp.R;

import java.util.ArrayList;
import java.util.List;

public class TwoAdapter extends BaseMultiItemQuickAdapter<NearFragmentBean.RowsBean,BaseViewHolder> {
    public static final int KEY_ONE = 1;
    public static final int KEY_TWO = 2;

    private Context mContext;
    private int w;
    private ArrayList<NearFragmentBean.RowsBean> mDatas = new ArrayList<>();
    private LayoutInflater  inflater;

    public TwoAdapter(List<NearFragmentBean.RowsBean> data) {
        super(data);
        // Maps type 1 to item_one and type 2 to item_two; convert then finds its ImageView inside
        // whichever layout was inflated for the row's type.
        addItemType(KEY_ONE,R.layout.item_one);
        addItemType(KEY_TWO,R.layout.item_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearFragmentBean.RowsBean item) {
        // The context is taken from the row view on every bind, so Glide is tied to whatever
        // screen currently hosts the list.
        mContext = helper.itemView.getContext();
        switch (helper.getItemViewType()){
            case 0:
                ImageView img = helper.getView(R.id.image_one);
                Glide.with(mContext).load(item.getMap().getImg()).into(img);
                break;
            // Type 1 rows show the map's images value, while type 2 rows show the first frame of
            // the row's video.
            case KEY_ONE:
                ImageView imgTwo = helper.getView(R.id.image_two);
                Glide.with(mContext).load(item.getMap().getImages()).into(imgTwo);
                break;

            case KEY_TWO:
               ImageView imgThree = helper.getView(R.id.image_three);
               Glide.with(mContext).load(item.getMap().getVideo_first_frame_url()).into(imgThree);
                break;

        }
    }

}
