/*
 * Model of a server reply with one required boolean, success, plus its kotlinx.serialization
 * serializer. Deserialize reads fields into locals while recording in a bit mask which ones were
 * seen, then hands both to the marker constructor. That constructor throws a missing-field error
 * when success was absent. Serialize writes the single field through writeSelf, and equality and
 * hashing depend only on success.
 */
package app.analytics.backend;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@Serializable
public final class ServerResponse {

    public static final ServerResponse.ServerResponseCompanion Companion = new ServerResponse.ServerResponseCompanion(null);
    private final boolean success;

    /**
     * Writes element index 0 unconditionally; the field has no default, so there is no case where
     * it is skipped.
     */
    public static final void writeSelf(ServerResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeBooleanElement(serialDesc, 0, self.success);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ServerResponse)) {
            return false;
        } else {
            ServerResponse other = (ServerResponse) o;
            return this.success == other.success;
        }
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0; the next line changes nothing, since result is already 0
        // or 1.
        int result = this.success ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
        return "ServerResponse(success=" + this.success + ")";
    }

    /**
     * seen is the bit mask built by deserialize, where bit 0 stands for success. A mask of 0 (key
     * absent) fails the check and throws, reporting the required mask 1; a mask of 1 passes.
     */
    public ServerResponse(int seen, boolean success, SerializationConstructorMarker serializationConstructorMarker) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, ServerResponse.Serializer.INSTANCE.getDescriptor());
        }
        this.success = success;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public static final class ServerResponseCompanion {
        private ServerResponseCompanion() {
        }

        public final KSerializer<ServerResponse> serializer() {
            return ServerResponse.Serializer.INSTANCE;
        }

        public ServerResponseCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final class Serializer implements GeneratedSerializer<ServerResponse> {
        public static final Serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private Serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Delegates to the interface default, as ServerResponse has no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, ServerResponse value) {
Intrinsics.checkNotNullParameter(encoder,"encoder");
Intrinsics.checkNotNullParameter(value,"value");
            SerialDescriptor descriptor = this.getDescriptor();
            // beginStructure and endStructure bracket the object so the encoder can emit its
            // opening and closing delimiters around the field.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ServerResponse.writeSelf(value, output, descriptor);
            output.endStructure(descriptor);
        }

        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in element-index order, matching the descriptor.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        public SerialDescriptor getDescriptor() {
            return Serializer.descriptor;
        }

        public ServerResponse deserialize(Decoder decoder) {
Intrinsics.checkNotNullParameter(decoder,"decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean success;
            // bit mask of the fields that were read
            int seen;
            // When the decoder guarantees elements arrive in index order, the single field is read
            // directly and the loop is skipped.
            if (input.decodeSequentially()) {
                success = input.decodeBooleanElement(descriptor, 0);
                seen = 1;
            } else {
                boolean decoding = true;
                // false is only a placeholder; if success never arrives, seen stays 0 and the
                // constructor throws.
                success = false;
                seen = 0;

                while (decoding) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE, returned once the structure has no
                        // more elements.
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            success = input.decodeBooleanElement(descriptor, 0);
                            seen |= 1;
                            break;
                        // Any index other than 0 or done raises UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // endStructure runs only after every element has been consumed, letting the decoder
            // verify and close the structure.
            input.endStructure(descriptor);
            return new ServerResponse(seen, success, null);
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The serial name identifies this type within the format, and 1 is the element count.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ZizNn3N22dy5woXJ98HCEOuPW.epv5arqcYsAAGG5TEXtVFoEpN5A", serializer, 1);
            // false marks success as not optional, which is why the constructor demands bit 0 of
            // the mask.
            serialDescriptor.addElement("success", false);
            descriptor = serialDescriptor;
        }
    }
}
