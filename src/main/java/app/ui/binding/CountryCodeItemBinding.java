/*
 * Holds one country row's views and has no inflate or bind of its own. The caller finds the
 * RelativeLayout root and the two text views and passes them in, and getRoot returns that root for
 * placing in a list.
 */
package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View holder for country_code_item_list: the phone code and the country name.
 */
public final class CountryCodeItemBinding {
  public final RelativeLayout root;

  public final TextView tvCountryCode;

  public final TextView tvCountryName;

  public CountryCodeItemBinding(RelativeLayout root, TextView tvCountryCode, TextView tvCountryName) {
    this.root = root;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
  }

  public RelativeLayout getRoot() {
    return root;
  }
}
