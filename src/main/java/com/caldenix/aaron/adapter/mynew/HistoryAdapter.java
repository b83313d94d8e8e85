/*
 * Shows viewing history records from HistoryController as a paged RecyclerView list. Pages are
 * read on a ThreadUtils worker and handed to handlerPost. Its posted runnable changes mData on the
 * handler's thread, and its message then redraws the list and tells HistoryActivity whether the
 * list is empty. reSetData restarts paging from the first page, and deleteSelect uses it to reload
 * after records are removed. Selected records are kept as HistoryDao objects in selectId during
 * edit mode. Outside edit mode, a tap opens a work or course detail screen according to the
 * record's type.
 */
package com.caldenix.aaron.adapter.mynew;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.RecommentDetailActivity;
import com.caldenix.aaron.activity.CourseDetail2Activity;
import com.caldenix.aaron.activity.HistoryActivity;
import com.caldenix.aaron.cache.HistoryController;
import com.caldenix.aaron.mode.dao.HistoryDao;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.utils.ThreadUtils;
import com.caldenix.aaron.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HistoryAdapter extends BaseHeardAdapter<HistoryDao> {
    /**
     * Loaded from the app assets once per adapter and shared by each holder's title and tag.
     */
    private final Typeface lanting;
    private boolean isEdit = false;
    private List<HistoryDao> selectId = new ArrayList<>();
    private HistoryActivity context;
    private int page = 0;
    private HistoryController historyDB;
    Handler handlerPost;
    String tag = "HistoryAdapter";
    private boolean isEnd = false;
    boolean isRun = false;
    private boolean isDestory;

    public void onDestory() {
        this.isDestory = true;
    }

    public HistoryAdapter(final HistoryActivity context) {
        this.context = context;
        this.historyDB = new HistoryController();
        lanting = Typeface.createFromAsset(context.getAssets(), "fonts/lanting.TTF");
        // Created without a looper argument, the handler runs on the thread that built the
        // adapter; after onDestory its messages no longer touch the list or the activity.
        handlerPost = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (!isDestory) {
                    notifyDataSetChanged();
                    context.setEmpty(mData.size() == 0);
                }
            }
        };
    }

    public void reSetData() {
        // Set to -1 because loading increments page before reading, so the next load asks for page
        // 0, which replaces mData instead of appending to it.
        page = -1;
        selectId.clear();
        mData.clear();
        isEnd = false;
        onLoadMoreItem();

    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.setData(mData.get(position), position);
    }

    public void deleteSelect() {
        if (selectId.size() == 0) {
            ToastUtils.showToast(context, "没有可删除的文件");
        } else {
            // Deletes the selected records from the database, then reloads from the first page so
            // the rows match what remains.
            historyDB.deleteHistory(selectId);
            reSetData();
        }
    }

    public void selectAll() {
        selectId.clear();
        selectId.addAll(mData);
        notifyDataSetChanged();
    }

    public void openEdit() {
        selectId.clear();
        isEdit = true;
        notifyDataSetChanged();
    }

    public boolean isEditState() {
        return isEdit;
    }

    public void closeEdit() {
        isEdit = false;
        notifyDataSetChanged();
    }


    @Override
    protected void onLoadMoreItem() {
        // Once isEnd is set, further calls do nothing until reSetData clears it.
        if (!isEnd) {
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    // A call that arrives while another load is running is dropped, not queued.
                    if (!isRun) {
                        isRun = true;
                        final List<HistoryDao> dataList = historyDB.getHistoryList(++page);
                        // Captured now because page can change before the posted runnable runs,
                        // for example through reSetData.
                        final int loadedPage = page;
                        handlerPost.post(new Runnable() {
                            @Override
                            public void run() {
                                if (dataList != null && dataList.size() > 0) {
                                    if (loadedPage == 0) {
                                        mData.clear();
                                        mData.addAll(dataList);
                                    } else {
                                        addItemList(dataList);
                                    }
                                } else if (mData.size() > 0) {
                                    isEnd = true;
                                }
                            }
                        });
                        // Sent after the post on the same handler, so the queue applies the data
                        // change first and then runs the redraw and the empty check.
                        handlerPost.sendEmptyMessage(0);
                        isRun = false;
                    }
                }
            });
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(R.id.item_history_bg)
        RelativeLayout itemBg;
        @ViewInject(R.id.item_history_tag)
        TextView tag;
        @ViewInject(R.id.item_history_title)
        TextView title;
        @ViewInject(R.id.item_history_select)
        ImageView checkBox;
        @ViewInject(R.id.item_history_cover)
        ImageView cover;

        public ItemViewHolder(View itemView) {
            super(itemView);
            x.view().inject(this, itemView);
            title.setTypeface(lanting);
            tag.setTypeface(lanting);
        }

        public void setData(final HistoryDao historyDao, final int position) {
            title.setText(historyDao.getTitle());

            String tagMsg = "";
            // type 2 is a work, everything else a course
            if (historyDao.getType() == HistoryDao.typeStar) {
                tagMsg = "#作品";
            } else {
                // getHistoryIndex is shown plus one, so an index of 2 reads as section 3.
                tagMsg = "#课程" + "  播放至第" + (historyDao.getHistoryIndex() + 1) + "节";

            }
            // Alternates the background: positions 1, 3 and 5 are selected, while 0, 2 and 4 are
            // not.
            itemBg.setSelected((position + 1) % 2 == 0 ? true : false);
            tag.setText(tagMsg);
            HttpTools.setBitmap(context, historyDao.getCover(), cover);
            checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            // contains compares HistoryDao objects with equals, so a row shows as selected only
            // while selectId holds that record or one equal to it.
            checkBox.setSelected(selectId.contains(historyDao));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isEdit) {
                        if (selectId.contains(historyDao)) {
                            selectId.remove(historyDao);
                        } else {
                            selectId.add(historyDao);
                        }
                        notifyDataSetChanged();
                    } else {
                        if (historyDao.getType() == HistoryDao.typeStar) {
                            RecommentDetailActivity.startActivity(context, historyDao.getId());
                        } else {
                            CourseDetail2Activity.startMyActivity(context,historyDao.getId(),historyDao.getHistoryIndex());
                        }
                    }
                }
            });
        }
    }

}
