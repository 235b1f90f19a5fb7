/*
 * Shows countries as "Name (CODE)" rows with a "+code" line. It highlights the row whose displayed
 * name matches the selected country formatted the same way. setData swaps in the list and
 * selection and redraws every row. Each row's root view gets a ChatActionClickListener built from
 * this adapter, type 0 and that row's country. onCreateViewHolder inflates the row layout and
 * binds its two text views by id, and throws if either view is absent.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CountryCodeItemBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.model.CountryCodeModel;

import app.utils.CoroutineUtils;

public final class CountryCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Starts empty and is replaced as a whole by setData, which stores the caller's list reference
     * rather than a copy.
     */
    public ArrayList<CountryCodeModel> countries;
    /**
     * May be null; the comparison string is then built from the text "null" instead of a real
     * name.
     */
    public CountryCodeModel selectedCountry;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object obj = this.countries.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "dataList[position]");
        CountryCodeModel data = (CountryCodeModel) obj;
        if (holder instanceof CountryViewHolder) {
            CountryViewHolder countryholder = (CountryViewHolder) holder;
            TextView textView = (TextView) countryholder.binding.tvCountryName;
            String countryName = data.getCountryName();
            // String.toUpperCase() follows the default locale; for example, name France with code
            // fr gives "France (FR)".
            String upperCase = data.getCountryNameCode().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
            textView.setText(countryName + " (" + upperCase + ')');
            ((TextView) countryholder.binding.tvCountryCode).setText("+" + data.getCountryPhoneCode());
            ((RelativeLayout) countryholder.binding.root).setOnClickListener(new ChatActionClickListener(this, 0, data));
            // Reads back the text just set on the row, so the match below compares display strings
            // rather than model objects.
            CharSequence countryName2 = ((TextView) countryholder.binding.tvCountryName).getText();
            CountryCodeModel selected = this.selectedCountry;
            String upperCase2 = null;
            StringBuilder append = new StringBuilder().append(selected != null ? selected.getCountryName() : null).append(" (");
            CountryCodeModel selected2 = this.selectedCountry;
            if (selected2 != null) {
                String countryNameCode = selected2.getCountryNameCode();
                if (countryNameCode != null) {
                    upperCase2 = countryNameCode.toUpperCase();
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase()");
                }
            }
            // Highlights when name and uppercased code both equal the selection's, e.g. "France
            // (FR)" against "France (FR)". Otherwise both texts are set back to the default color,
            // because recycled rows would keep an earlier highlight.
            if (Intrinsics.areEqual(countryName2, append.append(upperCase2).append(')').toString())) {
                ((TextView) countryholder.binding.tvCountryName).setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
                ((TextView) countryholder.binding.tvCountryCode).setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
                // Returning here skips the default-color reset that follows.
                return;
            }
            ((TextView) countryholder.binding.tvCountryName).setTextColor(ContextCompat.getColor(this.context, R.color.blackColor_100));
            ((TextView) countryholder.binding.tvCountryCode).setTextColor(ContextCompat.getColor(this.context, R.color.blackColor_100));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(this.context).inflate(R.layout.country_code_item_list, parent, false);
        // Tracks the id currently being looked up, so the exception names the first view that is
        // missing.
        int missingId = R.id.tv_country_code;
        TextView textView = (TextView) CoroutineUtils.findChildViewById(view, R.id.tv_country_code);
        if (textView != null) {
            missingId = R.id.tv_country_name;
            TextView textView2 = (TextView) CoroutineUtils.findChildViewById(view, R.id.tv_country_name);
            if (textView2 != null) {
                CountryCodeItemBinding countryCodeItemBinding = new CountryCodeItemBinding((RelativeLayout) view, textView, textView2);
                return new CountryViewHolder(countryCodeItemBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Throws when the layout lacks either text view, naming the missing id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so it changes as soon as setData replaces it.
        return countries.size();
    }

    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final CountryCodeItemBinding binding;

        public CountryViewHolder(CountryCodeItemBinding countryCodeItemBinding) {
            super((RelativeLayout) countryCodeItemBinding.root);
            this.binding = countryCodeItemBinding;
        }
    }

    public CountryCodeAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // An empty list keeps getItemCount at 0 until setData supplies countries.
        this.countries = new ArrayList<>();
    }

    public Function1<? super CountryCodeModel, Unit> onCountryClick;

    /** Called with the tapped country, before the selection moves to it. */
    public final void setListener(Function1<? super CountryCodeModel, Unit> listener) {
        this.onCountryClick = listener;
    }

    /** Replaces the shown countries and the highlighted one, and redraws the list. */
    public final void setData(ArrayList<CountryCodeModel> countries, CountryCodeModel selectedCountry) {
        // Keeps the passed list itself, so later changes the caller makes to it show up after the
        // next redraw.
        this.countries = countries;
        this.selectedCountry = selectedCountry;
        // A full redraw is needed because both the old and the new selected rows change color.
        notifyDataSetChanged();
    }
}
