/*
 * Shows chosen pictures or videos as grid cells, followed by one add cell while fewer than
 * selectMax items are chosen. The adapter keeps the list it is given rather than a copy, so
 * deleting a cell here also shrinks the caller's list. Tapping the add cell only calls
 * onAddPicClickListener; adding items to the list happens outside this class.
 */
package com.example.administrator.hygoapp.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.hygoapp.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布--已选图片/视频的九宫格，末尾是添加格子（选满后隐藏）
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    //与界面的 selectList 是同一个列表，删除图片时界面上传的列表也随之变化
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9; getItemCount compares against it, so a different limit should be set before
     * the grid is first laid out.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;

    //点击添加格子
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Only the reference is stored and no notify is sent, so the adapter must be refreshed after a
     * new list is set.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // An extra cell for the add button appears only while there is room. With selectMax 9, 4
        // items give 5 cells; 9 items give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits at the position just past the last item. When the list is full,
        // getItemCount stops at list.size(), so that position is never reached.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; binding decides which parts are shown.
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            Glide.with(holder.itemView).load(R.drawable.shape_add).into(holder.img);
            // The add cell hides the delete badge, which a recycled picture cell would otherwise
            // still show.
            holder.del.setVisibility(View.GONE);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            Glide.with(holder.itemView).load(list.get(position).getPath()).into(holder.img);
            // A recycled add cell would keep its picker listener on the image, so it is cleared
            // for picture cells.
            holder.img.setOnClickListener(null);
            holder.del.setVisibility(View.VISIBLE);
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除这张
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        // A full refresh is used so the add cell comes back once the list drops
                        // below selectMax.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView del;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.gridImage_img);
            del = itemView.findViewById(R.id.gridImage_del);
        }
    }
}
