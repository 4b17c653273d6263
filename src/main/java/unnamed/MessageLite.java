/*
 * Declares the protobuf-lite message contract. A message can write itself to a CodedOutputStream,
 * report its encoded size and produce builders. A Builder merges fields parsed from a
 * CodedInputStream and builds a message.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;

public interface MessageLite
    extends MessageLiteOrBuilder
{
    Builder newBuilderForType();

    void writeTo(CodedOutputStream output);

    int getSerializedSize();

    Builder toBuilder();

    interface Builder
        extends Cloneable, MessageLiteOrBuilder
    {
        /**
         * Extensions are resolved through the given registry, and malformed input throws
         * InvalidProtocolBufferException.
         */
        Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;

        MessageLite build();
    }
}
