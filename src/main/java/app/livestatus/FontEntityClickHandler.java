/*
 * Click callback for FavouriteFontsFragment items. It takes the clicked FontEntity and launches a
 * RecordFontUsageCoroutine on the IO dispatcher within the fragment's coroutine scope. The usage
 * write therefore happens off the main thread and the click returns at once.
 */
package app.livestatus;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import functional.UnaryFunction;
import app.utils.CoroutineUtils;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;
import kotlinx.coroutines.Dispatchers;

public final class FontEntityClickHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final FavouriteFontsFragment fragment;

    public FontEntityClickHandler(FavouriteFontsFragment favouriteFontsFragment) {
        super(1);
        this.fragment = favouriteFontsFragment;
    }

    @Override
    public final Unit invoke(Object p1) {
        // A non-FontEntity argument fails the cast, and a null one is rejected by the null check.
        FontEntity fontEntity = (FontEntity) p1;
        Intrinsics.checkNotNullParameter(fontEntity, "fontEntity");
        CoroutineUtils.launchCoroutine(Analytics.getCoroutineScope(this.fragment), Dispatchers.getIO(), new RecordFontUsageCoroutine(this.fragment, fontEntity, null), 2);
        return Unit.INSTANCE;
    }
}
