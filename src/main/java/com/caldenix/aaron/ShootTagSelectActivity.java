/*
 * Lets the user attach at most one dance-type tag to a recorded video and then queues the upload.
 * Tags come from the DataPool cache; if the cache is empty the activity asks TiaoBaService to
 * fetch them and waits for a local broadcast, whose receiver calls initParam again with the
 * refreshed list. Completing writes the selected tag into the VideoInfo, starts the upload, posts
 * an event so the video selection screen closes, and finishes.
 */
package com.caldenix.aaron;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.caldenix.aaron.adapter.TagsListAdapter;
import com.caldenix.aaron.cache.UploadingFileEventBus;
import com.caldenix.aaron.event.CloseSelectVideoEvent;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.VideoDanceType;
import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

public class ShootTagSelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	
	/**
	 * Count of currently checked tags; onItemClick keeps it at 0 or 1.
	 */
	private int checkedNum;

	private ListView tagsLv;

	private List<VideoDanceType> tags;

	private TagsListAdapter tagsListAdapter;
	
	private VideoInfo videoInfo;
	
	private ShootTagBroadcastReceiver tagBroadcastReceiver;
	
	private ServiceCommand serviceCommand;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoot_tag_select);
		videoInfo = (VideoInfo) getIntent().getSerializableExtra("video_info");
		tags = DataPool.getInstance().getVideoDanceTypeList();
		viewInit();
		initParam(tags);
		tagBroadcastReceiver = new ShootTagBroadcastReceiver(this);
		// The receiver is registered for the whole activity lifetime and removed in onDestroy, so
		// a service reply can arrive at any time before then.
		LocalBroadcastManager.getInstance(this).registerReceiver(tagBroadcastReceiver, new IntentFilter("action.finished."));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(tagBroadcastReceiver);
	}
	
	/**
	 * With an empty or null list it only sends the fetch command and leaves the list without an
	 * adapter; otherwise it clears every check flag and binds the list.
	 */
	private void initParam(List<VideoDanceType> tags){
		this.tags = tags;
		serviceCommand = new ServiceCommand(ServiceCommand.CMD_GET_VIDEO_DANCE_TYPE);
		if(tags ==null || tags.size() == 0){
			TiaoBaService.sendCommand(ShootTagSelectActivity.this, serviceCommand);
		} else {
			for (VideoDanceType videoDanceType : tags) {
				videoDanceType.setCheck(false);
			}
			tagsListAdapter = new TagsListAdapter(this, tags);
			tagsLv.setAdapter(tagsListAdapter);
			tagsLv.setOnItemClickListener(this);
		}
	}

	private void viewInit() {
		tagsLv = (ListView) findViewById(R.id.tag_list_view);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
        case R.id.select_tag_complete:
        	complete();
            break;
        case R.id.btn_topBack:
            finish();
            break;
        default:
            break;
		}
	}

	private void complete() {
		// Each checked tag is appended followed by a comma, so one selected tag "x" gives "x,",
		// and none gives an empty string.
		String tag = "";
		for (VideoDanceType videoDanceType : tags) {
			if(videoDanceType.isCheck()){
				tag += videoDanceType.getTags();
				tag += ",";
			}
		}
		videoInfo.setTags(tag);
		uploadVideo();
		// Tells other screens subscribed on the EventBus to close, since the upload has been
		// handed off.
		EventBus.getDefault().post(new CloseSelectVideoEvent());
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VideoDanceType tag = tags.get(position);
		// A tap is accepted when nothing is checked yet or when it unchecks the one checked tag;
		// tapping a second tag while one is checked shows a toast instead.
		if(checkedNum < 1 || tag.isCheck()){
			tag.setCheck(!tag.isCheck());
			if(tag.isCheck()){
				checkedNum ++;
			} else {
				checkedNum --;
			}
			tags.set(position, tag);
			tagsListAdapter.notifyDataSetChanged();
		} else {
			Toast.makeText(ShootTagSelectActivity.this, "最多只能选择一个标签哦", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void uploadVideo(){
		UploadingFileEventBus.uploadVideo(videoInfo);
	}
	private static class ShootTagBroadcastReceiver extends BroadcastReceiver {
		
		/**
		 * Weak reference so the registered receiver does not keep the activity alive.
		 */
		private WeakReference<ShootTagSelectActivity> mActivityRef;

	    public ShootTagBroadcastReceiver(ShootTagSelectActivity activity) {
	    	mActivityRef = new WeakReference<ShootTagSelectActivity>(activity);
	    }

		@Override
		public void onReceive(Context paramContext, Intent intent) {
			boolean networkFlag = intent.getBooleanExtra("network", false);
			ServiceCommand serviceCommand = (ServiceCommand) intent.getSerializableExtra("serviceCommand");
			ShootTagSelectActivity activity =  mActivityRef.get();
			// Only the dance-type fetch reply is handled, and only when its network flag is true;
			// a failed fetch leaves the list empty.
			switch (serviceCommand.mCmdCode) {
			case ServiceCommand.CMD_GET_VIDEO_DANCE_TYPE:
				if (networkFlag) {
					activity.initParam(DataPool.getInstance().getVideoDanceTypeList());
				}
				break;
		  }
	    }
	};
}
