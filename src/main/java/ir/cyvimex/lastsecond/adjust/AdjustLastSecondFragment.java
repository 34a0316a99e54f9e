package ir.cyvimex.lastsecond.adjust;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import b0.a.q2.h0;
import b0.a.q2.q;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.slider.Slider;

import ir.cyvimex.app.R;
import ir.cyvimex.base.BaseFragment;
import ir.cyvimex.common.date.DateRatingSummary;
import ir.cyvimex.common.date.RatingSummary;
import ir.cyvimex.common.event.ConsumableEvent;
import ir.cyvimex.common.result.LoadState;
import ir.cyvimex.component.AppComponent;
import ir.cyvimex.data.model.LastSecondInfo;
import ir.cyvimex.data.model.TimeOfDay;
import ir.cyvimex.lastsecond.LastSecondRepositoryProvider;
import ir.cyvimex.lastsecond.LastSecondServiceProvider;
import ir.cyvimex.lastsecond.databinding.LastSecondActionBinding;
import ir.cyvimex.lastsecond.databinding.LastSecondAppBarBinding;
import ir.cyvimex.lastsecond.databinding.LastSecondBodyBinding;
import ir.cyvimex.lastsecond.di.AdjustLastSecondModule;
import ir.cyvimex.lastsecond.di.AdjustLastSecondViewModelProvider;
import ir.cyvimex.lastsecond.di.ApiClientProvider;
import ir.cyvimex.lastsecond.di.RepositoryBindingProvider;
import ir.cyvimex.modal.ActionModalListener;
import ir.cyvimex.modal.ModalDialog;
import ir.cyvimex.modal.action.ModalAction;
import ir.cyvimex.ui.ViewUtils;
import ir.cyvimex.util.AppExtensions;
import ir.cyvimex.widget.OtgButton;
import ir.cyvimex.widget.OtgEditText;
import ir.cyvimex.widget.bookingdetail.BookingMessageView;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import l0.n.s;

import s0.o.k.a.h;
import s0.q.c.r;
import s0.q.c.x;
import s0.q.c.y;
import s0.u.i;

/**
 * Screen for adjusting a listing's last-second settings: it renders the view model's state, sends
 * the chosen hour and discount back as events, and dismisses every modal it receives actions from.
 */
public final class AdjustLastSecondFragment extends BaseFragment implements ActionModalListener {
    /**
     * Index order is fixed: 0 is the app bar, 1 is the body and 2 is the action binding, and the
     * getters and setupViews index into this array directly. Each delegate caches its binding
     * under the hashCode of the property name, so the three names must stay distinct.
     */
    public static final i<Object>[] bindingProperties;
    public o0.a<AdjustLastSecondViewModel> viewModelLazy;
    public final s0.r.c_2 appbarBinding = new AppbarBindingDelegate(this, this);
    public final s0.r.c_2 bodyBinding = new BodyBindingDelegate(this, this);
    public final s0.r.c_2 actionBinding = new ActionBindingDelegate(this, this);

    static {
        r rVar = new r(x.a(AdjustLastSecondFragment.class), "appbarBinding", "getAppbarBinding()Lir/cyvimex/lastsecond/databinding/LastSecondAppBarBinding;");
        y yVar = x.a;
        Objects.requireNonNull(yVar);
        r rVar2 = new r(x.a(AdjustLastSecondFragment.class), "bodyBinding", "getBodyBinding()Lir/cyvimex/lastsecond/databinding/LastSecondBodyBinding;");
        Objects.requireNonNull(yVar);
        r rVar3 = new r(x.a(AdjustLastSecondFragment.class), "actionBinding", "getActionBinding()Lir/cyvimex/lastsecond/databinding/LastSecondActionBinding;");
        Objects.requireNonNull(yVar);
        // The element order here must match the indices used by the binding getters.
        bindingProperties = new i[]{rVar, rVar2, rVar3};
    }

    public AdjustLastSecondFragment() {
        // Layouts for the app bar, body and action areas, in that order; the binding delegates
        // read the views inflated from these.
        super(R.layout.last_second_app_bar, R.layout.last_second_body, R.layout.last_second_action);
    }

    /**
     * A null date renders as "-". Otherwise the result is day, month and year joined by slashes,
     * with day first.
     */
    public static final String formatDate(Date date) {
        RatingSummary localizeDigitsDate = date == null ? null : new DateRatingSummary(date);
        String str = "-";
        return localizeDigitsDate == null ? str : localizeDigitsDate.day() + "/" + localizeDigitsDate.month() + "/" + localizeDigitsDate.year();
    }

    @Override // ir.cyvimex.base.BaseFragment
    public void initDependencies() {
        Context context = requireContext();
        s0.q.c.i.e(context, "requireContext()");
        AppComponent appComponent = AppExtensions.appComponent(context);
        Objects.requireNonNull(appComponent);
        AdjustLastSecondModule module = new AdjustLastSecondModule(this);
        n0.t.a.b.b(module, AdjustLastSecondModule.class);
        n0.t.a.b.b(appComponent, AppComponent.class);
        ApiClientProvider clientProvider = new ApiClientProvider(appComponent);
        LastSecondServiceProvider serviceProvider = new LastSecondServiceProvider(clientProvider);
        o0.b.c_2 repositoryProvider = o0.b.d.a(new LastSecondRepositoryProvider(serviceProvider));
        RepositoryBindingProvider bindingProvider = new RepositoryBindingProvider(module, repositoryProvider);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(clientProvider, bindingProvider);
        this.viewModelLazy = o0.b.b.a(new AdjustLastSecondViewModelProvider(module, factoryProvider));
    }

    /**
     * The fraction is truncated, not rounded: 15.7 becomes "15:00" before its digits are
     * localized.
     */
    public final String formatHour(float f) {
        return AppExtensions.localizeDigits((int) f + ":00");
    }

    public final LastSecondActionBinding getActionBinding() {
        return (LastSecondActionBinding) this.actionBinding.a(this, bindingProperties[2]);
    }

    public final LastSecondBodyBinding getBodyBinding() {
        return (LastSecondBodyBinding) this.bodyBinding.a(this, bindingProperties[1]);
    }

    public final AdjustLastSecondViewModel getViewModel() {
        o0.a<AdjustLastSecondViewModel> aVar = this.viewModelLazy;
        // viewModelLazy is unset until initDependencies runs; reaching here always ends in a
        // throw.
        if (aVar == null) {
            s0.q.c.i.m("viewModelLazy");
            throw null;
        }
        AdjustLastSecondViewModel viewModel = aVar.get();
        s0.q.c.i.e(viewModel, "viewModelLazy.get()");
        return viewModel;
    }

    @Override // ir.cyvimex.modal.ActionModalListener
    public void onModalAction(ModalAction modalAction, ModalDialog modalDialog) {
        s0.q.c.i.f(modalAction, "action");
        s0.q.c.i.f(modalDialog, "modal");
        // Every modal action only closes the dialog; the action itself is not inspected.
        modalDialog.dismiss();
    }

    @Override // ir.cyvimex.base.BaseFragment
    public void initObservers() {
        h0<AdjustLastSecondState> stateFlow = getViewModel().state;

        // Renders each emitted screen state into the views.
        @s0.o.k.a.e(c = "ir.cyvimex.lastsecond.adjust.AdjustLastSecondFragment$initObservers$1", f = "AdjustLastSecondFragment.kt", l = {}, m = "invokeSuspend")
        final class StateRenderer extends h implements s0.q.b.p {
            public Object state;

            @Override
            public Object j(Object value, Object continuation) {
                AdjustLastSecondState newState = (AdjustLastSecondState) value;
                s0.o.d completion = (s0.o.d) continuation;
                StateRenderer renderer = new StateRenderer(completion);
                renderer.state = newState;
                s0.m unit = s0.m.a;
                renderer.r(unit);
                return unit;
            }

            @Override
            public final Object r(Object result) {
                s0.o.j.a suspended = s0.o.j.a.COROUTINE_SUSPENDED;
                ViewUtils.throwOnFailure(result);
                AdjustLastSecondState currentState = (AdjustLastSecondState) state;
                AdjustLastSecondFragment fragment = AdjustLastSecondFragment.this;
                i<Object>[] properties = AdjustLastSecondFragment.bindingProperties;
                View scrollView = fragment.getBodyBinding().scrollView;
                s0.q.c.i.e(scrollView, "bodyBinding.scrollView");
                // 0 is VISIBLE and 8 is GONE. The scroll view and the submit button appear only on
                // Success, the progress view only on Loading, and the error view only on Error.
                scrollView.setVisibility(currentState.info instanceof LoadState.Success ? 0 : 8);
                View submitButton = AdjustLastSecondFragment.this.getActionBinding().btnSubmit;
                s0.q.c.i.e(submitButton, "actionBinding.btnSubmit");
                submitButton.setVisibility(currentState.info instanceof LoadState.Success ? 0 : 8);
                View progressView = AdjustLastSecondFragment.this.getBodyBinding().progressView;
                s0.q.c.i.e(progressView, "bodyBinding.progressView");
                progressView.setVisibility(currentState.info instanceof LoadState.Loading ? 0 : 8);
                View errorView = AdjustLastSecondFragment.this.getBodyBinding().errorView;
                s0.q.c.i.e(errorView, "bodyBinding.errorView");
                errorView.setVisibility(currentState.info instanceof LoadState.Error ? 0 : 8);
                LoadState<LastSecondInfo> info = currentState.info;
                if (info instanceof LoadState.Error) {
                    AdjustLastSecondFragment.this.getBodyBinding().errorView.setTitle(((LoadState.Error) info).message);
                    AdjustLastSecondFragment.this.getBodyBinding().errorView.render();
                } else if (info instanceof LoadState.Success) {
                    AdjustLastSecondFragment owner = AdjustLastSecondFragment.this;
                    LastSecondInfo data = (LastSecondInfo) ((LoadState.Success) info).data;
                    BookingMessageView messageView = owner.getBodyBinding().messageView;
                    // A non-null activation selects the active message with navy colours.
                    // Otherwise the deactivated message with khaki and amber colours is shown;
                    // both messages include the start and end dates.
                    if (data.activation != null) {
                        messageView.setMessage(owner.getString(R.string.last_second_active_message,
                                AdjustLastSecondFragment.formatDate(data.startDate), AdjustLastSecondFragment.formatDate(data.endDate)));
                        messageView.setIconRes(R.drawable.ic_last_second_badge);
                        messageView.setBackgroundColorRes(R.color.otg_navy);
                        messageView.setMessageColorRes(R.color.otg_navy_dark);
                    } else {
                        messageView.setMessage(owner.getString(R.string.last_second_deactivated_message,
                                AdjustLastSecondFragment.formatDate(data.startDate), AdjustLastSecondFragment.formatDate(data.endDate)));
                        messageView.setIconRes(R.drawable.ic_instant_badge);
                        messageView.setBackgroundColorRes(R.color.otg_khaki);
                        messageView.setMessageColorRes(R.color.otg_amber);
                    }
                    messageView.render();
                    // The price list is rebuilt from the whole state on every Success emission.
                    AdjustLastSecondFragment.this.getBodyBinding().rvPrices.G0(new PriceModelsBuilder(currentState));
                }
                OtgButton button = AdjustLastSecondFragment.this.getActionBinding().btnSubmit;
                ConsumableEvent submitEvent = currentState.submitEvent;
                // The button shows loading only while the submit event's content is Loading. A
                // null event counts as not loading.
                button.setLoading((submitEvent == null ? null : (LoadState) submitEvent.content) instanceof LoadState.Loading);
                ConsumableEvent pendingEvent = currentState.submitEvent;
                if (pendingEvent != null) {
                    AdjustLastSecondFragment owner = AdjustLastSecondFragment.this;
                    SubmitResultHandler handler = new SubmitResultHandler(owner);
                    // The event remains in the state after it has been handled. The handled flag
                    // ensures the submit result is acted on only once, even when the same state is
                    // rendered again.
                    if (!pendingEvent.handled) {
                        pendingEvent.handled = true;
                        handler.handle(pendingEvent.content);
                    }
                }
                Slider slider = AdjustLastSecondFragment.this.getBodyBinding().slTime;
                TimeOfDay time = currentState.time;
                // A null time falls back to 15:00, the same value setupViews gives the slider.
                float hour = (time == null ? new TimeOfDay(15, 0) : time).hour;
                // The value is truncated to a whole hour and clamped to the slider's 14–24 range,
                // because the Material Slider rejects values outside its range or off its step.
                // For example, 13 becomes 14 and 25.5 becomes 24.
                slider.setValue(ViewUtils.coerceIn((int) (hour / 1.0F) * 1.0F, 14.0F, 24.0F));
                OtgEditText discountText = AdjustLastSecondFragment.this.getBodyBinding().etDiscount;
                s0.q.c.i.e(discountText, "bodyBinding.etDiscount");
                Integer discount = currentState.discount;
                String text;
                if (discount == null || (text = discount.toString()) == null) {
                    text = "";
                }
                // A plain setText would fire the discount TextWatcher on every render, and that
                // watcher dispatches DiscountChanged back to the view model.
                ViewUtils.setTextIfChanged(discountText, text);
                return s0.m.a;
            }

            public StateRenderer(s0.o.d<? super StateRenderer> completion) {
                super(2, (s0.o.d) completion);
            }

            @Override
            public final s0.o.d<s0.m> o(Object value, s0.o.d<?> completion) {
                StateRenderer renderer = new StateRenderer((s0.o.d) completion);
                renderer.state = value;
                return (s0.o.d<s0.m>) (s0.o.d) renderer;
            }
        }

        StateRenderer renderer = new StateRenderer(null);
        q flow = new q(stateFlow, renderer);
        l0.n.r lifecycleOwner = getViewLifecycleOwner();
        s0.q.c.i.e(lifecycleOwner, "viewLifecycleOwner");
        // Collection is tied to the view lifecycle owner because each render reads view bindings,
        // and those need the fragment's view to exist.
        ViewUtils.collectIn(flow, s.a(lifecycleOwner));
    }

    @Override // ir.cyvimex.base.BaseFragment
    public void setupViews() {
        s0.r.c_2 appbarDelegate = this.appbarBinding;
        i<Object>[] properties = bindingProperties;
        AppBarLayout appBarLayout = ((LastSecondAppBarBinding) appbarDelegate.a(this, properties[0])).appBar;
        s0.q.c.i.e(appBarLayout, "appbarBinding.appBar");
        ViewUtils.setAppBarLifted(appBarLayout, false);
        Toolbar toolbar = ((LastSecondAppBarBinding) this.appbarBinding.a(this, properties[0])).toolbar;
        toolbar.setTitle(R.string.last_second_title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        toolbar.inflateMenu(R.menu.last_second_menu);
        toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));
        getActionBinding().btnSubmit.setText(R.string.submit_info);
        getActionBinding().btnSubmit.setOnClickListener(new SubmitClickListener(this));
        TextView otgEditText = getBodyBinding().etDiscount;
        s0.q.c.i.e(otgEditText, "bodyBinding.etDiscount");
        otgEditText.addTextChangedListener(new TextWatcher() {

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                Integer num;
                AdjustLastSecondFragment adjustLastSecondFragment = AdjustLastSecondFragment.this;
                i<Object>[] properties = AdjustLastSecondFragment.bindingProperties;
                AdjustLastSecondViewModel viewModel = adjustLastSecondFragment.getViewModel();
                if (editable == null) {
                    num = null;
                } else {
                    String obj = editable.toString();
                    if (obj == null) {
                        num = null;
                    } else {
                        Integer u = s0.w.h.u(obj);
                        // An unparsable value dispatches null. Values above 100 are capped at 100,
                        // so "150" sends 100; there is no lower bound here.
                        Integer valueOf = u == null ? null : Integer.valueOf(u.intValue() > 100 ? 100 : u.intValue());
                        if (valueOf == null) {
                            num = null;
                        } else {
                            num = Integer.valueOf(valueOf.intValue());
                        }
                    }
                }
                AppExtensions.dispatch(viewModel.events, new DiscountChanged(num));
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        Slider slider = getBodyBinding().slTime;
        // The range and the 1-hour step must match the clamp in the state renderer, or rendering a
        // state could set an invalid value.
        slider.setValueFrom(14.0f);
        slider.setValueTo(24.0f);
        slider.setStepSize(1.0f);
        // TimeChanged is dispatched only from this listener's second callback, so the first
        // callback sends nothing. Minutes are always 0.
        n0.n.a.d.y.b touchListener = new n0.n.a.d.y.b() {

            @Override
            public void a(Object obj) {
                s0.q.c.i.f((Slider) obj, "slider");
            }

            @Override
            public void b(Object obj) {
                Slider slider = (Slider) obj;
                s0.q.c.i.f(slider, "slider");
                AdjustLastSecondFragment adjustLastSecondFragment = AdjustLastSecondFragment.this;
                i<Object>[] properties = AdjustLastSecondFragment.bindingProperties;
                AdjustLastSecondViewModel viewModel = adjustLastSecondFragment.getViewModel();
                TimeOfDay time = new TimeOfDay((int) slider.getValue(), 0);
                s0.q.c.i.f(time, "time");
                AppExtensions.dispatch(viewModel.events, new TimeChanged(time));
            }
        };
        ((List) slider.s).add((Object) touchListener);
        SliderChangeListener changeListener = new SliderChangeListener(this, slider);
        ((List) slider.r).add((Object) changeListener);
        // This is the initial position before any state arrives; it matches the renderer's 15:00
        // default.
        slider.setValue(15.0f);
        PlaceholderView placeholderView = getBodyBinding().errorView;
        placeholderView.setFullHeight(true);
        placeholderView.setActionText(getString(R.string.try_again));
        placeholderView.setActionClick(new RetryClickListener(this));
        placeholderView.render();
        // Prices are shown in a vertical grid with three columns.
        getBodyBinding().rvPrices.setLayoutManager(new GridLayoutManager(h3(), 3, 1, false));
    }
}
