/*
 * Shows each MediaModel from the picking library as an item_tab2 row with only its name; unlike
 * Tab1Adapter, the layout is fixed in the constructor.
 */
package com.garsatix.disorders.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garsatix.disorders.R;
import com.quexin.pickmedialib.MediaModel;

/**
 * Recording rows: the file's name.
 */
public class Tab2Adapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public Tab2Adapter() {
        super(R.layout.item_tab2);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        holder.setText(R.id.title, item.getName());
    }
}
