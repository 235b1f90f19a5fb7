/*
 * Routes a view click to one of two handlers, chosen by the type given at construction, and casts
 * the two captured objects to the types that handler expects. Type 0 hands a font to its adapter's
 * onFontClick callback. Every other type logs the choice and switches the main activity to the
 * business app type. It then tells the price listener false and closes the bottom sheet.
 */
package app.adapters;

import android.view.View;

import app.dialogs.AppUiUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import parcel.Analytics;

import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shared click listener. Type 0 expects a FontEntity and a FontListAdapter2. Any other type
 * expects a MainActivityA and the BottomSheetDialog instance.
 */
public final class ClickAction implements View.OnClickListener {
    /**
     * 0 selects the font branch and any other value the activity branch; captured objects of the
     * wrong class make the casts throw ClassCastException.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ClickAction(Object first , int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        // type selects which pair of captured objects this listener handles
        switch (type){
            case 0:
                FontEntity font = (FontEntity) first;
                FontListAdapter2 adapter = (FontListAdapter2) second;
                // Fails at once with an exception naming the captured variable if either object is
                // null, before any callback runs.
                Intrinsics.checkNotNullParameter(font,"$font");
                Intrinsics.checkNotNullParameter(adapter,"this$0");
                // Whether or not the font is a favorite, the same font goes to onFontClick; a null
                // callback makes the tap do nothing.
                if (font.isFavorite()) {
                    Function1<? super FontEntity, Unit> unaryFunction = adapter.onFontClick;
                    if (unaryFunction != null) {
                        unaryFunction.invoke(font);
                    }
                } else {
                    Function1<? super FontEntity, Unit> unaryFunction2 = adapter.onFontClick;
                    if (unaryFunction2 != null) {
                        unaryFunction2.invoke(font);
                    }
                }
                break;
            default:
                MainActivityA activity = (MainActivityA) first;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) second;
                int initialPosition = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(activity,"this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog,"$bottomSheetDialog");
                // The event is logged before the app type changes, so it is recorded even if
                // switchAppType throws.
                Analytics.logEvents(activity, "filter_whatsapp_selected", "filter_whatsapp_business_selected");
                activity.switchAppType(StatuesAppType.BUSINESS_WA);
                Function1 onPriceUpdatedListener = AppUiUtilsKt.onPriceUpdatedListener;
                if (onPriceUpdatedListener != null) {
                    // The listener is optional; when unset, only the type switch and the dismissal
                    // happen.
                    onPriceUpdatedListener.invoke(Boolean.FALSE);
                }
                // The sheet is dismissed last, after the app type and listener updates have run.
                bottomSheetDialog.dismiss();
                break;
        }
    }
}
