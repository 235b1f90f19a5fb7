package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import android.os.Bundle;

import g.h_2;

import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * Only inflates activity_pdf_detail and keeps no state or listeners.
 */
public final class PDFDetailActivity extends h_2 {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pdf_detail);
    }
}
