package app.json;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * An objectEncoder which can encode object of type T.
 */

public interface ObjectEncoder<T> {
    /**
     * Writes obj into objectContext; write failures surface as IOException.
     */
    void encode(@NonNull Object obj, @NonNull Object objectContext) throws IOException;
}
