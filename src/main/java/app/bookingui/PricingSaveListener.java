/*
 * Click listener chosen by kind. Kind 0 opens a ticket's chat by passing the model id to the
 * card's chatClick callback. Any other kind saves default pricing. It reads the six prices from
 * the view model state and checks them in a fixed order, stopping at the first problem. Valid
 * prices are submitted through SubmitAttributesCoroutine. An invalid price instead sends a
 * one-shot error event into the view model's uiState.
 */
package app.bookingui;

import android.view.View;

import app.common.result.ConsumableEvent;
import app.common.result.ErrorMessages;
import app.common.result.Result2;
import app.result.Result;

import androidx.lifecycle.T_2;

import defaultpricing.DefaultPricingState;
import defaultpricing.DefaultPricingValidator;
import defaultpricing.SubmitAttributesCoroutine;

import ir.cyvimex.pricing.defaultpricing.DefaultPricingFragment;
import ir.cyvimex.pricing.defaultpricing.DefaultPricingViewModel;

import kotlin.jvm.functions.Function1;

import app.function.S_2;
import app.function.f0_2;

public final class PricingSaveListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public PricingSaveListener(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Set exactly once by the validation chain below, then dispatched on its Success or
        // Failure type.
        Result validationResult;
        switch (this.kind) {
            case 0:
                BookingTicketCardView bookingTicketCardView = (BookingTicketCardView) this.owner;
                Function1 function1 = bookingTicketCardView.chatClick;
                if (function1 == null) {
                    return;
                }
                // The chat callback receives only the model id, not the whole model.
                function1.invoke(bookingTicketCardView.getModel().id);
                return;
            default:
                DefaultPricingViewModel defaultPricingViewModel = ((DefaultPricingFragment) this.owner).viewModel;
                S_2 stateHolder = defaultPricingViewModel.state;
                // Each price is read through getValue separately, so the values come from the
                // state as it is at this click.
                DefaultPricingState value = (DefaultPricingState) stateHolder.a.getValue();
                Double basePrice = value.basePrice;
                Double holidayPrice = ((DefaultPricingState) stateHolder.a.getValue()).holidayPrice;
                Double weekendPrice = ((DefaultPricingState) stateHolder.a.getValue()).weekendPrice;
                Double summerPrice = ((DefaultPricingState) stateHolder.a.getValue()).summerPrice;
                Double nowruzPrice = ((DefaultPricingState) stateHolder.a.getValue()).nowruzPrice;
                Double extraPersonPrice = ((DefaultPricingState) stateHolder.a.getValue()).extraPersonPrice;
                // Built before validation but returned only inside a Success. The constructor
                // order is base, weekend, holiday, nowruz, summer, extra.
                DefaultPricingValidator defaultPricingValidator = new DefaultPricingValidator(basePrice, weekendPrice, holidayPrice, nowruzPrice, summerPrice, extraPersonPrice);
                // The order is base, weekend, holiday, summer, then nowruz. Each price must be
                // present and lie between 10000 and 1e9 inclusive, and the first failing check
                // supplies the message. Example: base 5000 with weekend null reports the base
                // range message, not the missing weekend price.
                if (basePrice == null) {
                    validationResult = new Result.Failure("قیمت پایه را وارد کنید");
                } else if (basePrice.doubleValue() < 10000.0d || basePrice.doubleValue() > 1.0E9d) {
                    validationResult = new Result.Failure("قیمت پایه باید مبلغی بین ۱۰هزار تا یک میلیارد تومان باشد");
                } else if (weekendPrice == null) {
                    validationResult = new Result.Failure("قیمت آخر هفته را وارد کنید");
                } else if (weekendPrice.doubleValue() < 10000.0d || weekendPrice.doubleValue() > 1.0E9d) {
                    validationResult = new Result.Failure("قیمت آخر هفته باید مبلغی بین ۱۰هزار تا یک میلیارد تومان باشد");
                } else if (holidayPrice == null) {
                    validationResult = new Result.Failure("قیمت تعطیلات را وارد کنید");
                } else if (holidayPrice.doubleValue() < 10000.0d || holidayPrice.doubleValue() > 1.0E9d) {
                    validationResult = new Result.Failure("قیمت تعطیلات باید مبلغی بین ۱۰هزار تا یک میلیارد تومان باشد");
                } else if (summerPrice == null) {
                    validationResult = new Result.Failure("قیمت روزهای تابستان را وارد کنید");
                } else if (summerPrice.doubleValue() < 10000.0d || summerPrice.doubleValue() > 1.0E9d) {
                    validationResult = new Result.Failure("قیمت روزهای تابستان باید مبلغی بین ۱۰هزار تا یک میلیارد تومان باشد");
                } else if (nowruzPrice == null) {
                    validationResult = new Result.Failure("قیمت ایام نوروز را وارد کنید");
                } else if (nowruzPrice.doubleValue() < 10000.0d || nowruzPrice.doubleValue() > 1.0E9d) {
                    validationResult = new Result.Failure("قیمت ایام نوروز باید مبلغی بین ۱۰هزار تا یک میلیارد تومان باشد");
                } else if (extraPersonPrice != null && (extraPersonPrice.doubleValue() < 0.0d || extraPersonPrice.doubleValue() > 1.0E9d)) {
                    validationResult = new Result.Failure("قیمت نفر اضافه باید کمتر از یک میلیارد تومان باشد");
                } else {
                    validationResult = new Result.Success(defaultPricingValidator);
                }
                // On Success every price except the extra-person one is known to be non-null, so
                // the unboxing below cannot meet a null.
                if (validationResult instanceof Result.Success) {
                    DefaultPricingValidator validPrices = (DefaultPricingValidator) ((Result.Success) validationResult).value;
                    double basePriceValue = validPrices.basePrice.doubleValue();
                    double holidayPriceValue = validPrices.holidayPrice.doubleValue();
                    double weekendPriceValue = validPrices.weekendPrice.doubleValue();
                    double summerPriceValue = validPrices.summerPrice.doubleValue();
                    double nowruzPriceValue = validPrices.nowruzPrice.doubleValue();
                    Double extraPrice = validPrices.extraPersonPrice;
                    // A null extra-person price is submitted as 0.0. The coroutine takes the
                    // prices in the order base, weekend, holiday, nowruz, summer, extra, and it is
                    // passed to wg.g_2.b together with the view model.
                    wg.g_2.b(T_2.a(defaultPricingViewModel), null, null, new SubmitAttributesCoroutine(defaultPricingViewModel, basePriceValue, weekendPriceValue, holidayPriceValue, nowruzPriceValue, summerPriceValue, extraPrice != null ? extraPrice.doubleValue() : 0.0d, null), 3);
                    return;
                } else if (validationResult instanceof Result.Failure) {
                    f0_2 uiState = defaultPricingViewModel.uiState;
                    // Mask 127 sets bits 0 to 6, so the first seven state fields keep their
                    // current values and only the eighth changes. That field becomes a
                    // ConsumableEvent wrapping a Result2.Error, with the failure converted by
                    // ErrorMessages.toMessage and code -1.
                    uiState.k(null, DefaultPricingState.copy$default((DefaultPricingState) uiState.getValue(), null, null, null, null, null, null, null, new ConsumableEvent(new Result2.Error(ErrorMessages.toMessage(((Result.Failure) validationResult).error), -1)), 127));
                    return;
                } else {
                    return;
                }
        }
    }
}
