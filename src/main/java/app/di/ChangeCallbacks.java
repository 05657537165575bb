/*
 * Callback pair: one reports a change with a registry and a value, the other a definition swap.
 */
package app.di;

import java.util.ArrayList;

public interface ChangeCallbacks {
    void onChange(DefinitionRegistry changedRange, Object angle);
    
    void onSwap(Definition swappedDefinition, int swappedDefinitionFlags,
                ArrayList filters,
                Definition appliedDefinition);
}
