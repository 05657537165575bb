/*
 * An immutable value holding a crash signal's name, code and address, exposed through the
 * SignalInfo getters. Equality and hashing both use all three values, so equal objects always hash
 * alike.
 */
package app.di;

public final class Signal extends CrashReport.Session.Event.Application.Execution.SignalInfo {
    public final long address;
    public final String code;
    public final String name;

    public Signal(String str, String str2, long j) {
        this.name = str;
        this.code = str2;
        this.address = j;
    }

    @Override
    public final String getCode() {
        return this.code;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SignalInfo implementation can compare equal, because the other side is read through
        // its getters rather than its fields.
        if (!(o instanceof CrashReport.Session.Event.Application.Execution.SignalInfo)) {
            return false;
        }
        CrashReport.Session.Event.Application.Execution.SignalInfo other = (CrashReport.Session.Event.Application.Execution.SignalInfo) o;
        // name and code are dereferenced directly, so a null in either throws NullPointerException
        // here.
        return this.name.equals(other.getName()) && this.code.equals(other.getCode()) && this.address == other.getAddress();
    }

    @Override
    public final long getAddress() {
        return this.address;
    }

    @Override
    public final int hashCode() {
        long j = this.address;
        // Each field's hash is XORed in and then multiplied by 1000003. The long address is folded
        // to an int by XORing its high and low halves, so address 0x100000001 contributes 0.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        return "Signal{name=" + this.name + ", code=" + this.code + ", address=" + this.address + "}";
    }
}
