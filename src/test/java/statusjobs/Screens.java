/*
 * Shared helpers for the statusjobs tests. Each test class makes one Screens per test instance.
 * Its constructor runs Host.setUp and writes the stored tree URI and tutorial flag that the
 * screens read. file() and status() create files and record them in made, and cleanUp deletes
 * everything recorded, including copies that were never made. row() combines shownLists, nameOf
 * and waitFor to find a visible, bound row by file name, polling because lists fill
 * asynchronously.
 */
package statusjobs;

import android.content.Context;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.android.externalstorage.ExternalStorageProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import statussaver.statusdownloader.videodownloader.wastatus.Host;

import static org.junit.Assert.fail;

/** This package's test helpers: the phone after the start command, status files, rows, waiting. */
final class Screens {
    /**
     * Every path to delete after a test; some may never exist, and delete just returns false for
     * those.
     */
    final List<File> made = new ArrayList<>();

    /** The state the start command leaves: the Android/media tree granted, the filter tutorial seen. */
    Screens() {
        Context app = RuntimeEnvironment.getApplication();
        Host.setUp(app);
        // commit writes synchronously, so the values are in place before any activity reads them.
        app.getSharedPreferences("status_saver", Context.MODE_PRIVATE).edit()
                .putString("WA_BASE_DOC_URI", DocumentsContract.buildTreeDocumentUri(
                        ExternalStorageProvider.AUTHORITY, "primary:Android/media").toString())
                .putBoolean("is_filter_tutorial_shown", true).commit();
    }

    void cleanUp() {
        // Failures are ignored, so a missing saved copy does not break teardown.
        for (File f : made) f.delete();
    }

    /** A new file of three bytes named prefix + unique + ext in dir (deleted by cleanUp). */
    File file(File dir, String prefix, String ext) throws Exception {
        // Creates missing parent folders; if the folder already exists this does nothing.
        dir.mkdirs();
        // nanoTime makes repeated calls with one prefix give different names, as when a prefix is
        // used twice in a test.
        File f = new File(dir, prefix + System.nanoTime() + ext);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        made.add(f);
        return f;
    }

    /** A WhatsApp status image; its copy in save folder is deleted by cleanUp too. */
    File status(String prefix, File saveDir) throws Exception {
        // Status images go into the .Statuses folder of the first Host.MEDIA entry under
        // Host.STORAGE.
        File f = file(new File(Host.STORAGE, Host.MEDIA[0] + "/.Statuses"), prefix, ".jpg");
        // Only the path of the saved copy is recorded; the file itself appears only if a test
        // saves the status.
        made.add(new File(saveDir, f.getName()));
        return f;
    }

    /** The bound row of the item named name in a shown list under root whose adapter is of that type. */
    static RecyclerView.ViewHolder row(View root, Class<?> adapterType, String name) throws Exception {
        // A one-element array lets the lambda hand the holder back out.
        RecyclerView.ViewHolder[] found = new RecyclerView.ViewHolder[1];
        waitFor(() -> {
            List<RecyclerView> lists = new ArrayList<>();
            shownLists(root, adapterType, lists);
            for (RecyclerView list : lists) {
                // An exact 1080 by 1920 layout binds the rows that fit; positions outside it give
                // null and are skipped.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                    // The first match wins, searching lists in view-tree order and positions from
                    // zero.
                    if (holder != null && name.equals(nameOf(holder))) {
                        found[0] = holder;
                        return true;
                    }
                }
            }
            return false;
        });
        // Non-null here, since waitFor throws instead of returning when nothing matched.
        return found[0];
    }

    private static String nameOf(RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
        int at = holder.getBindingAdapterPosition();
        if (adapter instanceof app.statusui.StatusListAdapter) {
            return ((app.statusui.StatusListAdapter) adapter).mData.get(at).getFileName();
        }
        if (adapter instanceof app.statusui.StatusAdapter) {
            return ((app.statusui.StatusAdapter) adapter).items.get(at).getFileName();
        }
        // Other adapter types give null, which never equals a file name.
        return null;
    }

    private static void shownLists(View v, Class<?> adapterType, List<RecyclerView> out) {
        // isShown leaves out lists in hidden pages or tabs, so only the list on screen is
        // searched.
        if (v instanceof RecyclerView && adapterType.isInstance(((RecyclerView) v).getAdapter()) && v.isShown()) {
            out.add((RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownLists(((ViewGroup) v).getChildAt(i), adapterType, out);
        }
    }

    static void settle() throws InterruptedException {
        // Ten rounds of idling plus 50 ms of real sleep give background threads time to post their
        // results.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Up to 300 rounds of 50 ms, about fifteen seconds, checking the condition after each
        // idle.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        // fail throws an AssertionError, which ends the test.
        fail("timed out");
    }
}
