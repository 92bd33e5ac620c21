/*
 * Shows the wallpapers of one asset folder in a shuffled list, with a banner and an interstitial
 * ad alongside. onCreate starts the ad SDK, loads the banner once the SDK is ready, starts the
 * first interstitial load, reads the folder name from the launching intent and runs
 * LoadImagesTask. The task reads and shuffles the folder's image names off the main thread, then
 * gives them to the adapter with a matching list of asset path prefixes. The interstitial is only
 * shown on back navigation, and the ad callbacks keep one ad loaded, retrying failures with a
 * growing delay.
 */
package com.ixbevex.blackwallpapers;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.wallpaper.app.adapters.ImageAdapter;
import com.wallpaper.app.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class CatListActivity extends AppCompatActivity implements MaxAdListener {

    /**
     * Asset folder name from the "folder" intent extra; it is the title, the folder listed for
     * images, and part of each image's asset path.
     */
    public String folder;
    /**
     * Shuffled image file names of the folder, filled by LoadImagesTask on a background thread and
     * read in onPostExecute on the main thread.
     */
    public List<String> images;
    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout;

    public TextView titleView;
    public ImageAdapter adapter;
    public ImageView backButton;

    /**
     * Number of consecutive failed interstitial loads; it sets the retry delay and is reset to 0
     * on a successful load.
     */
    public int adLoadRetries;
    public MaxInterstitialAd interstitialAd;


    @Override
    public void onBackPressed() {
        // The activity is finished first. nextFloat() is uniform in [0, 1), so the ad shows on
        // about one back press in five, and only if one is already loaded.
        super.onBackPressed();
        Random r = new Random();
        float randomValue = r.nextFloat();

        if ( randomValue <= 0.2f && interstitialAd.isReady())
            interstitialAd.showAd();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_list);

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // The banner load waits until the SDK reports it is initialized.
                MaxAdView adView = findViewById(R.id.ad_view);
                adView.loadAd();
            }
        });

        interstitialAd = new MaxInterstitialAd(getString(R.string.ad_applovin_interstitial), this);
        interstitialAd.setListener(this);
        // The load outcome comes back through this activity's MaxAdListener methods below.
        interstitialAd.loadAd();


        // getExtras() is read without a null check, so this screen must be started with a "folder"
        // extra.
        folder = getIntent().getExtras().getString("folder");

        recyclerView = findViewById(R.id.recyclerView);
        loadingLayout = findViewById(R.id.loadingLayout);

        titleView = findViewById(R.id.title);
        titleView.setText(folder);

        backButton = findViewById(R.id.backButton);

        backButton.setOnClickListener(v -> onBackPressed());


        // Starts the image load; loadingLayout stays visible until two seconds after the adapter
        // is set.
        new LoadImagesTask().execute();



    }

    /**
     * Its three steps run in order: onPreExecute and onPostExecute on the main thread,
     * doInBackground in between on a worker thread.
     */
    public class LoadImagesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Show loading layout
            loadingLayout.setVisibility(View.VISIBLE);
            // Hide recyclerView
            recyclerView.setVisibility(View.GONE);
        }

        @Override
        public Void doInBackground(Void... voids) {

            // Load and shuffle the folder's images

            images = new ArrayList<>(Arrays.asList(Utils.getFolderImages(CatListActivity.this, folder)));
            // The order is drawn anew every time the screen opens.
            Collections.shuffle(images);

            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            adapter = new ImageAdapter(CatListActivity.this, Collections.nCopies(images.size(), "file:///android_asset/" + folder + "/"), images);
            recyclerView.setAdapter(adapter);
            // The loading layout stays up for a fixed 2000 ms after the adapter is set, then the
            // list is shown.
            new Handler().postDelayed(() -> {
                loadingLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }, 2000);
        }
    }



    @Override
    public void onAdLoaded(MaxAd ad) {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        adLoadRetries = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Interstitial ad failed to load
        // Retry with exponentially growing delays, up to 64 seconds

        adLoadRetries++;
        // The delay is 2^min(6, retries) seconds: 2 s after the first failure, then 4, 8, 16 and
        // 32 s, and 64 s from the sixth failure on.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, adLoadRetries ) ) );

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // No retry once the screen is closed
                if (!isDestroyed())
                    interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // Interstitial ad failed to display; load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    @Override
    public void onAdHidden(final MaxAd ad) {
        // Interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }




}
