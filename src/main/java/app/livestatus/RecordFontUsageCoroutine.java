/*
 * Suspend block that records one use of a font. It looks up the FavouriteFontsFragment's
 * FontViewModel and writes the font name and the current time through the repository's DAO.
 * FontEntityClickHandler launches it on the IO dispatcher. create copies the captured fragment and
 * entity into a new instance for each start, and invoke runs that copy's body once.
 */
package app.livestatus;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.repository.FontRepository;
import app.statuses.FontViewModel;
import functional.BinaryFunction;
import app.utils.CoroutineUtils;
import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.FavouriteFontsFragment$setupRecyclerView$2$1", f = "FavouriteFontsFragment.kt", l = {}, m = "invokeSuspend")
public final class RecordFontUsageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FavouriteFontsFragment fragment;
    public final FontEntity fontEntity;

    public RecordFontUsageCoroutine(FavouriteFontsFragment favouriteFontsFragment, FontEntity fontEntity, Continuation<? super RecordFontUsageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = favouriteFontsFragment;
        this.fontEntity = fontEntity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each coroutine start needs its own instance bound to the given continuation, so the
        // captured fields are passed on.
        return (Continuation<Unit>) (Continuation) new RecordFontUsageCoroutine(this.fragment, this.fontEntity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RecordFontUsageCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The body calls no suspending functions, so it runs straight through on its first resume.
        CoroutineUtils.throwOnFailure(obj);
        FontViewModel fontState = (FontViewModel) this.fragment.viewModel.getValue();
        // Without a view model value nothing is recorded and the block still completes normally.
        if (fontState != null) {
            String fontName = this.fontEntity.getFontName();
            if (fontName == null) {
                // A missing font name is written as the empty string, so the DAO is never handed
                // null.
                fontName = "";
            }
            FontRepository repository = fontState.repository;
            // The timestamp is wall-clock milliseconds since the epoch, read when this write runs
            // rather than when the click happened.
            repository.dao.recordUsage(fontName, System.currentTimeMillis());
        }
        return Unit.INSTANCE;
    }
}
