/*
 * Shows the user's last-second entry as a list screen built from three layouts passed to
 * BaseFragment. injectDependencies wires a lazily created view model, and initViews sets up the
 * toolbar, the submit button and the recycler view with a LastSecondController. initObservers then
 * collects the view model's state for the lifetime of the view, pushing each load state into the
 * controller and showing one-shot errors. Clicks from the list come back through the Listener
 * methods. initViews must run before initObservers, because the state callback uses controller.
 */
package ir.cyvimex.lastsecond;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;

import core.app.base.BaseFragment;
import app.di3.AppComponent;
import core.app.util.event.Event;
import app.common.core.state.LoadState;
import app.common.data.model.LastSecondData;
import app.common.extensions.ViewUtils;
import app.common.lastsecond.AddClickListener;
import app.common.lastsecond.LastSecondModifiedObserver;
import app.common.lastsecond.LastSecondViewModel;
import app.common.lastsecond.LastSecondViewState;
import app.common.lastsecond.NavigationClickListener;
import app.common.lastsecond.OptionsMenuListener;
import app.common.lastsecond.RepositoryProvider;
import app.common.lastsecond.ViewModelFactoryProvider;
import app.common.lastsecond.databinding.ActionBinding;
import app.common.lastsecond.databinding.AppbarBinding;
import app.common.lastsecond.databinding.BodyBinding;
import app.common.lastsecond.di.AppComponentProvider;
import app.common.lastsecond.di.LastSecondModule;
import app.common.lastsecond.di.LastSecondViewModelProvider;
import navutil.NavigationUtils;
import app.core.util.CommentComponents;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.app.R;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class LastSecondListFragment extends BaseFragment implements LastSecondController.Listener {

    /**
     * Null until injectDependencies runs. DoubleCheck.lazy makes the first get() create the view
     * model, and later calls return that same instance.
     */
    public dagger.Lazy<LastSecondViewModel> viewModelProvider;

    /**
     * Assigned in initViews and read by the state collector.
     */
    public LastSecondController controller;

    /**
     * View binding fields
     */
    public final ReadOnlyProperty appbarBinding = new AppbarBindingDelegate(this, this);
    public final ReadOnlyProperty bodyBinding = new BodyBindingDelegate(this, this);
    public final ReadOnlyProperty actionBinding = new ActionBindingDelegate(this, this);

    /**
     * Each getter passes its own entry of bindingProperties, whose name becomes the view-tag key.
     * Index 0, 1 and 2 must stay paired with the matching delegate.
     */
    private AppbarBinding getAppbarBinding() {
        return (AppbarBinding) appbarBinding.getValue(this, bindingProperties[0]);
    }

    private BodyBinding getBodyBinding() {
        return (BodyBinding) bodyBinding.getValue(this, bindingProperties[1]);
    }

    public final ActionBinding getActionBinding() {
        return (ActionBinding) actionBinding.getValue(this, bindingProperties[2]);
    }

    /**
     * The delegates use only the names of these references, hashed into tag keys on the fragment's
     * view.
     */
    public static final KProperty<?>[] bindingProperties = new KProperty[]{
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LastSecondListFragment.class), "appbarBinding",
                    "getAppbarBinding()Lir/cyvimex/lastsecond/databinding/LastSecondAppBarBinding;"),
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LastSecondListFragment.class), "bodyBinding",
                    "getBodyBinding()Lir/cyvimex/lastsecond/databinding/LastSecondListBodyBinding;"),
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LastSecondListFragment.class), "actionBinding",
                    "getActionBinding()Lir/cyvimex/lastsecond/databinding/LastSecondActionBinding;")
    };

    public LastSecondListFragment() {
        // The layouts go to BaseFragment in app-bar, body and action order, which the three
        // binding delegates read back.
        super(R.layout.last_second_app_bar, R.layout.last_second_list_body, R.layout.last_second_action);
    }

    @Override
    public void injectDependencies() {
        // requireContext throws if the fragment is not attached, so injection must happen after
        // attach.
        Context context = requireContext();
        AppComponent appComponent = CommentComponents.getAppComponent(context);
        // fails fast when no app component is available
        appComponent.getClass();
        LastSecondModule module = new LastSecondModule(this);
        dagger.internal.Preconditions.checkBuilderRequirement(module, LastSecondModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        AppComponentProvider appComponentProvider = new AppComponentProvider(appComponent);
        RepositoryProvider repositoryProvider = new RepositoryProvider(appComponentProvider);
        // The graph is wired by hand: app component, then repository provider, then view-model
        // factory provider, then the view-model provider built with this fragment's module.
        dagger.internal.Factory<LastSecondViewModel.Factory> viewModelFactoryProvider = dagger.internal.InstanceFactory.create(new ViewModelFactoryProvider(repositoryProvider));
        viewModelProvider = dagger.internal.DoubleCheck.lazy(new LastSecondViewModelProvider(module, viewModelFactoryProvider));
    }

    @Override
    public void initViews() {
        // The app bar is hidden, but its toolbar is still set up so that showing it later needs no
        // extra work.
        ViewUtils.setVisible(getAppbarBinding().appBar, false);
        Toolbar toolbar = getAppbarBinding().toolbar;
        toolbar.setTitle(R.string.last_second_list_title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        getActionBinding().btnSubmit.setText(R.string.add_new_last_second);
        getActionBinding().btnSubmit.setOnClickListener(new AddClickListener(this));
        getBodyBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBodyBinding().recyclerView.setController(controller = new LastSecondController(this));
    }

    public final LastSecondViewModel getViewModel() {
        // Throws a NullPointerException if called before injectDependencies has set
        // viewModelProvider.
        return viewModelProvider.get();
    }

    @Override
    public void initObservers() {
        NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this);
        androidx.navigation.NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
        // With no current back-stack entry, no LAST_SECOND_MODIFIED result is observed; otherwise
        // it is watched for the view's lifetime.
        if (backStackEntry != null) {
            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.getLiveData("LAST_SECOND_MODIFIED")
                        .observe(getViewLifecycleOwner(), new LastSecondModifiedObserver(savedStateHandle, this));
            }
        }

        StateFlow<LastSecondViewState> stateFlow = getViewModel().state;
        Function2<Object, Object, Object> onEach = (value, continuation) -> {
            LastSecondViewState state = (LastSecondViewState) value;
            // The submit button is visible only after a successful load that has a lastSecond. It
            // is GONE while loading, on error and in the empty state.
            getActionBinding().btnSubmit.setVisibility(
                    state.loadState instanceof LoadState.Success
                            && ((LoadState.Success<LastSecondData>) state.loadState).data.lastSecond != null
                            ? View.VISIBLE : View.GONE
            );
            // The controller rebuilds its models from each emitted load state.
            controller.setData(state.loadState);
            // an event is shown only once
            Event event = state.event;
            if (event != null && !event.handled) {
                // Marking the event first means a later emission carrying the same event does
                // nothing.
                event.handled = true;
                // Only an Error content shows a message; any other content is marked handled and
                // dropped.
                LoadState content = (LoadState) event.content;
                if (content instanceof LoadState.Error) {
                    LoadState.Error unwrapped = (LoadState.Error) content;
                    CommentComponents.showError(this, unwrapped.throwable.getMessage());
                }
            }
            return kotlin.Unit.INSTANCE;
        };
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Collection runs in the view lifecycle scope and is cancelled when the view is destroyed.
        ViewUtils.launchIn(FlowKt.onEach(stateFlow, onEach), LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));
    }

    @Override
    public void onRetry() {
        // Asks the view model to load again after an error.
        getViewModel().retry();
    }

    @Override
    public void onAddClicked() {
        navigateToAdjust();
    }

    @Override
    public void onOptionsClicked(View anchorView) {
        // The popup is anchored at the view passed from the card click, and menu choices go to
        // OptionsMenuListener.
        PopupMenu popupMenu = new PopupMenu(requireContext(), anchorView);
        popupMenu.inflate(R.menu.last_second_option_menu);
        popupMenu.setOnMenuItemClickListener(new OptionsMenuListener(this));
        popupMenu.show();
    }

    public final void navigateToAdjust() {
        // Goes to the adjust screen through the action_to_adjust destination action; onAddClicked
        // uses this for the empty-state button.
        NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this);
        // 2 marks the third argument as left to its default
        NavigationUtils.INSTANCE.navigateSafely(navController, new androidx.navigation.ActionOnlyNavDirections(R.id.action_to_adjust));
    }
}
