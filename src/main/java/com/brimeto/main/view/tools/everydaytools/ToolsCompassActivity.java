/*
 * Turns the compass dial to match the device heading. Listeners are registered in onResume only
 * when both sensors exist, and removed in onPause. onSensorChanged keeps the latest reading of
 * each sensor, derives a rotation matrix and orientation angles from the pair, and then updates
 * the dial, the degree text and the direction text from the azimuth.
 */
package com.brimeto.main.view.tools.everydaytools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.LogUtils;
import com.brimeto.utils.alerter.AlerterUtils;
import com.brimeto.widget.CompassView;

/**
 * Compass: accelerometer and magnetometer readings give the azimuth, which turns the dial and is
 * shown in degrees with its direction.
 */
public class ToolsCompassActivity extends BaseActivity implements SensorEventListener {
    /**
     * Eight names, clockwise from north, one per 45-degree sector.
     */
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private CompassView mCompassView;
    private TextView mDegreeTv;
    private TextView mDirectionTv;

    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private Sensor mMagnetometer;
    // 加速度计和磁力计的最新读数
    private final float[] mAccelerometerReading = new float[3];
    private final float[] mMagnetometerReading = new float[3];
    /**
     * A 3x3 rotation matrix filled by getRotationMatrix and read by getOrientation, which writes
     * azimuth, pitch and roll in radians into mOrientationAngles.
     */
    private final float[] mRotationMatrix = new float[9];
    private final float[] mOrientationAngles = new float[3];

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);
        mCompassView = $findViewById(R.id.app_tools_compass_dial);
        mDegreeTv = $findViewById(R.id.app_tools_compass_degree);
        mDirectionTv = $findViewById(R.id.app_tools_compass_direction);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // If either sensor is missing the user is alerted, and onResume never registers, so the
        // dial stays still.
        if (mAccelerometer == null || mMagnetometer == null) {
            AlerterUtils.Show(this, getResources().getString(R.string.tools_compass_no_sensor));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAccelerometer != null && mMagnetometer != null) {
            mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
            mSensorManager.registerListener(this, mMagnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    //在活动暂停时我们不需要继续接受传感器的信息
    @Override
    protected void onPause() {
        super.onPause();
        // Removes this listener from every sensor it was registered for.
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copies only the first three values, the x, y and z axes, so each array always holds
            // the latest reading of its own sensor.
            System.arraycopy(event.values, 0, mAccelerometerReading, 0, mAccelerometerReading.length);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, mMagnetometerReading, 0, mMagnetometerReading.length);
        }
        // getRotationMatrix fails while a reading is missing or the device is in free fall.
        if (!SensorManager.getRotationMatrix(mRotationMatrix, null, mAccelerometerReading, mMagnetometerReading)) {
            return;
        }
        SensorManager.getOrientation(mRotationMatrix, mOrientationAngles);
        // The azimuth in radians lies in -pi..pi, that is -180..180 degrees. Adding 360 makes it
        // positive, and % 360 folds it into 0..359. For example, -90 gives 270, and 179.7 rounds
        // to 540 and then becomes 180.
        int degree = (int) Math.round(Math.toDegrees(mOrientationAngles[0]) + 360) % 360;
        LogUtils.d("ToolsCompassActivity----azimuth " + degree);
        // The angle is negated so the dial turns against the device and its north mark keeps
        // pointing north.
        mCompassView.setRotation(-degree);
        mDegreeTv.setText(getResources().getString(R.string.tools_compass_degree, degree));
        // Adding 22 centres each 45-degree sector on its direction. For example, 22 gives 44/45 =
        // 0, which is 北; 23 gives 1, which is 东北; and 338 gives 360/45 = 8, which % 8 wraps back
        // to 0, 北.
        mDirectionTv.setText(DIRECTIONS[(degree + 22) / 45 % 8]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_compass_layout;
    }
}
