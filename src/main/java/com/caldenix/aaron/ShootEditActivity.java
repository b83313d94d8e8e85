/*
 * Takes a VideoInfo from the intent and fills the text field with its content. The cover view
 * shows its thumb file, or, when there is none, the video's first frame, which is then saved as
 * the new thumb. A new cover comes back through onActivityResult as a Bitmap extra. Draft and next
 * both copy the text into the VideoInfo first; draft saves it through UploadingFileEventBus and
 * next passes it in the intent, and both close this screen.
 */
package com.caldenix.aaron;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.caldenix.aaron.cache.UploadingFileEventBus;
import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.aaron.tools.Tools;

import java.io.File;

/**
 * Edit step after a recording (ShootActivity, the camera screens): shows the cover of the recorded
 * "video_info", takes its words, lets ShootCoverSelectActivity pick another cover, and then either
 * keeps it as a draft or goes on to ShootTagSelectActivity, which picks the tag and starts the
 * upload. "isSaved" says the video is already a draft (it came from the draft list).
 */
public class ShootEditActivity extends BaseActivity implements View.OnClickListener {

	private static final int REQUEST_COVER = 1;

	private VideoInfo videoInfo;
	private boolean isSaved;
	private ImageView coverIv;
	private EditText contentEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoot_edit);
		videoInfo = (VideoInfo) getIntent().getSerializableExtra("video_info");
		isSaved = getIntent().getBooleanExtra("isSaved", false);
		// Without video_info there is nothing to edit, so the screen closes before any view is
		// looked up.
		if (videoInfo == null) {
			finish();
			return;
		}
		coverIv = (ImageView) findViewById(R.id.shoot_edit_cover);
		contentEt = (EditText) findViewById(R.id.shoot_edit_content);
		contentEt.setText(videoInfo.getContent());
		// A stored thumb is only used while its file is still on disk; otherwise the cover is
		// rebuilt from the video.
		if (!TextUtils.isEmpty(videoInfo.getThumb()) && new File(videoInfo.getThumb()).exists()) {
			coverIv.setImageURI(android.net.Uri.fromFile(new File(videoInfo.getThumb())));
		} else {
			setCover(firstFrame(videoInfo.getFile()));
		}
	}

	/** The first frame of the video, or null when it can't be read. */
	private static Bitmap firstFrame(String path) {
		// A missing path or file returns null at once, and setCover then leaves the cover as it
		// is.
		if (TextUtils.isEmpty(path) || !new File(path).exists()) return null;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(path);
			// The time is in microseconds, so 0 asks for the frame at the very start.
			return retriever.getFrameAtTime(0);
		} catch (RuntimeException e) {
			return null;
		} finally {
			try {
				// Release sits in finally so the retriever is freed on every path, including a
				// failed read.
				retriever.release();
			} catch (Exception ignored) {
			}
		}
	}

	/** Shows the cover and keeps it as the video's thumb file. */
	private void setCover(Bitmap cover) {
		if (cover == null) return;
		coverIv.setImageBitmap(cover);
		// The thumb path only changes when the JPEG was written. If writing fails, the view shows
		// the new cover but the VideoInfo keeps its old path.
		File file = Tools.saveJPG(this, cover);
		if (file != null) {
			videoInfo.setThumb(file.getAbsolutePath());
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_topBack:
			finish();
			break;
		case R.id.shoot_edit_cover:
			Intent cover = new Intent(this, ShootCoverSelectActivity.class);
			cover.putExtra("video_info", videoInfo);
			startActivityForResult(cover, REQUEST_COVER);
			break;
		case R.id.shoot_edit_draft:
			// The text is copied in before saving so the draft keeps the latest words.
			videoInfo.setContent(contentEt.getText().toString());
			UploadingFileEventBus.saveOrUpdataCraft(videoInfo);
			toast(getString(isSaved ? R.string.shoot_edit_draft_updated : R.string.shoot_edit_draft_saved));
			finish();
			break;
		case R.id.shoot_edit_next:
			videoInfo.setContent(contentEt.getText().toString());
			Intent next = new Intent(this, ShootTagSelectActivity.class);
			next.putExtra("video_info", videoInfo);
			startActivity(next);
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_COVER && resultCode == RESULT_OK && data != null) {
			setCover((Bitmap) data.getParcelableExtra("cover"));
		}
	}
}
