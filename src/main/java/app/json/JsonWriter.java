/*
 * Interface that writes a JSON name, which may be null, or a boolean value. Each call returns a
 * writer, so calls can be chained.
 */
package app.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Writes JSON names and values.
 */
public interface JsonWriter {
    @NonNull
    JsonWriter writeName(@Nullable final String name) throws IOException;

    @NonNull
    JsonWriter writeBoolean(boolean value) throws IOException;
}
