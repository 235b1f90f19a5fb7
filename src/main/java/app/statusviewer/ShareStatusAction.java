/*
 * Shares the status shown on the viewer's current page. It logs a share event, finds the current
 * page's fragment through the pager adapter, and takes the status from the image, video or audio
 * fragment. A status with a file path is shared as a FileProvider content URI, and one without a
 * path is shared by its own URI. If no fragment status is found, it uses the activity's status
 * list at currentPosition instead.
 */
package app.statusviewer;

import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;

import app.adapters.StatusPagerAdapter;
import app.ui.binding.BaseMainScreenBinding;

import kotlin.Unit;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

import parcel.Analytics;

public final class ShareStatusAction extends Lambda implements Function0 {
	public final StatusViewerActivity activity;

	public ShareStatusAction(StatusViewerActivity statusViewerActivity) {
		super(0);
		this.activity = statusViewerActivity;
	}

	@Override
	public final Object invoke() {
		WhatsappStatusModel whatsappStatusModel;
		int i;
		ViewPager2 viewPager2;
		final StatusViewerActivity activity = this.activity;
		Analytics.logEvent(activity, "status_share_clicked");
		StatusViewerActivity statusViewerActivity = activity;
		StatusPagerAdapter statusPagerAdapter = statusViewerActivity.pagerAdapter;
		Fragment fragment = null;
		if (statusPagerAdapter != null) {
			BaseMainScreenBinding baseMainScreenBinding = statusViewerActivity.binding;
			// Without a binding or a pager, the first page (index 0) is assumed.
			if (baseMainScreenBinding == null || (viewPager2 = baseMainScreenBinding.viewPager) == null) {
				i = 0;
			} else {
				i = viewPager2.getCurrentItem();
			}
			// Reuse the page fragment if it has already been created
			if (i < statusPagerAdapter.fragments.size()) {
				fragment = statusPagerAdapter.fragments.get(i);
			} else {
				// An index past the cached fragments gets a new fragment from the adapter, and the
				// status is whatever that fragment holds at this point.
				fragment = statusPagerAdapter.createFragment(i);
			}
		}
		boolean z3 = fragment instanceof ImageStatusFragment;
		Uri uri = null;
		if (z3) {
			// Each page type keeps its status in its own field. Any other fragment type, or no
			// fragment, leaves the model null and leads to the fallback below.
			whatsappStatusModel = ((ImageStatusFragment) fragment).status;
		} else if (fragment instanceof VideoPlayerFragment) {
			whatsappStatusModel = ((VideoPlayerFragment) fragment).statusModel;
		} else if (fragment instanceof AudioStatusFragment) {
			whatsappStatusModel = ((AudioStatusFragment) fragment).status;
		} else {
			whatsappStatusModel = null;
		}
		if (whatsappStatusModel != null) {
			StatusViewerActivity statusViewerActivity2 = activity;
			if (whatsappStatusModel.getPath() != null) {
				String path = whatsappStatusModel.getPath();
				Intrinsics.checkNotNull(path);
				// Other apps receive a content URI under this provider authority rather than the
				// bare file path.
				uri = FileProvider.getUriForFile(statusViewerActivity2, "statussaver.statusdownloader.videodownloader.wastatus.provider", new File(path));
			} else if (whatsappStatusModel.getUri() != null) {
				uri = whatsappStatusModel.getUri();
			}
			if (uri != null) {
				ArrayList arrayList = new ArrayList();
				arrayList.add(uri);
				// shareMultiple takes a list, so the single URI is wrapped in one.
				StatusViewerActivity.shareMultiple(statusViewerActivity2, arrayList);
			}
		} else {
			StatusViewerActivity statusViewerActivity3 = activity;
			ArrayList<WhatsappStatusModel> arrayList2 = statusViewerActivity3.statusList;
			// The size check keeps currentPosition inside the list; a missing list or an
			// out-of-range index shares nothing.
			if (arrayList2 != null && arrayList2.size() > statusViewerActivity3.currentPosition) {
				WhatsappStatusModel whatsappStatusModel2 = arrayList2.get(statusViewerActivity3.currentPosition);
				if (whatsappStatusModel2.getPath() != null) {
					String path2 = whatsappStatusModel2.getPath();
					Intrinsics.checkNotNull(path2);
					uri = FileProvider.getUriForFile(statusViewerActivity3, "statussaver.statusdownloader.videodownloader.wastatus.provider", new File(path2));
				} else if (whatsappStatusModel2.getUri() != null) {
					uri = whatsappStatusModel2.getUri();
				}
				if (uri != null) {
					ArrayList arrayList3 = new ArrayList();
					arrayList3.add(uri);
					StatusViewerActivity.shareMultiple(statusViewerActivity3, arrayList3);
				}
			}
		}
		return Unit.INSTANCE;
	}
}
