/*
 * Binds each RecommentInfo in mData into an item_tv row with the thumbnail loaded through
 * HttpTools, the content text and the nickname. A tap opens RecommentDetailActivity with the
 * work's id. Fetching and parsing pages belong to BaseHeardAdapter2, which this class feeds with
 * the result class from getT and the page address from getUrl. activity is the field inherited
 * from that base class.
 */
package com.caldenix.aaron.adapter.mynew;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.RecommentDetailActivity;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.model.RecommentInfo;
import com.caldenix.aaron.tools.HttpTools;

/**
 * The hall's TV list (TVFragment): the works of c=elegant&m=tv, page by page, each a cover with its
 * words and author; a work opens its detail page.
 */
public class TVAdapter extends BaseHeardAdapter2<RecommentInfo> {

    public TVAdapter(FragmentActivity activity) {
        super(activity, null, null);
    }

    @Override
    protected Class<? extends RecommentInfo> getT() {
        return RecommentInfo.class;
    }

    @Override
    protected String getUrl(String pageCount) {
        // pageCount is the page the base class asks for, passed as text into the protocol's TV
        // list address.
        return TiaoBaApplication.protocol.getTVList(pageCount);
    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tv, parent, false));
    }

    @Override
    protected void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // final so the click listener below can capture this row's work. A new listener replaces
        // the old one on every bind, so a recycled row never opens the work it showed before.
        final RecommentInfo work = mData.get(position);
        Holder row = (Holder) holder;
        HttpTools.setBitmap(activity, work.getThumb(), row.cover);
        row.content.setText(work.getContent());
        row.author.setText(work.getNicheng());
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommentDetailActivity.startActivity(activity, work.getId());
            }
        });
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView content;
        final TextView author;

        Holder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder, not on every bind.
            cover = (ImageView) itemView.findViewById(R.id.item_tv_cover);
            content = (TextView) itemView.findViewById(R.id.item_tv_content);
            author = (TextView) itemView.findViewById(R.id.item_tv_author);
        }
    }
}
