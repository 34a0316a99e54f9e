/*
 * Builds and drives a payment panel. It inflates its layout into itself, checks that each required
 * child view exists, and wires click, check and text listeners to helper objects that receive this
 * view. The host sets the gateways, payable amount, wallet balance and callbacks through plain
 * setters that do not redraw, and render() then rebuilds every text, visibility and enabled state
 * from those fields. The shared mode flag showOnlineGateways is changed by the toggle group's
 * check handler, which calls render(). render() uses the flag to pick the online or the
 * highlighted offline hint, the visible wallet checkbox and the payment-code field.
 */
package ir.cyvimex.widget.bookingdetail.payment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.common.main.databinding.PaymentViewBinding;
import app.common.main.model.PaymentGateway;
import app.common.main.widget.payment.ApplyDiscountClickListener;
import app.common.main.widget.payment.GatewaySelectListener;
import app.common.main.widget.payment.GuidelineCheckListener;
import app.common.main.widget.payment.ReferenceNumberTextWatcher;
import app.common.main.widget.payment.RoomRulesClickSpan;
import app.common.main.widget.payment.TopUseWalletCheckListener;
import app.common.main.widget.payment.UseWalletCheckListener;
import app.common.util.CommentComponents;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import ir.cyvimex.app.R;
import ir.cyvimex.widget.OtgButton;
import ir.cyvimex.widget.OtgCheckbox;
import ir.cyvimex.widget.OtgEditText;
import ir.cyvimex.widget.OtgInputField;
import ir.cyvimex.widget.gateways.GatewaySelectorView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l0.n.q;

public final class PaymentView extends LinearLayout implements q {
    public static final int DEFAULT_VALUE = 0;
    public final PaymentViewBinding binding;
    /**
     * Id of the chosen gateway, or null for none. Each render() passes it to the selector again
     * after the gateway list is handed over.
     */
    public Long selectedGatewayId;
    public Function1<? super String, Unit> applyDiscountListener;
    public Function1<? super Long, Unit> selectGatewayListener;
    public Function1<? super String, Unit> referenceNumberChangeListener;
    public Function1<? super Boolean, Unit> guidelineCheckListener;
    public Function1<? super Boolean, Unit> useWalletCheckListener;
    public Function0<Unit> guidelineClickListener;
    public Function1<? super Boolean, Unit> onlinePaymentListener;
    /**
     * Mode flag, true for online and false for offline. It starts true in the constructor and
     * changes only through setShowOnlineGateways.
     */
    public boolean showOnlineGateways;
    /**
     * Starts as Kotlin's shared empty list, so render() works before setGateways is called and
     * then hides the payment-type toggle.
     */
    public List<? extends PaymentGateway> gateways;
    /**
     * Shown only in the offline hint, after formatting through CommentComponents.toPrice and
     * formatPrice.
     */
    public double payable;
    /**
     * Formatted into the wallet checkbox label. Any value of zero or below disables both wallet
     * checkboxes.
     */
    public double walletPayableBalance;
    /**
     * Assigned once in the constructor and attached to the first part of the guidelines text on
     * every render().
     */
    public ClickableSpan roomRulesClickSpan;
    /**
     * Built once at the end of the constructor. render() sets it as the description background
     * only in offline mode and clears it in online mode.
     */
    public final Drawable offlineHintBackground;

    /**
     * Looks up each child in a fixed order and stops at the first null result, then registers
     * listeners and selects online mode.
     */
    public PaymentView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(R.layout.payment_view, this);
        // id always holds the resource id of the lookup in progress. If any findViewById returns
        // null, control skips every later step and reaches the throw with that id. For example, a
        // missing et_payment_code leaves id at R.id.et_payment_code, and the message names that
        // view.
        int id = R.id.btn_apply_discount;
        OtgButton applyDiscountButton = (OtgButton) findViewById(R.id.btn_apply_discount);
        if (applyDiscountButton != null) {
            id = R.id.btn_offline_payment;
            MaterialButton offlinePaymentButton = (MaterialButton) findViewById(R.id.btn_offline_payment);
            if (offlinePaymentButton != null) {
                id = R.id.btn_online_payment;
                MaterialButton onlinePaymentButton = (MaterialButton) findViewById(R.id.btn_online_payment);
                if (onlinePaymentButton != null) {
                    id = R.id.btn_open_discount;
                    OtgButton openDiscountButton = (OtgButton) findViewById(R.id.btn_open_discount);
                    if (openDiscountButton != null) {
                        id = R.id.ch_accept_guidelines;
                        OtgCheckbox guidelinesCheckBox = (OtgCheckbox) findViewById(R.id.ch_accept_guidelines);
                        if (guidelinesCheckBox != null) {
                            id = R.id.ch_top_use_wallet;
                            OtgCheckbox topUseWalletCheckBox = (OtgCheckbox) findViewById(R.id.ch_top_use_wallet);
                            if (topUseWalletCheckBox != null) {
                                id = R.id.ch_use_wallet;
                                OtgCheckbox useWalletCheckBox = (OtgCheckbox) findViewById(R.id.ch_use_wallet);
                                if (useWalletCheckBox != null) {
                                    id = R.id.et_discount_code;
                                    OtgEditText discountCodeEdit = (OtgEditText) findViewById(R.id.et_discount_code);
                                    if (discountCodeEdit != null) {
                                        id = R.id.et_payment_code;
                                        OtgEditText paymentCodeEditText = (OtgEditText) findViewById(R.id.et_payment_code);
                                        if (paymentCodeEditText != null) {
                                            id = R.id.if_discount_code;
                                            OtgInputField discountCodeField = (OtgInputField) findViewById(R.id.if_discount_code);
                                            if (discountCodeField != null) {
                                                id = R.id.if_payment_code;
                                                OtgInputField paymentCodeField = (OtgInputField) findViewById(R.id.if_payment_code);
                                                if (paymentCodeField != null) {
                                                    id = R.id.rv_gateways;
                                                    GatewaySelectorView gatewaySelectorView = (GatewaySelectorView) findViewById(R.id.rv_gateways);
                                                    if (gatewaySelectorView != null) {
                                                        id = R.id.toggle_payments;
                                                        MaterialButtonToggleGroup toggleGroupView = (MaterialButtonToggleGroup) findViewById(R.id.toggle_payments);
                                                        if (toggleGroupView != null) {
                                                            id = R.id.tv_accept_guidelines;
                                                            TextView acceptGuidelinesText = (TextView) findViewById(R.id.tv_accept_guidelines);
                                                            if (acceptGuidelinesText != null) {
                                                                id = R.id.tv_payment_description;
                                                                TextView paymentDescriptionText = (TextView) findViewById(R.id.tv_payment_description);
                                                                if (paymentDescriptionText != null) {
                                                                    // Reached only when all fifteen lookups succeeded,
                                                                    // so every binding field is non-null.
                                                                    PaymentViewBinding paymentViewBinding = new PaymentViewBinding(this, applyDiscountButton, offlinePaymentButton, onlinePaymentButton, openDiscountButton, guidelinesCheckBox, topUseWalletCheckBox, useWalletCheckBox, discountCodeEdit, paymentCodeEditText, discountCodeField, paymentCodeField, gatewaySelectorView, toggleGroupView, acceptGuidelinesText, paymentDescriptionText);
                                                                    this.binding = paymentViewBinding;
                                                                    this.showOnlineGateways = true;
                                                                    this.gateways = EmptyList.INSTANCE;
                                                                    // 1 is LinearLayout.VERTICAL.
                                                                    setOrientation(1);
                                                                    // 1 is Gravity.CENTER_HORIZONTAL.
                                                                    setGravity(1);
                                                                    // Starts collapsed: the open button is visible, and
                                                                    // the discount field and apply button are gone.
                                                                    setOpenDiscount(false);
                                                                    openDiscountButton.setOnClickListener(view -> onOpenDiscountClicked(this, view));
                                                                    applyDiscountButton.setOnClickListener(new ApplyDiscountClickListener(this));
                                                                    useWalletCheckBox.setOnCheckedChangeListener(new UseWalletCheckListener(this));
                                                                    topUseWalletCheckBox.setOnCheckedChangeListener(new TopUseWalletCheckListener(this));
                                                                    guidelinesCheckBox.setOnCheckedChangeListener(new GuidelineCheckListener(this));
                                                                    // Created before any render(), because render() sets
                                                                    // this span on the guidelines text.
                                                                    this.roomRulesClickSpan = new RoomRulesClickSpan(this);
                                                                    gatewaySelectorView.setSelectGatewayListener(new GatewaySelectListener(this));
                                                                    EditText editText = paymentCodeEditText;
                                                                    editText.addTextChangedListener(new ReferenceNumberTextWatcher(this));
                                                                    // Registered before the online button is checked
                                                                    // below, so that initial check can pass through
                                                                    // onPaymentTypeChecked the same way a user tap does.
                                                                    toggleGroupView.addOnButtonCheckedListener((group, checkedId, isChecked) -> onPaymentTypeChecked(this, group, checkedId, isChecked));
                                                                    onlinePaymentButton.setChecked(true);
                                                                    // Resolves the theme's
                                                                    // shapeAppearanceMediumComponent attribute to a
                                                                    // resource id and builds a shape model from it for
                                                                    // the offline hint background.
                                                                    n0.n.a.d.x.l shapeModel = n0.n.a.d.x.l.a(context, CommentComponents.resolveAttributeResId(context, R.attr.shapeAppearanceMediumComponent), 0).a();
                                                                    n0.n.a.d.x.h drawable = new n0.n.a.d.x.h(shapeModel);
                                                                    drawable.q(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.otg_coral)));
                                                                    // The 1dp value is converted to pixels before it is
                                                                    // passed along with the pink color.
                                                                    drawable.v(CommentComponents.dpToPx(1.0f), ColorStateList.valueOf(ContextCompat.getColor(context, R.color.otg_pink)));
                                                                    this.offlineHintBackground = drawable;
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the recorded id into its full
        // resource name for the message.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Only opens the discount field. Nothing in this class closes it again after the constructor's
     * initial call.
     */
    public static final void onOpenDiscountClicked(PaymentView paymentView, View view) {
        paymentView.setOpenDiscount(true);
    }

    /**
     * Stores the id and refreshes the selector without calling render() or selectGatewayListener.
     */
    public static final void onGatewaySelected(PaymentView paymentView, Long gatewayId) {
        paymentView.setSelectedGateway(gatewayId);
    }

    /**
     * Uncheck events are ignored. A checked event whose button is the online one selects online
     * mode; any other button selects offline. The host listener then receives the resulting mode,
     * not the raw event.
     */
    public static final void onPaymentTypeChecked(PaymentView paymentView, MaterialButtonToggleGroup view, int checkedId, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        // For example, a tap on the offline button gives a checkedId other than the online
        // button's id, so the flag becomes false and render() draws offline mode. render() runs
        // before the host listener, so the host sees the redrawn panel.
        paymentView.setShowOnlineGateways(checkedId == paymentView.binding.btnOnlinePayment.getId());
        Function1<? super Boolean, Unit> listener = paymentView.onlinePaymentListener;
        if (listener != null) {
            listener.invoke(Boolean.valueOf(paymentView.showOnlineGateways));
        }
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE. With open true, the open button hides and the field
     * and apply button appear, and false does the reverse.
     */
    private final void setOpenDiscount(boolean open) {
        OtgButton otgButton = this.binding.btnOpenDiscount;
        otgButton.setVisibility(open ? 8 : 0);
        OtgInputField otgInputField = this.binding.ifDiscountCode;
        otgInputField.setVisibility(open ? 0 : 8);
        OtgButton otgButton2 = this.binding.btnApplyDiscount;
        otgButton2.setVisibility(open ? 0 : 8);
    }

    /**
     * Sends the current list before the id, in the same order render() uses.
     */
    private final void setSelectedGateway(Long gatewayId) {
        this.selectedGatewayId = gatewayId;
        this.binding.rvGateways.setGateways(this.gateways);
        this.binding.rvGateways.setSelectedGateway(gatewayId);
    }

    /**
     * Every mode change goes through here, so the stored flag and the drawn state are always
     * updated together.
     */
    private final void setShowOnlineGateways(boolean show) {
        this.showOnlineGateways = show;
        render();
    }

    /**
     * Rebuilds the whole panel from the fields, so it must be called after the setters for their
     * values to appear. It can run any number of times and replaces every text each time.
     */
    public final void render() {
        boolean hasOfflineGateway;
        boolean hideToggle;
        // Label line one, then a newline, then line two with the formatted wallet balance.
        SpannableStringBuilder append = new SpannableStringBuilder().append((CharSequence) getResources().getString(R.string.i_want_use_wallet_1)).append('\n');
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.otg_green, null));
        int length = append.length();
        // length marks where line two begins, so the green span covers only that line and not line
        // one or the newline.
        append.append((CharSequence) getResources().getString(R.string.i_want_use_wallet_2, CommentComponents.formatPrice(CommentComponents.toPrice(getWalletPayableBalance()))));
        // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, the same flag used for every span in this
        // method.
        append.setSpan(foregroundColorSpan, length, append.length(), 17);
        // A SpannedString snapshot lets one immutable label be shared by both checkboxes.
        SpannedString spannedString = new SpannedString(append);
        this.binding.chUseWallet.setText(spannedString);
        this.binding.chTopUseWallet.setText(spannedString);
        OtgCheckbox otgCheckbox = this.binding.chTopUseWallet;
        // Only one wallet checkbox shows at a time: the top one in offline mode and the lower one
        // in online mode.
        otgCheckbox.setVisibility(this.showOnlineGateways ? 8 : 0);
        OtgCheckbox otgCheckbox2 = this.binding.chUseWallet;
        otgCheckbox2.setVisibility(this.showOnlineGateways ? 0 : 8);
        // For example, a balance of 0.0 disables both checkboxes, and 0.01 enables them.
        this.binding.chTopUseWallet.setEnabled(this.walletPayableBalance > 0.0d);
        this.binding.chUseWallet.setEnabled(this.walletPayableBalance > 0.0d);
        // The list and selection are pushed on every render, because the setters do not reach the
        // selector themselves.
        this.binding.rvGateways.setGateways(this.gateways);
        this.binding.rvGateways.setSelectedGateway(this.selectedGatewayId);
        TextView textView = this.binding.tvAcceptGuidelines;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        ClickableSpan clickableSpan = this.roomRulesClickSpan;
        // The builder is still empty here, so length2, length3 and length4 are all 0. The click,
        // color and underline spans therefore all cover exactly the text of accept_room_rules_1.
        int length2 = spannableStringBuilder.length();
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.otg_green, null));
        int length3 = spannableStringBuilder.length();
        UnderlineSpan underlineSpan = new UnderlineSpan();
        int length4 = spannableStringBuilder.length();
        spannableStringBuilder.append((CharSequence) getResources().getString(R.string.accept_room_rules_1));
        spannableStringBuilder.setSpan(underlineSpan, length4, spannableStringBuilder.length(), 17);
        spannableStringBuilder.setSpan(foregroundColorSpan2, length3, spannableStringBuilder.length(), 17);
        spannableStringBuilder.setSpan(clickableSpan, length2, spannableStringBuilder.length(), 17);
        // The space and the second part are appended after the spans are set, so they stay plain
        // and cannot be clicked.
        spannableStringBuilder.append((CharSequence) " ").append((CharSequence) getResources().getString(R.string.accept_room_rules_2));
        textView.setText(new SpannedString(spannableStringBuilder));
        // The selector receives the mode after the list and selection.
        this.binding.rvGateways.setShowOnlineGateways(this.showOnlineGateways);
        OtgInputField otgInputField = this.binding.ifPaymentCode;
        // The payment-code field shows only in offline mode.
        otgInputField.setVisibility(this.showOnlineGateways ? 8 : 0);
        this.binding.tvPaymentDescription.setBackground(!this.showOnlineGateways ? this.offlineHintBackground : null);
        TextView textView2 = this.binding.tvPaymentDescription;
        CharSequence string;
        // Online mode uses a plain string resource, while offline mode builds a spanned text.
        if (this.showOnlineGateways) {
            string = getContext().getString(R.string.payment_hint);
        } else {
            // Offline hint with the payable amount and key phrases highlighted
            int highlightColor = ContextCompat.getColor(getContext(), R.color.otg_pink);
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
            spannableStringBuilder2.append((CharSequence) getContext().getString(R.string.offline_payment_hint_1)).append((CharSequence) " ");
            ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(highlightColor);
            // Each highlight starts at the builder length just before its piece is appended, so it
            // covers only that piece. For example, if part one plus its space is 11 characters,
            // the price span runs from 11 to 11 plus the formatted price's length.
            int length5 = spannableStringBuilder2.length();
            spannableStringBuilder2.append((CharSequence) CommentComponents.formatPrice(CommentComponents.toPrice(getPayable())));
            spannableStringBuilder2.setSpan(foregroundColorSpan3, length5, spannableStringBuilder2.length(), 17);
            // Unhighlighted connecting parts are joined to the pink pieces by single spaces on
            // both sides.
            spannableStringBuilder2.append((CharSequence) " ").append((CharSequence) getContext().getString(R.string.offline_payment_hint_3)).append((CharSequence) " ");
            ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(highlightColor);
            int length6 = spannableStringBuilder2.length();
            spannableStringBuilder2.append((CharSequence) getContext().getString(R.string.offline_payment_hint_4));
            spannableStringBuilder2.setSpan(foregroundColorSpan4, length6, spannableStringBuilder2.length(), 17);
            spannableStringBuilder2.append((CharSequence) " ").append((CharSequence) getContext().getString(R.string.offline_payment_hint_5)).append((CharSequence) " ");
            ForegroundColorSpan foregroundColorSpan5 = new ForegroundColorSpan(highlightColor);
            int length7 = spannableStringBuilder2.length();
            spannableStringBuilder2.append((CharSequence) getContext().getString(R.string.offline_payment_hint_6));
            spannableStringBuilder2.setSpan(foregroundColorSpan5, length7, spannableStringBuilder2.length(), 17);
            spannableStringBuilder2.append((CharSequence) " ").append((CharSequence) getContext().getString(R.string.offline_payment_hint_7));
            // Snapshotted so the view holds a text that this method no longer changes.
            string = new SpannedString(spannableStringBuilder2);
        }
        textView2.setText(string);
        // LinkMovementMethod is what routes taps on the guidelines text to roomRulesClickSpan.
        // Without it, the span would be drawn but not clickable.
        this.binding.tvAcceptGuidelines.setMovementMethod(LinkMovementMethod.getInstance());
        // The payment type toggle is shown only when an offline gateway is available
        MaterialButtonToggleGroup materialButtonToggleGroup = this.binding.togglePayments;
        // Scans for the first PaymentGateway.Offline entry and stops there. A list whose second
        // entry is offline shows the toggle, and a list with no offline entry runs to the end and
        // hides it.
        List<? extends PaymentGateway> list = this.gateways;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<? extends PaymentGateway> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    hasOfflineGateway = false;
                    break;
                } else if (it.next() instanceof PaymentGateway.Offline) {
                    hasOfflineGateway = true;
                    break;
                }
            }
            hideToggle = !hasOfflineGateway;
        } else {
            // An empty list always hides the toggle.
            hideToggle = true;
        }
        // Hiding the toggle leaves showOnlineGateways unchanged.
        materialButtonToggleGroup.setVisibility(hideToggle ? 8 : 0);
    }

    /**
     * Returns the stored callback, possibly null, with the wildcard type narrowed by an unchecked
     * cast. The getters below follow the same pattern.
     */
    public final Function1<String, Unit> getApplyDiscountListener() {
        return (Function1<String, Unit>) this.applyDiscountListener;
    }

    /**
     * Returns the stored reference itself, cast the same way.
     */
    public final List<PaymentGateway> getGateways() {
        return (List<PaymentGateway>) this.gateways;
    }

    public final Function1<Boolean, Unit> getGuidelineCheckListener() {
        return (Function1<Boolean, Unit>) this.guidelineCheckListener;
    }

    public final Function0<Unit> getGuidelineClickListener() {
        return this.guidelineClickListener;
    }

    public final Function1<Boolean, Unit> getOnlinePaymentListener() {
        return (Function1<Boolean, Unit>) this.onlinePaymentListener;
    }

    /**
     * Returns the stored amount as a double, formatted only when render() builds the offline hint.
     */
    public final double getPayable() {
        return this.payable;
    }

    public final Function1<String, Unit> getReferenceNumberChangeListener() {
        return (Function1<String, Unit>) this.referenceNumberChangeListener;
    }

    public final Function1<Long, Unit> getSelectGatewayListener() {
        return (Function1<Long, Unit>) this.selectGatewayListener;
    }

    public final Function1<Boolean, Unit> getUseWalletCheckListener() {
        return (Function1<Boolean, Unit>) this.useWalletCheckListener;
    }

    /**
     * Returns the raw balance, which render() compares with 0.0 and formats for the wallet label.
     */
    public final double getWalletPayableBalance() {
        return this.walletPayableBalance;
    }

    /**
     * Stores the callback only. The shown code never invokes it, so any call goes through the
     * helper listeners that hold this view.
     */
    public final void setApplyDiscountListener(Function1<? super String, Unit> listener) {
        this.applyDiscountListener = listener;
    }

    /**
     * Stores the reference only. The selector and toggle see the new list on the next render().
     */
    public final void setGateways(List<? extends PaymentGateway> list) {
        this.gateways = list;
    }

    public final void setGuidelineCheckListener(Function1<? super Boolean, Unit> listener) {
        this.guidelineCheckListener = listener;
    }

    public final void setGuidelineClickListener(Function0<Unit> listener) {
        this.guidelineClickListener = listener;
    }

    /**
     * Invoked by onPaymentTypeChecked with the new mode after each checked event, if it is not
     * null.
     */
    public final void setOnlinePaymentListener(Function1<? super Boolean, Unit> listener) {
        this.onlinePaymentListener = listener;
    }

    /**
     * Stores the amount only. The offline hint shows it after the next render().
     */
    public final void setPayable(double payable) {
        this.payable = payable;
    }

    public final void setReferenceNumberChangeListener(Function1<? super String, Unit> listener) {
        this.referenceNumberChangeListener = listener;
    }

    /**
     * Stores the callback only. onGatewaySelected does not call it.
     */
    public final void setSelectGatewayListener(Function1<? super Long, Unit> listener) {
        this.selectGatewayListener = listener;
    }

    public final void setUseWalletCheckListener(Function1<? super Boolean, Unit> listener) {
        this.useWalletCheckListener = listener;
    }

    /**
     * Stores the balance only. The wallet label and enabled states change on the next render().
     */
    public final void setWalletPayableBalance(double balance) {
        this.walletPayableBalance = balance;
    }
}
