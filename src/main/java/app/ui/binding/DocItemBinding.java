/*
 * Binds a document list row's inflated views and hands five of them to the parent constructor.
 * mapBindings fills an 8-slot array from viewIds: seven ids plus the root at slot 0. The private
 * constructor passes slot 3 as the ImageView, slots 5, 6 and 4 as the three TextViews in that
 * order, and slot 7 as the plain View. Afterwards dirtyFlags is set to 1 by invalidateAll, cleared
 * by executeBindings and tested by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class DocItemBinding extends ThumbnailItemBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cl_imageContainer, 1);
        viewIds.put(R.id.cl_deletedImage, 2);
        viewIds.put(R.id.iv_docIcon, 3);
        viewIds.put(R.id.tv_title_pdf, 4);
        viewIds.put(R.id.tv_size_of_doc, 5);
        viewIds.put(R.id.tv_time_arrived_doc, 6);
        viewIds.put(R.id.v_seletedViewDoc, 7);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public DocItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private DocItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (View) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts, so both the initial -1 and the 1 set by invalidateAll
            // report pending work.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
