/*
 * Defines a top-spacing value holding one dimension resource id, with equality, hashing and text
 * form all derived from that id. TopGapDecoration reads the id through getGap and converts it to
 * pixels for an item's top offset.
 */
package app.decor.gap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lanbelix.sdk.R;

public final class TopGap extends Gap {

    /**
     * Nine preset instances, each created once in the static block below from a different
     * dimension resource.
     */
    private static final TopGap Gap1;
    private static final TopGap Gap2;
    private static final TopGap Gap3;
    private static final TopGap Gap4;
    private static final TopGap Gap5;
    private static final TopGap Gap6;
    private static final TopGap Gap7;
    private static final TopGap Gap8;
    private static final TopGap Gap9;

    public static final Companion Companion = new Companion(null);
    /**
     * A dimension resource id, not pixels; TopGapDecoration turns it into a pixel size.
     */
    private final int gap;
    
    static {
        Gap1 = new TopGap(R.dimen.dimen7);
        Gap2 = new TopGap(R.dimen.dimen3);
        Gap3 = new TopGap(R.dimen.dimen2);
        Gap4 = new TopGap(R.dimen.dimen9);
        Gap5 = new TopGap(R.dimen.dimen5);
        Gap6 = new TopGap(R.dimen.dimen4);
        Gap7 = new TopGap(R.dimen.dimen6);
        Gap8 = new TopGap(R.dimen.dimen1);
        Gap9 = new TopGap(R.dimen.dimen8);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // A BottomGap with the same id is never equal to this, since only TopGap passes the check.
        if (!(o instanceof TopGap)) {
            return false;
        }
        return this.gap == ((TopGap)o).gap;
    }

    @Override
    public int hashCode() {
        // Matches equals: two TopGap values with the same id give the same hash.
        return Integer.hashCode(this.gap);
    }

    public int getGap() {
        return this.gap;
    }

    @Override
    public String toString() {
        return "TopGap(gap=" + this.gap + ")";
    }

    public TopGap(int gap) {
        this.gap = gap;
    }

    /**
     * Empty holder whose public constructor ignores its argument and calls the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
