/*
 * Flattens child timelines into one: the constructor joins each child's period uids and positions
 * in order, then keeps the children.
 */
package playback;

/** The timeline of a playlist: its children's periods one after another. */
public final class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline... timelines) {
        // Java requires the super call to come first, so the arrays are built by static helpers
        // from the argument alone. Children with 2 and 1 periods give 3 uids: child 0's two, then
        // child 1's one.
        super(uids(timelines), positions(timelines));
        this.timelines = timelines;
    }

    /**
     * The total period count; uids and positions both call it, so the two arrays get the same
     * length and the Timeline check passes.
     */
    private static int count(Timeline[] timelines) {
        int count = 0;
        for (Timeline timeline : timelines) {
            count += timeline.getPeriodCount();
        }
        return count;
    }

    private static Object[] uids(Timeline[] timelines) {
        Object[] uids = new Object[count(timelines)];
        int i = 0;
        for (Timeline timeline : timelines) {
            for (int j = 0; j < timeline.getPeriodCount(); j++) {
                // A uid present in two children is kept twice, and getPeriodByUid then finds the
                // first one.
                uids[i++] = timeline.uidAt(j);
            }
        }
        return uids;
    }

    private static long[] positions(Timeline[] timelines) {
        long[] positions = new long[count(timelines)];
        int i = 0;
        for (Timeline timeline : timelines) {
            for (int j = 0; j < timeline.getPeriodCount(); j++) {
                // Positions are copied as they are, each still relative to its own child's window
                // rather than offset.
                positions[i++] = timeline.positionAt(j);
            }
        }
        return positions;
    }
}
