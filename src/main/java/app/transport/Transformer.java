package app.transport;

/**
 * A simple interface representing an object used to transform an object into another one
 * @param <T> The input object type
 * @param <U> The output object type
 */
public interface Transformer<T, U> {
    /**
     * Returns the transformed result obtained by applying the transformation to the input
     * @param source The input object
     * @return The transformed result
     */
    U apply(T source);
}
