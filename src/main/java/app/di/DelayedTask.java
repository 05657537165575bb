/*
 * Deferred step that, when run, queues the request on its owner, schedules the owner and
 * dispatches the request. It then finishes with nextRequest only if the holder's component check
 * passes.
 */
package app.di;

public final class DelayedTask implements Runnable {
   public final ModelOwner owner;
   public final TaskRequest request;
   public final long scheduleArg;
   public final int dispatchCode;
   public final long dispatchTime;
   public final boolean dispatchFlag;
   public final TaskRequest nextRequest;

   public DelayedTask(ModelOwner owner, TaskRequest request, long scheduleArg, int dispatchCode, long dispatchTime, boolean dispatchFlag, TaskRequest nextRequest) {
      this.owner = owner;
      this.request = request;
      this.scheduleArg = scheduleArg;
      this.dispatchCode = dispatchCode;
      this.dispatchTime = dispatchTime;
      this.dispatchFlag = dispatchFlag;
      this.nextRequest = nextRequest;
   }

   @Override
   public final void run() {
      this.owner.enqueue(this.request);
      this.owner.schedule(false, this.scheduleArg);
      // The fifth argument is always true here, while dispatchFlag is passed through as given.
      ModelOwner.dispatch(this.owner, this.request, this.dispatchCode, this.dispatchTime, true, this.dispatchFlag);
      DescriptorChecks.checkDescriptors();
      // owner.holder is cast to ModelHolder, and finish is skipped whenever check returns false.
      if (((ModelHolder)this.owner.holder).component.check(null, DirectExecutor.DEFAULT)) {
         ModelOwner.finish(this.owner, this.request, this.nextRequest);
      }

   }
}
