/*
 * Lists selectable languages, drawing each row's name and subtitle, an optional flag loaded with
 * Glide, and a checked mark on the row at selectedIndex. A click on any other row is reported to
 * the listener with its item and position, while a click on the selected row does nothing. The
 * languages list is assigned from outside and may be null, in which case no rows are shown.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.listeners.LanguageSelectionListener;
import app.models.LanguageItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class LanguageAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LanguageSelectListener listener;
    public final Context context;
    /**
     * Starts at 0, so the first row is drawn as selected until a caller sets it; this class reads
     * it but never writes it.
     */
    public int selectedIndex;
    /**
     * Not set by the constructor, so it stays null, and the list empty, until a caller assigns it.
     */
    public ArrayList<LanguageItem> languages;

    public LanguageAdapter(
            Context context,
            LanguageSelectionListener languageSelectionHandler
    ) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        listener = languageSelectionHandler;
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder,
            int n
    ) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        ArrayList<LanguageItem> arrayList = languages;
        LanguageItem languageItem;
        if (arrayList != null) {
            languageItem = arrayList.get(n);
        } else {
            languageItem = null;
        }
        // Name and subtitle are joined by one space, so an item named A with subtitle B shows "A
        // B"; a null subtitle prints as the word null.
        languageViewHolder.nameView.setText(new StringBuilder()
                .append(languageItem != null ? languageItem.name : null)
                .append(' ')
                .append(languageItem != null ? languageItem.subtitle : null)
                .toString());
        // The flag view is hidden when there is no flag, so a recycled holder does not keep
        // showing a previous row's flag.
        if ((languageItem != null ? languageItem.flagRes : null) != null) {
            languageViewHolder.flagView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(languageItem.flagRes)
                    .into(languageViewHolder.flagView);
        } else {
            languageViewHolder.flagView.setVisibility(View.GONE);
        }
        // Both branches set the mark and the text colour, so a recycled row never keeps the
        // highlight of the row it showed before.
        if (n == selectedIndex) {
            languageViewHolder.checkView.setImageDrawable(
                    context.getDrawable(R.drawable.ic_language_check)
            );
            languageViewHolder.nameView.setTextColor(Color.parseColor("#008069"));
        } else {
            languageViewHolder.checkView.setImageDrawable(
                    context.getDrawable(R.drawable.ic_language_uncheck)
            );
            languageViewHolder.nameView.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.blackColor_100
                    )
            );
        }
        // The listener gets this adapter so the click compares the bound position with
        // selectedIndex as it is at click time.
        languageViewHolder.itemView.setOnClickListener(
                new OptionClickListener(
                        n,
                        this,
                        languageItem
                )
        );
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int n
    ) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates with the parent's context and without attaching, leaving RecyclerView to add
        // the view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.languages_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026ages_item, parent, false)");
        return new LanguageViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        ArrayList<LanguageItem> arrayList = languages;
        return arrayList == null || languages == null
                ? 0
                : languages.size();
    }

    public static final class LanguageViewHolder
            extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView flagView;
        public final ImageView checkView;

        /**
         * The three child views are found once per holder; a layout lacking any of them fails here
         * with a null-check exception rather than at bind.
         */
        public LanguageViewHolder(View view) {
            super(view);
            View view1 = view.findViewById(R.id.iv_flag);
            Intrinsics.checkNotNullExpressionValue(view1, "itemView.findViewById(R.id.iv_flag)");
            flagView = (ImageView) view1;
            View view2 = view.findViewById(R.id.tv_language);
            Intrinsics.checkNotNullExpressionValue(view2, "itemView.findViewById(R.id.tv_language)");
            nameView = (TextView) view2;
            View view3 = view.findViewById(R.id.iv_languageCheck);
            Intrinsics.checkNotNullExpressionValue(view3, "itemView.findViewById(R.id.iv_languageCheck)");
            checkView = (ImageView) view3;
        }
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(LanguageItem languageItem, int position);
    }
}
