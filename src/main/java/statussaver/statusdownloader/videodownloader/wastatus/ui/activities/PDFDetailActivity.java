/*
 * Shows the activity_pdf_detail layout and adds no behavior of its own beyond the standard
 * AppCompatActivity lifecycle.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class PDFDetailActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pdf_detail);
    }
}
