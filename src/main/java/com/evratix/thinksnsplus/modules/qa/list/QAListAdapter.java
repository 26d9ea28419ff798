/*
 * Binds each question of a list into an item_qa_list row, filling title, text and one info line
 * built from the author's name and answer count.
 */
package com.evratix.thinksnsplus.modules.qa.list;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.qa.QABean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A row of a question list: title, text, author and answer count.
 */
public class QAListAdapter extends CommonAdapter<QABean> {

    public QAListAdapter(Context context, List<QABean> datas) {
        super(context, R.layout.item_qa_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, QABean qa, int position) {
        holder.setText(R.id.tv_qa_title, qa.getTitle());
        holder.setText(R.id.tv_qa_content, qa.getContent());
        // A question without a user shows an empty name rather than failing.
        holder.setText(R.id.tv_qa_info, mContext.getString(R.string.qa_list_info,
                qa.getUser() == null ? "" : qa.getUser().getName(), qa.getAnswers_count()));
    }
}
