/*
 * Feeds a banner carousel with video entries. Each page is inflated from this module's item
 * layout, and binding loads the entry's cover through Glide with a placeholder and shows its album
 * name. The list given to the constructor goes to the base adapter as mDatas, and updateData swaps
 * its contents in place and then triggers a full refresh.
 */
package com.taldavik.module_videodialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovan.base.R;
import com.obvovan.base.dto.BaseVideoInfo;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BaseVideoInfo, ImageAdapter.ImageViewHolder> {

    /**
     * Glide.with ties each cover load to this context.
     */
    public Context context;
    public ImageAdapter(Context context, List<BaseVideoInfo> mDatas) {
        super(mDatas);
        this.context = context;
    }

    // 更新数据
    public void updateData(List<BaseVideoInfo> newData) {
        // newData must be a different list from mDatas, since clearing mDatas first would also
        // empty it and addAll would then add nothing.
        mDatas.clear();
        mDatas.addAll(newData);
        // A full refresh is used because the new list may differ in size and order.
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(ImageViewHolder holder, BaseVideoInfo data, int position, int size) {
        // The placeholder drawable comes from the imported base module's R and stays until the
        // cover loads.
        Glide.with(context).load(data.getCover())
                .placeholder(R.drawable.icon_video_cover_loading_pop)
                .into(holder.imageView);
        holder.textView.setText(data.getAlbumName());
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(com.taldavik.module_videodialog.R.layout.item_image_banner, parent, false));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        public ImageViewHolder(View view) {
            super(view);
            // These ids come from this module's R, not the imported base R.
            this.imageView = view.findViewById(com.taldavik.module_videodialog.R.id.item_image);
            this.textView = view.findViewById(com.taldavik.module_videodialog.R.id.item_text);
        }
    }
}
