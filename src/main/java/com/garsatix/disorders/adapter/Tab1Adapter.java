/*
 * Binds each YpModel's name to the text view tv and its image to iv, in whatever cell layout the
 * caller passes, so every layout used must hold those two ids.
 */
package com.garsatix.disorders.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garsatix.disorders.R;
import com.garsatix.disorders.entity.YpModel;

import java.util.List;

/**
 * Sound and music cells (item_tav11, item_img): name and picture.
 */
public class Tab1Adapter extends BaseQuickAdapter<YpModel, BaseViewHolder> {
    public Tab1Adapter(int layoutResId, List<YpModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, YpModel item) {
        holder.setText(R.id.tv, item.name);
        // into(ImageView) replaces any earlier load on the same view, so a recycled cell drops its
        // old item's pending picture.
        Glide.with(holder.itemView).load(item.image).into((ImageView) holder.getView(R.id.iv));
    }
}
