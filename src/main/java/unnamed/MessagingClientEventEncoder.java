package unnamed;

import java.io.IOException;

public final class MessagingClientEventEncoder implements ObjectEncoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    /**
     * The single field is written as "messagingClientEvent" under protobuf tag 1.
     */
    public static final FieldDescriptor DESCRIPTOR = new FieldDescriptor("messagingClientEvent", AnalyticsTracker.toUnmodifiableMap(CommonUtils.singletonMap(ProtobufField.class, new ProtobufTag(1))));

    /**
     * Writes only wrapper.event. Arguments of any other type throw ClassCastException.
     */
    @Override
    public final void encode(Object object, Object context) throws IOException {
        MessagingEventWrapper wrapper = (MessagingEventWrapper) object;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        encoderContext.add(DESCRIPTOR, wrapper.event);
    }
}
