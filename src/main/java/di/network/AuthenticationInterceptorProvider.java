package di.network;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import app.common.result.ErrorDetails;
import app.network.UserInfoProvider;
import app.remote.network.AuthenticationInterceptor;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationInterceptorProvider implements Factory {
   public final InstanceFactory appModule;
   public final Provider<UserInfoProvider> userInfoProvider;

   public AuthenticationInterceptorProvider(InstanceFactory appModule, Provider userInfoProvider) {
      this.userInfoProvider = userInfoProvider;
      this.appModule = appModule;
   }

   /**
    * Builds a new interceptor on each call. appModule must hold an ErrorDetails, which is passed
    * as the build config; another type throws ClassCastException.
    */
   @Override
   public final Object get() {
      UserInfoProvider userInfo = userInfoProvider.get();
      ErrorDetails buildConfigProvider = (ErrorDetails) appModule.get();
      Intrinsics.checkNotNullParameter(userInfo, "userInfoProvider");
      Intrinsics.checkNotNullParameter(buildConfigProvider, "buildConfigProvider");
      return new AuthenticationInterceptor(buildConfigProvider, userInfo);
   }
}
