/*
 * Interface for writing a value under a FieldDescriptor, with one method for objects, which may be
 * null, and one each for boolean, int and long. Each method returns a FieldValueWriter, so calls
 * can be chained.
 */
package app.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * FieldValueWriter writes typed values for the described fields.
 */
public interface FieldValueWriter {
    @NonNull
    FieldValueWriter writeValue(@NonNull FieldDescriptor field, @Nullable Object obj) throws IOException;

    @NonNull
    FieldValueWriter writeBoolean(@NonNull FieldDescriptor field, boolean value) throws IOException;

    @NonNull
    FieldValueWriter writeInt(@NonNull FieldDescriptor field, int value) throws IOException;

    @NonNull
    FieldValueWriter writeLong(@NonNull FieldDescriptor field, long value) throws IOException;
}
