/*
 * Combines several message-info factories into one, giving precedence to array order. A class is
 * supported if any factory supports it, and the first factory that supports it supplies the
 * message info. With no factories, nothing is supported and every lookup throws.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory... messageInfoFactoryArr) {
        this.factories = messageInfoFactoryArr;
    }

    @Override
    public final boolean isSupported(Class cls) {
        MessageInfoFactory[] messageInfoFactoryArr = this.factories;
        // every factory is consulted in order
        for (int i = 0; i < messageInfoFactoryArr.length; i++) {
            if (messageInfoFactoryArr[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        MessageInfoFactory[] messageInfoFactoryArr = this.factories;
        for (int i = 0; i < messageInfoFactoryArr.length; i++) {
            MessageInfoFactory messageInfoFactory = messageInfoFactoryArr[i];
            if (messageInfoFactory.isSupported(cls)) {
                return messageInfoFactory.messageInfoFor(cls);
            }
        }
        // Reached when no factory supports the class; the exception message names the class.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }
}
