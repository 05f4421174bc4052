package app.transport;

/**
 * Creates {@code Transport} instances.
 */
public interface TransportFactory {
    /**
     * Creates a new Transport instance with the given Class and name.
     *
     * @param name The logical name of the resulting Transport.
     *
     * @param payloadType The Class of the payloads the resulting Transport handles.
     *
     * @param payloadEncoding The Encoding which payloads of this data type are encoded with.
     *
     * @param payloadTransformer A Transformer which converts this payload to a byte-array.
     */
    <T> Transport<T> createTransport(String name,
                                     Class<T> payloadType,
                                     Encoding payloadEncoding,
                                     Transformer<T, byte[]> payloadTransformer);
}
