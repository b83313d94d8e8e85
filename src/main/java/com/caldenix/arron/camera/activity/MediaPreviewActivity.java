/*
 * Plays the recorded clip named by the "output" extra, and a tap on the surrounding layout toggles
 * pause and resume. The title-bar "next" button pauses playback and starts a background encode of
 * the same file. When the encode finishes, the resulting path, the clip length and a timestamp go
 * into a VideoInfo, which is passed to ShootEditActivity. mPlayStatus is kept visible while
 * playback is paused and hidden while it runs.
 */
package com.caldenix.arron.camera.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import camera.utils.FFMpegUtils;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ShootEditActivity;
import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.arron.camera.widget.BaseActivity;
import com.caldenix.arron.camera.widget.VideoView;
import com.yixia.videoeditor.adapter.UtilityAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaPreviewActivity extends BaseActivity implements View.OnClickListener {
	private VideoView mVideoview;
	private ImageView mPlayStatus;
	private RelativeLayout relative;
	private int mDuration;
	private String mVideoPath;
	private TextView mTitleNext;
	/**
	 * Filled in only when encoding finishes, then sent as the "video_info" extra to the edit
	 * screen.
	 */
	private VideoInfo videoInfo=new VideoInfo();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_media_preview);

		mVideoview = (VideoView) findViewById(R.id.videoView);
		mPlayStatus = (ImageView) findViewById(R.id.img_start);
		relative = (RelativeLayout) findViewById(R.id.relative);
		mTitleNext = (TextView) findViewById(R.id.txt_right);
		mTitleNext.setOnClickListener(this);

		// The same path is used twice: it is played here, and later it is the input to
		// FFMpegUtils.startEncoding.
		mVideoPath = getIntent().getStringExtra("output");

		mVideoview.setVideoPath(mVideoPath);
		mVideoview.start();
		mPlayStatus.setVisibility(View.GONE);
		mVideoview.requestFocus();
		// The tap target is the whole layout, not the video view. Each tap flips between playing
		// and paused and keeps the status icon in step with the new state.
		relative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mVideoview.isPlaying()) {
					mVideoview.pause();
					mPlayStatus.setVisibility(View.VISIBLE);
				} else {
					mVideoview.start();
					mPlayStatus.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mVideoview != null) {
			mVideoview.start();
		}
		mVideoview.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_right:
			stopVideo();
			startEncoding();
			break;

		default:
			break;
		}
	}

	private void stopVideo() {
		this.mVideoview.pause();
		mPlayStatus.setVisibility(View.VISIBLE);
	}

	private void startEncoding() {
		// Encoding is not started once the activity is finishing, so no progress dialog is raised
		// on a closing window.
		if (!isFinishing()) {
			new AsyncTask<Void, Integer, String>() {
				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					showProgress("", getString(R.string.record_camera_progress_message));
				}

				@Override
				protected String doInBackground(Void... params) {
					// This runs off the UI thread, so the progress goes to the dialog through
					// onProgressUpdate.
					publishProgress(UtilityAdapter.FilterParserInfo(4));
					// The returned string becomes the file path handed to ShootEditActivity.
					return FFMpegUtils.startEncoding(mVideoPath);
				}

				@Override
				protected void onProgressUpdate(Integer... values) {
					super.onProgressUpdate(values);
					if (mProgressDialog != null) {
						mProgressDialog.setMessage(getString(R.string.record_preview_encoding_format, values[0]));
					}
				}

				@Override
				protected void onPostExecute(String result) {
					super.onPostExecute(result);
					hideProgress();
					Intent intent = new Intent(MediaPreviewActivity.this, ShootEditActivity.class);
					// The encoded file goes on, with the clip's length in seconds and the save time
					// the draft list shows, for example "2015.03.08  14:05".
					videoInfo.setFile(result);
					// getDuration is in milliseconds and integer division truncates, so a 12,750
					// ms clip is stored as "12".
					videoInfo.setLength(String.valueOf(mVideoview.getDuration() / 1000));
					videoInfo.setTime(new SimpleDateFormat("yyyy.MM.dd  HH:mm").format(new Date()));
					intent.putExtra("video_info", videoInfo);
					startActivity(intent);
				}
			}.execute();
		}
	}

}
