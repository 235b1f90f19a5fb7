/*
 * Hosts the main status screen: a ViewPager2 of live-status tabs plus a saved-statuses tab, linked
 * to a TabLayout, with an audio tab that a Firebase Remote Config flag can remove. The constructor
 * only sets up lazies for the tab titles, the tab fragments and an activity-scoped
 * SharedWaViewModelX, and nothing is built until onViewCreated reads them. The lifecycle order
 * matters. onAttach stores the context and onCreateView inflates and publishes the static binding.
 * onViewCreated then wires the pager, the tab mediator, the view-model observer and several static
 * callback hooks. onDestroyView clears those hooks and the binding again.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.adapters.FragmentListPagerAdapter;
import callbacks.MultiCallback;
import app.ui.binding.MainTabsBaseBinding;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import app.statuses.SharedWaViewModelX;
import statusui.InterAdDismissAction;
import app.statusui.LiveStatusFragment2;
import app.statusui.NoOpAction4;
import app.statusui.SavedStatusesFragment;
import app.statusui.StatusPageObserver;
import app.statusui.StatusPageSwitcher;
import app.statusui.StatusTabChangeListener;
import app.statusui.StatusTypeRouter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function0;

import parcel.Analytics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

public final class WhatsappStatusMainFragmentX extends Fragment {
    /**
     * Static, so it is shared by every instance of this fragment; onCreateView sets it and
     * onDestroyView clears it, which is why each use below checks it for null first.
     */
    public static MainTabsBaseBinding binding;
    /**
     * Set in onAttach; while it is null, onViewCreated skips the adapter, the pager setup and the
     * view-model observer.
     */
    public Context context;
    /**
     * Resolved through the activity's store, extras and factory, so this fragment and its activity
     * see the same SharedWaViewModelX.
     */
    public final ViewModelLazy viewModel;
    /**
     * Titles for the four-tab layout, index-aligned with tabFragments: images, videos, audios,
     * saved.
     */
    public final Lazy<String[]> tabTitles;
    /**
     * Titles for the three-tab layout used when the audio tab is hidden; they must stay
     * index-aligned with tabFragmentsNoAudio.
     */
    public final Lazy<String[]> tabTitlesNoAudio;
    public final Lazy<Fragment[]> tabFragments;
    public final Lazy<Fragment[]> tabFragmentsNoAudio;
    /**
     * Stays null when the attached context is not a FragmentActivity, and the pager is then given
     * a null adapter.
     */
    public FragmentListPagerAdapter adapter;

    /**
     * Only lazies are created here because getString needs the fragment to be attached to a
     * context; each lambda runs later, on its first getValue.
     */
    public WhatsappStatusMainFragmentX() {
        Parcelable.Creator<StatuesAppType> creator = StatuesAppType.CREATOR;
        final class TitlesLambda extends Lambda<String[]> implements Function0<String[]> {
            @Override
            public final String[] invoke() {
                // The array order fixes tab positions 0 to 3 and matches the fragment order in
                // FragmentsLambda.
                String string = getString(R.string.images);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.images)");
                String string2 = getString(R.string.videos);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.videos)");
                String string3 = getString(R.string.audios);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.audios)");
                String string4 = getString(R.string.saved);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(\n             …tring.saved\n            )");
                return new String[]{string, string2, string3, string4};
            }

            public TitlesLambda() {
                super(0);
            }
        }
        // LazyKt.lazy is synchronized by default and caches its result, so each array is built
        // once per fragment instance and reused if the view is recreated.
        tabTitles = LazyKt.lazy(new TitlesLambda());
        final class TitlesNoAudioLambda extends Lambda<String[]> implements Function0<String[]> {
            @Override
            public final String[] invoke() {
                String string = getString(R.string.images);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.images)");
                String string2 = getString(R.string.videos);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.videos)");
                String string3 = getString(R.string.saved);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(\n             …tring.saved\n            )");
                return new String[]{string, string2, string3};
            }

            public TitlesNoAudioLambda() {
                super(0);
            }
        }
        tabTitlesNoAudio = LazyKt.lazy(new TitlesNoAudioLambda());
        final class FragmentsLambda extends Lambda<Fragment[]> implements Function0<Fragment[]> {
            @Override
            public final Fragment[] invoke() {
                String string = getString(R.string.images);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.images)");
                String string2 = getString(R.string.videos);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.videos)");
                String string3 = getString(R.string.audios);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.audios)");
                int savedInitMarker = SavedStatusesFragment.NO_OP_FLAG;
                StatuesAppType type = StatuesAppType.WHATSAPP;
                Intrinsics.checkNotNullParameter(type, "statusType");
                // The saved tab gets its status type through its arguments under "status_type",
                // the same key that onViewCreated reads from this fragment's own arguments.
                Fragment savedStatusesFragment = new SavedStatusesFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("status_type", type);
                savedStatusesFragment.setArguments(arguments);
                // Each live tab is created from its localized title string; the saved tab goes
                // last, at index 3.
                return new Fragment[]{LiveStatusFragment2.Factory.newInstance(string), LiveStatusFragment2.Factory.newInstance(string2), LiveStatusFragment2.Factory.newInstance(string3), savedStatusesFragment};
            }

            public FragmentsLambda() {
                super(0);
            }
        }
        tabFragments = LazyKt.lazy(new FragmentsLambda());
        final class FragmentsNoAudioLambda extends Lambda<Fragment[]> implements Function0<Fragment[]> {
            @Override
            public final Fragment[] invoke() {
                String string = getString(R.string.images);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.images)");
                String string2 = getString(R.string.videos);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.videos)");
                int savedInitMarker = SavedStatusesFragment.NO_OP_FLAG;
                StatuesAppType type = StatuesAppType.WHATSAPP;
                Intrinsics.checkNotNullParameter(type, "statusType");
                Fragment savedStatusesFragment = new SavedStatusesFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("status_type", type);
                savedStatusesFragment.setArguments(arguments);
                // Same as FragmentsLambda without the audio tab, so the positions are 0 images, 1
                // videos and 2 saved.
                return new Fragment[]{LiveStatusFragment2.Factory.newInstance(string), LiveStatusFragment2.Factory.newInstance(string2), savedStatusesFragment};
            }

            public FragmentsNoAudioLambda() {
                super(0);
            }
        }
        tabFragmentsNoAudio = LazyKt.lazy(new FragmentsNoAudioLambda());
        // The creation-extras lambda also reads from the activity, so store, extras and factory
        // all come from the same activity scope.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedWaViewModelX.class), new WhatsappStatusMainFragmentX$ViewModelStoreProvider(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new WhatsappStatusMainFragmentX$ViewModelFactoryProvider(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle u1 = getArguments();
        if (u1 != null) {
            StatuesAppType statusType = (StatuesAppType) u1.getParcelable("status_type");
        }
        // Firebase Remote Config's getBoolean returns false for a key it doesn't have, so the
        // audio tab shows unless the flag is set; the value is also stored in the global
        // Analytics.isAudioTabHidden, which the offscreen limit below reads back.
        boolean audioTabHidden = Analytics.isAudioTabHidden = FirebaseRemoteConfig.getInstance().getBoolean("is_audio_tab_hide");
        Context context = this.context;
        if (context != null) {
            Object recyclerChild = null;
            FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
            // Example: with the flag false the adapter gets four fragments (images, videos,
            // audios, saved); with it true it gets three.
            this.adapter = activity != null ? new FragmentListPagerAdapter(activity, !audioTabHidden ? this.tabFragments.getValue() : this.tabFragmentsNoAudio.getValue()) : null;
            final StringBuilder i = new StringBuilder("initViewPager2: ");
            FragmentListPagerAdapter fragmentListPagerAdapter = this.adapter;
            // Logs the adapter's fragment count, or "null" when no adapter was built.
            i.append(fragmentListPagerAdapter != null ? Integer.valueOf(fragmentListPagerAdapter.fragments.length) : null);
            Log.d("StatusViewerActivity", i.toString());
            final MainTabsBaseBinding tabBinding = binding;
            if (tabBinding != null) {
                ViewPager2 viewPager = tabBinding.viewPager;
                if (viewPager != null) {
                    // The offscreen limit equals the tab count (3 or 4), so once a tab's fragment
                    // is created it stays alive while other tabs are shown.
                    viewPager.setOffscreenPageLimit(Analytics.isAudioTabHidden ? 3 : 4);
                    viewPager.setAdapter(this.adapter);
                    viewPager.registerOnPageChangeCallback(new StatusTabChangeListener(this));
                }
            }
            final MainTabsBaseBinding tabBinding2 = binding;
            if (tabBinding2 != null) {
                // The binding is read again here because it is a shared static field.
                ViewPager2 viewPager2 = tabBinding2.viewPager;
                if (viewPager2 != null) {
                    // The pager's inner RecyclerView must not take part in nested scrolling
                    Iterator<View> children = ViewGroupKt.iterator(viewPager2);
                    // ViewPager2 keeps its pages in an internal RecyclerView child, so the first
                    // RecyclerView found is taken as that child.
                    while (children.hasNext()) {
                        Object child = children.next();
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
            ((SharedWaViewModelX) this.viewModel.getValue()).statusPage.observe(getViewLifecycleOwner(), new StatusPageObserver(this));
        }
        // Everything from here runs even when context was null; each static hook assigned below is
        // cleared again in onDestroyView.
        AppUiUtilsKt.onTermsClicked = NoOpAction4.INSTANCE;
        final MainTabsBaseBinding tabBinding3 = binding;
        if (tabBinding3 != null) {
            // attach() builds tabs from the pager's adapter, so it follows the adapter setup
            // above.
            new TabLayoutMediator(tabBinding3.tabLayout, tabBinding3.viewPager, new MultiCallback(12, this)).attach();
        }
        // These static hooks keep a reference to this fragment until onDestroyView sets them back
        // to null.
        StatusActions.onStatusSelected = new StatusTypeRouter(this);
        AppUiUtilsKt.onInterAdDismissed = InterAdDismissAction.INSTANCE;
        AppUiUtilsKt.onErrorShown = new StatusPageSwitcher(this);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Kept for onViewCreated, which needs it as a FragmentActivity to create the pager
        // adapter.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; the final null selects the default binding component.
        MainTabsBaseBinding tabBinding = (MainTabsBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_wa_status_main_beta, viewGroup, false, null);
        binding = tabBinding;
        if (tabBinding != null) {
            return tabBinding.getRoot();
        }
        // A null return leaves the fragment without a view, and onViewCreated is then not called.
        return null;
    }

    @Override
    public final void onDestroyView() {
        // The super call satisfies Fragment's check that onDestroyView reached the base class.
        super.onDestroyView();
        // Clears each static hook assigned in onViewCreated, plus onSettingsOpen, so those hooks
        // no longer call back into this fragment once its view is gone.
        AppUiUtilsKt.onErrorShown = null;
        AppUiUtilsKt.onInterAdDismissed = null;
        StatusActions.onStatusSelected = null;
        AppUiUtilsKt.onTermsClicked = null;
        StatusActions.onSettingsOpen = null;
        // With the static binding null, the null checks elsewhere in this class skip any work on
        // the destroyed views.
        binding = null;
    }
}
