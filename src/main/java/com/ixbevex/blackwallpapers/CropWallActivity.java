/*
 * Shows one wallpaper in a crop view and saves the cropped area as a PNG in the downloads folder.
 * onCreate starts the ad SDK and an interstitial, picks fullscreen or no-limits window flags from
 * the status bar height, and reads "image_url" and "prefixPath" from the launching intent. The
 * image is first given to the crop view by URI, then loaded again with Glide and set as a bitmap
 * when it is ready. An empty prefix means the URL is used as it is; otherwise prefix and URL are
 * joined. Back navigation shows a loaded interstitial at random, and the ad callbacks reload it,
 * retrying failures with a growing delay.
 */
package com.ixbevex.blackwallpapers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.wallpaper.app.utils.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class CropWallActivity extends AppCompatActivity implements MaxAdListener {

    public CropImageView cropView;
    public ImageView saveButton, closeButton;
    /**
     * imageUrl is the image location or name; prefixPath is put in front of it when not empty.
     */
    public String imageUrl, prefixPath;



    /**
     * Counts consecutive interstitial load failures for the backoff in onAdLoadFailed; reset to 0
     * on success.
     */
    public int adLoadRetries;
    public MaxInterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Finishes first, then shows a loaded interstitial on about 20% of back presses, since
        // nextFloat() returns values in [0, 1).
        super.onBackPressed();
        Random r = new Random();
        float randomValue = r.nextFloat();

        if ( randomValue <= 0.2f && interstitialAd.isReady())
            interstitialAd.showAd();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 203: result of the image crop activity
        if (requestCode == 203) {
            CropImageView.CropResult result = null;
            if (data != null) {
                // The extra is read as the crop library's activity result and used through its
                // CropResult type, which carries the output URI or the error.
                result = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
            } else if (resultCode == 204) {
                // 204: the crop activity reported an error
                Exception error = result.getError();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_wall);



        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The init callback is empty; no banner is loaded on this screen, only the interstitial
        // below.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        });

        interstitialAd = new MaxInterstitialAd( getString(R.string.ad_applovin_interstitial), this );
        interstitialAd.setListener( this );
        // The first interstitial load starts here; results arrive at this activity's MaxAdListener
        // methods.
        interstitialAd.loadAd();

        // Draw behind the status bar when it is taller than 24dp, otherwise go fullscreen
        if ( Utils.getStatusBarHeight(this) > Utils.dpToPx( 24f ) )
            getWindow().setFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS );
        else
            getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );


        Intent intent = getIntent();

        imageUrl = intent.getStringExtra("image_url");
        // Both extras are needed: prefixPath is compared with equals() below, so it must not be
        // null.
        prefixPath = intent.getStringExtra("prefixPath");

        // Initialize Crop View
        cropView = findViewById( R.id.cropView );
        // The crop view starts loading from the bare URL at once; the Glide load below replaces
        // the image with its bitmap when that arrives.
        cropView.setImageUriAsync(Uri.parse(imageUrl));

        if (prefixPath.equals("")) {
            RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
            builder.load(imageUrl);

            builder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    cropView.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }else {
            RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
            builder.load(Uri.parse(prefixPath+imageUrl));

            builder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    cropView.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }

        // Initialize Save Button
        saveButton = findViewById( R.id.saveButton );
        saveButton.setOnClickListener(v -> {
            // Each save gets a new name from the current time in milliseconds, as
            // wallpaper_<millis>.png, so saves only clash if made in the same millisecond.
            File file = new File(Utils.getDownloadsFolder(this), "wallpaper_" + System.currentTimeMillis() + ".png");
            // try-with-resources closes the stream on success and on failure; any exception, from
            // opening the file through compression, shows the failure toast.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The crop view's current selection is encoded as PNG; PNG is lossless, so the
                // quality value of 100 has no effect.
                cropView.getCroppedImage().compress(Bitmap.CompressFormat.PNG, 100, out);
                Toast.makeText(this, "Wallpaper saved", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, "Could not save the wallpaper", Toast.LENGTH_SHORT).show();
            }
        });

        // Initialize Close Button
        closeButton = findViewById( R.id.backButton );
        closeButton.setOnClickListener(v -> onBackPressed());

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
        // 2^min(6, retries) seconds: 2, 4, 8, 16, 32, then 64 s for every later failure.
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
