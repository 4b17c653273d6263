package unnamed;

/**
 * A shared stateless instance that maps a callable member to the type of its extension receiver.
 */
public final class ExtensionReceiverTypeFunction extends BaseLambda implements SingleArgFunction {
    public static final ExtensionReceiverTypeFunction INSTANCE = new ExtensionReceiverTypeFunction();

    public ExtensionReceiverTypeFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ReceiverHolder receiverHolder = (CallableMember) obj;
        RuntimeChecks.checkNotNullParameter(receiverHolder, "it");
        ReceiverParameter receiverParameter = receiverHolder.getExtensionReceiverParameter();
        // Throws when the member has no extension receiver, so callers must pass only extension
        // members.
        RuntimeChecks.checkNotNull(receiverParameter);
        TypeRef type = receiverParameter.getType();
        RuntimeChecks.checkNotNullExpressionValue(type, "it.extensionReceiverParameter!!.type");
        return type;
    }
}
