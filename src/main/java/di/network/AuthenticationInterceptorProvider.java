package di.network;

import app.common.result.ErrorDetails;
import app.network.UserInfoProvider;
import app.remote.network.AuthenticationInterceptor;

import ig.k_2;

public final class AuthenticationInterceptorProvider implements L6.c_2 {
   public final L6.d_2 appModule;
   public final Tf.a_2<UserInfoProvider> userInfoProvider;

   public AuthenticationInterceptorProvider(L6.d_2 appModule, Tf.a_2 userInfoProvider) {
      this.userInfoProvider = userInfoProvider;
      this.appModule = appModule;
   }

   /**
    * Builds a new interceptor on each call. appModule.a must hold an ErrorDetails, which is passed
    * as the build config; another type throws ClassCastException.
    */
   @Override
   public final Object get() {
      UserInfoProvider userInfo = userInfoProvider.get();
      ErrorDetails buildConfigProvider = (ErrorDetails) appModule.a;
      k_2.f(userInfo, "userInfoProvider");
      k_2.f(buildConfigProvider, "buildConfigProvider");
      return new AuthenticationInterceptor(buildConfigProvider, userInfo);
   }
}
