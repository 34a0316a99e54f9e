package app.cyvimex.ir.domain.model;

/** The explore tab's filter of rooms. */
public class RoomFilter {
}
