/*
 * Shows a screen for picking a new date range on a calendar and submitting it. inject reads the
 * range id from the navigation args, builds a NewInstantViewModel.Factory from dependency objects
 * layered on the app component, and gets the view model. initObservers collects the view model's
 * state flow and redraws the progress, error, calendar, message and submit views from each state.
 * initViews sets up the toolbar, the calendar pick listener, the submit button and the retry
 * placeholder. initObservers needs inject to have run first, or it throws on the unset view model.
 */
package ir.cyvimex.zensavik.newinstant;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import core.app.calendar.PickCallbackAdapter;
import core.app.calendar.model.CalendarMonth;
import app.di3.AppComponent;
import app.core.data.model.InstantRange;
import app.core.data.model.range.DayRange;
import app.core.util.CommentComponents;
import app.core.instanting.InstantMapper;
import app.core.instanting.InstantsDependencies;
import app.core.instanting.InstantsProvider;
import app.core.instanting.databinding.InstantingActionFillBinding;
import app.core.instanting.databinding.InstantingAppBarBinding;
import app.core.instanting.databinding.InstantingDialogNewInstantDatePickerBinding;
import app.core.instanting.di.AppDependencies;
import app.core.instanting.newinstant.NavigationClickListener;
import app.core.instanting.newinstant.NewInstantEventHandler;
import app.core.instanting.newinstant.NewInstantFragmentArgs;
import app.core.instanting.newinstant.NewInstantState;
import app.core.instanting.newinstant.NewInstantViewModel;
import app.core.instanting.newinstant.RetryClickListener;
import app.core.instanting.newinstant.SubmitClickListener;
import app.core.instanting.newinstant.ViewModelDependencies;
import app.core.instanting.newinstant.ViewModelFactoryProvider;
import app.core.shared.event.ConsumableEvent;
import app.core.shared.state.LoadState;
import base.BaseFragment;
import app.core.util.ViewUtils;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

import com.google.android.material.appbar.AppBarLayout;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import ir.cyvimex.app.R;
import ir.cyvimex.calendar.CalendarView;
import ir.cyvimex.widget.placeholder.PlaceholderView;
import ir.cyvimex.widget.toolbar.Toolbar;

import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import timber.log.Timber;

public final class NewInstantFragment extends BaseFragment {
    /**
     * Property references handed to the binding delegates, which use only their names, as tag
     * keys. Index 0 is the app bar, 1 the body and 2 the action view; the getters below rely on
     * this order.
     */
    public static final KProperty<Object>[] bindingDelegates;
    /**
     * Set by inject and used there to create the view model; it stays null until inject runs.
     */
    public NewInstantViewModel.Factory viewModelFactory;
    public NewInstantViewModel viewModel;
    /**
     * Set by inject and read by the state observer on each success state, which throws if it is
     * still unset.
     */
    public InstantMapper instantMapper;
    /**
     * Each delegate caches its binding on the fragment's view, so these fields themselves hold no
     * view references.
     */
    public final ReadOnlyProperty appbarBinding = new AppbarBindingDelegate(this, this);
    public final ReadOnlyProperty bodyBinding = new BodyBindingDelegate(this, this);
    public final ReadOnlyProperty actionBinding = new ActionBindingDelegate(this, this);
    /**
     * The args are parsed from the arguments Bundle on the first getValue call and reused
     * afterwards.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(NewInstantFragmentArgs.class), new ArgumentsProvider(this));

    static {
        KProperty[] properties = new KProperty[4];
        properties[0] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewInstantFragment.class), "appbarBinding",
                "getAppbarBinding()Lir/cyvimex/zensavik/databinding/InstantingAppBarBinding;");
        properties[1] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewInstantFragment.class), "bodyBinding",
                "getBodyBinding()Lir/cyvimex/zensavik/databinding/InstantingDialogNewInstantDatePickerBinding;");
        properties[2] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NewInstantFragment.class), "actionBinding",
                "getActionBinding()Lir/cyvimex/zensavik/databinding/InstantingActionFillBinding;");
        bindingDelegates = properties;
    }

    public NewInstantFragment() {
        // Passes the app-bar, body and action layouts up; the binding delegates later bind the
        // views returned by requireAppbarView, requireBodyView and requireActionView.
        super(R.layout.zensavik_app_bar, R.layout.zensavik_dialog_new_instant_date_picker, R.layout.zensavik_action_fill);
    }

    @Override
    public void inject() {
        Context context = requireContext();
        AppComponent appComponent = CommentComponents.getAppComponent(context);
        // The first read of the args pulls the Bundle through ArgumentsProvider, so inject throws
        // if the fragment was created without arguments.
        long id = ((NewInstantFragmentArgs) this.args.getValue()).id;
        Long boxedId = id;
        // Wires this screen's dependencies on top of the app component.
        AppDependencies dependencies = new AppDependencies(appComponent);
        Factory idFactory = InstanceFactory.create(boxedId);
        InstantsDependencies instantsDependencies = new InstantsDependencies(dependencies, idFactory);
        InstantsProvider instantsProvider = new InstantsProvider(instantsDependencies);
        if ((Object) instantsProvider instanceof DoubleCheck) {
        }
        // This screen always passes the Default mode to the view model dependencies.
        Factory modeFactory = InstanceFactory.create(NewInstantViewModel.Mode.Default.INSTANCE);
        ViewModelDependencies viewModelDependencies = new ViewModelDependencies(dependencies, idFactory, modeFactory);
        Provider factoryProvider = new ViewModelFactoryProvider(viewModelDependencies);
        // DoubleCheck.provider memoizes the factory provider, but get is called only once here, so
        // each inject builds one factory.
        NewInstantViewModel.Factory factory = (NewInstantViewModel.Factory) DoubleCheck.provider(factoryProvider).get();
        this.viewModelFactory = factory;
        this.instantMapper = new InstantMapper();
        // The null check turns an unset factory into UninitializedPropertyAccessException before
        // the view model store is used.
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        // The ViewModelProvider is keyed on this fragment's ViewModelStore, so an existing
        // NewInstantViewModel is returned if there is one, and the factory is used only to create
        // the first.
        this.viewModel = new ViewModelProvider(getViewModelStore(), factory).get(NewInstantViewModel.class);
    }

    public final InstantingActionFillBinding getActionBinding() {
        return (InstantingActionFillBinding) this.actionBinding.getValue(this, bindingDelegates[2]);
    }

    public final InstantingDialogNewInstantDatePickerBinding getBodyBinding() {
        return (InstantingDialogNewInstantDatePickerBinding) this.bodyBinding.getValue(this, bindingDelegates[1]);
    }

    /**
     * Requires inject to have set viewModel and instantMapper, and requires a view, because the
     * bindings are read from it.
     */
    @Override
    public void initObservers() {
        NewInstantViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // A StateFlow always has a current value, so a new collector is handed it immediately and
        // the screen renders without waiting for a change.
        StateFlow<NewInstantState> stateFlow = viewModel2.state;

        // Renders every new screen state.
        @DebugMetadata(c = "ir.cyvimex.zensavik.newinstant.NewInstantFragment$initObservers$1", f = "NewInstantFragment.kt", l = {}, m = "invokeSuspend")
        final class StateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
            // The state being rendered, set on the fresh instance made for each emission.
            public Object state;

            public StateObserver(Continuation<? super StateObserver> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public Object invoke(Object value, Object continuation) {
                NewInstantState newState = (NewInstantState) value;
                StateObserver stateObserver = new StateObserver((Continuation) continuation);
                stateObserver.state = newState;
                Unit unit = Unit.INSTANCE;
                stateObserver.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ViewUtils.throwOnFailure(result);
                // Every view below is set from this one snapshot, so a single state never leaves
                // the views half-updated from two different states.
                NewInstantState fVar = (NewInstantState) this.state;
                NewInstantFragment fragment = NewInstantFragment.this;
                View progressView = fragment.getBodyBinding().progressView;
                // Visibility follows the range load state: loading shows only progress, error
                // shows only the error view, and success shows the calendar, message and submit
                // button. Any other state hides all five.
                progressView.setVisibility(fVar.ranges instanceof LoadState.LoadingState ? View.VISIBLE : View.GONE);
                View errorView = NewInstantFragment.this.getBodyBinding().errorView;
                errorView.setVisibility(fVar.ranges instanceof LoadState.ErrorState ? View.VISIBLE : View.GONE);
                View calendarView = NewInstantFragment.this.getBodyBinding().calendarView;
                calendarView.setVisibility(fVar.ranges instanceof LoadState.SuccessState ? View.VISIBLE : View.GONE);
                View messageView = NewInstantFragment.this.getBodyBinding().tvMessage;
                messageView.setVisibility(fVar.ranges instanceof LoadState.SuccessState ? View.VISIBLE : View.GONE);
                View submitButton = NewInstantFragment.this.getActionBinding().btnSubmit;
                submitButton.setVisibility(fVar.ranges instanceof LoadState.SuccessState ? View.VISIBLE : View.GONE);
                LoadState<List<InstantRange>> ranges = fVar.ranges;
                // Content is refilled only for success and error; loading just changes visibility.
                if (ranges instanceof LoadState.SuccessState) {
                    CalendarView component1 = NewInstantFragment.this.getBodyBinding().calendarView;
                    NewInstantFragment newInstantFragment = NewInstantFragment.this;
                    // The calendar mapping is timed, and its duration in milliseconds is logged at
                    // debug level.
                    long currentTimeMillis = System.currentTimeMillis();
                    InstantMapper mapper = newInstantFragment.instantMapper;
                    if (mapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instantMapper");
                        throw null;
                    }
                    // A null item list from the details is replaced with an empty list, so the
                    // mapper always receives a list.
                    List items = fVar.details.getItems();
                    // The mapper combines the detail items, the loaded ranges and the current
                    // selection into the calendar months that the calendar view shows.
                    List<CalendarMonth> days = mapper.map(items == null ? EmptyList.INSTANCE : items,
                            (List) ((LoadState.SuccessState) fVar.ranges).data, fVar.selection, true);
                    String str = "timeIt mapping calendar: " + (System.currentTimeMillis() - currentTimeMillis) + " ms";
                    Timber.d(str, new Object[0]);
                    component1.setCalendarModel(days);
                } else if (ranges instanceof LoadState.ErrorState) {
                    PlaceholderView component12 = NewInstantFragment.this.getBodyBinding().errorView;
                    // The placeholder title is replaced with the message of the current error,
                    // then updateViews applies it.
                    component12.setTitle(((LoadState.ErrorState) fVar.ranges).message);
                    component12.updateViews();
                }
                // The submit button is enabled only while the selection is valid, and this is
                // re-checked on every state even while the button is hidden.
                NewInstantFragment.this.getActionBinding().btnSubmit.setEnabled(fVar.selection.isValid());
                ConsumableEvent event = fVar.event;
                // StateFlow hands the latest state to every new collector, for example after the
                // view is recreated. Because the consumed flag is set on the shared event object,
                // an event already handled is not fired again.
                if (event != null) {
                    NewInstantEventHandler eventHandler = new NewInstantEventHandler(NewInstantFragment.this);
                    // An event is handled only once.
                    if (!event.consumed) {
                        // The flag is set before handling, so a state re-emitted while the handler
                        // runs does not trigger the event a second time.
                        event.consumed = true;
                        eventHandler.handle(event.content);
                    }
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                StateObserver stateObserver = new StateObserver((Continuation) completion);
                stateObserver.state = value;
                return (Continuation<Unit>) (Continuation) stateObserver;
            }
        }

        // This instance serves only as a template; each emission runs on a fresh copy built in
        // invoke.
        StateObserver observer = new StateObserver(null);
        kotlinx.coroutines.flow.Flow stateUpdates = FlowKt.onEach(stateFlow, observer);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Collection runs in the view lifecycle owner's scope, so it ends when the fragment's view
        // is destroyed, and the bindings are not touched after that.
        ViewUtils.launchIn(stateUpdates, LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
    }

    @Override
    public void initViews() {
        // The app-bar binding is read through the first delegate reference, so it is bound on
        // first access and cached on the view.
        ReadOnlyProperty appbar = this.appbarBinding;
        AppBarLayout appBar = ((InstantingAppBarBinding) appbar.getValue(this, bindingDelegates[0])).appBar;
        // The app bar is set to have no elevation.
        ViewUtils.setElevated(appBar, false);
        Toolbar toolbar = ((InstantingAppBarBinding) this.appbarBinding.getValue(this, bindingDelegates[0])).toolbar;
        toolbar.setTitle(R.string.new_instant_range_title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The navigation listener receives the toolbar it is attached to.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(toolbar));
        CalendarView calendarView = getBodyBinding().calendarView;
        // The calendar reports the picked start and end as untyped numbers. They are unboxed to
        // ints and sent to the view model as a DayRange. The pick throws if the view model was
        // never set.
        calendarView.setPickListener(new PickCallbackAdapter((first, second) -> {
            int start = ((Number) first).intValue();
            int end = ((Number) second).intValue();
            NewInstantViewModel currentViewModel = this.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            currentViewModel.onRangePicked(new DayRange(start, end));
            return Unit.INSTANCE;
        }));
        // Submit and retry listeners receive the fragment itself; what they do is defined in those
        // classes.
        getActionBinding().btnSubmit.setText(R.string.accept_instant_range);
        getActionBinding().btnSubmit.setOnClickListener(new SubmitClickListener(this));
        PlaceholderView placeholderView = getBodyBinding().errorView;
        // The placeholder is set up once here with full height and a retry action; the state
        // observer only changes its title.
        placeholderView.setFullHeight(true);
        placeholderView.setActionText(getString(R.string.try_again));
        placeholderView.setActionClick(new RetryClickListener(this));
        // Called after all the setters, as the state observer also does after setting a title, so
        // the placeholder shows the new values.
        placeholderView.updateViews();
    }
}
