/*
 * Binds a PDF list row and hands six of its views to PdfItemBaseBinding. mapBindings fills a
 * 9-slot array: the root at 0, then the eight ids in viewIds at 1 to 8. The private constructor
 * passes slot 4 as the document icon, slot 2 as the thumbnail, slots 6, 7 and 5 as size, time and
 * title, and slot 8 as the selection view. It then attaches the binding to the root and marks it
 * dirty.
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

public final class PdfItemBinding extends PdfItemBaseBinding {
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cl_imageContainer, 1);
        viewIds.put(R.id.iv_imageViewPdf, 2);
        viewIds.put(R.id.cl_deletedImage, 3);

        viewIds.put(R.id.iv_docIcon, 4);
        viewIds.put(R.id.tv_title_pdf, 5);
        viewIds.put(R.id.tv_size_of_doc, 6);
        viewIds.put(R.id.tv_time_arrived_doc, 7);
        viewIds.put(R.id.v_seletedViewDoc, 8);
    }

    public long dirtyFlags = -1L;

    public PdfItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, viewIds));
    }

    private PdfItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent takes size, time and title in that order, so the slots go 6, 7, 5 rather than
        // ascending; reordering either side swaps the labels.
        super(bindingComponent, view, (ImageView) bindings[4],
                (ImageView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[5],
                (View) bindings[8]);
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
            // True while the flag is -1 or 1; in this class only executeBindings brings it back to
            // 0.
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
