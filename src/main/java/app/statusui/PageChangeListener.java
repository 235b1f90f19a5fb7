/*
 * Pager listener for MainActivityB that turns each page selection into screen-level UI updates.
 * onPageSelected first works out whether the selected page is the recover page. On first launch
 * without notification access, it shows the host's permission dialog there. It then switches on
 * position, using a four-page layout (status, business, recover, font) when
 * host.isBusinessInstalled is true and a three-page layout (status, recover, font) otherwise. Each
 * case logs an analytics event, sets the app-bar title and action groups, highlights one
 * bottom-tab icon and label, tells the current fragment to pause its work and runs some of the
 * global AppUiUtilsKt callbacks.
 */
package app.statusui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import app.dialogs.AppUiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

/**
 * Keeps the main screen's title, app-bar action groups and bottom-tab highlight in step with the
 * selected pager page. Only onPageSelected does any work; onPageScrollStateChanged and
 * onPageScrolled ignore their arguments.
 */
public final class PageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    /**
     * Every read and write goes through this activity: its binding, its isFirstLaunch,
     * permissionDialog and isBusinessInstalled fields. It is also the Context for analytics,
     * strings and keyboard hiding.
     */
    public final MainActivityB host;

    /**
     * A position with no case still runs the permission check but makes no UI change, since
     * neither switch has a default. Examples are 4 in the four-page layout and 3 in the three-page
     * one.
     */
    @Override
    public final void onPageSelected(int position) {
        // The recover tab moves one place to the right while the business tab is shown
        boolean activePage = host.getBinding().businessTab.getVisibility() == View.VISIBLE
                ? position == 2
                : position == 1;
        // Example: with businessTab visible, position 2 sets activePage; with it hidden, position
        // 1 does. This check reads businessTab visibility while the switch below reads
        // isBusinessInstalled, so both must describe the same layout for the prompt to appear on
        // the recover page.
        if (activePage) {
            // The prompt is offered only while isFirstLaunch is set and notification access is not
            // granted; once access is granted it does not appear.
            if (host.isFirstLaunch && !AppUiUtilsKt.isNotificationAccessGranted(host)) {
                Dialog permissionDialog = host.permissionDialog;
                // Skips a missing dialog, one already on screen, or an activity that is finishing,
                // where attaching a dialog window would fail.
                if (permissionDialog != null && !permissionDialog.isShowing() && !host.isFinishing()) {
                    try {
                        // The flag is cleared before show, so a show that throws BadTokenException
                        // still uses up the single first-launch attempt and the prompt is not
                        // retried on later selections.
                        host.isFirstLaunch = false;
                        permissionDialog.show();
                    } catch (WindowManager.BadTokenException ignored) {
                    }
                }
            }
        }
        // Positions map to pages differently in the two layouts: with the business page, 0 is
        // status, 1 business, 2 recover and 3 font; without it, 0 is status, 1 recover and 2 font.
        if (host.isBusinessInstalled) {
            switch (position) {
                // Status page: shows statusActions, hides recoverActions and forces the toolbar
                // visible. It selects only the status icon and label and clears the other three
                // pairs, so exactly one bottom tab looks selected.
                case 0: {
                    Analytics.logEvent(host, "status_screen_opened");
                    host.getBinding().appBar.titleText.setText(host.getString(R.string.app_name));
                    AppUiUtilsKt.hideKeyboard(host, host);
                    host.getBinding().appBar.recoverActions.setVisibility(View.GONE);
                    host.getBinding().appBar.statusActions.setVisibility(View.VISIBLE);
                    host.getBinding().appBar.toolbar.setVisibility(View.VISIBLE);
                    host.getBinding().statusIcon.setSelected(true);
                    host.getBinding().statusLabel.setSelected(true);
                    host.getBinding().businessIcon.setSelected(false);
                    host.getBinding().businessLabel.setSelected(false);
                    host.getBinding().recoverIcon.setSelected(false);
                    host.getBinding().recoverLabel.setSelected(false);
                    host.getBinding().fontIcon.setSelected(false);
                    host.getBinding().fontLabel.setSelected(false);
                    // The three callbacks are global and may be null, and each runs only if set.
                    // They run in the order interstitial failed, banner failed, native loaded, and
                    // the same trio runs on the status, business and font pages.
                    Function0<Unit> interAdFailed = AppUiUtilsKt.onInterAdFailed;
                    if (interAdFailed != null) {
                        interAdFailed.invoke();
                    }
                    Function0<Unit> bannerFailed = AppUiUtilsKt.onBannerFailed;
                    if (bannerFailed != null) {
                        bannerFailed.invoke();
                    }
                    Function0<Unit> nativeAdLoaded = AppUiUtilsKt.onNativeAdLoaded;
                    if (nativeAdLoaded != null) {
                        nativeAdLoaded.invoke();
                    }
                    Log.d("StatusViewerActivity", "onPageSelected: ");
                    // The active fragment is asked to stop background work: a StatusViewerFragment
                    // stops ad loading and a LiveStatusFragment stops its adapter. A null fragment
                    // or any other type is left alone.
                    Object currentFragment = host.getCurrentActiveFragment();
                    if (currentFragment != null) {
                        if (currentFragment instanceof StatusViewerFragment) {
                            ((StatusViewerFragment) currentFragment).stopAdLoading();
                        } else if (currentFragment instanceof LiveStatusFragment) {
                            ((LiveStatusFragment) currentFragment).stopAdapter();
                        }
                    }
                    break;
                }

                // Business page: same app-bar actions as the status page, but toolbar visibility
                // is not touched, so it keeps whatever the previous page set.
                case 1: {
                    Analytics.logEvent(host, "business_screen_opened");
                    host.getBinding().appBar.titleText.setText(host.getString(R.string.app_name));
                    AppUiUtilsKt.hideKeyboard(host, host);
                    host.getBinding().appBar.recoverActions.setVisibility(View.GONE);
                    host.getBinding().appBar.statusActions.setVisibility(View.VISIBLE);
                    host.getBinding().businessIcon.setSelected(true);
                    host.getBinding().businessLabel.setSelected(true);
                    host.getBinding().statusIcon.setSelected(false);
                    host.getBinding().statusLabel.setSelected(false);
                    host.getBinding().recoverIcon.setSelected(false);
                    host.getBinding().recoverLabel.setSelected(false);
                    host.getBinding().fontIcon.setSelected(false);
                    host.getBinding().fontLabel.setSelected(false);
                    Function0<Unit> interAdFailed = AppUiUtilsKt.onInterAdFailed;
                    if (interAdFailed != null) {
                        interAdFailed.invoke();
                    }
                    Function0<Unit> bannerFailed = AppUiUtilsKt.onBannerFailed;
                    if (bannerFailed != null) {
                        bannerFailed.invoke();
                    }
                    Function0<Unit> nativeAdLoaded = AppUiUtilsKt.onNativeAdLoaded;
                    if (nativeAdLoaded != null) {
                        nativeAdLoaded.invoke();
                    }
                    Log.d("StatusViewerActivity", "onPageSelected: ");
                    // On this page a SavedStatusesFragment is paused or a LiveStatusFragment2 has
                    // its selection cleared.
                    Object currentFragment = host.getCurrentActiveFragment();
                    if (currentFragment != null) {
                        if (currentFragment instanceof SavedStatusesFragment) {
                            ((SavedStatusesFragment) currentFragment).pauseAdapter();
                        } else if (currentFragment instanceof LiveStatusFragment2) {
                            ((LiveStatusFragment2) currentFragment).clearSelection();
                        }
                    }
                    break;
                }

                case 2: {
                    Analytics.logEvent(host, "recover_chat_screen_opened");
                    Context applicationContext = host.getApplicationContext();
                    SharedPreferences sharedPreferences =
                            applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE);
                    // One-time first visit: the "is_clicked_recover_tab_once" flag in the private
                    // "status_saver" preferences starts false. The first visit writes true with
                    // apply, which updates the in-memory value at once and disk later, and swaps
                    // the recover icon drawable. Later visits skip the whole block.
                    if (!sharedPreferences.getBoolean("is_clicked_recover_tab_once", false)) {
                        Context appContext = host.getApplicationContext();
                        SharedPreferences preferences =
                                appContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE);
                        preferences.edit().putBoolean("is_clicked_recover_tab_once", true).apply();
                        host.getBinding().recoverIcon.setImageResource(R.drawable.nav_recover_item);
                    }
                    // Title comes from R.string.recover rather than the app_name used on the
                    // status and business pages.
                    host.getBinding().appBar.titleText.setText(host.getString(R.string.recover));
                    host.getBinding().appBar.toolbar.setVisibility(View.VISIBLE);
                    AppUiUtilsKt.hideKeyboard(host, host);
                    // Four fragment types are checked in order and only the first match is acted
                    // on, so a fragment matching two types gets only the earlier action.
                    Object currentFragment = host.getCurrentActiveFragment();
                    if (currentFragment != null) {
                        if (currentFragment instanceof SavedStatusesFragment) {
                            ((SavedStatusesFragment) currentFragment).pauseAdapter();
                        } else if (currentFragment instanceof StatusViewerFragment) {
                            ((StatusViewerFragment) currentFragment).stopAdLoading();
                        } else if (currentFragment instanceof LiveStatusFragment2) {
                            ((LiveStatusFragment2) currentFragment).clearSelection();
                        } else if (currentFragment instanceof LiveStatusFragment) {
                            ((LiveStatusFragment) currentFragment).stopAdapter();
                        }
                    }
                    // The recover page shows recoverActions and hides statusActions, the reverse
                    // of the status and business pages.
                    host.getBinding().appBar.recoverActions.setVisibility(View.VISIBLE);
                    host.getBinding().appBar.statusActions.setVisibility(View.GONE);
                    host.getBinding().statusIcon.setSelected(false);
                    host.getBinding().statusLabel.setSelected(false);
                    host.getBinding().recoverIcon.setSelected(true);
                    host.getBinding().recoverLabel.setSelected(true);
                    host.getBinding().businessIcon.setSelected(false);
                    host.getBinding().businessLabel.setSelected(false);
                    host.getBinding().fontIcon.setSelected(false);
                    host.getBinding().fontLabel.setSelected(false);
                    // Only onPrivacyClicked runs here; the interstitial, banner and native
                    // callbacks are not invoked on the recover page.
                    Function0<Unit> privacyClicked = AppUiUtilsKt.onPrivacyClicked;
                    if (privacyClicked != null) {
                        privacyClicked.invoke();
                    }
                    break;
                }

                // Font page: hides both action groups and, unlike the other pages, does not call
                // hideKeyboard.
                case 3: {
                    Analytics.logEvent(host, "font_screen_opened");
                    host.getBinding().appBar.titleText.setText(host.getString(R.string.font_style));
                    host.getBinding().appBar.toolbar.setVisibility(View.VISIBLE);
                    Object currentFragment = host.getCurrentActiveFragment();
                    if (currentFragment != null) {
                        if (currentFragment instanceof SavedStatusesFragment) {
                            ((SavedStatusesFragment) currentFragment).pauseAdapter();
                        } else if (currentFragment instanceof StatusViewerFragment) {
                            ((StatusViewerFragment) currentFragment).stopAdLoading();
                        } else if (currentFragment instanceof LiveStatusFragment2) {
                            ((LiveStatusFragment2) currentFragment).clearSelection();
                        } else if (currentFragment instanceof LiveStatusFragment) {
                            ((LiveStatusFragment) currentFragment).stopAdapter();
                        }
                    }
                    host.getBinding().appBar.recoverActions.setVisibility(View.GONE);
                    host.getBinding().appBar.statusActions.setVisibility(View.GONE);
                    host.getBinding().statusIcon.setSelected(false);
                    host.getBinding().statusLabel.setSelected(false);
                    host.getBinding().businessIcon.setSelected(false);
                    host.getBinding().businessLabel.setSelected(false);
                    host.getBinding().recoverIcon.setSelected(false);
                    host.getBinding().recoverLabel.setSelected(false);
                    host.getBinding().fontIcon.setSelected(true);
                    host.getBinding().fontLabel.setSelected(true);
                    // Same global callback trio, in the same order, as on the status and business
                    // pages.
                    Function0<Unit> interAdFailed = AppUiUtilsKt.onInterAdFailed;
                    if (interAdFailed != null) {
                        interAdFailed.invoke();
                    }
                    Function0<Unit> bannerFailed = AppUiUtilsKt.onBannerFailed;
                    if (bannerFailed != null) {
                        bannerFailed.invoke();
                    }
                    Function0<Unit> nativeAdLoaded = AppUiUtilsKt.onNativeAdLoaded;
                    if (nativeAdLoaded != null) {
                        nativeAdLoaded.invoke();
                    }
                    break;
                }
            }
        } else {
            // Three-page layout: the business page is absent, later pages move down one position,
            // and the business icon and label are never changed in this branch.
            switch (position) {
                // Differs from the four-page status case: toolbar visibility is not set and the
                // current fragment is not notified.
                case 0: {
                    Analytics.logEvent(host, "status_screen_opened");
                    host.getBinding().appBar.titleText.setText(host.getString(R.string.app_name));
                    AppUiUtilsKt.hideKeyboard(host, host);
                    host.getBinding().appBar.recoverActions.setVisibility(View.GONE);
                    host.getBinding().appBar.statusActions.setVisibility(View.VISIBLE);
                    host.getBinding().statusIcon.setSelected(true);
                    host.getBinding().statusLabel.setSelected(true);
                    host.getBinding().recoverIcon.setSelected(false);
                    host.getBinding().recoverLabel.setSelected(false);
                    host.getBinding().fontIcon.setSelected(false);
                    host.getBinding().fontLabel.setSelected(false);
                    Function0<Unit> interAdFailed = AppUiUtilsKt.onInterAdFailed;
                    if (interAdFailed != null) {
                        interAdFailed.invoke();
                    }
                    Function0<Unit> bannerFailed = AppUiUtilsKt.onBannerFailed;
                    if (bannerFailed != null) {
                        bannerFailed.invoke();
                    }
                    Function0<Unit> nativeAdLoaded = AppUiUtilsKt.onNativeAdLoaded;
                    if (nativeAdLoaded != null) {
                        nativeAdLoaded.invoke();
                    }
                    Log.d("StatusViewerActivity", "onPageSelected: ");
                    break;
                }

                // Same steps as the four-page recover case, including the one-time preference flag
                // and icon swap, but without clearing the business tab pair.
                case 1: {
                    Analytics.logEvent(host, "recover_chat_screen_opened");
                    Context applicationContext = host.getApplicationContext();
                    SharedPreferences sharedPreferences =
                            applicationContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE);
                    if (!sharedPreferences.getBoolean("is_clicked_recover_tab_once", false)) {
                        Context appContext = host.getApplicationContext();
                        SharedPreferences preferences =
                                appContext.getSharedPreferences("status_saver", Context.MODE_PRIVATE);
                        preferences.edit().putBoolean("is_clicked_recover_tab_once", true).apply();
                        host.getBinding().recoverIcon.setImageResource(R.drawable.nav_recover_item);
                    }
                    host.getBinding().appBar.titleText.setText(host.getString(R.string.recover));
                    host.getBinding().appBar.toolbar.setVisibility(View.VISIBLE);
                    AppUiUtilsKt.hideKeyboard(host, host);
                    Object currentFragment = host.getCurrentActiveFragment();
                    if (currentFragment != null) {
                        if (currentFragment instanceof SavedStatusesFragment) {
                            ((SavedStatusesFragment) currentFragment).pauseAdapter();
                        } else if (currentFragment instanceof StatusViewerFragment) {
                            ((StatusViewerFragment) currentFragment).stopAdLoading();
                        } else if (currentFragment instanceof LiveStatusFragment2) {
                            ((LiveStatusFragment2) currentFragment).clearSelection();
                        } else if (currentFragment instanceof LiveStatusFragment) {
                            ((LiveStatusFragment) currentFragment).stopAdapter();
                        }
                    }
                    host.getBinding().appBar.recoverActions.setVisibility(View.VISIBLE);
                    host.getBinding().appBar.statusActions.setVisibility(View.GONE);
                    host.getBinding().statusIcon.setSelected(false);
                    host.getBinding().statusLabel.setSelected(false);
                    host.getBinding().recoverIcon.setSelected(true);
                    host.getBinding().recoverLabel.setSelected(true);
                    host.getBinding().fontIcon.setSelected(false);
                    host.getBinding().fontLabel.setSelected(false);
                    Function0<Unit> privacyClicked = AppUiUtilsKt.onPrivacyClicked;
                    if (privacyClicked != null) {
                        privacyClicked.invoke();
                    }
                    break;
                }

                // Same as the four-page font case, without clearing the business pair.
                case 2: {
                    Analytics.logEvent(host, "font_screen_opened");
                    host.getBinding().appBar.titleText.setText(host.getString(R.string.font_style));
                    host.getBinding().appBar.toolbar.setVisibility(View.VISIBLE);
                    Object currentFragment = host.getCurrentActiveFragment();
                    if (currentFragment != null) {
                        if (currentFragment instanceof SavedStatusesFragment) {
                            ((SavedStatusesFragment) currentFragment).pauseAdapter();
                        } else if (currentFragment instanceof StatusViewerFragment) {
                            ((StatusViewerFragment) currentFragment).stopAdLoading();
                        } else if (currentFragment instanceof LiveStatusFragment2) {
                            ((LiveStatusFragment2) currentFragment).clearSelection();
                        } else if (currentFragment instanceof LiveStatusFragment) {
                            ((LiveStatusFragment) currentFragment).stopAdapter();
                        }
                    }
                    host.getBinding().appBar.recoverActions.setVisibility(View.GONE);
                    host.getBinding().appBar.statusActions.setVisibility(View.GONE);
                    host.getBinding().statusIcon.setSelected(false);
                    host.getBinding().statusLabel.setSelected(false);
                    host.getBinding().recoverIcon.setSelected(false);
                    host.getBinding().recoverLabel.setSelected(false);
                    host.getBinding().fontIcon.setSelected(true);
                    host.getBinding().fontLabel.setSelected(true);
                    Function0<Unit> interAdFailed = AppUiUtilsKt.onInterAdFailed;
                    if (interAdFailed != null) {
                        interAdFailed.invoke();
                    }
                    Function0<Unit> bannerFailed = AppUiUtilsKt.onBannerFailed;
                    if (bannerFailed != null) {
                        bannerFailed.invoke();
                    }
                    Function0<Unit> nativeAdLoaded = AppUiUtilsKt.onNativeAdLoaded;
                    if (nativeAdLoaded != null) {
                        nativeAdLoaded.invoke();
                    }
                    break;
                }
            }
        }
    }

    /**
     * host must be non-null with its binding ready before the first page selection, since
     * onPageSelected dereferences both without checks.
     */
    public PageChangeListener(MainActivityB host) {
        this.host = host;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * The lint suppression covers the missing super call. Page offsets are ignored; only
     * onPageSelected reacts to selection.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
