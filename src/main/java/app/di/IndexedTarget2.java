/*
 * Target pairing an action host with a fixed position; only the host can be reassigned.
 */
package app.di;

public final class IndexedTarget2 extends BaseTarget {
    public ActionHost owner;
    public final int position;

    public IndexedTarget2(ActionHost actionHost, int i) {
        this.owner = actionHost;
        this.position = i;
    }
}
