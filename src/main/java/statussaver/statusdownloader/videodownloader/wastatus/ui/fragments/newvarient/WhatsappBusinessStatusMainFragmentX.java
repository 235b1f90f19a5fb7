/*
 * Builds the business status screen as a tabbed pager. onCreateView inflates a data-binding
 * layout, and onViewCreated picks the page set by Analytics.isAudioTabHidden, sets the pager,
 * links the tab strip and observes statusState. Titles and page fragments come from four lazy
 * factories, each built once on first use. The view model lives in the host activity's store, so
 * fragments of that activity share it. While the view exists, handlers sit in static fields of
 * AppUiUtilsKt and StatusActions, and onDestroyView sets them to null.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.functions.Function0;

import app.ui.binding.MainTabsBaseBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.FragmentListPagerAdapter;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import app.statuses.SharedWaViewModelX;
import app.statusui.FileTypeDispatchLambda;
import app.statusui.NoOpAction2;
import app.statusui.ObserverDispatcher;
import app.statusui.PagerSwitchHandler;
import statusui.SavedStatusFragment;
import app.statusui.StatusViewerFragment;
import app.statusui.LiveStatusFragment;
import app.statusui.TabChangeListener;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import parcel.Analytics;

import handlers.TabConfigurationCallback;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

/**
 * Status tabs for the BUSINESS_WA type. It shows four tabs (images, videos, audios, saved), or
 * three without audios when Analytics.isAudioTabHidden is set.
 */
public final class WhatsappBusinessStatusMainFragmentX extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public Context context;
    public MainTabsBaseBinding binding;
    public FragmentListPagerAdapter pagerAdapter;
    /**
     * All four lazies are created in the constructor but run only on the first getValue;
     * onViewCreated reads just one fragment set, so the other is never built.
     */
    public final Lazy allTabTitles$delegate;
    public final Lazy allTabFragments$delegate;
    public final Lazy mediaTabTitles$delegate;
    public final Lazy mediaTabFragments$delegate;
    /**
     * Created in the constructor, but the view model itself is fetched or made only on the first
     * getValue.
     */
    public final ViewModelLazy viewModel$delegate;

    public WhatsappBusinessStatusMainFragmentX() {
        final class AllTabTitlesFactory extends Lambda<String[]> implements Function0<String[]> {
            @Override
            public final String[] invoke() {
                // Order must match AllTabFragmentsFactory: images, videos, audios and saved sit at
                // indices 0 to 3.
                String[] titles = new String[4];
                titles[0] = WhatsappBusinessStatusMainFragmentX.this.getString(R.string.images);
                titles[1] = WhatsappBusinessStatusMainFragmentX.this.getString(R.string.videos);
                titles[2] = WhatsappBusinessStatusMainFragmentX.this.getString(R.string.audios);
                titles[3] = WhatsappBusinessStatusMainFragmentX.this.getString(R.string.saved);
                return titles;
            }

            public AllTabTitlesFactory() {
                super(0);
            }
        }
        allTabTitles$delegate = LazyKt.lazy(new AllTabTitlesFactory());
        final class MediaTabTitlesFactory extends Lambda<String[]> implements Function0<String[]> {
            @Override
            public final String[] invoke() {
                // Same as the full list without audios, so saved moves from index 3 to index 2.
                String[] titles = new String[3];
                titles[0] = WhatsappBusinessStatusMainFragmentX.this.getString(R.string.images);
                titles[1] = WhatsappBusinessStatusMainFragmentX.this.getString(R.string.videos);
                titles[2] = WhatsappBusinessStatusMainFragmentX.this.getString(R.string.saved);
                return titles;
            }

            public MediaTabTitlesFactory() {
                super(0);
            }
        }
        mediaTabTitles$delegate = LazyKt.lazy(new MediaTabTitlesFactory());
        final class AllTabFragmentsFactory extends Lambda<Fragment[]> implements Function0<Fragment[]> {
            @Override
            public final Fragment[] invoke() {
                Fragment[] fragments = new Fragment[4];
                // Reading the static field makes sure the class is initialised first.
                int viewerDefaultIndex = StatusViewerFragment.DEFAULT_INDEX;
                String imagesTitle = WhatsappBusinessStatusMainFragmentX.this.getString(R.string.images);
                StatuesAppType type = StatuesAppType.BUSINESS_WA;
                // Each live tab gets its tab's title string plus the BUSINESS_WA type from
                // LiveStatusFragment.Factory.newInstance.
                fragments[0] = LiveStatusFragment.Factory.newInstance(imagesTitle, type);
                String videosTitle = WhatsappBusinessStatusMainFragmentX.this.getString(R.string.videos);
                fragments[1] = LiveStatusFragment.Factory.newInstance(videosTitle, type);
                String audiosTitle = WhatsappBusinessStatusMainFragmentX.this.getString(R.string.audios);
                fragments[2] = LiveStatusFragment.Factory.newInstance(audiosTitle, type);
                int savedDefaultIndex = SavedStatusFragment.DEFAULT_INDEX;
                // The saved page is built directly, and the type is passed as a Parcelable under
                // the "status_type" argument key.
                Fragment savedFragment = new SavedStatusFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("status_type", type);
                savedFragment.setArguments(arguments);
                fragments[3] = savedFragment;
                return fragments;
            }

            public AllTabFragmentsFactory() {
                super(0);
            }
        }
        allTabFragments$delegate = LazyKt.lazy(new AllTabFragmentsFactory());
        final class MediaTabFragmentsFactory extends Lambda<Fragment[]> implements Function0<Fragment[]> {
            @Override
            public final Fragment[] invoke() {
                Fragment[] fragments = new Fragment[3];
                // Reading the static field makes sure the class is initialised first.
                int viewerDefaultIndex = StatusViewerFragment.DEFAULT_INDEX;
                String imagesTitle = WhatsappBusinessStatusMainFragmentX.this.getString(R.string.images);
                StatuesAppType type = StatuesAppType.BUSINESS_WA;
                fragments[0] = LiveStatusFragment.Factory.newInstance(imagesTitle, type);
                String videosTitle = WhatsappBusinessStatusMainFragmentX.this.getString(R.string.videos);
                fragments[1] = LiveStatusFragment.Factory.newInstance(videosTitle, type);
                int savedDefaultIndex = SavedStatusFragment.DEFAULT_INDEX;
                Fragment savedFragment = new SavedStatusFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("status_type", type);
                savedFragment.setArguments(arguments);
                fragments[2] = savedFragment;
                return fragments;
            }

            public MediaTabFragmentsFactory() {
                super(0);
            }
        }
        mediaTabFragments$delegate = LazyKt.lazy(new MediaTabFragmentsFactory());
        // The store, creation extras and factory all come from the host activity, so the activity
        // scopes this view model; it is created or fetched only when viewModel$delegate is first
        // read.
        viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SharedWaViewModelX.class), new ViewModelStoreProvider(this),
                () -> requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactoryProvider(this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reading the static field makes sure the binding class is initialised first.
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        MainTabsBaseBinding inflated = (MainTabsBaseBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_wa_status_main_beta, container, false, null);
        binding = inflated;
        // If inflation gives null, binding stays null and every later use of it in onViewCreated
        // is skipped by its null check.
        return inflated != null ? inflated.getRoot() : null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // context is set in onAttach; when it is null the pager setup below is skipped, but the
        // observer and mediator steps after it still run.
        Context attachedContext = context;
        if (attachedContext != null) {
            Object recyclerChild = null;
            FragmentActivity activity;
            // The pager adapter needs a FragmentActivity; for any other context pagerAdapter is
            // left null.
            if (attachedContext instanceof FragmentActivity) {
                activity = (FragmentActivity) attachedContext;
            } else {
                activity = null;
            }
            // For example, with isAudioTabHidden false the pager gets the four-page set; with it
            // true it gets the three-page set without audios.
            pagerAdapter = activity != null
                    ? new FragmentListPagerAdapter(activity, !Analytics.isAudioTabHidden
                            ? (Fragment[]) allTabFragments$delegate.getValue()
                            : (Fragment[]) mediaTabFragments$delegate.getValue())
                    : null;
            MainTabsBaseBinding currentBinding = binding;
            if (currentBinding != null) {
                ViewPager2 viewPager = currentBinding.viewPager;
                if (viewPager != null) {
                    // The limit equals the page count, 4 or 3, so every page stays alive off
                    // screen.
                    viewPager.setOffscreenPageLimit(Analytics.isAudioTabHidden ? 3 : 4);
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.registerOnPageChangeCallback(new TabChangeListener(this));
                }
            }
            MainTabsBaseBinding sameBinding = binding;
            if (sameBinding != null) {
                ViewPager2 viewPager = sameBinding.viewPager;
                if (viewPager != null) {
                    // Stops nested scrolling on the pager's inner RecyclerView.
                    Iterator<View> children = ViewGroupKt.iterator(viewPager);
                    while (children.hasNext()) {
                        View child = (View) children.next();
                        if (child instanceof RecyclerView) {
                            recyclerChild = child;
                            break;
                        }
                    }
                    View recyclerView = (View) recyclerChild;
                    if (recyclerView != null) {
                        ((RecyclerView) recyclerView).setNestedScrollingEnabled(false);
                    }
                }
            }
        }
        // A static hook is set for the view's lifetime; just after it, statusState is observed
        // with the view lifecycle owner, so the observer stops when the view is destroyed.
        AppUiUtilsKt.businessStatusAction = NoOpAction2.INSTANCE;
        ((SharedWaViewModelX) viewModel$delegate.getValue()).statusState.observe(getViewLifecycleOwner(),
                new ObserverDispatcher(2, this));
        MainTabsBaseBinding tabsBinding = binding;
        if (tabsBinding != null) {
            // Must follow setAdapter, since attach reads the pager's adapter; the callback built
            // with index 9 and this fragment fills in each tab.
            new TabLayoutMediator(tabsBinding.tabLayout, tabsBinding.viewPager, new TabConfigurationCallback(9, this))
                    .attach();
        }
        // The handler and the dispatcher made from this fragment are both kept in static fields
        // until onDestroyView.
        StatusActions.pagerSwitchHandler = new PagerSwitchHandler(this);
        AppUiUtilsKt.businessStatusDispatcher = FileTypeDispatchLambda.INSTANCE.invoke(this);
    }

    @Override
    public final void onDestroyView() {
        // Marks the lifecycle call as handled, as the base implementation would.
        super.onDestroyView();
        // Also clears businessStatusCallback and StatusActions.statusListener, which this class
        // never assigns.
        AppUiUtilsKt.businessStatusDispatcher = null;
        AppUiUtilsKt.businessStatusCallback = null;
        StatusActions.pagerSwitchHandler = null;
        AppUiUtilsKt.businessStatusAction = null;
        StatusActions.statusListener = null;
    }

    /** The activity's shared status view model. */
    public final SharedWaViewModelX getViewModel() {
        // The first call fetches or creates the activity-scoped instance; later calls return the
        // same one.
        return (SharedWaViewModelX) viewModel$delegate.getValue();
    }
}
