package app.json;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;

public interface ValueEncoder {
    /**
     * Encodes the object into a Writer.
     * @param value the object to encode.
     * @param writer the Writer to write the object into.
     * @throws IOException when writing fails
     */
    void encode(@NonNull Object value, @NonNull Writer writer) throws IOException;

    /**
     * Returns the encoded form as a String and, unlike encode, declares no IOException.
     */
    @NonNull
    String encodeToString(@NonNull Object value);
}
