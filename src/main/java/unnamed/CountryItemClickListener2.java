/*
 * Handles a tap on one row of a country list. It takes the country at the stored position, saves
 * its code to shared preferences when the picker allows it, and makes it the picker's selected
 * country. It then hides the soft keyboard and dismisses the adapter's dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hbb20.CountryCodePicker;

import java.util.ArrayList;

public final class CountryItemClickListener2 implements View.OnClickListener {
  public final CountryAdapter adapter;
  public final int position;
  
  public CountryItemClickListener2(CountryAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    CountryAdapter adapter = this.adapter;
    ArrayList countries = adapter.countries;
    int position = this.position;
    // A position at or past the list size is ignored, so a tap on a stale row after the list has
    // shrunk selects nothing.
    if (countries != null && countries.size() > position)
    {
      com.hbb20.a country = (com.hbb20.a) adapter.countries.get(position);
      CountryCodePicker picker = adapter.picker;
      CountryCodePicker r = picker.r;
      // The code is written only when r.H is true, under key r.j0 in the preferences file named
      // r.b_3.
      if (r.H == true)
      {
        // Store the selected country's code in shared preferences
        String code = country.a;
        String prefFileName = r.b_3;
        Context mContext = r.e_3;
        // Mode 0 is Context.MODE_PRIVATE, and apply writes asynchronously without blocking the
        // click.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(prefFileName, 0).edit();
        editor.putString(r.j0, code);
        editor.apply();
      }
      picker.setSelectedCountry(country);
    }
    if (view != null)
    {
      ArrayList currentCountries = adapter.countries;
      // The keyboard is hidden and the dialog dismissed only when the row still holds a non-null
      // country; a null view skips both steps.
      if ((currentCountries != null) && (currentCountries.size() > position) && (adapter.countries.get(position) != null))
      {
        InputMethodManager inputMethodManager = (InputMethodManager) adapter.context.getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        adapter.dialog.dismiss();
      }
    }
  }
}
