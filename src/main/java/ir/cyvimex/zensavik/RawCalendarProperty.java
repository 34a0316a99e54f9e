/*
 * Singleton reader for the rawCalendar field of InstantBookingState. InstantBookingFragment passes
 * it to observeProperties beside InstantRangesProperty.
 */
package ir.cyvimex.zensavik;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to InstantBookingState.rawCalendar, used to select that field when observing
 * state.
 */
public final class RawCalendarProperty extends PropertyReference1Impl {

    public static final RawCalendarProperty INSTANCE;

    @Override
    public Object get(Object _this) {
        // Casting fails with ClassCastException for anything that is not an InstantBookingState.
        return ((InstantBookingState) _this).rawCalendar;
    }

    static {
        RawCalendarProperty instance = new RawCalendarProperty();
        INSTANCE = instance;
    }

    public RawCalendarProperty() {
        // The name and signature describe the property for Kotlin reflection, and get does the
        // actual read.
        super(InstantBookingState.class, "rawCalendar", "getRawCalendar()Lir/cyvimex/common/resources/ViewResource;", 0);
    }
}
