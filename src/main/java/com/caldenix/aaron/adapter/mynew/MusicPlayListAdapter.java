package com.caldenix.aaron.adapter.mynew;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.LoginActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.cache.MusicFileEventBus;
import com.caldenix.aaron.library.circularimageview.CircularImageView;
import com.caldenix.aaron.model.level.MusicDao;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.arron.video.lvc.music.MusicPlayerLogic;
import com.caldenix.arron.video.lvc.music.view.MusicBGRotateView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 音乐播放列表
 */
public class MusicPlayListAdapter extends BaseHeardAdapter<MusicDao> {

    String tag = "MusicPlayListAdapter";
    /**
     * Used for toasts, event tracking, starting LoginActivity and the MusicPlayerLogic.playList
     * call.
     */
    private Context context;

    private final Typeface lanting;

    public MusicPlayListAdapter(Context context) {
        this.context = context;
        // The adapter stays registered until onDestory is called, so the owner has to call it when
        // the list goes away.
        EventBus.getDefault().register(this);

        lanting = Typeface.createFromAsset(context.getAssets(), "fonts/lanting.TTF");
    }

    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected RecyclerView.ViewHolder getOtherOnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_play, parent, false);
        return new ItemViewHolder(view);
    }


    /**
     * EventBus 接收播放事件
     */
    public void onEventMainThread(MusicPlayerLogic.MusicPlayerPlayingEvent event) {
        notifyDataSetChanged();
    }

    /**
     * EventBus 接收缓冲状态事件
     */
    public void onEventMainThread(MusicPlayerLogic.MusicPlayerBuffingStateEvent event) {
        // The buffering spinner on the current song's row is set again during bind by
        // setBuffingState.
        notifyDataSetChanged();
    }

    /**
     * EventBus 接收播放准备事件
     */
    public void onEventMainThread(MusicPlayerLogic.PostMusicPlayingStateEvent event) {
        if (event.isPlaying()) {}
        notifyDataSetChanged();
    }

    /**
     * EventBus 更新下载信息
     */
    public void onEventMainThread(MusicFileEventBus.RefreshMusicFileStateEvent event) {
        //需要更新的musicdao
        MusicDao musicDao = event.getMusicDao();
        // Events without a MusicDao are ignored. Only the first row with the same id is replaced
        // and redrawn, and if no row matches, nothing changes.
        if (musicDao != null) {
            //查询所有，进行更新
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getId().equals(musicDao.getId())) {
                    mData.set(i, musicDao);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    public void addMusicList(List<MusicDao> lists) {
        // A null or empty input returns at once without any redraw.
        if (lists == null || lists.size() <= 0)
            return;
        //刷新文件管理中下载完成的列表
        List<MusicDao> musicFileDBList = MusicFileEventBus.getStateOverMusicFileDBList();
        // Each incoming song whose id matches a finished record is replaced in lists by that
        // record, so its file state and path come from MusicFileEventBus. For example, ids A and B
        // with only B stored as finished become A and the stored B. The caller's list is changed
        // in place.
        if (musicFileDBList != null && musicFileDBList.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                String ids = lists.get(i).getId();
                for (MusicDao fileMusicDao : musicFileDBList) {
                    if (ids.equals(fileMusicDao.getId())) {
                        lists.set(i, fileMusicDao);
                        break;
                    }
                }
            }
        }

        addAllItemNotify(lists);
    }


    @Override
    protected void onLoadMoreItem() {
        //加载更多接口
    }

    @Override
    protected void getOtherOnBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The position indexes mData directly and is captured by the click listener in setData.
        itemViewHolder.setData(mData.get(position), position);

    }


    /**
     * 详情显示ViewHolder
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        @ViewInject(R.id.item_music_play_thumb)
        MusicBGRotateView item_music_play_thumb;

        /**
         * playState and notPlayState switch this background between two translucent drawables.
         */
        @ViewInject(R.id.item_music_play_thumb_bg)
        CircularImageView thumb_bg1;

        /**
         * Selected only while this row's song is the player's current one and it is playing; it is
         * hidden while buffering.
         */
        @ViewInject(R.id.item_music_play_thumb_state)
        ImageView item_music_play_thumb_state;


        @ViewInject(R.id.item_music_play_name)
        TextView item_music_play_name;

        @ViewInject(R.id.item_music_play_artist)
        TextView item_music_play_artist;

        @ViewInject(R.id.item_music_buffing)
        View progressBuffing;

        @ViewInject(R.id.item_music_play_download)
        ImageView item_music_play_download;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Injection has to come before setTypeface, which uses the injected views.
            ViewUtils.inject(this, itemView);

            item_music_play_artist.setTypeface(lanting);
            item_music_play_name.setTypeface(lanting);
        }

        public void setData(final MusicDao musicDao, final int position) {

            // Name and artist are put into their matching views here.
            item_music_play_name.setText(musicDao.getName());
            item_music_play_artist.setText(musicDao.getArtist());
            item_music_play_thumb.setMusicId(musicDao);


            //点击播放
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playMusic(mData, position);
                    ToolsEventTrack.onEvent(context, "音乐_音乐试听");

                }
            });

            //下载按钮
            item_music_play_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out user is sent to LoginActivity and nothing else happens.
                    if (!TiaoBaApplication.isLogin()) {
                        LoginActivity.startActivity(context);
                        return;
                    }
                    if ("1".equals(musicDao.getDown_status())) {
                        if (musicDao.getFileState() == 2 && new File(musicDao.getFile()).exists()) {
                            Toast.makeText(context, "已下载", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // An existing record that is not finished means the song is already queued,
                        // so only the message is shown and no second download is started.
                        if (musicDao.isExists() && musicDao.getFileState() != 2) {
                            Toast.makeText(context, "已加入下载队列", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在加入下载队列", Toast.LENGTH_SHORT).show();
                            ToolsEventTrack.onEvent(context, "音乐_音乐缓存");
                            MusicFileEventBus.downloadMusicDao(musicDao);
                        }

                    } else {//版权信息
                        // The same tracking event sent when a download is queued is sent here too.
                        ToolsEventTrack.onEvent(context, "音乐_音乐缓存");
                        Toast.makeText(context, "版权保护，暂不支持下载", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // Only the player's current song can show as playing; every other row is reset,
            // because holders are recycled.
            if (musicDao.getId().equals(MusicPlayerLogic.getStaticMusicId())) {
                item_music_play_thumb_state.setSelected(MusicPlayerLogic.getStaticIsPlaying());

            } else {
                item_music_play_thumb_state.setSelected(false);
            }
            //设置下载按钮状态
            setDownState(musicDao);
            //设置缓冲状态
            setBuffingState(musicDao);

            //当前播放的专辑
            if ("1".equals(musicDao.getPlay_status())) {
                // Reached when the play status is "1"; any other value, null included, goes to
                // notPlayState.
                playState();
            } else {
                notPlayState();
            }

        }

        //播放音乐
        private void playMusic(ArrayList<MusicDao> musicList, int index) {
            MusicPlayerLogic.playList(context, musicList, index);
        }

        private void playState() {
            thumb_bg1.setImageResource(R.drawable.bg_translate40);
            item_music_play_name.setSelected(false);
            item_music_play_artist.setSelected(false);
        }

        private void notPlayState() {
            thumb_bg1.setImageResource(R.drawable.bg_translate95);
            item_music_play_name.setSelected(true);
            item_music_play_artist.setSelected(true);
        }


        /**
         * 缓冲中
         */
        private void setBuffingState(MusicDao musicDao) {
            // Only the current song reflects MusicPlayerLogic's buffering flag. Other rows are
            // forced off, so a recycled row never keeps a spinner.
            if (musicDao.getId().equals(MusicPlayerLogic.getStaticMusicId())) {
                setBuffing(MusicPlayerLogic.getStaticIsBuffing());
            } else {
                setBuffing(false);
            }
        }

        //设置缓冲状态显示
        private void setBuffing(boolean isBuffing) {
            // The state icon and the spinner are exclusive: buffering shows the spinner and hides
            // the icon, and otherwise the reverse.
            item_music_play_thumb_state.setVisibility(isBuffing ? View.INVISIBLE : View.VISIBLE);
            progressBuffing.setVisibility(isBuffing ? View.VISIBLE : View.INVISIBLE);
        }


        /**
         * Picks one of four looks in order: a stored finished download, the song being downloaded
         * (animated), a downloadable song, or a protected one. The first match wins, so a finished
         * song shows as downloaded even if its id is also the downloading id.
         */
        private void setDownState(MusicDao musicDao) {
            if (musicDao.isExists() && musicDao.getFileState() == 2) {
                item_music_play_download.setImageResource(R.drawable.music_download2);
            } else if ("1".equals(musicDao.getDown_status())) {
                if (musicDao.getId().equals(MusicFileEventBus.getDownloadingMusicFileId())) {

                    item_music_play_download.setImageResource(R.drawable.anim_music_down);
                    // The cast relies on anim_music_down being an animation-list drawable. start
                    // is skipped while it already runs, so a redraw does not restart the
                    // animation.
                    AnimationDrawable animation = (AnimationDrawable) item_music_play_download.getDrawable();
                    if (!animation.isRunning()) {
                        animation.start();
                    }
                } else {
                    item_music_play_download.setImageResource(R.drawable.music_download0);
                }
            } else {
                item_music_play_download.setImageResource(R.drawable.music_download1);
            }
        }

    }
}
