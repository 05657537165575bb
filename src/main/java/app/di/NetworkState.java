/*
 * Immutable value holding four connectivity flags. Its equality, hash and text form are all based
 * on those same flags.
 */
package app.di;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns early, and any object that is not a NetworkState, null
        // included, is unequal.
        if (this == other) {
            return true;
        } else if (!(other instanceof NetworkState)) {
            return false;
        }

        NetworkState otherState = (NetworkState) other;

        if (this.isConnected != otherState.isConnected) return false;
        if (this.isValidated != otherState.isValidated) return false;
        if (this.isMetered != otherState.isMetered) return false;
        return this.isNotRoaming == otherState.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 1 or 0 in base 31, so results range from 0 to 29791+961+31+1 = 30784. For
        // example, connected and metered only gives 29791 + 0 + 31 + 0 = 29822.
        int result = (this.isConnected ? 1 : 0);
        result = 31 * result + (this.isValidated ? 1 : 0);
        result = 31 * result + (this.isMetered ? 1 : 0);
        result = 31 * result + (this.isNotRoaming ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Example output: NetworkState(isConnected=true, isValidated=false, isMetered=true,
        // isNotRoaming=true).
        return "NetworkState(" +
                "isConnected=" + this.isConnected +
                ", isValidated=" + this.isValidated +
                ", isMetered=" + this.isMetered +
                ", isNotRoaming=" + this.isNotRoaming +
                ')';
    }

}
