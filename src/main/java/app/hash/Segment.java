/*
 * Pairs a SegmentOwner with a start and a length, all final and set once in the constructor.
 */
package app.hash;

public final class Segment {
    public final SegmentOwner owner;
    public final int length;
    public final int start;

    public Segment(SegmentOwner owner, int start, int length) {
        this.owner = owner;
        this.start = start;
        this.length = length;
    }
}
