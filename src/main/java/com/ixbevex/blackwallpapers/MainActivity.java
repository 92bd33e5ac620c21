/*
 * Runs the main screen: a three-page view pager with icon tabs, a sliding side menu wrapped around
 * the activity's layout, a banner ad, and a night mode switch. onCreate sets these up in order: ad
 * SDK and banner, then the sliding menu built around the existing root view, so the menu's icons
 * can be found by id afterwards, then pager and tabs, menu icon listeners and the stored night
 * mode. Tab positions 0, 1 and 2 are shared by the pager's fragment order, both icon arrays, the
 * menu items and the download reload check. A back press asks for confirmation in a dialog before
 * leaving.
 */
package com.ixbevex.blackwallpapers;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;

import com.google.android.material.tabs.TabLayout;
import com.wallpaper.app.BannerAdListener;
import com.wallpaper.app.MasInitListener;
import com.wallpaper.app.fragments.CategoriesFragment;
import com.wallpaper.app.fragments.DownloadFragment;
import com.wallpaper.app.fragments.HomeFragment;
import com.wallpaper.app.utils.Utils;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.banner.Yodo1MasBannerAdSize;
import com.yodo1.mas.banner.Yodo1MasBannerAdView;
import com.yodo1.mas.helper.model.Yodo1MasAdBuildConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import slidingrootnav.SlidingRootNav;
import slidingrootnav.SlidingRootNavBuilder;
import slidingrootnav.SlidingRootNavLayout;
import slidingrootnav.callback.DragListener;
import slidingrootnav.callback.DragStateListener;
import slidingrootnav.transform.CompositeTransformation;
import slidingrootnav.transform.ElevationTransformation;
import slidingrootnav.transform.RootTransformation;
import slidingrootnav.transform.ScaleTransformation;
import slidingrootnav.util.HiddenMenuClickConsumer;

public class MainActivity extends AppCompatActivity {

    /**
     * Holds the SlidingRootNavLayout built in onCreate; callers cast it back to that class to
     * reach closeMenu and changeMenuVisibility.
     */
    public SlidingRootNav slidingRootNav;

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageView menuButton;


    public ImageView headerImageTop;
    public ImageView headerImageBottom;

    public ImageView navHomeIcon;
    public ImageView navCategoriesIcon;
    public ImageView navDownloadIcon;
    public ImageView navCloseIcon;
    public ImageView navShareIcon;
    public ImageView navRateIcon;
    public ImageView navSiteIcon;
    public ImageView navPolicyIcon;

    public SwitchCompat nightModeSwitch;

    /**
     * Indexed by tab position: home, categories, download. Both arrays must keep the same length
     * and order as the pager's fragments.
     */
    public int[] tabIconsActive = {
            R.drawable.ic_home_active_icon,
            R.drawable.ic_categories_active_icon,
            R.drawable.ic_download_active_icon
    };
    public int[] tabIconsInactive = {
            R.drawable.ic_home_inactive_icon,
            R.drawable.ic_categories_inactive_icon,
            R.drawable.ic_download_inactive_icon
    };

    /** The tab shown as active at start. */
    public static final int defaultTab =  0;


    /**
     * Builds a fresh tab view with the inactive icon for the given position; used for the first
     * tabs and each time a tab is unselected.
     */
    public View createTabView(int position) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.custom_tab1, null);
        ImageView tabIcon = tabView.findViewById(R.id.custom_tab_icon);
        tabIcon.setImageResource(tabIconsInactive[position]);
        return tabView;
    }

    /**
     * Sets all three page items in the side menu back to their plain icons, so the caller can then
     * highlight exactly one.
     */
    public void resetNavIcons() {
        navHomeIcon.setImageResource(R.drawable.ic_home_nav_icon);
        navCategoriesIcon.setImageResource(R.drawable.ic_categories_nav_icon);
        navDownloadIcon.setImageResource(R.drawable.ic_download_nav_icon);
    }




    @Override
    public void onBackPressed() {
        // A new dialog is built on every back press; the activity only leaves when Exit is tapped,
        // which runs the superclass back handling.
        Dialog exitDialog = new Dialog( this );
        exitDialog.setContentView( R.layout.dialog_exit_app );
        // A transparent window background lets only the dialog layout's own background show.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout mainLayout = exitDialog.findViewById(R.id.main_layout);


        TextView cancelButton = exitDialog.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(v -> exitDialog.dismiss());

        TextView exitButton = exitDialog.findViewById(R.id.exit);
        exitButton.setOnClickListener(v -> {
            exitDialog.dismiss();
            super.onBackPressed();
        });

        // The zoom-in starts right after show() and runs for 400 ms, easing in and out.
        exitDialog.show();

        AnimatorSet exitDialogAnimatorSet = Utils.zoomIn( mainLayout );
        exitDialogAnimatorSet.setDuration(400);
        exitDialogAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        exitDialogAnimatorSet.start();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The config turns on the ad SDK's user privacy dialog and is set before init, so init
        // runs with it.
        Yodo1MasAdBuildConfig config = new Yodo1MasAdBuildConfig.Builder()
                .enableUserPrivacyDialog(true)
                .build();
        Yodo1Mas.getInstance().setAdBuildConfig(config);
        Yodo1Mas.getInstance().init(this, getString(R.string.yodo_app_key), new MasInitListener(this));

        Yodo1MasBannerAdView bannerAdView = new Yodo1MasBannerAdView(this);
        bannerAdView.setAdSize(Yodo1MasBannerAdSize.Banner);

        // The banner that gets the listener and is loaded is the view declared in the layout,
        // found by id.
        bannerAdView = findViewById(R.id.Yodo1MasBannerDefaultView);
        bannerAdView.setAdListener(new BannerAdListener(this));

        bannerAdView.loadAd();



        // Wrap the activity's single root view in a sliding navigation layout
        SlidingRootNavBuilder navBuilder = new SlidingRootNavBuilder(this);
        // Builder fields are set directly and the build steps follow inline: the menu starts
        // closed and the content takes no taps while the menu is open.
        navBuilder.isMenuOpened = false;
        navBuilder.isContentClickableWhenMenuOpened = false;
        navBuilder.savedState = savedInstanceState;
        navBuilder.menuLayoutRes = R.layout.activity_nav_drawer;
        // With no content view given, the activity's android.R.id.content frame is used; it must
        // hold exactly one child, the root set by setContentView, or an exception is thrown.
        if (navBuilder.contentView == null) {
            navBuilder.contentView = findViewById(android.R.id.content);
        }
        if (navBuilder.contentView.getChildCount() != 1) {
            throw new IllegalStateException(navBuilder.activity.getString(2131886314));
        }
        ViewGroup contentView = navBuilder.contentView;
        // The existing root is detached here and re-added inside the nav layout, so every view
        // from activity_main stays in the hierarchy.
        View oldRoot = contentView.getChildAt(0);
        contentView.removeAllViews();
        SlidingRootNavLayout navLayout = new SlidingRootNavLayout(navBuilder.activity);
        navLayout.setId(2131362392);
        // With no custom transformations, the content scales to 65% and gets 8 dp of elevation as
        // the menu opens.
        navLayout.setRootTransformation(navBuilder.transformations.isEmpty()
                ? new CompositeTransformation(Arrays.asList(new RootTransformation[]{new ScaleTransformation(0.65F), new ElevationTransformation(navBuilder.dpToPx(8))}))
                : new CompositeTransformation(navBuilder.transformations));
        navLayout.setMaxDragDistance(navBuilder.dragDistance);
        navLayout.setGravity(navBuilder.gravity);
        // setRootView marks which child is the content; it is the same view added last below.
        navLayout.setRootView(oldRoot);
        navLayout.setContentClickableWhenMenuOpened(navBuilder.isContentClickableWhenMenuOpened);
        for (DragListener dragListener : navBuilder.dragListeners) {
            navLayout.dragListeners.add(dragListener);
        }
        for (DragStateListener dragStateListener : navBuilder.dragStateListeners) {
            navLayout.dragStateListeners.add(dragStateListener);
        }
        // When no menu view was supplied, the menu is inflated from navBuilder.menuLayoutRes. That is
        // why navBuilder.menuLayoutRes is set to the drawer layout above; a value of 0 throws.
        if (navBuilder.menuView == null) {
            if (navBuilder.menuLayoutRes == 0) {
                throw new IllegalStateException(navBuilder.activity.getString(2131886315));
            }
            navBuilder.menuView = LayoutInflater.from(navBuilder.activity).inflate(navBuilder.menuLayoutRes, navLayout, false);
        }
        View menuView = navBuilder.menuView;
        HiddenMenuClickConsumer clickConsumer = new HiddenMenuClickConsumer(navBuilder.activity);
        clickConsumer.setMenuHost(navLayout);
        // Children are added in drawing order: menu at the back, then the click consumer, then the
        // content on top.
        navLayout.addView(menuView);
        navLayout.addView(clickConsumer);
        navLayout.addView(oldRoot);
        // The nav layout becomes the only child of the content frame.
        contentView.addView(navLayout);
        // navBuilder.isMenuOpened is set to false above, so this branch never runs as configured.
        if (navBuilder.savedState == null && navBuilder.isMenuOpened) {
            navLayout.changeMenuVisibility(false, 1.0F);
        }
        navLayout.setMenuLocked(false);
        // Kept as the interface type; the casts in the click handlers rely on it being this
        // layout.
        slidingRootNav = navLayout;




        headerImageTop = findViewById(R.id.header_image_top);
        Glide.with( this ).load( R.drawable.ic_header_top_img ).into(headerImageTop);

        headerImageBottom = findViewById(R.id.header_image_bottom);
        Glide.with( this ).load( R.drawable.ic_header_bottom_img ).into(headerImageBottom);


        // Initialize View Pager
        viewPager = findViewById(R.id.viewPager);
        // Fragments and titles are added in pairs; their order sets page positions 0 home, 1
        // categories, 2 download.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        HomeFragment homeFragment = new HomeFragment();
        tabPagerAdapter.fragments.add(homeFragment);
        tabPagerAdapter.titles.add("Home");
        CategoriesFragment categoriesFragment = new CategoriesFragment();
        tabPagerAdapter.fragments.add(categoriesFragment);
        tabPagerAdapter.titles.add("Categories");
        DownloadFragment downloadFragment = new DownloadFragment();
        tabPagerAdapter.fragments.add(downloadFragment);
        tabPagerAdapter.titles.add("Download");
        viewPager.setAdapter(tabPagerAdapter);

        // Initialize Tab Layout
        tabLayout = findViewById( R.id.tabsLayout );
        // setupWithViewPager creates one tab per page with titles from getPageTitle; the loop then
        // gives each tab an inactive-icon custom view.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); ++i ) {
            TabLayout.Tab tab = tabLayout.getTabAt( i );
            tab.setCustomView(createTabView(i));
        }
        // Changing the active Tab View For Default Tab
        View v = LayoutInflater.from(this).inflate(R.layout.custom_tab1, null);
        ImageView tabIcon = v.findViewById(R.id.custom_tab_icon);
        tabIcon.setImageResource(tabIconsActive[defaultTab]);

        // The default tab gets its active icon here by hand because the selection listener is only
        // added further down. Its old custom view is cleared before the new one is set, the same
        // order used in the listener.
        TabLayout.Tab tab = tabLayout.getTabAt(defaultTab);
        tab.setCustomView(null);

        tab.setCustomView(v);


        menuButton = findViewById(R.id.menuButton);
        menuButton.setOnClickListener(v1 -> ((SlidingRootNavLayout) slidingRootNav).changeMenuVisibility(true, 1.0F));

        // Handle Tab Actions
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The pager follows the selected tab; the tab is then fetched again by position
                // before its view is replaced.
                viewPager.setCurrentItem(tab.getPosition());
                tab = tabLayout.getTabAt(tab.getPosition());
                tab.setCustomView(null);

                View v = LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab1, null);
                ImageView tabIcon = v.findViewById(R.id.custom_tab_icon);
                // Active icon for the selected position, the same index as the pager page.
                tabIcon.setImageResource(tabIconsActive[tab.getPosition()]);

                AnimatorSet set = new AnimatorSet();
                // The three animators run together over 1000 ms with ten keyframes each: the icon
                // shrinks to 90%, grows to 110% while rocking between -3 and 3 degrees, then
                // returns to normal size and angle.
                set.playTogether(
                        ObjectAnimator.ofFloat( tabIcon, "scaleX", 1f,0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f ),
                        ObjectAnimator.ofFloat( tabIcon, "scaleY", 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f ),
                        ObjectAnimator.ofFloat( tabIcon, "rotation", 0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 0f )
                );
                set.setDuration( 1000 );
                set.setInterpolator(new AccelerateDecelerateInterpolator());
                set.start();


                tab.setCustomView(v);

                // Reload the download tab's content when it is selected
                if (tab.getPosition() == 2) {
                    // FragmentPagerAdapter tags each page fragment "android:switcher:<pager
                    // id>:<position>", so with position 2 this finds the download fragment the
                    // pager created.
                    DownloadFragment fragment = (DownloadFragment) getSupportFragmentManager().findFragmentByTag( "android:switcher:" + viewPager.getId() + ":" + tab.getPosition() );
                    // A new load task runs on every selection of the download tab, so its content
                    // is read again on each visit.
                    fragment.new LoadDownloadsTask().execute();
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The unselected tab goes back to a fresh inactive-icon view.
                tab = tabLayout.getTabAt(tab.getPosition());
                tab.setCustomView(null);
                tab.setCustomView(createTabView(tab.getPosition()));
            }
        });


        navHomeIcon = findViewById( R.id.homeIcon );
        navCategoriesIcon = findViewById( R.id.categoriesIcon );
        navDownloadIcon = findViewById( R.id.downloadIcon );
        navCloseIcon = findViewById( R.id.closeIcon );
        navShareIcon = findViewById( R.id.shareIcon );
        navRateIcon = findViewById( R.id.rateIcon );
        navSiteIcon = findViewById( R.id.siteIcon );
        navPolicyIcon = findViewById( R.id.policyIcon );


        // Each icon gets its own listener instance; all of them share the dispatch in
        // NavItemClickListener.
        navHomeIcon.setOnClickListener(new NavItemClickListener());
        navCategoriesIcon.setOnClickListener(new NavItemClickListener());
        navDownloadIcon.setOnClickListener(new NavItemClickListener());
        navCloseIcon.setOnClickListener(new NavItemClickListener());
        navShareIcon.setOnClickListener(new NavItemClickListener());
        navRateIcon.setOnClickListener(new NavItemClickListener());
        navSiteIcon.setOnClickListener(new NavItemClickListener());
        navPolicyIcon.setOnClickListener(new NavItemClickListener());

        // Night Mode Switch
        nightModeSwitch = findViewById(R.id.switchCompatNightMode);

        // Night mode is stored as an AppCompatDelegate mode int in the default shared preferences.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int nightMode = sharedPreferences.getInt("night_mode", AppCompatDelegate.MODE_NIGHT_NO);

        // The switch is set before its listener is attached, so a stored night mode is applied
        // here. A missing "night_mode" key counts as MODE_NIGHT_NO.
        if (nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            nightModeSwitch.setChecked(true);
            getDelegate().setLocalNightMode( AppCompatDelegate.MODE_NIGHT_YES );
        } else
            nightModeSwitch.setChecked(false);

        nightModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The choice is saved first, then applied as this activity's local night mode, so the
            // next onCreate restores it from the stored value.
            sharedPreferences.edit().putInt("night_mode", isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO).apply();
            if (isChecked)
                getDelegate().setLocalNightMode( AppCompatDelegate.MODE_NIGHT_YES );
            else
                getDelegate().setLocalNightMode( AppCompatDelegate.MODE_NIGHT_NO );
        });


    }

    /**
     * One listener class serves all eight menu icons and dispatches on the view id. Every branch
     * calls closeMenu() on the nav layout.
     */
    public class NavItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.homeIcon:
                    // Each of the three page items resets all page icons, highlights its own,
                    // moves the pager to the matching position and closes the menu.
                    resetNavIcons();
                    navHomeIcon.setImageResource(R.drawable.ic_home_nav_active_icon);
                    viewPager.setCurrentItem( 0 );
                    ((SlidingRootNavLayout) slidingRootNav).closeMenu();
                    break;
                case R.id.categoriesIcon:
                    resetNavIcons();
                    navCategoriesIcon.setImageResource(R.drawable.ic_categories_nav_active_icon);
                    viewPager.setCurrentItem( 1 );
                    ((SlidingRootNavLayout) slidingRootNav).closeMenu();
                    break;
                case R.id.downloadIcon:
                    resetNavIcons();
                    navDownloadIcon.setImageResource(R.drawable.ic_download_nav_active_icon);
                    viewPager.setCurrentItem( 2 );
                    ((SlidingRootNavLayout) slidingRootNav).closeMenu();
                    break;
                case R.id.closeIcon:
                    ((SlidingRootNavLayout) slidingRootNav).closeMenu();
                    break;
                case R.id.shareIcon: {
                    ((SlidingRootNavLayout) slidingRootNav).closeMenu();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The share text holds a store link built from this app's package name.
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            "Download this awesome app\n https://play.google.com/store/apps/details?id="
                                    + getPackageName() + " \n");
                    startActivity(shareIntent);
                    break;
                }
                case R.id.rateIcon:
                    ((SlidingRootNavLayout) slidingRootNav).closeMenu();
                    try {
                        // The market: URI opens a store app for this package directly when one is
                        // installed.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        // No store app installed, open the store page in a browser
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                    break;
                case R.id.siteIcon:
                    ((SlidingRootNavLayout) slidingRootNav).closeMenu();
                    // Opens a fixed web page in whatever app handles the link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/home")));
                    break;
                case R.id.policyIcon:
                    ((SlidingRootNavLayout) slidingRootNav).closeMenu();
                    // The page address comes from a string resource read by id.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(2131886209))));
                    break;
            }

        }
    }

    /**
     * List-backed pager adapter: getItem, getCount and getPageTitle read two parallel lists, so
     * fragments and titles must be added together before the adapter is set on the pager.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating one; FragmentPagerAdapter calls
            // this only when no fragment for the position is in the fragment manager yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }







}
