/*
 * Builds one step node in a measurement graph and wires it between an upstream link node and the
 * width or height builder nodes. The mode from the shared state picks the axis: 1 means width and
 * any other value means height. The state must be a PipelineConfig, because every method casts it.
 * After linkSteps has wired the edges, onEvent fills the node's value from its input, and
 * assignOutput copies that value into the state's width or height result.
 */
package app.di;

public final class LinkedStepBuilder extends StepBuilder {
   public LinkedStepBuilder(MeasureState state) {
      super(state);
      // Clears the links of both axis builders, whatever the mode, before this builder wires
      // anything.
      state.widthBuilder.resetLinks();
      state.heightBuilder.resetLinks();
      super.mode = ((PipelineConfig)state).mode;
   }

   @Override
   public final boolean isTerminal() {
      return false;
   }

   /**
    * Adds the edge in both directions, so target lists this node as an input and this node lists
    * target as an output.
    */
   public final void connect(StepNode target) {
      super.node.outputs.add(target);
      target.inputs.add(super.node);
   }

   @Override
   public final void resetLinks() {
      super.node.reset();
   }

   @Override
   public final void assignOutput() {
      if (((PipelineConfig)super.state).mode == 1) {
         super.state.widthResult = super.node.value;
      } else {
         super.state.heightResult = super.node.value;
      }

   }

   @Override
   public final void onEvent(NodeEvent event) {
      if (super.node.linked) {
         if (!super.node.resolved) {
            // Only the first input is read, and linkSteps adds the chosen upstream link node as
            // this node's input.
            StepNode source = (StepNode)super.node.inputs.get(0);
            StepNode current = super.node;
            float sourceValue = (float)source.value;
            // For example, a source value of 7 with density 1.5 gives 10.5 + 0.5 = 11.0, which
            // truncates to 11.
            PipelineConfig config = (PipelineConfig)super.state;
            // scale the source value and round to the nearest integer
            current.setValue((int)(sourceValue * config.density + 0.5F));
         }
      }
   }

   @Override
   public final void linkSteps() {
      var measureState = super.state;
      PipelineConfig config = (PipelineConfig)measureState;
      int startIndex = config.startIndex;
      int altIndex = config.altIndex;
      int configMode = config.mode;
      StepNode stepNode = super.node;
      // A startIndex other than -1 links to the axis link's node. Failing that, an altIndex other
      // than -1 links to its altNode and is stored negated, so 3 becomes -3. With neither set, the
      // node is marked unconstrained and still takes altNode as its input.
      if (configMode == 1) {
         if (startIndex != -1) {
            stepNode.inputs.add(measureState.links.first.node);
            super.state.links.first.node.outputs.add(stepNode);
            stepNode.linkIndex = startIndex;
         } else if (altIndex != -1) {
            stepNode.inputs.add(measureState.links.first.altNode);
            super.state.links.first.altNode.outputs.add(stepNode);
            stepNode.linkIndex = -altIndex;
         } else {
            stepNode.unconstrained = true;
            stepNode.inputs.add(measureState.links.first.altNode);
            super.state.links.first.altNode.outputs.add(stepNode);
         }

         // Downstream, both nodes of the width builder take this node as an input.
         this.connect(super.state.widthBuilder.node);
         this.connect(super.state.widthBuilder.altNode);
      } else {
         if (startIndex != -1) {
            stepNode.inputs.add(measureState.links.second.node);
            super.state.links.second.node.outputs.add(stepNode);
            stepNode.linkIndex = startIndex;
         } else if (altIndex != -1) {
            stepNode.inputs.add(measureState.links.second.altNode);
            super.state.links.second.altNode.outputs.add(stepNode);
            stepNode.linkIndex = -altIndex;
         } else {
            stepNode.unconstrained = true;
            stepNode.inputs.add(measureState.links.second.altNode);
            super.state.links.second.altNode.outputs.add(stepNode);
         }

         this.connect(super.state.heightBuilder.node);
         this.connect(super.state.heightBuilder.altNode);
      }

   }
}
