/*
 * What shows a picture: IconProvider extends it with the icon it shows (ActionDispatcher, left out
 * as the copy of coil's NoneTransition, sets the icon or image on it). No built file calls a member.
 */
package app.di;

public interface Displayable {
}
