/*
 * onCreate reads the stored index, and only an index inside the options list fills selectedIndex,
 * selectedItem, selectedCode and selectedLanguageName. The adapter then gets the list and that
 * index. saveLanguage persists just the index and relaunches the app in a cleared task.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.LanguageAdapter;
import app.ads2.BaseAdActivity;
import app.dialogs.AppUiUtilsKt;
import app.listeners.DispatchClickListener;
import app.listeners.LanguageSelectionListener;
import app.listeners.MultiClickListener;
import app.models.LanguageItem;
import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * Lists the app languages (getLanguageOptions) with the stored one (pref "dl_language", an index)
 * checked. Done saves a new pick (DispatchClickListener kind 1) and restarts the app so every
 * screen takes the language; back leaves (MultiClickListener kind 4).
 */
public final class LanguageActivity extends BaseAdActivity {

    public static final int DEFAULT_INT = 0;

    public LanguageAdapter adapter;

    /** Code of the stored language; empty when none is known. */
    public String selectedCode = "";

    /**
     * Index into the options list; it stays 0 until a valid stored index is read.
     */
    public int selectedIndex;

    public LanguageItem selectedItem;

    public String selectedLanguageName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ArrayList<LanguageItem> languages = AppUiUtilsKt.getLanguageOptions();
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("status_saver", 0);
        int stored = preferences.getInt("dl_language", 0);
        // An index outside the list (say 11 with ten options) leaves selectedIndex at 0,
        // selectedItem null, and the code and name empty.
        if (stored >= 0 && stored < languages.size()) {
            selectedIndex = stored;
            selectedItem = languages.get(stored);
            selectedCode = selectedItem.code;
            selectedLanguageName = selectedItem.name;
        }
        adapter = new LanguageAdapter(this, new LanguageSelectionListener(this));
        // The list and index are set before setAdapter, so the first layout already shows the
        // checked row.
        adapter.languages = languages;
        adapter.selectedIndex = selectedIndex;
        RecyclerView list = findViewById(R.id.rv_languages);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.iv_language_back).setOnClickListener(new MultiClickListener(this, 4));
        findViewById(R.id.iv_language_done).setOnClickListener(new DispatchClickListener(1, this));
    }

    /**
     * Stores the picked language (its index in the options) and starts the app
     * afresh, so that every screen is built again in that language.
     */
    public final void saveLanguage(int index, String code) {
        // Only the index is saved; code is kept just in this instance's field. apply writes to
        // disk later but updates the in-memory preferences at once, and the relaunch stays in the
        // same process, so the new screens read the new index.
        getApplicationContext().getSharedPreferences("status_saver", 0).edit()
                .putInt("dl_language", index)
                .apply();
        selectedIndex = index;
        selectedCode = code;
        // With no launch intent for the package nothing restarts, but this screen still closes.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // CLEAR_TASK together with NEW_TASK ends every activity in the task, so all screens
            // are rebuilt rather than only this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}
