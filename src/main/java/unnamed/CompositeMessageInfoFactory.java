package unnamed;

/**
 * Delegates to the first factory that supports a class.
 */
public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory... messageInfoFactoryArr) {
        this.factories = messageInfoFactoryArr;
    }

    @Override
    public final boolean isSupported(Class cls) {
        MessageInfoFactory[] messageInfoFactoryArr = this.factories;
        // only the first two factories are consulted
        for (int i = 0; i < 2; i++) {
            if (messageInfoFactoryArr[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        MessageInfoFactory[] messageInfoFactoryArr = this.factories;
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory messageInfoFactory = messageInfoFactoryArr[i];
            if (messageInfoFactory.isSupported(cls)) {
                return messageInfoFactory.messageInfoFor(cls);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }
}
