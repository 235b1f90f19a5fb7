/*
 * Full-screen viewer that pages through statuses in a ViewPager2 and updates its download, share
 * and repost controls for the item on screen. onCreate first uses the launch extras, remote-config
 * counts and counters kept on AppDelegate to decide whether to show or load an interstitial ad. It
 * then takes the shared list from StatusModelHolder.statusModels, builds the pager at the
 * requested item and wires the bottom-bar buttons. Both onCreate and the page-change callback call
 * updateStatusActions, which sets the download button from the item's saved state and from whether
 * a copy already exists in its save folder. Two static helpers build share intents from a list.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer;

import app.adapters.StatusPagerAdapter;
import com.ads.all.interadmanager.InterstitialAdManager;
import app.ads.InterAdSimpleListener;
import app.ads2.BaseAdActivity;
import app.ui.binding.BaseMainScreenBinding;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.InterstitialAdListenerThree;
import app.listeners.ActionClickListener;
import app.listeners.SwitchClickListener;
import app.livestatus.StatusModelHolder;
import app.statusui.ClickHandler;
import statussaver.statusdownloader.videodownloader.wastatus.InterAdLoaded;
import app.statusviewer.PageScrollTask;
import app.statusviewer.ViewerNoOpAction;
import app.statusviewer.RepostClickAction;
import app.statusviewer.ShareStatusAction;
import app.statusviewer.ShowMainInterAdAction;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import com.ads.all.adsmanagers.ADUnitPlacements;
import com.ads.all.adsmanagers.InterAdPair;
import com.ads.all.adsmanagers.InterstitialAdsManagerKt;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.ArrayList;

import parcel.Analytics;

import kotlin.Unit;

import statussaver.statusdownloader.videodownloader.wastatus.AppDelegate;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

import app.utils.CoroutineUtils;

public final class StatusViewerActivity extends BaseAdActivity {
    public static final int initialIndex = 0;
    /**
     * Assigned by DataBindingUtil.setContentView in onCreate; every use still checks it for null.
     */
    public BaseMainScreenBinding binding;
    /**
     * Updated only by the page-change callback, with the index of the page the pager reports as
     * selected.
     */
    public int currentPosition;
    /**
     * Holds the same list object as StatusModelHolder.statusModels, so both refer to one shared
     * list.
     */
    public ArrayList<WhatsappStatusModel> statusList;
    public StatusPagerAdapter pagerAdapter;
    public int selectedIndex;
    /**
     * Item to open, read from the "itemPosition" extra with a default of 0; the pager is built
     * only when it is below the list size.
     */
    public int startPosition;
    /**
     * Keeps currentPosition in step with the pager and refreshes the action bar for the new item;
     * the size check skips out-of-range positions, for example position 5 when the list holds 5
     * items.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public final void onPageSelected(int i) {
            StatusViewerActivity activity = StatusViewerActivity.this;
            activity.currentPosition = i;
            ArrayList<WhatsappStatusModel> list = activity.statusList;
            if (list != null && i < list.size()) {
                activity.updateStatusActions(i, list);
            }
        }
    };

    public static final void shareMultiple(StatusViewerActivity statusViewerActivity, ArrayList arrayList) {
        statusViewerActivity.getClass();
        Intent setFlags = new Intent("android.intent.action.SEND_MULTIPLE").setType("*/*");
        setFlags.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
        statusViewerActivity.startActivity(Intent.createChooser(setFlags, "Share via"));
    }

    /**
     * Works through the list one model at a time: it resolves a URI for the model and calls
     * startActivity with an ACTION_SEND aimed at packageName that carries the URI as its stream.
     */
    public static final void shareWithPackage(StatusViewerActivity statusViewerActivity, ArrayList arrayList, String packageName) {
        statusViewerActivity.getClass();
        try {
            // Keeps the NameNotFoundException handler below reachable for the compiler
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            new ArrayList<>();
            for (WhatsappStatusModel model : (ArrayList<WhatsappStatusModel>) arrayList) {
                String path = model.getPath();
                String absolutePath = null;
                Uri uri = null;
                // Models with a file path are shared through this app's FileProvider authority;
                // models without one fall back to their stored Uri, and models with neither send a
                // null stream.
                if (path != null) {
                    String path1 = model.getPath();
                    if (path1 != null) {
                        absolutePath = new File(path1).getAbsolutePath();
                    }
                    // getUriForFile throws IllegalArgumentException unless the file lies under a
                    // root configured for this authority.
                    uri = FileProvider.getUriForFile(statusViewerActivity, "statussaver.statusdownloader.videodownloader.wastatus.provider", new File(absolutePath));
                } else if (model.getUri() != null) {
                    uri = model.getUri();
                }
                intent.setPackage(packageName);
                intent.putExtra("android.intent.extra.STREAM", uri);
                // The type set here replaces the earlier text/plain, so the target receives a
                // generic media type.
                intent.setType("*/*");
                // Without this flag the receiving app could not open the content URI that
                // FileProvider serves.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    statusViewerActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(statusViewerActivity, statusViewerActivity.getString(R.string.app_not_installed), 0).show();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The error snackbar needs the root layout, so it appears only while the binding
            // exists.
            BaseMainScreenBinding baseMainScreenBinding = statusViewerActivity.binding;
            if (baseMainScreenBinding != null) {
                ConstraintLayout rootLayout = baseMainScreenBinding.rootLayout;
                if (rootLayout != null) {
                    AppUiUtilsKt.showSnackbar(0, rootLayout, "WhatsApp not Installed");
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The global onRatingDone hook, if set, runs after the default back handling.
        super.onBackPressed();
        Function0<Unit> function0 = AppUiUtilsKt.onRatingDone;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUiUtilsKt.enableFullscreenLight(this);
        AppUiUtilsKt.setTransparentStatusBar(this);
        // The window styling is applied before setContentView inflates the layout.
        binding = (BaseMainScreenBinding) DataBindingUtil.setContentView(this, R.layout.activity_view_status);
        View findViewById = findViewById(R.id.banner_ad_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.banner_ad_view)");
        // The cast requires the layout to hold a FrameLayout with this id;
        // checkNotNullExpressionValue throws if the view is missing.
        FrameLayout frameLayout = (FrameLayout) findViewById;
        Intent launchIntent = getIntent();
        ViewPager2 viewPager = null;
        // Ad logic runs only when the launch intent sets "fromList" to true; any other launch goes
        // straight to the pager setup.
        if (launchIntent != null && launchIntent.getBooleanExtra("fromList", false)) {
            // There are two counting schemes. While no reload is pending and the remote
            // first-click limit is non-zero, AppDelegate.adRetryCount is counted against that
            // limit; otherwise AppDelegate.adClickCount is counted against
            // ss_interstitial_clicked_count.
            long firstAdClickLimit = CoroutineUtils.getRemoteLong("status_first_inter_ad_click_count");
            if (!AppDelegate.adReloadPending && firstAdClickLimit != 0L) {
                int retryCount = AppDelegate.adRetryCount;
                // Example: with a limit of 3 and adRetryCount at 1, this open only raises the
                // count to 2; once it has reached 3, the next open turns to the cached ad instead
                // of counting.
                if (retryCount >= firstAdClickLimit) {
                    // The cached pair is shown only if it reports itself loaded; its manager's
                    // listener is replaced either way and receives ShowMainInterAdAction as its
                    // follow-up.
                    InterAdPair interAdPair2 = AppDelegate.loadedInterAd;
                    if (interAdPair2 != null) {
                        ShowMainInterAdAction showMainInterAdAction = new ShowMainInterAdAction(this);
                        if (interAdPair2.isLoaded()) {
                            if (!interAdPair2.showAd(this, false)) {
                                Unit unit = Unit.INSTANCE;
                            }
                        } else {
                            Unit unit = Unit.INSTANCE;
                        }
                        InterstitialAdManager interAM2 = interAdPair2.getInterAM();
                        if (interAM2 != null) {
                            interAM2.setAdListener(new InterAdSimpleListener(this, showMainInterAdAction));
                        }
                    } else {
                        // With no cached pair, a main-placement interstitial is requested unless
                        // the user is ad-free.
                        AppDelegate.loadedInterAd = null;
                        if (!Analytics.isAdFree(this)) {
                            InterstitialAdsManagerKt.loadInterstitialAdWithDefaults(this, ADUnitPlacements.INTER_AD_MAIN, false, InterAdLoaded.INSTANCE, ViewerNoOpAction.INSTANCE, null, 240);
                        }
                        Unit unit7 = Unit.INSTANCE;
                    }
                } else {
                    retryCount++;
                    AppDelegate.adRetryCount = retryCount;
                }
            } else {
                long adClickLimit = CoroutineUtils.getRemoteLong("ss_interstitial_clicked_count");
                // Ad-free users always take the counting branch. Example: with the remote count at
                // 2 and adClickCount at 0, two opens raise the count to 2, and the third open
                // shows or loads an ad.
                if (!Analytics.isAdFree(this) && AppDelegate.adClickCount >= adClickLimit) {
                    InterAdPair interAdPair = AppDelegate.loadedInterAd;
                    if (interAdPair != null) {
                        // An ad that is not loaded is simply not shown, and its manager's listener
                        // is still replaced below.
                        if (!interAdPair.isLoaded() || !interAdPair.showAd(this, false)) {
                            Unit unit = Unit.INSTANCE;
                        }
                        InterstitialAdManager interAM = interAdPair.getInterAM();
                        if (interAM != null) {
                            interAM.setAdListener(new InterstitialAdListenerThree(this, this));
                        }
                    } else {
                        Unit unit2 = Unit.INSTANCE;
                        AppDelegate.loadedInterAd = null;
                        // With no cached pair, AppUiUtilsKt.loadInterstitialAd is asked to load a
                        // new one.
                        AppUiUtilsKt.loadInterstitialAd(this);
                    }
                } else {
                    AppDelegate.adClickCount++;
                    Unit unit4 = Unit.INSTANCE;
                }
            }
        }
        canShowAd();
        this.statusList = StatusModelHolder.statusModels;
        Intent intent = getIntent();
        if (intent != null) {
            startPosition = intent.getIntExtra("itemPosition", 0);
            ArrayList<WhatsappStatusModel> arrayList = this.statusList;
            // The pager is built only for a non-empty list and a start position below its size;
            // otherwise the pager stays empty, but the buttons below are still wired. Example:
            // itemPosition 4 with 4 items skips the setup.
            if (arrayList != null && arrayList.size() > 0 && startPosition < arrayList.size()) {
                ArrayList<WhatsappStatusModel> modelstatusList = arrayList;
                int startPosition = this.startPosition;
                this.pagerAdapter = new StatusPagerAdapter(this, modelstatusList);
                BaseMainScreenBinding baseMainScreenBinding = this.binding;
                View view5 = null;
                if (baseMainScreenBinding != null) {
                    view5 = baseMainScreenBinding.viewPager;
                }
                if (view5 != null) {
                    // Excluding the pager from its parent's state saving stops it from restoring a
                    // saved page over the start position handed to PageScrollTask.
                    view5.setSaveFromParentEnabled(false);
                }
                BaseMainScreenBinding baseMainScreenBinding2 = this.binding;
                if (baseMainScreenBinding2 != null) {
                    viewPager = baseMainScreenBinding2.viewPager;
                }
                if (viewPager != null) {
                    viewPager.setAdapter(this.pagerAdapter);
                }
                BaseMainScreenBinding baseMainScreenBinding3 = this.binding;
                if (baseMainScreenBinding3 != null) {
                    ViewPager2 viewPager3 = baseMainScreenBinding3.viewPager;
                    if (viewPager3 != null) {
                        // The callback is registered after the adapter is attached, so the pages
                        // it reports belong to this list.
                        viewPager3.registerOnPageChangeCallback(this.pageChangeListener);
                    }
                }
                BaseMainScreenBinding baseMainScreenBinding4 = this.binding;
                if (baseMainScreenBinding4 != null) {
                    View view = baseMainScreenBinding4.viewPager;
                    if (view != null) {
                        // Posting defers PageScrollTask until after onCreate returns, when the
                        // adapter is attached and the pager can lay out.
                        view.post(new PageScrollTask(this, startPosition));
                    }
                }
                // Sets the action bar for the starting item right away instead of waiting for the
                // page callback.
                updateStatusActions(this.startPosition, modelstatusList);
            }
        }
        BaseMainScreenBinding baseMainScreenBinding5 = this.binding;
        if (baseMainScreenBinding5 != null) {
            View view4 = baseMainScreenBinding5.loadingLayout;
            if (view4 != null) {
                view4.setOnClickListener(new ClickHandler(2));
            }
        }
        BaseMainScreenBinding baseMainScreenBinding6 = this.binding;
        if (baseMainScreenBinding6 != null) {
            View view3 = baseMainScreenBinding6.backIcon;
            if (view3 != null) {
                view3.setOnClickListener(new SwitchClickListener(this, 6));
            }
        }
        BaseMainScreenBinding baseMainScreenBinding7 = this.binding;
        if (baseMainScreenBinding7 != null) {
            LinearLayout shareLayout = baseMainScreenBinding7.shareLayout;
            if (shareLayout != null) {
                // Share and repost go through AppUiUtilsKt.setClickAction, while the back, loading
                // and download views get plain click listeners.
                AppUiUtilsKt.setClickAction(shareLayout, new ShareStatusAction(this));
            }
        }
        BaseMainScreenBinding baseMainScreenBinding8 = this.binding;
        if (baseMainScreenBinding8 != null) {
            LinearLayout repostLayout = baseMainScreenBinding8.repostLayout;
            if (repostLayout != null) {
                AppUiUtilsKt.setClickAction(repostLayout, new RepostClickAction(this));
            }
        }
        BaseMainScreenBinding baseMainScreenBinding9 = this.binding;
        if (baseMainScreenBinding9 != null) {
            View view = baseMainScreenBinding9.downloadLayout;
            if (view != null) {
                view.setOnClickListener(new ActionClickListener(8, this));
            }
        }
    }

    /**
     * Sets the bar to one of three states. A saved item gets a delete icon and label, with the
     * share, repost and download layouts shown. An unsaved item whose copy already exists gets a
     * check icon and the saved label. Anything else gets a download icon and label. A null file
     * name leaves the bar as it is, and i must lie within the list or get throws.
     */
    public final void updateStatusActions(int i, ArrayList<WhatsappStatusModel> arrayList) {
        Object obj = arrayList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "modelStatusList[position]");
        WhatsappStatusModel whatsappStatusModel = (WhatsappStatusModel) obj;
        String fileName = whatsappStatusModel.getFileName();
        if (fileName != null) {
            // Looks for a file of the same name in the save path of the item's status type; for
            // example, a.jpg is checked as a.jpg inside that folder, so a copy under another name
            // doesn't count.
            File file = new File(whatsappStatusModel.getStatusType().getSavePath(), fileName);
            ImageView imageView2 = null;
            View view = null;
            ImageView imageView3 = null;
            // isSaved is checked first, so a saved item takes this branch even when its file also
            // exists.
            if (whatsappStatusModel.isSaved()) {
                BaseMainScreenBinding baseMainScreenBinding = binding;
                ImageView imageView4 = baseMainScreenBinding != null ? baseMainScreenBinding.downloadIcon : null;
                if (imageView4 != null) {
                    int i2 = R.drawable.ic_delete_icon;
                    imageView4.setImageDrawable(ContextCompat.getDrawable(this, i2));
                }
                BaseMainScreenBinding baseMainScreenBinding2 = binding;
                TextView textView2 = baseMainScreenBinding2 != null ? baseMainScreenBinding2.downloadText : null;
                if (textView2 != null) {
                    textView2.setText(getString(R.string.delete_status));
                }
                BaseMainScreenBinding baseMainScreenBinding3 = binding;
                View view4 = baseMainScreenBinding3 != null ? baseMainScreenBinding3.shareLayout : null;
                if (view4 != null) {
                    // This branch shows the layouts, while the other branches
                    // show the icons.
                    view4.setVisibility(View.VISIBLE);
                }
                BaseMainScreenBinding baseMainScreenBinding4 = binding;
                View view5 = baseMainScreenBinding4 != null ? baseMainScreenBinding4.repostLayout : null;
                if (view5 != null) {
                    view5.setVisibility(View.VISIBLE);
                }
                BaseMainScreenBinding baseMainScreenBinding5 = binding;
                if (baseMainScreenBinding5 != null) {
                    view = baseMainScreenBinding5.downloadLayout;
                }
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            } else if (file.exists()) {
                BaseMainScreenBinding baseMainScreenBinding6 = binding;
                ImageView imageView5 = baseMainScreenBinding6 != null ? baseMainScreenBinding6.downloadIcon : null;
                if (imageView5 != null) {
                    int i3 = R.drawable.ic_check_white_24dp_new;
                    imageView5.setImageDrawable(ContextCompat.getDrawable(this, i3));
                }
                BaseMainScreenBinding baseMainScreenBinding7 = binding;
                TextView textView3 = baseMainScreenBinding7 != null ? baseMainScreenBinding7.downloadText : null;
                if (textView3 != null) {
                    textView3.setText(getString(R.string.saved));
                }
                BaseMainScreenBinding baseMainScreenBinding8 = binding;
                ImageView imageView6 = baseMainScreenBinding8 != null ? baseMainScreenBinding8.shareIcon : null;
                if (imageView6 != null) {
                    imageView6.setVisibility(View.VISIBLE);
                }
                BaseMainScreenBinding baseMainScreenBinding9 = binding;
                ImageView imageView7 = baseMainScreenBinding9 != null ? baseMainScreenBinding9.repostIcon : null;
                if (imageView7 != null) {
                    imageView7.setVisibility(View.VISIBLE);
                }
                BaseMainScreenBinding baseMainScreenBinding10 = binding;
                if (baseMainScreenBinding10 != null) {
                    imageView2 = baseMainScreenBinding10.downloadIcon;
                }
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            } else {
                BaseMainScreenBinding baseMainScreenBinding11 = binding;
                ImageView imageView8 = baseMainScreenBinding11 != null ? baseMainScreenBinding11.downloadIcon : null;
                if (imageView8 != null) {
                    int i4 = R.drawable.deleted_media_download_icon;
                    imageView8.setImageDrawable(ContextCompat.getDrawable(this, i4));
                }
                BaseMainScreenBinding baseMainScreenBinding12 = binding;
                TextView textView4 = baseMainScreenBinding12 != null ? baseMainScreenBinding12.downloadText : null;
                if (textView4 != null) {
                    textView4.setText(getString(R.string.download));
                }
                BaseMainScreenBinding baseMainScreenBinding13 = binding;
                ImageView imageView9 = baseMainScreenBinding13 != null ? baseMainScreenBinding13.shareIcon : null;
                if (imageView9 != null) {
                    imageView9.setVisibility(View.VISIBLE);
                }
                BaseMainScreenBinding baseMainScreenBinding14 = binding;
                ImageView imageView10 = baseMainScreenBinding14 != null ? baseMainScreenBinding14.repostIcon : null;
                if (imageView10 != null) {
                    imageView10.setVisibility(View.VISIBLE);
                }
                BaseMainScreenBinding baseMainScreenBinding15 = binding;
                if (baseMainScreenBinding15 != null) {
                    imageView3 = baseMainScreenBinding15.downloadIcon;
                }
                if (imageView3 != null) {
                    imageView3.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
