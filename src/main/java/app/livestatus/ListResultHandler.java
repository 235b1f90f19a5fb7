/*
 * Takes the result of a status load, a Triple of image, video and audio lists, and puts it on
 * screen for a LiveStatusFragment. Each call stops the refresh spinner, hides the progress bar and
 * ends any active selection. A null result shows the empty view and gives the adapter an empty
 * list. Otherwise the fragment's statusType picks one list, which is sorted, reversed and handed
 * to the adapter, or the empty view is shown if that list is empty. Any exception is printed and
 * swallowed, so the screen can be left partly updated.
 */
package app.livestatus;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.AppTypeHolder;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ListResultHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LiveStatusFragment fragment;

    public ListResultHandler(LiveStatusFragment liveStatusFragment) {
        super(1);
        this.fragment = liveStatusFragment;
    }

    @Override
    public final Unit invoke(Object value) {
        Triple statusLists = (Triple) value;
        try {
            // A shared static flag on AppTypeHolder is set on every result, before any UI work.
            AppTypeHolder.initialized = true;
            SwipeRefreshLayout swipeRefreshLayout = this.fragment.swipeRefreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // The refresh spinner and progress bar are
            // hidden for every result, null included.
            this.fragment.getMainStatusBinding().progressBar.setVisibility(View.GONE);
            StatusAdapter statusAdapter = this.fragment.statusAdapter;
            // Selection mode is ended on every new result, so a selection made on the previous
            // list does not carry over into the new one.
            if (statusAdapter != null && statusAdapter.isSelectionMode) {
                statusAdapter.clearSelection();
            }
            // A null triple hides the whole swipe-refresh area as well, not just the list
            // contents.
            if (statusLists == null) {
                View refreshView = this.fragment.swipeRefreshLayout;
                if (refreshView != null) {
                    refreshView.setVisibility(View.GONE);
                }
                this.fragment.getMainStatusBinding().emptyView.setVisibility(View.VISIBLE);
                this.fragment.getMainStatusBinding().emptyText.setVisibility(View.VISIBLE);
                StatusAdapter adapter = this.fragment.statusAdapter;
                if (adapter != null) {
                    adapter.setData(new ArrayList<>());
                }
            } else {
                View refreshView = this.fragment.swipeRefreshLayout;
                if (refreshView != null) {
                    refreshView.setVisibility(View.VISIBLE);
                }
                LiveStatusFragment liveStatusFragment = this.fragment;
                String statusType = liveStatusFragment.statusType;
                // If statusType is null or matches none of the three strings, no list reaches the
                // adapter and the empty views keep whatever visibility they had.
                if (statusType != null) {
                    // The triple holds images, videos and audios in that order.
                    if (Intrinsics.areEqual(statusType, liveStatusFragment.getString(R.string.images))) {
                        List mImageList = (List) statusLists.getFirst();
                        LastModifyComparator lastModifyComparator = LastModifyComparator.INSTANCE;
                        // The list is sorted and then passed through CollectionsKt.reverse before it reaches
                        // the adapter.
                        CollectionsKt.sortWith(mImageList, new FunctionComparator(lastModifyComparator, 0));
                        // The size check casts the list to ArrayList. Any other list type throws
                        // ClassCastException, which lands in the catch block after sorting has
                        // already happened.
                        if (((ArrayList) statusLists.getFirst()).size() > 0) {
                            // mContext must be set here. A null value throws into the catch block,
                            // which leaves the list sorted but not reversed, and the adapter gets
                            // no data.
                            Context context = liveStatusFragment.mContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            // The no-network banner is only ever made visible here, never hidden,
                            // so once shown it stays up across later results.
                            if (!Analytics.isNetworkConnected(context)) {
                                liveStatusFragment.getMainStatusBinding().noNetworkView.setVisibility(View.VISIBLE);
                            }
                            // reverse works in place on the same list object the adapter receives
                            // next, so the adapter shows the sort order flipped end to end.
                            CollectionsKt.reverse((List) statusLists.getFirst());
                            StatusAdapter statusAdapter2 = liveStatusFragment.statusAdapter;
                            if (statusAdapter2 != null) {
                                statusAdapter2.setData((ArrayList) statusLists.getFirst());
                            }
                            // The empty views are hidden only when the chosen list has at least
                            // one item.
                            liveStatusFragment.getMainStatusBinding().emptyView.setVisibility(View.GONE);
                            liveStatusFragment.getMainStatusBinding().emptyText.setVisibility(View.GONE);
                        } else {
                            StatusAdapter statusAdapter3 = liveStatusFragment.statusAdapter;
                            if (statusAdapter3 != null) {
                                statusAdapter3.setData(new ArrayList<>());
                            }
                            liveStatusFragment.getMainStatusBinding().emptyView.setVisibility(View.VISIBLE);
                            liveStatusFragment.getMainStatusBinding().emptyText.setVisibility(View.VISIBLE);
                        }
                    } else if (Intrinsics.areEqual(statusType, liveStatusFragment.getString(R.string.videos))) {
                        // The second element holds the videos. It is sorted with
                        // ModifyTimeComparator and then goes through the same size check, reverse
                        // and adapter steps as the images.
                        List mImageList2 = (List) statusLists.getSecond();
                        ModifyTimeComparator modifyTimeComparator = ModifyTimeComparator.INSTANCE;
                        CollectionsKt.sortWith(mImageList2, new FunctionComparator2(modifyTimeComparator, 0));
                        if (((ArrayList) statusLists.getSecond()).size() > 0) {
                            Context context2 = liveStatusFragment.mContext;
                            if (context2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            if (!Analytics.isNetworkConnected(context2)) {
                                liveStatusFragment.getMainStatusBinding().noNetworkView.setVisibility(View.VISIBLE);
                            }
                            CollectionsKt.reverse((List) statusLists.getSecond());
                            StatusAdapter statusAdapter4 = liveStatusFragment.statusAdapter;
                            if (statusAdapter4 != null) {
                                statusAdapter4.setData((ArrayList) statusLists.getSecond());
                            }
                            liveStatusFragment.getMainStatusBinding().emptyView.setVisibility(View.GONE);
                            liveStatusFragment.getMainStatusBinding().emptyText.setVisibility(View.GONE);
                        } else {
                            StatusAdapter statusAdapter5 = liveStatusFragment.statusAdapter;
                            if (statusAdapter5 != null) {
                                statusAdapter5.setData(new ArrayList<>());
                            }
                            liveStatusFragment.getMainStatusBinding().emptyView.setVisibility(View.VISIBLE);
                            liveStatusFragment.getMainStatusBinding().emptyText.setVisibility(View.VISIBLE);
                        }
                    } else if (Intrinsics.areEqual(statusType, liveStatusFragment.getString(R.string.audios))) {
                        // The third element holds the audios. Here the empty views are hidden
                        // before the size check, and the empty branch below shows them again.
                        List audios = (List) statusLists.getThird();
                        LastModifyComparator2 lastModifyComparator2 = LastModifyComparator2.INSTANCE;
                        CollectionsKt.sortWith(audios, new SortComparator(0, lastModifyComparator2));
                        liveStatusFragment.getMainStatusBinding().emptyView.setVisibility(View.GONE);
                        liveStatusFragment.getMainStatusBinding().emptyText.setVisibility(View.GONE);
                        if (((ArrayList) statusLists.getThird()).size() > 0) {
                            Context context3 = liveStatusFragment.mContext;
                            if (context3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            if (!Analytics.isNetworkConnected(context3)) {
                                liveStatusFragment.getMainStatusBinding().noNetworkView.setVisibility(View.VISIBLE);
                            }
                            CollectionsKt.reverse((List) statusLists.getThird());
                            liveStatusFragment.getMainStatusBinding().emptyView.setVisibility(View.GONE);
                            liveStatusFragment.getMainStatusBinding().emptyText.setVisibility(View.GONE);
                            StatusAdapter statusAdapter6 = liveStatusFragment.statusAdapter;
                            if (statusAdapter6 != null) {
                                // Unlike the other two branches, the adapter gets the audio list
                                // after the empty views are hidden rather than before.
                                statusAdapter6.setData((ArrayList) statusLists.getThird());
                            }
                        } else {
                            StatusAdapter statusAdapter7 = liveStatusFragment.statusAdapter;
                            if (statusAdapter7 != null) {
                                statusAdapter7.setData(new ArrayList<>());
                            }
                            liveStatusFragment.getMainStatusBinding().emptyView.setVisibility(View.VISIBLE);
                            liveStatusFragment.getMainStatusBinding().emptyText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A missing mContext, a failed cast or any adapter error all end here. The handler
            // still returns Unit, so the caller never sees the failure.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
