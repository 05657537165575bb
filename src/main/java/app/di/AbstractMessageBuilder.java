/*
 * Declares a cloneable builder base whose type parameters tie each message type to its own builder
 * type.
 */
package app.di;

public abstract class AbstractMessageBuilder<MessageType extends com.google.android.gms.internal.measurement.d1YtkzdyyNKnVfP<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements Cloneable, MessageContract {
}
