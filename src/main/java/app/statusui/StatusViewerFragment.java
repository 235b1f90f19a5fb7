/*
 * Shows one app type's statuses in a three-column grid with a date header row before each new day,
 * and a native ad slot once statuses exist. onViewCreated reads the type from the arguments,
 * builds the adapter and grid, sets click, refresh and static permission hooks, then
 * observeStatuses subscribes to the shared view model's loading flag and saved-status list.
 * loadStatuses asks the view model for a reload. ItemsObserver applies each delivered list: it
 * sorts, reverses and inserts headers, and sets hasStatuses, the how-to views and the ad slot.
 * onResume and showNativeAd load the ad, and onDestroy clears the static hooks.
 */
package app.statusui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ads.AdConfig;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import app.livestatus.ClickDispatcher;
import app.adapters.ClickHandler2;
import parcel.Analytics;
import app.sync.CallbackAdapter;
import app.statuses.SharedWaViewModelX;
import app.ui.binding.StatusFragmentBinding;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the statuses of one StatuesAppType in a grid grouped by day, with a native ad slot above
 * the grid once any status exists.
 */
public final class StatusViewerFragment extends androidx.fragment.app.Fragment {

    /**
     * loadStatuses reads it on each reload, so a change takes effect on the next reload rather
     * than at once.
     */
    public StatuesAppType statusType = StatuesAppType.WHATSAPP;

    /**
     * Set in onAttach together with context; both hold the same value and are used to reach
     * MainActivityB and the app preferences.
     */
    public Context mContext;

    public Dialog dialog;
    public static final int DEFAULT_POSITION = 0;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Static holder, so callers write StatusViewerFragment.Companion.newInstance(...).
     */
    public static final Companion Companion = new Companion();

    /** The attached context, as the helpers of this page read it. */
    public Context context;

    public static final class Companion {
        /** A page for the statuses of {@code statusType}; {@code type} names its media tab. */
        public StatusViewerFragment newInstance(String type, StatuesAppType statusType) {
            StatusViewerFragment fragment = new StatusViewerFragment();
            Bundle args = new Bundle();
            args.putString("type", type);
            // The type is stored as a Parcelable, so onViewCreated must read it back with
            // getParcelable under the same key.
            args.putParcelable("status_type", statusType);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public boolean isInitialized;

    /**
     * True only while the last delivered list was non-empty; onResume uses it to decide whether to
     * load an ad.
     */
    public boolean hasStatuses;
    /**
     * Null until onViewCreated; ItemsObserver checks it before stopping the refresh indicator.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until onViewCreated creates it, hence the null checks in the methods that use it.
     */
    public StatusAdapter statusAdapter;
    /**
     * Set in onCreateView; every observer and ad method reaches the views through it.
     */
    public StatusFragmentBinding mainStatusBinding;

    /**
     * Must not be called before the fragment is attached; the first call creates the model and
     * later calls return the same instance.
     */
    public final SharedWaViewModelX getViewModel() {
        return (SharedWaViewModelX) viewModel.getValue();
    }

    /**
     * Both providers call fragment.requireActivity() only when invoked, so nothing is read from
     * the fragment while this field is initialised.
     */
    public final kotlin.Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SharedWaViewModelX.class), new ViewModelStoreProvider(this),
            () -> requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactoryProvider(this));

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so both context fields are set before any view code
        // reads them.
        mContext = context;
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_saved_statuses_beta without attaching it, and the result is used as a
        // StatusFragmentBinding.
        ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater,
                statussaver.statusdownloader.videodownloader.wastatus.R.layout.fragment_saved_statuses_beta, container, false, null);
        mainStatusBinding = (StatusFragmentBinding) binding;
        return mainStatusBinding.getRoot();
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments the default WHATSAPP type stays; a missing "status_type" entry
            // sets it to null, and loadStatuses then loads nothing.
            statusType = (StatuesAppType) args.getParcelable("status_type");
        }


        // Bound to the view lifecycle, so the observer stops with the view and is added again on
        // each new view.
        getViewModel().guidelineState.observe(getViewLifecycleOwner(), new FunctionObserver(new FragmentGuidelineObserver(this)));


        // A new adapter on each view creation, so items and selections from an earlier view are
        // not carried over.
        statusAdapter = new StatusAdapter();

        Log.d("StatusViewerActivity", "initRecyclerView: " + (statusAdapter == null));
        // Three columns; GridSpanSizeLookup decides per position how many of them an item spans.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);


        manager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        mainStatusBinding.statusesRecyclerView.setLayoutManager(manager);
        mainStatusBinding.statusesRecyclerView.setAdapter(statusAdapter);
        final androidx.fragment.app.FragmentActivity activity = requireActivity();

        GestureDetector gestureDetector = new GestureDetector(activity, new DisallowInterceptGestureListener(this));


        // An item touch listener sees each touch on the grid before its rows do, so the gesture
        // detector gets every touch first.
        mainStatusBinding.statusesRecyclerView.addOnItemTouchListener(new GestureTouchListener2(gestureDetector));


        if (statusAdapter != null) {
            // Row clicks go to SaveStatusImageAction and selection events to
            // RecoveryItemClickHandler, both holding this fragment.
            statusAdapter.clickListener = new SaveStatusImageAction(this);
        }

        if (statusAdapter != null) {

            statusAdapter.selectionListener = new RecoveryItemClickHandler(this);
        }

        // A view with a click listener takes the touches that land on it, so taps on the loading
        // overlay do not reach the grid below.
        mainStatusBinding.loadingLayout.setOnClickListener(new ClickDispatcher(2));
        // The button's label is set in code from how_to_use, whatever the layout declares.
        mainStatusBinding.howToButton.setText(getString(statussaver.statusdownloader.videodownloader.wastatus.R.string.how_to_use));


        mainStatusBinding.howToButton.setOnClickListener(new ClickHandler2(8, this));


        // Kept in a field so ItemsObserver can stop the refresh indicator when data arrives.
        swipeRefreshLayout = mainStatusBinding.refreshLayout;

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new CallbackAdapter(10, this));
        }
        // These static hooks keep a reference to this fragment; onDestroy() clears onDenyClick,
        // onPermissionRequest and onBillingRetry.
        StatusActions.onDenyClick = new UiRefreshLambda(this);




        StatusActions.onPermissionRequest = new RecoveryRefreshAction(this);

        AppUiUtilsKt.onStoragePermissionChanged = new RefreshingObserver2(this);

        // Runs after statusAdapter is assigned; otherwise the initial reset of its items would be
        // skipped.
        observeStatuses();

        getViewModel().statusEvents.observe(getViewLifecycleOwner(), new ObserverDispatcher(1, this));
        AppUiUtilsKt.onBillingRetry = new RefreshAction(this);

    }


    @Override
    public final void onResume() {
        super.onResume();
        // hasStatuses is only set true by ItemsObserver, so no ad is requested here before a
        // non-empty list has arrived.
        if (hasStatuses) {
            Context context = mContext;
            // Only a MainActivityB host can load the ad; any other context skips it.
            MainActivityB activity = context instanceof MainActivityB ? (MainActivityB) context : null;
            if (activity != null) {
                // No request is made while offline; the slot and shimmer stay as they are.
                if (AppUiUtilsKt.isNetworkConnected(activity)) {
                    // A load is attempted when the slot is empty or the activity allows a new ad;
                    // otherwise a filled slot is left as it is.
                    if (mainStatusBinding.adContainer.getChildCount() == 0 || activity.canShowAd()) {
                        // The shimmer placeholder appears only for an empty slot and a user who is
                        // not ad-free; when refilling, the current ad stays visible meanwhile.
                        if (mainStatusBinding.adContainer.getChildCount() == 0 && !Analytics.isAdFree(activity)) {
                            ((ShimmerFrameLayout) mainStatusBinding.shimmerIncludes.root).setVisibility(View.VISIBLE);
                            mainStatusBinding.noMediaGuideline.setGuidelinePercent(-0.372f);
                            ((ShimmerFrameLayout) mainStatusBinding.shimmerIncludes.root).startShimmer();
                        }
                        // Set right before the load so the request carries this fragment's
                        // placement.
                        AdConfig.nativePlacement = "wb_saved";

                        FrameLayout adContainer = mainStatusBinding.adContainer;
                        activity.loadNativeAd(activity, adContainer, mainStatusBinding.noMediaGuideline,
                                (ShimmerFrameLayout) mainStatusBinding.shimmerIncludes.root);
                    }
                }
            }
        }
    }

    public final void stopAdLoading() {
        // Clears the selection only when every item is selected; a partial selection survives a
        // list update.
        if (!(statusAdapter != null && statusAdapter.allSelected))
            return;
        statusAdapter.clearSelection();
    }

    public final String formatDate(long millis) {
        // Uses the device locale and default time zone, so day boundaries follow the device clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Any two times on the same device-local day give the same string, e.g. 09:00 and 23:59 of
        // one day map to one yyyy-MM-dd value.
        return formatter.format(millis);
    }

    // Inserts a header item before the first status of each day
    private ArrayList<WhatsappStatusModel> addDateHeaders(List<WhatsappStatusModel> list) {
        final ArrayList<WhatsappStatusModel> result = new ArrayList<>();
        String lastDate = "";

        // Only neighbouring items are compared, so a day gets a single header only when its
        // statuses are adjacent. Example: items dated day A, A, B yield header A, A, A, header B,
        // B, five entries.
        for (final Object obj : list) {

            // Every element is cast to WhatsappStatusModel; anything else throws
            // ClassCastException, which ItemsObserver's try block catches.
            WhatsappStatusModel status = (WhatsappStatusModel) obj;
            if (!formatDate(status.getLastModify()).equals(lastDate)) {
                // The header copies the status's lastModify, so it formats to the same day as the
                // item that follows it.
                result.add(new WhatsappStatusModel(null, null, 1, null, null, StatuesAppType.WHATSAPP, status.getLastModify(), false, false,
                        0, false, 0L, true));
                result.add(status);
                lastDate = formatDate(status.getLastModify());
                Log.d("StatusViewerActivity", "setHasHeaderForNextItem: " + formatDate(status.getLastModify()) + "  " +
                        lastDate);
            } else {
                result.add(status);
            }
        }

        // The result holds the same status objects, not copies, plus one new header model at each
        // change of day.
        return result;
    }

    public final void loadStatuses() {
        // Pending selections are dropped before the reload so they cannot refer to items of the
        // list being replaced.
        if (statusAdapter != null && statusAdapter.selectedItems != null) {
            statusAdapter.selectedItems.clear();
        }

        // From API 30 statuses are read through the document URI stored in prefs; with no stored
        // URI nothing is loaded and the loading state is not changed here.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            SharedPreferences sharedPreference =
                    mContext.getApplicationContext().getSharedPreferences("status_saver", Context.MODE_PRIVATE);

            String uriString = sharedPreference.getString("WA_BASE_DOC_URI", "");
            if (uriString != null && !uriString.equals("")) {
                StatuesAppType statusesType = statusType;
                if (statusesType != null) {
                    SharedWaViewModelX viewModel = getViewModel();
                    Context context = mContext;
                    Uri parse = Uri.parse(uriString);
                    SharedWaViewModelX.loadStatusesFromUri(viewModel, context, parse, statusesType, true, null, 48);

                }
            }
        } else {
            StatuesAppType statuesAppType = statusType;
            if (statuesAppType != null) {
                // Below API 30 the view model loads by type alone, with no stored URI needed; a
                // null type loads nothing here either.
                getViewModel().loadStatuses(statuesAppType, null);
            }
        }
    }

    /**
     * Must run after statusAdapter exists and while the view exists, since both observers use
     * getViewLifecycleOwner(), which throws when there is no view.
     */
    public final void observeStatuses() {

        // Starts in the empty state; ItemsObserver hides the how-to views once a non-empty list
        // arrives.
        mainStatusBinding.howToUseLayout.setVisibility(View.VISIBLE);
        mainStatusBinding.howToButton.setVisibility(View.VISIBLE);
        if (statusAdapter != null) {
            statusAdapter.items = new ArrayList<>();
            statusAdapter.notifyDataSetChanged();

        }
        getViewModel().isLoading().observe(getViewLifecycleOwner(), new FunctionObserver(new ItemLoadingObserver()));


        ((androidx.lifecycle.MutableLiveData) getViewModel().savedStatuses.getValue()).observe(getViewLifecycleOwner(), new FunctionObserver(new ItemsObserver()));
    }

    private final class ItemLoadingObserver extends Lambda implements Function1 {

        ItemLoadingObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {

            Boolean result = (Boolean) obj;

            Log.d("StatusViewerActivity", "setupObservers-loading: " + result);
            // Unboxing means a null emission throws here.
            if (result) {
                mainStatusBinding.loadingLayout.setVisibility(View.VISIBLE);

                // resumeAnimation continues from the current frame rather than restarting, so
                // repeated true values do not make the animation jump.
                mainStatusBinding.progressAnimation.resumeAnimation();
            } else {

                mainStatusBinding.loadingLayout.setVisibility(View.GONE);
                mainStatusBinding.progressAnimation.cancelAnimation();
            }
            return Unit.INSTANCE;
        }

    }

    private final class ItemsObserver extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            // The untyped entry casts to ArrayList outside the try block, so a value that is not a
            // list throws from the observer itself.
            return invoke((ArrayList) obj);
        }

        ItemsObserver() {
            super(1);
        }

        /**
         * Each call replaces the adapter's items wholesale. The delivered list is sorted and
         * reversed in place, so anything else holding the same list sees the new order.
         */
        public final Unit invoke(ArrayList listPair) {
            Log.d("StatusViewerActivity", "setupObservers: gone");
            // Any exception is only printed and the observer still returns normally, leaving the
            // views in whatever state they had reached.
            try {
                mainStatusBinding.loadingLayout.setVisibility(View.GONE);
                mainStatusBinding.progressAnimation.cancelAnimation();

                // Every emission, empty or not, first ends the loading animation and
                // pull-to-refresh.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                stopAdLoading();


                // A null or empty list removes any loaded ad, hides the slot and resets the
                // guideline to 0.
                if (listPair == null || listPair.isEmpty()) {
                    hasStatuses = false;
                    mainStatusBinding.adContainer.removeAllViews();
                    mainStatusBinding.adContainer.setVisibility(View.GONE);
                    mainStatusBinding.noMediaGuideline.setGuidelinePercent(0.0f);
                    mainStatusBinding.howToUseLayout.setVisibility(View.VISIBLE);
                    mainStatusBinding.howToButton.setVisibility(View.VISIBLE);

                    mainStatusBinding.loadingLayout.setVisibility(View.GONE);
                    mainStatusBinding.progressAnimation.cancelAnimation();

                    if (statusAdapter != null) {
                        statusAdapter.items = new ArrayList<>();
                        statusAdapter.notifyDataSetChanged();

                    }
                } else {

                    // Sorted in place, then reversed before headers are built, so the headers
                    // follow the reversed order.
                    kotlin.collections.CollectionsKt.sortWith(listPair, new app.livestatus.FunctionComparator(StatusModelComparator.INSTANCE, 1));


                    mainStatusBinding.howToUseLayout.setVisibility(View.GONE);
                    mainStatusBinding.howToButton.setVisibility(View.GONE);


                    if (listPair.size() > 0) {


                        Context context = mContext;
                        // Ad-free users never see the ad layout, though hasStatuses is still set
                        // for them.
                        if (!Analytics.isAdFree(context)) {
                            mainStatusBinding.adLayout.setVisibility(View.VISIBLE);
                        }
                        hasStatuses = true;
                        // Called after hasStatuses is set, so later onResume() calls can also
                        // reload the ad.
                        showNativeAd();

                        // Example: if the sort leaves times 1, 2, 3, the reverse gives 3, 2, 1,
                        // and addDateHeaders then places the headers in that order.
                        Collections.reverse(listPair);
                        ArrayList<WhatsappStatusModel> itemsWithHeaders = addDateHeaders(listPair);

                        mainStatusBinding.howToUseLayout.setVisibility(View.GONE);
                        mainStatusBinding.howToButton.setVisibility(View.GONE);
                        if (statusAdapter != null) {
                            // The new list includes header models, so adapter positions differ
                            // from positions in listPair.
                            statusAdapter.items = itemsWithHeaders;
                            statusAdapter.notifyDataSetChanged();

                        }
                    } else {
                        hasStatuses = false;
                        mainStatusBinding.adContainer.removeAllViews();
                        mainStatusBinding.adContainer.setVisibility(View.GONE);
                        if (statusAdapter != null) {
                            statusAdapter.items = new ArrayList<>();
                            statusAdapter.notifyDataSetChanged();

                        }
                        mainStatusBinding.howToUseLayout.setVisibility(View.VISIBLE);
                        mainStatusBinding.howToButton.setVisibility(View.VISIBLE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();

            }


            return Unit.INSTANCE;
        }
    }

    /**
     * Unlike onResume(), this loads only into an empty slot, so an ad already shown is never
     * replaced from here.
     */
    private void showNativeAd() {
        Context context = mContext;
        MainActivityB activity = null;

        // A host that is not MainActivityB gets no ad from here.
        if (context instanceof MainActivityB) {
            activity = (MainActivityB) context;
        }
        if (activity != null) {

            // All three must hold: online, empty slot and not ad-free; the shimmer starts before
            // the request, so the slot is not blank while the ad loads.
            if (AppUiUtilsKt.isNetworkConnected(activity) &&
                    mainStatusBinding.adContainer.getChildCount() == 0 &&
                    !Analytics.isAdFree(activity)) {
                mainStatusBinding.noMediaGuideline.setGuidelinePercent(-0.372f);
                ((ShimmerFrameLayout) mainStatusBinding.shimmerIncludes.root).startShimmer();
                ((ShimmerFrameLayout) mainStatusBinding.shimmerIncludes.root).setVisibility(View.VISIBLE);
                AdConfig.nativePlacement = "wb_saved";
                FrameLayout adContainer = mainStatusBinding.adContainer;
                activity.loadNativeAd(activity, adContainer, mainStatusBinding.noMediaGuideline,
                        (ShimmerFrameLayout) mainStatusBinding.shimmerIncludes.root);
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases static callbacks that would otherwise keep this fragment reachable;
        // onStoragePermissionChanged is left as set.
        StatusActions.onPermissionRequest = null;
        StatusActions.onDenyClick = null;
        AppUiUtilsKt.onBillingRetry = null;


    }
}
