/*
 * Runnable that moves the status viewer's ViewPager2 to a fixed page index without a smooth
 * scroll.
 */
package app.statusviewer;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.BaseMainScreenBinding;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity;

public final class PageScrollTask implements Runnable {
	public final StatusViewerActivity activity;
	public final int position;

	public PageScrollTask(StatusViewerActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void run() {
		StatusViewerActivity statusViewerActivity = activity;
		int i = position;
		int i2 = StatusViewerActivity.initialIndex;
		Intrinsics.checkNotNullParameter(statusViewerActivity, "this$0");
		BaseMainScreenBinding baseMainScreenBinding = statusViewerActivity.binding;
		if (baseMainScreenBinding != null) {
			ViewPager2 viewPager2 = baseMainScreenBinding.viewPager;
			if (viewPager2 != null) {
				// Passing false jumps straight to the page. Nothing happens if the activity has no
				// binding or no pager yet.
				viewPager2.setCurrentItem(i, false);
			}
		}
	}
}
