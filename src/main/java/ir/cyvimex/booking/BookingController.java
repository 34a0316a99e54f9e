/*
 * Builds the booking screen's Epoxy model list from a BookingState. Before the detail has loaded
 * it shows a spinner, and after a failure an error layout with retry. After a successful load it
 * adds a fixed sequence of sections, each shown or hidden by the booking status and other fields
 * of the same BookingDetailEntity. Card sections are delegated to the one-argument function
 * classes BookingDetailSection, CancelInfoSection and CancellationTimelineSection, which fill a
 * card wrapper model. User actions return through the shared BookingListener, either via lambdas
 * or via the kind-indexed callback classes that read this controller's listener field. The order
 * of add calls is the order of rows on screen.
 */
package ir.cyvimex.booking;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.TypedEpoxyController;

import core.app.booking.BookingListener;
import core.app.booking.BookingState;
import core.app.booking.mapper.PassengerMapper;
import core.app.bookingstatus.BookingStatusMapper;
import core.app.comment.CommentComponents;
import core.app.common.state.LoadState;
import core.app.domain.entity.BalanceEntity;
import core.app.domain.entity.BookingDetailEntity;
import core.app.domain.entity.BookingStatus;
import core.app.domain.entity.PassengerEntity;
import core.app.domain.entity.PaymentGatewayEntity;
import core.app.epoxy.CardWrapperViewBuilder;
import core.app.ui.ProgressModel;
import core.app.ui.SectionDividerViewModel_;
import core.app.ui.SpacerViewModel_;
import core.app.ui.booking.AddressViewModel_;
import core.app.ui.booking.BookingButtonViewModel_;
import core.app.ui.booking.InfoMessageViewModel_;
import core.app.ui.booking.NationalCodeViewModel_;
import core.app.ui.booking.VoucherViewModel_;
import core.app.ui.booking.guest.GuestDetail;
import core.app.ui.booking.guest.GuestDetailViewModel_;
import core.app.ui.booking.guest.GuestHeaderView;
import core.app.ui.booking.guest.GuestHeaderViewModel_;
import core.app.ui.booking.guest.GuestTypeSelectorView;
import core.app.ui.booking.guest.GuestTypeSelectorViewModel_;
import core.app.ui.booking.guest.PassengerInfoViewModel_;
import core.app.ui.booking.payment.PaymentViewModel_;
import core.app.ui.booking.payment.ReceiptViewModel_;
import core.app.ui.error.ErrorLayoutModel;
import core.app.ui.gateway.PaymentGateway;
import core.app.ui.progress.ProgressBarState;
import core.app.ui.progress.ProgressBarViewModel_;
import core.app.ui.status.ProgressStateFactory;
import core.app.view.ViewUtils;

import ir.cyvimex.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * TypedEpoxyController hands each new state to buildModels, which recreates every model from
 * scratch. Apart from the injected listener and the two mappers, nothing here carries state
 * between passes.
 */
public final class BookingController extends TypedEpoxyController<BookingState> {
    /**
     * Public so ActionCallbackHandler, BooleanCallbackHandler and StringCallbackHandler can reach
     * it through their untyped controller reference.
     */
    public final BookingListener listener;
    private final PassengerMapper passengerMapper;
    /**
     * Package-visible so BookingDetailSection reuses this same instance for its tracking model. It
     * is created here, not injected, unlike passengerMapper.
     */
    final BookingStatusMapper bookingStatusMapper;

    public BookingController(BookingListener listener, PassengerMapper passengerMapper) {
        super();
        this.listener = listener;
        this.passengerMapper = passengerMapper;
        bookingStatusMapper = new BookingStatusMapper();
    }

    /**
     * Only confirmed bookings, in either the request or the instant flow, reveal the address. Both
     * are matched with instanceof, so any Confirmed instance qualifies.
     */
    private void addAddress(BookingDetailEntity detail) {
        BookingStatus status = detail.status;
        if (status instanceof BookingStatus.Request.Confirmed || status instanceof BookingStatus.Instant.Confirmed) {
            AddressViewModel_ addressModel = new AddressViewModel_();
            addressModel.id("address-view");
            String address = detail.address;
            // Epoxy's onMutation check comes before each direct field write, and it throws if the
            // model had already been added. That is why add is always the last step.
            addressModel.onMutation();
            addressModel.address = address;
            String addressDetail = detail.addressDetail;
            addressModel.onMutation();
            addressModel.addressDetail = addressDetail;
            add(addressModel);
        }
    }

    /**
     * Adds at most one button, chosen by status. Pending bookings get remove, accepted or
     * awaiting-payment request bookings get reject, and confirmed ones get cancel. With canCancel
     * false, or any other status such as Finished or Paid, nothing is added.
     */
    private void addCancelButton(BookingDetailEntity detail) {
        if (!detail.canCancel) {
            return;
        }
        BookingStatus status = detail.status;
        // Pending and Confirmed are compared by equality with their singleton instances, while
        // Accepted and AwaitingPayment below are matched by type with instanceof.
        if (Objects.equals(status, BookingStatus.Request.Pending.INSTANCE)
                || Objects.equals(status, BookingStatus.Instant.Pending.INSTANCE)) {
            BookingButtonViewModel_ buttonModel = new BookingButtonViewModel_();
            // Each button has its own id, so a status change replaces the model in the diff
            // instead of relabelling the old one.
            buttonModel.withId("remove-button");
            buttonModel.label(R.string.remove_booking);
            buttonModel.clickListener(view -> listener.onRemoveBookingClicked());
            add(buttonModel);
        } else if (status instanceof BookingStatus.Request.Accepted
                || status instanceof BookingStatus.Request.AwaitingPayment) {
            BookingButtonViewModel_ buttonModel = new BookingButtonViewModel_();
            buttonModel.withId("reject-button");
            buttonModel.label(R.string.reject_booking2);
            buttonModel.clickListener(view -> listener.onRejectBookingClicked());
            add(buttonModel);
        } else if (Objects.equals(status, BookingStatus.Instant.Confirmed.INSTANCE)
                || Objects.equals(status, BookingStatus.Request.Confirmed.INSTANCE)) {
            BookingButtonViewModel_ buttonModel = new BookingButtonViewModel_();
            buttonModel.withId("cancel-button");
            buttonModel.label(R.string.cancel_booking2);
            buttonModel.clickListener(view -> listener.onCancelBookingClicked());
            add(buttonModel);
        }
    }

    /**
     * The card needs at least one cancelled night and a confirmed or finished booking in either
     * flow. For example, 2 cancelled nights on a finished request booking add the card, while the
     * same 2 nights on a pending booking add nothing.
     */
    private void addCancelledInfo(BookingDetailEntity detail) {
        int size = detail.canceledNights.size();
        if (size < 1) {
            return;
        }
        BookingStatus status = detail.status;
        if (Objects.equals(status, BookingStatus.Instant.Confirmed.INSTANCE)
                || Objects.equals(status, BookingStatus.Instant.Finished.INSTANCE)
                || Objects.equals(status, BookingStatus.Request.Confirmed.INSTANCE)
                || Objects.equals(status, BookingStatus.Request.Finished.INSTANCE)) {
            // The section receives the card wrapper model and fills it with the total and
            // cancelled night counts.
            CardWrapperViewBuilder.cardWrapperView(this, new CancelInfoSection(detail, this));
        }
    }

    /**
     * Adds at most one message, always under the id cashback-message and always with green text on
     * a melon background. With a non-cash gift, finished bookings get the finished text and the
     * listed open statuses get the unfinished text; Initial matches neither branch. Without such a
     * gift, cashbackState decides: Available and NeedsComment each show cashBackPrice formatted as
     * a price, and any other state adds nothing.
     */
    private void addCashback(BookingDetailEntity detail) {
        boolean hasNonCashGift = detail.hasNonCashGift;
        Integer backgroundColor = R.color.otg_melon;
        Integer textColor = R.color.otg_green;
        if (hasNonCashGift) {
            BookingStatus status = detail.status;
            if (Objects.equals(status, BookingStatus.Instant.Finished.INSTANCE)
                    || Objects.equals(status, BookingStatus.Request.Finished.INSTANCE)) {
                InfoMessageViewModel_ messageModel = new InfoMessageViewModel_();
                // All four branches share this id, so at most one cashback message exists per pass
                // and Epoxy treats a wording change as an update of the same row.
                messageModel.id("cashback-message");
                messageModel.formattedMessage(R.string.non_cashback_message_finished_booking, new Object[]{""});
                messageModel.onMutation();
                messageModel.textColor = textColor;
                messageModel.onMutation();
                messageModel.backgroundColor = backgroundColor;
                add(messageModel);
            } else if (Objects.equals(status, BookingStatus.Instant.Pending.INSTANCE)
                    || Objects.equals(status, BookingStatus.Instant.Confirmed.INSTANCE)
                    || Objects.equals(status, BookingStatus.Request.Pending.INSTANCE)
                    || status instanceof BookingStatus.Request.Accepted
                    || status instanceof BookingStatus.Request.AwaitingPayment
                    || Objects.equals(status, BookingStatus.Request.Paid.INSTANCE)
                    || Objects.equals(status, BookingStatus.Request.Confirmed.INSTANCE)) {
                InfoMessageViewModel_ messageModel = new InfoMessageViewModel_();
                messageModel.id("cashback-message");
                messageModel.formattedMessage(R.string.non_cashback_message_unfinished_booking, new Object[]{"amount"});
                messageModel.onMutation();
                messageModel.textColor = textColor;
                messageModel.onMutation();
                messageModel.backgroundColor = backgroundColor;
                add(messageModel);
            }
        } else {
            BookingDetailEntity.CashbackState cashbackState = detail.cashbackState;
            if (cashbackState instanceof BookingDetailEntity.CashbackState.Available) {
                InfoMessageViewModel_ messageModel = new InfoMessageViewModel_();
                messageModel.id("cashback-message");
                // The raw cashBackPrice goes through toPrice and then formatPrice before it fills
                // the string placeholder.
                messageModel.formattedMessage(R.string.cashback_message_in_the_booking_process,
                        new Object[]{CommentComponents.formatPrice(CommentComponents.toPrice(detail.cashBackPrice))});
                messageModel.onMutation();
                messageModel.textColor = textColor;
                messageModel.onMutation();
                messageModel.backgroundColor = backgroundColor;
                add(messageModel);
            } else if (cashbackState instanceof BookingDetailEntity.CashbackState.NeedsComment) {
                InfoMessageViewModel_ messageModel = new InfoMessageViewModel_();
                messageModel.id("cashback-message");
                messageModel.formattedMessage(R.string.cashback_message_should_set_comment,
                        new Object[]{CommentComponents.formatPrice(CommentComponents.toPrice(detail.cashBackPrice))});
                messageModel.onMutation();
                messageModel.textColor = textColor;
                messageModel.onMutation();
                messageModel.backgroundColor = backgroundColor;
                add(messageModel);
            }
        }
    }

    /**
     * Always adds the header and the details card, whatever the status; the card contents come
     * from BookingDetailSection.
     */
    private void addDetail(BookingDetailEntity detail) {
        SectionDividerViewModel_ subjectModel = new SectionDividerViewModel_();
        subjectModel.id("detail-subject");
        subjectModel.subject(R.string.booking_details);
        add(subjectModel);
        CardWrapperViewBuilder.cardWrapperView(this, new BookingDetailSection(detail, this));
    }

    /**
     * Can add up to two messages. The first reflects the validation status, with the info icon and
     * khaki colors, and the second reflects the booking status. Validation values other than the
     * three listed fall to default and add nothing.
     */
    private void addMessage(BookingDetailEntity detail) {
        Integer backgroundColor = R.color.otg_khaki;
        Integer textColor = R.color.otg_khaki_dark;
        Integer icon = R.drawable.ic_info;
        switch (detail.validationStatus) {
            case PriceChanged: {
                InfoMessageViewModel_ messageModel = new InfoMessageViewModel_();
                messageModel.id("booking-message-price-changed");
                messageModel.message(R.string.booking_message_validation_price_changed);
                messageModel.onMutation();
                messageModel.icon = icon;
                messageModel.onMutation();
                messageModel.textColor = textColor;
                messageModel.onMutation();
                messageModel.backgroundColor = backgroundColor;
                add(messageModel);
                break;
            }
            case BookingParameterChanged: {
                InfoMessageViewModel_ messageModel = new InfoMessageViewModel_();
                messageModel.id("booking-message-params-changed");
                messageModel.message(R.string.booking_message_validation_parameter_changed);
                messageModel.onMutation();
                messageModel.icon = icon;
                messageModel.onMutation();
                messageModel.textColor = textColor;
                messageModel.onMutation();
                messageModel.backgroundColor = backgroundColor;
                add(messageModel);
                break;
            }
            case Unknown: {
                InfoMessageViewModel_ messageModel = new InfoMessageViewModel_();
                messageModel.id("booking-message-unknown");
                messageModel.message(R.string.booking_message_validation_unknown);
                messageModel.onMutation();
                messageModel.icon = icon;
                messageModel.onMutation();
                messageModel.textColor = textColor;
                messageModel.onMutation();
                messageModel.backgroundColor = backgroundColor;
                add(messageModel);
                break;
            }
            default:
                break;
        }
        BookingStatus status = detail.status;
        // Accepted request bookings get a green check message with a sub-message.
        if (status instanceof BookingStatus.Request.Accepted) {
            InfoMessageViewModel_ messageModel = new InfoMessageViewModel_();
            messageModel.id("booking-message-acceptance");
            messageModel.message(R.string.booking_message_acceptance);
            messageModel.subMessage(R.string.booking_sub_message_acceptance);
            Integer checkIcon = R.drawable.ic_check;
            messageModel.onMutation();
            messageModel.icon = checkIcon;
            Integer greenColor = R.color.otg_green;
            messageModel.onMutation();
            messageModel.textColor = greenColor;
            Integer melonColor = R.color.otg_melon;
            messageModel.onMutation();
            messageModel.backgroundColor = melonColor;
            add(messageModel);
        } else if (status instanceof BookingStatus.Request.AwaitingPayment) {
            // The payment prompt appears only while detail.isPaid() is false, so an
            // awaiting-payment booking that is already paid shows no status message.
            if (!detail.isPaid()) {
                InfoMessageViewModel_ messageModel = new InfoMessageViewModel_();
                messageModel.id("booking-message-payment");
                messageModel.message(R.string.booking_message_payment);
                messageModel.subMessage(R.string.booking_sub_message_payment);
                Integer checkIcon = R.drawable.ic_check;
                messageModel.onMutation();
                messageModel.icon = checkIcon;
                Integer pinkColor = R.color.otg_pink;
                messageModel.onMutation();
                messageModel.textColor = pinkColor;
                Integer coralColor = R.color.otg_coral;
                messageModel.onMutation();
                messageModel.backgroundColor = coralColor;
                add(messageModel);
            }
        } else if (status instanceof BookingStatus.Instant.Confirmed || status instanceof BookingStatus.Request.Confirmed) {
            InfoMessageViewModel_ messageModel = new InfoMessageViewModel_();
            // The awaiting-payment message uses the same id. The two branches exclude each other,
            // so the id is never added twice in one pass.
            messageModel.id("booking-message-payment");
            String code = detail.confirmationCode;
            // A null or blank confirmationCode picks the no-code text. The code is still passed as
            // the format argument in both cases.
            messageModel.formattedMessage(code == null || StringsKt.isBlank(code)
                    ? R.string.booking_message_confirm_no_code
                    : R.string.booking_message_confirm, new Object[]{detail.confirmationCode});
            Integer greenColor = R.color.otg_green;
            messageModel.onMutation();
            messageModel.textColor = greenColor;
            Integer melonColor = R.color.otg_melon;
            messageModel.onMutation();
            messageModel.backgroundColor = melonColor;
            add(messageModel);
        }
    }

    /**
     * Shows the read-only passenger section once the booking has left both Pending states and
     * Initial, with the passenger row only when detail.passenger is set. addPassengerSelector
     * covers exactly the two Pending states, so the read-only and editable views never appear
     * together. For Initial, neither appears.
     */
    private void addPassenger(BookingDetailEntity detail) {
        if (!Objects.equals(detail.status, BookingStatus.Instant.Pending.INSTANCE)
                && !Objects.equals(detail.status, BookingStatus.Request.Pending.INSTANCE)
                && !Objects.equals(detail.status, BookingStatus.Initial.INSTANCE)) {
            EpoxyModel<GuestHeaderView> passengerHeader = new GuestHeaderViewModel_();
            passengerHeader.id("passenger-header");
            add(passengerHeader);
            PassengerEntity passenger = detail.passenger;
            if (passenger != null) {
                PassengerInfoViewModel_ passengerModel = new PassengerInfoViewModel_();
                passengerModel.id("passenger");
                // Fields are copied straight from the entity into a GuestDetail here, whereas the
                // selector path converts through passengerMapper.
                GuestDetail guestDetail = new GuestDetail(passenger.firstName, passenger.lastName,
                        passenger.nationalCode, passenger.mobileNumber, passenger.passportNumber,
                        passenger.isForeigner, passenger.isMale, passenger.isSelf);
                passengerModel.onMutation();
                passengerModel.guestDetail = guestDetail;
                add(passengerModel);
            }
        }
    }

    /**
     * Editable guest section for the two Pending statuses only. With a passenger already selected,
     * it shows that passenger with edit and change actions. Otherwise it shows the guest type
     * selector followed by either a national code field (for MySelf, only when required) or a full
     * guest form (for SomeoneElse). With a null guestType, only the selector appears.
     */
    private void addPassengerSelector(BookingDetailEntity detail, String nationalCode,
            GuestTypeSelectorView.GuestType guestType, Boolean hasSelectedPassenger,
            PassengerEntity selectedPassenger, GuestDetail guestDetail) {
        if (Objects.equals(detail.status, BookingStatus.Instant.Pending.INSTANCE)
                || Objects.equals(detail.status, BookingStatus.Request.Pending.INSTANCE)) {
            EpoxyModel<GuestHeaderView> guestInfoHeader = new GuestHeaderViewModel_();
            guestInfoHeader.id("guest-info-header");
            add(guestInfoHeader);
            // buildModels derives this flag from selectedPassenger != null, so it is never null on
            // that path. The check runs after the header has been added.
            if (hasSelectedPassenger == null) {
                throw new IllegalArgumentException("no selected passenger");
            }
            if (hasSelectedPassenger) {
                PassengerInfoViewModel_ passengerInfoModel = new PassengerInfoViewModel_();
                passengerInfoModel.id("passenger-info");
                // requireNonNull holds because the flag was computed from this same reference
                // being non-null.
                GuestDetail passengerDetail = passengerMapper.map(Objects.requireNonNull(selectedPassenger));
                passengerInfoModel.onMutation();
                passengerInfoModel.guestDetail = passengerDetail;
                // ActionCallbackHandler kinds 0 and 1 route to onEditPassengerClicked and
                // onChangePassengerClicked.
                ActionCallbackHandler onEditClicked = new ActionCallbackHandler(0, this);
                passengerInfoModel.onMutation();
                passengerInfoModel.onEditClicked = onEditClicked;
                ActionCallbackHandler onChangeClicked = new ActionCallbackHandler(1, this);
                passengerInfoModel.onMutation();
                passengerInfoModel.onChangeClicked = onChangeClicked;
                add(passengerInfoModel);
            } else {
                GuestTypeSelectorViewModel_ selectorModel = new GuestTypeSelectorViewModel_();
                selectorModel.id("guest-selector");
                selectorModel.onMutation();
                selectorModel.selectedType = guestType;
                Function1<GuestTypeSelectorView.GuestType, Unit> onTypeSelected = type -> {
                    listener.onGuestTypeSelected(type);
                    return Unit.INSTANCE;
                };
                selectorModel.onMutation();
                selectorModel.onTypeSelected = onTypeSelected;
                add(selectorModel);
                // Enum constants are compared by reference, so a null guestType matches neither
                // branch and adds no input field.
                if (guestType == GuestTypeSelectorView.GuestType.MySelf) {
                    if (detail.isNationalCodeRequired) {
                        NationalCodeViewModel_ nationalCodeModel = new NationalCodeViewModel_();
                        nationalCodeModel.id("national-code");
                        nationalCodeModel.onMutation();
                        nationalCodeModel.nationalCode = nationalCode;
                        Function1<String, Unit> onNationalCodeChanged = code -> {
                            listener.onNationalCodeChanged(code);
                            return Unit.INSTANCE;
                        };
                        nationalCodeModel.onMutation();
                        nationalCodeModel.onNationalCodeChanged = onNationalCodeChanged;
                        add(nationalCodeModel);
                    }
                } else if (guestType == GuestTypeSelectorView.GuestType.SomeoneElse) {
                    GuestDetailViewModel_ guestDetailModel = new GuestDetailViewModel_();
                    guestDetailModel.id("guest-detail");
                    guestDetailModel.onMutation();
                    guestDetailModel.guestDetail = guestDetail;
                    Function1<GuestDetail, Unit> onGuestDetailChanged = changedDetail -> {
                        listener.onGuestDetailChanged(changedDetail);
                        return Unit.INSTANCE;
                    };
                    guestDetailModel.onMutation();
                    guestDetailModel.onGuestDetailChanged = onGuestDetailChanged;
                    // Kinds 2 and 3 route to onSelectGuestFromListClicked and
                    // onRemoveGuestClicked.
                    ActionCallbackHandler onSelectFromListClicked = new ActionCallbackHandler(2, this);
                    guestDetailModel.onMutation();
                    guestDetailModel.onSelectFromListClicked = onSelectFromListClicked;
                    ActionCallbackHandler onRemoveGuestClicked = new ActionCallbackHandler(3, this);
                    guestDetailModel.onMutation();
                    guestDetailModel.onRemoveGuestClicked = onRemoveGuestClicked;
                    add(guestDetailModel);
                }
            }
        }
    }

    /**
     * Only instant pending bookings and awaiting-payment request bookings get a payment section.
     * With no non-blank confirmation code, the full payment form is built. Once a code exists,
     * only a receipt showing it is added under the same header.
     */
    private void addPayment(BookingDetailEntity detail, BalanceEntity balance, List<? extends PaymentGatewayEntity> gateways) {
        BookingStatus status = detail.status;
        if (status instanceof BookingStatus.Instant.Pending || status instanceof BookingStatus.Request.AwaitingPayment) {
            SectionDividerViewModel_ subjectModel = new SectionDividerViewModel_();
            subjectModel.id("payment-subject");
            subjectModel.subject(R.string.payment_header);
            add(subjectModel);
            String code = detail.confirmationCode;
            if (code == null || StringsKt.isBlank(code)) {
                PaymentViewModel_ paymentModel = new PaymentViewModel_();
                paymentModel.id("payment-view");
                double grandTotalPrice = detail.grandTotalPrice;
                paymentModel.onMutation();
                paymentModel.grandTotalAmount = grandTotalPrice;
                List<PaymentGateway> mappedGateways;
                // Each gateway entity is converted to its view type in list order. A null list
                // becomes an empty list further down, and an entity that is neither Online nor
                // Card throws NoWhenBranchMatchedException.
                if (gateways == null) {
                    mappedGateways = null;
                } else {
                    ArrayList<PaymentGateway> gatewayList = new ArrayList<>(ViewUtils.collectionSizeOrDefault(gateways, 10));
                    mappedGateways = gatewayList;
                    for (PaymentGatewayEntity gateway : gateways) {
                        PaymentGateway mapped;
                        if (gateway instanceof PaymentGatewayEntity.Online) {
                            PaymentGatewayEntity.Online online = (PaymentGatewayEntity.Online) gateway;
                            mapped = new PaymentGateway.Online(online.id, online.title, online.logoUrl);
                        } else {
                            if (!(gateway instanceof PaymentGatewayEntity.Card)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            PaymentGatewayEntity.Card card = (PaymentGatewayEntity.Card) gateway;
                            mapped = new PaymentGateway.Card(card.id, card.title, card.logoUrl, card.cardNumber, card.ownerName);
                        }
                        gatewayList.add(mapped);
                    }
                }
                List gatewayModels = mappedGateways == null ? EmptyList.INSTANCE : mappedGateways;
                // Marks the attribute as assigned in Epoxy's assignedAttributes bitset, because
                // the field is written directly rather than through its setter.
                paymentModel.assignedAttributes.set(2);
                paymentModel.onMutation();
                paymentModel.gateways = gatewayModels;
                Function1<Long, Unit> onGatewaySelected = gatewayId -> {
                    listener.onGatewaySelected(gatewayId);
                    return Unit.INSTANCE;
                };
                paymentModel.onMutation();
                paymentModel.onGatewaySelected = onGatewaySelected;
                double creditAmount;
                // The credit shown is cash plus gift balance, or 0 when no balance has loaded. For
                // example, a cash balance of 150000 and a gift balance of 20000 give 170000.
                if (balance == null) {
                    creditAmount = 0.0;
                } else {
                    creditAmount = balance.cashBalance + balance.giftBalance;
                }
                paymentModel.onMutation();
                paymentModel.creditAmount = creditAmount;
                // Discount and gift codes go through StringCallbackHandler kinds 0 and 1. The
                // credit, gift and terms switches go through BooleanCallbackHandler kinds 0, 1 and
                // 2. Each handler reads the listener from this controller.
                StringCallbackHandler onDiscountCodeChanged = new StringCallbackHandler(0, this);
                paymentModel.onMutation();
                paymentModel.onDiscountCodeChanged = onDiscountCodeChanged;
                BooleanCallbackHandler onUseCreditChanged = new BooleanCallbackHandler(0, this);
                paymentModel.onMutation();
                paymentModel.onUseCreditChanged = onUseCreditChanged;
                BooleanCallbackHandler onUseGiftChanged = new BooleanCallbackHandler(1, this);
                paymentModel.onMutation();
                paymentModel.onUseGiftChanged = onUseGiftChanged;
                Function0<Unit> onPayClicked = () -> {
                    listener.onPayClicked();
                    return Unit.INSTANCE;
                };
                paymentModel.onMutation();
                paymentModel.onPayClicked = onPayClicked;
                BooleanCallbackHandler onTermsAcceptedChanged = new BooleanCallbackHandler(2, this);
                paymentModel.onMutation();
                paymentModel.onTermsAcceptedChanged = onTermsAcceptedChanged;
                StringCallbackHandler onGiftCodeChanged = new StringCallbackHandler(1, this);
                paymentModel.onMutation();
                paymentModel.onGiftCodeChanged = onGiftCodeChanged;
                add(paymentModel);
            } else {
                ReceiptViewModel_ receiptModel = new ReceiptViewModel_();
                receiptModel.id("receipt");
                String receiptCode = detail.confirmationCode;
                // Falls back to an empty string for null, although this branch is reached only
                // with a non-blank code.
                String shownCode = receiptCode == null ? "" : receiptCode;
                receiptModel.assignedAttributes.set(0);
                receiptModel.onMutation();
                receiptModel.receiptCode = shownCode;
                add(receiptModel);
            }
        }
    }

    /**
     * Added for every status except Initial. The status is first mapped to a progress state, then
     * ProgressStateFactory builds the bar state, which must be non-null.
     */
    private void addProgressBar(BookingDetailEntity detail) {
        if (!Objects.equals(detail.status, BookingStatus.Initial.INSTANCE)) {
            ProgressBarViewModel_ progressBarModel = new ProgressBarViewModel_();
            progressBarModel.withId("progressbar");
            ProgressBarState progressState = new ProgressStateFactory(bookingStatusMapper.mapToState(detail.status)).create();
            Objects.requireNonNull(progressState);
            progressBarModel.state(progressState);
            add(progressBarModel);
        }
    }

    /**
     * Requires a cancellation policy and one of the six statuses listed below. Request Paid, the
     * finished statuses and Initial get no timeline.
     */
    private void addTimeline(BookingDetailEntity detail) {
        if (detail.cancellationPolicy == null) {
            return;
        }
        BookingStatus status = detail.status;
        if (status instanceof BookingStatus.Instant.Pending
                || status instanceof BookingStatus.Request.Pending
                || status instanceof BookingStatus.Request.Accepted
                || status instanceof BookingStatus.Request.AwaitingPayment
                || status instanceof BookingStatus.Instant.Confirmed
                || status instanceof BookingStatus.Request.Confirmed) {
            CardWrapperViewBuilder.cardWrapperView(this, new CancellationTimelineSection(detail));
        }
    }

    /**
     * Only confirmed bookings get a voucher button. The click reports the id of the detail
     * captured when the model was built.
     */
    private void addVoucher(BookingDetailEntity detail) {
        if (Objects.equals(detail.status, BookingStatus.Instant.Confirmed.INSTANCE)
                || Objects.equals(detail.status, BookingStatus.Request.Confirmed.INSTANCE)) {
            VoucherViewModel_ voucherModel = new VoucherViewModel_();
            voucherModel.withId("voucher");
            voucherModel.clickListener((model, voucherView, view, position) -> listener.onVoucherClicked(detail.id));
            add(voucherModel);
        }
    }

    /**
     * A 1-pixel spacer with a fixed id is always added first, whatever the load state. A null
     * state, or a LoadState matching none of the three branches, leaves only that spacer.
     */
    @Override
    public void buildModels(BookingState state) {
        SpacerViewModel_ spacerModel = new SpacerViewModel_();
        spacerModel.id("to-keep-top");
        spacerModel.height(1);
        add(spacerModel);
        LoadState<BookingDetailEntity> detailState;
        if (state == null) {
            detailState = null;
        } else {
            detailState = state.bookingDetail;
        }
        // While loading, only the spinner follows the spacer.
        if (detailState instanceof LoadState.LoadingState) {
            ProgressModel progressModel = new ProgressModel();
            progressModel.id("loading_view");
            progressModel.onMutation();
            progressModel.loading = true;
            add(progressModel);
        } else if (detailState instanceof LoadState.Success) {
            LoadState.Success success = (LoadState.Success) detailState;
            addMessage((BookingDetailEntity) success.data);
            addCashback((BookingDetailEntity) success.data);
            addProgressBar((BookingDetailEntity) success.data);
            addVoucher((BookingDetailEntity) success.data);
            addPassenger((BookingDetailEntity) success.data);
            BookingDetailEntity detail = (BookingDetailEntity) success.data;
            // state is non-null here: a null state leaves detailState null, which fails every
            // instanceof check above.
            String nationalCode = state.nationalCode;
            GuestTypeSelectorView.GuestType guestType = state.guestType;
            PassengerEntity selectedPassenger = state.selectedPassenger;
            // Computing the flag from selectedPassenger keeps the selector's null check and
            // requireNonNull from failing.
            boolean hasSelectedPassenger = selectedPassenger != null;
            GuestDetail guestDetail = state.guestDetail;
            addPassengerSelector(detail, nationalCode, guestType, hasSelectedPassenger, selectedPassenger, guestDetail);
            addPayment((BookingDetailEntity) success.data, state.balance, state.gateways);
            addDetail((BookingDetailEntity) success.data);
            addCancelledInfo((BookingDetailEntity) success.data);
            addAddress((BookingDetailEntity) success.data);
            addTimeline((BookingDetailEntity) success.data);
            addCancelButton((BookingDetailEntity) success.data);
        } else if (detailState instanceof LoadState.Failure) {
            ErrorLayoutModel errorLayoutModel = new ErrorLayoutModel();
            errorLayoutModel.id("error_view");
            errorLayoutModel.error(((LoadState.Failure) detailState).error);
            errorLayoutModel.onMutation();
            // Retry is always offered, and the click only notifies the listener; any reload has to
            // come from a new state passed to buildModels.
            errorLayoutModel.showRetry = true;
            errorLayoutModel.retryText(R.string.try_again);
            View.OnClickListener retryListener = view -> listener.onRetryClicked();
            errorLayoutModel.onMutation();
            errorLayoutModel.retryClickListener = retryListener;
            add(errorLayoutModel);
        }
    }
}
