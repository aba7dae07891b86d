package com.garsatix.disorders.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garsatix.disorders.R;
import com.garsatix.disorders.entity.MeiwModel;

/**
 * Vertical article rows: the card of Zx1Adapter plus the summary.
 */
public class Zx2Adapter extends Zx1Adapter {
    public Zx2Adapter() {
        super(R.layout.item_zx2);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeiwModel item) {
        // The parent sets title and picture first; the item_zx2 layout also needs a des view.
        super.convert(holder, item);
        holder.setText(R.id.des, item.miaoshu);
    }
}
