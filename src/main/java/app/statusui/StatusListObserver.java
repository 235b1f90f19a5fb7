/*
 * Redraws the list screen of a LiveStatusFragment2 from each new Triple of status lists. It first
 * sets AppTypeHolder as initialized, stops the swipe spinner, hides the loading overlay and clears
 * any selection. A null Triple, or an empty list for the fragment's current type, hides the list
 * and shows the how-to layout and action button. A non-empty list is sorted, reversed and handed
 * to the adapter, and the native ad is shown. The fragment's typeName, matched against the images,
 * videos and audios strings, picks which of the three lists is used.
 */
package app.statusui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import parcel.Analytics;
import app.livestatus.FunctionComparator;
import app.livestatus.FunctionComparator2;
import app.dialogs.AppTypeHolder;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class StatusListObserver extends Lambda<Unit> implements Function1<Triple, Unit> {
    public final LiveStatusFragment2 this$0;

    public StatusListObserver(LiveStatusFragment2 $receiver) {
    
        super(1);
        this.this$0 = $receiver;
    
    }

    // statusLists holds the image, video and audio lists, in that order
    @Override
    public final Unit invoke(Triple statusLists) {
        Log.d("StatusViewerActivity", "--->setupObservers: live");
        // The whole update sits in one try block, so an exception part-way keeps the view changes
        // already made and only prints the trace.
        try {
            LiveStatusFragment2 fragment = this.this$0;
            // This shared flag is set before any view work, so it stays true even when the rest of
            // the update throws.
            AppTypeHolder.initialized = true;
            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefresh;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            fragment.mainStatusBinding.loadingLayout.setVisibility(View.GONE);
            fragment.mainStatusBinding.lottieView.cancelAnimation();
            // Selection is cleared on every emission, because the adapter's list may be replaced
            // below.
            fragment.clearSelection();
            // A null Triple counts as no data: the empty state is shown and the adapter gets a new
            // empty list.
            if (statusLists == null) {
                fragment.mainStatusBinding.howToLayout.setVisibility(View.VISIBLE);
                fragment.mainStatusBinding.actionButton.setVisibility(View.VISIBLE);
                // isVisibleToUser is true only when a non-empty list has just been given to the
                // adapter; every empty path sets it false.
                fragment.isVisibleToUser = false;
                fragment.mainStatusBinding.recyclerView.removeAllViews();
                fragment.mainStatusBinding.recyclerView.setVisibility(View.GONE);
                StatusListAdapter statusListAdapter = fragment.adapter;
                if (statusListAdapter != null) {
                    statusListAdapter.setData(new ArrayList());
                }
            } else {
                // Only the non-null path makes the swipe layout visible; the null path leaves its
                // visibility as it was.
                View view2 = fragment.swipeRefresh;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                String type = fragment.typeName;
                // A null typeName, or one that matches none of the three strings, leaves the list
                // untouched after the common resets.
                if (type != null) {
                    if (Intrinsics.areEqual(type, fragment.getString(R.string.images))) {
                        // Sorts the image list in place and then reverses it in place, so the
                        // adapter gets the opposite of LastModifyComparator's order. The same list
                        // object is passed on, not a copy.
                        CollectionsKt.sortWith((List) statusLists.getFirst(), new LastModifyComparator());
                        if (((ArrayList) statusLists.getFirst()).size() > 0) {
                            Context context = fragment.context;
                            // The ad layout is shown only when a context exists and
                            // Analytics.isConnected returns false. It is never hidden here, so it
                            // stays visible once an earlier emission has shown it.
                            if (context != null && !Analytics.isConnected(context)) {
                                fragment.mainStatusBinding.adLayout.setVisibility(View.VISIBLE);
                            }
                            fragment.isVisibleToUser = true;
                            fragment.mainStatusBinding.recyclerView.setVisibility(View.VISIBLE);
                            // showNativeAd runs on every non-empty emission, for images, videos
                            // and audios alike.
                            LiveStatusFragment2.showNativeAd(fragment);
                            CollectionsKt.reverse((List) statusLists.getFirst());
                            StatusListAdapter statusListAdapter2 = fragment.adapter;
                            if (statusListAdapter2 != null) {
                                statusListAdapter2.setData((ArrayList) statusLists.getFirst());
                            }
                            fragment.mainStatusBinding.howToLayout.setVisibility(View.GONE);
                            fragment.mainStatusBinding.actionButton.setVisibility(View.GONE);
                        } else {
                            // The empty branch removes the RecyclerView's child views as well as
                            // hiding it, then gives the adapter a fresh empty list rather than the
                            // empty source list.
                            fragment.isVisibleToUser = false;
                            fragment.mainStatusBinding.recyclerView.removeAllViews();
                            fragment.mainStatusBinding.recyclerView.setVisibility(View.GONE);
                            StatusListAdapter statusListAdapter3 = fragment.adapter;
                            if (statusListAdapter3 != null) {
                                statusListAdapter3.setData(new ArrayList());
                            }
                            fragment.mainStatusBinding.howToLayout.setVisibility(View.VISIBLE);
                            fragment.mainStatusBinding.actionButton.setVisibility(View.VISIBLE);
                        }
                    } else if (Intrinsics.areEqual(type, fragment.getString(R.string.videos))) {
                        // Videos are sorted through FunctionComparator wrapped around
                        // LastModifyComparator2, whose own result is ascending by lastModify. The
                        // list is then reversed in place before the adapter receives it.
                        CollectionsKt.sortWith((List) statusLists.getSecond(), new FunctionComparator(LastModifyComparator2.INSTANCE, 2));
                        if (((ArrayList) statusLists.getSecond()).size() > 0) {
                            Context context2 = fragment.context;
                            if (context2 != null && !Analytics.isConnected(context2)) {
                                fragment.mainStatusBinding.adLayout.setVisibility(View.VISIBLE);
                            }
                            fragment.isVisibleToUser = true;
                            fragment.mainStatusBinding.recyclerView.setVisibility(View.VISIBLE);
                            LiveStatusFragment2.showNativeAd(fragment);
                            CollectionsKt.reverse((List) statusLists.getSecond());
                            StatusListAdapter statusListAdapter4 = fragment.adapter;
                            if (statusListAdapter4 != null) {
                                statusListAdapter4.setData((ArrayList) statusLists.getSecond());
                            }
                            fragment.mainStatusBinding.howToLayout.setVisibility(View.GONE);
                            fragment.mainStatusBinding.actionButton.setVisibility(View.GONE);
                        } else {
                            fragment.isVisibleToUser = false;
                            fragment.mainStatusBinding.recyclerView.removeAllViews();
                            fragment.mainStatusBinding.recyclerView.setVisibility(View.GONE);
                            StatusListAdapter statusListAdapter5 = fragment.adapter;
                            if (statusListAdapter5 != null) {
                                statusListAdapter5.setData(new ArrayList());
                            }
                            fragment.mainStatusBinding.howToLayout.setVisibility(View.VISIBLE);
                            fragment.mainStatusBinding.actionButton.setVisibility(View.VISIBLE);
                        }
                    } else if (Intrinsics.areEqual(type, fragment.getString(R.string.audios))) {
                        // Audios use FunctionComparator2 around LastModifyAscComparator. Unlike
                        // the other two types, the how-to layout and action button are hidden
                        // before the size check, so an empty audio list hides them and then shows
                        // them again.
                        CollectionsKt.sortWith((List) statusLists.getThird(), new FunctionComparator2(LastModifyAscComparator.INSTANCE, 2));
                        fragment.mainStatusBinding.howToLayout.setVisibility(View.GONE);
                        fragment.mainStatusBinding.actionButton.setVisibility(View.GONE);
                        if (((ArrayList) statusLists.getThird()).size() > 0) {
                            Context context3 = fragment.context;
                            if (context3 != null && !Analytics.isConnected(context3)) {
                                fragment.mainStatusBinding.adLayout.setVisibility(View.VISIBLE);
                            }
                            fragment.isVisibleToUser = true;
                            fragment.mainStatusBinding.recyclerView.setVisibility(View.VISIBLE);
                            LiveStatusFragment2.showNativeAd(fragment);
                            // Reversed in place, as for images and videos, before the adapter
                            // receives this same list object.
                            CollectionsKt.reverse((List) statusLists.getThird());
                            fragment.mainStatusBinding.howToLayout.setVisibility(View.GONE);
                            fragment.mainStatusBinding.actionButton.setVisibility(View.GONE);
                            StatusListAdapter statusListAdapter6 = fragment.adapter;
                            if (statusListAdapter6 != null) {
                                statusListAdapter6.setData((ArrayList) statusLists.getThird());
                            }
                        } else {
                            fragment.isVisibleToUser = false;
                            fragment.mainStatusBinding.recyclerView.removeAllViews();
                            fragment.mainStatusBinding.recyclerView.setVisibility(View.GONE);
                            StatusListAdapter statusListAdapter7 = fragment.adapter;
                            if (statusListAdapter7 != null) {
                                statusListAdapter7.setData(new ArrayList());
                            }
                            fragment.mainStatusBinding.howToLayout.setVisibility(View.VISIBLE);
                            fragment.mainStatusBinding.actionButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any Exception thrown above is printed and swallowed, and Unit is returned just as on
            // success.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
