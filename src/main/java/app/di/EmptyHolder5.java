/*
 * Class with no fields and an empty constructor, so its instances carry no state.
 */
package app.di;

public final class EmptyHolder5 {
    public EmptyHolder5(){
    }
}
