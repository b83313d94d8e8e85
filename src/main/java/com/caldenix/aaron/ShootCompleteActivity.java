/*
 * Screen shown after a video has been shot. It binds a selection view, a progress view and a
 * transcoding progress bar with its label.
 */
package com.caldenix.aaron;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 视频拍摄完成
 */

public class ShootCompleteActivity extends BaseActivity implements View.OnClickListener{

    private View selectV,progressV;
    private ProgressBar transcodingPB;
    private TextView trancodingTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoot_complete);
        viewInit();
    }

    /**
     * Looks up the views only; no visibility or progress is set yet.
     */
    private void viewInit(){
        selectV=findViewById(R.id.select_view);
        progressV=findViewById(R.id.progress_view);
        transcodingPB = (ProgressBar)findViewById(R.id.progress);
        trancodingTV = (TextView)findViewById(R.id.progress_text);

    }

    /**
     * The switch has no cases, so taps on any view are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }


}
