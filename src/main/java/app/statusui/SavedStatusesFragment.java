/*
 * Shows saved statuses for one app type in a three-column grid split by day headers, with a how-to
 * panel when the list is empty and a native ad slot when it is not. onAttach stores the context,
 * onCreateView inflates the binding, and onViewCreated takes the activity-scoped
 * SharedWaViewModelX, wires the adapter, gestures, refresh and static hooks, then calls
 * observeData. Lists from the view model reach StatusListObserver, which sorts, reverses and
 * groups them with buildDateGroups before giving them to the adapter. hasStatuses, set by that
 * observer, decides whether onResume reloads the ad. loadSavedStatuses asks the view model for a
 * new list.
 */
package app.statusui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import ads.AdConfig;
import parcel.Analytics;
import app.sync.ConsentFormDismissCallback;
import app.ui.binding.StatusFragmentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.listeners.SwitchClickListener;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import app.statuses.SharedWaViewModelX;
import app.utils.CoroutineUtils;

public class SavedStatusesFragment extends androidx.fragment.app.Fragment {
    public static final int NO_OP_FLAG = 0;
    /**
     * Set in onCreateView. Each read goes through a null check that throws
     * UninitializedPropertyAccessException, so any method that touches the view must run after
     * onCreateView.
     */
    public StatusFragmentBinding mainStatusBinding;
    /**
     * True only after the last delivered list was non-empty. onResume reloads the ad only while
     * this is set.
     */
    public boolean hasStatuses;
    public boolean isLoading;
    /**
     * Created in onViewCreated. The methods that use it null-check it first, so calls made before
     * then skip their adapter steps.
     */
    public StatusAdapter adapter;
    public Dialog dialog;
    /**
     * Taken from the host activity's ViewModelStore, so fragments of that activity that ask for
     * this class get the same instance. It stays null when activity is null, and then observeData
     * and loadSavedStatuses skip every view model step.
     */
    public SharedWaViewModelX viewModel;
    /**
     * Defaults to WHATSAPP. onViewCreated replaces it with the "status_type" argument whenever
     * arguments exist, and getParcelable gives null when that key is absent. A null type makes
     * loadSavedStatuses request nothing.
     */
    public StatuesAppType statusType = StatuesAppType.WHATSAPP;
    /**
     * The binding's refreshLayout, kept so StatusListObserver can stop the pull-to-refresh spinner
     * when a list arrives.
     */
    public SwipeRefreshLayout swipeRefresh;
    /**
     * The context cast in onAttach. Its ViewModelStore, factory and creation extras are used to
     * obtain viewModel.
     */
    public androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Set in onAttach. loadAdIfNeeded and onResume return early unless it is a MainActivityB, and
     * loadSavedStatuses does nothing while it is null.
     */
    public Context context;
    /** The attached context under the name the toolbar actions read. */
    public Context mContext;
    /** The page's binding under the name its helpers read (the same object as mainStatusBinding). */
    public StatusFragmentBinding binding;

    /**
     * Walks statuses in their given order and adds a header entry before each status whose
     * yyyy-MM-dd date differs from the date of the status before it. previousDate starts empty, so
     * the first status always gets a header. Example: days A, A, B give [header A, s0, s1, header
     * B, s2], while days A, B, A give three headers because only neighbouring items merge. An
     * empty list returns an empty list. The getClass() call on the fragment only throws when the
     * fragment is null.
     */
    public static final ArrayList buildDateGroups(SavedStatusesFragment statusesFragment, List statuses) {
        statusesFragment.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator statusIterator = statuses.iterator();
        int index = 0;
        String previousDate = "";
        while (statusIterator.hasNext()) {
            Object statusModelObj = statusIterator.next();
            int nextIndex = index + 1;
            // index counts up from 0, so it only turns negative after wrapping past
            // Integer.MAX_VALUE elements. That case leaves through throwIndexOverflow and does not
            // continue.
            if (index < 0) {
                CoroutineUtils.throwIndexOverflow();
                throw null;
            }
            WhatsappStatusModel statusModel = (WhatsappStatusModel) statusModelObj;
            long lastModify = statusModel.getLastModify();
            // The formatter uses the device's default locale and time zone, so the same timestamp
            // can fall on a different day, and get a different header, on another device.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String format = simpleDateFormat.format(Long.valueOf(lastModify));
            Intrinsics.checkNotNullExpressionValue(format, "formatter.format(millis)");
            if (!Intrinsics.areEqual(format, previousDate)) {
                // header entry that starts a new day
                arrayList.add(new WhatsappStatusModel(null, null, 1, null, null, StatuesAppType.WHATSAPP, statusModel.getLastModify(), false, false, 0, false, 0L, true));
                arrayList.add(statusModel);
                // statuses.get(index) is the same element as statusModel, so previousDate becomes
                // this status's own date.
                long lastModify2 = ((WhatsappStatusModel) statuses.get(index)).getLastModify();
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                previousDate = simpleDateFormat2.format(Long.valueOf(lastModify2));
                Intrinsics.checkNotNullExpressionValue(previousDate, "formatter.format(millis)");
            } else {
                arrayList.add(statusModel);
            }
            index = nextIndex;
        }
        return arrayList;
    }

    /**
     * Starts a native ad load for the "wa_saved" placement only when the context is a
     * MainActivityB, the network is connected, nativeAdContainerMain has no child views and the
     * user is not premium. The empty-container check means a second call does nothing while an ad
     * is shown. Before the load it makes the shimmer placeholder visible, starts it and moves
     * noMediaGuideline. It then passes the container, the guideline and the shimmer to
     * loadNativeAd.
     */
    public static final void loadAdIfNeeded(SavedStatusesFragment statusesFragment) {
        Context mainActivity = statusesFragment.context;
        MainActivityB mainActivityBeta = null;
        if (mainActivity instanceof MainActivityB) {
            mainActivityBeta = (MainActivityB) mainActivity;
        }
        if (mainActivityBeta != null && AppUiUtilsKt.isNetworkConnected(mainActivityBeta)) {
            StatusFragmentBinding statusFragmentBinding = statusesFragment.mainStatusBinding;
            if (statusFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
            if (statusFragmentBinding.nativeAdContainerMain.getChildCount() == 0 && !Analytics.isPremiumUser(mainActivityBeta)) {
                StatusFragmentBinding statusFragmentBinding2 = statusesFragment.mainStatusBinding;
                if (statusFragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
                ((ShimmerFrameLayout) statusFragmentBinding2.shimmerIncludes.root).setVisibility(View.VISIBLE);
                StatusFragmentBinding statusFragmentBinding3 = statusesFragment.mainStatusBinding;
                if (statusFragmentBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
                // Sets the guideline to a negative percent while an ad loads. The empty-list
                // branch of StatusListObserver puts it back at 0.
                statusFragmentBinding3.noMediaGuideline.setGuidelinePercent(-0.372f);
                StatusFragmentBinding statusFragmentBinding4 = statusesFragment.mainStatusBinding;
                if (statusFragmentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
                ((ShimmerFrameLayout) statusFragmentBinding4.shimmerIncludes.root).startShimmer();
                // nativePlacement is a static field on AdConfig, so it is set right before each
                // load. When several screens write it, the last write wins.
                AdConfig.nativePlacement = "wa_saved";
                StatusFragmentBinding statusFragmentBinding5 = statusesFragment.mainStatusBinding;
                if (statusFragmentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
                FrameLayout frameLayout = statusFragmentBinding5.nativeAdContainerMain;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "mainStatusBinding.nativeAdContainerMain");
                StatusFragmentBinding statusFragmentBinding6 = statusesFragment.mainStatusBinding;
                if (statusFragmentBinding6 != null) {
                    mainActivityBeta.loadNativeAd(mainActivityBeta, frameLayout, statusFragmentBinding6.noMediaGuideline, (ShimmerFrameLayout) statusFragmentBinding6.shimmerIncludes.root);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
            }
        }
    }

    /**
     * Acts only once a non-empty list has arrived (hasStatuses). It returns when the context is
     * not a MainActivityB or the network is down. It also returns when shouldReloadAd() is false
     * and the container already holds an ad. Otherwise it shows the shimmer only for an empty
     * container and a non-premium user, and it calls loadNativeAd in every remaining case. So a
     * reload that shouldReloadAd() asks for goes ahead even with an ad already in place.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        if (this.hasStatuses) {
            Context mainActivity = this.context;
            MainActivityB mainActivityBeta = null;
            if (mainActivity instanceof MainActivityB) {
                mainActivityBeta = (MainActivityB) mainActivity;
            }
            if (mainActivityBeta == null || !AppUiUtilsKt.isNetworkConnected(mainActivityBeta)) {
                return;
            }
            // Example: shouldReloadAd() false with one ad view returns here. shouldReloadAd()
            // false with an empty container falls through to the load.
            if (!mainActivityBeta.shouldReloadAd()) {
                StatusFragmentBinding statusFragmentBinding = this.mainStatusBinding;
                if (statusFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                } else if (statusFragmentBinding.nativeAdContainerMain.getChildCount() != 0) {
                    return;
                }
            }
            StatusFragmentBinding statusFragmentBinding2 = this.mainStatusBinding;
            if (statusFragmentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
            if (statusFragmentBinding2.nativeAdContainerMain.getChildCount() == 0 && !Analytics.isPremiumUser(mainActivityBeta)) {
                StatusFragmentBinding statusFragmentBinding3 = this.mainStatusBinding;
                if (statusFragmentBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
                ((ShimmerFrameLayout) statusFragmentBinding3.shimmerIncludes.root).setVisibility(View.VISIBLE);
                StatusFragmentBinding statusFragmentBinding4 = this.mainStatusBinding;
                if (statusFragmentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
                statusFragmentBinding4.noMediaGuideline.setGuidelinePercent(-0.372f);
                StatusFragmentBinding statusFragmentBinding5 = this.mainStatusBinding;
                if (statusFragmentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
                ((ShimmerFrameLayout) statusFragmentBinding5.shimmerIncludes.root).startShimmer();
            }
            // Reached whenever the early returns above did not fire. The premium and
            // empty-container check above controls only the shimmer, not this load.
            AdConfig.nativePlacement = "wa_saved";
            StatusFragmentBinding statusFragmentBinding6 = this.mainStatusBinding;
            if (statusFragmentBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
            FrameLayout frameLayout = statusFragmentBinding6.nativeAdContainerMain;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "mainStatusBinding.nativeAdContainerMain");
            StatusFragmentBinding statusFragmentBinding7 = this.mainStatusBinding;
            if (statusFragmentBinding7 != null) {
                mainActivityBeta.loadNativeAd(mainActivityBeta, frameLayout, statusFragmentBinding7.noMediaGuideline, (ShimmerFrameLayout) statusFragmentBinding7.shimmerIncludes.root);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
        }
    }

    /**
     * Runs after onCreateView, so mainStatusBinding is already set. The adapter is built before
     * observeData, which empties adapter.items. Listeners go on the recycler view, loading layout,
     * how-to button and refresh layout, and static hooks on StatusActions and AppUiUtilsKt are
     * pointed at this fragment. Then observeData subscribes to the view model, and one more
     * observer on viewModel.liveData is tied to the view lifecycle.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        androidx.appcompat.app.AppCompatActivity it = this.activity;
        if (it != null) {
            // Scoped to the activity rather than the fragment, so the model outlives a recreated
            // view and is shared through the activity's store.
            this.viewModel = (SharedWaViewModelX) new androidx.lifecycle.ViewModelProvider(it.getViewModelStore(), it.getDefaultViewModelProviderFactory(), it.getDefaultViewModelCreationExtras()).get(SharedWaViewModelX.class);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.statusType = (StatuesAppType) bundle.getParcelable("status_type");
        }
        StatusAdapter statusAdapter = new StatusAdapter();
        this.adapter = statusAdapter;
        Log.d("StatusViewerActivity", "initRecyclerView: " + (this.adapter == null));
        // Three columns. The span of each position comes from GridSpanSizeLookup2, which is built
        // with this fragment.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup2(this));
        StatusFragmentBinding statusFragmentBinding = this.mainStatusBinding;
        if (statusFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        }
        statusFragmentBinding.statusesRecyclerView.setLayoutManager(gridLayoutManager);
        StatusFragmentBinding statusFragmentBinding2 = this.mainStatusBinding;
        if (statusFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        }
        statusFragmentBinding2.statusesRecyclerView.setAdapter(this.adapter);
        androidx.fragment.app.FragmentActivity fragmentActivity = requireActivity();
        // One GestureDetector serves the list. ViewerScrollGestureListener receives the gestures
        // it detects, and ItemTouchGestureListener is built with the detector and added as the
        // recycler view's item touch listener.
        GestureDetector gestureDetector = new GestureDetector(fragmentActivity, new ViewerScrollGestureListener(this));
        StatusFragmentBinding statusFragmentBinding3 = this.mainStatusBinding;
        if (statusFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        }
        statusFragmentBinding3.statusesRecyclerView.addOnItemTouchListener(new ItemTouchGestureListener(gestureDetector));
        StatusAdapter statusAdapter2 = this.adapter;
        // The click and selection listeners are set before observeData, so the first list
        // delivered already reacts to taps and selection.
        if (statusAdapter2 != null) {
            statusAdapter2.clickListener = new SavedIconBinder(this);
        }
        if (statusAdapter2 != null) {
            statusAdapter2.selectionListener = new StatusSelectionListener(this);
        }
        StatusFragmentBinding statusFragmentBinding4 = this.mainStatusBinding;
        if (statusFragmentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        }
        statusFragmentBinding4.loadingLayout.setOnClickListener(new ClickHandler(1));
        StatusFragmentBinding statusFragmentBinding5 = this.mainStatusBinding;
        if (statusFragmentBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        }
        statusFragmentBinding5.howToButton.setText(getString(statussaver.statusdownloader.videodownloader.wastatus.R.string.how_to_use));
        StatusFragmentBinding statusFragmentBinding6 = this.mainStatusBinding;
        if (statusFragmentBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        }
        statusFragmentBinding6.howToButton.setOnClickListener(new SwitchClickListener(this, 5));
        StatusFragmentBinding statusFragmentBinding7 = this.mainStatusBinding;
        if (statusFragmentBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        }
        SwipeRefreshLayout refreshLayout = statusFragmentBinding7.refreshLayout;
        // Kept in a field so StatusListObserver can end the spinner. The refresh listener is built
        // with this fragment.
        this.swipeRefresh = refreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new ConsentFormDismissCallback(11, this));
        }
        // These static hooks hold a reference to this fragment. onDestroy clears onStop,
        // onAllowClick and onBillingRetry.
        StatusActions.onAllowClick = new ScanFinishedAction(this);
        StatusActions.onStop = new StatusRefreshAction(this);
        AppUiUtilsKt.onStoragePermissionChanged = new RefreshFlagCallback(this);
        // observeData puts the screen back to the how-to state and empties the adapter, then
        // subscribes. A value LiveData already holds is delivered once the view lifecycle is at
        // least STARTED.
        observeData();
        SharedWaViewModelX sharedWaViewModelX = this.viewModel;
        if (sharedWaViewModelX != null) {
            LiveData liveData = sharedWaViewModelX.liveData;
            if (liveData != null) {
                // A separate observer on liveData, tied to the view lifecycle like observeData's
                // pair, so it stops when the view is destroyed.
                liveData.observe(getViewLifecycleOwner(), new LiveDataObserver(1, this));
            }
        }
        AppUiUtilsKt.onBillingRetry = new ReloadStatusesAction(this);
    }

    /**
     * Clears the adapter's selection only when every item is selected (allSelected), and does
     * nothing when the adapter is null. StatusListObserver calls it on each delivery, so a full
     * selection is dropped whenever the list is replaced.
     */
    public final void stopAdLoading() {
        StatusAdapter statusAdapter = this.adapter;
        if (statusAdapter != null && statusAdapter.allSelected) {
            statusAdapter.clearSelection();
        }
    }

    /**
     * Clears the adapter's selected items whenever a context exists. Then, on API 30 and higher
     * only, it reads WA_BASE_DOC_URI from the "status_saver" preferences. A missing or empty value
     * calls loadDefaultStatuses with statusType. Any other value is parsed into a Uri and passed
     * to loadStatuses$default with the context and statusType. Below API 30, or with a null
     * statusType or viewModel, no request is made.
     */
    public final void loadSavedStatuses() {
        Context context = this.context;
        if (context != null) {
            StatusAdapter statusAdapter = this.adapter;
            if (statusAdapter != null) {
                ArrayList<WhatsappStatusModel> arrayList = statusAdapter.selectedItems;
                if (arrayList != null) {
                    arrayList.clear();
                }
            }
            if (Build.VERSION.SDK_INT >= 30) {
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                // Mode 0 is Context.MODE_PRIVATE. The application context is used, so the same
                // preference file is read whatever the attached context is.
                SharedPreferences sharedPref = applicationContext.getSharedPreferences("status_saver", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPref, "appContext.getSharedPref…r\", Context.MODE_PRIVATE)");
                String string = sharedPref.getString("WA_BASE_DOC_URI", "");
                // A missing key returns the "" default, so a missing value and an empty value both
                // take the default-load path.
                if (string == null || Intrinsics.areEqual(string, "")) {
                    StatuesAppType status = this.statusType;
                    if (status != null) {
                        SharedWaViewModelX waViewModel = this.viewModel;
                        if (waViewModel != null) {
                            waViewModel.loadDefaultStatuses(status, null);
                            return;
                        }
                        return;
                    }
                    return;
                }
                StatuesAppType status2 = this.statusType;
                if (status2 != null) {
                    SharedWaViewModelX waViewModel2 = this.viewModel;
                    if (waViewModel2 != null) {
                        // Uri.parse does not check the string, so whatever was stored becomes a
                        // Uri and goes to the view model.
                        Uri uri = Uri.parse(string);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
                        SharedWaViewModelX.loadStatuses$default(waViewModel2, context, uri, status2, true, null, 48);
                    }
                }
            }
        }
    }

    /**
     * Resets the screen to its empty state, then subscribes to the loading flag and the status
     * list with getViewLifecycleOwner() as owner. Each call adds another pair of observers.
     */
    public final void observeData() {
        StatusFragmentBinding statusFragmentBinding = this.mainStatusBinding;
        if (statusFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        }
        statusFragmentBinding.howToUseLayout.setVisibility(View.VISIBLE);
        StatusFragmentBinding statusFragmentBinding2 = this.mainStatusBinding;
        if (statusFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
            throw null;
        }
        statusFragmentBinding2.howToButton.setVisibility(View.VISIBLE);
        StatusAdapter statusAdapter = this.adapter;
        if (statusAdapter != null) {
            statusAdapter.items = new ArrayList<>();
            statusAdapter.notifyDataSetChanged();
        }
        SharedWaViewModelX sharedWaViewModelX = this.viewModel;
        if (sharedWaViewModelX != null) {
            // isLoading() may return null, and then no loading observer is added.
            LiveData isLoading = sharedWaViewModelX.isLoading();
            if (isLoading != null) {
                androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
                // true shows the loading layout and calls resumeAnimation() on the animation.
                // false hides the layout and calls cancelAnimation().
                final class LoadingObserver extends Lambda implements Function1 {

                    public LoadingObserver() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        // The value must be a non-null Boolean. A null value is logged, and then
                        // the not-null check throws NullPointerException.
                        Boolean loading = (Boolean) obj;
                        Log.d("StatusViewerActivity", "setupObservers-loading: " + loading);
                        Intrinsics.checkNotNullExpressionValue(loading, "it");
                        if (loading.booleanValue()) {
                            StatusFragmentBinding statusFragmentBinding3 = SavedStatusesFragment.this.mainStatusBinding;
                            if (statusFragmentBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            statusFragmentBinding3.loadingLayout.setVisibility(View.VISIBLE);
                            StatusFragmentBinding statusFragmentBinding4 = SavedStatusesFragment.this.mainStatusBinding;
                            if (statusFragmentBinding4 != null) {
                                statusFragmentBinding4.progressAnimation.resumeAnimation();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                        } else {
                            StatusFragmentBinding statusFragmentBinding5 = SavedStatusesFragment.this.mainStatusBinding;
                            if (statusFragmentBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            statusFragmentBinding5.loadingLayout.setVisibility(View.GONE);
                            StatusFragmentBinding statusFragmentBinding6 = SavedStatusesFragment.this.mainStatusBinding;
                            if (statusFragmentBinding6 != null) {
                                statusFragmentBinding6.progressAnimation.cancelAnimation();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
                // The wrapper turns the Kotlin function into an androidx Observer, and LiveData
                // calls it on the main thread.
                isLoading.observe(owner, new ObserverWrapper(new LoadingObserver()));
            }
        }
        SharedWaViewModelX sharedWaViewModelX2 = this.viewModel;
        if (sharedWaViewModelX2 != null) {
            LiveData statuses = sharedWaViewModelX2.getStatuses();
            if (statuses != null) {
                androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
                final class StatusListObserver extends Lambda implements Function1 {

                    public StatusListObserver() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object obj) {
                        // The value must be an ArrayList or null. The cast sits outside the try,
                        // so a different List type throws ClassCastException to the LiveData
                        // dispatch.
                        ArrayList listPair = (ArrayList) obj;
                        // Any exception in the body is printed and swallowed. Observation
                        // continues, but the screen keeps whatever steps had already run.
                        try {
                            StatusFragmentBinding statusFragmentBinding3 = SavedStatusesFragment.this.mainStatusBinding;
                            if (statusFragmentBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            // Every delivery first ends the loading state, the pull-to-refresh
                            // spinner and any full selection, whatever the list holds.
                            statusFragmentBinding3.loadingLayout.setVisibility(View.GONE);
                            StatusFragmentBinding statusFragmentBinding4 = SavedStatusesFragment.this.mainStatusBinding;
                            if (statusFragmentBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            statusFragmentBinding4.progressAnimation.cancelAnimation();
                            SwipeRefreshLayout swipeRefreshLayout = SavedStatusesFragment.this.swipeRefresh;
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            SavedStatusesFragment.this.stopAdLoading();
                            // Null and empty lists are handled the same way. hasStatuses turns
                            // false, so onResume stops reloading ads. The ad container is emptied
                            // and hidden, the guideline returns to 0, the how-to panel and button
                            // reappear, and the adapter is given a new empty list.
                            if (listPair == null || listPair.isEmpty()) {
                                SavedStatusesFragment statusesFragment = SavedStatusesFragment.this;
                                statusesFragment.hasStatuses = false;
                                StatusFragmentBinding statusFragmentBinding5 = statusesFragment.mainStatusBinding;
                                if (statusFragmentBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                    throw null;
                                }
                                statusFragmentBinding5.nativeAdContainerMain.removeAllViews();
                                StatusFragmentBinding statusFragmentBinding6 = SavedStatusesFragment.this.mainStatusBinding;
                                if (statusFragmentBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                    throw null;
                                }
                                statusFragmentBinding6.nativeAdContainerMain.setVisibility(View.GONE);
                                StatusFragmentBinding statusFragmentBinding7 = SavedStatusesFragment.this.mainStatusBinding;
                                if (statusFragmentBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                    throw null;
                                }
                                statusFragmentBinding7.noMediaGuideline.setGuidelinePercent(0.0f);
                                StatusFragmentBinding statusFragmentBinding8 = SavedStatusesFragment.this.mainStatusBinding;
                                if (statusFragmentBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                    throw null;
                                }
                                statusFragmentBinding8.howToUseLayout.setVisibility(View.VISIBLE);
                                StatusFragmentBinding statusFragmentBinding9 = SavedStatusesFragment.this.mainStatusBinding;
                                if (statusFragmentBinding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                    throw null;
                                }
                                statusFragmentBinding9.howToButton.setVisibility(View.VISIBLE);
                                StatusFragmentBinding statusFragmentBinding10 = SavedStatusesFragment.this.mainStatusBinding;
                                if (statusFragmentBinding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                    throw null;
                                }
                                statusFragmentBinding10.loadingLayout.setVisibility(View.GONE);
                                StatusFragmentBinding statusFragmentBinding11 = SavedStatusesFragment.this.mainStatusBinding;
                                if (statusFragmentBinding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                    throw null;
                                }
                                statusFragmentBinding11.progressAnimation.cancelAnimation();
                                StatusAdapter statusAdapter = SavedStatusesFragment.this.adapter;
                                if (statusAdapter != null) {
                                    statusAdapter.items = new ArrayList<>();
                                    statusAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Intrinsics.checkNotNullExpressionValue(listPair, "listPair");
                                // Sorted with a FunctionComparator over LastModifyComparator3 and
                                // then reversed below. buildDateGroups only merges neighbouring
                                // items from the same day, so this order decides where the headers
                                // fall.
                                kotlin.collections.CollectionsKt.sortWith(listPair, new app.livestatus.FunctionComparator(LastModifyComparator3.INSTANCE, 2));
                                StatusFragmentBinding statusFragmentBinding12 = SavedStatusesFragment.this.mainStatusBinding;
                                if (statusFragmentBinding12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                    throw null;
                                }
                                statusFragmentBinding12.howToUseLayout.setVisibility(View.GONE);
                                StatusFragmentBinding statusFragmentBinding13 = SavedStatusesFragment.this.mainStatusBinding;
                                if (statusFragmentBinding13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                    throw null;
                                }
                                statusFragmentBinding13.howToButton.setVisibility(View.GONE);
                                if (listPair.size() > 0) {
                                    Context context = SavedStatusesFragment.this.context;
                                    // True only when a context exists and the user is not premium.
                                    // In that case adLayout is shown, and otherwise its visibility
                                    // is left as it was.
                                    if (!(context != null && !Analytics.isPremiumUser(context)) ? false : true) {
                                        StatusFragmentBinding statusFragmentBinding14 = SavedStatusesFragment.this.mainStatusBinding;
                                        if (statusFragmentBinding14 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                            throw null;
                                        }
                                        statusFragmentBinding14.adLayout.setVisibility(View.VISIBLE);
                                    }
                                    SavedStatusesFragment statusesFragment2 = SavedStatusesFragment.this;
                                    statusesFragment2.hasStatuses = true;
                                    // hasStatuses is set before the load, so a later call to
                                    // onResume can refresh the ad. loadAdIfNeeded does nothing
                                    // once the container holds an ad.
                                    SavedStatusesFragment.loadAdIfNeeded(statusesFragment2);
                                    // sortWith and Collections.reverse both reorder the delivered
                                    // ArrayList itself, not a copy of it.
                                    Collections.reverse(listPair);
                                    // Example: items on days A, A, B after sorting and reversing
                                    // become [header A, s0, s1, header B, s2], and that list
                                    // replaces adapter.items as a whole.
                                    ArrayList arrayList2 = SavedStatusesFragment.buildDateGroups(SavedStatusesFragment.this, listPair);
                                    StatusFragmentBinding statusFragmentBinding15 = SavedStatusesFragment.this.mainStatusBinding;
                                    if (statusFragmentBinding15 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                        throw null;
                                    }
                                    statusFragmentBinding15.howToUseLayout.setVisibility(View.GONE);
                                    StatusFragmentBinding statusFragmentBinding16 = SavedStatusesFragment.this.mainStatusBinding;
                                    if (statusFragmentBinding16 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                        throw null;
                                    }
                                    statusFragmentBinding16.howToButton.setVisibility(View.GONE);
                                    StatusAdapter statusAdapter2 = SavedStatusesFragment.this.adapter;
                                    if (statusAdapter2 != null) {
                                        // The adapter receives the grouped list with its headers
                                        // and redraws every item through notifyDataSetChanged.
                                        statusAdapter2.items = arrayList2;
                                        statusAdapter2.notifyDataSetChanged();
                                    }
                                } else {
                                    StatusAdapter statusAdapter3 = SavedStatusesFragment.this.adapter;
                                    if (statusAdapter3 != null) {
                                        statusAdapter3.items = new ArrayList<>();
                                        statusAdapter3.notifyDataSetChanged();
                                    }
                                    StatusFragmentBinding statusFragmentBinding17 = SavedStatusesFragment.this.mainStatusBinding;
                                    if (statusFragmentBinding17 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                        throw null;
                                    }
                                    statusFragmentBinding17.howToUseLayout.setVisibility(View.VISIBLE);
                                    StatusFragmentBinding statusFragmentBinding18 = SavedStatusesFragment.this.mainStatusBinding;
                                    if (statusFragmentBinding18 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                        throw null;
                                    }
                                    statusFragmentBinding18.howToButton.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return Unit.INSTANCE;
                    }
                }
                // Tied to the view lifecycle, so this observer is removed when the view is
                // destroyed, and a recreated view registers a new one through onViewCreated.
                statuses.observe(owner, new ObserverWrapper(new StatusListObserver()));
            }
        }
    }

    /**
     * Keeps the context twice, as a Context and cast to AppCompatActivity. The cast throws
     * ClassCastException for any other context type.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.activity = (androidx.appcompat.app.AppCompatActivity) context;
    }

    /**
     * Inflates the layout with attachToParent false, and the fragment manager attaches the
     * returned root. mainStatusBinding and binding are set to the same object here, before
     * onViewCreated reads mainStatusBinding.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate(inflater, statussaver.statusdownloader.videodownloader.wastatus.R.layout.fragment_saved_statuses_beta, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(\n               …      false\n            )");
        // The cast throws ClassCastException if the inflated binding is not a
        // StatusFragmentBinding.
        this.mainStatusBinding = (StatusFragmentBinding) viewDataBinding;
        this.binding = this.mainStatusBinding;
        View root = this.mainStatusBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mainStatusBinding.root");
        return root;
    }

    /**
     * Clears three static hooks set in onViewCreated, so they no longer call into this fragment.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // Runs when the fragment is destroyed, not when its view is, so between those two points
        // the hooks still reach this fragment while its view is gone.
        StatusActions.onStop = null;
        StatusActions.onAllowClick = null;
        AppUiUtilsKt.onBillingRetry = null;
    }

    /** Ends a full selection when the page is left. */
    public final void pauseAdapter() {
        // Uses deselectAll, while stopAdLoading calls clearSelection for the same allSelected
        // case.
        if (adapter != null && adapter.allSelected) {
            adapter.deselectAll();
        }
    }
}
