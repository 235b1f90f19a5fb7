/*
 * Shows a list of fonts as RecyclerView rows, each with an HTML-rendered preview and a favourite
 * toggle. The fonts list holds the entries by position. onBindViewHolder fills each row and
 * attaches two listeners that carry the entry: one for the whole row and one for the favourite
 * icon.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FontItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import statussaver.statusdownloader.videodownloader.wastatus.database.fonts.FontEntity;

public final class FontListAdapter2 extends RecyclerView.Adapter {
    public final Context context;

    public ArrayList<FontEntity> fonts;

    /**
     * Callback typed on a font entry; nothing in this adapter calls it directly.
     */
    public Function1<? super FontEntity, Unit> onFontClick;

    public FontListAdapter2(Context context, ArrayList<FontEntity> list) {
        super();
        this.context = context;
        this.fonts = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FontViewHolder holder2 = (FontViewHolder) holder;
        Intrinsics.checkNotNullExpressionValue(this.fonts.get(i), "fontList[position]");
        // The entry is fetched again after the null check. Its preview text is parsed as HTML, so
        // markup in it shows as styled text, and the icon's selected state mirrors isFavorite().
        final FontEntity entity = (FontEntity) this.fonts.get(i);
        ((TextView) holder2.binding.previewText).setText(Html.fromHtml(entity.getPreviewText()));
        ((ImageView) holder2.binding.favoriteIcon).setSelected(entity.isFavorite());
        // Listeners are rebuilt on every bind so a recycled row refers to the entry it now shows.
        holder2.itemView.setOnClickListener(new ActionClickListener(this, 0, entity));
        ((ImageView) holder2.binding.favoriteIcon).setOnClickListener(new ClickAction(entity, 0, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new FontViewHolder(FontItemBinding.inflate(LayoutInflater.from(this.context), viewGroup));
    }

    @Override
    public final int getItemCount() {
        return this.fonts.size();
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {

        public final FontItemBinding binding;

        public FontViewHolder(FontItemBinding fontItemBinding) {
            super((ConstraintLayout) fontItemBinding.root);
            this.binding = fontItemBinding;
        }
    }
}
