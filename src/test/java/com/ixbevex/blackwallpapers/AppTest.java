/*
 * Robolectric tests that drive the app's activities and check them through their public fields.
 * The shared helpers: start launches MainActivity as the launcher would and calls settle, settle
 * lets other threads post back to the main looper, and grid lays out a page's RecyclerView so its
 * rows exist; StartApp reuses settle. The looper clock moves only where a test calls idleFor.
 */
package com.ixbevex.blackwallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.wallpaper.app.adapters.ImageAdapter;
import com.wallpaper.app.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import slidingrootnav.SlidingRootNavLayout;

/**
 * mdpi makes one dp one pixel, which is why grid() measures at exactly 360 by 640 px.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppTest {

    /** Lets the main looper, Glide and AsyncTask threads finish. */
    static void settle() throws InterruptedException {
        // Each round runs what is due on the paused main looper, then sleeps 50 ms of real time so
        // Glide and AsyncTask threads can post back; the last idle runs what arrived during the
        // final sleep. The looper clock does not move, so delayed posts stay pending.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityController<MainActivity> start() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        settle();
        return controller;
    }

    static int icon(View tabView) {
        return shadowOf(((ImageView) tabView.findViewById(R.id.custom_tab_icon)).getDrawable()).getCreatedFromResId();
    }

    static RecyclerView grid(MainActivity activity, int page) {
        // The page's view must already be created, else the lookup gives null and measure throws.
        RecyclerView grid = (RecyclerView) ((MainActivity.TabPagerAdapter) activity.viewPager.getAdapter()).fragments.get(page).getView();
        // An unmeasured RecyclerView has no rows, so findViewHolderForAdapterPosition would return
        // null; laying it out at screen size creates the visible ones.
        grid.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 360, 640);
        return grid;
    }

    @Test
    public void opensOnHomeAndTabsSwitchPagesAndIcons() throws Exception {
        MainActivity activity = start().get();
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals(R.drawable.ic_home_active_icon, icon(activity.tabLayout.getTabAt(0).getCustomView()));
        assertEquals(R.drawable.ic_categories_inactive_icon, icon(activity.tabLayout.getTabAt(1).getCustomView()));
        assertEquals(6, grid(activity, 0).getAdapter().getItemCount());

        activity.tabLayout.getTabAt(1).select();
        settle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_home_inactive_icon, icon(activity.tabLayout.getTabAt(0).getCustomView()));
        assertEquals(R.drawable.ic_categories_active_icon, icon(activity.tabLayout.getTabAt(1).getCustomView()));
        assertEquals(R.drawable.ic_download_inactive_icon, icon(activity.tabLayout.getTabAt(2).getCustomView()));
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        MainActivity activity = start().get();
        // Back must show a confirmation dialog rather than finish; Cancel dismisses it and leaves
        // the activity running.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensAndItsEntriesSwitchPagesAndClose() throws Exception {
        MainActivity activity = start().get();
        SlidingRootNavLayout menu = (SlidingRootNavLayout) activity.slidingRootNav;
        activity.menuButton.performClick();
        // The open animation runs on the looper clock, so one second of idling completes it; fully
        // open means progress 1 with the content scaled to 0.65.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, menu.progress, 0f);
        assertEquals(0.65f, menu.rootView.getScaleX(), 0.001f);

        // A menu entry must switch the pager, mark only its own icon active, and close the menu
        // back to zero offset.
        activity.navDownloadIcon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(R.drawable.ic_download_nav_active_icon, shadowOf(activity.navDownloadIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_home_nav_icon, shadowOf(activity.navHomeIcon.getDrawable()).getCreatedFromResId());
        assertEquals(0f, menu.progress, 0f);
        assertEquals(0f, menu.rootView.getTranslationX(), 0f);
    }

    @Test
    public void menuEntriesSendTheirIntents() throws Exception {
        MainActivity activity = start().get();
        activity.navShareIcon.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.ixbevex.blackwallpapers"));

        activity.navRateIcon.performClick();
        assertEquals("market://details?id=com.ixbevex.blackwallpapers", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.navSiteIcon.performClick();
        assertEquals("https://app-site.example/home", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.navPolicyIcon.performClick();
        assertEquals("https://app-site.example/privacy", shadowOf(activity).getNextStartedActivity().getDataString());

        // No store app: Rate falls back to the store's web page
        String web = "https://play.google.com/store/apps/details?id=com.ixbevex.blackwallpapers";
        // Registers a browser for the web store URL and turns on activity checking, so starting
        // the market URI, which nothing resolves, throws ActivityNotFoundException; Rate is then
        // expected to start the web URL.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(web)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.navRateIcon.performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void nightModeSwitchIsRemembered() throws Exception {
        ActivityController<MainActivity> controller = start();
        // The switch must store MODE_NIGHT_YES in the default shared preferences under night_mode;
        // -1 is only getInt's fallback when no value is stored.
        controller.get().nightModeSwitch.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferenceManager.getDefaultSharedPreferences(controller.get()).getInt("night_mode", -1));
        // A restarted app applies the stored mode, not only the switch
        MainActivity restarted = start().get();
        // start() builds a second MainActivity while the first lives on, so its mode has to come
        // from preferences rather than from the clicked switch.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, restarted.getDelegate().getLocalNightMode());
        // After each recreate the rebuilt switch must match the stored mode: checked first,
        // unchecked after the second click.
        controller.recreate();
        settle();
        assertTrue(controller.get().nightModeSwitch.isChecked());

        controller.get().nightModeSwitch.performClick();
        controller.recreate();
        settle();
        assertFalse(controller.get().nightModeSwitch.isChecked());
    }

    @Test
    public void categoryOpensItsScreenWhichListsItsFolderAfterLoading() throws Exception {
        MainActivity main = start().get();
        main.tabLayout.getTabAt(1).select();
        settle();
        ListView list = (ListView) ((MainActivity.TabPagerAdapter) main.viewPager.getAdapter()).fragments.get(1).getView();
        // performItemClick calls the item listener as a tap on row 1 would; no row view is needed.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(new ComponentName(main, CatListActivity.class), intent.getComponent());
        assertEquals("Nature", intent.getStringExtra("folder"));

        CatListActivity cat = Robolectric.buildActivity(CatListActivity.class, intent).setup().get();
        settle();
        // settle does not move the looper clock, so the screen's delayed switch away from its
        // loading layout is still pending; two seconds of idling lets it run.
        assertEquals(View.VISIBLE, cat.loadingLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, cat.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, cat.recyclerView.getVisibility());
        assertEquals(new HashSet<>(Arrays.asList("wall1.png", "wall2.png")), new HashSet<>(cat.adapter.images));
        assertEquals("file:///android_asset/Nature/", cat.adapter.prefixPaths.get(0));
    }

    @Test
    public void failedInterstitialLoadsAreRetriedWithGrowingDelays() throws Exception {
        CatListActivity cat = Robolectric.buildActivity(CatListActivity.class,
                new Intent().putExtra("folder", "Space")).setup().get();
        // The MaxInterstitialAd in the stubs folder fails every load at once, so setup already
        // counts one attempt.
        assertEquals(1, cat.adLoadRetries);
        // Delays double from 2 s and stop at 64 s, min(2^retries, 64) s: 1 retry waits 2 s, 6 and
        // 7 wait 64 s. Each round checks nothing fires 100 ms early and one retry fires on time.
        for (int seconds : new int[]{2, 4, 8, 16, 32, 64, 64}) {
            int retries = cat.adLoadRetries;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 - 100));
            assertEquals(retries, cat.adLoadRetries);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(retries + 1, cat.adLoadRetries);
        }
        // A loaded ad starts the schedule again at 2 s
        cat.onAdLoaded(null);
        // onAdLoaded with a null ad must reset the count to zero: the next failure schedules 2 s
        // again, and that retry brings the count to 2.
        cat.interstitialAd.loadAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, cat.adLoadRetries);
    }

    @Test
    public void wallpaperTapOpensCropScreenWhoseSaveShowsOnDownloadPage() throws Exception {
        MainActivity main = start().get();
        RecyclerView home = grid(main, 0);
        home.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("file:///android_asset/Nature/", intent.getStringExtra("prefixPath"));
        assertEquals("wall1.png", intent.getStringExtra("image_url"));

        CropWallActivity crop = Robolectric.buildActivity(CropWallActivity.class, intent).setup().get();
        settle();
        // No settle follows the click, so the save must be done when performClick returns, leaving
        // exactly one file.
        crop.saveButton.performClick();
        File[] saved = Utils.getDownloadsFolder(crop).listFiles();
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeStream(new java.io.FileInputStream(saved[0]));
        // The crop view in the stubs folder crops to the whole picture, so a pixel of the saved
        // file must match the source image.
        assertEquals(Color.parseColor("#0D1A3B"), picture.getPixel(10, 10));

        main.tabLayout.getTabAt(2).select();
        settle();
        // DownloadFragment lists the folder when its view is created, and settle lets that task
        // post its adapter.
        ImageAdapter downloads = (ImageAdapter) grid(main, 2).getAdapter();
        assertEquals(Arrays.asList(saved[0].getPath()), downloads.images);
        assertEquals("", downloads.prefixPaths.get(0));
    }
}
