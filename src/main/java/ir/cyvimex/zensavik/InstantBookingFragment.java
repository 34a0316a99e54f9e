/*
 * Shows a room's instant-booking ranges, either as a calendar with a message about the active
 * range or as a list of ranges, depending on the state's display mode. BaseFragment gets three
 * layouts (app bar, body, action), and four delegates bind parts of them on demand, caching on the
 * root view. initDependencies builds InstantBookingViewModel for the room id from the navigation
 * arguments. setupViews wires the toolbar, buttons, calendar and list controller, and
 * initObservers collects the view model's state and redraws the screen on each emission. The
 * methods that read viewModel, instantMapper or controller throw
 * UninitializedPropertyAccessException while that field is still null.
 */
package ir.cyvimex.zensavik;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.flow.StateFlow;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.TypedEpoxyController;
import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.app.R;
import base.BaseFragment;
import core.app.calendar.CalendarDefaults;
import core.app.calendar.PickCallbackAdapter;
import ir.cyvimex.calendar.CalendarView;
import core.app.calendar.model.CalendarMonth;
import calendar.CalendarDate;
import core.app.util.event.Event;
import app.core.shared.state.LoadState;
import ir.cyvimex.data.model.ChangeEvent;
import app.core.data.model.InstantRange;
import app.di3.AppComponent;
import ir.cyvimex.zensavik.databinding.ZensavikActionBinding;
import ir.cyvimex.zensavik.databinding.ZensavikAppBarBinding;
import ir.cyvimex.zensavik.databinding.ZensavikFragmentBinding;
import ir.cyvimex.zensavik.databinding.ZensavikTopActionPinkBinding;
import ir.cyvimex.zensavik.di.InstantBookingModule;
import ir.cyvimex.modal.AlertModal;
import ir.cyvimex.modal.AlertModel;
import ir.cyvimex.modal.Modal;
import ir.cyvimex.modal.ModalActionListener;
import ir.cyvimex.ui.ViewUtils;
import ir.cyvimex.util.CommentComponents;
import ir.cyvimex.widget.OtgButton;
import ir.cyvimex.widget.bookingdetail.BookingMessageView;
import ir.cyvimex.widget.toolbar.Toolbar;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Observer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadOnlyProperty;
import app.core.instanting.InstantMapper;

/**
 * Serves as the range list controller's listener for add, item and retry clicks, and as the
 * listener for alert actions. Each of these leads to the view model or to navigation.
 */
public final class InstantBookingFragment extends BaseFragment implements InstantController.InstantListener, ModalActionListener {
    /**
     * Property references passed to the delegates, indexed 0 appbarBinding, 1 bodyBinding, 2
     * actionBinding and 3 topActionBinding. Each delegate keys its view-tag cache by the property
     * name's hash, so each getter must pass its own entry to reach its own binding.
     */
    public static final KProperty<Object>[] bindingProperties;
    /**
     * setupViews reads this delegate directly with bindingProperties[0].
     */
    public final ReadOnlyProperty appbarBinding;
    public final ReadOnlyProperty bodyBinding;
    /**
     * Created in setupViews. The state collector gives it state.instantRanges on each emission.
     */
    public InstantController controller;
    /**
     * Created in initDependencies. The calendar collector uses it to map days and ranges into
     * calendar months.
     */
    public InstantMapper instantMapper;
    /**
     * Yields InstantBookingArgs, built on the first getArgs() from the Bundle that
     * ArgumentsProvider returns. roomId and roomTitle are read from it.
     */
    public final androidx.navigation.NavArgsLazy viewModelLazy;
    public final ReadOnlyProperty actionBinding;
    /**
     * Assigned in initDependencies from the Dagger provider chain and checked for null there
     * before the view model is looked up.
     */
    public InstantBookingViewModel.Factory viewModelFactory;
    /**
     * Set at the end of initDependencies. Each handler that uses it checks for null first.
     */
    public InstantBookingViewModel viewModel;
    /**
     * Delegate for the toolbar button that switches display mode. It inflates its own layout
     * rather than using a BaseFragment view.
     */
    public final ReadOnlyProperty topActionBinding;

    /**
     * Each delegate gets this fragment twice: as the Fragment whose root view holds the cache, and
     * as the owner that supplies the BaseFragment views or the context.
     */
    public InstantBookingFragment() {
        super(R.layout.zensavik_app_bar, R.layout.zensavik_fragment, R.layout.zensavik_action);
        this.appbarBinding = new AppbarBindingDelegate(this, this);
        this.bodyBinding = new BodyBindingDelegate(this, this);
        this.actionBinding = new ActionBindingDelegate(this, this);
        this.topActionBinding = new TopActionBindingDelegate(this, this);
        this.viewModelLazy = new androidx.navigation.NavArgsLazy<InstantBookingArgs>(Reflection.getOrCreateKotlinClass(InstantBookingArgs.class), new ArgumentsProvider(this));
    }

    /**
     * Index 2 pairs this getter with actionBinding's cache tag.
     */
    public final ZensavikActionBinding getActionBinding() {
        return (ZensavikActionBinding) this.actionBinding.getValue(this, bindingProperties[2]);
    }

    /**
     * The first call builds the args and keeps them. It throws IllegalStateException if the
     * fragment has no arguments.
     */
    public final InstantBookingArgs getArgs() {
        return (InstantBookingArgs) this.viewModelLazy.getValue();
    }

    /**
     * Index 1. Each call after the first returns the tagged binding without any view lookups.
     */
    public final ZensavikFragmentBinding getBodyBinding() {
        return (ZensavikFragmentBinding) this.bodyBinding.getValue(this, bindingProperties[1]);
    }

    // Builds the view model factory for the room and takes the view model from the store.
    @Override
    public void initDependencies() {
        Intrinsics.checkNotNullParameter(this, "this");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The Dagger component is taken from the context, and the room id comes from the
        // navigation arguments.
        AppComponent appComponent = CommentComponents.appComponent(context);
        long roomId = getArgs().roomId;
        // getClass() only dereferences appComponent here, so a null component fails with
        // NullPointerException before the module is built.
        appComponent.getClass();
        Long.valueOf(roomId).getClass();
        Long boxedRoomId = roomId;
        InstantBookingModule module = new InstantBookingModule(appComponent);
        // The room id is bound as a fixed instance, so the factory and every model it creates are
        // tied to this room.
        dagger.internal.Factory roomIdFactory = dagger.internal.InstanceFactory.create(boxedRoomId);
        InstantBookingViewModelCreator creator = new InstantBookingViewModelCreator(module, roomIdFactory);
        javax.inject.Provider factoryProvider = new InstantBookingFactoryProvider(creator);
        // Wrapped in DoubleCheck and read once, which gives one factory per initDependencies call.
        InstantBookingViewModel.Factory factory = (InstantBookingViewModel.Factory) dagger.internal.DoubleCheck.provider(factoryProvider).get();
        this.viewModelFactory = factory;
        this.instantMapper = new InstantMapper();
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        ViewModelStore viewModelStore = getViewModelStore();
        // getCanonicalName() is null for local and anonymous classes, so they cannot form the
        // store key below.
        String canonicalName = InstantBookingViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<InstantBookingViewModel> viewModelClass = InstantBookingViewModel.class;
        // This is the default key prefix plus the canonical name, so every default-keyed lookup of
        // InstantBookingViewModel in this store gets the same instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = viewModelStore.get(key);
        // A model already in the store under the key, such as one kept across a configuration
        // change, is reused with its original room. The factory only hears about it through
        // onRequery, and only if it implements OnRequeryFactory.
        if (viewModelClass.isInstance(model)) {
            if ((Object) factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) factory).onRequery(model);
            }
        } else {
            // With no matching model stored, the factory creates a new one for this room.
            model = factory.create(InstantBookingViewModel.class);
            // A newly created model replaces any entry under the key; the store clears a displaced model.
            viewModelStore.put(key, model);
        }
        Intrinsics.checkExpressionValueIsNotNull(model, "get(VM::class.java)");
        this.viewModel = (InstantBookingViewModel) model;
    }

    /**
     * Opens the new-range screen for the same room, passing roomId and roomTitle under those keys.
     * A null roomTitle fails the not-null check before any navigation happens.
     */
    public final void navigateToNewInstant() {
        long roomId = getArgs().roomId;
        String roomTitle = getArgs().roomTitle;
        Intrinsics.checkNotNullParameter(roomTitle, "roomTitle");
        Intrinsics.checkNotNullParameter(roomTitle, "roomTitle");
        Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
        // Throws IllegalStateException if this fragment is not hosted under a navigation host.
        NavController navController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putString("roomTitle", roomTitle);
        // The null third argument adds no NavOptions beyond those the action defines.
        navController.navigate(R.id.action_zensavik_to_newInstant, bundle, null);
    }

    /**
     * Stores a ChangeEvent under "zensavik-changed" in the saved-state handle of the entry that
     * h() returns. Nothing is stored when there is no entry or no handle. The destination label is
     * used only for the log line.
     */
    public final void notifyInstantBookingChanged() {
        Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        // The previous entry is the destination below this one on the back stack. It is null when
        // there is none, and then nothing is stored.
        NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();
        if (previousEntry != null) {
            SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("zensavik-changed", new ChangeEvent());
            }
        }
        CharSequence label = null;
        if (previousEntry != null) {
            NavDestination destination = previousEntry.getDestination();
            if (destination != null) {
                label = destination.getLabel();
            }
        }
        // With no previous entry or no destination, the label stays null and the log text ends in
        // "null".
        timber.log.Timber.d(Intrinsics.stringPlus("changes of zensavik has set on ", label), new Object[0]);
    }

    /**
     * Decides what an add request does. Only a loaded, empty range list navigates straight to the
     * new-range screen. Example: data [] gives value TRUE and navigates. Data [r1] gives FALSE and
     * data null gives null, and both show the alert instead.
     */
    public final void submitRanges() {
        InstantBookingViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            Boolean value;
            List<InstantRange> ranges = viewModel.state.getValue().instantRanges.getData();
            if (ranges == null) {
                value = null;
            } else {
                value = ranges.isEmpty();
            }
            if (Intrinsics.areEqual(value, Boolean.TRUE)) {
                this.navigateToNewInstant();
                return;
            }
            // The alert is shown through the child fragment manager with tag "Alert". Its only
            // action has id 1230, which onAlertAction handles by dismissing the alert and
            // navigating anyway.
            AlertModal.Companion.newInstance(new AlertModel(this.getString(R.string.alert_title), this.getString(R.string.instant_range_duplications_error), null, null, new AlertModel.Action(1230, this.getString(R.string.alert_action_got), null), null, true)).show(this.getChildFragmentManager(), "Alert");
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Subscribes four sources, each tied to the view lifecycle owner: the RESULT_ADDED value on
     * this entry's saved state, the view model's changedEvent, the calendar inputs and the full
     * state. It reads viewModel, so initDependencies must have run first.
     */
    @Override
    public void initObservers() {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        // Values set under RESULT_ADDED on the current entry's handle reach ResultAddedObserver,
        // which also receives the handle and this fragment.
        NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
        if (currentEntry != null) {
            SavedStateHandle savedStateHandle = currentEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.getLiveData("RESULT_ADDED").observe(getViewLifecycleOwner(), new ResultAddedObserver(savedStateHandle, this));
            }
        }
        InstantBookingViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData changedEvent = viewModel.changedEvent;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // Acts only when getContentIfNotHandled returns true. A null event, null content or false
        // content does nothing.
        changedEvent.observe(lifecycleOwner, new Observer() {
            @Override
            public void onChanged(Object value) {
                Event event = (Event) value;
                if (event != null) {
                    Object content = event.getContentIfNotHandled();
                    // Content that is not a Boolean would throw ClassCastException here.
                    if (content != null && (Boolean) content) {
                        InstantBookingViewModel viewModel = InstantBookingFragment.this.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Reloads this screen through the view model, then stores a ChangeEvent on
                        // the previous back-stack entry.
                        viewModel.refresh();
                        InstantBookingFragment.this.notifyInstantBookingChanged();
                    }
                }
            }
        });
        InstantBookingViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Combining function handed to observeProperties together with the rawCalendar and
        // instantRanges selectors. It receives the current load state of each and redraws the
        // calendar.
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "ir.cyvimex.zensavik.InstantBookingFragment$initObservers$5", f = "InstantBookingFragment.kt", l = {}, m = "invokeSuspend")
        final class CalendarCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
            // Arguments of the current call, stored by invoke before invokeSuspend reads them.
            public Object rawCalendar;
            public Object instantRanges;

            @Override
            public Object invoke(Object rawCalendar, Object instantRanges, Object completion) {
                LoadState rawCalendarResource = (LoadState) rawCalendar;
                LoadState instantRangesResource = (LoadState) instantRanges;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                // Each call gets its own collector to hold that call's two arguments.
                // invokeSuspend then runs at once with Unit, so this call never suspends.
                CalendarCollector collector = new CalendarCollector(continuation);
                collector.rawCalendar = rawCalendarResource;
                collector.instantRanges = instantRangesResource;
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ViewUtils.throwOnFailure(result);
                LoadState rawCalendar = (LoadState) this.rawCalendar;
                LoadState instantRanges = (LoadState) this.instantRanges;
                // Until the raw calendar has loaded, the calendar view keeps whatever model it
                // already has. Ranges that are still loading only mean their data is null.
                if (rawCalendar instanceof LoadState.SuccessState) {
                    InstantBookingFragment fragment = InstantBookingFragment.this;
                    KProperty<Object>[] properties = InstantBookingFragment.bindingProperties;
                    CalendarView calendarView = fragment.getBodyBinding().calendarView;
                    InstantBookingFragment fragment1 = InstantBookingFragment.this;
                    // The mapping time is measured in milliseconds and logged.
                    long startTime = System.currentTimeMillis();
                    InstantMapper instantMapper = fragment1.instantMapper;
                    if (instantMapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instantMapper");
                        throw null;
                    }
                    // The success data is the day list. instantRanges may be in any load state, so
                    // its data can be null.
                    List days = (List) ((LoadState.SuccessState) rawCalendar).data;
                    List ranges = (List) instantRanges.getData();
                    // Null range data is replaced with java.util.Collections.emptyList(), so map never receives null
                    // ranges.
                    List<CalendarMonth> models = instantMapper.map(days, ranges == null ? java.util.Collections.emptyList() : ranges, null, false);
                    String message = "timeIt mapping daily instant: " + (System.currentTimeMillis() - startTime)
                            + " ms";
                    Object[] args = new Object[0];
                    timber.log.Timber.d(message, args);
                    // The mapped months are handed to the calendar view.
                    calendarView.setCalendarModel(models);
                }
                return Unit.INSTANCE;
            }

            public CalendarCollector(kotlin.coroutines.Continuation<? super CalendarCollector> completion) {
                super(3, (kotlin.coroutines.Continuation) completion);
            }
        }
        // observeProperties gets the state flow, the two property selectors and the collector. The
        // flow it returns runs in the view's lifecycle scope.
        kotlinx.coroutines.flow.Flow calendarFlow = CommentComponents.observeProperties(viewModel2.state, RawCalendarProperty.INSTANCE, InstantRangesProperty.INSTANCE, new CalendarCollector(null));
        androidx.lifecycle.LifecycleOwner calendarOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(calendarOwner, "viewLifecycleOwner");
        ViewUtils.launchIn(calendarFlow, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(calendarOwner));
        InstantBookingViewModel viewModel3 = this.viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        StateFlow<InstantBookingState> stateFlow = viewModel3.state;
        // Renders the whole screen from each emitted InstantBookingState.
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "ir.cyvimex.zensavik.InstantBookingFragment$initObservers$6", f = "InstantBookingFragment.kt", l = {}, m = "invokeSuspend")
        final class StateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            // The state for the current run, set by invoke or create.
            public Object state;

            @Override
            public Object invoke(Object state, Object completion) {
                InstantBookingState instantBookingState = (InstantBookingState) state;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                // Same pattern as the calendar collector: a fresh collector per state, run at once
                // with Unit.
                StateCollector collector = new StateCollector(continuation);
                collector.state = instantBookingState;
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ViewUtils.throwOnFailure(result);
                InstantBookingState state = (InstantBookingState) this.state;
                InstantBookingFragment fragment = InstantBookingFragment.this;
                KProperty<Object>[] properties = InstantBookingFragment.bindingProperties;
                View topAction = fragment.getTopActionBinding().action;
                Intrinsics.checkNotNullExpressionValue(topAction, "topActionBinding.action");
                // The mode toggle is shown only once the raw calendar has loaded, and is otherwise
                // GONE.
                boolean calendarLoaded = state.rawCalendar instanceof LoadState.SuccessState;
                int gone = View.GONE;
                topAction.setVisibility(calendarLoaded ? View.VISIBLE : View.GONE);
                View submitButton = InstantBookingFragment.this.getActionBinding().btnSubmit;
                Intrinsics.checkNotNullExpressionValue(submitButton, "actionBinding.btnSubmit");
                LoadState<List<InstantRange>> ranges = state.instantRanges;
                // The add button is shown only for a loaded range list with at least one entry.
                // For example, a list that is still loading, or loaded but empty, hides it.
                submitButton.setVisibility((ranges instanceof LoadState.SuccessState && !((Collection) ((LoadState.SuccessState) ranges).data).isEmpty() ? 1
                        : 0) != 0 ? View.VISIBLE : View.GONE);
                TypedEpoxyController controller = InstantBookingFragment.this.controller;
                CalendarDate endDate = null;
                SpannedString message = null;
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                // The list controller receives the whole load state, not just its data.
                controller.setData(state.instantRanges);
                Iterable iterable = state.instantRanges.getData();
                if (iterable != null) {
                    // Finds the first range whose active flag is true. item is null when no range
                    // is active, and then the fallback message below is used.
                    Iterator iterator = iterable.iterator();
                    Object item;
                    do {
                        if (!iterator.hasNext()) {
                            item = null;
                            break;
                        }
                        item = iterator.next();
                    } while (!Boolean.valueOf(((InstantRange) item).active));
                    InstantRange activeRange = (InstantRange) item;
                    if (activeRange != null) {
                        InstantBookingFragment fragment1 = InstantBookingFragment.this;
                        Date start = activeRange.startDate;
                        CalendarDate startDate;
                        // Dates are written as year/month/day joined with slashes, and a missing
                        // date becomes an empty string. Example: an active range with a start date
                        // and a null endDate gives a dated startText and endText "", so the last
                        // bold part is empty.
                        if (start == null) {
                            startDate = null;
                        } else {
                            startDate = new CalendarDate(start);
                        }
                        String endText = "";
                        String startText;
                        if (startDate == null || (startText = startDate.year() + "/" + startDate.month() + "/" + startDate.day()) == null) {
                            startText = "";
                        }
                        Date end = activeRange.endDate;
                        if (end != null) {
                            endDate = new CalendarDate(end);
                        }
                        if (endDate != null) {
                            String formatted = endDate.year() + "/" + endDate.month() + "/" + endDate.day();
                            if (formatted != null) {
                                endText = formatted;
                            }
                        }
                        // Builds fixed text with three bold parts: the room title, the start text
                        // and the end text. Each span starts at the length taken just before its
                        // append, so it covers only that part. Style 1 is Typeface.BOLD.
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append("\u0627\u0642\u0627\u0645\u062a\u06af\u0627\u0647 ");
                        StyleSpan span = new StyleSpan(1);
                        int length = builder.length();
                        builder.append("\u00ab" + fragment1.getArgs().roomTitle + "\u00bb");
                        builder.setSpan(span, length, builder.length(), 17);
                        builder.append(" \u0627\u0632 \u062a\u0627\u0631\u06cc\u062e ");
                        StyleSpan span1 = new StyleSpan(1);
                        int length1 = builder.length();
                        builder.append(startText);
                        builder.setSpan(span1, length1, builder.length(), 17);
                        builder.append(" \u062a\u0627 \u062a\u0627\u0631\u06cc\u062e ");
                        StyleSpan span2 = new StyleSpan(1);
                        int length2 = builder.length();
                        builder.append(endText);
                        builder.setSpan(span2, length2, builder.length(), 17);
                        builder.append(" \u0622\u0646\u06cc \u0634\u062f \u0648 \u0628\u0631\u0627\u06cc \u0631\u0632\u0631\u0648 \u0622\u0646 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062a\u0627\u06cc\u06cc\u062f \u0645\u06cc\u0632\u0628\u0627\u0646 \u0646\u0645\u06cc\u200c\u0628\u0627\u0634\u062f");
                        message = new SpannedString(builder);
                    }
                }
                // Used when the range data is null or no range is active.
                if (message == null) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("\u0628\u0627\u0632\u0647 \u0622\u0646\u06cc \u0641\u0639\u0627\u0644\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647");
                    message = new SpannedString(builder);
                }
                BookingMessageView messageView = InstantBookingFragment.this.getBodyBinding().messageView;
                messageView.setMessage(message);
                messageView.updateViews();
                View calendarView = InstantBookingFragment.this.getBodyBinding().calendarView;
                Intrinsics.checkNotNullExpressionValue(calendarView, "bodyBinding.calendarView");
                InstantBookingState.DisplayMode mode = state.displayMode;
                InstantBookingState.DisplayMode calendarMode = InstantBookingState.DisplayMode.Calendar;
                // The calendar and the message view share one rule: visible only in Calendar mode.
                calendarView.setVisibility((mode == calendarMode ? 1 : 0) != 0 ? View.VISIBLE : View.GONE);
                View messageViewRoot = InstantBookingFragment.this.getBodyBinding().messageView;
                Intrinsics.checkNotNullExpressionValue(messageViewRoot, "bodyBinding.messageView");
                messageViewRoot.setVisibility((state.displayMode == calendarMode ? 1 : 0) != 0 ? View.VISIBLE : View.GONE);
                View rvInstants = InstantBookingFragment.this.getBodyBinding().rvInstants;
                Intrinsics.checkNotNullExpressionValue(rvInstants, "bodyBinding.rvInstants");
                // This line compares with Ranges instead, so the list shows only in Ranges mode. 0
                // is View.VISIBLE. Example: in Ranges mode the calendar and the message view are
                // GONE and rvInstants is visible.
                rvInstants.setVisibility((state.displayMode == InstantBookingState.DisplayMode.Ranges ? 1 : 0) != 0 ? 0 : gone);
                // Ordinal 0 shows the list icon and ordinal 1 the date-range icon. Any further
                // mode throws NoWhenBranchMatchedException, so a new DisplayMode needs a branch here.
                int ordinal = state.displayMode.ordinal();
                int iconRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    iconRes = R.drawable.ic_date_range;
                } else {
                    iconRes = R.drawable.ic_list;
                }
                InstantBookingFragment.this.getTopActionBinding().action.setIconResource(iconRes);
                // handled is set before the error is shown, so a later state that still carries
                // this same event object shows nothing again.
                Event errorEvent = state.errorEvent;
                if (errorEvent != null) {
                    InstantBookingFragment fragment1 = InstantBookingFragment.this;
                    // The error content is cast to String and shown as the error text.
                    if (!errorEvent.handled) {
                        errorEvent.handled = true;
                        CommentComponents.showError(fragment1, (String) errorEvent.content);
                    }
                }
                // For the toggle result, success shows a confirmation, error shows its message and
                // loading shows nothing. The event is marked handled in each case, so this event
                // object is acted on at most once.
                Event toggleEvent = state.toggleEvent;
                if (toggleEvent != null) {
                    InstantBookingFragment fragment1 = InstantBookingFragment.this;
                    if (!toggleEvent.handled) {
                        toggleEvent.handled = true;
                        LoadState toggleResult = (LoadState) toggleEvent.content;
                        if (toggleResult instanceof LoadState.SuccessState) {
                            CommentComponents.showMessage(fragment1, R.string.toggled_instant_successfully);
                        } else if (toggleResult instanceof LoadState.ErrorState) {
                            CommentComponents.showError(fragment1, ((LoadState.ErrorState) toggleResult).message);
                        } else {
                            boolean loading = toggleResult instanceof LoadState.LoadingState;
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public StateCollector(kotlin.coroutines.Continuation<? super StateCollector> completion) {
                super(2, (kotlin.coroutines.Continuation) completion);
            }

            // Builds a collector bound to a given state for the coroutine machinery. Unlike
            // invoke, it does not run it.
            @Override
            public final kotlin.coroutines.Continuation<Unit> create(Object state, kotlin.coroutines.Continuation<?> completion) {
                StateCollector collector = new StateCollector((kotlin.coroutines.Continuation) completion);
                collector.state = state;
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) collector;
            }
        }
        StateCollector stateCollector = new StateCollector(null);
        // onEach runs the collector for every state value. A StateFlow hands its current value to
        // a new collector first, so the screen is drawn as soon as collection starts.
        kotlinx.coroutines.flow.Flow stateUpdates = kotlinx.coroutines.flow.FlowKt.onEach(stateFlow, stateCollector);
        androidx.lifecycle.LifecycleOwner stateOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(stateOwner, "viewLifecycleOwner");
        ViewUtils.launchIn(stateUpdates, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(stateOwner));
    }

    /**
     * Goes through submitRanges, which either navigates or shows the alert.
     */
    @Override
    public void onAddInstantClick() {
        this.submitRanges();
    }

    /**
     * Routes alert actions by id. 501 dismisses and toggles the range whose id is the payload, 502
     * only dismisses, and 1230 dismisses and opens the new-range screen. Any other id is logged as
     * a warning and the modal is left open.
     */
    @Override
    public void onAlertAction(AlertModel.Action action, Modal modal) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(modal, "modal");
        int id = action.id;
        if (id != 501) {
            if (id != 502) {
                if (id != 1230) {
                    timber.log.Timber.w(Intrinsics.stringPlus("unknown action-id raised. action=", action), new Object[0]);
                } else {
                    modal.dismissModal();
                    this.navigateToNewInstant();
                }
            } else {
                modal.dismissModal();
            }
        } else {
            // The payload carries the id of the range to toggle.
            modal.dismissModal();
            Serializable payload = action.payload;
            Long rangeId;
            if (payload instanceof Long) {
                rangeId = (Long) payload;
            } else {
                rangeId = null;
            }
            // A missing or non-Long payload is logged and ignored, with the modal already
            // dismissed.
            if (rangeId == null) {
                timber.log.Timber.d("action must have payload", new Object[0]);
                return;
            }
            long longValue = rangeId;
            InstantBookingViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // The state is updated before the toggle task starts. The task runs in the view
                // model's scope rather than the view's, so it is not tied to this view's
                // lifecycle.
                CommentComponents.update(viewModel.mutableState, ToggleStateUpdate.INSTANCE);
                ViewUtils.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new ToggleInstantTask(viewModel, longValue, null), 3, null);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    /**
     * Opens the range menu anchored to the tapped view. RangeMenuItemClickListener receives this
     * fragment and the range id.
     */
    @Override
    public void onInstantClick(long rangeId, View anchorView) {
        Intrinsics.checkNotNullParameter(anchorView, "anchorView");
        PopupMenu popupMenu = new PopupMenu(requireContext(), anchorView);
        popupMenu.inflate(R.menu.zensavik_range_menu);
        popupMenu.setOnMenuItemClickListener(new RangeMenuItemClickListener(this, rangeId));
        popupMenu.show();
    }

    /**
     * Reloads through the view model, provided initDependencies has set it.
     */
    @Override
    public void onRetryClick() {
        InstantBookingViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Wires the views for each new fragment view. It creates the controller that the state
     * collector needs, so a state emission handled before this runs would throw on the null
     * controller.
     */
    @Override
    public void setupViews() {
        // Getting topActionBinding inflates the button on first use. The same cached button is
        // then added to the toolbar below.
        this.getTopActionBinding().action.setOnClickListener(new ToggleModeClickListener(this));
        ReadOnlyProperty appbarBinding = this.appbarBinding;
        KProperty<Object>[] bindingProperties = InstantBookingFragment.bindingProperties;
        AppBarLayout appBar = ((ZensavikAppBarBinding) appbarBinding.getValue(this, bindingProperties[0])).appBar;
        Intrinsics.checkNotNullExpressionValue(appBar, "appbarBinding.appBar");
        ViewUtils.liftOnScroll(appBar, this.getBodyBinding().rvInstants);
        Toolbar toolbar = ((ZensavikAppBarBinding) this.appbarBinding.getValue(this, bindingProperties[0])).toolbar;
        toolbar.setTitle(R.string.instant_title);
        OtgButton topAction = this.getTopActionBinding().action;
        Intrinsics.checkNotNullExpressionValue(topAction, "topActionBinding.action");
        toolbar.addAction(topAction);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The back listener gets this fragment. The submit button gets AddRangeClickListener
        // below.
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        this.getActionBinding().btnSubmit.setText(R.string.add_new_instant_range);
        this.getActionBinding().btnSubmit.setOnClickListener(new AddRangeClickListener(this));
        BookingMessageView messageView = this.getBodyBinding().messageView;
        messageView.setIconRes(R.drawable.ic_instant_badge);
        messageView.setBackgroundColorRes(R.color.otg_khaki);
        messageView.setMessageColorRes(R.color.otg_amber);
        // updateViews is called after the setters, just as the state collector calls it after
        // setMessage.
        messageView.updateViews();
        CalendarView calendarView = this.getBodyBinding().calendarView;
        int selection = CalendarDefaults.SELECTION_MODE;
        PickCallback pickCallback = PickCallback.INSTANCE;
        Intrinsics.checkNotNullParameter(pickCallback, "onPickCallback");
        // PickCallback ignores the two picked values it receives.
        calendarView.setPickListener(new PickCallbackAdapter(pickCallback));
        // The controller must exist before rvInstants.setController and before the first state
        // emission. It reports list clicks back to this fragment.
        this.controller = new InstantController(this);
        EpoxyRecyclerView rvInstants = this.getBodyBinding().rvInstants;
        InstantController controller = this.controller;
        if (controller != null) {
            rvInstants.setController(controller);
            // InstantItemDecoration is added each time setupViews runs on the range list.
            this.getBodyBinding().rvInstants.addItemDecoration(new InstantItemDecoration());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("controller");
        throw null;
    }

    static {
        // Fills slots 0 to 3 with references to the four binding properties, in the order the
        // getters use.
        KProperty[] properties = new KProperty[5];
        PropertyReference1Impl appbarProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InstantBookingFragment.class), "appbarBinding",
                "getAppbarBinding()Lir/cyvimex/zensavik/databinding/ZensavikAppBarBinding;");
        ReflectionFactory reflectionFactory = new ReflectionFactory();
        reflectionFactory.getClass();
        properties[0] = appbarProperty;
        PropertyReference1Impl bodyProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InstantBookingFragment.class), "bodyBinding",
                "getBodyBinding()Lir/cyvimex/zensavik/databinding/ZensavikFragmentBinding;");
        reflectionFactory.getClass();
        properties[1] = bodyProperty;
        PropertyReference1Impl actionProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InstantBookingFragment.class), "actionBinding",
                "getActionBinding()Lir/cyvimex/zensavik/databinding/ZensavikActionBinding;");
        reflectionFactory.getClass();
        properties[2] = actionProperty;
        PropertyReference1Impl topActionProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InstantBookingFragment.class), "topActionBinding",
                "getTopActionBinding()Lir/cyvimex/zensavik/databinding/ZensavikTopActionPinkBinding;");
        reflectionFactory.getClass();
        properties[3] = topActionProperty;
        bindingProperties = properties;
    }

    /**
     * Index 3. The button is inflated on the first call for each fragment view.
     */
    public final ZensavikTopActionPinkBinding getTopActionBinding() {
        return (ZensavikTopActionPinkBinding) this.topActionBinding.getValue(this, bindingProperties[3]);
    }
}
