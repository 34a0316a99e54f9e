/*
 * Singleton reader for the instantRanges field of InstantBookingState. InstantBookingFragment
 * hands it to observeProperties beside RawCalendarProperty.
 */
package ir.cyvimex.zensavik;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to InstantBookingState.instantRanges, used to select that field when observing
 * state.
 */
public final class InstantRangesProperty extends PropertyReference1Impl {

    public static final InstantRangesProperty INSTANCE;

    @Override
    public Object get(Object _this) {
        // Casting fails with ClassCastException for anything that is not an InstantBookingState.
        return ((InstantBookingState) _this).instantRanges;
    }

    static {
        InstantRangesProperty instance = new InstantRangesProperty();
        INSTANCE = instance;
    }

    public InstantRangesProperty() {
        // The name and signature describe the property for Kotlin reflection, and get does the
        // actual read.
        super(InstantBookingState.class, "instantRanges", "getInstantRanges()Lir/cyvimex/common/resources/ViewResource;", 0);
    }
}
