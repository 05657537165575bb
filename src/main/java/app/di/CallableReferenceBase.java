/*
 * Base for a serializable reference to a callable member. It holds the receiver, owner class,
 * name, signature and a top-level flag, and each subclass builds the reflected form through
 * createReflected. getOwner maps the owner class to a PackageOwner for top-level members and to a
 * TypeKeys class key otherwise, and returns null when there is no owner class.
 */
package app.di;

import java.io.Serializable;

public abstract class CallableReferenceBase implements ReflectedMember, Serializable {
    public final Object receiver;
    public final String name;
    public final Class ownerClass;
    public final String signature;
    public final boolean isTopLevel;
    /**
     * Marked transient, so serialization drops it and it is null again after deserialization.
     */
    public transient ReflectedMember reflectedCache;

    public abstract ReflectedMember createReflected();

    public CallableReferenceBase(Object receiver, Class ownerClass, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public final DeclarationOwner getOwner() {
        Class ownerClass = this.ownerClass;
        DeclarationOwner owner;
        if (ownerClass == null) {
            owner = null;
        } else if (this.isTopLevel) {
            owner = new PackageOwner(ownerClass);
        } else {
            owner = TypeKeys.classOf(ownerClass);
        }
        return owner;
    }

    public static final class Companion implements Serializable {
        public static final Companion instance = new Companion();
    }
}
