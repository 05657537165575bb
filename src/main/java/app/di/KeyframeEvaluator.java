/*
 * Adapts a delegate evaluator to KeyframeData frames. It copies the frame into the shared
 * tempPoint with each keyframe replaced by its text, and lets the delegate compute the text. It
 * then writes that text into the shared result along with the other fields of one keyframe.
 */
package app.di;

public final class KeyframeEvaluator extends DefinitionRegistry {
   public final FrameState tempPoint;
   public final DefinitionRegistry delegate;
   public final KeyframeData result;

   public KeyframeEvaluator(FrameState tempPoint, DefinitionRegistry delegate, KeyframeData result) {
      super();
      this.tempPoint = tempPoint;
      this.delegate = delegate;
      this.result = result;
   }

   @Override
   public final Object getInstances(FrameState p) {
      FrameState temp = this.tempPoint;
      temp.startX = p.startX;
      temp.startY = p.startY;
      // The delegate sees only each keyframe's text, not the whole KeyframeData.
      temp.startKeyframe = ((KeyframeData)p.startKeyframe).text;
      temp.endKeyframe = ((KeyframeData)p.endKeyframe).text;
      temp.endX = p.endX;
      temp.fraction = p.fraction;
      temp.duration = p.duration;
      String text = (String)this.delegate.getInstances(temp);
      // The other fields come from the end keyframe only when fraction is exactly 1.0; at 0.5 or
      // 0.99 they still come from the start keyframe.
      KeyframeData template = (KeyframeData)(p.fraction == 1.0F ? p.endKeyframe : p.startKeyframe);
      // Every call returns the same result object, so a caller that keeps it will see it change on
      // the next evaluation.
      KeyframeData r = this.result;
      r.text = text;
      r.label = template.label;
      r.startX = template.startX;
      r.startY = template.startY;
      r.endY = template.endY;
      r.fraction = template.fraction;
      r.duration = template.duration;
      r.flagA = template.flagA;
      r.flagB = template.flagB;
      r.weight = template.weight;
      r.fixed = template.fixed;
      return r;
   }
}
