/*
 * Lets the user pick a cover image for a recorded video: the video's file path, taken from the
 * VideoInfo in the launching intent, is handed to an AsyncTask that decodes evenly spaced frames
 * on a background thread. Each frame arrives on the UI thread as a small thumbnail in a horizontal
 * strip. Tapping a thumbnail copies its image into the large preview, and the complete button
 * returns the bitmap currently in that preview to the caller as the "cover" extra with RESULT_OK.
 */
package com.caldenix.aaron;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.aaron.utils.AndroidUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShootCoverSelectActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout coversContainerLL;
	private ImageView coverPreviewIv;
	/**
	 * Number of frames sampled from the video, which is also the most thumbnails the strip can
	 * show.
	 */
	private static final int COVER_NUM = 15;
	private VideoInfo videoInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cover_select);
		// Must be read before setup(), which dereferences videoInfo to get the file path for the
		// frame task.
		videoInfo = (VideoInfo) getIntent().getSerializableExtra("video_info");
		viewInit();
		setup();
	}

	private void viewInit() {
		coverPreviewIv = (ImageView) findViewById(R.id.cover_preview);
		coversContainerLL = (LinearLayout) findViewById(R.id.covers_container);

	}

	private void setup() {
		// Views are looked up in viewInit() first, because the task keeps references to the strip
		// and the preview and fills them as frames arrive.
		GetVedioFrameTask getVedioFrameTask = new GetVedioFrameTask(ShootCoverSelectActivity.this, coversContainerLL, coverPreviewIv, COVER_NUM);
		getVedioFrameTask.execute(videoInfo.getFile());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
        case R.id.btn_complete:
        	Intent intent = new Intent();
        	// Returns whatever bitmap the preview holds at the moment of the click: the first
        	// decoded frame unless the user tapped another thumbnail.
        	intent.putExtra("cover", ((BitmapDrawable)coverPreviewIv.getDrawable()).getBitmap());
        	setResult(RESULT_OK, intent);
            finish();
            break;
        default:
            break;
		}
	}

	/**
	 * Decodes frames off the UI thread and streams each one to onProgressUpdate, which builds the
	 * thumbnail strip; coverIVs and id are shared between these callbacks and the click listeners.
	 */
	class GetVedioFrameTask extends AsyncTask<String, Bitmap, Void> {

		private Context context;
		private LinearLayout container;
		private ImageView coverPre;
		private int num;
		/**
		 * View id handed to the next thumbnail: 1 for the first, then 2, 3 and so on, so
		 * thumbnails can be told apart in the click loop.
		 */
		private int id = 1;
		private List<ImageView> coverIVs;
		/**
		 * True until the first frame has been shown, so only that frame seeds the preview and gets
		 * the selected animation.
		 */
		private boolean isFirst;

		public GetVedioFrameTask(Context context, LinearLayout container, ImageView coverPre, int num) {
			this.context = context;
			this.container = container;
			this.coverPre = coverPre;
			this.num = num;
			this.isFirst = true;
		}

		@Override
		protected Void doInBackground(String... params) {
			String videoPath = params[0];
			MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
			ByteArrayOutputStream bos =null;
			try {
				mediaMetadataRetriever.setDataSource(videoPath);
			    // METADATA_KEY_DURATION is in milliseconds; an unparsable or missing value throws,
			    // and the catch below ends the task with no thumbnails.
			    int duration = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
				bos = new ByteArrayOutputStream();
				coverIVs = new ArrayList<ImageView>();
			    for (int i = 0; i < num; i++) {
			    	// frames are taken evenly across the video; the time is in microseconds
			    	Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime((long) duration * 1000 * i / num, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
			        if (bitmap != null) { 
			        	bos.reset();
			        	bitmap.compress(Bitmap.CompressFormat.JPEG, 0, bos);
						// Scales every frame to a fixed 560x300 copy, so the source frame can be
						// recycled straight away.
						Bitmap bt = zoomImage(bitmap, 560, 300);
						bitmap.recycle();
						// Hands the scaled frame to onProgressUpdate on the UI thread; a frame
						// that failed to decode is skipped, so fewer than num thumbnails can
						// appear.
						publishProgress(bt);
			        }
			    }
			} catch (Exception e) {
			    e.printStackTrace();
			} finally {
			    try {
			    	if(bos != null){
			    		bos.close();
			    	}
			    } catch (IOException e) {
			        e.printStackTrace();
			    }
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Bitmap... values) {
			ImageView image = getCoverImageView(values[0]);
			coverIVs.add(image);
			this.container.addView(image);
			// The first published frame becomes the default preview and is shown as selected.
			if(isFirst){
				image.setAnimation(getCoverSelectedAnimation());
				this.coverPre.setImageBitmap(values[0]);
				isFirst = false;
			}
		}

		private ImageView getCoverImageView(Bitmap bm){
			ImageView image = new ImageView(context);
			int pxSize = (int) AndroidUtils.dip2px(context, 40);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pxSize, pxSize);
			lp.rightMargin = pxSize / 8;
			image.setLayoutParams(lp);
			image.setImageBitmap(bm);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setId(id++);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the thumbnail whose id matches the tapped view is enlarged and copied
					// to the preview; every other thumbnail has its enlargement cleared, so one
					// stays marked at a time.
					for (ImageView iv : coverIVs) {
						if(iv.getId() == v.getId()){
							iv.setAnimation(getCoverSelectedAnimation());
							coverPre.setImageDrawable(iv.getDrawable());
						}else{
							iv.clearAnimation();
						}
					}
				}
			});
			return image;
		}
		
		private Animation getCoverSelectedAnimation(){
			// Grows the view to 120% around its own centre over 200 ms; fill-after keeps it
			// enlarged until clearAnimation() is called.
			Animation anim = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setDuration(200);
			anim.setFillAfter(true);
			return anim;
		}

		/**
		 * Scales width and height independently, so aspect ratio is not kept: a 1280x720 frame
		 * gets factors 560/1280 = 0.4375 and 300/720 ≈ 0.417, giving about 560x300.
		 */
		private Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
			float width = bgimage.getWidth();
			float height = bgimage.getHeight();
			Matrix matrix = new Matrix();
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;
			matrix.postScale(scaleWidth, scaleHeight);
			Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
			return bitmap;
		}

	}
	
}
