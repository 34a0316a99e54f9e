/*
 * Drives the screen for adjusting last-second pricing: it injects a view model, renders each
 * emitted AdjustLastSecondState into three view bindings, and turns user input into view-model
 * events. Bindings for the app bar, body and action areas come through property delegates that
 * cache them on the root view, so they can only be read while the fragment's view exists.
 * injectDependencies must run before getViewModel is first called. initObservers collects state
 * only for the lifetime of the view. Discount edits are sent on each text change, while the time
 * slider sends its value only when a drag ends.
 */
package ir.cyvimex.lastsecond.adjust;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.slider.Slider;

import ir.cyvimex.app.R;
import core.app.base.BaseFragment;
import app.util.date.DateHelper;
import app.util.date.JalaliDate;
import core.app.util.event.Event;
import app.common.core.state.LoadState;
import app.di3.AppComponent;
import ir.cyvimex.data.model.LastSecondInfo;
import app.common.result.TimeOfDay;
import ir.cyvimex.lastsecond.LastSecondRepositoryProvider;
import ir.cyvimex.lastsecond.LastSecondServiceProvider;
import ir.cyvimex.lastsecond.databinding.LastSecondActionBinding;
import ir.cyvimex.lastsecond.databinding.LastSecondAppBarBinding;
import ir.cyvimex.lastsecond.databinding.LastSecondBodyBinding;
import ir.cyvimex.lastsecond.di.AdjustLastSecondModule;
import ir.cyvimex.lastsecond.di.AdjustLastSecondViewModelProvider;
import ir.cyvimex.lastsecond.di.ApiClientProvider;
import ir.cyvimex.lastsecond.di.RepositoryBindingProvider;
import modal.ModalActionListener;
import modal.ModalDialog;
import modal.Modal;
import ir.cyvimex.ui.ViewUtils;
import ir.cyvimex.util.AppExtensions;
import ir.cyvimex.widget.OtgButton;
import ir.cyvimex.widget.OtgEditText;
import ir.cyvimex.widget.bookingdetail.BookingMessageView;
import ir.cyvimex.widget.placeholder.PlaceholderView;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class AdjustLastSecondFragment extends BaseFragment implements ModalActionListener {
    /**
     * Property references in a fixed order: appbar at 0, body at 1, action at 2. The getters pass
     * these to the delegates, whose cache keys come from the property names.
     */
    public static final KProperty<?>[] bindingProperties;
    /**
     * Set by injectDependencies; until then getViewModel throws an uninitialized-property error.
     */
    public dagger.Lazy<AdjustLastSecondViewModel> viewModelLazy;
    public final ReadOnlyProperty appbarBinding = new AppbarBindingDelegate(this, this);
    public final ReadOnlyProperty bodyBinding = new BodyBindingDelegate(this, this);
    public final ReadOnlyProperty actionBinding = new ActionBindingDelegate(this, this);

    static {
        // Each reference carries the property name that becomes the tag key and a getter signature
        // naming the binding type; the array order must match the indices the getters use.
        PropertyReference1Impl rVar = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdjustLastSecondFragment.class), "appbarBinding", "getAppbarBinding()Lir/cyvimex/lastsecond/databinding/LastSecondAppBarBinding;");
        Object yVar = Reflection.class;
        Objects.requireNonNull(yVar);
        PropertyReference1Impl rVar2 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdjustLastSecondFragment.class), "bodyBinding", "getBodyBinding()Lir/cyvimex/lastsecond/databinding/LastSecondBodyBinding;");
        Objects.requireNonNull(yVar);
        PropertyReference1Impl rVar3 = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AdjustLastSecondFragment.class), "actionBinding", "getActionBinding()Lir/cyvimex/lastsecond/databinding/LastSecondActionBinding;");
        Objects.requireNonNull(yVar);
        bindingProperties = new KProperty[]{rVar, rVar2, rVar3};
    }

    public AdjustLastSecondFragment() {
        // Layout ids are passed in app bar, body, action order; the delegates later read the views
        // back via getAppBarView, getBodyView and getActionView.
        super(R.layout.last_second_app_bar, R.layout.last_second_body, R.layout.last_second_action);
    }

    /**
     * Converts to the Jalali calendar and joins day, month and year with slashes; a null date
     * gives a single dash, so the message strings still get an argument.
     */
    public static final String formatDate(Date date) {
        JalaliDate localizeDigitsDate = date == null ? null : DateHelper.INSTANCE.toJalali(date);
        String str = "-";
        return localizeDigitsDate == null ? str : localizeDigitsDate.getDayText() + "/" + localizeDigitsDate.getMonthText() + "/" + localizeDigitsDate.getYearText();
    }

    @Override // ir.cyvimex.base.BaseFragment
    public void injectDependencies() {
        // Builds the Dagger graph by hand: app component, then API client, service, a memoized
        // repository, the module's repository binding, the view-model factory, and last a lazy
        // view model.
        Context context = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AppComponent appComponent = AppExtensions.appComponent(context);
        Objects.requireNonNull(appComponent);
        AdjustLastSecondModule module = new AdjustLastSecondModule(this);
        dagger.internal.Preconditions.checkBuilderRequirement(module, AdjustLastSecondModule.class);
        dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        ApiClientProvider clientProvider = new ApiClientProvider(appComponent);
        LastSecondServiceProvider serviceProvider = new LastSecondServiceProvider(clientProvider);
        // DoubleCheck.provider memoizes the repository, so every consumer in this graph gets the
        // same instance.
        dagger.internal.Provider<ir.cyvimex.lastsecond.AdjustLastSecondRepository> repositoryProvider = dagger.internal.DoubleCheck.provider(new LastSecondRepositoryProvider(serviceProvider));
        RepositoryBindingProvider bindingProvider = new RepositoryBindingProvider(module, repositoryProvider);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(clientProvider, bindingProvider);
        // DoubleCheck.lazy defers creating the view model until the first get and then returns
        // that same instance.
        this.viewModelLazy = dagger.internal.DoubleCheck.lazy(new AdjustLastSecondViewModelProvider(module, factoryProvider));
    }

    public final String formatHour(float f) {
        // Drops the fraction instead of rounding, so 15.7f becomes "15:00" before its digits are
        // localized.
        return AppExtensions.localizeDigits((int) f + ":00");
    }

    public final LastSecondActionBinding getActionBinding() {
        // Index 2 is the action property; like the body getter, this throws through requireView
        // when the fragment has no view.
        return (LastSecondActionBinding) this.actionBinding.getValue(this, bindingProperties[2]);
    }

    public final LastSecondBodyBinding getBodyBinding() {
        return (LastSecondBodyBinding) this.bodyBinding.getValue(this, bindingProperties[1]);
    }

    public final AdjustLastSecondViewModel getViewModel() {
        dagger.Lazy<AdjustLastSecondViewModel> aVar = this.viewModelLazy;
        // Reached only if injectDependencies has not yet run on this instance.
        if (aVar == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModelLazy");
            throw null;
        }
        AdjustLastSecondViewModel viewModel = aVar.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModel, "viewModelLazy.get()");
        return viewModel;
    }

    @Override // ir.cyvimex.modal.ActionModalListener
    public void onModalAction(Modal.Action modalAction, ModalDialog modalDialog) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modalAction, "action");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modalDialog, "modal");
        // Every modal action, whatever its type, just dismisses the dialog.
        modalDialog.dismiss();
    }

    @Override // ir.cyvimex.base.BaseFragment
    public void initObservers() {
        StateFlow<AdjustLastSecondState> stateFlow = getViewModel().state;

        // Renders each emitted screen state into the views.
        final class StateRenderer implements Function2<Object, Object, Object> {
            public Object state;

            @Override
            public Object invoke(Object value, Object continuation) {
                AdjustLastSecondState newState = (AdjustLastSecondState) value;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
                StateRenderer renderer = new StateRenderer(completion);
                renderer.state = newState;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                renderer.r(unit);
                return unit;
            }

            public final Object r(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ViewUtils.throwOnFailure(result);
                AdjustLastSecondState currentState = (AdjustLastSecondState) state;
                AdjustLastSecondFragment fragment = AdjustLastSecondFragment.this;
                KProperty<?>[] properties = AdjustLastSecondFragment.bindingProperties;
                View scrollView = fragment.getBodyBinding().scrollView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scrollView, "bodyBinding.scrollView");
                // Scroll content and the submit button show only on Success, the progress view
                // only while loading, and the error view only on Error. Any other state hides all
                // four.
                scrollView.setVisibility(currentState.info instanceof LoadState.Success ? View.VISIBLE : View.GONE);
                View submitButton = AdjustLastSecondFragment.this.getActionBinding().btnSubmit;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(submitButton, "actionBinding.btnSubmit");
                submitButton.setVisibility(currentState.info instanceof LoadState.Success ? View.VISIBLE : View.GONE);
                View progressView = AdjustLastSecondFragment.this.getBodyBinding().progressView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressView, "bodyBinding.progressView");
                progressView.setVisibility(currentState.info instanceof LoadState.LoadingState ? View.VISIBLE : View.GONE);
                View errorView = AdjustLastSecondFragment.this.getBodyBinding().errorView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorView, "bodyBinding.errorView");
                errorView.setVisibility(currentState.info instanceof LoadState.Error ? View.VISIBLE : View.GONE);
                LoadState<LastSecondInfo> info = currentState.info;
                if (info instanceof LoadState.Error) {
                    // The error title is the throwable's message, which may be null.
                    AdjustLastSecondFragment.this.getBodyBinding().errorView.setTitle(((LoadState.Error) info).throwable.getMessage());
                    AdjustLastSecondFragment.this.getBodyBinding().errorView.updateViews();
                } else if (info instanceof LoadState.Success) {
                    AdjustLastSecondFragment owner = AdjustLastSecondFragment.this;
                    LastSecondInfo data = (LastSecondInfo) ((LoadState.Success) info).data;
                    BookingMessageView messageView = owner.getBodyBinding().messageView;
                    // A non-null activation picks the active message with navy styling; otherwise
                    // the deactivated message with khaki and amber styling. Both fill in the start
                    // and end dates through formatDate.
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
                    messageView.updateViews();
                    // On each Success render, the price grid is rebuilt from the whole state and
                    // not only from the info data.
                    AdjustLastSecondFragment.this.getBodyBinding().rvPrices.withModels(new PriceModelsBuilder(currentState));
                }
                OtgButton button = AdjustLastSecondFragment.this.getActionBinding().btnSubmit;
                Event submitEvent = currentState.submitEvent;
                // The button spins only while the submit event's content is LoadingState. A null
                // event or any other content clears it.
                button.setLoading((submitEvent == null ? null : (LoadState) submitEvent.content) instanceof LoadState.LoadingState);
                Event pendingEvent = currentState.submitEvent;
                if (pendingEvent != null) {
                    AdjustLastSecondFragment owner = AdjustLastSecondFragment.this;
                    SubmitResultHandler handler = new SubmitResultHandler(owner);
                    // Marking the event handled before calling the handler makes it one-shot.
                    // StateFlow replays the latest state to a new collector, for example after the
                    // view is recreated, and the same event must not be handled twice.
                    if (!pendingEvent.handled) {
                        pendingEvent.handled = true;
                        handler.handle(pendingEvent.content);
                    }
                }
                Slider slider = AdjustLastSecondFragment.this.getBodyBinding().slTime;
                TimeOfDay time = currentState.time;
                // A missing time falls back to 15:00. The hour is cut to a whole step and clamped
                // to the 14–24 range set in initViews, because the slider throws on values outside
                // its range or off its step. For example, 9 becomes 14 and 25 becomes 24.
                float hour = (time == null ? new TimeOfDay(15, 0) : time).getHour();
                // This setValue does not go through onStopTrackingTouch, so rendering does not
                // send TimeChanged back to the view model.
                slider.setValue(ViewUtils.coerceIn((int) (hour / 1.0F) * 1.0F, 14.0F, 24.0F));
                OtgEditText discountText = AdjustLastSecondFragment.this.getBodyBinding().etDiscount;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(discountText, "bodyBinding.etDiscount");
                // The discount watcher dispatches DiscountChanged on every text change, so the
                // text is replaced only when it differs. A null discount shows as an empty field.
                Integer discount = currentState.discount;
                String text;
                if (discount == null || (text = discount.toString()) == null) {
                    text = "";
                }
                ViewUtils.setTextIfChanged(discountText, text);
                return kotlin.Unit.INSTANCE;
            }

            public StateRenderer(kotlin.coroutines.Continuation<? super StateRenderer> completion) {
            }

            public final Object o(Object value, kotlin.coroutines.Continuation<?> completion) {
                StateRenderer renderer = new StateRenderer((kotlin.coroutines.Continuation) completion);
                renderer.state = value;
                return renderer;
            }
        }

        // onEach invokes this instance once per value, and each call builds its own renderer to
        // hold that value.
        StateRenderer renderer = new StateRenderer(null);
        kotlinx.coroutines.flow.Flow flow = FlowKt.onEach(stateFlow, renderer);
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // Collection runs in the view lifecycle's scope and is cancelled when the view is
        // destroyed, so renders never reach bindings after requireView would fail.
        ViewUtils.collectIn(flow, LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
    }

    @Override // ir.cyvimex.base.BaseFragment
    public void initViews() {
        ReadOnlyProperty appbarDelegate = this.appbarBinding;
        KProperty<?>[] properties = bindingProperties;
        // Index 0 is the app bar property; reading through the delegate caches the binding on the
        // view.
        AppBarLayout appBarLayout = ((LastSecondAppBarBinding) appbarDelegate.getValue(this, properties[0])).appBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appBarLayout, "appbarBinding.appBar");
        ViewUtils.setAppBarLifted(appBarLayout, false);
        Toolbar toolbar = ((LastSecondAppBarBinding) this.appbarBinding.getValue(this, properties[0])).toolbar;
        toolbar.setTitle(R.string.last_second_title);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        toolbar.inflateMenu(R.menu.last_second_menu);
        toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));
        // The loading state is driven by the renderer; here the button only gets its label and
        // click listener.
        getActionBinding().btnSubmit.setText(R.string.submit_info);
        getActionBinding().btnSubmit.setOnClickListener(new SubmitClickListener(this));
        TextView otgEditText = getBodyBinding().etDiscount;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(otgEditText, "bodyBinding.etDiscount");
        otgEditText.addTextChangedListener(new TextWatcher() {

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                Integer num;
                AdjustLastSecondFragment adjustLastSecondFragment = AdjustLastSecondFragment.this;
                KProperty<?>[] properties = AdjustLastSecondFragment.bindingProperties;
                AdjustLastSecondViewModel viewModel = adjustLastSecondFragment.getViewModel();
                if (editable == null) {
                    num = null;
                } else {
                    String obj = editable.toString();
                    if (obj == null) {
                        num = null;
                    } else {
                        // Text is parsed as an integer and capped at 100 from above only. "150"
                        // sends 100, while "", "abc" or a number too big for an int sends null.
                        Integer u = kotlin.text.StringsKt.toIntOrNull(obj);
                        Integer valueOf = u == null ? null : Integer.valueOf(u.intValue() > 100 ? 100 : u.intValue());
                        if (valueOf == null) {
                            num = null;
                        } else {
                            num = Integer.valueOf(valueOf.intValue());
                        }
                    }
                }
                // Dispatched on every change, including changes made when the renderer writes new
                // text into the field.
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
        // The renderer's clamp to 14–24 and to whole hours relies on this range and step; the
        // slider throws when it validates a value outside them.
        slider.setValueFrom(14.0f);
        slider.setValueTo(24.0f);
        slider.setStepSize(1.0f);
        Slider.OnSliderTouchListener touchListener = new Slider.OnSliderTouchListener() {

            @Override
            public void onStartTrackingTouch(Slider obj) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "slider");
            }

            @Override
            public void onStopTrackingTouch(Slider obj) {
                Slider slider = obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slider, "slider");
                AdjustLastSecondFragment adjustLastSecondFragment = AdjustLastSecondFragment.this;
                KProperty<?>[] properties = AdjustLastSecondFragment.bindingProperties;
                AdjustLastSecondViewModel viewModel = adjustLastSecondFragment.getViewModel();
                // Sent only when a drag ends, so intermediate positions are not dispatched.
                // Releasing at 18 sends TimeOfDay(18, 0).
                TimeOfDay time = new TimeOfDay((int) slider.getValue(), 0);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(time, "time");
                AppExtensions.dispatch(viewModel.events, new TimeChanged(time));
            }
        };
        slider.addOnSliderTouchListener(touchListener);
        // The change listener is added before setValue(15), so it is notified of that initial
        // value.
        SliderChangeListener changeListener = new SliderChangeListener(this, slider);
        slider.addOnChangeListener(changeListener);
        slider.setValue(15.0f);
        PlaceholderView placeholderView = getBodyBinding().errorView;
        // The error placeholder's retry action is wired once here; the renderer only sets its
        // title and visibility.
        placeholderView.setFullHeight(true);
        placeholderView.setActionText(getString(R.string.try_again));
        placeholderView.setActionClick(new RetryClickListener(this));
        placeholderView.updateViews();
        // Three columns, vertical orientation (1), not reversed.
        getBodyBinding().rvPrices.setLayoutManager(new GridLayoutManager(getContext(), 3, 1, false));
    }
}
