/*
 * Coroutine body that updates the status viewer after a save attempt, based on the isSaved flag it
 * was built with. When the save worked, it swaps the download icon for a check mark, hides the
 * loading overlay, relabels the download text, shows a snackbar and calls the StatusActions
 * callbacks. Otherwise it hides the overlay and reports the media as already saved. create
 * rebuilds the lambda with the same captured values, and invoke chains create with invokeSuspend.
 */
package app.statusviewer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.utils.CoroutineUtils;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;

import app.ui.binding.BaseMainScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.core.content.ContextCompat;

import parcel.Analytics;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.viewer.StatusViewerActivity$downloadImage$1$2$2$1$1", f = "StatusViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	// True when the save produced a new copy; false leads to the "already saved" message.
	public final boolean isSaved;
	public final StatusViewerActivity activity;
	public final WhatsappStatusModel model;

	public SaveResultCoroutine(boolean isSaved, StatusViewerActivity statusViewerActivity, WhatsappStatusModel model, Continuation<? super SaveResultCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.isSaved = isSaved;
		this.activity = statusViewerActivity;
		this.model = model;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		// Each start gets a fresh instance carrying the same flag, activity and model, because a
		// suspend lambda keeps its per-run state in the instance.
		return (Continuation<Unit>) (Continuation) new SaveResultCoroutine(isSaved, activity, model, (Continuation) continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((SaveResultCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		String fileType;
		// The incoming result is checked before any UI work. The body has no suspension points, so
		// it runs straight through and returns Unit.
		CoroutineUtils.throwOnFailure(obj);
		if (isSaved) {
			// Each step re-reads activity.binding and skips itself when the binding or its view is
			// null, so an activity that is partly torn down still gets the updates it can take.
			BaseMainScreenBinding baseMainScreenBinding = activity.binding;
			ImageView imageView = baseMainScreenBinding != null ? baseMainScreenBinding.downloadIcon : null;
			if (imageView != null) {
				StatusViewerActivity statusViewerActivity2 = activity;
				imageView.setImageDrawable(ContextCompat.getDrawable(statusViewerActivity2, R.drawable.ic_check_white_24dp_new));
			}
			BaseMainScreenBinding baseMainScreenBinding2 = activity.binding;
			View view = baseMainScreenBinding2 != null ? baseMainScreenBinding2.loadingLayout : null;
			if (view != null) {
				// Hides the loading overlay.
				view.setVisibility(View.GONE);
			}
			StatusViewerActivity statusViewerActivity3 = activity;
			BaseMainScreenBinding baseMainScreenBinding3 = statusViewerActivity3.binding;
			TextView textView = baseMainScreenBinding3 != null ? baseMainScreenBinding3.downloadText : null;
			if (textView != null) {
				textView.setText(statusViewerActivity3.getString(R.string.saved));
			}
			StatusViewerActivity statusViewerActivity4 = activity;
			BaseMainScreenBinding baseMainScreenBinding4 = statusViewerActivity4.binding;
			ConstraintLayout constraintLayout = baseMainScreenBinding4 != null ? baseMainScreenBinding4.bottomBar : null;
			if (constraintLayout != null) {
				String string = statusViewerActivity4.getString(R.string.media_saved);
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.media_saved)");
				// The snackbar is anchored to the bottom bar.
				AppUiUtilsKt.showSnackbar(0, constraintLayout, string);
			}
			ArrayList<WhatsappStatusModel> arrayList = activity.statusList;
			if (arrayList != null) {
				WhatsappStatusModel whatsappStatusModel = model;
				if (whatsappStatusModel != null && (fileType = whatsappStatusModel.getFileType()) != null) {
					// Any status type other than BUSINESS_WA goes to onFilesSaved, and so does
					// every status when Analytics.isNewVariant is set. A BUSINESS_WA status
					// without that flag goes to onFilesDeleted. Both callbacks get the activity's
					// list and the file type, and a callback that is not set is skipped.
					if (whatsappStatusModel.getStatusType() != StatuesAppType.BUSINESS_WA || Analytics.isNewVariant) {
						Function2 binaryFunction = StatusActions.onFilesSaved;
						if (binaryFunction != null) {
							binaryFunction.invoke(arrayList, fileType);
						}
					} else {
						Function2 binaryFunction2 = StatusActions.onFilesDeleted;
						if (binaryFunction2 != null) {
							binaryFunction2.invoke(arrayList, fileType);
						}
					}
				}
				// The same condition chooses between onStop and onPermissionRequest, and this
				// choice runs even when the file type is null.
				if (whatsappStatusModel.getStatusType() != StatuesAppType.BUSINESS_WA || Analytics.isNewVariant) {
					Function0<Unit> function0 = StatusActions.onStop;
					if (function0 != null) {
						function0.invoke();
					}
				} else {
					Function0<Unit> function02 = StatusActions.onPermissionRequest;
					if (function02 != null) {
						function02.invoke();
					}
				}
			}
		} else {
			// Not saved: the overlay is hidden and the snackbar says the media is already saved.
			BaseMainScreenBinding baseMainScreenBinding5 = activity.binding;
			View view2 = baseMainScreenBinding5 != null ? baseMainScreenBinding5.loadingLayout : null;
			if (view2 != null) {
				view2.setVisibility(View.GONE);
			}
			StatusViewerActivity statusViewerActivity6 = activity;
			BaseMainScreenBinding baseMainScreenBinding6 = statusViewerActivity6.binding;
			ConstraintLayout constraintLayout2 = baseMainScreenBinding6 != null ? baseMainScreenBinding6.bottomBar : null;
			if (constraintLayout2 != null) {
				String string2 = statusViewerActivity6.getString(R.string.media_already_saved);
				Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.media_already_saved)");
				AppUiUtilsKt.showSnackbar(0, constraintLayout2, string2);
			}
		}
		return Unit.INSTANCE;
	}
}
