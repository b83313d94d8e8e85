/*
 * Shows or hides a view on ShootActivity from accelerometer readings, swapping its visibility with
 * the activity's shootingSwitchBtn. The constructor registers the listener and onPause unregisters
 * it. Registration happens only in the constructor, so listening again needs a new instance.
 */
package com.caldenix.aaron.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import com.caldenix.aaron.ShootActivity;

public class MySensorEventListener{

	private ShootActivity context;
	private View view;
	private SensorManager mManager;
	private Sensor mSensor = null;
	private boolean isChange = false;
	String TAG = "yyl";

	public MySensorEventListener(ShootActivity context, View view) {

		this.context = context;
		this.view = view;
		mManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		mSensor = mManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		mManager.registerListener(myAccelerometerListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
		// isChange is true while the view is hidden, so each branch below acts only once per
		// change of orientation.
		isChange = (view.getVisibility() != View.VISIBLE);
	}

	final SensorEventListener myAccelerometerListener = new SensorEventListener(){

		@Override
		public void onSensorChanged(SensorEvent sensorEvent){

			if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				// X轴方向的加速度

				float     x        = sensorEvent.values[0];

				// Y轴方向的加速度
				float      y       = sensorEvent.values[1];
				float      z       = sensorEvent.values[2];

				//在这个数值范围内视为手机竖直
				if (x<5f&&x>-5f&&y>5f){
					// The view comes back only if the activity's camera state is true; otherwise
					// it stays hidden until a later reading.
					if (isChange && getState()) {
           			 view.setVisibility(View.VISIBLE);
           			 context.shootingSwitchBtn.setVisibility(View.GONE);
           			 isChange = false;
           		 }

           	 } else{
           		 //否则视为手机已旋转
			    if (!isChange) {
					context.shootingSwitchBtn.setVisibility(View.VISIBLE);
          			  view.setVisibility(View.GONE);
          			  isChange = true;
          		  }
          	  }
            }
         }

		@Override

		public void onAccuracyChanged(Sensor sensor, int i){

		}

	};

	private boolean getState() {
		 return context.getCamaraState();
	}

	public void onPause(){

		mManager.unregisterListener(myAccelerometerListener);

	}

}
