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

import b0.a.q2.h0;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.TypedEpoxyController;
import com.google.android.material.appbar.AppBarLayout;

import ir.cyvimex.app.R;
import ir.cyvimex.base.BaseFragment;
import ir.cyvimex.calendar.CalendarConfig;
import ir.cyvimex.calendar.CalendarPickListener;
import ir.cyvimex.calendar.CalendarView;
import ir.cyvimex.calendar.model.CalendarDayModel;
import ir.cyvimex.common.date.CalendarDate;
import ir.cyvimex.common.event.Event;
import ir.cyvimex.common.resources.ViewResource;
import ir.cyvimex.data.model.ChangeEvent;
import ir.cyvimex.data.model.InstantRange;
import ir.cyvimex.di.AppComponent;
import ir.cyvimex.zensavik.databinding.ZensavikActionBinding;
import ir.cyvimex.zensavik.databinding.ZensavikAppBarBinding;
import ir.cyvimex.zensavik.databinding.ZensavikFragmentBinding;
import ir.cyvimex.zensavik.databinding.ZensavikTopActionPinkBinding;
import ir.cyvimex.zensavik.di.ZensavikModule;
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

import l0.b.i.j0_2;
import l0.n.g0;
import l0.n.k0_2;
import l0.n.m0_2;
import l0.n.n0_2;
import l0.n.z;
import l0.q.j;
import l0.q.o;

import s0.m;
import s0.q.c.r;
import s0.q.c.x;
import s0.q.c.y;
import s0.u.i;

/**
 * Screen for one room's instant ranges, shown either as a calendar with a message or as a list.
 * All views are reached through binding delegates, so they may only be used while the fragment's
 * view exists.
 */
public final class ZensavikFragment extends BaseFragment implements InstantController.InstantListener, ModalActionListener {
    /**
     * Delegate property descriptors: index 0 is the app bar, 1 the body, 2 the action and 3 the
     * top action. Each getter passes its own index, and the property name picks the view tag the
     * binding is stored under.
     */
    public static final i<Object>[] bindingProperties;
    public final s0.r.c_2 appbarBinding;
    public final s0.r.c_2 bodyBinding;
    public InstantController controller;
    public InstantMapper instantMapper;
    public final l0.q.g viewModelLazy;
    public final s0.r.c_2 actionBinding;
    public ZensavikViewModel.Factory viewModelFactory;
    public ZensavikViewModel viewModel;
    public final s0.r.c_2 topActionBinding;

    public ZensavikFragment() {
        // Layouts are passed in the order app bar, body, action. The delegates read the matching
        // views back from BaseFragment.
        super(R.layout.zensavik_app_bar, R.layout.zensavik_fragment, R.layout.zensavik_action);
        this.appbarBinding = new AppbarBindingDelegate(this, this);
        this.bodyBinding = new BodyBindingDelegate(this, this);
        this.actionBinding = new ActionBindingDelegate(this, this);
        this.topActionBinding = new TopActionBindingDelegate(this, this);
        // Arguments are read lazily from the fragment's bundle. getArgs throws
        // IllegalStateException when the fragment has no arguments.
        this.viewModelLazy = new l0.q.g<ZensavikArgs>(x.a(ZensavikArgs.class), new ArgumentsProvider(this));
    }

    public final ZensavikActionBinding getActionBinding() {
        return (ZensavikActionBinding) this.actionBinding.a(this, bindingProperties[2]);
    }

    public final ZensavikArgs getArgs() {
        return (ZensavikArgs) this.viewModelLazy.getValue();
    }

    public final ZensavikFragmentBinding getBodyBinding() {
        return (ZensavikFragmentBinding) this.bodyBinding.a(this, bindingProperties[1]);
    }

    // Builds the view model factory for the room and takes the view model from the store.
    @Override
    public void initViewModel() {
        Intrinsics.checkNotNullParameter(this, "this");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AppComponent appComponent = CommentComponents.appComponent(context);
        long roomId = getArgs().roomId;
        appComponent.getClass();
        Long.valueOf(roomId).getClass();
        Long boxedRoomId = roomId;
        ZensavikModule module = new ZensavikModule(appComponent);
        // The room id from the arguments is bound into the factory. A view model that is already
        // in the store is reused as it is.
        o0.b.c_2 roomIdFactory = o0.b.d.a(boxedRoomId);
        ZensavikViewModelCreator creator = new ZensavikViewModelCreator(module, roomIdFactory);
        q0.a.a factoryProvider = new ZensavikFactoryProvider(creator);
        Object uninitialized = o0.b.b.a;
        ZensavikViewModel.Factory factory = (ZensavikViewModel.Factory) (!(factoryProvider instanceof o0.b.b) ? new o0.b.b<>(factoryProvider) : factoryProvider).get();
        this.viewModelFactory = factory;
        this.instantMapper = new InstantMapper();
        // This throws before the store is touched if the factory could not be built.
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        n0_2 viewModelStore = l2();
        String canonicalName = ZensavikViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so they cannot form the store key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ZensavikViewModel> viewModelClass = ZensavikViewModel.class;
        // This is the default key prefix plus the canonical name, so every default-keyed lookup of
        // ZensavikViewModel in this store gets the same instance.
        String key = n0.e.b.a.a.p("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        k0_2 model = viewModelStore.a.get(key);
        // A stored instance of the right class is reused and no new model is created.
        if (viewModelClass.isInstance(model)) {
            if ((Object) factory instanceof m0_2.e) {
                ((m0_2.e) (Object) factory).b(model);
            }
        } else {
            model = (Object) factory instanceof m0_2.c_2 ? ((m0_2.c_2) (Object) factory).c(key, ZensavikViewModel.class) : factory.a(ZensavikViewModel.class);
            // A newly created model replaces any entry under the key. A displaced model has l()
            // called on it.
            k0_2 previous = viewModelStore.a.put(key, model);
            if (previous != null) {
                previous.l();
            }
        }
        Intrinsics.checkExpressionValueIsNotNull(model, "get(VM::class.java)");
        this.viewModel = (ZensavikViewModel) model;
    }

    /**
     * Opens the new-instant destination with the room id and title from the arguments. A null
     * title makes checkNotNullParameter throw.
     */
    public final void navigateToNewInstant() {
        long roomId = getArgs().roomId;
        String roomTitle = getArgs().roomTitle;
        Intrinsics.checkNotNullParameter(roomTitle, "roomTitle");
        Intrinsics.checkNotNullParameter(roomTitle, "roomTitle");
        Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putString("roomTitle", roomTitle);
        navController.j(R.id.action_zensavik_to_newInstant, bundle, null);
    }

    /**
     * Stores a ChangeEvent under "zensavik-changed" in the saved-state handle of the entry that
     * h() returns. Nothing is stored when there is no entry or no handle. The destination label is
     * used only for the log line.
     */
    public final void notifyZensavikChanged() {
        Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        j previousEntry = navController.h();
        if (previousEntry != null) {
            g0 savedStateHandle = previousEntry.a();
            if (savedStateHandle != null) {
                savedStateHandle.c("zensavik-changed", new ChangeEvent());
            }
        }
        CharSequence label = null;
        if (previousEntry != null) {
            o destination = previousEntry.g;
            if (destination != null) {
                label = destination.j;
            }
        }
        z0.a.a.d.d(Intrinsics.stringPlus("changes of zensavik has set on ", label), new Object[0]);
    }

    /**
     * Navigates directly only when the ranges are loaded and the list is empty. Null data or a
     * non-empty list shows an alert instead, and its single action leads to the same navigation.
     */
    public final void submitRanges() {
        ZensavikViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            Boolean value;
            List<InstantRange> ranges = viewModel.state.getValue().instantRanges.getData();
            if (ranges == null) {
                value = null;
            } else {
                value = ranges.isEmpty();
            }
            // areEqual against TRUE makes null data, meaning not loaded, take the alert path.
            if (Intrinsics.areEqual(value, Boolean.TRUE)) {
                this.navigateToNewInstant();
                return;
            }
            // Action id 1230 must match the branch in onAlertAction. That branch dismisses the
            // alert and navigates.
            AlertModal.Companion.newInstance(new AlertModel(this.v3(R.string.alert_title), this.v3(R.string.instant_range_duplications_error), null, null, new AlertModel.Action(1230, this.v3(R.string.alert_action_got), null), null, true)).D4(this.g3(), "Alert");
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    /**
     * Requires initViewModel to have run, otherwise an UninitializedPropertyAccessException is
     * thrown. Every observer is bound to the view lifecycle owner.
     */
    @Override
    public void initObservers() {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        j currentEntry = navController.d();
        if (currentEntry != null) {
            g0 savedStateHandle = currentEntry.a();
            if (savedStateHandle != null) {
                // The "RESULT_ADDED" entry is watched on the current entry's handle. The handle is
                // passed to the observer along with this fragment.
                savedStateHandle.a("RESULT_ADDED").e(getViewLifecycleOwner(), new ResultAddedObserver(savedStateHandle, this));
            }
        }
        ZensavikViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData changedEvent = viewModel.changedEvent;
        l0.n.r lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // getContentIfNotHandled hands out each event once, so a re-attached observer does not
        // refresh again. Only true content triggers a refresh and the change notice.
        changedEvent.e(lifecycleOwner, new z() {
            @Override
            public void a(Object value) {
                Event event = (Event) value;
                if (event != null) {
                    Object content = event.getContentIfNotHandled();
                    if (content != null && (Boolean) content) {
                        ZensavikViewModel viewModel = ZensavikFragment.this.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.refresh();
                        ZensavikFragment.this.notifyZensavikChanged();
                    }
                }
            }
        });
        ZensavikViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Receives the raw calendar and the instant ranges together. The body has no suspension
        // points, so it finishes in one step.
        @s0.o.k.a.e(c = "ir.cyvimex.zensavik.ZensavikFragment$initObservers$5", f = "ZensavikFragment.kt", l = {}, m = "invokeSuspend")
        final class CalendarCollector extends s0.o.k.a.h implements s0.q.b.q {
            public Object rawCalendar;
            public Object instantRanges;

            @Override
            public Object i(Object rawCalendar, Object instantRanges, Object completion) {
                ViewResource rawCalendarResource = (ViewResource) rawCalendar;
                ViewResource instantRangesResource = (ViewResource) instantRanges;
                s0.o.d continuation = (s0.o.d) completion;
                CalendarCollector collector = new CalendarCollector(continuation);
                collector.rawCalendar = rawCalendarResource;
                collector.instantRanges = instantRangesResource;
                m unit = m.a;
                collector.r(unit);
                return unit;
            }

            @Override
            public final Object r(Object result) {
                s0.o.j.a suspended = s0.o.j.a.COROUTINE_SUSPENDED;
                ViewUtils.throwOnFailure(result);
                ViewResource rawCalendar = (ViewResource) this.rawCalendar;
                ViewResource instantRanges = (ViewResource) this.instantRanges;
                // The calendar is redrawn only when the raw calendar is Success. While it is
                // loading or failed, the previous model stays on screen.
                if (rawCalendar instanceof ViewResource.Success) {
                    ZensavikFragment fragment = ZensavikFragment.this;
                    i<Object>[] properties = ZensavikFragment.bindingProperties;
                    CalendarView calendarView = fragment.getBodyBinding().calendarView;
                    ZensavikFragment fragment1 = ZensavikFragment.this;
                    // The mapping time is measured in milliseconds and written to the debug log.
                    long startTime = System.currentTimeMillis();
                    InstantMapper instantMapper = fragment1.instantMapper;
                    if (instantMapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instantMapper");
                        throw null;
                    }
                    List days = (List) ((ViewResource.Success) rawCalendar).data;
                    List ranges = (List) instantRanges.getData();
                    // Null range data is replaced with s0.n.g.f_2, so map never receives null
                    // ranges.
                    List<CalendarDayModel> models = instantMapper.map(days, ranges == null ? s0.n.g.f_2 : ranges, null, false);
                    String message = "timeIt mapping daily instant: " + (System.currentTimeMillis() - startTime)
                            + " ms";
                    Object[] args = new Object[0];
                    z0.a.a.d.d(message, args);
                    calendarView.setCalendarModel(models);
                }
                return m.a;
            }

            public CalendarCollector(s0.o.d<? super CalendarCollector> completion) {
                super(3, (s0.o.d) completion);
            }
        }
        // Collected in the view lifecycle scope, so it stops when the view is destroyed.
        b0.a.q2.c_2 calendarFlow = CommentComponents.observeProperties(viewModel2.state, RawCalendarProperty.INSTANCE, InstantRangesProperty.INSTANCE, new CalendarCollector(null));
        l0.n.r calendarOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(calendarOwner, "viewLifecycleOwner");
        ViewUtils.launchIn(calendarFlow, l0.n.s.a(calendarOwner));
        ZensavikViewModel viewModel3 = this.viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        h0<ZensavikState> stateFlow = viewModel3.state;
        // Renders the whole screen from each emitted ZensavikState.
        @s0.o.k.a.e(c = "ir.cyvimex.zensavik.ZensavikFragment$initObservers$6", f = "ZensavikFragment.kt", l = {}, m = "invokeSuspend")
        final class StateCollector extends s0.o.k.a.h implements s0.q.b.p {
            public Object state;

            @Override
            public Object j(Object state, Object completion) {
                ZensavikState zensavikState = (ZensavikState) state;
                s0.o.d continuation = (s0.o.d) completion;
                StateCollector collector = new StateCollector(continuation);
                collector.state = zensavikState;
                m unit = m.a;
                collector.r(unit);
                return unit;
            }

            @Override
            public final Object r(Object result) {
                s0.o.j.a suspended = s0.o.j.a.COROUTINE_SUSPENDED;
                ViewUtils.throwOnFailure(result);
                ZensavikState state = (ZensavikState) this.state;
                ZensavikFragment fragment = ZensavikFragment.this;
                i<Object>[] properties = ZensavikFragment.bindingProperties;
                View topAction = fragment.getTopActionBinding().action;
                Intrinsics.checkNotNullExpressionValue(topAction, "topActionBinding.action");
                boolean calendarLoaded = state.rawCalendar instanceof ViewResource.Success;
                int gone = 8;
                // 0 is VISIBLE and 8 is GONE. The mode toggle appears only once the calendar has
                // loaded.
                topAction.setVisibility(calendarLoaded ? 0 : 8);
                View submitButton = ZensavikFragment.this.getActionBinding().btnSubmit;
                Intrinsics.checkNotNullExpressionValue(submitButton, "actionBinding.btnSubmit");
                ViewResource<List<InstantRange>> ranges = state.instantRanges;
                // The submit button shows only for Success with a non-empty list. Loading, error
                // or an empty list hide it.
                submitButton.setVisibility((ranges instanceof ViewResource.Success && !((Collection) ((ViewResource.Success) ranges).data).isEmpty() ? 1
                        : 0) != 0 ? 0 : 8);
                TypedEpoxyController controller = ZensavikFragment.this.controller;
                CalendarDate endDate = null;
                SpannedString message = null;
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                // This requires setupViews to have assigned the controller first, otherwise it
                // throws.
                controller.setData(state.instantRanges);
                // Finds the first range whose active flag is set. Null data skips the active-range
                // message.
                Iterable iterable = (List<InstantRange>) state.instantRanges.getData();
                if (iterable != null) {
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
                        ZensavikFragment fragment1 = ZensavikFragment.this;
                        Date start = activeRange.startDate;
                        CalendarDate startDate;
                        if (start == null) {
                            startDate = null;
                        } else {
                            startDate = new CalendarDate(start);
                        }
                        String endText = "";
                        String startText;
                        // A missing start date leaves the bold slot empty. Dates are
                        // year/month/day with no padding, e.g. year 1400, month 3, day 7 gives
                        // "1400/3/7".
                        if (startDate == null || (startText = startDate.year() + "/" + startDate.month() + "/" + startDate.day()) == null) {
                            startText = "";
                        }
                        Date end = activeRange.endDate;
                        if (end != null) {
                            endDate = new CalendarDate(end);
                        }
                        // A missing end date likewise leaves an empty bold slot.
                        if (endDate != null) {
                            String formatted = endDate.year() + "/" + endDate.month() + "/" + endDate.day();
                            if (formatted != null) {
                                endText = formatted;
                            }
                        }
                        // StyleSpan(1) is bold. Each span starts at the length recorded before its
                        // append, so it covers only the title or date just added. Flag 17 is
                        // SPAN_INCLUSIVE_EXCLUSIVE.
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
                // Used when there is no active range or no loaded data.
                if (message == null) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("\u0628\u0627\u0632\u0647 \u0622\u0646\u06cc \u0641\u0639\u0627\u0644\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647");
                    message = new SpannedString(builder);
                }
                BookingMessageView messageView = ZensavikFragment.this.getBodyBinding().messageView;
                messageView.setMessage(message);
                messageView.updateViews();
                View calendarView = ZensavikFragment.this.getBodyBinding().calendarView;
                Intrinsics.checkNotNullExpressionValue(calendarView, "bodyBinding.calendarView");
                ZensavikState.DisplayMode mode = state.displayMode;
                ZensavikState.DisplayMode calendarMode = ZensavikState.DisplayMode.Calendar;
                // The calendar and message are shown together in Calendar mode. The list is shown
                // only in Ranges mode.
                calendarView.setVisibility((mode == calendarMode ? 1 : 0) != 0 ? 0 : 8);
                View messageViewRoot = ZensavikFragment.this.getBodyBinding().messageView;
                Intrinsics.checkNotNullExpressionValue(messageViewRoot, "bodyBinding.messageView");
                messageViewRoot.setVisibility((state.displayMode == calendarMode ? 1 : 0) != 0 ? 0 : 8);
                View rvInstants = ZensavikFragment.this.getBodyBinding().rvInstants;
                Intrinsics.checkNotNullExpressionValue(rvInstants, "bodyBinding.rvInstants");
                rvInstants.setVisibility((state.displayMode == ZensavikState.DisplayMode.Ranges ? 1 : 0) != 0 ? 0 : gone);
                // Ordinal 0 shows the list icon and ordinal 1 the date-range icon. Any further
                // mode throws s0.d, so a new DisplayMode needs a branch here.
                int ordinal = state.displayMode.ordinal();
                int iconRes;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new s0.d();
                    }
                    iconRes = R.drawable.ic_date_range;
                } else {
                    iconRes = R.drawable.ic_list;
                }
                ZensavikFragment.this.getTopActionBinding().action.setIconResource(iconRes);
                Event errorEvent = state.errorEvent;
                // Events are marked handled before they are shown, so the same state arriving
                // again does not repeat them.
                if (errorEvent != null) {
                    ZensavikFragment fragment1 = ZensavikFragment.this;
                    if (!errorEvent.handled) {
                        errorEvent.handled = true;
                        CommentComponents.showError(fragment1, (String) errorEvent.content);
                    }
                }
                Event toggleEvent = state.toggleEvent;
                if (toggleEvent != null) {
                    ZensavikFragment fragment1 = ZensavikFragment.this;
                    if (!toggleEvent.handled) {
                        toggleEvent.handled = true;
                        ViewResource toggleResult = (ViewResource) toggleEvent.content;
                        if (toggleResult instanceof ViewResource.Success) {
                            CommentComponents.showMessage(fragment1, R.string.toggled_instant_successfully);
                        } else if (toggleResult instanceof ViewResource.Error) {
                            CommentComponents.showError(fragment1, ((ViewResource.Error) toggleResult).message);
                        } else {
                            // A Loading toggle result shows nothing.
                            boolean loading = toggleResult instanceof ViewResource.Loading;
                        }
                    }
                }
                return m.a;
            }

            public StateCollector(s0.o.d<? super StateCollector> completion) {
                super(2, (s0.o.d) completion);
            }

            @Override
            public final s0.o.d<m> o(Object state, s0.o.d<?> completion) {
                StateCollector collector = new StateCollector((s0.o.d) completion);
                collector.state = state;
                return (s0.o.d<m>) (s0.o.d) collector;
            }
        }
        StateCollector stateCollector = new StateCollector(null);
        // Collected in the view lifecycle scope, so collection stops with the view.
        b0.a.q2.q stateUpdates = new b0.a.q2.q(stateFlow, stateCollector);
        l0.n.r stateOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(stateOwner, "viewLifecycleOwner");
        ViewUtils.launchIn(stateUpdates, l0.n.s.a(stateOwner));
    }

    @Override
    public void onAddNewInstantRangeClick() {
        this.submitRanges();
    }

    @Override
    public void onAlertAction(AlertModel.Action action, Modal modal) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(modal, "modal");
        int id = action.id;
        if (id != 501) {
            if (id != 502) {
                if (id != 1230) {
                    z0.a.a.d.w(Intrinsics.stringPlus("unknown action-id raised. action=", action), new Object[0]);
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
            // A payload that is missing or not a Long is only logged. The modal has already been
            // dismissed.
            if (rangeId == null) {
                z0.a.a.d.d("action must have payload", new Object[0]);
                return;
            }
            long longValue = rangeId;
            ZensavikViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // The state update runs before the toggle task is launched with the range id.
                CommentComponents.update(viewModel.mutableState, ToggleStateUpdate.INSTANCE);
                ViewUtils.launch(l0.h.b.J(viewModel), null, null, new ToggleInstantTask(viewModel, longValue, null), 3, null);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    @Override
    public void onInstantClick(long rangeId, View anchorView) {
        Intrinsics.checkNotNullParameter(anchorView, "anchorView");
        j0_2 popupMenu = new j0_2(requireContext(), anchorView);
        popupMenu.a(R.menu.zensavik_range_menu);
        popupMenu.d = new RangeMenuItemClickListener(this, rangeId);
        popupMenu.b();
    }

    @Override
    public void onRetryClick() {
        ZensavikViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void setupViews() {
        this.getTopActionBinding().action.setOnClickListener(new ToggleModeClickListener(this));
        s0.r.c_2 appbarBinding = this.appbarBinding;
        i<Object>[] bindingProperties = ZensavikFragment.bindingProperties;
        AppBarLayout appBar = ((ZensavikAppBarBinding) appbarBinding.a(this, bindingProperties[0])).appBar;
        Intrinsics.checkNotNullExpressionValue(appBar, "appbarBinding.appBar");
        // The app bar lifts according to the scrolling of the instants list.
        ViewUtils.liftOnScroll(appBar, this.getBodyBinding().rvInstants);
        Toolbar toolbar = ((ZensavikAppBarBinding) this.appbarBinding.a(this, bindingProperties[0])).toolbar;
        toolbar.setTitle(R.string.instant_title);
        OtgButton topAction = this.getTopActionBinding().action;
        Intrinsics.checkNotNullExpressionValue(topAction, "topActionBinding.action");
        // The top action is inflated separately and placed into the toolbar here.
        toolbar.addActionView(topAction);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        this.getActionBinding().btnSubmit.setText(R.string.add_new_instant_range);
        this.getActionBinding().btnSubmit.setOnClickListener(new AddRangeClickListener(this));
        BookingMessageView messageView = this.getBodyBinding().messageView;
        messageView.setIconRes(R.drawable.ic_instant_badge);
        messageView.setBackgroundColorRes(R.color.otg_khaki);
        messageView.setMessageColorRes(R.color.otg_amber);
        messageView.updateViews();
        CalendarView calendarView = this.getBodyBinding().calendarView;
        int selection = CalendarConfig.DEFAULT_SELECTION;
        PickCallback pickCallback = PickCallback.INSTANCE;
        Intrinsics.checkNotNullParameter(pickCallback, "onPickCallback");
        // Picks on this calendar are passed to PickCallback, which ignores them.
        calendarView.setPickListener(new CalendarPickListener(pickCallback));
        this.controller = new InstantController(this);
        EpoxyRecyclerView rvInstants = this.getBodyBinding().rvInstants;
        InstantController controller = this.controller;
        if (controller != null) {
            rvInstants.setController(controller);
            this.getBodyBinding().rvInstants.g(new InstantItemDecoration());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("controller");
        throw null;
    }

    static {
        // Built once. Element order must match the indexes the getters and delegates use.
        i[] properties = new i[5];
        r appbarProperty = new r(x.a(ZensavikFragment.class), "appbarBinding",
                "getAppbarBinding()Lir/cyvimex/zensavik/databinding/ZensavikAppBarBinding;");
        y reflectionFactory = x.a;
        reflectionFactory.getClass();
        properties[0] = appbarProperty;
        r bodyProperty = new r(x.a(ZensavikFragment.class), "bodyBinding",
                "getBodyBinding()Lir/cyvimex/zensavik/databinding/ZensavikFragmentBinding;");
        reflectionFactory.getClass();
        properties[1] = bodyProperty;
        r actionProperty = new r(x.a(ZensavikFragment.class), "actionBinding",
                "getActionBinding()Lir/cyvimex/zensavik/databinding/ZensavikActionBinding;");
        reflectionFactory.getClass();
        properties[2] = actionProperty;
        r topActionProperty = new r(x.a(ZensavikFragment.class), "topActionBinding",
                "getTopActionBinding()Lir/cyvimex/zensavik/databinding/ZensavikTopActionPinkBinding;");
        reflectionFactory.getClass();
        properties[3] = topActionProperty;
        bindingProperties = properties;
    }

    public final ZensavikTopActionPinkBinding getTopActionBinding() {
        return (ZensavikTopActionPinkBinding) this.topActionBinding.a(this, bindingProperties[3]);
    }
}
