/*
 * Holds a list of AppEvent entries, any of which may be null, and supplies a kotlinx.serialization
 * serializer for it. Serializer.serialize opens a structure, lets writeSelf write the single
 * "events" element, and then closes it. deserialize reads that element either sequentially or
 * through an index loop. It then passes a presence bit to the mask constructor, which rejects
 * input that lacks "events". The shared serializers array feeds writeSelf, childSerializers and
 * deserialize.
 */
package app.analytics.room;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class AppEventList {
    public static final Companion Companion = new Companion(null);
    // Serializer for the "events" property: a list of nullable AppEvent elements
    private static final KSerializer<Object>[] serializers = new KSerializer[]{new ArrayListSerializer(BuiltinSerializersKt.getNullable(AppEvent.AppEventSerializer.INSTANCE))};
    /**
     * Required in the serial form. hashCode calls this list directly, so it must not be null when
     * hashed.
     */
    private List<AppEvent> events;

    /**
     * Called by deserialize with 1 when "events" was decoded and 0 otherwise. With 0, the
     * missing-field exception is thrown before any assignment.
     */
    public AppEventList(int seen1, List<AppEvent> list, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 of the mask marks whether "events" was present in the input
        if ((seen1 & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, Serializer.INSTANCE.getDescriptor());
        }
        this.events = list;
    }

    public AppEventList(List<AppEvent> events) {
        this.events = events;
    }

    /**
     * Always writes element 0, because the field has no default value to skip.
     */
    public static final void writeSelf(AppEventList self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, serializers[0], self.events);
    }

    /**
     * Returns the shared static array itself, so writing into it would change the serializer used
     * by every encode and decode.
     */
    public static final KSerializer[] getSerializers() {
        return serializers;
    }

    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (!(p instanceof AppEventList)) {
            return false;
        }
        AppEventList appEventList = (AppEventList) p;
        // areEqual tolerates null on either side, so two instances with null lists compare equal.
        if (!Intrinsics.areEqual(this.events, appEventList.events)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.events.hashCode();
    }

    @Override
    public String toString() {
        return "AppEventList(events=" + this.events + ')';
    }

    public static final class Serializer implements GeneratedSerializer<AppEventList> {
        public static final Serializer INSTANCE = new Serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("bpnfM0TvZlmzhV.epv5arqcYsAAGG5TEXtVFoEpN5A", INSTANCE, 1);
            // false marks "events" as not optional, which matches the mask check in the
            // constructor.
            generatedDescriptor.addElement("events", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, AppEventList value) {
            SerialDescriptor serialDesc = getDescriptor();
            // writeSelf must run between beginStructure and endStructure, which frame the element
            // for the encoder.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            AppEventList.writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{AppEventList.getSerializers()[0]};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public AppEventList deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
            KSerializer[] serializers = AppEventList.getSerializers();
            List list = null;
            boolean dflag = false;
            // Formats that report sequential decoding supply elements in declared order, so
            // element 0 is read once without asking for indices.
            if (compositeDecoder.decodeSequentially()) {
                list = (List) compositeDecoder.decodeSerializableElement(serialDesc, 0, serializers[0], null);
                dflag = true;
            }
            else {
                boolean flag = true;
                while (flag) {
                    // -1 marks the end of the structure. For example, input with no fields ends
                    // the loop at once with dflag still false.
                    int first = compositeDecoder.decodeElementIndex(serialDesc);
                    if (first == -1) {
                        flag = false;
                    }
                    else if (first == 0) {
                        // Passing the earlier list lets the element serializer merge or replace it
                        // if "events" appears more than once.
                        list = (List) compositeDecoder.decodeSerializableElement(serialDesc, 0, serializers[0], list);
                        dflag = true;
                    }
                    else {
                        throw new UnknownFieldException(first);
                    }
                }
            }
            compositeDecoder.endStructure(serialDesc);
            // Converts the presence flag into the bit mask. Decoded "events" gives 1 and succeeds;
            // empty input gives 0, and the constructor throws.
            return new AppEventList(dflag ? 1 : 0, list, null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Hands out the singleton serializer for encoding or decoding a whole AppEventList.
         */
        public final KSerializer<AppEventList> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
