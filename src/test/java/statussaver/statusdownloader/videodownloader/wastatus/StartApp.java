/*
 * Runs the app as a user would, under Robolectric with native graphics, and prints each screen's
 * visible view tree. start sets up Host, launches the launcher activity and passes it to follow,
 * which builds each in-app activity a shown one starts and replies to outside intents through
 * Host. follow returns the newest open activity. Each -Dclicks entry is then pressed in the
 * showing dialog or the activity window, the screen settles, and follow runs again. controllers
 * keeps each activity's controller so its lifecycle can be replayed, and screens numbers the
 * printed screens and PNG files.
 */
package statussaver.statusdownloader.videodownloader.wastatus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test (surefire's default pattern does not pick it):
 *   mvn -q test -Dtest=StartApp [-Dclicks=id_name,id_name...] [-Dmessages=Sender:text,...] [-Dpng=target/screens]
 * Does the host's part only (Host): starts the manifest's launcher activity with the real Application,
 * follows each activity that it starts, and prints the screen that shows; -Dclicks presses the views
 * with those id names, one after another, as a user would (long:name long-presses, back presses back);
 * -Dmessages are WhatsApp messages that come in once the user has turned on notification access.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts printed screens; print advances it and uses it in the PNG file names.
     */
    private int screens;
    /**
     * Keeps build order, which the back step relies on to pick the newest activity still open.
     */
    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> controllers =
            new java.util.LinkedHashMap<>();

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Host.setUp(RuntimeEnvironment.getApplication());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity activity = follow(start(launch));
        String clicks = System.getProperty("clicks", "");
        // Splitting an empty property gives one empty name, which the check below skips.
        for (String name : clicks.split(",")) {
            if (name.isEmpty()) continue;
            if (name.equals("back")) {
                System.out.println("== back");
                // After back, the last activity in build order that is not finishing becomes
                // current.
                activity.onBackPressed();
                settle();
                // a finished screen goes back to the one under it
                for (Activity open : controllers.keySet()) if (!open.isFinishing()) activity = open;
                activity = follow(activity);
                continue;
            }
            boolean longPress = name.startsWith("long:");
            // Strips the five characters of "long:" from a long-press entry.
            name = name.substring(longPress ? 5 : 0);
            // getIdentifier returns 0 for an unknown name, and shown then matches by text instead.
            int id = activity.getResources().getIdentifier(name, "id", pkg);
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // A showing dialog sits above the activity, so it is searched first.
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view == null) view = shown(activity.getWindow().getDecorView(), id, name);
            System.out.println("== " + (longPress ? "long press " : "click ") + name + (view == null ? " (not on screen)" : ""));
            // A view that cannot be found ends the run, so later clicks never land on the wrong
            // screen.
            if (view == null) break;
            if (longPress) view.performLongClick(); else view.performClick();
            settle();
            activity = follow(activity);
            dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
    }

    private Activity start(Intent intent) throws Exception {
        // Looks the activity class up by the component name the intent carries.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<?> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /** Lets the screen's timers run, as a user waits (the splash takes up to 12 s), and its background work end. */
    private static void settle() throws InterruptedException {
        // Thirteen steps of one second of looper time, each followed by 100 ms of real sleep, give
        // 13 s of timers and about 1.3 s for background threads.
        for (int second = 0; second < 13; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(100);
        }
        // A final idle runs whatever background work posted during the last sleep.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Prints the screen of activity, then of each activity that it or the ones it started start,
     * answers the picker as the user does (Host), and returns the last screen still open.
     */
    private Activity follow(Activity activity) throws Exception {
        java.util.List<Activity> open = new java.util.ArrayList<>();
        open.add(activity);
        print(activity);
        boolean moved = true;
        // Repeats until a full pass finds no started intent; the pass iterates over a copy because
        // started activities are added to open during it.
        while (moved) {
            moved = false;
            for (Activity from : new java.util.ArrayList<>(open)) {
                Intent next = shadowOf(from).getNextStartedActivity();
                if (next == null) continue;
                moved = true;
                // An intent naming a component in the app's own package is built in-app; anything
                // else goes to Host.answer.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(from.getPackageName())) {
                    Activity started = start(next);
                    open.add(started);
                    print(started);
                } else if (Host.answer(from, next)) {
                    System.out.println("== answered " + next.getAction());
                    if (Host.listener != null) {
                        // Messages are sent only once a listener exists, and the property is then
                        // cleared so later answers send nothing more.
                        for (String message : System.getProperty("messages", "").split(",")) {
                            if (message.isEmpty()) continue;
                            System.out.println("== message " + message);
                            // The limit of 2 keeps colons inside the text; the sender's hashCode
                            // becomes the notification id, so one sender always reuses one id.
                            String[] part = message.split(":", 2);
                            Host.listener.onNotificationPosted(Host.message(from, "com.whatsapp", part[0].hashCode(),
                                    part[0], part[1], System.currentTimeMillis(), null));
                        }
                        System.clearProperty("messages");
                    }
                    settle();
                    // the user comes back from the answer to the screen
                    if (!from.isFinishing()) {
                        // Replays leaving the app for the answer and coming back, before the
                        // screen is printed again.
                        controllers.get(from).pause().stop().restart().start().resume();
                        settle();
                        print(from);
                    }
                } else {
                    System.out.println("== started outside the app: " + next);
                }
            }
        }
        // Returns the newest activity still open, scanning from the end of open.
        for (int i = open.size() - 1; i >= 0; i--) {
            if (!open.get(i).isFinishing()) return open.get(i);
        }
        // Falls back to the starting activity when every one is finishing.
        return activity;
    }

    /**
     * The shown view a user taps for name: the one with that id (pages may hold hidden views under the
     * same id), else the one showing that text (a list row, say), by its nearest clickable holder.
     */
    private static View shown(View view, int id, String text) {
        // Views that are gone or invisible are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (id != 0 && view.getId() == id) return view;
        // With id 0 the name is compared to the shown text, and the match climbs to its nearest
        // clickable parent, or stops at the top view of the tree when none is clickable.
        if (id == 0 && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void print(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + (++screens) + ": " + activity.getClass().getName());
        print(root, "  ");
        String dir = System.getProperty("png");
        // Width and height are 0 when the root has not been laid out, and then no PNG is written.
        if (dir != null && root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new java.io.File(dir).mkdirs();
            try (FileOutputStream out = new FileOutputStream(dir + "/screen" + screens + ".png")) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private void print(View view, String indent) {
        // Hidden subtrees are left out, so the printout shows only what a user sees.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that have no resource name, so the print
                // keeps going with an empty id.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
