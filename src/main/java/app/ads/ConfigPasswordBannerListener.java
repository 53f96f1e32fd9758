/*
 * Runs after a remote config fetch on ConfigurePasswordActivity and shows one of two banner
 * containers based on the "banner" key. adViewContainer is shown for "admob" and for any unknown
 * value, and bannerContainer for "fb". It only switches visibility and loads no ad itself.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.welvilix.calculatorvault.ConfigurePasswordActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ConfigPasswordBannerListener implements OnCompleteListener<Boolean> {
    public final ConfigurePasswordActivity activity;

    public ConfigPasswordBannerListener(ConfigurePasswordActivity activity){
        this.activity = activity;
    }
    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }
        // getString must not return null, or equals throws.
        String bannerType = activity.remoteConfig.getString("banner");
        if(bannerType.equals("admob")){
            activity.adViewContainer.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
        }else if(bannerType.equals("fb")){
            activity.adViewContainer.setVisibility(View.GONE);
            activity.bannerContainer.setVisibility(View.VISIBLE);
        }else{
            activity.adViewContainer.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
        }
    }
}
