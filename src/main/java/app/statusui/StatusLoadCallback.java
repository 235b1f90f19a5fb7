/*
 * Applies the result of a status scan to LiveStatusFragment. The argument is either null or a
 * Triple of image, video and audio lists. The callback first stops the refresh spinner and loading
 * animation. It then picks the list matching the fragment's mediaType, sorts and reverses it in
 * place, and hands it to the adapter, switching the how-to layout, action button and ad views
 * between a filled and an empty state. needsRefresh records which state was reached.
 */
package app.statusui;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialogs.AppTypeHolder;
import app.livestatus.FunctionComparator2;
import app.livestatus.SortComparator;
import app.ui.binding.HomeBindingBase;
import kotlin.collections.CollectionsKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.R;

import java.util.ArrayList;
import java.util.List;

public final class StatusLoadCallback extends Lambda implements Function1 {
    public final LiveStatusFragment fragment;

    public StatusLoadCallback(LiveStatusFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Returns Unit once the try block finishes or an exception is caught; all effects go to the
     * fragment's views and fields.
     */
    @Override
    public Object invoke(Object statusList) {
        // first: images, second: videos, third: audios
        Triple statusLists = (Triple) statusList;
        LiveStatusFragment fragment = this.fragment;
        try {
            // Set before any view work, so it becomes true even for a null result or when a later
            // step throws.
            AppTypeHolder.initialized = true;

            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
            // A null refresh layout is skipped instead of failing.
            if (swipeRefreshLayout != null){
                swipeRefreshLayout.setRefreshing(false);
            }
            HomeBindingBase binding = fragment.binding;
            // A null binding throws UninitializedPropertyAccessException, a RuntimeException, so
            // control jumps to the catch below and the remaining views keep their previous state.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
            binding.loadingLayout.setVisibility(View.GONE);
            // The binding is reread before each use, so every access gets its own null check.
            binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                throw null;
            }
            // A result has arrived, so the loader is hidden and its animation cancelled before the
            // adapter is stopped.
            binding.lottieView.cancelAnimation();
            fragment.stopAdapter();

            // A null triple is the no-statuses case: no list is chosen, and the empty state is
            // shown whatever mediaType holds.
            if (statusLists == null) {
                // false marks that nothing was loaded.
                fragment.needsRefresh = false;

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
                // Ad views are emptied and hidden so no stale ad stays beside the empty state.
                binding.adFrame.removeAllViews();
                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
                binding.adFrame.setVisibility(View.GONE);

                binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
                // Only this null branch moves the guideline to 0; the empty-list branches below
                // leave it where it was.
                binding.guideline.setGuidelinePercent(0.0f);
                binding = fragment.binding;
                if (binding == null){
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
                // The how-to layout and action button become visible as guidance for the empty
                // state.
                binding.howToLayout.setVisibility(View.VISIBLE);
                binding = fragment.binding;
                if (binding == null){
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                }
                binding.actionButton.setVisibility(View.VISIBLE);

                // The adapter is cleared with a new empty list; a null adapter is skipped.
                StatusListAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.setData(new ArrayList<>());
                }
            } else {

                // Any non-null result makes the refresh layout visible again, before mediaType is
                // checked.
                View swipeRefreshLayout1 = fragment.swipeRefreshLayout;
                if (swipeRefreshLayout1 != null) {
                    swipeRefreshLayout1.setVisibility(View.VISIBLE);
                }

                // mediaType is compared with localized string resources; a null value, or one
                // matching none of the three, leaves the adapter and layouts unchanged.
                String mediaType = fragment.mediaType;
                if (mediaType != null) {
                    if (Intrinsics.areEqual(mediaType, fragment.getString(R.string.images))) {
                        // The image list is sorted in place and then, only when non-empty,
                        // reversed, so the adapter gets the reverse of the comparator's order: if
                        // the sort turns [3, 1, 2] into [1, 2, 3], setData receives [3, 2, 1].
                        List list2 = (List) statusLists.getFirst();
                        LastModifiedComparator instance = LastModifiedComparator.instance;
                        CollectionsKt.sortWith(list2, new FunctionComparator2(instance, 1));

                        // The size is read through an ArrayList cast; a triple holding another
                        // List type throws ClassCastException, which the catch below absorbs.
                        if (((ArrayList) statusLists.getFirst()).size() > 0) {
                            Context context = fragment.context;
                            boolean isConnected = false;
                            if (context != null) {
                                // The flag is true when Analytics.isOnline reports false, so
                                // adLayout is shown only while offline; a null context leaves the
                                // layout untouched.
                                isConnected = !Analytics.isOnline(context);
                            }
                            if (isConnected) {
                                binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                    throw null;
                                }
                                binding.adLayout.setVisibility(View.VISIBLE);
                            }

                            // The reversal mutates the triple's own list, the same list handed to
                            // the adapter below.
                            CollectionsKt.reverse((List) statusLists.getFirst());
                            // true marks the filled state.
                            fragment.needsRefresh = true;

                            // showAdIfAllowed runs only for a non-empty result; the empty branch
                            // removes the ad views instead.
                            LiveStatusFragment.showAdIfAllowed(fragment);
                            StatusListAdapter adapter2 = fragment.adapter;
                            if (adapter2 != null) {
                                adapter2.setData((ArrayList) statusLists.getFirst());
                            }
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            // With content present, the how-to layout and action button are
                            // hidden.
                            binding.howToLayout.setVisibility(View.GONE);
                            binding = fragment.binding;
                            if (binding == null){
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.actionButton.setVisibility(View.GONE);
                        } else {
                            // An empty image list gets the same empty state as a null triple,
                            // except for the guideline change.
                            fragment.needsRefresh = false;
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.adFrame.removeAllViews();
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.adFrame.setVisibility(View.GONE);
                            StatusListAdapter adapter3 = fragment.adapter;
                            if (adapter3 != null) {
                                adapter3.setData(new ArrayList<>());
                            }
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.howToLayout.setVisibility(View.VISIBLE);
                            binding = fragment.binding;
                            if (binding == null){
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.actionButton.setVisibility(View.VISIBLE);

                        }
                    } else if (Intrinsics.areEqual(mediaType, fragment.getString(R.string.videos))) {

                        List list3 = (List) statusLists.getSecond();
                        LastModifiedComparatorAlt instance2 = LastModifiedComparatorAlt.instance;
                        // Videos use SortComparator with LastModifiedComparatorAlt and the same
                        // sort-then-reverse scheme as images.
                        CollectionsKt.sortWith(list3, new SortComparator(1, instance2));

                        if (((ArrayList) statusLists.getSecond()).size() > 0) {
                            Context context = fragment.context;
                            boolean isConnected = false;
                            if (context != null) {
                                isConnected = !Analytics.isOnline(context);
                            }
                            if (isConnected) {
                                binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                    throw null;
                                }
                                binding.adLayout.setVisibility(View.VISIBLE);
                            }

                            fragment.needsRefresh = true;
                            LiveStatusFragment.showAdIfAllowed(fragment);
                            // Here the reversal comes after showAdIfAllowed, while the image
                            // branch reverses first; setData still receives the reversed list.
                            CollectionsKt.reverse((List) statusLists.getSecond());
                            StatusListAdapter adapter4 = fragment.adapter;
                            if (adapter4 != null) {
                                adapter4.setData((ArrayList) statusLists.getSecond());
                            }
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.howToLayout.setVisibility(View.GONE);
                            binding = fragment.binding;
                            if (binding == null){
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.actionButton.setVisibility(View.GONE);
                        } else {
                            // An empty video list gets the same empty state as an empty image
                            // list.
                            fragment.needsRefresh = false;

                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.adFrame.removeAllViews();
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.adFrame.setVisibility(View.GONE);
                            StatusListAdapter adapter5 = fragment.adapter;
                            if (adapter5 != null) {
                                adapter5.setData(new ArrayList<>());
                            }
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.howToLayout.setVisibility(View.VISIBLE);
                            binding = fragment.binding;
                            if (binding == null){
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.actionButton.setVisibility(View.VISIBLE);

                        }
                    } else if (Intrinsics.areEqual(mediaType, fragment.getString(R.string.audios))) {
                        List list4 = (List) statusLists.getThird();
                        ModifyDateComparator instance3 = ModifyDateComparator.INSTANCE;
                        // Audios are sorted with ModifyDateComparator through FunctionComparator,
                        // built with 0 where the other branches pass 1.
                        CollectionsKt.sortWith(list4, new app.livestatus.FunctionComparator(instance3, 0));

                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                            throw null;
                        }
                        // These views are hidden before the size check; the empty branch below
                        // shows them again, so an empty audio list still ends with them visible.
                        binding.howToLayout.setVisibility(View.GONE);
                        binding = fragment.binding;
                        if (binding == null){
                            Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                            throw null;
                        }
                        binding.actionButton.setVisibility(View.GONE);

                        if (((ArrayList) statusLists.getThird()).size() > 0) {
                            Context context = fragment.context;
                            boolean isConnected = false;
                            if (context != null) {
                                isConnected = !Analytics.isOnline(context);
                            }
                            if (isConnected) {
                                binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                    throw null;
                                }
                                binding.adLayout.setVisibility(View.VISIBLE);
                            }

                            fragment.needsRefresh = true;
                            LiveStatusFragment.showAdIfAllowed(fragment);
                            // The list is reversed before setData, as in the other branches, but
                            // here the how-to layout and button are hidden before the adapter is
                            // filled.
                            CollectionsKt.reverse((List) statusLists.getThird());

                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.howToLayout.setVisibility(View.GONE);
                            binding = fragment.binding;
                            if (binding == null){
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.actionButton.setVisibility(View.GONE);

                            StatusListAdapter adapter6 = fragment.adapter;
                            if (adapter6 != null) {
                                adapter6.setData((ArrayList) statusLists.getThird());
                            }
                        } else {
                            // An empty audio list gets the same empty state as empty images and
                            // videos.
                            fragment.needsRefresh = false;
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.adFrame.removeAllViews();
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.adFrame.setVisibility(View.GONE);
                            StatusListAdapter adapter7 = fragment.adapter;
                            if (adapter7 != null) {
                                adapter7.setData(new ArrayList<>());
                            }
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.howToLayout.setVisibility(View.VISIBLE);
                            binding = fragment.binding;
                            if (binding == null){
                                Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                                throw null;
                            }
                            binding.actionButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Every exception raised during the update, including a missing binding or a failed
            // cast, is only printed, and the callback still returns normally.
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
