/*
 * Screen for choosing the date range of a new discount. BaseFragment receives the app bar, body
 * and action layouts, whose bindings come from cached delegates. injectDependencies reads the
 * accommodation id from the navigation arguments, wires the providers and obtains a
 * DiscountViewModel in Default mode. initViews sets up the toolbar, selection radios, calendar,
 * submit button and retry placeholder, and a calendar pick becomes a selectRange call.
 * initObservers renders each state: it shows progress, error or calendar by load state, maps days
 * and discounts into calendar months, opens NewDiscountDialog once per next-step event, and
 * enables submit only for a valid selection. viewModel and discountMapper must be set by
 * injectDependencies before any observer or pick callback uses them, or those reads throw.
 */
package ir.cyvimex.discounting.newdiscount;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

import core.app.base.BaseFragment;
import core.app.calendar.CalendarDefaults;
import core.app.calendar.PickCallbackAdapter;
import core.app.calendar.model.CalendarMonth;
import app.di3.AppComponent;
import core.app.data.model.Discount;
import core.app.data.model.DiscountSelection;
import core.app.data.model.selection.SelectedRange;
import core.app.discounting.DiscountMapper;
import core.app.discounting.DiscountRepositoryProvider;
import core.app.discounting.DiscountServiceProvider;
import core.app.discounting.databinding.ActionBinding;
import core.app.discounting.databinding.AppBarBinding;
import core.app.discounting.databinding.BodyBinding;
import core.app.discounting.databinding.SelectionMethodBinding;
import core.app.discounting.di.DiscountingComponent;
import core.app.discounting.newdiscount.BackClickListener;
import core.app.discounting.newdiscount.DiscountViewModel;
import core.app.discounting.newdiscount.DiscountViewModelFactoryProvider;
import core.app.discounting.newdiscount.DiscountViewModelProvider;
import core.app.discounting.newdiscount.NewDiscountDialog;
import core.app.discounting.newdiscount.NewDiscountFragmentArgs;
import core.app.discounting.newdiscount.NewDiscountState;
import core.app.discounting.newdiscount.RetryClickListener;
import core.app.discounting.newdiscount.SelectionMethodChangeListener;
import core.app.discounting.newdiscount.SubmitClickListener;
import core.app.injection.CommentComponents;
import core.app.ui.ViewUtils;
import core.app.util.event.Event;
import core.app.util.state.LoadState;

import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.app.R;
import ir.cyvimex.calendar.CalendarView;
import ir.cyvimex.widget.placeholder.PlaceholderView;
import ir.cyvimex.widget.toolbar.Toolbar;

import java.util.List;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class NewDiscountFragment extends BaseFragment {
    /**
     * Property references passed to the delegates: index 0 is the app bar, 1 the body and 2 the
     * action. Their names key the root-view tags, so each binding gets its own cache slot.
     */
    public static final KProperty<?>[] bindingProperties;
    /**
     * Set only in injectDependencies. Each read of viewModel or discountMapper checks for null and
     * throws an uninitialized-property exception if injection has not run.
     */
    public DiscountViewModel.Factory viewModelFactory;
    public DiscountViewModel viewModel;
    public DiscountMapper discountMapper;
    /**
     * Each delegate receives this fragment twice, once for root-view access and once for the
     * BaseFragment view getters.
     */
    public final ReadOnlyProperty appbarBinding = new AppbarBindingDelegate(this, this);
    public final ReadOnlyProperty bodyBinding = new BodyBindingDelegate(this, this);
    public final ReadOnlyProperty actionBinding = new ActionBindingDelegate(this, this);

    /**
     * Arguments are parsed lazily on the first getValue, in injectDependencies, which throws if
     * the fragment was created without arguments.
     */
    public final androidx.navigation.NavArgsLazy navArgs = new androidx.navigation.NavArgsLazy<>(Reflection.getOrCreateKotlinClass(NewDiscountFragmentArgs.class), new ArgumentsProvider(this));

    static {
        KProperty[] properties = new KProperty[4];
        properties[0] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewDiscountFragment.class), "appbarBinding", "getAppbarBinding()Lir/cyvimex/discounting/databinding/DiscountingAppBarBinding;");
        properties[1] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewDiscountFragment.class), "bodyBinding", "getBodyBinding()Lir/cyvimex/discounting/databinding/DiscountingDialogNewDiscountDatePickerBinding;");
        properties[2] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewDiscountFragment.class), "actionBinding", "getActionBinding()Lir/cyvimex/discounting/databinding/DiscountingActionFillBinding;");
        bindingProperties = properties;
    }

    public NewDiscountFragment() {
        super(R.layout.discounting_app_bar,
                R.layout.discounting_dialog_new_discount_date_picker,
                R.layout.discounting_action_fill);
    }

    @Override
    public void injectDependencies() {
        Context context = requireContext();
        AppComponent appComponent = CommentComponents.getAppComponent(context);

        // The id is boxed so InstanceFactory can hold it. The same idFactory feeds both the
        // service provider and the view model provider, so both see one accommodation id.
        long accommodationId = ((NewDiscountFragmentArgs) navArgs.getValue()).accommodationId;
        Long id = accommodationId;
        DiscountingComponent component = new DiscountingComponent(appComponent);
        dagger.internal.Factory idFactory = dagger.internal.InstanceFactory.create(id);
        DiscountServiceProvider serviceProvider = new DiscountServiceProvider(component, idFactory);
        DiscountRepositoryProvider repositoryProvider = new DiscountRepositoryProvider(serviceProvider);
        Object uninitialized = new Object();
        // The outcome of this scoping check is not used.
        if ((Object) repositoryProvider instanceof dagger.internal.DoubleCheck) {
        }
        // The mode is always Default on this screen.
        dagger.internal.Factory modeFactory = dagger.internal.InstanceFactory.create(DiscountViewModel.Mode.Default.INSTANCE);
        DiscountViewModelProvider viewModelProvider = new DiscountViewModelProvider(component, idFactory, modeFactory);
        javax.inject.Provider factoryProvider = new DiscountViewModelFactoryProvider(viewModelProvider);
        // DoubleCheck memoizes the provider, and get() creates the factory once here.
        DiscountViewModel.Factory factory = (DiscountViewModel.Factory) dagger.internal.DoubleCheck.provider(factoryProvider).get();

        viewModelFactory = factory;
        discountMapper = new DiscountMapper();

        // The factory is stored only after it is created, and a null one throws here before any
        // view model lookup.
        if (factory == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        ViewModelStore store = getViewModelStore();
        // The key matches the default key ViewModelProvider uses for get(Class). A view model
        // already held in this fragment's store is therefore reused, and the factory runs only
        // when none exists.
        String canonicalName = DiscountViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no key could be built for them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<DiscountViewModel> modelClass = DiscountViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel provideViewModel = new ViewModelProvider(store, factory).get(key, modelClass);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(provideViewModel, "get(VM::class.java)");
        viewModel = (DiscountViewModel) provideViewModel;
    }

    /**
     * Each getter goes through its delegate, so a call before the view exists throws. After that,
     * calls return the tagged instance.
     */
    public final ActionBinding getActionBinding() {
        return (ActionBinding) actionBinding.getValue(this, bindingProperties[2]);
    }

    public final BodyBinding getBodyBinding() {
        return (BodyBinding) bodyBinding.getValue(this, bindingProperties[1]);
    }

    @Override
    public void initObservers() {
        DiscountViewModel discountViewModel = viewModel;
        if (discountViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Observed for the life of the fragment's view; nothing here writes to it.
        StateFlow<NewDiscountState> state = discountViewModel.state;

        // Runs for each state that the view model emits, on the main thread.
        final class StateObserver implements Function1<Object, Unit> {
            /**
             * The state being rendered by r. It is set on a fresh observer for each emission.
             */
            public Object state;

            @Override
            public Unit invoke(Object o) {
                NewDiscountState newState = (NewDiscountState) o;
                StateObserver observer = new StateObserver();
                observer.state = newState;
                Unit unit = Unit.INSTANCE;
                observer.r(unit);
                return unit;
            }

            public final Object r(Object o) {
                ViewUtils.throwOnFailure(o);
                NewDiscountState newState = (NewDiscountState) state;
                NewDiscountFragment fragment = NewDiscountFragment.this;
                View progressView = fragment.getBodyBinding().progressView;
                // For each of the three load states exactly one of progress, error and calendar is
                // visible. Selection method and submit follow the calendar. For example, LoadError
                // shows the error view and hides the calendar, radios and submit button.
                progressView.setVisibility(newState.discounts instanceof LoadState.LoadingState ? View.VISIBLE : View.GONE);
                View errorView = NewDiscountFragment.this.getBodyBinding().errorView;
                errorView.setVisibility(newState.discounts instanceof LoadState.LoadError ? View.VISIBLE : View.GONE);
                View calendarView = NewDiscountFragment.this.getBodyBinding().calendarView;
                calendarView.setVisibility(newState.discounts instanceof LoadState.LoadSuccess ? View.VISIBLE : View.GONE);
                View selectionRoot = NewDiscountFragment.this.getBodyBinding().selectionMethod.root;
                selectionRoot.setVisibility(newState.discounts instanceof LoadState.LoadSuccess ? View.VISIBLE : View.GONE);
                View submitButton = NewDiscountFragment.this.getActionBinding().btnSubmit;
                submitButton.setVisibility(newState.discounts instanceof LoadState.LoadSuccess ? View.VISIBLE : View.GONE);
                LoadState<List<Discount>> discounts = newState.discounts;
                if (discounts instanceof LoadState.LoadSuccess) {
                    CalendarView calendar = NewDiscountFragment.this.getBodyBinding().calendarView;
                    NewDiscountFragment owner = NewDiscountFragment.this;
                    // Wall-clock time taken by the mapping call alone, written to the Timber debug
                    // log.
                    long currentTimeMillis = System.currentTimeMillis();
                    DiscountMapper mapper = owner.discountMapper;
                    if (mapper == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("discountMapper");
                        throw null;
                    }
                    List calendarDays = newState.calendar.valueOrNull();
                    // Calendar days not loaded yet become an empty list, so mapping still runs
                    // with the discounts alone.
                    List calendarDaysOrEmpty = calendarDays == null ? java.util.Collections.emptyList() : calendarDays;
                    List<Discount> discountList = newState.discounts.valueOrNull();
                    // Rebuilt from days, discounts and the current selection on every emission,
                    // and the result replaces the calendar's whole model.
                    List<CalendarMonth> calendarModel = mapper.map(calendarDaysOrEmpty, discountList == null ? java.util.Collections.emptyList() : discountList, newState.selection, true);
                    String message = "timeIt mapping daily discount with selection: "
                            + (System.currentTimeMillis() - currentTimeMillis) + " ms";
                    Object[] args = new Object[0];
                    timber.log.Timber.d(message, args);
                    calendar.setCalendarModel(calendarModel);
                } else if (discounts instanceof LoadState.LoadError) {
                    PlaceholderView placeholder = NewDiscountFragment.this.getBodyBinding().errorView;
                    // The title changes with each error, so updateViews follows it, the same order
                    // initViews uses after its own setters.
                    placeholder.setTitle(((LoadState.LoadError) newState.discounts).message);
                    placeholder.updateViews();
                }
                Event event = newState.nextStepEvent;
                if (event != null) {
                    Fragment owner = NewDiscountFragment.this;
                    // handled is set before the dialog is shown. If the same Event arrives again,
                    // for example in a re-emitted state or after the view is recreated, it is
                    // skipped, so the dialog opens once per event.
                    if (!event.handled) {
                        event.handled = true;
                        DiscountSelection selection = (DiscountSelection) event.content;
                        androidx.fragment.app.DialogFragment dialog = new NewDiscountDialog();
                        androidx.fragment.app.FragmentManager manager = owner.getChildFragmentManager();
                        // The child fragment manager makes the dialog belong to this fragment. It
                        // is shown with no tag.
                        dialog.show(manager, null);
                    }
                }
                // Applied on every emission whatever the load state; the button is visible only
                // after a successful load.
                NewDiscountFragment.this.getActionBinding().btnSubmit.setEnabled(newState.selection.isValid());
                return Unit.INSTANCE;
            }
        }

        StateObserver observer = new StateObserver();
        Flow<NewDiscountState> stateChanges = ViewUtils.onEach(state, observer);
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Collection runs in the view lifecycle owner's lifecycleScope, which androidx cancels
        // when the view is destroyed, so old views stop receiving states.
        ViewUtils.launchIn(stateChanges, LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
    }

    @Override
    public void initViews() {
        AppBarLayout appBar = ((AppBarBinding) appbarBinding.getValue(this, bindingProperties[0])).appBar;
        // Elevation is switched off on the app bar.
        ViewUtils.setElevationEnabled(appBar, false);
        Toolbar bar = ((AppBarBinding) appbarBinding.getValue(this, bindingProperties[0])).toolbar;
        bar.setTitle(R.string.new_discount_title);
        bar.setNavigationIcon(R.drawable.ic_back);
        bar.setNavigationOnClickListener(new BackClickListener(bar));
        SelectionMethodBinding selectionMethod = getBodyBinding().selectionMethod;
        // The listener is registered before check() so that selecting the range radio notifies it.
        // RadioGroup calls the listener when the checked id changes.
        selectionMethod.rdgSelectionMethod.setOnCheckedChangeListener(new SelectionMethodChangeListener(selectionMethod, this));
        selectionMethod.rdgSelectionMethod.check(selectionMethod.rdRangeSelection.getId());
        CalendarView view = getBodyBinding().calendarView;
        int defaultMode = CalendarDefaults.SELECTION_MODE;
        // Converts the two picked values into a SelectedRange and passes it to the view model. For
        // example, a pick of (3, 7) calls selectRange(new SelectedRange(3, 7)).
        final class DayPickCallback extends kotlin.jvm.internal.Lambda<Unit> implements Function2<Object, Object, Unit> {
            @Override
            public Unit invoke(Object o, Object o1) {
                // Any Number is accepted and truncated to int by intValue, so a Long pick also
                // works.
                int intValue = ((Number) o).intValue();
                int intValue1 = ((Number) o1).intValue();
                DiscountViewModel discountViewModel = NewDiscountFragment.this.viewModel;
                if (discountViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                discountViewModel.selectRange(new SelectedRange(intValue, intValue1));
                return Unit.INSTANCE;
            }

            public DayPickCallback() {
                super(2);
            }
        }
        DayPickCallback callbacks = new DayPickCallback();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbacks, "onPickCallback");
        // The calendar only takes a pick listener, so the adapter wraps the two-argument callback
        // into one.
        view.setPickListener(new PickCallbackAdapter(callbacks));
        getActionBinding().btnSubmit.setText(R.string.new_discount_next);
        getActionBinding().btnSubmit.setOnClickListener(new SubmitClickListener(this));
        PlaceholderView errorView = getBodyBinding().errorView;
        // Only fixed settings are applied here; the error title is set later for each error state.
        errorView.setFullHeight(true);
        errorView.setActionText(getString(R.string.try_again));
        errorView.setActionClick(new RetryClickListener(this));
        errorView.updateViews();
    }
}
