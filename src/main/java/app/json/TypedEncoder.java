package app.json;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Type aware encoder which can encode an object of type T
 */
public interface TypedEncoder<T> {
    /**
     * Encodes o into objectContext; write failures propagate as IOException.
     */
    void encode(@NonNull Object o, @NonNull Object objectContext) throws IOException;
}
