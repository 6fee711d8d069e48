/*
 * Drives a spirit-level view from the accelerometer and magnetometer, but only once the user has
 * agreed to sensor use. initView checks a stored preference flag; without it a dialog asks for
 * consent. Agreeing, like a flag already stored, goes through startSensors, which saves the flag,
 * sets isAgreed and fetches the SensorManager. While isAgreed holds, onResume and onPause register
 * and unregister both sensors. Each reading updates the stored values, recomputes the orientation
 * and passes roll and pitch to levelView.
 */
package com.brimeto.main.view.tools.everydaytools;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.myapp.utils.ToolsPermissionsDialog;
import com.brimeto.R;
import com.brimeto.base.main.BaseApplicationn;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.base.utils.StatusBarUtil;
import com.brimeto.db.PreferenceHelper;
import com.brimeto.utils.LogUtils;
import com.brimeto.widget.LevelView;

public class ToolsLevelActivity extends BaseActivity implements SensorEventListener {
    private ImageView mTopBack;
    protected ConstraintLayout mTotalLay;
    private LevelView levelView;


    private  SensorManager mSensorManager;
    // 加速度计和磁力计的最新读数
    private final float[] mAccelerometerReading = new float[3];
    private final float[] mMagnetometerReading = new float[3];

    /**
     * Filled in updateOrientationAngles from the two readings: a 3x3 rotation matrix, then
     * azimuth, pitch and roll in radians, indexed by AZIMUTH, PITCH and ROLL.
     */
    private final float[] mRotationMatrix = new float[9];
    private final float[] mOrientationAngles = new float[3];

    /**
     * Guards every use of mSensorManager, which stays null until startSensors runs; while false,
     * no listener is registered and readings are ignored.
     */
    private boolean isAgreed=false;


    @Override
    protected int getLayoutId() {
        return R.layout.app_main_tools_level_layout;
    }

    @Override
    protected void initView() {
        mTotalLay= $findViewById(R.id.app_main_tools_level_total);
        ImmersiveView(true);//设置沉浸式状态栏
        initTopLayout();
        initIntentData();
        StatusBarUtil.setTranslucentForImageView(this, 0,mTotalLay);
        levelView = $findViewById(R.id.app_main_tools_level_view);

        mTopBack = $findViewById(R.id.app_content_topleft);
        mTopBack.setOnClickListener(this);
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);

        // The flag lives in the "IgnoranceData" preferences with this class name as key, and
        // startSensors repeats the same lookup before writing it.
        if (!PreferenceHelper.readBoolean(BaseApplicationn.getContext(), "IgnoranceData", "ToolsLevelActivity", false)) {
            toPermissionsDialogTip();
        }  else {
            startSensors();
        }

    }

    private void toPermissionsDialogTip() {
        ToolsPermissionsDialog dialog = new ToolsPermissionsDialog(ToolsLevelActivity.this);
        dialog.show();
        dialog.setShowText("我们将收集你的部分手机信息，如应用加速度，以用于此功能的正常使用，如果你同意的话请点击下面的确定按钮，我们将提供完整的功能，如果你不同意我们使用此信息，请你点击取消按钮，可能会导致此功能无法正常使用而显示空白页面");
        dialog.setDialogSize();
        dialog.setOnEnsureListener(new ToolsPermissionsDialog.OnEnsureListener() {
            @Override
            public void onEnsure() {
                startSensors();
                dialog.cancel();
            }

            @Override
            public void onCancel() {
                // Cancelling stores nothing, so the dialog appears again on the next visit and the
                // level stays idle.
                isAgreed=false;
                dialog.cancel();
            }
        });
    }

    private void startSensors(){
        if (!PreferenceHelper.readBoolean(BaseApplicationn.getContext(), "IgnoranceData", "ToolsLevelActivity", false)){
            PreferenceHelper.write(BaseApplicationn.getContext(), "IgnoranceData", "ToolsLevelActivity",true );
        }
        isAgreed=true;
        // The manager must be set before onResume, which uses it whenever isAgreed is true.
        mSensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
        // Calling onResume directly registers the sensors at once, since consent arrives while the
        // screen is already showing rather than on a later resume.
        onResume();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if(isAgreed){
            // 注册加速度传感器
            mSensorManager.registerListener(this,mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            // 注册地磁场传感器
            mSensorManager.registerListener(this,mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
        }


    }

    //在活动暂停时我们不需要继续接受传感器的信息
    @Override
    protected void onPause() {
        super.onPause();
        if(isAgreed){
            // One call removes this listener from both sensors.
            mSensorManager.unregisterListener(this);
        }
    }

    // 精度变化时不做处理
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // 保存加速度计和磁力计的读数并更新方向角
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (isAgreed){
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Each event overwrites only its own sensor's array, so the orientation is always
                // computed from the latest accelerometer and magnetometer values together.
                System.arraycopy(event.values, 0, mAccelerometerReading, 0, mAccelerometerReading.length);
                LogUtils.d(mAccelerometerReading[0]+" "+mAccelerometerReading[1]+" "+mAccelerometerReading[2]);
            }else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, mMagnetometerReading, 0, mMagnetometerReading.length);
                LogUtils.d(mMagnetometerReading[0]+" "+mMagnetometerReading[1]+" "+mMagnetometerReading[2]);
            }
            updateOrientationAngles();
        }

    }

    public void updateOrientationAngles() {
        // Update rotation matrix, which is needed to update orientation angles.
        SensorManager.getRotationMatrix(mRotationMatrix, null, mAccelerometerReading, mMagnetometerReading);

        // "mRotationMatrix" now has up-to-date information.

        SensorManager.getOrientation(mRotationMatrix, mOrientationAngles);
        LogUtils.d("AZUMUTH "+mOrientationAngles[AZIMUTH]+" | PITCH "+mOrientationAngles[PITCH]+" | ROLL "+mOrientationAngles[ROLL]);

        // Roll is passed negated and pitch unchanged; azimuth is only logged.
        levelView.setAngle(-mOrientationAngles[ROLL],mOrientationAngles[PITCH]);
        // "mOrientationAngles" now has up-to-date information.
    }

    // 方向角数组的下标
    private static final int AZIMUTH = 0;
    private static final int PITCH   = 1;
    private static final int ROLL    = 2;




    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            // The top-left back icon closes the screen; other clicks are ignored.
            case R.id.app_content_topleft:
                finish();
                break;

            default:
                break;
        }
    }
}
