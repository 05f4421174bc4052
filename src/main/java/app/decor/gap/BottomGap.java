/*
 * Defines a bottom-spacing value holding one dimension resource id, with equality, hashing and
 * text form all derived from that id. BottomGapDecoration reads the id through getGap and converts
 * it to pixels for an item's bottom offset.
 */
package app.decor.gap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lanbelix.sdk.R;

public final class BottomGap extends Gap {
    public static final Marker Companion = new Marker(null);
    
    /**
     * Preset instances, each built once in the static block below from a different dimension
     * resource.
     */
    private static final BottomGap Gap1;
    private static final BottomGap Gap2;
    private static final BottomGap Gap3;
    private static final BottomGap Gap4;
    private static final BottomGap Gap5;
    private static final BottomGap Gap6;
    private static final BottomGap Gap7;
    private static final BottomGap Gap8;

    /**
     * A dimension resource id rather than a pixel count; BottomGapDecoration resolves it to
     * pixels.
     */
    private final int gap;
    
    static {
        Gap1 = new BottomGap(R.dimen.dimen3);
        Gap2 = new BottomGap(R.dimen.dimen2);
        Gap3 = new BottomGap(R.dimen.dimen9);
        Gap4 = new BottomGap(R.dimen.dimen4);
        Gap5 = new BottomGap(R.dimen.dimen5);
        Gap6 = new BottomGap(R.dimen.dimen6);
        Gap7 = new BottomGap(R.dimen.dimen1);
        Gap8 = new BottomGap(R.dimen.dimen8);
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A TopGap holding the same id is still unequal here, because this type check rejects any
        // other Gap subclass.
        if (!(o instanceof BottomGap)) {
            return false;
        }
        return this.gap == ((BottomGap)o).gap;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.gap);
    }

    public int getGap() {
        return this.gap;
    }

    @Override
    public String toString() {
        return "BottomGap(gap=" + this.gap + ")";
    }

    public BottomGap(int gap) {
        this.gap = gap;
    }
    
    /**
     * Empty holder; its public constructor ignores the argument and delegates to the private one.
     */
    public static final class Marker {
        public Marker(DefaultConstructorMarker marker) {
            this();
        }

        private Marker() {
        }
    }
}
