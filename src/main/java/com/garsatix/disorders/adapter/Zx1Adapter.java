/*
 * Binds a MeiwModel's title and picture into a card; the public constructor uses item_zx1, while
 * the protected one lets Zx2Adapter reuse this binding on its own layout, which must then hold the
 * same title and iv views.
 */
package com.garsatix.disorders.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garsatix.disorders.R;
import com.garsatix.disorders.entity.MeiwModel;

/**
 * Horizontal article cards: picture and title.
 */
public class Zx1Adapter extends BaseQuickAdapter<MeiwModel, BaseViewHolder> {
    public Zx1Adapter() {
        this(R.layout.item_zx1);
    }

    protected Zx1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeiwModel item) {
        holder.setText(R.id.title, item.title);
        Glide.with(holder.itemView).load(item.img).into((ImageView) holder.getView(R.id.iv));
    }
}
