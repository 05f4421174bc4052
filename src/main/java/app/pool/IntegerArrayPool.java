/*
 * Gives ArrayPool its int-array handling: an array's size is its length, new arrays come
 * zero-filled, and the tag and maximum are constants.
 */
package app.pool;

public final class IntegerArrayPool
implements ArrayPool<int[]> {
    @Override
    public int getSize(int[] array) {
        return array.length;
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }

    @Override
    public int getMaxSize() {
        return 4;
    }

    @Override
    public int[] newArray(int size) {
        return new int[size];
    }

}
