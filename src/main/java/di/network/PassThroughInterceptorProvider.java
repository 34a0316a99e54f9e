package di.network;

import android.app.Application;
import android.content.Context;

import ig.k_2;

public final class PassThroughInterceptorProvider implements L6.c_2 {

   public final L6.d_2 appModule;

   public PassThroughInterceptorProvider(L6.d_2 appModule) {
      this.appModule = appModule;
   }

   @Override
   public final Object get() {
      // appModule.a must hold the Application; another type throws ClassCastException.
      Context application = (Application) appModule.a;
      k_2.f(application, "application");
      k_2.e(application.getApplicationContext(), "getApplicationContext(...)");
      // result unused
      V3.b_2[] periods = V3.b_2.values();
      k_2.e(application.getApplicationContext(), "getApplicationContext(...)");
      // Returns a new instance on every call, built without the context read above.
      return new V3.a_2();
   }
}
