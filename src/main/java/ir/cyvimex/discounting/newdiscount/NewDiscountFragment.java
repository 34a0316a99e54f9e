package ir.cyvimex.discounting.newdiscount;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import b0.a.q2.h0;
import b0.a.q2.q;

import core.app.base.BaseFragment;
import core.app.calendar.CalendarDefaults;
import core.app.calendar.PickCallbackAdapter;
import core.app.calendar.model.CalendarDay;
import core.app.component.AppComponent;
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

import l0.n.k0_2;
import l0.n.m0_2;
import l0.n.n0_2;
import l0.n.s;

import s0.m;
import s0.o.k.a.e;
import s0.q.b.p;
import s0.q.c.r;
import s0.q.c.x;
import s0.r.c_2;
import s0.u.i;

/**
 * Screen for choosing dates for a new discount on one accommodation. It is made of an app bar, a
 * body with the calendar and selection method, and a single action button.
 */
public final class NewDiscountFragment extends BaseFragment {
    /**
     * Property descriptors passed to the binding delegates. Each delegate caches its binding on
     * the root view under the hash of the property name, so these names must stay distinct.
     */
    public static final i<Object>[] bindingProperties;
    public DiscountViewModel.Factory viewModelFactory;
    public DiscountViewModel viewModel;
    public DiscountMapper discountMapper;
    public final c_2 appbarBinding = new AppbarBindingDelegate(this, this);
    public final c_2 bodyBinding = new BodyBindingDelegate(this, this);
    public final c_2 actionBinding = new ActionBindingDelegate(this, this);

    /**
     * Navigation args are read from the fragment's arguments bundle. Reading them throws if the
     * fragment has no arguments.
     */
    public final l0.q.g navArgs = new l0.q.g<>(x.a(NewDiscountFragmentArgs.class), new ArgumentsProvider(this));

    static {
        i[] properties = new i[4];
        properties[0] = new r(x.a(NewDiscountFragment.class), "appbarBinding", "getAppbarBinding()Lir/cyvimex/discounting/databinding/DiscountingAppBarBinding;");
        properties[1] = new r(x.a(NewDiscountFragment.class), "bodyBinding", "getBodyBinding()Lir/cyvimex/discounting/databinding/DiscountingDialogNewDiscountDatePickerBinding;");
        properties[2] = new r(x.a(NewDiscountFragment.class), "actionBinding", "getActionBinding()Lir/cyvimex/discounting/databinding/DiscountingActionFillBinding;");
        bindingProperties = properties;
    }

    /**
     * Layouts are passed in app-bar, body, action order. The delegates later fetch each view by
     * that role.
     */
    public NewDiscountFragment() {
        super(R.layout.discounting_app_bar,
                R.layout.discounting_dialog_new_discount_date_picker,
                R.layout.discounting_action_fill);
    }

    /**
     * Wires the view model by hand for the accommodation id from the navigation args. It then
     * reuses or creates the view model in this fragment's store.
     */
    @Override
    public void injectDependencies() {
        Context context = requireContext();
        AppComponent appComponent = CommentComponents.getAppComponent(context);

        long accommodationId = ((NewDiscountFragmentArgs) navArgs.getValue()).accommodationId;
        Long id = accommodationId;
        DiscountingComponent component = new DiscountingComponent(appComponent);
        o0.b.c_2 idFactory = o0.b.d.a(id);
        DiscountServiceProvider serviceProvider = new DiscountServiceProvider(component, idFactory);
        DiscountRepositoryProvider repositoryProvider = new DiscountRepositoryProvider(serviceProvider);
        Object uninitialized = o0.b.b.a;
        // The outcome of this scoping check is not used.
        if ((Object) repositoryProvider instanceof o0.b.b) {
        }
        // This screen always starts the view model in Default mode.
        o0.b.c_2 modeFactory = o0.b.d.a(DiscountViewModel.Mode.Default.INSTANCE);
        DiscountViewModelProvider viewModelProvider = new DiscountViewModelProvider(component, idFactory, modeFactory);
        q0.a.a factoryProvider = new DiscountViewModelFactoryProvider(viewModelProvider);
        DiscountViewModel.Factory factory = (DiscountViewModel.Factory) (!(factoryProvider instanceof o0.b.b) ? new o0.b.b<>(factoryProvider) : factoryProvider).get();

        viewModelFactory = factory;
        discountMapper = new DiscountMapper();

        if (factory == null) {
            s0.q.c.i.m("viewModelFactory");
            throw null;
        }
        n0_2 store = l2();
        String canonicalName = DiscountViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so they cannot form a store key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<DiscountViewModel> modelClass = DiscountViewModel.class;
        // Uses the same key format as ViewModelProvider's default key. A stored instance of the
        // right class is reused. Otherwise a new one is created and stored, replacing whatever was
        // held under that key.
        String key = n0.e.b.a.a.p("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        k0_2 provideViewModel = store.a.get(key);
        if (modelClass.isInstance(provideViewModel)) {
            if ((Object) factory instanceof m0_2.e) {
                ((m0_2.e) (Object) factory).b(provideViewModel);
            }
        } else {
            provideViewModel = (Object) factory instanceof m0_2.c_2 ? ((m0_2.c_2) (Object) factory).c(key, DiscountViewModel.class) : factory.a(DiscountViewModel.class);
            k0_2 previous = store.a.put(key, provideViewModel);
            if (previous != null) {
                previous.l();
            }
        }
        s0.q.c.i.c(provideViewModel, "get(VM::class.java)");
        viewModel = (DiscountViewModel) provideViewModel;
    }

    public final ActionBinding getActionBinding() {
        return (ActionBinding) actionBinding.a(this, bindingProperties[2]);
    }

    public final BodyBinding getBodyBinding() {
        return (BodyBinding) bodyBinding.a(this, bindingProperties[1]);
    }

    /**
     * Redraws the screen from every state the view model emits.
     */
    @Override
    public void initObservers() {
        DiscountViewModel discountViewModel = viewModel;
        if (discountViewModel == null) {
            s0.q.c.i.m("viewModel");
            throw null;
        }
        h0<NewDiscountState> state = discountViewModel.state;

        @e(c = "ir.cyvimex.discounting.newdiscount.NewDiscountFragment$initObservers$1", f = "NewDiscountFragment.kt", l = {}, m = "invokeSuspend")
        final class StateObserver extends s0.o.k.a.h implements p {
            public Object state;

            @Override
            public Object j(Object o, Object o1) {
                NewDiscountState newState = (NewDiscountState) o;
                s0.o.d completion = (s0.o.d) o1;
                StateObserver observer = new StateObserver(completion);
                observer.state = newState;
                m unit = m.a;
                observer.r(unit);
                return unit;
            }

            @Override
            public final Object r(Object o) {
                ViewUtils.throwOnFailure(o);
                NewDiscountState newState = (NewDiscountState) state;
                NewDiscountFragment fragment = NewDiscountFragment.this;
                View progressView = fragment.getBodyBinding().progressView;
                // Exactly one of progress, error and calendar is visible for each state, using 0
                // for visible and 8 for gone. The selection method and submit button appear only
                // on success.
                progressView.setVisibility(newState.discounts instanceof LoadState.LoadingState ? 0 : 8);
                View errorView = NewDiscountFragment.this.getBodyBinding().errorView;
                errorView.setVisibility(newState.discounts instanceof LoadState.LoadError ? 0 : 8);
                View calendarView = NewDiscountFragment.this.getBodyBinding().calendarView;
                calendarView.setVisibility(newState.discounts instanceof LoadState.LoadSuccess ? 0 : 8);
                View selectionRoot = NewDiscountFragment.this.getBodyBinding().selectionMethod.root;
                selectionRoot.setVisibility(newState.discounts instanceof LoadState.LoadSuccess ? 0 : 8);
                View submitButton = NewDiscountFragment.this.getActionBinding().btnSubmit;
                submitButton.setVisibility(newState.discounts instanceof LoadState.LoadSuccess ? 0 : 8);
                LoadState<List<Discount>> discounts = newState.discounts;
                if (discounts instanceof LoadState.LoadSuccess) {
                    CalendarView calendar = NewDiscountFragment.this.getBodyBinding().calendarView;
                    NewDiscountFragment owner = NewDiscountFragment.this;
                    // Times the mapping of the calendar, discounts and selection into calendar
                    // days, then logs the duration in milliseconds.
                    long currentTimeMillis = System.currentTimeMillis();
                    DiscountMapper mapper = owner.discountMapper;
                    if (mapper == null) {
                        s0.q.c.i.m("discountMapper");
                        throw null;
                    }
                    List calendarDays = newState.calendar.valueOrNull();
                    // A calendar or discount list that has not loaded yet is replaced by a
                    // non-null default list, so the mapper never receives null.
                    List calendarDaysOrEmpty = calendarDays == null ? s0.n.g.f_2 : calendarDays;
                    List<Discount> discountList = newState.discounts.valueOrNull();
                    List<CalendarDay> calendarModel = mapper.map(calendarDaysOrEmpty, discountList == null ? s0.n.g.f_2 : discountList, newState.selection, true);
                    String message = "timeIt mapping daily discount with selection: "
                            + (System.currentTimeMillis() - currentTimeMillis) + " ms";
                    Object[] args = new Object[0];
                    z0.a.a.d.d(message, args);
                    calendar.setCalendarModel(calendarModel);
                } else if (discounts instanceof LoadState.LoadError) {
                    PlaceholderView placeholder = NewDiscountFragment.this.getBodyBinding().errorView;
                    // The error title is updated from the failed state, and render() is called
                    // again so the new title shows.
                    placeholder.setTitle(((LoadState.LoadError) newState.discounts).message);
                    placeholder.render();
                }
                Event event = newState.nextStepEvent;
                if (event != null) {
                    Fragment owner = NewDiscountFragment.this;
                    // Marks the event handled before showing the dialog. A re-emitted state
                    // carrying the same event then cannot open a second dialog.
                    if (!event.handled) {
                        event.handled = true;
                        DiscountSelection selection = (DiscountSelection) event.content;
                        l0.l.b.c_2 dialog = new NewDiscountDialog();
                        l0.l.b.p manager = owner.g3();
                        dialog.l0_3 = false;
                        dialog.m0 = true;
                        l0.l.b.a transaction = new l0.l.b.a(manager);
                        transaction.f(0, dialog, null, 1);
                        transaction.e();
                    }
                }
                // Runs for every state, so the submit button tracks whether the current selection
                // is valid.
                NewDiscountFragment.this.getActionBinding().btnSubmit.setEnabled(newState.selection.isValid());
                return m.a;
            }

            public StateObserver(s0.o.d<? super StateObserver> completion) {
                super(2, (s0.o.d) completion);
            }

            @Override
            public final s0.o.d<m> o(Object value, s0.o.d<?> completion) {
                StateObserver observer = new StateObserver((s0.o.d) completion);
                observer.state = value;
                return (s0.o.d<m>) (s0.o.d) observer;
            }
        }

        // This instance only starts collection. Each emitted state gets its own observer, with the
        // state set before the body runs.
        StateObserver observer = new StateObserver(null);
        q stateChanges = new q(state, observer);
        l0.n.r lifecycleOwner = getViewLifecycleOwner();
        // Collection is tied to the view lifecycle owner rather than the fragment itself.
        ViewUtils.launchIn(stateChanges, s.a(lifecycleOwner));
    }

    /**
     * Sets up the app bar, selection method, calendar, submit button and error placeholder once
     * per view.
     */
    @Override
    public void initViews() {
        AppBarLayout appBar = ((AppBarBinding) appbarBinding.a(this, bindingProperties[0])).appBar;
        ViewUtils.setElevationEnabled(appBar, false);
        Toolbar bar = ((AppBarBinding) appbarBinding.a(this, bindingProperties[0])).toolbar;
        bar.setTitle(R.string.new_discount_title);
        bar.setNavigationIcon(R.drawable.ic_back);
        bar.setNavigationOnClickListener(new BackClickListener(bar));
        SelectionMethodBinding selectionMethod = getBodyBinding().selectionMethod;
        // The listener is registered before range selection is checked, so the initial choice also
        // goes through the listener.
        selectionMethod.rdgSelectionMethod.setOnCheckedChangeListener(new SelectionMethodChangeListener(selectionMethod, this));
        selectionMethod.rdgSelectionMethod.check(selectionMethod.rdRangeSelection.getId());
        CalendarView view = getBodyBinding().calendarView;
        int defaultMode = CalendarDefaults.SELECTION_MODE;
        final class DayPickCallback extends s0.q.c.j implements p {
            @Override
            public Object j(Object o, Object o1) {
                // The calendar reports a pick as two ints, which are passed on unchanged as the
                // selected range.
                int intValue = ((Number) o).intValue();
                int intValue1 = ((Number) o1).intValue();
                DiscountViewModel discountViewModel = NewDiscountFragment.this.viewModel;
                if (discountViewModel == null) {
                    s0.q.c.i.m("viewModel");
                    throw null;
                }
                discountViewModel.selectRange(new SelectedRange(intValue, intValue1));
                return m.a;
            }

            public DayPickCallback() {
                super(2);
            }
        }
        DayPickCallback callbacks = new DayPickCallback();
        s0.q.c.i.f(callbacks, "onPickCallback");
        view.setPickListener(new PickCallbackAdapter(callbacks));
        getActionBinding().btnSubmit.setText(R.string.new_discount_next);
        getActionBinding().btnSubmit.setOnClickListener(new SubmitClickListener(this));
        PlaceholderView errorView = getBodyBinding().errorView;
        errorView.setFullHeight(true);
        // The retry action and full height are set before render(), which is called after all the
        // setters.
        errorView.setActionText(v3(R.string.try_again));
        errorView.setActionClick(new RetryClickListener(this));
        errorView.render();
    }
}
