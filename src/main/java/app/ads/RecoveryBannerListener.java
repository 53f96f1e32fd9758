/*
 * Runs after a remote config fetch on RecoverySecurityLockActivity and shows one of two banner
 * containers based on the "banner" key. adViewFrame is shown for "admob" or any unknown value, and
 * bannerContainer for "fb". It changes visibility only and loads no ad.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.welvilix.calculatorvault.RecoverySecurityLockActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class RecoveryBannerListener implements OnCompleteListener<Boolean> {
    public final RecoverySecurityLockActivity activity;

    public RecoveryBannerListener(RecoverySecurityLockActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // The fetch result only feeds the log; a failed fetch still falls through to reading the
        // current config values.
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Log.d("TAG", "Config params updated: " + updated);
        }
        // getString must not return null, or equals throws.
        String bannerType = activity.remoteConfig.getString("banner");
        if(bannerType.equals("admob")){
            activity.adViewFrame.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
        }else if(bannerType.equals("fb")){
            activity.adViewFrame.setVisibility(View.GONE);
            activity.bannerContainer.setVisibility(View.VISIBLE);
        }else{
            activity.adViewFrame.setVisibility(View.VISIBLE);
            activity.bannerContainer.setVisibility(View.GONE);
        }
    }
}
