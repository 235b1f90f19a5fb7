package app.livestatus;

import app.repository.FontRepository;
import app.statuses.FontsViewModel;
import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;

/**
 * Records the tapped font as just used, keyed by name, with the current wall-clock time in
 * milliseconds.
 */
@vb.e_2(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.AllFontsFragment$setupRecyclerView$2$1", f = "AllFontsFragment.kt", l = {}, m = "invokeSuspend")
public final class FontUsageCoroutine extends vb.h_2 implements ac.p_2 {
   public final AllFontsFragment fragment;
   public final FontEntity entity;

   public FontUsageCoroutine(AllFontsFragment fragment, FontEntity entity, tb.d_2<? super FontUsageCoroutine> continuation) {
      super(continuation);
      this.fragment = fragment;
      this.entity = entity;
   }

   @Override
   public final Object h(Object scope, Object continuation) {
      return ((FontUsageCoroutine) (Object) b((ic.a0) scope, (tb.d_2) continuation)).l(qb.j_2.a);
   }

   @Override
   public final tb.d_2<qb.j_2> b(Object value, tb.d_2<?> continuation) {
      return (tb.d_2<qb.j_2>) (tb.d_2) new FontUsageCoroutine(this.fragment, this.entity, (tb.d_2) continuation);
   }

   @Override
   public final Object l(Object result) {
      y9.b_2.g0(result);
      FontsViewModel viewModel = (FontsViewModel)this.fragment.viewModel.getValue();
      // Nothing is recorded when the view model is null.
      if (viewModel != null) {
         String fontName = this.entity.getFontName();
         String name = fontName;
         // A null font name is written as an empty string, so every unnamed font updates under
         // that same empty name.
         if (fontName == null) {
            name = "";
         }

         FontRepository repository = viewModel.repository;
         repository.fontDao.updateLastUsed(name, System.currentTimeMillis());
      }

      return qb.j_2.a;
   }
}
