/*
 * Node that holds a growable array of child MeasureState nodes. apply adds each child to a
 * MeasureGroup's member list, skipping ones already present, and then passes every child to
 * GroupCollector.collect with the orientation and list. coordinators rebuilds the child list from
 * another CompositeNode through a node-to-node map, and setS appends children one at a time.
 */
package app.di;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class CompositeNode extends MeasureState implements NodeHelper {
   /**
    * Starts with capacity 4; setS doubles the capacity when it is full. Only the first nodeCount
    * slots are in use.
    */
   public MeasureState[] nodes = new MeasureState[4];
   public int nodeCount = 0;

   @Override
   public final void clearNodes() {
      this.nodeCount = 0;
      // Clearing the slots drops the references as well as resetting the count.
      Arrays.fill(this.nodes, null);
   }

   public final void apply(int orientation, MeasureGroup group, ArrayList list) {
      int start = 0;

      int index;
      for(index = 0; index < this.nodeCount; ++index) {
         MeasureState node = this.nodes[index];
         ArrayList<MeasureState> members = group.members;
         // The contains check keeps a child from being listed twice in group.members.
         if (!members.contains(node)) {
            members.add(node);
         }
      }

      for(index = start; index < this.nodeCount; ++index) {
         GroupCollector.collect(this.nodes[index], orientation, list, group);
      }

   }

   @Override
   public void canBeSnapped() {
   }

   @Override
   public void coordinators(MeasureState source, HashMap<MeasureState, MeasureState> map) {
      super.coordinators(source, map);
      // source must be a CompositeNode; any other MeasureState causes a ClassCastException here.
      CompositeNode other = (CompositeNode)source;
      this.nodeCount = 0;
      int count = other.nodeCount;

      for(int i = 0; i < count; ++i) {
         // Each child is mapped to its counterpart. A child missing from the map yields null,
         // which setS ignores, so such children are dropped from the copy.
         this.setS(map.get(other.nodes[i]));
      }

   }

   @Override
   public final void setS(MeasureState node) {
      // Null nodes and the node itself are never added.
      if (node != this && node != null) {
         int newCount = this.nodeCount + 1;
         MeasureState[] current = this.nodes;
         // With count 4 and capacity 4, adding a fifth node gives newCount 5 > 4, so the array is
         // copied to length 8.
         if (newCount > current.length) {
            this.nodes = Arrays.copyOf(current, current.length * 2);
         }

         int count = this.nodeCount;
         this.nodes[count] = node;
         this.nodeCount = count + 1;
      }

   }
}
