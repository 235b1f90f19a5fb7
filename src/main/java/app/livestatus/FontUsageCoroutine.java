/*
 * Records when a font was last used. It is a one-shot suspend block that fetches the fragment's
 * FontViewModel and writes the current time for the font's name through the repository's fontDao.
 * invoke() builds a fresh instance with create() and runs its body at once, since the body has no
 * suspension points.
 */
package app.livestatus;

import app.repository.FontRepository;
import app.statuses.FontViewModel;
import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.AllFontsFragment$setupRecyclerView$2$1", f = "AllFontsFragment.kt", l = {}, m = "invokeSuspend")
public final class FontUsageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AllFontsFragment fragment;
   public final FontEntity entity;

   public FontUsageCoroutine(AllFontsFragment fragment, FontEntity entity, Continuation<? super FontUsageCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.fragment = fragment;
      this.entity = entity;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invoke copies the captured fragment and entity into a new instance tied to the given
      // continuation, then runs it.
      return ((FontUsageCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new FontUsageCoroutine(this.fragment, this.entity, (Continuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Runs before any work, so a failed resume result stops the body from running.
      CoroutineUtils.throwOnFailure(result);
      FontViewModel viewModel = (FontViewModel)this.fragment.viewModelLazy.getValue();
      if (viewModel != null) {
         String fontName = this.entity.getFontName();
         String name = fontName;
         // A missing font name is written as an empty string, so the DAO is never passed null.
         if (fontName == null) {
            name = "";
         }

         FontRepository repository = viewModel.repository;
         // The timestamp is wall-clock epoch milliseconds from System.currentTimeMillis().
         repository.fontDao.updateLastUsed(name, System.currentTimeMillis());
      }

      return Unit.INSTANCE;
   }
}
