/*
 * Hosts the main screen: a bottom navigation bar whose five tabs are backed by a
 * FragmentNavigator, plus activity-scoped view models that tab fragments obtain through the public
 * static create methods. A menu tap goes to handleNavigationItem, which asks the navigator to
 * select a tab. The navigator reports tab changes back through tabSelectionListener so the bar
 * stays in sync. Static start methods encode the wanted tab and search inputs as intent extras,
 * and updateSelectedTab reads them both in onCreate and in onNewIntent. Fragments emitted by
 * MainPageViewModel.fragmentLiveData are shown as dialogs or pushed onto the current tab.
 */
package app.cyvimex.ir.ui.main;

import android.app.Application;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import app.cyvimex.ir.databinding.DataBindingUtil;
import android.os.Bundle;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import android.view.MenuItem;

import app.cyvimex.ir.R;
import app.cyvimex.ir.databinding.MainPageBinding;
import app.cyvimex.ir.injection.AppComponent;
import app.cyvimex.ir.repository.factory.BookingListRepositoryProvider;
import app.cyvimex.ir.repository.factory.BookingRepositoryFactory;
import app.cyvimex.ir.repository.factory.BoxRepositoryProvider;
import app.cyvimex.ir.repository.factory.GeneralPageRepositoryProvider;
import app.cyvimex.ir.repository.factory.HouseRepositoryProvider;
import app.cyvimex.ir.repository.factory.ProfileRepositoryProvider;
import app.cyvimex.ir.ui.authentication.AuthenticationActivity;
import app.cyvimex.ir.ui.authentication.AuthenticationCallback;
import app.cyvimex.ir.ui.authentication.AuthenticationViewModel;
import app.cyvimex.ir.ui.checkout.CheckoutDatesListener;
import app.cyvimex.ir.ui.checkout.CheckoutViewModel;
import app.cyvimex.ir.ui.checkout.GuestCountListener;
import app.cyvimex.ir.ui.main.autocomplete.AutoCompleteViewModel;
import app.cyvimex.ir.ui.main.autocomplete.AutoCompleteViewModelFactory;
import app.cyvimex.ir.ui.main.explore.ExploreViewModel;
import app.cyvimex.ir.ui.main.explore.ExploreViewModelFactory;
import app.cyvimex.ir.ui.main.favorite.FavoriteListViewModel;
import app.cyvimex.ir.ui.main.favorite.FavoriteListViewModelFactory;
import app.cyvimex.ir.ui.main.mybookings.MyBookingsViewModel;
import app.cyvimex.ir.ui.main.mybookings.MyBookingsViewModelFactory;
import app.cyvimex.ir.ui.main.profile.ProfileSubPages.ProfileSubPage;
import app.cyvimex.ir.ui.main.profile.ProfileViewModel;
import app.cyvimex.ir.ui.main.profile.ProfileViewModelFactory;
import app.cyvimex.ir.ui.main.profile.generalpage.GeneralPageViewModel;
import app.cyvimex.ir.ui.main.profile.generalpage.GeneralPageViewModelFactory;
import app.cyvimex.ir.ui.main.search.SearchParams;
import app.cyvimex.ir.ui.main.search.SearchResultViewModel;
import app.cyvimex.ir.ui.main.search.SearchResultViewModelFactory;
import app.cyvimex.ir.ui.roomdetails.RoomDetailsActivity;
import app.cyvimex.ir.utils.BaseActivity;
import app.cyvimex.ir.utils.FragmentUtils;
import app.cyvimex.ir.utils.GuestCount;
import app.cyvimex.ir.utils.UserSessionHolder;
import app.cyvimex.ir.utils.navigation.FragmentNavigator;
import app.cyvimex.ir.utils.navigation.TabSelectionListener;
import ir.cyvimex.app.calendar.model.CalendarDate;

public class MainPageActivity extends BaseActivity implements CheckoutDatesListener, GuestCountListener {
    /**
     * Boolean extra keys that updateSelectedTab checks in a fixed order; the first one found true
     * decides which tab opens.
     */
    private static final String ARG_MAINACTIVITY_SHOW_BOOKINGS = "argMainActivity_ShowBookings";
    private static final String ARG_MAINACTIVITY_SHOW_FAVORITES = "argMainActivity_ShowFavorites";
    private static final String ARG_MAINACTIVITY_SHOW_EXPLORE = "argMainActivity_ShowExplore";
    private static final String ARG_MAINACTIVITY_SHOW_SEARCH = "argMainActivity_ShowSearch";
    /**
     * Extra keys for the search inputs and the plus page URL. ARG_HAS_DISCOUNT is present only
     * when a discount filter was given, so its absence means no filter rather than false.
     */
    private static final String ARG_SEARCH_TITLE = "argSearchTitle";
    private static final String ARG_CITY_NAME = "argCityName";
    private static final String ARG_HOUSE_TYPE_NAME_EN = "argHouseTypeNameEn";
    private static final String ARG_BOX_NAME = "argBoxName";
    private static final String ARG_MAINACTIVITY_SHOW_PLUS = "argMainActivity_ShowCyvimexPlus";
    private static final String ARG_PLUS_URL = "argCyvimexPlusUrl";
    private static final String ARG_HAS_DISCOUNT = "argHasDiscount";

    /**
     * Also the base of the key for the profile sub-page extra, which appends "_SubFragment".
     */
    private static final String ARG_MAINACTIVITY_SHOW_PROFILE = "argMainActivity_ShowProfile";
    
    /**
     * The view models come from a ViewModelProvider scoped to this activity, so fragments calling
     * the same create methods get these same instances.
     */
    MainPageViewModel mainPageViewModel;
    MainPageBinding binding;
    SearchResultViewModel searchResultViewModel;
    MyBookingsViewModel myBookingsViewModel;

    AuthenticationViewModel authenticationViewModel;
    /**
     * Holds the per-tab fragment stacks inside R.id.contentFrame and rebuilds them from the saved
     * bundle.
     */
    FragmentNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_page);
        mainPageViewModel = createMainPageViewModel(this, getApplication());
        myBookingsViewModel = createMyBookingsViewModel(this, getApplication());
        searchResultViewModel = createSearchResultViewModel(this, getApplication());
        authenticationViewModel = AuthenticationActivity.obtainViewModel(this, getApplication());
        // The callback wraps this activity, so it is detached again in onDestroy; messages from
        // the authentication view model are shown through showMessage.
        authenticationViewModel.attachNavigator(new AuthenticationCallback(this), false);
        authenticationViewModel.message.observe(this, this::showMessage);
        // The navigator must exist before setupBottomNavigation. updateSelectedTab selects a menu
        // item, which behaves like a tap, runs handleNavigationItem and calls navigator.selectTab.
        navigator = new FragmentNavigator(getSupportFragmentManager(), R.id.contentFrame, savedInstance);
        navigator.setTabListener(tabSelectionListener);
        setupBottomNavigation();
        // Registered last, after the first updateSelectedTab may already have put a search
        // fragment into fragmentLiveData.
        observeFragments();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the navigator's tab stacks so that the FragmentNavigator constructor in onCreate
        // can restore them from savedInstance after recreation.
        navigator.saveState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // updateSelectedTab reads getIntent(), so the stored intent must be replaced first;
        // otherwise the extras of the first launch would be applied again.
        setIntent(intent);
        updateSelectedTab();
    }

    /**
     * Each create method returns the instance already stored for this activity if there is one,
     * and the factory and its repositories are used only on the first request. For
     * MainPageViewModel the session names are read once, at that first creation.
     */
    public static MainPageViewModel createMainPageViewModel(FragmentActivity activity, Application application) {
        return new ViewModelProvider(activity, new MainPageViewModelFactory(application, UserSessionHolder.get(activity).getNames())).get(MainPageViewModel.class);
    }

    public static SearchResultViewModel createSearchResultViewModel(FragmentActivity activity, Application application) {
        return new ViewModelProvider(activity, new SearchResultViewModelFactory(
                application, HouseRepositoryProvider.provide(AppComponent.from(application)),
                BoxRepositoryProvider.provide(AppComponent.from(application)))).get(SearchResultViewModel.class);
    }

    public static ExploreViewModel createExploreViewModel(FragmentActivity activity, Application application) {
        return new ViewModelProvider(activity, new ExploreViewModelFactory(
                application,
                HouseRepositoryProvider.provide(AppComponent.from(application)),
                BoxRepositoryProvider.provide(AppComponent.from(application)))).get(ExploreViewModel.class);
    }

    public static MyBookingsViewModel createMyBookingsViewModel(FragmentActivity activity, Application application) {
        return new ViewModelProvider(activity, new MyBookingsViewModelFactory(
                application,
                BookingRepositoryFactory.provide(AppComponent.from(application)),
                BookingListRepositoryProvider.provide(AppComponent.from(application)))).get(MyBookingsViewModel.class);
    }

    public static AutoCompleteViewModel createAutoCompleteViewModel(FragmentActivity activity, Application application) {
        return new ViewModelProvider(activity, new AutoCompleteViewModelFactory(application, HouseRepositoryProvider.provide(AppComponent.from(application)))).get(AutoCompleteViewModel.class);
    }

    public static FavoriteListViewModel createFavoriteListViewModel(FragmentActivity activity, Application application) {
        return new ViewModelProvider(activity, new FavoriteListViewModelFactory(
                application,
                HouseRepositoryProvider.provide(AppComponent.from(application)),
                BoxRepositoryProvider.provide(AppComponent.from(application)))).get(FavoriteListViewModel.class);
    }

    public static ProfileViewModel createProfileViewModel(FragmentActivity activity, Application application) {
        return new ViewModelProvider(activity, new ProfileViewModelFactory(
                application,
                ProfileRepositoryProvider.provide(AppComponent.from(application)))).get(ProfileViewModel.class);
    }

    public static GeneralPageViewModel createGeneralPageViewModel(FragmentActivity activity, Application application) {
        return new ViewModelProvider(activity, new GeneralPageViewModelFactory(
                application,
                GeneralPageRepositoryProvider.provide(AppComponent.from(application)))).get(GeneralPageViewModel.class);
    }

    private void observeFragments() {
        // The observer is tied to this activity's lifecycle, so fragments are delivered only while
        // it is started.
        mainPageViewModel.fragmentLiveData.observe(this, this::showFragment);
    }

    private void showFragment(Fragment fragment) {
        if (fragment == null) return;
        // Dialog fragments are shown over the current page through FragmentUtils. Any other
        // fragment is pushed onto the selected tab's stack by the navigator.
        if (fragment instanceof AppCompatDialogFragment) {
            FragmentUtils.show(getSupportFragmentManager(), (AppCompatDialogFragment) fragment, null);
        } else {
            navigator.navigate(fragment);
        }
    }

    /**
     * Maps navigator tab positions back to menu items in the same 0 to 4 order that
     * handleNavigationItem uses: bookings, favorites, explore, plus, profile. Other positions
     * leave the bar unchanged.
     */
    TabSelectionListener tabSelectionListener = new TabSelectionListener() {
        @Override
        public void onTabSelected(int position) {
            switch (position) {
                case 0:
                    binding.bottomNavigation.setSelectedItemId(R.id.action_my_bookings);
                    break;
                case 1:
                    binding.bottomNavigation.setSelectedItemId(R.id.action_favorites);
                    break;
                case 2:
                    binding.bottomNavigation.setSelectedItemId(R.id.action_explore);
                    break;
                case 3:
                    binding.bottomNavigation.setSelectedItemId(R.id.action_plus);
                    break;
                case 4:
                    binding.bottomNavigation.setSelectedItemId(R.id.action_profile);
                    break;
            }
        }

        @Override
        public void onFragmentSelected(Fragment fragment) {

        }
    };

    private void setupBottomNavigation() {
        // The listener is set before updateSelectedTab runs, so the initial selection also goes
        // through handleNavigationItem and its login checks.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this::handleNavigationItem);
        updateSelectedTab();
    }

    /**
     * Returning true lets the bar highlight the tapped item, and returning false keeps the
     * previous item highlighted. Bookings, favorites and profile need a logged-in session; without
     * one, the authentication flow's initial screen is shown and the tab is not changed. Explore,
     * plus and any other id return true.
     */
    private boolean handleNavigationItem(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case R.id.action_my_bookings:
                if (UserSessionHolder.get(this).isLoggedIn()) {
                    navigator.selectTab(0);
                } else {
                    authenticationViewModel.showInitialScreen();
                    return false;
                }
                break;
            case R.id.action_favorites:
                if (UserSessionHolder.get(this).isLoggedIn()) {
                    navigator.selectTab(1);
                } else {
                    authenticationViewModel.showInitialScreen();
                    return false;
                }
                break;
            case R.id.action_explore:
                navigator.selectTab(2);
                break;
            case R.id.action_plus:
                navigator.selectTab(3);
                break;
            case R.id.action_profile:
                if (UserSessionHolder.get(this).isLoggedIn()) {
                    navigator.selectTab(4);
                } else {
                    authenticationViewModel.showInitialScreen();
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Selects search page
     */
    public static void startWithSearch(Context context, String title, String houseTypeNameEn, Boolean hasDiscount) {
        Intent intent = new Intent(context, MainPageActivity.class);
        intent.putExtra(ARG_MAINACTIVITY_SHOW_SEARCH, true);
        intent.putExtra(ARG_SEARCH_TITLE, title);

        // The title also fills the city name, so the search page receives the same string for
        // both.
        intent.putExtra(ARG_CITY_NAME, title);

        intent.putExtra(ARG_HOUSE_TYPE_NAME_EN, houseTypeNameEn);

        // Leaving the extra out for null keeps three states: updateSelectedTab gets null when the
        // extra is absent, and the stored true or false otherwise.
        if (hasDiscount != null)
            intent.putExtra(ARG_HAS_DISCOUNT, hasDiscount);
        // NEW_TASK lets a non-activity context start this activity. CLEAR_TASK discards the
        // existing task, so a fresh instance runs onCreate and reads these extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void startWithBoxSearch(Context context, String boxName) {
        Intent intent = new Intent(context, MainPageActivity.class);
        intent.putExtra(ARG_MAINACTIVITY_SHOW_SEARCH, true);
        intent.putExtra(ARG_SEARCH_TITLE, boxName);

        // No city or house type is set here, so those search parameters are null for a box search.
        intent.putExtra(ARG_BOX_NAME, boxName);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Selects plus page
     */
    public static void startWithPlus(Context context, String url) {
        Intent intent = new Intent(context, MainPageActivity.class);
        intent.putExtra(ARG_MAINACTIVITY_SHOW_PLUS, true);
        intent.putExtra(ARG_PLUS_URL, url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void startWithProfile(Context context, ProfileSubPage subPage) {
        Intent intent = new Intent(context, MainPageActivity.class);
        intent.putExtra(ARG_MAINACTIVITY_SHOW_PROFILE, true);
        // The sub-page goes under the profile flag key plus "_SubFragment"; this putExtra needs
        // ProfileSubPage to be Serializable or Parcelable.
        intent.putExtra(ARG_MAINACTIVITY_SHOW_PROFILE + "_SubFragment", subPage);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both view models can outlive this activity across a configuration change, so the
        // callback that wraps it and the bookings listener are released here.
        authenticationViewModel.detachNavigator();
        myBookingsViewModel.clearListener();
    }

    @Override
    public void onDatesSelected(CheckoutViewModel.DateSelection dates) {
        // A null selection passes null for both dates, clearing the range in the search view
        // model.
        CalendarDate checkIn = dates == null ? null : dates.checkIn;
        CalendarDate checkOut = dates == null ? null : dates.checkOut;
        searchResultViewModel.setDateRange(checkIn, checkOut);
    }

    @Override
    public void onGuestCountChanged(int newRoom, int newGuest) {
        // Only the adult count is updated, and only when a GuestCount has already been set. The
        // same object is changed and then set again so that observers are notified.
        GuestCount guestCount = mainPageViewModel.guestCountLiveData.getValue();
        if (guestCount != null) {
            guestCount.setAdults(newGuest);
            mainPageViewModel.guestCountLiveData.setValue(guestCount);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 with RESULT_OK refreshes the bookings list; any other result is
        // ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            myBookingsViewModel.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is passed to the default handling only when navigator.isAtRoot() returns true;
        // otherwise it closes the page on top of the selected tab.
        if (navigator.isAtRoot())
            super.onBackPressed();
        else
            navigator.pop();
    }

    public static void showExploreWithRoom(Context context, long roomsID) {
        Intent intent = new Intent(context, MainPageActivity.class);
        intent.putExtra(ARG_MAINACTIVITY_SHOW_EXPLORE, true);
        // With SINGLE_TOP, an instance already on top gets the intent through onNewIntent, which
        // selects explore; the room details page is then started above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        RoomDetailsActivity.start(context, roomsID);
    }

    /**
     * Extras are checked in a fixed priority: bookings, favorites, explore, search, plus, profile,
     * with explore as the default when none is set. Each selection runs handleNavigationItem, so a
     * logged-out user who asks for bookings, favorites or profile gets the authentication screen
     * instead. For example, an intent from startWithBoxSearch(ctx, "X") sets only the search flag,
     * giving title "X", box name "X", and null city, house type and discount.
     */
    void updateSelectedTab() {
        final BottomNavigationView bottomNavigation = binding.bottomNavigation;

        if ((getIntent() != null && getIntent().getBooleanExtra(ARG_MAINACTIVITY_SHOW_BOOKINGS, false))) {
            bottomNavigation.setSelectedItemId(R.id.action_my_bookings);
        } else if ((getIntent() != null && getIntent().getBooleanExtra(ARG_MAINACTIVITY_SHOW_FAVORITES, false))) {
            bottomNavigation.setSelectedItemId(R.id.action_favorites);
        } else if ((getIntent() != null && getIntent().getBooleanExtra(ARG_MAINACTIVITY_SHOW_EXPLORE, false))) {
            bottomNavigation.setSelectedItemId(R.id.action_explore);
        } else if ((getIntent() != null && getIntent().getBooleanExtra(ARG_MAINACTIVITY_SHOW_SEARCH, false))) {
            // Search opens on the explore tab, then pushes a search fragment built from the extras
            // onto it through fragmentLiveData and showFragment.
            bottomNavigation.setSelectedItemId(R.id.action_explore);
            Boolean hasDiscount = null;
            if (getIntent().hasExtra(ARG_HAS_DISCOUNT)) {
                hasDiscount = getIntent().getBooleanExtra(ARG_HAS_DISCOUNT, false);
            }
            // SearchParams.newInstance returns a Fragment, which is the type fragmentLiveData
            // accepts.
            SearchParams searchParams = SearchParams.newInstance(
                    getIntent().getStringExtra(ARG_SEARCH_TITLE), // searchTitle
                    getIntent().getStringExtra(ARG_CITY_NAME), // cityName
                    getIntent().getStringExtra(ARG_HOUSE_TYPE_NAME_EN), // houseTypeNameEn
                    getIntent().getStringExtra(ARG_BOX_NAME), // boxName
                    hasDiscount
            );
            mainPageViewModel.fragmentLiveData.setValue(searchParams);
        } else if ((getIntent() != null && getIntent().getBooleanExtra(ARG_MAINACTIVITY_SHOW_PLUS, false))) {
            bottomNavigation.setSelectedItemId(R.id.action_plus);
        } else if ((getIntent() != null && getIntent().getBooleanExtra(ARG_MAINACTIVITY_SHOW_PROFILE, false))) {
            bottomNavigation.setSelectedItemId(R.id.action_profile);
        } else {
            bottomNavigation.setSelectedItemId(R.id.action_explore);
        }
    }
}
