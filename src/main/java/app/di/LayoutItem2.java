/*
 * Lets items be ordered by their rank() ItemSpec.
 */
package app.di;

public interface LayoutItem2 extends Comparable<ListItem> {
      ItemSpec rank();

      final class Comparators {
            /**
             * Throws IllegalArgumentException when other is not a LayoutItem2; otherwise returns
             * the rank comparison of self against other.
             */
            public static int compareRank(LayoutItem2 self, ListItem other) {
                  if (!(other instanceof LayoutItem2)) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                  }
                  else {
                        return self.rank().compareTo(((LayoutItem2)other).rank());
                  }
            }
      }
}
