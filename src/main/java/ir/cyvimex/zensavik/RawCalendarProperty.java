package ir.cyvimex.zensavik;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference to ZensavikState.rawCalendar, used to select that field when observing
 * state.
 */
public final class RawCalendarProperty extends PropertyReference1Impl {

    public static final RawCalendarProperty INSTANCE;

    @Override
    public Object get(Object _this) {
        return ((ZensavikState) _this).rawCalendar;
    }

    static {
        RawCalendarProperty instance = new RawCalendarProperty();
        INSTANCE = instance;
    }

    public RawCalendarProperty() {
        super(ZensavikState.class, "rawCalendar", "getRawCalendar()Lir/cyvimex/common/resources/ViewResource;", 0);
    }
}
