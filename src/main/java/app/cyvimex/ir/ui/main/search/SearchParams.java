/*
 * Starts the search results page with what it is to search for. The values are packed as fragment
 * arguments, so they survive the fragment's recreation.
 */
package app.cyvimex.ir.ui.main.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The search results page of the explore tab, opened with what to search for. */
public class SearchParams extends Fragment {
    public static SearchParams newInstance(String searchTitle, String cityName, String houseTypeNameEn, String boxName, Boolean hasDiscount) {
        SearchParams fragment = new SearchParams();
        Bundle args = new Bundle();
        args.putString("argSearchTitle", searchTitle);
        args.putString("argCityName", cityName);
        args.putString("argHouseTypeNameEn", houseTypeNameEn);
        args.putString("argBoxName", boxName);
        // A null hasDiscount leaves argHasDiscount out instead of storing false, so the bundle
        // keeps unset apart from false; the string arguments are stored even when they are null.
        if (hasDiscount != null) args.putBoolean("argHasDiscount", hasDiscount);
        fragment.setArguments(args);
        return fragment;
    }
}
