package app.di;

public interface LayoutItem2 extends Comparable<ItemHolder> {
      ItemSpec rank();

      final class Comparators {
            public static int compareRank(LayoutItem2 self, ItemHolder other) {
                  if (!(other instanceof LayoutItem2)) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                  }
                  else {
                        return self.rank().compareTo(((LayoutItem2)other).rank());
                  }
            }
      }
}
