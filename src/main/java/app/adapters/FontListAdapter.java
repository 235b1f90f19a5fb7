/*
 * Binds each font entity to a row showing its preview text, rendered from HTML, and a favorite
 * icon whose selected state mirrors isFavorite. A row tap goes to a ClickHandler and an icon tap
 * to a DialogActionClickListener. Both are built from this adapter, type 0 and the row's font.
 * onFontClick is a public, settable callback field that starts as null.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FontItemBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;

public final class FontListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Held by reference from the constructor, so it has the same length as the row count.
     */
    public ArrayList<FontEntity> fonts;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontViewHolder = (FontViewHolder) holder;
        FontEntity font = fonts.get(position);
        Intrinsics.checkNotNullExpressionValue(font, "fontList[position]");
        // Html.fromHtml turns markup in the preview text into styled text instead of showing the
        // tags.
        FontEntity model = font;

        ((TextView) fontViewHolder.binding.previewText).setText(Html.fromHtml(model.getPreviewText()));
        ((ImageView) fontViewHolder.binding.favoriteIcon).setSelected(model.isFavorite());
        // New listeners are set on every bind because holders are recycled and must capture the
        // font now at this position.
        fontViewHolder.itemView.setOnClickListener(new ClickHandler(this, 0, model));
        ((ImageView) fontViewHolder.binding.favoriteIcon).setOnClickListener(new DialogActionClickListener(model, 0, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new FontViewHolder(FontItemBinding.inflate(LayoutInflater.from(context), parent));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public FontListAdapter(Context context, ArrayList<FontEntity> fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public final FontItemBinding binding;

        public FontViewHolder(FontItemBinding fontItemBinding) {
            super((ConstraintLayout) fontItemBinding.root);
            this.binding = fontItemBinding;
        }
    }

    public Function1<? super FontEntity, Unit> onFontClick;
}
