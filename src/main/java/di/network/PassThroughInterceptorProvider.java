/*
 * On each get(), checks that the Application from appModule and its application context are
 * non-null, then returns a new PassThroughInterceptor built without arguments.
 */
package di.network;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import android.app.Application;
import android.content.Context;

import ir.cyvimex.network.PassThroughInterceptor;

import kotlin.jvm.internal.Intrinsics;

public final class PassThroughInterceptorProvider implements Factory {

   public final InstanceFactory appModule;

   public PassThroughInterceptorProvider(InstanceFactory appModule) {
      this.appModule = appModule;
   }

   @Override
   public final Object get() {
      // appModule must hold the Application; another type throws ClassCastException.
      Context application = (Application) appModule.get();
      // Throws before any interceptor is built when appModule holds null.
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullExpressionValue(application.getApplicationContext(), "getApplicationContext(...)");
      Intrinsics.checkNotNullExpressionValue(application.getApplicationContext(), "getApplicationContext(...)");
      return new PassThroughInterceptor();
   }
}
