/*
 * Bottom sheet that shows search results as a paged list of rooms, with a page counter in its
 * appbar. initDI builds the dependency chain from the app component and any saved SearchArg down
 * to a lazily created MapListViewModel. initViews attaches a RoomsController to the body list, and
 * initObservers collects the view model's state to refresh the list and the counter.
 * onSaveInstanceState writes the current search params back as a SearchArg, and initDI reads it
 * again on recreation. getViewModel needs initDI to have run, and the state observer uses
 * controller, which only initViews assigns.
 */
package ir.cyvimex.search.maplist;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.TypedEpoxyController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import ir.cyvimex.app.R;
import ir.cyvimex.base.BaseBottomSheetDialog;
import app.di3.AppComponent;
import ir.cyvimex.ext.ViewUtils;
import mapper.RoomMapper;
import navigation.NavigationUtils;
import app.deeplink.RoomDetailDirection;
import navigation2.SourceScreen;
import ir.cyvimex.search.SearchArg;
import ir.cyvimex.search.databinding.SearchMapListAppbarBinding;
import ir.cyvimex.search.databinding.SearchMapListBodyBinding;
import ir.cyvimex.search.decoration.MapListDecoration;
import ir.cyvimex.search.di.SearchRepositoryFactory;
import ir.cyvimex.search.di.module.ProvideRepositoryFactory;
import ir.cyvimex.search.di.module.ProvideUseCaseFactory;
import ir.cyvimex.search.di.module.SearchLifecycleModule;
import ir.cyvimex.search.di.module.provider.ApiProvider;
import ir.cyvimex.search.di.module.provider.ContextProvider;
import ir.cyvimex.search.map.RoomsController;
import ir.cyvimex.search.viewmodel.MapListState;
import ir.cyvimex.search.viewmodel.MapListViewModel;
import ir.cyvimex.search.viewmodel.MapListViewModelFactory;
import ir.cyvimex.search.viewmodel.di.MapListModule;
import ir.cyvimex.search.viewmodel.di.ProvideViewModel;
import ir.cyvimex.search.viewmodel.di.ProvideViewModelFactory;
import ir.cyvimex.util.CommentComponents;
import ir.cyvimex.util.AppExtensions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class SearchMapListFragment extends BaseBottomSheetDialog implements RoomsController.Listener {
    /**
     * Index 0 describes "appbarBinding" and index 1 describes "binding". The delegates hash these
     * property names to get the view-tag keys, so each index must stay paired with its delegate.
     */
    public static final KProperty<Object>[] bindingProperties;
    /**
     * Assigned only in initDI. Reading it earlier through getViewModel fails on a null reference.
     */
    public Lazy<MapListViewModel> viewModelProvider;
    public RoomsController controller;
    public final ReadOnlyProperty appbarBindingDelegate;
    public final ReadOnlyProperty bodyBindingDelegate;

    public SearchMapListFragment() {
        // The two layouts go to the base sheet, which supplies the views the delegates later read
        // through getAppbarView and getBodyView.
        super(R.layout.search_map_list_appbar, R.layout.search_map_list_body);
        AppbarBindingDelegate appbarDelegate = new AppbarBindingDelegate(this, this);
        this.appbarBindingDelegate = appbarDelegate;
        BodyBindingDelegate bodyDelegate = new BodyBindingDelegate(this, this);
        this.bodyBindingDelegate = bodyDelegate;
    }

    @Override
    public void initDI(Bundle savedInstanceState) {
        Context context = requireContext();
        AppComponent appComponent = CommentComponents.appComponent(context);
        SearchLifecycleModule lifecycleModule = new SearchLifecycleModule(this);
        // Restores the arguments saved under "SearchArg" by onSaveInstanceState. On a first
        // launch, or when nothing was saved, a default SearchArg is used.
        SearchArg searchArg = savedInstanceState == null ? null : (SearchArg) savedInstanceState.getParcelable("SearchArg");
        if (searchArg == null) {
            searchArg = new SearchArg();
        }
        ApiProvider apiProvider = new ApiProvider(appComponent);
        ContextProvider contextProvider = new ContextProvider(appComponent);
        // The fixed SearchArg becomes the root of the chain: API and context providers plus args
        // feed the repository, which feeds the use case, then the view model factory, then the
        // view model provider.
        Factory<SearchArg> args = InstanceFactory.create(searchArg);
        SearchRepositoryFactory repositoryComponent = new SearchRepositoryFactory(apiProvider, contextProvider, args);
        ProvideRepositoryFactory repositoryProvider = new ProvideRepositoryFactory(lifecycleModule, repositoryComponent);
        ProvideUseCaseFactory useCaseProvider = new ProvideUseCaseFactory(lifecycleModule, repositoryProvider);
        MapListModule mapListModule = new MapListModule(this);
        MapListViewModelFactory viewModelFactory = new MapListViewModelFactory(useCaseProvider);
        ProvideViewModelFactory factoryProvider = new ProvideViewModelFactory(mapListModule, viewModelFactory);
        ProvideViewModel mapListViewModelComponent = new ProvideViewModel(mapListModule, factoryProvider);
        // DoubleCheck.lazy creates the view model on the first get and returns that same instance
        // afterwards.
        this.viewModelProvider = DoubleCheck.lazy(mapListViewModelComponent);
    }

    @Override
    public void initViews() {
        this.controller = new RoomsController(this, new RoomMapper());
        // Uses bindingProperties[1], so the body binding is built once and cached under the
        // "binding" key.
        EpoxyRecyclerView epoxyRecyclerView = ((SearchMapListBodyBinding) this.bodyBindingDelegate.getValue(this, bindingProperties[1])).rootView;
        epoxyRecyclerView.setController(this.controller);
        ((SearchMapListBodyBinding) this.bodyBindingDelegate.getValue(this, bindingProperties[1])).rootView.addItemDecoration(new MapListDecoration());
    }

    @Override
    public void initObservers() {
        // The first getViewModel call here creates the view model if onSaveInstanceState has not
        // already done so.
        StateFlow<MapListState> stateFlow = getViewModel().state;

        // Shows the rooms of each emitted state and the current page out of the total pages.
        final class StateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * Holds the emitted MapListState, placed here by create and read by invokeSuspend.
             */
            public Object state;

            /**
             * Direct invocation repeats the invokeSuspend work on the given value without creating
             * a new instance.
             */
            @Override
            public Object invoke(Object value, Object completion) {
                MapListState mapListState = (MapListState) value;
                SearchMapListFragment fragment = SearchMapListFragment.this;
                Unit unit = Unit.INSTANCE;
                ViewUtils.throwOnFailure(unit);
                TypedEpoxyController roomsController = fragment.controller;
                roomsController.setData(mapListState.rooms.getData());
                TextView paginationView = ((SearchMapListAppbarBinding) fragment.appbarBindingDelegate.getValue(fragment, SearchMapListFragment.bindingProperties[0])).rootView;
                Object[] formatArgs = new Object[2];
                // The page is shown one-based: currentPage 2 with totalPage 5 formats as arguments
                // 3 and 5.
                formatArgs[0] = mapListState.currentPage + 1;
                formatArgs[1] = mapListState.totalPage;
                String pagination = fragment.getString(R.string.map_pagination, formatArgs);
                // The formatted text passes through AppExtensions.localizeDigits before it is
                // shown.
                paginationView.setText(AppExtensions.localizeDigits(pagination));
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the resumed result carries a failure, so a failed continuation does
                // not update the UI.
                ViewUtils.throwOnFailure(result);
                MapListState mapListState = (MapListState) this.state;
                TypedEpoxyController roomsController = SearchMapListFragment.this.controller;
                roomsController.setData(mapListState.rooms.getData());
                SearchMapListFragment fragment = SearchMapListFragment.this;
                TextView paginationView = ((SearchMapListAppbarBinding) fragment.appbarBindingDelegate.getValue(fragment, SearchMapListFragment.bindingProperties[0])).rootView;
                Object[] formatArgs = new Object[2];
                formatArgs[0] = mapListState.currentPage + 1;
                formatArgs[1] = mapListState.totalPage;
                String pagination = fragment.getString(R.string.map_pagination, formatArgs);
                paginationView.setText(AppExtensions.localizeDigits(pagination));
                return Unit.INSTANCE;
            }

            public StateObserver(Continuation<? super StateObserver> completion) {
                // The arity of 2 matches Function2: the emitted value and the continuation.
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                StateObserver observer = new StateObserver((Continuation) completion);
                observer.state = value;
                return (Continuation<Unit>) (Continuation) observer;
            }
        }

        // This instance only acts as a template; onEach calls create for every value.
        StateObserver observer = new StateObserver(null);
        Flow flow = FlowKt.onEach(stateFlow, observer);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Collection runs in the view lifecycle's scope, so it stops when the sheet's view is
        // destroyed and restarts with the next view.
        ViewUtils.launchIn(flow, LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
    }

    public final MapListViewModel getViewModel() {
        return this.viewModelProvider.get();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the live search params lets a recreated sheet rebuild its view model with the
        // same search in initDI.
        SearchArg searchArg = getViewModel().searchParams.toSearchArg();
        outState.putParcelable("SearchArg", searchArg);
    }

    @Override
    public boolean getHasCustomToolbar() {
        return false;
    }

    @Override
    public void onRoomSelected(long roomId) {
        NavController navController = NavHostFragment.findNavController(this);
        String deeplink = getString(R.string.deeplink_room);
        Uri uri = Uri.parse(deeplink);
        // Opens room details by deep link, passing only the room id and leaving the source screen
        // unspecified.
        NavigationUtils.INSTANCE.navigateDeepLink(navController, new RoomDetailDirection(new RoomDetailDirection.RoomDetailArg(roomId, null, null, null, null, null, null, null, null, SourceScreen.Companion.getUnspecified())).toUri(requireContext()));
    }

    @Override
    public void onRoomFocused(long roomId) {
    }

    static {
        // Property references used as keys and metadata by the two binding delegates.
        KProperty<Object>[] properties = new KProperty[2];
        PropertyReference1Impl appbarProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchMapListFragment.class), "appbarBinding", "getAppbarBinding()Lir/cyvimex/search/databinding/SearchMapListAppbarBinding;");
        properties[0] = appbarProperty;
        PropertyReference1Impl bodyProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchMapListFragment.class), "binding", "getBinding()Lir/cyvimex/search/databinding/SearchMapListBodyBinding;");
        properties[1] = bodyProperty;
        bindingProperties = properties;
    }
}
