/*
 * Converts Breach objects to and from JSON objects with eight fixed keys, using Moshi. The
 * constructor builds a key table and gets a String adapter and a List<String> adapter from the
 * Moshi instance, and both directions reuse these for every value. Writing emits the keys in a
 * fixed order from the Breach getters. Reading accepts the keys in any order, skips unknown keys,
 * and builds a Breach only once every key has been seen with a non-null value. Each JSON key maps
 * to a property name used in error messages, for example LogoPath to iconUrl and DataClasses to
 * leaks.
 */
package com.lanbelix.features.solvalor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class BreachJsonAdapter extends JsonAdapter<Breach> {
    /**
     * Key table for selectName. Each name's position here is its case number in the fromJson
     * switch, so reordering the names without reordering the cases would store values in the wrong
     * slots.
     */
    private final JsonReader.Options options;

    public BreachJsonAdapter(Moshi moshi) {
        // Fails at once with Kotlin's null-check error if no Moshi is given. The checks below do
        // the same if Moshi returns null for the key table or for an adapter.
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options instance = JsonReader.Options.of( "Name", "Title", "Domain", "BreachDate", "PwnCount", "Description", "LogoPath", "DataClasses");
        Intrinsics.checkNotNullExpressionValue(instance, "of(...)");
        this.options = instance;
        // The empty set means no qualifier annotations. The last argument is the property name
        // Moshi reports if the adapter lookup fails.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
        this.stringAdapter = adapter;
        // Built from a parameterized List<String> type so the element type is kept. This adapter
        // is used only for the DataClasses key.
        JsonAdapter<List<String>> adapter2 = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "leaks");
        Intrinsics.checkNotNullExpressionValue(adapter2, "adapter(...)");
        this.listOfStringAdapter = adapter2;
    }
    /**
     * Assigned in the constructor, which Java allows even though these declarations come after it.
     */
    private final JsonAdapter<List<String>> listOfStringAdapter;
    private final JsonAdapter<String> stringAdapter;

    @Override
    public void toJson(JsonWriter writer, Breach value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Breach is rejected rather than written as JSON null. Callers that need null
        // support must wrap the adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written in the same order as the options table, with one name before each
        // value.
        writer.beginObject();
        writer.name("Name");
        this.stringAdapter.toJson(writer, value_.getName());
        writer.name("Title");
        this.stringAdapter.toJson(writer, value_.getTitle());
        writer.name("Domain");
        this.stringAdapter.toJson(writer, value_.getDomain());
        writer.name("BreachDate");
        this.stringAdapter.toJson(writer, value_.getDate());
        writer.name("PwnCount");
        // PwnCount goes through the String adapter like the text fields, so the count is written
        // as a JSON string.
        this.stringAdapter.toJson(writer, value_.getPwnCount());
        writer.name("Description");
        this.stringAdapter.toJson(writer, value_.getDescription());
        writer.name("LogoPath");
        this.stringAdapter.toJson(writer, value_.getIconUrl());
        writer.name("DataClasses");
        // DataClasses is written as a JSON array of strings.
        this.listOfStringAdapter.toJson(writer, value_.getLeaks());
        writer.endObject();
    }

    @Override
    public Breach fromJson(JsonReader reader) {
        // Everything is caught and passed to rethrow, including an IOException from the reader.
        // This lets checked exceptions escape even though this override declares none.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each slot stays null until its key is read. A present key with a JSON null throws at
            // once, so a null slot after the loop can only mean the key never appeared.
            String string = null;
            String string2 = null;
            String string3 = null;
            String string4 = null;
            String string5 = null;
            String string6 = null;
            String iconUrl = null;
            List<String> leaks = null;
            // Keys may arrive in any order. A repeated key is read again, and the later value
            // replaces the earlier one.
            while (reader.hasNext()) {
                switch (reader.selectName( this.options)) {
                    // -1 means the name is not in the options table. Both the name and its value
                    // are skipped, so an unknown key is ignored even when its value is a nested
                    // object or array.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A JSON null here ends parsing with unexpectedNull, which names both the
                        // property name and the JSON key.
                        String value_ = this.stringAdapter.fromJson(reader);
                        if (value_ == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("name", "Name", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(...)");
                            throw unexpectedNull;
                        }
                        string = value_;
                        break;
                    case 1:
                        String value_2 = this.stringAdapter.fromJson(reader);
                        if (value_2 == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("title", "Title", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(...)");
                            throw unexpectedNull2;
                        }
                        string2 = value_2;
                        break;
                    case 2:
                        String value_3 = this.stringAdapter.fromJson(reader);
                        if (value_3 == null) {
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("domain", "Domain", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(...)");
                            throw unexpectedNull3;
                        }
                        string3 = value_3;
                        break;
                    case 3:
                        String value_4 = this.stringAdapter.fromJson(reader);
                        if (value_4 == null) {
                            JsonDataException unexpectedNull4 = Util.unexpectedNull("date", "BreachDate", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(...)");
                            throw unexpectedNull4;
                        }
                        string4 = value_4;
                        break;
                    case 4:
                        String value_5 = this.stringAdapter.fromJson(reader);
                        if (value_5 == null) {
                            JsonDataException unexpectedNull5 = Util.unexpectedNull("pwnCount", "PwnCount", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull5, "unexpectedNull(...)");
                            throw unexpectedNull5;
                        }
                        string5 = value_5;
                        break;
                    case 5:
                        String value_6 = this.stringAdapter.fromJson(reader);
                        if (value_6 == null) {
                            JsonDataException unexpectedNull6 = Util.unexpectedNull("description", "Description", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull6, "unexpectedNull(...)");
                            throw unexpectedNull6;
                        }
                        string6 = value_6;
                        break;
                    case 6:
                        String value_7 = this.stringAdapter.fromJson(reader);
                        if (value_7 == null) {
                            JsonDataException unexpectedNull7 = Util.unexpectedNull("iconUrl", "LogoPath", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull7, "unexpectedNull(...)");
                            throw unexpectedNull7;
                        }
                        iconUrl = value_7;
                        break;
                    case 7:
                        // Only a null list is rejected here; this method does not check the
                        // elements.
                        List<String> value_8 = this.listOfStringAdapter.fromJson(reader);
                        if (value_8 == null) {
                            JsonDataException unexpectedNull8 = Util.unexpectedNull("leaks", "DataClasses", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull8, "unexpectedNull(...)");
                            throw unexpectedNull8;
                        }
                        leaks = value_8;
                        break;
                }
            }
            // Consumes the closing brace before validation, so missing-key errors are raised with
            // the reader already past the object.
            reader.endObject();
            // Keys are checked in key-table order, so only the first absent one is reported. For
            // example, an object holding only Name and Title fails on domain (Domain).
            if (string == null) {
                JsonDataException missingProperty = Util.missingProperty("name", "Name", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(...)");
                throw missingProperty;
            }
            if (string2 == null) {
                JsonDataException missingProperty2 = Util.missingProperty("title", "Title", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(...)");
                throw missingProperty2;
            }
            if (string3 == null) {
                JsonDataException missingProperty3 = Util.missingProperty("domain", "Domain", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(...)");
                throw missingProperty3;
            }
            if (string4 == null) {
                JsonDataException missingProperty4 = Util.missingProperty("date", "BreachDate", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(...)");
                throw missingProperty4;
            }
            if (string5 == null) {
                JsonDataException missingProperty5 = Util.missingProperty("pwnCount", "PwnCount", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty5, "missingProperty(...)");
                throw missingProperty5;
            }
            if (string6 == null) {
                JsonDataException missingProperty6 = Util.missingProperty("description", "Description", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty6, "missingProperty(...)");
                throw missingProperty6;
            }
            if (iconUrl == null) {
                JsonDataException missingProperty7 = Util.missingProperty("iconUrl", "LogoPath", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty7, "missingProperty(...)");
                throw missingProperty7;
            }
            if (leaks == null) {
                JsonDataException missingProperty8 = Util.missingProperty("leaks", "DataClasses", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty8, "missingProperty(...)");
                throw missingProperty8;
            }
            // Arguments follow the options order, Name through DataClasses.
            return new Breach(string, string2, string3, string4, string5, string6, iconUrl, leaks);
        } catch (Throwable th) {
            // rethrow never returns normally. The throw keyword here only tells the compiler that
            // this path ends.
            throw rethrow(th);
        }
    }

    @Override
    public String toString() {
        // 28 is the exact length of the result: 20 characters for GeneratedJsonAdapter, 6 for
        // Breach, and 2 for the parentheses.
        StringBuilder sb = new StringBuilder(28);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Breach");
        sb.append(')');
        String value_ = sb.toString();
        Intrinsics.checkNotNullExpressionValue(value_, "StringBuilder(capacity).\u2026builderAction).toString()");
        return value_;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. At
        // the call site T is inferred as an unchecked type, so the compiler does not demand a
        // throws clause.
        throw (T) thrown;
    }
}
