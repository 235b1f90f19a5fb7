/*
 * Handles a font pick in AllFontsFragment by launching FontUsageCoroutine on the IO dispatcher
 * inside the fragment's lifecycle scope, so the usage-time write runs off the main thread.
 */
package app.livestatus;

import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.utils.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import parcel.Analytics;

public final class FontSelectedHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final AllFontsFragment fragment;

    public FontSelectedHandler(AllFontsFragment allFontsFragment) {
        super(1);
        this.fragment = allFontsFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        FontEntity fontEntity = (FontEntity) obj;
        // A null argument throws here, before any coroutine is launched.
        Intrinsics.checkNotNullParameter(fontEntity, "fontEntity");
        CoroutineUtils.launch(Analytics.getLifecycleScope(this.fragment), Dispatchers.getIO(), new FontUsageCoroutine(this.fragment, fontEntity, null), 2);
        return Unit.INSTANCE;
    }
}
