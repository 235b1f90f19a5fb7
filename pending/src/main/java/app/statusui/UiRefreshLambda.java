package app.statusui;

import android.content.Context;

import runnables.FragmentRunnable;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;

public final class UiRefreshLambda extends bc.k_2 implements ac.a_2 {
    public final StatusViewerFragment fragment;
    public UiRefreshLambda(StatusViewerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Posts the fragment refresh to the UI thread; runOnUiThread runs it at once when already
     * there. mContext must be set.
     */
    @Override
    public final Object a() {
        StatusViewerFragment fragment = this.fragment;
        Context context = fragment.mContext;
        if (context != null) {
            ((MainActivityB) context).runOnUiThread(new FragmentRunnable(14, fragment));
            return qb.j_2.a;
        }
        bc.j_2.j("mContext");
        throw null;
    }
}
