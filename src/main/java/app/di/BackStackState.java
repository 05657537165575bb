/*
 * Flattens a fragment back-stack record into parcelable arrays and lists so it can be saved and
 * rebuilt. The record constructor packs each op into six consecutive ints, plus a fragment
 * identifier and two lifecycle ordinals in parallel arrays. The parcel constructor reads fields in
 * exactly the order that writeToParcel writes them, so the two must change together.
 */
package app.di;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

@SuppressLint("BanParcelableUsage")
public final class BackStackState implements Parcelable {
    /**
     * Parcel uses this creator to rebuild instances through the parcel constructor.
     */
    public static final Creator<BackStackState> CREATOR = new Creator<BackStackState>() {

        @Override // android.os.Parcelable.Creator
        public BackStackState createFromParcel(Parcel parcel) {
            return new BackStackState(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public BackStackState[] newArray(int size) {
            return new BackStackState[size];
        }
    };
    /**
     * Holds six ints per op: cmd, fromExpandedOp as 1 or 0, enterAnim, exitAnim, popEnterAnim and
     * popExitAnim. The data for op i starts at index 6*i.
     */
    public final int[] opCodes;
    /**
     * Holds one entry per op, at the op's index, with null where the op has no fragment.
     */
    public final ArrayList<String> fragmentWhos;
    /**
     * Holds enum ordinals, so the saved values depend on the declaration order of the lifecycle
     * states.
     */
    public final int[] oldLifecycleStates;
    public final int[] newLifecycleStates;
    public final int transition;
    public final String name;
    public final int breadCrumbTitleRes;
    public final int breadCrumbShortTitleRes;
    public final CharSequence breadCrumbTitleText;
    public final int breadCrumbShortTitleResValue;
    public final CharSequence breadCrumbShortTitleText;
    public final ArrayList<String> sharedElementSourceNames;
    public final ArrayList<String> sharedElementTargetNames;
    public final boolean reorderingAllowed;

    /**
     * Only records added to the back stack are accepted. Any other record throws
     * IllegalStateException after opCodes has been allocated.
     */
    public BackStackState(BackStackRecord backStackRecord) {
        int size = backStackRecord.ops.size();
        this.opCodes = new int[size * 6];
        if (backStackRecord.addToBackStack) {
            this.fragmentWhos = new ArrayList<>(size);
            this.oldLifecycleStates = new int[size];
            this.newLifecycleStates = new int[size];
            // pos moves six slots per op: op 0 fills indices 0 to 5 and leaves pos at 6, then op 1
            // fills 6 to 11.
            int pos = 0;
            for (int i = 0; i < size; i++) {
                FragmentTransaction.Op op = backStackRecord.ops.get(i);
                int cmdPos = pos + 1;
                this.opCodes[pos] = op.cmd;
                Fragment fragment = op.fragment;
                // Stores the fragment's uL4FzPpULwjF5Ozifng4ri value, or null when the op has no
                // fragment.
                this.fragmentWhos.add(fragment != null ? fragment.uL4FzPpULwjF5Ozifng4ri : null);
                int[] codes = this.opCodes;
                int fromExpandedOpPos = cmdPos + 1;
                codes[cmdPos] = op.fromExpandedOp ? 1 : 0;
                int enterAnimPos = fromExpandedOpPos + 1;
                codes[fromExpandedOpPos] = op.enterAnim;
                int exitAnimPos = enterAnimPos + 1;
                codes[enterAnimPos] = op.exitAnim;
                int popEnterAnimPos = exitAnimPos + 1;
                codes[exitAnimPos] = op.popEnterAnim;
                codes[popEnterAnimPos] = op.popExitAnim;
                // Old and new lifecycle states use the same index i as fragmentWhos, not the
                // six-slot stride of opCodes.
                this.oldLifecycleStates[i] = op.oldState.ordinal();
                this.newLifecycleStates[i] = op.newState.ordinal();
                pos = popEnterAnimPos + 1;
            }
            this.transition = backStackRecord.transition;
            this.name = backStackRecord.name;
            this.breadCrumbTitleRes = backStackRecord.breadCrumbTitleRes;
            this.breadCrumbShortTitleRes = backStackRecord.breadCrumbShortTitleRes;
            this.breadCrumbTitleText = backStackRecord.breadCrumbTitleText;
            this.breadCrumbShortTitleResValue = backStackRecord.breadCrumbShortTitleResValue;
            this.breadCrumbShortTitleText = backStackRecord.breadCrumbShortTitleText;
            // The shared-element lists are assigned as the same list objects the record holds.
            this.sharedElementSourceNames = backStackRecord.sharedElementSourceNames;
            this.sharedElementTargetNames = backStackRecord.sharedElementTargetNames;
            this.reorderingAllowed = backStackRecord.reorderingAllowed;
            return;
        }
        throw new IllegalStateException("Not on back stack");
    }

    public BackStackState(Parcel parcel) {
        this.opCodes = parcel.createIntArray();
        this.fragmentWhos = parcel.createStringArrayList();
        this.oldLifecycleStates = parcel.createIntArray();
        this.newLifecycleStates = parcel.createIntArray();
        this.transition = parcel.readInt();
        this.name = parcel.readString();
        this.breadCrumbTitleRes = parcel.readInt();
        this.breadCrumbShortTitleRes = parcel.readInt();
        // Reads the CharSequence through TextUtils to match TextUtils.writeToParcel on the write
        // side.
        this.breadCrumbTitleText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.breadCrumbShortTitleResValue = parcel.readInt();
        this.breadCrumbShortTitleText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.sharedElementSourceNames = parcel.createStringArrayList();
        this.sharedElementTargetNames = parcel.createStringArrayList();
        // The boolean travels as an int, where any non-zero value means true.
        this.reorderingAllowed = parcel.readInt() != 0;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // The parcel carries no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeIntArray(this.opCodes);
        parcel.writeStringList(this.fragmentWhos);
        parcel.writeIntArray(this.oldLifecycleStates);
        parcel.writeIntArray(this.newLifecycleStates);
        parcel.writeInt(this.transition);
        parcel.writeString(this.name);
        parcel.writeInt(this.breadCrumbTitleRes);
        parcel.writeInt(this.breadCrumbShortTitleRes);
        TextUtils.writeToParcel(this.breadCrumbTitleText, parcel, 0);
        parcel.writeInt(this.breadCrumbShortTitleResValue);
        TextUtils.writeToParcel(this.breadCrumbShortTitleText, parcel, 0);
        parcel.writeStringList(this.sharedElementSourceNames);
        parcel.writeStringList(this.sharedElementTargetNames);
        // Writes true as 1 and false as 0, matching the non-zero check on the read side.
        parcel.writeInt(this.reorderingAllowed ? 1 : 0);
    }
}
