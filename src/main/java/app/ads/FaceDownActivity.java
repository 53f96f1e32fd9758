/*
 * Base activity that listens to the accelerometer while it is resumed and the face-down preference
 * is on. When the screen turns toward the ground, it launches an app or opens a web address stored
 * in preferences, then closes the task. The same preference gates registration in onResume and
 * removal in onPause. The listener reads prefs, which onCreate sets before any sensor event can
 * arrive.
 */
package app.ads;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.welvilix.calculatorvault.R;

import app.ads.util.PreferenceHelper;

/**
 * Base activity that reacts when the device is turned face down, if enabled in the preferences.
 */
public class FaceDownActivity extends AppCompatActivity {

    public static String TAG = FaceDownActivity.class.getSimpleName();
    public SensorManager sensorManager;

    public PreferenceHelper prefs;
    public SensorEventListener faceDownListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {

            int faceDownType = prefs.getInt(R.string.pref_face_down_type, -1);
            // The z axis reads about +9.8 m/s² lying face up and about -9.8 face down, and only
            // readings below -5 go on. For example, 3.2 returns here and -8.7 triggers the action.
            if(event.values[2]>=-5)
                return;

            Log.d(TAG, "onSensorChanged: Face DOWN");

            // Type 1 treats the stored string as a package name and type 2 as a web address. The
            // default -1, or any other type, opens nothing but still closes the task below.
            if(faceDownType == 1) {
                PackageManager manager = getPackageManager();
                Intent appIntent = manager.getLaunchIntentForPackage(prefs.getString(R.string.pref_face_down_string));
                if(appIntent!=null)
                    startActivity(appIntent);
            } else if(faceDownType == 2) {

                String url = prefs.getString(R.string.pref_face_down_string);
                if (!url.startsWith("https://") && !url.startsWith("http://"))
                    url = "http://" + url;

                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(url));
                startActivity(webIntent);
            }

            // If finishAffinity throws, finish() at least closes this activity.
            try {
                finishAffinity();
            }catch(Exception ex) {
                ex.printStackTrace();
                finish();
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = new PreferenceHelper(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        if(prefs.getBoolean(R.string.pref_is_face_down_enable, false))
            if(sensorManager!=null)
                sensorManager.unregisterListener(faceDownListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        if(prefs.getBoolean(R.string.pref_is_face_down_enable, false)) {

            sensorManager = (SensorManager)this.getSystemService(SENSOR_SERVICE);
            if(sensorManager!=null) {
                // A missing accelerometer is only logged; registration is still attempted.
                boolean accelSupported = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
                if (!accelSupported) {
                    Log.d("TAG", "TYPE_ACCELEROMETER not available");
                }

                sensorManager.registerListener(faceDownListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }
}
