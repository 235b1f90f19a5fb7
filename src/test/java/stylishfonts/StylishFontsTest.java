/*
 * Exercises the stylish-font lists in two hosts: the main screen's Fonts page and
 * StylishFontsActivity. Text typed in etEnterText fills AllFontsFragment's rvFonts with one row
 * per FontPreviewUtils.STYLE_NAMES entry, each rendered by FontPreviewUtils.render. Tapping a row
 * copies its text, and tapping its favourite icon adds it to FavouriteFontsFragment. The helpers
 * find a page by class, lay its list out at a fixed size so rows exist, read the preview texts,
 * and poll the main looper until a condition holds, since the lists update asynchronously.
 */
package stylishfonts;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.livestatus.AllFontsFragment;
import app.livestatus.FavouriteFontsFragment;
import app.util.FontPreviewUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.StylishFontsActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Fonts page of the main screen renders the typed text in every style, copies a row, keeps favourites. */
@RunWith(RobolectricTestRunner.class)
public class StylishFontsTest {

    @Test
    public void typedTextInEveryStyleCopiedAndFavouriteKept() {
        ActivityController<MainActivityB> controller = Robolectric.buildActivity(MainActivityB.class).setup();
        MainActivityB activity = controller.get();
        // the fonts page (page_fonts) is created with the main screen; its bottom item is not pressed here, see the report
        ((EditText) activity.findViewById(R.id.etEnterText)).setText("Hi 5");

        // Expected rows use the same render function in STYLE_NAMES order, so the check covers
        // count and order as well as text.
        List<String> expected = new ArrayList<>();
        for (String style : FontPreviewUtils.STYLE_NAMES) {
            expected.add(FontPreviewUtils.render(style, "Hi 5"));
        }
        RecyclerView all = list(activity, AllFontsFragment.class);
        // waitFor returns quietly on timeout; the assertEquals after it is what fails, with both
        // lists shown.
        waitFor(() -> rows(all).equals(expected));
        assertEquals(expected, rows(all));

        // rows() has just laid the list out, so child 1 is the second row; tapping it puts that
        // rendering on the clipboard.
        all.getChildAt(1).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected.get(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Favouriting the third row should put exactly that rendering on the favourites page.
        all.getChildAt(2).findViewById(R.id.favoriteIcon).performClick();
        RecyclerView favourites = list(activity, FavouriteFontsFragment.class);
        waitFor(() -> rows(favourites).size() == 1);
        assertEquals(List.of(expected.get(2)), rows(favourites));

        // recreate() rebuilds the activity and its fragments, so the favourite must come from
        // stored state; the lists are looked up again on the new instance.
        controller.recreate();
        MainActivityB again = controller.get();
        RecyclerView favouritesAgain = list(again, FavouriteFontsFragment.class);
        waitFor(() -> rows(favouritesAgain).size() == 1);
        FavouriteFontsFragment page = (FavouriteFontsFragment) fragment(again, FavouriteFontsFragment.class);
        // The stored favourite keeps its style name as well as the text: here the name at index 2
        // of STYLE_NAMES.
        assertEquals(FontPreviewUtils.STYLE_NAMES.get(2), page.adapter.fonts.get(0).getFontName());
        // After the rebuild the third row of the All list shows its icon selected, so that list
        // also marks stored favourites.
        assertTrue(list(again, AllFontsFragment.class).getChildAt(2).findViewById(R.id.favoriteIcon).isSelected());
    }

    @Test
    public void theStandaloneFontsScreenRendersTheTypedTextInBothTabs() {
        StylishFontsActivity activity = Robolectric.buildActivity(StylishFontsActivity.class).setup().get();
        activity.getBinding().etEnterText.setText("ok");
        RecyclerView all = list(activity, AllFontsFragment.class);
        waitFor(() -> rows(all).size() == FontPreviewUtils.STYLE_NAMES.size());
        // Monospace's row is found at its index in STYLE_NAMES, which is also its position in the
        // list.
        assertEquals(FontPreviewUtils.render("Monospace", "ok"), rows(all).get(FontPreviewUtils.STYLE_NAMES.indexOf("Monospace")));
        // The favourites tab receives the same typed text as its currentFilter, so both tabs
        // follow the field.
        assertEquals("ok", ((FavouriteFontsFragment) fragment(activity, FavouriteFontsFragment.class)).currentFilter);
    }

    /**
     * Returns the first matching fragment among the activity's top-level fragments and throws
     * AssertionError if none matches; child fragments are not searched.
     */
    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page) {
        return fragment(activity, page).requireView().findViewById(R.id.rvFonts);
    }

    private static List<String> rows(RecyclerView list) {
        // An exact 1080 × 5000 layout gives the RecyclerView room to bind its rows; only laid-out
        // children are read, so rows beyond that height would be missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.previewText)).getText().toString());
        }
        return shown;
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 300 rounds of idling plus a 50 ms sleep, about 15 s, leaving time for work off the
        // main thread. It returns without failing on timeout.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Rethrown unchecked because BooleanSupplier callers cannot take a checked
                // exception.
                throw new RuntimeException(e);
            }
        }
    }
}
