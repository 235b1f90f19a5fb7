/*
 * Shows one image status in a zoomable GestureImageView, loaded through Glide. onViewCreated takes
 * the status from the "status_item" argument and keeps it in the public status field, which
 * ShareStatusAction reads. It then loads the image from the file path or, when there is no path,
 * from the content URI. onPause and onResume only log the path, and onDestroyView clears the
 * status.
 */
package app.statusviewer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.dialogs.AppUiUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.RequestOptions;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class ImageStatusFragment extends Fragment {
	public WhatsappStatusModel status;
	public GestureImageView imageView;

	public ImageStatusFragment() {
		super(R.layout.fragment_vp_image);
	}

	@Override
	public final void onPause() {
		super.onPause();
		StringBuilder builder = new StringBuilder("onPause ");
		WhatsappStatusModel whatsappStatusModel = status;
		builder.append(whatsappStatusModel != null ? whatsappStatusModel.getPath() : null);
		AppUiUtilsKt.logError(builder.toString());
	}

	@Override
	public final void onResume() {
		super.onResume();
		StringBuilder builder = new StringBuilder("onResume ");
		WhatsappStatusModel whatsappStatusModel = status;
		builder.append(whatsappStatusModel != null ? whatsappStatusModel.getPath() : null);
		AppUiUtilsKt.logError(builder.toString());
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		AppUiUtilsKt.logError("onCreate");
		// If the layout has no such view this stays null, and no image is loaded.
		imageView = (GestureImageView) view.findViewById(R.id.myZoomageView);
		Bundle bundle = getArguments();
		if (bundle != null) {
			WhatsappStatusModel whatsappStatusModel = (WhatsappStatusModel) bundle.getParcelable("status_item");
			if (whatsappStatusModel != null) {
				status = whatsappStatusModel;
				GestureImageView imageView2 = imageView;
				if (imageView2 != null) {
					try {
						Context context = view.getContext();
						if (context != null) {
							RequestManager with = Glide.with(context);
							// Local files are loaded by path, other statuses by their content URI
							Object path = whatsappStatusModel.getPath();
							if (path == null) {
								path = whatsappStatusModel.getUri();
							}
							with.getClass();
							// override(520, 1020) makes Glide decode to that target size instead
							// of the view's measured size, which limits memory use for large
							// photos.
							with.load(path)
									.apply(new RequestOptions().override(520, 1020)).into(imageView2);
						}
					} catch (Exception e) {
						// Load setup errors are only logged, leaving the view empty instead of
						// crashing the pager.
						Log.d("TAG", "onViewCreated: " + e.getMessage());
					}
				}
			}
		}
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Once the view is gone the status is cleared, so sharing falls back to the activity's
		// status list.
		status = null;
	}
}
