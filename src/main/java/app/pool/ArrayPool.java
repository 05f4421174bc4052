package app.pool;

interface ArrayPool<T> {
    /**
     * Returns the length of the given array.
     */
    public int getSize(T arrayTypeHere);

    /**
     * Creates an array of the given size.
     */
    public T newArray(int size);

    /**
     * Upper size bound for the pool; IntegerArrayPool reports 4.
     */
    public int getMaxSize();

    /**
     * Returns a tag identifying this pool.
     */
    public String getTag();
}
