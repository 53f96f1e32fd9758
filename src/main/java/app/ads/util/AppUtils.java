package app.ads.util;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.DatabaseHelper;
import com.welvilix.calculatorvault.data.HideMovies;
import com.welvilix.calculatorvault.data.HideOthers;
import com.welvilix.calculatorvault.data.HidePhotos;
import com.welvilix.calculatorvault.otherVault.OtherActivity;
import com.welvilix.calculatorvault.photovideomanager.PhotoMovieActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Locale;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import net.yazeed44.imagepicker.model.ImageEntry;

/**
 * Helpers shared by the screens: remote config, toolbar, status bar, database, ads, and the vault's
 * files on external storage.
 */
public class AppUtils {

    private static final String TAG = "AppUtils";

    /** Vault folders of hidden photos and movies, under external storage. */
    private static final String PHOTO_VAULT = "/.calculatorvaulty/.photos";
    private static final String MOVIE_VAULT = "/.calculatorvaulty/.movies";

    /** Set by home through setPreferenceFlag. */
    public static boolean flag;
    /** Whether home has handled the device-administrator notice since it was last destroyed. */
    public static boolean deviceAdminChecked;
    /** The last vault that PhotoMovieActivity opened: true for movies, false for photos. */
    public static boolean lastMediaType;

    private static FirebaseRemoteConfig remoteConfig;
    private static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;

    // Remote config

    public static synchronized FirebaseRemoteConfig getRemoteConfig() {
        if (remoteConfig == null) {
            remoteConfig = new FirebaseRemoteConfig();
        }
        return remoteConfig;
    }

    // Screen

    /** Makes the layout's R.id.toolbar the activity's action bar, with the up arrow. */
    public static void initToolbar(AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /** As initToolbar, with the title shown in the action bar. */
    public static void setupToolbar(AppCompatActivity activity, String title) {
        initToolbar(activity);
        ActionBar actionBar = activity.getActionBar();
        actionBar.setTitle(title);
    }

    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(colorId));
    }

    /** Keeps the screen upright, as its layouts are drawn. */
    public static void applyActivitySettings(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setPreferenceFlag(Context context, boolean value) {
        flag = value;
    }

    // Database

    public static DatabaseHelper getDatabaseHelper(Context context) {
        return OpenHelperManager.getHelper(context, DatabaseHelper.class);
    }

    // Ads

    public static void setupAds(Activity activity) {
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                Log.d(TAG, "Mobile Ads initialised");
            }
        });
    }

    /** An AdMob banner in the container. */
    public static void showAdmobBanner(Activity activity, ViewGroup container) {
        addAdmobBanner(activity, container, activity.getString(R.string.banner_common_admob),
                com.google.android.gms.ads.AdSize.BANNER);
    }

    /** An AdMob medium rectangle in the container (the square ad slot). */
    public static void showBannerView(Activity activity, ViewGroup container) {
        addAdmobBanner(activity, container, activity.getString(R.string.banner_square_admob),
                new com.google.android.gms.ads.AdSize(300, 250));
    }

    private static void addAdmobBanner(Activity activity, ViewGroup container, String adUnitId,
            com.google.android.gms.ads.AdSize adSize) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "AdMob banner failed to load: " + loadAdError.getMessage());
            }
        });
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** An Audience Network banner in the container. */
    public static void showFbBanner(Activity activity, ViewGroup container) {
        AdView adView = new AdView(activity, activity.getString(R.string.banner_common_fb), AdSize.BANNER_HEIGHT_50);
        container.removeAllViews();
        container.addView(adView);
        loadFbBanner(adView);
    }

    /** An Audience Network rectangle in the container (the square ad slot). */
    public static void showFbBannerView(Activity activity, ViewGroup container) {
        AdView adView = new AdView(activity, activity.getString(R.string.banner_home_square_fb),
                AdSize.RECTANGLE_HEIGHT_250);
        container.removeAllViews();
        container.addView(adView);
        loadFbBanner(adView);
    }

    public static void loadFbBanner(AdView adView) {
        adView.loadAd();
    }

    /** An AdMob native ad for the frame, which is shown once the ad has come. */
    public static void showAdmobNative(Activity activity, final FrameLayout frame) {
        new AdLoader.Builder(activity, activity.getString(R.string.native_home_admob_ads))
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                        frame.setVisibility(View.VISIBLE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "AdMob native ad failed to load: " + loadAdError.getMessage());
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** An Audience Network native ad for the layout, which is shown once the ad has come. */
    public static void showFbNative(Activity activity, final NativeAdLayout layout) {
        NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.native_home_fb_ads));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "Audience Network native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Starts loading an AdMob interstitial. The load ends later, so this returns the interstitial
     * that an earlier load has set, or null.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd loadAdmobInterstitial(
            Activity activity) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity,
                activity.getString(R.string.interstial_common_admob), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        admobInterstitial = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "AdMob interstitial failed to load: " + loadAdError.getMessage());
                    }
                });
        return admobInterstitial;
    }

    public static InterstitialAd createFbInterstitial(Activity activity) {
        return new InterstitialAd(activity, activity.getString(R.string.interstial_common_fb));
    }

    public static void loadFbInterstitial(Activity activity, InterstitialAd interstitialAd) {
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "Audience Network interstitial failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /** Shows the Audience Network interstitial when it has loaded. */
    public static void showFbInterstitial(InterstitialAd interstitialAd) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    // Storage

    /** The folder at the path under external storage, made when missing. */
    public static File getStorageDir(String path) {
        File dir = new File(Environment.getExternalStorageDirectory() + path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The root of a removable SD card, or null when none is mounted. */
    public static String getSdCardPath() {
        File[] volumes = new File("/storage").listFiles();
        if (volumes == null) {
            return null;
        }
        for (File volume : volumes) {
            try {
                if (volume.canRead() && Environment.isExternalStorageRemovable(volume)) {
                    return volume.getAbsolutePath();
                }
            } catch (IllegalArgumentException e) {
                // Not a storage volume (such as "self").
            }
        }
        return null;
    }

    public static String getSdCardName() {
        String path = getSdCardPath();
        return path != null ? new File(path).getName() : null;
    }

    public static boolean isOnSdCard(File file) {
        String sdCardPath = getSdCardPath();
        return sdCardPath != null && file.getAbsolutePath().startsWith(sdCardPath);
    }

    /** The size as text, such as 512 B, 2.5 KB, 3.1 GB. */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }

    /** The MIME type that the file name's extension stands for, or null when it is unknown. */
    public static String getMimeType(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return null;
        }
        String extension = path.substring(dot + 1).toLowerCase(Locale.US);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /** Moves the file where renaming cannot: copies it to the target, then deletes the source. */
    public static void moveFile(File from, File to, Context context) throws IOException {
        copy(from, to);
        if (!from.delete()) {
            throw new IOException("Cannot delete " + from);
        }
    }

    /** Copies the file into the folder under its own name and returns the copy. */
    public static File copyFileToFolder(File file, File folder) throws IOException {
        File copy = new File(folder, file.getName());
        copy(file, copy);
        return copy;
    }

    /** Copies the file to the target, making the target's folder when missing. */
    public static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }

    private static void move(File from, File to, Context context) throws IOException {
        if (!from.renameTo(to)) {
            moveFile(from, to, context);
        }
    }

    // Hiding and restoring

    /**
     * Hides the picked item that the task has just counted (processedCount - 1): moves it into the
     * photo or movie vault and adds its row.
     */
    public static void hideMedia(ArrayList<ImageEntry> items, PhotoMovieActivity activity)
            throws IOException, SQLException {
        File from = new File(items.get(activity.processedCount - 1).path);
        // The vault keeps the name of the folder the file came from: <vault>/<parentDir>/<name>.
        String parentDir = from.getParentFile().getName();
        File dir = getStorageDir((activity.isMovie ? MOVIE_VAULT : PHOTO_VAULT) + File.separator + parentDir);
        File to = new File(dir, from.getName());
        if (to.exists()) {
            to = new File(dir, System.currentTimeMillis() + "_" + from.getName());
        }
        long size = from.length();
        move(from, to, activity);
        String mimeType = getMimeType(from.getPath());
        long time = System.currentTimeMillis();
        if (activity.isMovie) {
            activity.databaseHelper.getHideMoviesDao().create(new HideMovies(from.getName(), mimeType,
                    from.getPath(), to.getPath(), size, time, parentDir));
        } else {
            activity.databaseHelper.getHidePicturesDao().create(new HidePhotos(from.getName(), mimeType,
                    from.getPath(), to.getPath(), size, time, parentDir));
        }
        // The media store forgets the file at its old path.
        MediaScannerConnection.scanFile(activity, new String[]{from.getPath()}, null, null);
    }

    /**
     * Hides, or with unhiding restores, the item that the task has just counted (progress - 1):
     * moves the file into the vault and adds its row, or moves it back and drops its row.
     */
    public static void processFiles(ArrayList<HideOthers> items, OtherActivity activity, boolean unhiding)
            throws IOException, SQLException {
        HideOthers item = items.get(activity.progress - 1);
        File oldFile = new File(item.getOldPathUrl());
        File vaultFile = new File(item.getNewPathUrl());
        if (unhiding) {
            move(vaultFile, oldFile, activity);
            activity.databaseHelper.getHideOthersDao().delete(item);
        } else {
            move(oldFile, vaultFile, activity);
            activity.databaseHelper.getHideOthersDao().create(item);
        }
    }

    /** Tells the media store that the photo is back at its old path. */
    public static void onPhotoRestored(HidePhotos photo, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{photo.getOldPathUrl()}, null, null);
    }

    /** Tells the media store that the movie is back at its old path. */
    public static void onMovieRestored(HideMovies movie, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{movie.getOldPathUrl()}, null, null);
    }
}
