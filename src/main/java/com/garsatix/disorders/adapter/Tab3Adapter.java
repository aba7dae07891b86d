/*
 * Fills one item_tab3 row per ShuimModel: the stored date as it is, then start, end and span
 * texts, each after a fixed Chinese label, with a minutes unit after the span; e.g. sumtime 450
 * reads as 450 minutes.
 */
package com.garsatix.disorders.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garsatix.disorders.R;
import com.garsatix.disorders.entity.ShuimModel;

/**
 * Sleep record rows: date, start, end and span in minutes.
 */
public class Tab3Adapter extends BaseQuickAdapter<ShuimModel, BaseViewHolder> {
    public Tab3Adapter() {
        super(R.layout.item_tab3);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShuimModel item) {
        holder.setText(R.id.date, item.time)
                .setText(R.id.start, "入睡 " + item.starttime)
                .setText(R.id.end, "起床 " + item.endtime)
                .setText(R.id.span, "时长 " + item.sumtime + " 分钟");
    }
}
