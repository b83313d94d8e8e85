/*
 * Backs the music file manager list, where each row shows one stored song with its download state
 * and, outside edit mode, a marker on the song the player currently holds. The full list arrives
 * through the EventBus GetMusicFileListEvent and replaces mData. Every other subscribed event only
 * redraws, because each bind rereads live download progress from MusicFileEventBus and the current
 * song id from MusicPlayerLogic. Edit mode, set by openEdit and cleared by closeEdit, makes row
 * clicks toggle ids in selectId instead of playing, and deleteSelect hands those ids to
 * MusicFileEventBus. The constructor registers with the default EventBus, so onDestory has to be
 * called to unregister.
 */
package com.caldenix.aaron.adapter.mynew;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.R;
import com.caldenix.aaron.activity.MusicFileActivity;
import com.caldenix.aaron.cache.MusicFileEventBus;
import com.caldenix.aaron.model.level.MusicDao;
import com.caldenix.aaron.utils.DoubleUtils;
import com.caldenix.arron.video.lvc.music.MusicPlayerLogic;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件管理Adapter
 */
public class MusicFileListAdapter extends BaseHeardAdapter<MusicDao> {

    /**
     * Used as the Context for toasts and playback calls, and to call initAction once a new list
     * has arrived.
     */
    private MusicFileActivity context;
    /**
     * Loaded once in the constructor and applied to the name and artist views of each new holder,
     * so holders never reload the font asset.
     */
    private final Typeface lanting;
    /**
     * While true, rows show the selection checkbox and hide the playing marker, and a click
     * toggles selection instead of starting playback.
     */
    private boolean isEdit = false;//是否编辑


    public MusicFileListAdapter(MusicFileActivity context) {
        this.context = context;
        // Registration is what lets the onEventMainThread methods below receive posts, and it
        // lasts until onDestory is called.
        EventBus.getDefault().register(this);

        lanting = Typeface.createFromAsset(context.getAssets(), "fonts/lanting.TTF");
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false lets the item layout's own layout params apply
        // while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_file, parent, false);
        return new ItemViewHolder(view);
    }


    /**
     * EventBus 接收播放事件
     */
    public void onEventMainThread(MusicPlayerLogic.MusicPlayerPlayingEvent event) {
        // Playback moved on, so every row is redrawn and the playing marker is placed again from
        // MusicPlayerLogic during bind.
        notifyDataSetChanged();
    }

    /**
     * EventBus 刷新
     */
    public void onEventMainThread(MusicFileEventBus.RefreshMusicFileStateEvent event) {
        // A full redraw makes each row recompute its state from its MusicDao and the
        // MusicFileEventBus statics.
        notifyDataSetChanged();
    }

    /**
     * EventBus 刷新正在下载的文件
     */
    public void onEventMainThread(MusicFileEventBus.PostRefeshDownloadingMusicFileEvent event) {
        // Redrawing refreshes the progress bar and the size text that downloadState builds for the
        // row being downloaded.
        notifyDataSetChanged();
    }

    /**
     * EventBus 接收播放准备事件
     */
    public void onEventMainThread(MusicPlayerLogic.PostMusicPlayingStateEvent event) {
        if (event.isPlaying()) {}
        // The redraw happens for both playing and stopped states.
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list when MusicFileEventBus delivers it. A null list is ignored and the
     * current rows stay, while an empty list clears them.
     */
    public void onEventMainThread(MusicFileEventBus.GetMusicFileListEvent event) {
        List<MusicDao> mList = event.getMusicDaos();
        if (mList != null) {
            mData.clear();
            if (mList.size() > 0)
                mData.addAll(mList);
            // initAction is called after mData already holds the new list and before the redraw,
            // so anything it reads from this adapter reflects the new contents.
            if (context != null)
                context.initAction();
            notifyDataSetChanged();
        }
    }

    /**
     * 判断list 是否为空
     */
    public boolean isEmpty() {
        // Counts only mData, so it returns true both before the first list arrives and after an
        // empty one.
        if (mData.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onLoadMoreItem() {
        //加载更多接口
    }

    @Override
    protected void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The position indexes mData directly, and setData also captures it for the click handler
        // that starts playback at that index.
        itemViewHolder.setData(mData.get(position), position);

    }


    /**
     * 详情显示ViewHolder
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        @ViewInject(R.id.item_music_file_name)
        TextView music_name;

        @ViewInject(R.id.item_music_file_artist)
        TextView item_music_play_artist;

        /**
         * Holds the status text and the progress bar, and is hidden only for a finished row whose
         * file still exists.
         */
        @ViewInject(R.id.item_music_file_download)
        View download_layout;

        @ViewInject(R.id.item_music_file_state_name)
        TextView state_name;
        @ViewInject(R.id.item_music_file_progress)
        ProgressBar progress;

        /**
         * Marks the song that MusicPlayerLogic reports as current, and is shown only outside edit
         * mode.
         */
        @ViewInject(R.id.item_music_file_flag)
        View item_music_file_flag;

        /**
         * Visible only in edit mode; its selected state mirrors whether the song's id is in
         * selectId.
         */
        @ViewInject(R.id.item_music_file_select)
        ImageView checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @ViewInject fields from itemView, and must run before the typefaces are
            // set below or those fields would still be null.
            ViewUtils.inject(this, itemView);

            item_music_play_artist.setTypeface(lanting);
            music_name.setTypeface(lanting);
        }

        public void setData(final MusicDao musicDao, final int position) {
            music_name.setText(musicDao.getName());
            //根据下载状态呈现
            int state = musicDao.getFileState();
            // State 2 shows size and artist, and state 10 shows the error text. Any other value is
            // treated as not downloaded yet and is split by whether the download queue is running.
            switch (state) {
                case 2://完成
                    overState(musicDao);
                    break;
                case 10://错误
                    errorState(musicDao);
                    break;
                default://闲置
                    // While the queue runs, only the song whose id matches the one being
                    // downloaded shows progress and the rest read as waiting. When the queue is
                    // stopped, every unfinished row reads as paused.
                    if (MusicFileEventBus.musicFileIsRun()) {
                        String downLoading = MusicFileEventBus.getDownloadingMusicFileId();
                        // The comparison calls equals on the row's id, so a null downloading id
                        // simply yields false.
                        if (musicDao.getId().equals(downLoading)) {
                            downloadState();
                        } else {
                            idleState();
                        }
                    } else {
                        pauseState();
                    }
                    break;
            }

            // The playing marker does not depend on download state: it follows MusicPlayerLogic's
            // current id and is hidden whenever edit mode is on.
            if (musicDao.getId().equals(MusicPlayerLogic.getStaticMusicId())) {
                if (isEdit) {
                    item_music_file_flag.setVisibility(View.INVISIBLE);
                } else {
                    item_music_file_flag.setVisibility(View.VISIBLE);
                }
            } else {
                item_music_file_flag.setVisibility(View.INVISIBLE);
            }

            checkBox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            // Set again on every bind because holders are recycled; without it, a reused row would
            // keep the previous song's selection.
            checkBox.setSelected(selectId.contains(musicDao.getId()));

            // A fresh listener is attached on each bind so it closes over this row's song and
            // position, not those of a recycled holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEdit) {
                        if (selectId.contains(musicDao.getId())) {
                            selectId.remove(musicDao.getId());
                        } else {
                            selectId.add(musicDao.getId());
                        }
                        // The full redraw updates the checkbox. selectId holds each id at most
                        // once, since an id is added only when it is absent.
                        notifyDataSetChanged();

                    } else {
                        // Hands the whole mData list and this row's index to
                        // MusicPlayerLogic.playList.
                        playMusic(mData, position);
                    }
                }
            });

        }

        //播放音乐
        private void playMusic(ArrayList<MusicDao> musicList, int index) {
            MusicPlayerLogic.playList(context, musicList, index);
        }

        /**
         * 下载完成
         */
        private void overState(MusicDao musicDao) {
            // State 2 alone is not enough: the file must still exist on disk, otherwise the row
            // falls back to the error display.
            File file = new File(musicDao.getFile());
            if (file.exists()) {
                long fileLeng = file.length();
                item_music_play_artist.setVisibility(View.VISIBLE);
                // Shows the on-disk size, converted by DoubleUtils.long2MB, followed by the
                // artist.
                item_music_play_artist.setText(DoubleUtils.long2MB(fileLeng) + "MB   " + musicDao.getArtist() + "  ");
                music_name.setVisibility(View.VISIBLE);
                download_layout.setVisibility(View.GONE);
            } else {
                errorState(musicDao);
            }
        }


        /**
         * 下载中
         */
        private void downloadState() {
            download_layout.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            item_music_play_artist.setVisibility(View.GONE);

            long courent = MusicFileEventBus.getDownloadingMusicFileCurrent();
            long max = MusicFileEventBus.getDownloadingMusicFileTotal();
            // Scales the downloaded fraction to parts per thousand, so 2,500 of 10,000 gives 0.25
            // * 1000 = 250. The double cast keeps the division from truncating to 0.
            progress.setProgress((int) (courent / (double) max * 1000));

            state_name.setText("下载中  " + DoubleUtils.long2MB(courent) + "/" + DoubleUtils.long2MB(max) + "MB");
        }

        /**
         * 下载错误
         */
        private void errorState(MusicDao musicDao) {
            download_layout.setVisibility(View.VISIBLE);
            item_music_play_artist.setVisibility(View.GONE);
            progress.setVisibility(View.INVISIBLE);
            String text = "下载失败";
            // getErrorState picks the message: values 2 and 3 have their own texts, and every
            // other value keeps the generic failure text.
            switch (musicDao.getErrorState()) {
                case 2:
                    text = "下载地址无效";
                    break;
                case 3:
                    text = "下载文件丢失，请删除后重新下载";
                    break;
                default:
                    break;
            }
            state_name.setText(text);
        }


        /**
         * 等待下载
         */
        private void idleState() {
            // idleState and pauseState differ only in the status text; both hide the progress bar
            // and the artist line.
            download_layout.setVisibility(View.VISIBLE);
            item_music_play_artist.setVisibility(View.GONE);
            progress.setVisibility(View.INVISIBLE);
            state_name.setText("等待下载");
        }

        /**
         * 暂停
         */
        private void pauseState() {
            download_layout.setVisibility(View.VISIBLE);
            item_music_play_artist.setVisibility(View.GONE);
            progress.setVisibility(View.INVISIBLE);
            state_name.setText("已暂停");
        }

    }


    /**
     * Ids of rows chosen in edit mode. It is cleared by openEdit and selectAll but left as is by
     * closeEdit, and it is read on every bind to set the checkbox.
     */
    private ArrayList<String> selectId = new ArrayList<>();

    public void deleteSelect() {
        // With nothing selected, only a toast is shown. Otherwise the ids go to MusicFileEventBus,
        // and this method changes no rows itself.
        if (selectId.size() == 0) {
            Toast.makeText(context, "没有可删除的文件", Toast.LENGTH_SHORT).show();
        } else {
            MusicFileEventBus.delectMusicFile(selectId);
        }
    }

    public void selectAll() {
        // Clearing first keeps selectId free of duplicates when selectAll is pressed twice.
        selectId.clear();
        for (MusicDao musicDao : mData) {
            selectId.add(musicDao.getId());
        }
        notifyDataSetChanged();
    }

    public void openEdit() {
        // Every edit session starts with an empty selection.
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


    /**
     * Returns true when every song has file state 2, and an empty list also counts as finished.
     * Only the state is checked, not whether the file exists.
     */
    public boolean isDownloadOver() {
        boolean downloadOver = true;
        if (mData.size() == 0)
            return downloadOver;

        for (MusicDao musicDao : mData) {
            // The first unfinished song ends the loop, so states 2, 0, 2 return false at the
            // second item.
            if (!(musicDao.getFileState() == 2)) {
                downloadOver = false;
                break;
            }
        }
        return downloadOver;
    }

}
