package app.di;

import dralalio.launcher.notification.NotificationController;

public final class NotificationSessionFactory extends LambdaBase implements Function2 {
   public static final NotificationSessionFactory INSTANCE = new NotificationSessionFactory();

   public NotificationSessionFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      NotificationController notificationController = (NotificationController)scope.get(null, TypeKeys.keyOf(NotificationController.class), null);
      UserHandleHelper userHandleHelper = (UserHandleHelper)scope.get(null, TypeKeys.keyOf(UserHandleHelper.class), null);
      ClockSource2 clockSource = (ClockSource2)scope.get(null, TypeKeys.keyOf(ClockSource2.class), null);
      CacheStore4 cacheStore = (CacheStore4)scope.get(null, TypeKeys.keyOf(CacheStore4.class), null);
      return new ChannelSpec(cacheStore, userHandleHelper, notificationController, clockSource);
   }
}
