/*
 * Reacts to page changes in the main ViewPager2, whose pages 0, 1 and 2 log status, recover-chat
 * and font screen events. On each selection it sets the toolbar, marks the matching bottom-nav
 * icon and label as selected, and on pages 1 and 2 ends any multi-select in the active status
 * fragment. It also invokes optional callbacks held in AppUiUtilsKt static fields. The activity
 * holds three shared timestamps: page 0 writes startTimeMillis, page 1 writes lastTimeMillis and
 * page 2 writes elapsedMillis. Each page compares the current time against the other two stamps,
 * using delayMillis, before it fires one more callback.
 */
package app.main;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.adapters.StatusAdapter;
import app.dialogs.AppUiUtilsKt;
import app.listeners.EmptyRunnable;
import app.livestatus.LiveStatusFragment;
import app.livestatus.SavedStatusesFragment;
import app.ui.binding.TabsContainer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import parcel.Analytics;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WhatsappStatusMainFragment;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

/**
 * Only onPageSelected changes UI state; the scroll-state hook is left empty.
 */
public final class MainPageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Host activity; every branch reads its view binding and active fragment, and reads or writes
     * its page timestamps.
     */
    public final MainActivityA activity;

    public MainPageChangeListener(MainActivityA mainActivityA) {
        this.activity = mainActivityA;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public void onPageScrolled(int i, float f, int px) {
        // ViewPager2 calls this many times during one swipe, and each call queues its own
        // EmptyRunnable on the main looper to run 8 seconds later; super is not called, which is
        // why the lint check is suppressed.
        new Handler(Looper.getMainLooper()).postDelayed(new EmptyRunnable(1), 8000);
    }

    @Override
    public void onPageSelected(int i) {
        // Set only on pages 1 and 2, when the nested status pager in WhatsappStatusMainFragment
        // exists and shows its first item; it gates the onInterAdDismissed callback.
        boolean firstStatusTabShown = false;
        // The branches are nested. Position 0 falls to the final else, 1 to the block after the
        // inner if, and 2 to the innermost block; any other position reaches the bare return and
        // changes nothing.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    Analytics.logEvent(this.activity, "font_screen_opened");
                    this.activity.getBinding().toolbar.title.setText(this.activity.getString(R.string.font_style));
                    this.activity.getBinding().toolbar.backButton.setVisibility(View.VISIBLE);
                    // Moving to this page ends selection mode. The saved-statuses adapter is
                    // cleared only when its selectAll flag is set, and the live-status adapter
                    // only when isSelectionMode is set. A null fragment, a null adapter or any
                    // other fragment type is left alone.
                    Object activeFragment2 = this.activity.getCurrentActiveFragment();
                    if (activeFragment2 != null) {
                        if (activeFragment2 instanceof SavedStatusesFragment) {
                            StatusAdapter statusAdapter = ((SavedStatusesFragment) activeFragment2).statusAdapter;
                            if (statusAdapter != null && statusAdapter.selectAll) {
                                statusAdapter.clearSelection();
                            }
                        } else if (activeFragment2 instanceof LiveStatusFragment) {
                            app.livestatus.StatusAdapter statusAdapter2 = ((LiveStatusFragment) activeFragment2).statusAdapter;
                            if (statusAdapter2 != null && statusAdapter2.isSelectionMode) {
                                statusAdapter2.clearSelection();
                            }
                        }
                    }
                    // The font page hides the action and options buttons that pages 0 and 1 show,
                    // and marks only the font icon and label as selected.
                    this.activity.getBinding().toolbar.actionButton.setVisibility(View.GONE);
                    this.activity.getBinding().toolbar.optionsButton.setVisibility(View.GONE);
                    this.activity.getBinding().statusIcon.setSelected(false);
                    this.activity.getBinding().statusLabel.setSelected(false);
                    this.activity.getBinding().recoverIcon.setSelected(false);
                    this.activity.getBinding().recoverLabel.setSelected(false);
                    this.activity.getBinding().fontIcon.setSelected(true);
                    this.activity.getBinding().fontLabel.setSelected(true);
                    // Each AppUiUtilsKt callback is a nullable static field, so an unset one is
                    // skipped; page 0 invokes the same three in the same order.
                    Function0 function0 = AppUiUtilsKt.onInterAdFailed;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    Function0 function02 = AppUiUtilsKt.onBannerFailed;
                    if (function02 != null) {
                        function02.invoke();
                    }
                    Function0 function03 = AppUiUtilsKt.onNativeAdLoaded;
                    if (function03 != null) {
                        function03.invoke();
                    }
                    // WhatsappStatusMainFragment.binding is static and may be null; a null binding
                    // or a null pager leaves the flag false.
                    TabsContainer statusBinding = WhatsappStatusMainFragment.binding;
                    if (statusBinding != null) {
                        ViewPager2 viewPager = statusBinding.viewPager;
                        if (viewPager != null && viewPager.getCurrentItem() == 0) {
                            firstStatusTabShown = true;
                        }
                    }
                    if (firstStatusTabShown) {
                        Function0 function04 = AppUiUtilsKt.onInterAdDismissed;
                        if (function04 != null) {
                            function04.invoke();
                        }
                    }
                    // Both the status and recover tabs stay enabled and clickable while the font
                    // page is shown.
                    this.activity.getBinding().statusTab.setEnabled(true);
                    this.activity.getBinding().statusTab.setClickable(true);
                    this.activity.getBinding().recoverTab.setEnabled(true);
                    this.activity.getBinding().recoverTab.setClickable(true);
                    // Example with delayMillis of 30000: start stamped at 100000 and last at
                    // 110000. Selecting this page at 150000 gives gaps of 50000 and 40000, both at
                    // least 30000, so onPremiumCallback runs. At 130000 the gap to last would be
                    // 20000 and it would not run.
                    long currentTimeMillis = System.currentTimeMillis();
                    MainActivityA mainActivityA2 = this.activity;
                    long j = currentTimeMillis - mainActivityA2.startTimeMillis;
                    long j2 = mainActivityA2.delayMillis;
                    // Only fires when both other pages were opened long enough ago
                    if (j >= j2 && (currentTimeMillis - mainActivityA2.lastTimeMillis) >= j2) {
                        Function0 function05 = AppUiUtilsKt.onPremiumCallback;
                        if (function05 != null) {
                            function05.invoke();
                        }
                    }
                    // Stamped whether or not the callback fired; pages 0 and 1 read it as the time
                    // the font page was last shown.
                    mainActivityA2.elapsedMillis = currentTimeMillis;
                }
                return;
            }
            // Unlike pages 0 and 2, this page leaves the toolbar title unchanged and only shows
            // the back button.
            Analytics.logEvent(this.activity, "recover_chat_screen_opened");
            this.activity.getBinding().toolbar.backButton.setVisibility(View.VISIBLE);
            MainActivityA mainActivityA4 = this.activity;
            // The keyboard is hidden on pages 0 and 1 but not on the font page.
            AppUiUtilsKt.hideKeyboard(mainActivityA4, mainActivityA4);
            Object activeFragment4 = this.activity.getCurrentActiveFragment();
            if (activeFragment4 != null) {
                if (activeFragment4 instanceof SavedStatusesFragment) {
                    StatusAdapter statusAdapter4 = ((SavedStatusesFragment) activeFragment4).statusAdapter;
                    if (statusAdapter4 != null && statusAdapter4.selectAll) {
                        statusAdapter4.clearSelection();
                    }
                } else if (activeFragment4 instanceof LiveStatusFragment) {
                    app.livestatus.StatusAdapter statusAdapter5 = ((LiveStatusFragment) activeFragment4).statusAdapter;
                    if (statusAdapter5 != null && statusAdapter5.isSelectionMode) {
                        statusAdapter5.clearSelection();
                    }
                }
            }
            this.activity.getBinding().toolbar.actionButton.setVisibility(View.VISIBLE);
            this.activity.getBinding().toolbar.optionsButton.setVisibility(View.VISIBLE);
            this.activity.getBinding().statusIcon.setSelected(false);
            this.activity.getBinding().statusLabel.setSelected(false);
            this.activity.getBinding().recoverIcon.setSelected(true);
            this.activity.getBinding().recoverLabel.setSelected(true);
            this.activity.getBinding().fontIcon.setSelected(false);
            this.activity.getBinding().fontLabel.setSelected(false);
            TabsContainer statusBinding = WhatsappStatusMainFragment.binding;
            ViewPager2 viewPager;
            // This is the same nested-pager test as on the font page, written as one condition;
            // the assignment inside the condition keeps the pager for the getCurrentItem call.
            if (statusBinding != null && (viewPager = statusBinding.viewPager) != null && viewPager.getCurrentItem() == 0) {
                firstStatusTabShown = true;
            }
            if (firstStatusTabShown) {
                Function0 function06 = AppUiUtilsKt.onInterAdDismissed;
                if (function06 != null) {
                    function06.invoke();
                }
            }
            // onPrivacyClicked runs on every visit to this page, with no timing check.
            Function0 function07 = AppUiUtilsKt.onPrivacyClicked;
            if (function07 != null) {
                function07.invoke();
            }
            long currentTimeMillis = System.currentTimeMillis();
            MainActivityA mainActivityA6 = this.activity;
            long j3 = currentTimeMillis - mainActivityA6.startTimeMillis;
            long j4 = mainActivityA6.delayMillis;
            // If either the status page (startTimeMillis) or the font page (elapsedMillis) was
            // shown within delayMillis, only the timestamp is updated. Otherwise
            // onPriceUpdatedListener is called with false first. Example: with delay 30000, start
            // 100000, elapsed 60000 and now 120000, the start gap is 20000, so the listener is
            // skipped.
            if (j3 < j4 || (currentTimeMillis - mainActivityA6.elapsedMillis) < j4) {
                mainActivityA6.lastTimeMillis = currentTimeMillis;
            } else {
                Function1 unaryFunction = AppUiUtilsKt.onPriceUpdatedListener;
                if (unaryFunction != null) {
                    unaryFunction.invoke(Boolean.FALSE);
                }
                this.activity.lastTimeMillis = currentTimeMillis;
            }
            this.activity.getBinding().statusTab.setEnabled(true);
            this.activity.getBinding().statusTab.setClickable(true);
            // The recover tab, whose page is now shown, is disabled and not clickable, while the
            // status tab is re-enabled.
            this.activity.getBinding().recoverTab.setEnabled(false);
            this.activity.getBinding().recoverTab.setClickable(false);
            return;
        } else {
            // Page 0 is the only branch that hides the back button and resets the title to the app
            // name; it does not touch selection mode in the active fragment.
            Analytics.logEvent(this.activity, "status_screen_opened");
            this.activity.getBinding().toolbar.title.setText(this.activity.getString(R.string.app_name));
            this.activity.getBinding().toolbar.backButton.setVisibility(View.GONE);
            MainActivityA mainActivityA7 = this.activity;
            AppUiUtilsKt.hideKeyboard(mainActivityA7, mainActivityA7);
            this.activity.getBinding().toolbar.actionButton.setVisibility(View.VISIBLE);
            this.activity.getBinding().toolbar.optionsButton.setVisibility(View.VISIBLE);
            this.activity.getBinding().statusIcon.setSelected(true);
            this.activity.getBinding().statusLabel.setSelected(true);
            this.activity.getBinding().recoverIcon.setSelected(false);
            this.activity.getBinding().recoverLabel.setSelected(false);
            this.activity.getBinding().fontIcon.setSelected(false);
            this.activity.getBinding().fontLabel.setSelected(false);
            // These are the same three callbacks as on the font page, in the same order.
            Function0 function08 = AppUiUtilsKt.onInterAdFailed;
            if (function08 != null) {
                function08.invoke();
            }
            Function0 function09 = AppUiUtilsKt.onBannerFailed;
            if (function09 != null) {
                function09.invoke();
            }
            Function0 function010 = AppUiUtilsKt.onNativeAdLoaded;
            if (function010 != null) {
                function010.invoke();
            }
            Log.d("StatusViewerActivity", "onPageSelected: ");
            // This mirrors the font page's check, here against lastTimeMillis and elapsedMillis;
            // both gaps must reach delayMillis for onTermsClicked to run. Example: with delay
            // 30000, last 50000, elapsed 70000 and now 90000, the second gap is 20000, so nothing
            // fires.
            long currentTimeMillis = System.currentTimeMillis();
            MainActivityA mainActivityA9 = this.activity;
            long j5 = currentTimeMillis - mainActivityA9.lastTimeMillis;
            long j6 = mainActivityA9.delayMillis;
            if (j5 >= j6) {
                if ((currentTimeMillis - mainActivityA9.elapsedMillis) >= j6) {
                    Function0 function011 = AppUiUtilsKt.onTermsClicked;
                    if (function011 != null) {
                        function011.invoke();
                    }
                }
            }
            // Stamped unconditionally; pages 1 and 2 measure their startTimeMillis gap from this
            // moment.
            mainActivityA9.startTimeMillis = currentTimeMillis;
            // The status tab is disabled while its page is shown, and the recover tab is
            // re-enabled.
            this.activity.getBinding().statusTab.setEnabled(false);
            this.activity.getBinding().statusTab.setClickable(false);
            this.activity.getBinding().recoverTab.setEnabled(true);
            this.activity.getBinding().recoverTab.setClickable(true);
            return;
        }
    }
}
