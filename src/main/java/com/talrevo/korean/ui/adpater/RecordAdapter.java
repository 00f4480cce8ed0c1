/*
 * Lists follow-read recordings in a RecyclerView and plays them through one shared MediaPlayer. A
 * tap on a row's play icon either pauses or resumes the row already playing, or releases the old
 * player and starts preparing the tapped item's audio URL. playingPosition, playingHolder,
 * prepared and mediaPlayer are shared by binding, clicks and the player callbacks. While playback
 * runs, a Handler message that re-posts itself every 100 ms moves the playing row's progress bar.
 * Like and share taps are passed to LLItemClick with tag 0 or 1, and recycling or completion
 * returns a row to its idle look.
 */
package com.talrevo.korean.ui.adpater;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrevo.korean.R;
import com.talrevo.korean.bean.FollowReadListBean;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.AudioItemsViewHolder> implements Handler.Callback{

    /**
     * setAudioItems changes this list in place, so the list given to the constructor is cleared
     * and refilled.
     */
    private List<FollowReadListBean> audioItems;

    private Context mContext;

    /**
     * The only message handleMessage acts on; any other code returns false.
     */
    private static final int MSG_UPDATE_SEEK_BAR = 1845;
    /**
     * Layout resource id used for every row. It must contain all the ids the view holder looks up.
     */
    private int itemLayout;

    // Selects which set of play/pause icons is shown
    private boolean myFlag = true;

    //正在播放的 item 索引
    private int playingPosition;
    private MediaPlayer mediaPlayer;
    // False while the player's audio is still loading: it can't be paused or read until then.
    private boolean prepared;
    /**
     * The holder currently showing the playing row. It is null once that row has been recycled
     * away.
     */
    private AudioItemsViewHolder playingHolder;
    private Handler uiUpdateHandler;
    private LLItemClick mLLItemClick;

    /**
     * params is unboxed into itemLayout, so a null value throws NullPointerException.
     */
    public RecordAdapter(boolean myFlag, List<FollowReadListBean> audioItems, Context context, Integer params) {
        this.itemLayout = params;
        this.audioItems = audioItems;
        mContext = context;
        playingPosition = -1;
        // Handler(Callback) attaches to the current thread's Looper, so the adapter must be
        // created on a thread that has one.
        uiUpdateHandler = new Handler(this);
        this.myFlag = myFlag;
    }

    public void setAudioItems(List<FollowReadListBean> recordingBeans) {
        audioItems.clear();
        audioItems.addAll(recordingBeans);
        notifyDataSetChanged();
    }

    public void setmLLItemClick(LLItemClick LLItemClick) {
        mLLItemClick = LLItemClick;
    }

    private OnPlayStartLister mOnPlayClickLister;

    public interface OnPlayStartLister{
        void onPlayStart(int position, View view);
    }

    public void setmOnPlayClickLister(OnPlayStartLister mOnPlayClickLister){
        this.mOnPlayClickLister = mOnPlayClickLister;
    }

    @Override
    public AudioItemsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new AudioItemsViewHolder(inflater.inflate(itemLayout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final AudioItemsViewHolder audioItemsViewHolder, final int position) {

        // The playing row's holder is remembered on every bind. Its progress is drawn only once
        // prepared, because duration and position can't be read earlier.
        if (position == playingPosition) {
            playingHolder = audioItemsViewHolder;
            if (prepared) {
                updatePlayingView();
            }
        } else {
            // Resets the idle look of a holder that may have shown the playing row before being
            // reused.
            updateNonPlayingView(audioItemsViewHolder);

        }

        final FollowReadListBean mFollowReadListBean = audioItems.get(position);
        audioItemsViewHolder.tvUserName.setText(mFollowReadListBean.getUserName());
        audioItemsViewHolder.tvTime.setText(mFollowReadListBean.getCreateTime());
        audioItemsViewHolder.tvLikeNum.setText(mFollowReadListBean.getLikeNum()+"");
        // Shows the duration followed by a double-quote mark, for example 12 becomes 12".
        audioItemsViewHolder.tvAudioTime.setText(mFollowReadListBean.getDuration()+"\"");
        Glide.with(mContext).load(mFollowReadListBean.getAvatar()).centerCrop().into(audioItemsViewHolder.ivUserHead);

        // A likeTag of 1 selects the highlighted icon and colour; any other value selects the
        // plain ones.
        if(mFollowReadListBean.getLikeTag()==1){
            audioItemsViewHolder.ivLike.setImageResource(R.mipmap.icon_inspiration_like_selected);
            audioItemsViewHolder.tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.c_00cccf));
        }else {
            audioItemsViewHolder.ivLike.setImageResource(R.mipmap.icon_speak_like);
            audioItemsViewHolder.tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.text_gray));
        }

        // The listener captures the position and bean at bind time. Tag 0 marks a like tap, and
        // tag 1 (below) marks a share tap.
        audioItemsViewHolder.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLLItemClick != null){
                    mLLItemClick.onLLItemClick(0,position,mFollowReadListBean,view);
                }
            }
        });
        audioItemsViewHolder.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLLItemClick != null){
                    mLLItemClick.onLLItemClick(1,position,mFollowReadListBean,view);
                }
            }
        });




    }

    @Override
    public int getItemCount() {
        return audioItems.size();
    }

    @Override
    public void onViewRecycled(AudioItemsViewHolder holder) {
        super.onViewRecycled(holder);
        // If this view was playing and now holds a different object smoothly
        // update it to be not playing.
        if (holder == playingHolder) {
            updateNonPlayingView(playingHolder);
            playingHolder = null;
        }
    }

    private void updateNonPlayingView(AudioItemsViewHolder holder) {
        // Refresh messages are removed only when the playing holder is reset. Resetting any other
        // row leaves the playing row's progress loop running.
        if (holder == playingHolder) {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
        }
        holder.sbProgress.setEnabled(false);
        holder.sbProgress.setProgress(0);
        if(myFlag==true){
            holder.ivPlayPause.setImageResource(R.mipmap.icon_speak_bigplay);
        }else {
            holder.ivPlayPause.setImageResource(R.mipmap.icon_gendu_play_green);
        }
    }

    /**
     * Requires mediaPlayer to be non-null and prepared and playingHolder to be non-null. The bar's
     * maximum is the duration in milliseconds and its progress is the current position.
     */
    private void updatePlayingView() {
        playingHolder.sbProgress.setMax(mediaPlayer.getDuration());
        playingHolder.sbProgress.setProgress(mediaPlayer.getCurrentPosition());
        playingHolder.sbProgress.setEnabled(true);
        if (mediaPlayer.isPlaying()) {
            // Starts or continues the refresh loop only while audio is playing. When paused, the
            // loop is cancelled and the play icon is shown.
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
            if(myFlag==true){
                playingHolder.ivPlayPause.setImageResource(R.mipmap.icon_paly_pause);
            }else {
                playingHolder.ivPlayPause.setImageResource(R.mipmap.icon_gendu_stop_green);
            }

        } else {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
            if(myFlag==true){
                playingHolder.ivPlayPause.setImageResource(R.mipmap.icon_speak_bigplay);
            }else {
                playingHolder.ivPlayPause.setImageResource(R.mipmap.icon_gendu_play_green);
            }

        }
    }

    //停止播放
    public void stopPlayer() {
        // Release also resets the playing row's view and sets playingPosition back to -1.
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }
    }

    // Update the relevant UI for the new progress.
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_SEEK_BAR:
                playingHolder.sbProgress.setProgress(mediaPlayer.getCurrentPosition());
                uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
                return true;
        }

        return false;
    }


    class AudioItemsViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        ImageView ivUserHead;
        ImageView ivPlayPause;
        ImageView ivLike;
        TextView tvUserName;
        TextView tvTime;
        TextView tvAudioTime;
        TextView tvLikeNum;
        ProgressBar sbProgress;
        LinearLayout llLike;
        LinearLayout llShare;

        AudioItemsViewHolder(View itemView) {
            super(itemView);
            llLike = itemView.findViewById(R.id.llLike);
            llShare = itemView.findViewById(R.id.llShare);
            ivPlayPause = itemView.findViewById(R.id.ivAudio);
            ivLike = itemView.findViewById(R.id.ivLike);
            // The play icon is the only view whose clicks this holder handles.
            ivPlayPause.setOnClickListener(this);
            sbProgress = itemView.findViewById(R.id.sbPlay);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvLikeNum = itemView.findViewById(R.id.tvLikeNum);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvAudioTime = itemView.findViewById(R.id.tvAudioTime);
            ivUserHead = itemView.findViewById(R.id.ivUserHead);

        }


        @Override
        public void onClick(View view) {
            // The layout position is compared with playingPosition to decide between toggling the
            // current player and switching to a new item.
            if (getLayoutPosition() == playingPosition) {
                // Taps on the playing row are ignored until preparation finishes.
                if (!prepared) {
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                    if (mOnPlayClickLister != null){
                        mOnPlayClickLister.onPlayStart(getLayoutPosition(),view);
                    }
                }

            } else {
                // Switching rows resets the old row's view and releases its player before a new
                // player is created for the tapped item.
                playingPosition = getLayoutPosition();
                if (mediaPlayer != null) {
                    if (playingHolder != null) {
                        updateNonPlayingView(playingHolder);
                    }
                    mediaPlayer.release();
                }
                playingHolder = this;
                String audioUrl = audioItems.get(playingPosition).getAudioUrl();
                startMediaPlayer(audioUrl);
                // mediaPlayer is null here when startMediaPlayer failed, so no play-start event is
                // sent.
                if (mOnPlayClickLister != null && mediaPlayer != null){
                    mOnPlayClickLister.onPlayStart(getLayoutPosition(),view);
                }
                // The new player updates the row itself once it is prepared and started.
                return;
            }
            // Runs after a pause or resume so the icon, progress and refresh loop match the
            // player's new state.
            if (mediaPlayer != null) {
                updatePlayingView();
            }
        }
    }

    private void startMediaPlayer(String audioUrl) {
        try {
            prepared = false;
            mediaPlayer = new MediaPlayer();
            // A new MediaPlayer is used every time, so the player is never reused across items.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            // The URL's audio is prepared in the background; playback starts once it is ready. A
            // failure there ends as a completion, which releases the player.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                    mp.start();
                    // The row may have scrolled away meanwhile; binding it again shows the state.
                    if (playingHolder != null) {
                        updatePlayingView();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    releaseMediaPlayer();
                }
            });
            // Returns at once; onPrepared later sets prepared and starts playback.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Releases the player created above and clears the playing state, so the next tap is
            // treated as a new item.
            mediaPlayer.release();
            mediaPlayer = null;
            playingPosition = -1;
        }

    }

    /**
     * Requires a non-null mediaPlayer. It runs from stopPlayer, which checks first, and from the
     * completion listener.
     */
    private void releaseMediaPlayer() {
        if (playingHolder != null) {
            updateNonPlayingView(playingHolder);
        }
        // The row is reset before the player is released, because updateNonPlayingView must see
        // playingHolder while its refresh messages are removed.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
        playingPosition = -1;
    }

    public interface LLItemClick{
        /**
         * tag is 0 for like and 1 for share. position and the bean are the values bound to the
         * tapped row.
         */
        void onLLItemClick(int tag,int position,FollowReadListBean followReadListBean,View view);
    }
}
