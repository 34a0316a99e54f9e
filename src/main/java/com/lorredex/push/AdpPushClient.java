package com.lorredex.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.CheckBox;

import com.lorredex.push.config.DevConfig;
import com.lorredex.push.config.Environment;
import com.lorredex.push.config.EnvironmentConfig;
import com.lorredex.push.config.ProductionConfig;
import com.lorredex.push.config.SandboxConfig;
import com.google.firebase.messaging.FirebaseMessaging;
import androidx.core.app.NotificationCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import n0.a.a.b.a;
import n0.a.a.b.f;
import n0.a.a.b.i.d;
import n0.a.a.b.j;
import n0.a.a.b.m;
import n0.a.a.b.o;
import n0.a.a.b.p;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.push.core.ActivityLifecycleListener;
import sdk.push.core.BeforeSendHook;
import sdk.push.core.ClientAppListener;
import sdk.push.core.ConnectionController;
import sdk.push.core.DecrementCallback;
import sdk.push.core.DeferredDeepLinkCallback;
import sdk.push.core.DeferredRegister;
import sdk.push.core.DeleteInstallationCallback;
import sdk.push.core.DeviceTokenTask;
import sdk.push.core.EmitCallback;
import sdk.push.core.FallbackMachine;
import sdk.push.core.IncrementCallback;
import sdk.push.core.InstallReferrerFetcher;
import sdk.push.core.InstallationUpdateCallback;
import sdk.push.core.LimitedCollection;
import sdk.push.core.Logger;
import sdk.push.core.LoginAttributesCallback;
import sdk.push.core.LoginCallback;
import sdk.push.core.LoginChannelsCallback;
import sdk.push.core.LoginInfoCallback;
import sdk.push.core.MessageType;
import sdk.push.core.NoOpCallback;
import sdk.push.core.NotificationChannelHelper;
import sdk.push.core.NotificationInfluence;
import sdk.push.core.NotifyTask;
import sdk.push.core.PendingBundleEvent;
import sdk.push.core.PendingClientEvents;
import sdk.push.core.PendingDecrement;
import sdk.push.core.PendingIncrement;
import sdk.push.core.PendingJsonEvent;
import sdk.push.core.PendingTrackEvent;
import sdk.push.core.ProcessInfo;
import sdk.push.core.ProtectedAppsClickListener;
import sdk.push.core.ReferrerListener;
import sdk.push.core.RegisterTask;
import sdk.push.core.RequestCodeCallback;
import sdk.push.core.RetryRegistrationTask;
import sdk.push.core.RetryTokenTask;
import sdk.push.core.SaveInstallationTask;
import sdk.push.core.SecureStore;
import sdk.push.core.SecureString;
import sdk.push.core.SessionHasher;
import sdk.push.core.SkipMessageListener;
import sdk.push.core.TokenFailureListener;
import sdk.push.core.TokenSuccessListener;
import sdk.push.core.UnsubscribeEventTask;
import sdk.push.core.UnsubscribeTask;
import sdk.push.core.UpdateInstallationTask;
import sdk.push.core.UserAttributesCallback;
import sdk.push.core.Utils;
import sdk.push.core.VerificationCodeCallback;
import sdk.push.core.VerifyCodeCallback;

public class AdpPushClient {
	public static final String ACTIVITY_KEY = "MainActivityClassName";
	public static final String APPLICATION_LAUNCH = "AppLaunched";
	public static final String APPLICATION_LAUNCH_TS = "AppLaunchTs";
	private static final String GUEST_TAG = "CHABOK_GUEST";
	private static final String META_DATA = "__meta";
	public static final String ADVERTISING_ID_ENABLED = "com.lorredex.push.client.ADVERTISING_ID_ENABLED";
	public static final String FB_DEFAULT_NOTIFICATION_ICON = "com.google.firebase.messaging.default_notification_icon";
	public static final String FB_DEFAULT_NOTIFICATION_COLOR = "com.google.firebase.messaging.default_notification_color";
	public static final String CHABOK_DEFAULT_NOTIFICATION_ICON = "com.lorredex.push.client.default_notification_icon";
	public static final String CHABOK_DEFAULT_NOTIFICATION_COLOR = "com.lorredex.push.client.default_notification_color";

	public static final String SDK_VERSION = "3.6.0";
	public static final String TAG = AdpPushClient.class.getCanonicalName();
	public static final String PUSH_MSG_RECEIVED_INTENT = "com.lorredex.push.client.MSGRECEIVE";
	public static final String PUSH_MSG_RECEIVED_TOPIC = "com.lorredex.push.client.MSGRECVD_TOPIC";
	public static final String PUSH_MSG_RECEIVED_MSG = "";
	public static final String PUSH_DELIVERY_RECEIVED_INTENT = "com.lorredex.push.client.DLVRECEIVE";
	public static final String SHOW_ONLY_CHABOK_NOTIFICATIONS = "com.lorredex.push.client.SHOW_ONLY_CHABOK_NOTIFICATIONS";
	public static final String USE_BADGE_COUNT = "com.lorredex.push.client.BadgeCount";
	public static final int PUSH_NOTIFICATION_UPDATE = 2;
	public static final String DISABLE_REALTIME = "com.lorredex.push.client.DISABLE_REALTIME";
	public static final String PURCHASE_EVENT_NAME = "purchase";

	public static Context context;
	public static String packageName;
	private static Class activityClass;
	private static Environment chabokEnvironment;
	private static String defaultTracker;

	private final static ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
	private static boolean FORCE_STICKY = false;
	public static int installationRetries = 0;
	private static int tokenRetries = 0;

	private static final int TOTAL_RETRIES = 10;
	private static Collection<String> notifs = new LimitedCollection<String>(200);
	private static AdpPushClient pushClientInstance = null;
	private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;

	private final static ScheduledExecutorService tokenWorker = Executors.newSingleThreadScheduledExecutor();

	// Variables
	private FallbackMachine communicateFallbackMachine;
	private n0.a.a.b.g adapter;
	private String apiKey;
	private String appId;
	public SecureString userId;
	public String userHash;
	private String[] channels;
	private ChabokNotification lastNotificationData;
	private ChabokNotificationAction lastNotificationAction;
	private boolean useSecure;
	private boolean useDev;
	public boolean isNewInstall;
	public boolean isFreshStart;
	private long installDate;
	private long lastLaunchTime;
	private int notificationIcon;
	private int notificationIconSilhouette;
	private EnvironmentConfig config;
	private static boolean disableSdk;
	private JSONObject notificationSettings;
	private HashMap<String, Object> userInfo;

	public WeakReference<Activity> currentActivity;
	public ForegroundManager foreground;
	public DeferredDataListener deferredDataListener;
	private Set<NotificationHandler> handlers = new HashSet<NotificationHandler>();
	public Callback<String> registerCallback;
	public OnDeeplinkResponseListener onDeeplinkResponseListener;
	public boolean restartServiceState = false;
	public EventBus eventBus;
	public boolean _isLoggedInNow = false;
	public final Object _installationLock = new Object();
	public final Object _tokenLock = new Object();
	public boolean isFreshStart() {
		return isFreshStart;
	}

	public boolean registeredOnce;
	public boolean registering;
	public boolean isLaunched;
	private AdpPushClient(String appId, String apiKey, String id, String pw) {
		if (FallbackMachine.instance == null) {
			FallbackMachine.instance = new FallbackMachine();
			FallbackMachine.instance.bus.register(FallbackMachine.instance);
		}
		communicateFallbackMachine = FallbackMachine.instance;
		Logger.info(TAG, "Creating a new AdpPushClient instance");
		try {
			Class.forName("android.os.AsyncTask");
		} catch (Throwable ignore) {
		}
		this.foreground = null;
		this.deferredDataListener = null;
		this.onDeeplinkResponseListener = null;
		this.notificationIcon = -1;
		this.notificationIconSilhouette = -1;
		this.registeredOnce = false;
		this.isNewInstall = false;
		this.useDev = true;
		this.useSecure = true;
		this.isLaunched = false;
		this.registering = false;
		this.channels = new String[] { "default" };
		this.userInfo = new HashMap<String, Object>();
		this.isFreshStart = true;
		this.eventBus = EventBus.getDefault();

		validateAndPopulate(appId, apiKey, id, pw);

		eventBus.register(this);
		if (!checkPlayServices()) {
			Utils.setPlayServicesMissing(getApplicationContext(), true);
			Logger.warn(TAG, "No valid Google Play Services found.");
		} else {
			Utils.setPlayServicesMissing(getApplicationContext(), false);
		}
		if (shouldBeSticky() && hasProtectedAppSupport()) {
			eventBus.post(AppState.PROTECTED_GRANT_NEEDED);
		}
		foreground = ForegroundManager.get(getApplicationContext());
		foreground.addListener(new ClientAppListener(this));
		initializeAdapter();
	}

	public final AdpPushClient _register(String userId, String[] channels, Callback<String> callback) {
		if (isDisabledSdk()) {
			return pushClientInstance;
		}

		if (userId == null || userId.trim().equals("") || userId.trim().equals("null")) {
			Logger.alert(TAG, "Please provide a user ID to register with ADP server: " + userId);
			if (callback != null) {
				callback.onFailure(new IllegalArgumentException("Please provide a user ID to register with ADP server: " + userId));
			}
			return pushClientInstance;
		} else if (!isValid(userId)) {
			Logger.alert(TAG, "User ID is not valid: " + userId);
			if (callback != null) {
				callback.onFailure(new IllegalArgumentException("User ID is not valid: " + userId));
			}
			return pushClientInstance;
		}

		if (registering) {
			Logger.warn(TAG, "Already in registering...");
			eventBus.register(new DeferredRegister(this, userId, channels, callback));
			return this;
		}
		registerCallback = callback;

		// To migrate notification channel id from user id to installation id
		if (hasNotificationChannel(getInstallationId()))
			deleteNotificationChannel(getInstallationId());

		if (getSecureUserId().value() == null || !userId.equalsIgnoreCase(getSecureUserId().value())) {
			setRegisterTs(System.currentTimeMillis());
		}

		if (getSecureUserId().value() != null && !userId.equalsIgnoreCase(getSecureUserId().value())) {
			return reRegister(userId, channels);
		}

		registeredOnce = false;
		this.userId = SecureString.of(userId);
		Utils.putSecure(context, this.userId, "");

		HashSet<String> subscribeChannel = new HashSet<>(Arrays.asList(this.channels));
		ArrayList<String> toBeAddChannels = new ArrayList<>();
		boolean subsChange = false;
		for (String channel : channels) {
			channel = convertChannelName2OldConvention(channel);
			toBeAddChannels.add(channel);
			if (!subscribeChannel.contains(channel)) {
				subsChange = true;
			}
		}
		subscribeChannel.addAll(toBeAddChannels);
		if (subsChange) {
			makeSubsDirty();
		}
		Utils.saveTopics(getApplicationContext(), subscribeChannel);
		this.channels = subscribeChannel.toArray(new String[subscribeChannel.size()]);
		installationRetries = 0;
		if (!checkPlayServices()) {
			Utils.setPlayServicesMissing(getApplicationContext(), true);
			Logger.warn(TAG, "No valid Google Play Services found.");
		} else {
			Utils.setPlayServicesMissing(getApplicationContext(), false);
		}
		getApplicationInstallReferrer();
		doRegister();
		return this;
	}

	private AdpPushClient _registerAsGuest(String u, Callback<String> callback) {
		if (isDisabledSdk()) {
			return pushClientInstance;
		}

		String id = getGuestUserId();
		if ((u != null && id == null) || (u != null && !u.contentEquals(id))) {
			id = u;// we jot it down for later use.
			setGuestUserId(id);
		}
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			setGuestUserId(id);
		}
		_isLoggedInNow = false;
		userHash = "";
		return _register(id, new String[] {}, callback);
	}

	private void addToUserAttributeArrayInternal(String k, Object[] values, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (k == null || k.isEmpty()) {
			Logger.alert(TAG, "attribute key parameter should has a value.");
			return;
		}
		if (values == null || values.length <= 0) {
			Logger.alert(TAG, "attribute values parameter should have a value.");
			return;
		}
		JSONObject meta = new JSONObject();
		try {
			JSONObject keysMeta = new JSONObject();
			keysMeta.put("operation", "addToArray").put("type", "array").put("value", Utils.toJsonArray(values));
			keysMeta = new JSONObject().put(k, keysMeta);
			meta.put("keys", keysMeta);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setUserAttributesInternal(new HashMap<String, Object>(), meta, callback);
	}

	public final d beforeSend() {
		return new BeforeSendHook(this);
	}

	private boolean checkPlayServices() {
		try {
			Object lock = GoogleApiAvailability.class;
			GoogleApiAvailability d = GoogleApiAvailability.getInstance();
			int resultCode = d.isGooglePlayServicesAvailable(getApplicationContext());
			if (resultCode == 0 || resultCode == 2) {
				return true;
			}
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				if (currentActivity != null && currentActivity.get() != null) {
					try {
						if (isEnabledAlertForNotSupportingGcm() && !isDisabledSdk()) {
							d.getErrorDialog(currentActivity.get(), resultCode, 9000, null).show();
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			Logger.info(TAG, "This device is not supported, but google api is available");
			return false;
		} catch (NoClassDefFoundError e) {
			Logger.info(TAG, "This device is not supported and google api is not available");
			return false;
		}
	}

	private void cleanData() {
		getSharedPreferences().edit().clear().apply();
	}

	public static void configureEnvironment(Environment env) {
		configureEnvironment(env, null);
	}

	private String convertChannelName2OldConvention(String channel) {
		if (channel.startsWith("private/"))
			return channel.substring(channel.indexOf("/") + 1);
		else if (channel.startsWith("public/"))
			return channel;
		else
			return "public/" + channel;
	}

	private String convertChannelName2newConvention(String channel) {
		if (channel.startsWith("private/"))
			return channel;
		else if (channel.startsWith("public/"))
			return channel.substring(channel.indexOf("/") + 1);
		else
			return "private/" + channel;
	}

	private void deleteInstallation(Callback callback) {
		m<f> modelRequest = adapter.f("installation");
		j install = new j(getApplicationContext(), adapter);
		f result = modelRequest.e(Utils.toInstallationMap(install, false, false));
		HashMap<String, Object> map = install.g();
		result.d.putAll(map);
		if (result.c != null) {
			DeleteInstallationCallback cb = new DeleteInstallationCallback(callback, install);
			result.a("remove", result.b(), new n0.a.a.b.d(cb));
		} else
			Logger.warn(TAG, "------ Warning : Device was unregistered before!! -------");
	}

	public final void doRegister() {
		doRegister(false);
	}

	public final void emit(final MessageType type, final String action, final String subject, final JSONObject data,
						   final boolean async, final boolean priority) {
		SecureString realData = null;
		if (data != null) {
			realData = SecureString.of(data.toString());
			Logger.debug(TAG, "emit: data: " + realData + " , subject: " + subject);
		}
		ConnectionController connectionController = ConnectionController.getInstance(getApplicationContext());
		String topic;
		switch (type) {
			case event:
				topic = connectionController.eventTopic(action, subject);
				break;
			case track:
				topic = "app/" + connectionController.appId + "/track/" + action + "/" + subject;
				break;
			default:
				topic = connectionController.eventTopic(action, subject);
				break;
		}
		connectionController.send(topic, realData, async, priority, new EmitCallback());
	}

	private void fetchAndSetAdId(j install) {
		if (isAdvertisingIdEnabled() && checkPlayServices()) {
			Logger.debug(Logger.SDK_TAG, "\n\n ==================================== \n\nStart getting AdvertisingId at "
					+ System.currentTimeMillis() + "");
			try {
				String playAdvertisingId = getPlayAdId(context);
				if (playAdvertisingId != null) {
					install.k = playAdvertisingId;
					Utils.getPreferences(install.a).edit().putString("", playAdvertisingId).apply();
				}
				install.l = isPlayTrackingEnabled(context);
			} catch (Exception e) {
				Logger.error(TAG, "Exception happen for get advertisingId doInBackground: -----> ", e);
				e.printStackTrace();
			}
			Logger.debug(Logger.SDK_TAG, "\n\n ==================================== \n\nGet AdvertisingId = " + install.a() + ""
					+ System.currentTimeMillis() + "");
		}
	}

	public synchronized static AdpPushClient get() {
		if (pushClientInstance == null)
			throw new IllegalStateException("AdpPushClient not initialized, Make sure to call AdpPushClient.configureEnvironment(Environment) in onCreate() method of your Application class. Please see http://bit.ly/32x1Tsn");
		return pushClientInstance;
	}

	public static Class getActivityClass(Context context) {
		Class mainActivityClass = null;
		try {
			mainActivityClass = Class
								.forName(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
		} catch (Exception e) {
			e.printStackTrace();
			Logger.warn(TAG,
				   "Could not find main activity class. Please before calling Chabok init method call AdpPushClient.setActivityClass(MainActivity.getClass())");
		}

		return mainActivityClass;
	}

	public final Context getApplicationContext() {
		return context;
	}

	private PendingIntent getBackgroundIntent() {
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), PushService.class);
		intent.setAction("BackgroundTimeExceeded");
		return PendingIntent.getService(getApplicationContext(), 0, intent, 0);
	}

	public static Context getContext() {
		return context;
	}

	public final void getDeferredDeepLink() {
		j install = getLocalInstallation();
		String installationId = getInstallationId();
		DeferredDeepLinkCallback cb = new DeferredDeepLinkCallback(this);
		n0.a.a.a.c_2 modelRequest = install.b.f("installation");
		a callback = new a(cb);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("", installationId);
		modelRequest.b("deferredDeepLink", params, new n0.a.a.b.i.c_2<>(modelRequest, callback));
	}

	@Deprecated private String getDeviceId() {
		return Build.SERIAL;
	}

	private String getDeviceManufacturer() {
		String manufacturer = Build.MANUFACTURER;
		Logger.debug("deviceMan", "" + manufacturer);
		return manufacturer;
	}

	private String getDeviceScreenResolution() {
		if (currentActivity != null && currentActivity.get() != null) {
			Display display = currentActivity.get().getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);
			int widthPixels = outMetrics.widthPixels;
			int heightPixels = outMetrics.heightPixels;
			try {
				Point realSize = new Point();
				Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
				widthPixels = realSize.x;
				heightPixels = realSize.y;
			} catch (Exception ignored) {
			}
			return widthPixels + "" + heightPixels;
		}
		return null;
	}

	private ForegroundManager getForegroundManager() {
		return foreground;
	}

	private String getGuestUserId() {
		String id = null;
		String ido = getSharedPreferences().getString("", null);
		if (ido != null) {
			id = SecureStore.decrypt(context, ido);
		}
		return id;
	}

	private String getInstallSource() {
		String installerPackageName = "notSet";
		try {
			if (AdpPushClient.context != null && AdpPushClient.context.getPackageManager() != null) {
				PackageManager packageManager = AdpPushClient.context.getPackageManager();
				if (AdpPushClient.context.getPackageName() != null) {
					installerPackageName = packageManager.getInstallerPackageName(AdpPushClient.context.getPackageName());
					if (installerPackageName == null) {
						installerPackageName = "notSet";
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return installerPackageName;
	}

	private j getLocalInstallation() {
		j install = new j(getApplicationContext(), adapter);
		install.d = getAppId();
		install.e = "";
		install.f = getSecureUserId();
		install.h = channels;
		return install;
	}

	private String getPlayAdId(Context context_) {
		long timeoutInMs = 11000;
		String playAdId = null;
		for (int i = 0; i < 3; i++) {
			try {
				playAdId = Utils.getAdvertisingInfo(context_, timeoutInMs).a;
				if (playAdId != null) {
					break;
				}
			} catch (Exception e) {
				// ignore
			}
			try {
				Object adInfoObject = Utils.getAdvertisingInfoObject(context_);
				playAdId = (String) Utils.invokeMethod(adInfoObject, "getId");
			} catch (Throwable e) {
				playAdId = null;
			}
			if (playAdId != null) {
				break;
			}
		}
		return playAdId;
	}

	private String getRawInstallReferrer() {
		String id = null;
		String ido = getSharedPreferences().getString("CHK_RAW_INSTALL_REFERRER", null);
		if (ido == null) {
			return null;
		} else {
			id = SecureStore.decrypt(context, ido);
		}
		return id;
	}

	private long getRawInstallReferrerClickTs() {
		try {
			return getSharedPreferences().getLong("CHK_RAW_INSTALL_REF_CLICK_TS_L", 0l);
		} catch (NumberFormatException nfe) {
			Logger.error("AdpPushLibrary", "Exception happen to get RawInstallRefClickTs", nfe);
			return 0l;
		}
	}

	private Map<String,String> getRawInstallReferrerParams() {
		String referrer = getRawInstallReferrer();
		try {
			referrer =  URLDecoder.decode(referrer, "UTF-8");
		} catch (UnsupportedEncodingException uee) {
			Logger.debug(Logger.SDK_TAG, "Referrer decoding failed due to UnsupportedEncodingException. Message: (" + uee.getMessage() + ")");
			referrer = "malformed";
		} catch (IllegalArgumentException iae) {
			referrer = "malformed";
			Logger.debug(Logger.SDK_TAG, "Referrer decoding failed due to IllegalArgumentException. Message: (" + iae.getMessage() + ")");
		} catch (Exception exception) {
			referrer = "malformed";
			Logger.debug(Logger.SDK_TAG, "Referrer decoding failed. Message: (" + exception.getMessage() + ")");
		}
		Logger.verbose(Logger.SDK_TAG, "Referrer to parse (" + referrer + ")");
		UrlQuerySanitizer queryParser = new UrlQuerySanitizer();
		// unregisteredParameterValueSanitizer sanitizes the output of query parameter's values
		queryParser.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
		// even unregistered query parameters will be returned
		queryParser.setAllowUnregisteredParamaters(true);
		queryParser.parseQuery(referrer);
		Map<String,String> result = new HashMap<>();
		for (UrlQuerySanitizer.ParameterValuePair pvPair : queryParser.getParameterList()) {
			result.put(pvPair.mParameter, pvPair.mValue);
		}
		return result;
	}

	public final long getRegisterTs() {
		return getSharedPreferences().getLong("CHK_REGISTER_TS", 0);
	}

	public final SecureString getSecureUserId() {
		return Utils.getSecure(getApplicationContext(), "");
	}

	public final synchronized void getToken(boolean callback) {
		Logger.debug(TAG,
			   String.format(Locale.getDefault(), "getToken called in `%s` Thread (%d)", Thread.currentThread().getName(),
							 Thread.currentThread().getId()));
		final FirebaseMessaging firebaseInstanceId = FirebaseMessaging.getInstance();
		firebaseInstanceId.getToken().addOnSuccessListener(new TokenSuccessListener(callback))
		.addOnFailureListener(new TokenFailureListener(callback));
	}

	public final String getUniqueID() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	private String getUserSerial() {
		Object userManager = getApplicationContext().getSystemService(Context.USER_SERVICE);
		if (null == userManager)
			return "";

		String userSerial = "";
		try {
			Object userHandle = android.os.Process.class.getMethod("myUserHandle").invoke(android.os.Process.class);
			Method getSerialNumberForUser = userManager.getClass().getMethod("getSerialNumberForUser", userHandle.getClass());
			Object userSerialObject = getSerialNumberForUser.invoke(userManager, userHandle);
			if (userSerialObject != null) {
				long userSerialNumber = (Long) userSerialObject;
				userSerial = String.valueOf(userSerialNumber);
			}
		} catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException e) {
			// serial number not available on this platform
		}

		return userSerial;
	}

	public static boolean hasNotified(String messageId) {
		return notifs.contains(messageId);
	}

	public final void huaweiProtectedApps() {
		try {
			String cmd = "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity --user " + getUserSerial();
			Runtime.getRuntime().exec(cmd);
		} catch (IOException ignored) {
		}
	}

	@Deprecated
	public static AdpPushClient init(Context applicationContext, Class mainActivity,
									 String appId, String apiKey, String id, String pw) {
		if (pushClientInstance == null)
			synchronized (AdpPushClient.class) {
				if (pushClientInstance == null) {
					setApplicationContext(applicationContext);
					setActivityClass(mainActivity);
					packageName = context.getPackageName();
					pushClientInstance = new AdpPushClient(appId, apiKey, id, pw);
					EventBus.getDefault()
					.post(AppState.INITIALIZED);
				}
			}
		return pushClientInstance;
	}

	private void initializeAdapter() {
		useDev = getSharedPreferences().getBoolean("useDev", true);
		String host = "service.example";
		String port = ":1880";
		String basePath = "https://service.example:80/api/";
		if (useSecure) {
			String p = "";
			if (!appId.equalsIgnoreCase("chabok-demo") && !appId.equalsIgnoreCase("") && !appId.equalsIgnoreCase("chabok-demo")) {
				String[] ids = appId.split("-demo");
				p = ids[0] + ".";
			}
			basePath = "https://" + p + "service.example:443/api/";
			host = p + "service.example";
			port = ":4443";
		}
		if (useDev) {
			basePath = "https://sandbox.service.example:80/api/";
			host = "sandbox.service.example";
			port = ":1880";
		}

		if (useDev && useSecure) {
			if (chabokEnvironment == null) {
				basePath = "https://dev.service.example:443/api/";
				host = "dev.service.example";
			} else {
				basePath = "https://sandbox.service.example:443/api/";
			}
			port = ":4443";
		}

		getSharedPreferences().edit().putString("host", host).putString("port", port).putBoolean("useSecure", useSecure).apply();
		adapter = new n0.a.a.b.g(getApplicationContext(), basePath);
		adapter.g(apiKey);
	}

	private boolean isCallable(Intent intent) {
		List<ResolveInfo> list = getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	public static boolean isDisabledSdk() {
		if (disableSdk) {
			Logger.warn(TAG, "Chabok has been disabled by calling setDisableSdk(boolean) method.");
			return true;
		}
		return false;
	}

	private boolean isEnabledAlertForNotSupportingGcm() {
		return getSharedPreferences().getBoolean("CHK_SHOW_DIALOG_FOR_NOT_SUPPORT_GCM", true);
	}

	public final boolean isGuestUser() {
		return getGuestUserId() != null;
	}

	private boolean isPlayTrackingEnabled(Context context_) {
		long timeoutInMs = 11000;
		Boolean playTracking = null;
		for (int i = 0; i < 3; i++) {
			try {
				playTracking = Utils.getAdvertisingInfo(context_, timeoutInMs).b;
				if (playTracking != null) {
					break;
				}
			} catch (Exception e) {
				// ignore
			}
			Boolean limit = null;
			try {
				Object adInfoObject = Utils.getAdvertisingInfoObject(context_);
				limit = (Boolean) Utils.invokeMethod(adInfoObject, "isLimitAdTrackingEnabled");
				if (limit != null) {
					playTracking = !limit;
				} else {
					playTracking = null;
				}
			} catch (Throwable e) {
				playTracking = null;
			}
			if (playTracking != null) {
				break;
			}
		}
		if (playTracking == null) {
			playTracking = false;
		}
		return playTracking;
	}

	private void isReceivedMessage(String messageId, Callback callback) {
		ConnectionController.getInstance(getApplicationContext());
		callback.onSuccess(ConnectionController.isReceived(messageId));
	}

	private boolean isValid(String id) {
		if (TextUtils.isEmpty(id)) {
			return false;
		}
		if (id.length() > 0 && id.length() <= 64) {
			return !id.matches("");
		}
		return false;
	}

	private HashMap<String, Object> loadMap(String key) {
		HashMap<String, Object> outputMap = new HashMap<String, Object>();
		try {
			SharedPreferences pSharedPref = getSharedPreferences();
			String jsonString = pSharedPref.getString(key, null);
			if (jsonString != null) {
				jsonString = SecureStore.decrypt(context, jsonString);
				JSONObject jsonObject = new JSONObject(jsonString);
				Iterator<String> keysItr = jsonObject.keys();
				while (keysItr.hasNext()) {
					String k = keysItr.next();
					outputMap.put(k, jsonObject.get(k));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return outputMap;
	}

	private JSONObject prepareMetaData(JSONObject attributes) {
		if (attributes == null) {
			return null;
		}
		try {
			JSONObject keyMeta = new JSONObject();
			Iterator<String> iter = attributes.keys();
			while (iter.hasNext()) {
				String key = iter.next();
				if (attributes.get(key) instanceof Datetime) {
					keyMeta.put(key, new JSONObject().put("type", "date"));
					attributes.put(key, ((Datetime) attributes.get(key)).getTime());
				}
			}
			if (keyMeta.length() > 0) {
				JSONObject meta = new JSONObject();
				meta.put("keys", keyMeta);
				return meta;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private AdpPushClient reRegister(String newId) {
		return reRegister(newId, new String[]{});
	}

	private AdpPushClient register(String userId) {
		return register(userId, new String[]{}, null);
	}

	private AdpPushClient registerAsGuest() {
		return _registerAsGuest(null, null);
	}

	private synchronized void registerInBackground(j install) {

		Logger.debug(TAG,
			   String.format(Locale.getDefault(), "registerInBackground called in `%s` Thread (%d)", Thread.currentThread().getName(),
							 Thread.currentThread().getId()));
		fetchAndSetAdId(install);
		if (!isEnabledPushNotification()) {
			DeviceToken dt = new DeviceToken(SecureString.of("disabled"));
			dt.label = AdpPushClient.class.getCanonicalName();
			EventBus.getDefault()
			.post(dt);
		} else {
			Logger.debug(TAG, "registerInBackground...");
			this.getToken(true);
		}
	}

	private static void registerOnActivityLifeCycle(Application application) {
		try {
			if (lifecycleCallbacks == null) {
				lifecycleCallbacks = new ActivityLifecycleListener();
				application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
			}
		} catch (Exception e) {
			Logger.error(TAG, "can not register activity life cycle listener", e);
		}
	}

	private void removeFromUserAttributeArrayInternal(String k, Object[] values, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (k == null || k.isEmpty()) {
			Logger.alert(TAG, "attribute key parameter should has a value.");
			return;
		}
		if (values == null || values.length <= 0) {
			Logger.alert(TAG, "attribute values parameter should have a value.");
			return;
		}
		JSONObject meta = new JSONObject();
		try {
			JSONObject keysMeta = new JSONObject();
			keysMeta.put("operation", "removeFromArray").put("type", "array").put("value", Utils.toJsonArray(values));
			keysMeta = new JSONObject().put(k, keysMeta);
			meta.put("keys", keysMeta);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		setUserAttributesInternal(new HashMap<String, Object>(), meta, callback);
	}

	private void requestCode(String userId, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (userId == null) {
			Logger.alert(Logger.SDK_TAG, "userId is null. Please provide a userId for request code");
			return;
		}
		n0.a.a.a.c_2 modelRequest = adapter.f("verification");
		SecureString u = SecureString.of(userId);
		RequestCodeCallback cb = new RequestCodeCallback(callback);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("userId", u.value());
		modelRequest.b("requestCode", params, new n0.a.a.b.i.c_2<>(modelRequest, cb));
	}

	public final void resetBackgroundTimer() {
		AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		if (alarmManager == null) {
			return;
		}
		alarmManager.cancel(getBackgroundIntent());
	}

	public final void retryGetTokenBackoff() {
		tokenRetries += 1;
		if (tokenRetries <= 5) {
			Runnable task = new RetryTokenTask(this);

			double d = Math.pow(2, tokenRetries);
			d = Math.max(d, 10);// minimum of 10 seconds

			Logger.debug(TAG, String.format(Locale.getDefault(), "retryGetToken with `%d` seconds Backoff", (long) d));
			tokenWorker.schedule(task, (long) d, TimeUnit.SECONDS);// exponentially
		}
	}

	public final void retryRegistrationBackoff() {
		installationRetries += 1;

		if (installationRetries <= TOTAL_RETRIES) {
			Runnable task = new RetryRegistrationTask(this);

			double d = Math.pow(2, installationRetries);
			d = Math.max(d, 32);// minimum of 32 seconds

			Logger.debug(TAG, String.format(Locale.getDefault(), "retryRegistration with `%d` seconds Backoff", (long) d));
			worker.schedule(task, (long) d, TimeUnit.SECONDS);
		}
	}

	public final void saveInstallation(j install, boolean async) {
		HashMap<String, Object> info = new HashMap<>();
		info.put("launchCount", getAppLaunchCount());
		info.put("launchTime", getAppLaunchTime());
		info.put("realtime", isEnabledRealtime());
		if (getLastAppLaunchTime() > 0) {
			info.put("lastLaunchTime", getLastAppLaunchTime());
		}

		// referrer
		if (hasInstallReferrerData()) {
			String installReferrer = getInstallReferrer();
			if (installReferrer != null) {
				info.put("referrer", installReferrer);
				info.put("refClickTs", getInstallReferrerClickTs());
				info.put("refBeginTs", getInstallReferrerInstallBeginTs());
			}
		}

		if (getRawInstallReferrer() != null) {
			info.put("rawReferrer", getRawInstallReferrer());
			info.put("rawRefClickTs", getRawInstallReferrerClickTs());
		}

		if (defaultTracker != null && !defaultTracker.trim().isEmpty()) {
			info.put("defaultTracker", defaultTracker);
		}

		JSONArray eventData = FallbackMachine.getCachedEvents();
		if (eventData != null) {
			info.put("eventData", eventData);
		}

		info.put("deviceId", getDeviceId());
		String uniqueID=getUniqueID();
		if(uniqueID!= null && !uniqueID.trim().isEmpty()){
			info.put("uniqueId", uniqueID);
		}
		try {
			String appSessionId = Utils.getAppSessionId(context);
			if (appSessionId != null) {
				info.put("appSessionId", appSessionId);
			} else {
				info.put("appSessionId", "INVALID");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		info.put("appTokenId", Utils.getAppTokenId(context));
		info.put("mobileOperator", Utils.getMobileOperator(context));
		if (!checkPlayServices()) {
			info.put("gpsVersionFound", -1);
		} else {
			try {
				if (AdpPushClient.context != null && AdpPushClient.context.getPackageManager() != null) {
					info.put("gpsVersionFound", AdpPushClient.context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		info.put("gpsVersionRequired", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
		ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		String conn = "-";
		if (networkInfo != null && networkInfo.isConnected()) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				conn = "";
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				switch (networkInfo.getSubtype()) {
					case 1: // NETWORK_TYPE_GPRS
					case 2: // NETWORK_TYPE_EDGE
					case 4: // NETWORK_TYPE_CDMA
					case 7: // NETWORK_TYPE_1xRTT
					case 11: // NETWORK_TYPE_IDEN
						conn = "";
						break;
					case 3: // NETWORK_TYPE_UMTS
					case 5: // NETWORK_TYPE_EVDO_0
					case 6: // NETWORK_TYPE_EVDO_A
					case 8: // NETWORK_TYPE_HSDPA
					case 9: // NETWORK_TYPE_HSUPA
					case 10: // NETWORK_TYPE_HSPA
					case 12: // NETWORK_TYPE_EVDO_B
					case 14: // NETWORK_TYPE_EHRPD
					case 15: // NETWORK_TYPE_HSPAP
						conn = "";
						break;
					case 13: // NETWORK_TYPE_LTE
						conn = "";
						break;
					default:
						conn = "" + networkInfo.getSubtype();
				}
			} else {
				conn = "" + networkInfo.getType();
			}
		}
		info.put("connection", conn);
		info.put("osVersion", Build.VERSION.RELEASE);
		info.put("deviceManufacturer", Build.MANUFACTURER);
		info.put("deviceModel", Build.MODEL);
		info.put("osBuild", Build.ID);
		info.put("locale", Locale.getDefault());
		info.put("clientVersion", getClientVersion());

		info.put("launched", isLaunched);
		info.put("newInstall", isNewInstall);
		if (_isLoggedInNow)
			info.put("isLoggedIn", _isLoggedInNow);
		if (userHash != null && !userHash.isEmpty()) {
			info.put("userHash", userHash);
		}
		if (userInfo != null && !userInfo.isEmpty())
			info.put("userInfo", userInfo);

		HashMap<String, HashMap> notifSettingsMap = getNotificationSettings();
		if (notifSettingsMap != null) {
			info.put("notificationSettings", notifSettingsMap);
		}

		info.put("installSource", getInstallSource());
		info.put("installDate", installDate);

		String resolution = getDeviceScreenResolution();
		if (resolution != null) {
			info.put("screenResolution", resolution);
		}

		SecureString reregisteredFrom = getReregisteredFrom();
		if (reregisteredFrom.value() != null) {
			info.put("reregisteredFrom", reregisteredFrom.value());
		}
		if (context != null && context.getPackageName() != null) {
			info.put("appBundleId", context.getPackageName());
		}
		if (install.m == null) {
			try {
				Context context = AdpPushClient.context;
				if (androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()) {
					install.m = "ALLOWED";
				} else {
					install.m = "DENIED";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		info.put("isProduction", true);
		new SaveInstallationTask(this, install, info, this, async)
		.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] { null, null, null });
	}

	public final void saveUserAttributes(HashMap<String, Object> attrs) {
		if (attrs == null) {
			return;
		}
		userInfo = attrs;
		try {
			JSONObject json = new JSONObject(userInfo);
			getSharedPreferences().edit().putString("CHK_USER_INFO", SecureStore.encrypt(context, json.toString())).apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setActivityClass(Class cls) {
		activityClass = cls;
	}

	public static void setApplicationContext(Context appContext) {
		Logger.debug(TAG, "setApplicationContext is called with context = " + appContext);
		if (appContext.getApplicationContext() == null) {
			context = appContext;
		} else {
			context = appContext.getApplicationContext();
		}
		if (context instanceof Application) {
			registerOnActivityLifeCycle((Application) context);
		}
		activityClass = getActivityClass(context);
	}

	private void setConfiguration(EnvironmentConfig config) {
		this.config = config;
	}

	public static void setDefaultTracker(String uriString) {
		defaultTracker = uriString;
	}

	public static void setDisableSdk(boolean value) {
		disableSdk = value;
		if (value) {
			Logger.warn(TAG, "Chabok has been disabled.");
		}
	}

	public static void setEnvironment(Environment env) {
		chabokEnvironment = env;
	}

	private void setGuestUserId(String id) {
		if (id == null) {
			getSharedPreferences().edit().remove("").apply();
			return;
		}
		getSharedPreferences().edit().putString("", SecureStore.encrypt(context, id)).apply();
	}

	public static void setLogLevel(LogLevel logLevel) {
		Logger.logLevel = logLevel;
	}

	private void setRegisterTs(long ts) {
		getSharedPreferences().edit().putLong("CHK_REGISTER_TS", ts).apply();
	}

	private AdpPushClient setSecure(boolean useSecure) {
		this.useSecure = useSecure;
		initializeAdapter();
		return this;
	}

	private void setUserAttributesInternal(HashMap<String, Object> userInfo, JSONObject meta, Callback callback) {
		if (isRegistered()) {
			j install = getLocalInstallation();
			String installationId = getInstallationId();
			UserAttributesCallback cb = new UserAttributesCallback(this, callback);
			n0.a.a.a.c_2 modelRequest = install.b.f("installation");
			o callback0 = new o(cb);
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("installationId", installationId);
			params.put("data", userInfo);
			params.put("__meta", meta);
			modelRequest.b("userInfo", params, new n0.a.a.b.i.c_2<>(modelRequest, callback0));
		}
	}

	private void showGuide(Activity currentActivity, String title, String message) {
		final Context applicationContext = this.getApplicationContext();
		final SharedPreferences sharedPreferences = currentActivity.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE);
		if (!sharedPreferences.getBoolean("skipProtectedAppsMessage", false)) {
			final SharedPreferences.Editor editor = sharedPreferences.edit();
			final Intent intent = new Intent();
			intent.setClassName("", "com.huawei.systemmanager.optimize.process.ProtectActivity");
			if (this.isCallable(intent)) {
				final CheckBox checkbox = new CheckBox(this.getApplicationContext());
				checkbox.setTextColor(Color.BLACK);
				checkbox.setText("     \u062f\u06cc\u06af\u0631 \u0627\u06cc\u0646 \u067e\u06cc\u0627\u0645 \u0631\u0627 \u0646\u0634\u0627\u0646 \u0646\u062f\u0647");
				checkbox.setOnCheckedChangeListener(new SkipMessageListener(editor));
				new AlertDialog.Builder(currentActivity).setIcon(android.R.drawable.ic_dialog_alert).setTitle(title).setMessage(message).setView(checkbox).setPositiveButton("\u0628\u0631\u0648 \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u0645\u062d\u0627\u0641\u0638\u062a \u0634\u062f\u0647", new ProtectedAppsClickListener(this)).setNegativeButton("", null).show();
			}
			else {
				editor.putBoolean("skipProtectedAppsMessage", true);
				editor.apply();
			}
		}
	}

	public final void startBackgroundTimer() {
		AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		if (alarmManager == null) {
			return;
		}
		PendingIntent sender = getBackgroundIntent();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 170 * 1000, sender);
		} else {
			alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 170 * 1000, sender);
		}
	}

	private void trackInternal(String eventName, JSONObject data, JSONObject meta) {
		JSONObject dataObj = new JSONObject();
		try {
			dataObj.put("", UUID.randomUUID().toString());
			dataObj.put("createdAt", System.currentTimeMillis());
			if (data != null) {
				if (meta != null) {
					dataObj.put("__meta", meta);
				}
				dataObj.put("data", data);
			}
			JSONObject influence = NotificationInfluence.getInfluence();
			if (influence != null) {
				if (NotificationInfluence.direct)
					influence.put("direct", NotificationInfluence.direct);
				dataObj.put("influence", influence);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (getInstallationId() == null) {
			eventBus.register(new PendingTrackEvent(this, eventName, dataObj));
		} else {
			Logger.debug(TAG, "Track event: " + eventName);
			emit(MessageType.track, eventName, getInstallationId(), dataObj, true, false);
		}
	}

	private void unregister(boolean changeId) {

		if(!changeId){
			deleteInstallation(new NoOpCallback());}


		Context context = AdpPushClient.context;
		String key = SecureStore.hashKey("");
		Utils.getPreferences(context).edit().remove(key).apply();

		try {
			if (getGuestUserId() == null || userId.value() == null || userId.value().equalsIgnoreCase(getGuestUserId())) {
				getSharedPreferences().edit().remove("").apply();
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}


		if(!changeId) {
			getSharedPreferences().edit().remove("deviceToken").apply();
			getSharedPreferences().edit().remove("installationId").apply();
		}
		Utils.getPreferences(getApplicationContext()).edit().remove("topics").apply();
		getSharedPreferences().edit().remove("subscriptionDirty").apply();

		getSharedPreferences().edit().remove("offlineCache").apply();
		getSharedPreferences().edit().remove("pendingInAppMsgs").apply();

		getSharedPreferences().edit().remove("dataCache").apply();


		this.channels = new String[] {
					"default" };
		PushService.startWithAction(getApplicationContext(), "DISCONNECT");
	}

	public final synchronized void updateDeviceToken(DeviceToken token) {
		this.updateDeviceToken(token, null);
	}

	private void updateInstallation(Map<String, Object> changes) {
		updateInstallation(changes, new InstallationUpdateCallback());
	}

	public final void updateLaunchStats() {
		lastLaunchTime = getSharedPreferences().getLong(APPLICATION_LAUNCH_TS, -1);
		int launchCount = getSharedPreferences().getInt(APPLICATION_LAUNCH, 0);
		launchCount += 1;

		getSharedPreferences().edit().putInt(APPLICATION_LAUNCH, launchCount).apply();
		getSharedPreferences().edit().putLong(APPLICATION_LAUNCH_TS, System.currentTimeMillis()).apply();
		isLaunched = true;
	}

	public final AdpPushClient updateRegistration(final boolean b) {
		if (isDisabledSdk()) {
			return pushClientInstance;
		}
		j install = new j(getApplicationContext(), adapter);
		install.d = getAppId();
		install.e = "";
		install.f = getSecureUserId();
		install.h = channels;

		restartServiceState = b;
		registerInBackground(install);
		return this;
	}

	private void validateAndPopulate(String appId, String apiKey, String id, String pw) {
		if (context == null) {
			throw new IllegalArgumentException("No Context passed, Please call AdpPushClient.setApplicationContext(getApplicationContext()) method before Chabok init method.");
		}
		if (id == null) {
			throw new IllegalArgumentException("Please provide your username");
		} else {
			Utils.putSecure(getApplicationContext(), SecureString.of(id), "");
		}
		if (pw == null) {
			throw new IllegalArgumentException("Please provide your password");
		} else {
			Utils.putSecure(getApplicationContext(), SecureString.of(pw), "");
		}
		if (appId == null) {
			throw new IllegalArgumentException("Pleas provide your application ID");
		}

		/**
		 * removing senderId from appId
		 */
		String[] ids = appId.split("/");
		if (ids.length > 1) {
			appId = ids[0];
			if (ids.length == 2) {
				Logger.info(Logger.SDK_TAG, "SenderId is removed from Chabok SDK v3.0.0. Remove it from appId.");
				appId = ids[0];
			}
		}
		this.apiKey = apiKey;
		this.appId = appId;
		Utils.putSecure(getApplicationContext(), SecureString.of(this.appId), "");


		// load channels
		Context context1 = getApplicationContext();
		HashSet<String> channelsSet = new HashSet<>(Arrays.asList(channels));
		Set<String> storedChannels = Utils.getPreferences(context1).getStringSet("topics", channelsSet);
		channels = storedChannels.toArray(new String[storedChannels.size()]);

		// load notification settings
		String settings = getSharedPreferences().getString("notificationSettings", null);
		if (settings != null) {
			try {
				notificationSettings = new JSONObject(settings);
			} catch (JSONException e) {
				Logger.error(TAG, e.getMessage(), e);
			}
		}
		Set<String> cachedNotifs = getSharedPreferences().getStringSet("notifs", null);
		if (cachedNotifs != null)
			notifs.addAll(cachedNotifs);
		isNewInstall = false;

		isNewInstall = !getSharedPreferences().getBoolean("chabokInstallation", false);
		installDate = getSharedPreferences().getLong("installDate", -1);
		if (installDate == -1) {
			long millis = System.currentTimeMillis();
			getSharedPreferences().edit().putLong("installDate", millis).apply();
			installDate = millis;
		}
	}

	public AdpPushClient addAppListener(AppListener appListener) {
		getForegroundManager().addListener(appListener);
		return this;
	}

	public AdpPushClient addListener(Object listener) {
		boolean contains;
		synchronized (eventBus) {
			contains = eventBus.isRegistered(listener);
		}
		if (!contains)
			eventBus.register(listener);
		return this;
	}

	public void addNotificationHandler(NotificationHandler handler) {
		handlers.add(handler);
	}

	public boolean addNotifiedMessage(String messageId) {
		boolean result = notifs.add(messageId);
		getSharedPreferences().edit().putStringSet("notifs", new HashSet<String>(Arrays.asList(notifs.toArray(new String[notifs.size()])))).apply();
		return result;
	}

	public void addTag(String tag, Callback callback) {
		if (userId.value() == null) {
			Logger.alert(TAG, "userId not initialized yet");
			callback.onFailure(new Throwable("userId not initialized yet"));
			return;
		}
		if (TextUtils.isEmpty(tag)) {
			Logger.alert(TAG, "addTag: tag is empty");
			callback.onFailure(new Throwable("addTag: tag is empty"));
			return;
		}
		String tags[] = new String[] {
					tag };
		this.addTag(tags, callback);
	}

	public void addToUserAttributeArray(String key, String value) {
		addToUserAttributeArrayInternal(key, new String[] { value }, null);
	}

	public void appWillOpenUrl(Uri deepLinkUri) {
		if (deepLinkUri == null || deepLinkUri.toString().trim().isEmpty()) {
			Logger.debug(TAG, "Deeplink url is not vaild!!");
			return;
		}
		long refClickTs = System.currentTimeMillis();
		JSONObject jsondata = new JSONObject();
		try {
			jsondata.put("type", 0);
			jsondata.put("deepLinkClickTs", refClickTs);
			jsondata.put("deepLinkUrl", deepLinkUri.toString());
			ChabokCommunicateEvent event = new ChabokCommunicateEvent(jsondata, ChabokCommunicateStatus.GotDeepLink);
			eventBus.post(event);
		}
		catch (Exception ex){
			ex.printStackTrace();
		}
	}

	public void createOrUpdateNotificationChannel(String id, String description) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannelHelper channel = new NotificationChannelHelper(id, getApplicationContext());
			channel.description = description;
			channel.create();
		}
	}

	public void decrementUserAttribute(String k) {
		incrementUserAttribute(k, -1, null);
	}

	public void deleteNotificationChannel(String id) {
		NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			Logger.debug(TAG, "Couldn't delete notification channel, because is require api level " + Build.VERSION_CODES.O);
		} else {
			if (manager != null) {
				manager.deleteNotificationChannel(id);
			}
		}
	}

	public boolean deliveryTopicEnabled() {
		return getSharedPreferences().getBoolean("deliveryTopicEnabled", false);
	}

	@Deprecated
	public void dismiss() {
		if (isDisabledSdk()) {
			return;
		}
		Logger.info(TAG, "Dismiss AdpPushClient");
		eventBus.unregister(this);
		getForegroundManager().removeListeners();
		deferredDataListener = null;
		onDeeplinkResponseListener = null;
	}

	public AdpPushClient disableDeliveryTopic() {
		getSharedPreferences().edit().putBoolean("deliveryTopicEnabled", false).apply();
		return this;
	}

	public AdpPushClient enableDeliveryTopic() {
		getSharedPreferences().edit().putBoolean("deliveryTopicEnabled", true).apply();
		return this;
	}

	public String getAppId() {
		return this.appId;
	}

	public int getAppLaunchCount() {
		return getSharedPreferences().getInt(APPLICATION_LAUNCH, 0);
	}

	public long getAppLaunchTime() {
		return getSharedPreferences().getLong(APPLICATION_LAUNCH_TS, System.currentTimeMillis());
	}

	public void getApplicationInstallReferrer() {
		InstallReferrerFetcher referrerClient = new InstallReferrerFetcher(context, new ReferrerListener(this));
	}

	public int getBadge() {
		return getSharedPreferences().getInt("androidBadge", 0);
	}

	public String getClientVersion() {
		String value = getSharedPreferences().getString("clientVersion", null);
		value = SecureStore.decrypt(context, value);

		if (value == null)
			try {
				value = getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		return value;
	}

	public int getDefaultNotificationColorFromMetadata() {
		int color = -1;
		try {
			if (AdpPushClient.context != null) {
				ApplicationInfo ai = AdpPushClient.context.getPackageManager().getApplicationInfo(AdpPushClient.context.getPackageName(), PackageManager.GET_META_DATA);
				Bundle bundle = ai.metaData;
				if (bundle != null) {
					if (bundle.containsKey(AdpPushClient.FB_DEFAULT_NOTIFICATION_COLOR)) {
						color = bundle.getInt(AdpPushClient.FB_DEFAULT_NOTIFICATION_COLOR);
						if (color >= 0)
							return AdpPushClient.context.getResources().getColor(color);
					}
					if (bundle.containsKey(AdpPushClient.CHABOK_DEFAULT_NOTIFICATION_COLOR))
						color = bundle.getInt(AdpPushClient.CHABOK_DEFAULT_NOTIFICATION_COLOR);
					return AdpPushClient.context.getResources().getColor(color);
				}
			}
		} catch (PackageManager.NameNotFoundException ex) {
			Logger.error(TAG, "getDefaultNotificationColorFromMetadata: NameNotFoundException -->", ex);
		} catch (NullPointerException ex) {
			Logger.error(TAG, "getDefaultNotificationColorFromMetadata: NullPointerException -->", ex);
		} catch (Exception ex) {
			Logger.error(TAG, "getDefaultNotificationColorFromMetadata: Exception -->", ex);
		}
		return -1;
	}

	public int getDefaultNotificationIconIdFromMetadata() {
		int notificationIcon = -1;
		try {
			if (AdpPushClient.context != null) {
				ApplicationInfo ai = AdpPushClient.context.getPackageManager().getApplicationInfo(AdpPushClient.context.getPackageName(), PackageManager.GET_META_DATA);
				Bundle bundle = ai.metaData;
				if (bundle != null) {
					if (bundle.containsKey(AdpPushClient.FB_DEFAULT_NOTIFICATION_ICON)) {
						notificationIcon = bundle.getInt(AdpPushClient.FB_DEFAULT_NOTIFICATION_ICON);
						if (notificationIcon >= 0)
							return notificationIcon;
					}
					if (bundle.containsKey(AdpPushClient.CHABOK_DEFAULT_NOTIFICATION_ICON))
						notificationIcon = bundle.getInt(AdpPushClient.CHABOK_DEFAULT_NOTIFICATION_ICON);
				}
			}
		} catch (PackageManager.NameNotFoundException ex) {
			Logger.error(TAG, "getDefaultNotificationIconFromMetadata: NameNotFoundException -->", ex);
		} catch (NullPointerException ex) {
			Logger.error(TAG, "getDefaultNotificationIconFromMetadata: NullPointerException -->", ex);
		}
		return notificationIcon;
	}

	public String getInstallReferrer() {
		String id = null;
		String ido = getSharedPreferences().getString("CHK_INSTALL_REFERRER", null);
		if (ido == null) {
			return null;
		} else {
			id = SecureStore.decrypt(context, ido);
		}
		return id;
	}

	public long getInstallReferrerClickTs() {
		try {
			return getSharedPreferences().getLong("CHK_INSTALL_REF_CLICK_TS_L", 0l);
		} catch (NumberFormatException nfe) {
			Logger.error("AdpPushLibrary", "Exception happen to get ReferrerClickTimestampSeconds", nfe);
			return 0l;
		}
	}

	public long getInstallReferrerInstallBeginTs() {
		try {
			return getSharedPreferences().getLong("CHK_INSTALL_REF_BEGIN_TS_L", 0l);
		} catch (NumberFormatException nfe) {
			Logger.error("AdpPushLibrary", "Exception happen to get InstallBeginTimestampSeconds", nfe);
			return 0l;
		}
	}

	public String getInstallationId() {
		String id = getSharedPreferences().getString("installationId", null);
		id = SecureStore.decrypt(context, id);
		if (id != null) {
			try {
				JSONArray jsArray = new JSONArray(id);
				id = (String) jsArray.get(0);
				return id;
			} catch (JSONException e) {
				Logger.error(TAG, "Cannot parse installation id '" + id + "'", e);
				return null;
			}
		}
		return null;
	}

	public long getLastAppLaunchTime() {
		return lastLaunchTime;
	}

	public ChabokNotificationAction getLastNotificationAction() {
		return lastNotificationAction;
	}

	public ChabokNotification getLastNotificationData() {
		return lastNotificationData;
	}

	public String getManufacturerId(SecureString userId, String installationId, String deviceType, long createdAt, Integer dataSize) {
		try {
			String seq1 = "";
			String seq2 = "";
			SessionHasher mes = new SessionHasher();
			char deviceSub = deviceType.length() > 2 ? deviceType.charAt(2) : '\u0002';
			String createdAtStr = Long.toString(createdAt);
			long createdAtNumber = Long.parseLong(createdAtStr);

			String timeForName = Long.toString(createdAtNumber);
			char[] tempLastTime = timeForName.toCharArray();
			int debt = 9;
			for (int i = tempLastTime.length - 1; i >= 0; i--) {
				if (!Character.toString(tempLastTime[i]).contains("0")) {
					debt = Integer.parseInt(Character.toString(tempLastTime[i]));
					break;
				}
			}
			deviceSub = (char) (((int) deviceSub) % debt);
			String subTemp = Character.toString(timeForName.charAt(timeForName.length() - 3));
			int subTemp2;
			subTemp2 = Integer.parseInt(subTemp);
			char[] eventID = Long.valueOf(createdAtNumber).toString().toCharArray();
			long[] eventID2;
			eventID2 = new long[eventID.length];
			for (int i = 0; i < eventID.length; i++) {
				eventID2[i] = Character.getNumericValue(eventID[i]);
			}
			List<Long> firstPart = SessionHasher.scramble(Arrays.copyOfRange(eventID2, 0, subTemp2));
			List<Long> secondPart = SessionHasher.scramble(Arrays.copyOfRange(eventID2, subTemp2, timeForName.length()));
			((ArrayList<Long>) firstPart).add((long) deviceSub);
			((ArrayList<Long>) firstPart).addAll(secondPart);
			StringBuilder builder = new StringBuilder();
			for (long s : firstPart) {
				builder.append(Long.toString(s));
			}
			seq2 = builder.toString();
			seq2 = (new StringBuilder(seq2)).insert(seq2.length() / 2, dataSize).toString();
			seq2 = SecureString.of(seq2).value();
			String timeIdentifier = Long.toString(createdAt);
			if (userId.value() != null && installationId != null && timeIdentifier != null) {
				String[] parts = {
							userId.value(), installationId, timeIdentifier };
				seq1 = TextUtils.join(mes.separator().value(), parts);
				seq1 = SecureString.of(seq1).value();
			} else {
				seq1 = SecureString.of("").value();
			}
			seq1 = seq1 + seq2;
			seq1 = SessionHasher.hash(seq1);
			return seq1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public Class getNotifActivityClass(Bundle bundle) throws ClassNotFoundException {
		Class cls = activityClass;

		String messageFrom = bundle.getString("title");
		if(messageFrom == null) messageFrom = bundle.getString("messageFrom");
		for (NotificationHandler handler : handlers) {
			ChabokNotification notif =
					new ChabokNotification(bundle.getString("messageId"),
										   messageFrom,
										   bundle.getString("message"),
										   Integer.valueOf(bundle.getString("androidBadge", "0")),
										   bundle);
			Class aClass = handler.getActivityClass(notif);
			if (aClass != null) {
				cls = aClass;
			}
		}
		return cls;
	}

	public int getNotificationIcon() {
		if (notificationIcon == -1) {
			try {
				int metadataKey = getDefaultNotificationIconIdFromMetadata();
				if(metadataKey >= 0) return metadataKey;

				PackageInfo info = getApplicationContext()
						.getPackageManager()
						.getPackageInfo(getApplicationContext().getPackageName(), 0);
				return getApplicationContext()
						.getPackageManager()
						.getApplicationInfo(info.packageName, 0)
						.icon;
			} catch (PackageManager.NameNotFoundException ignored) {
			}
		}
		return notificationIcon;
	}

	public int getNotificationIconSilhouette() {
		if (notificationIconSilhouette == -1) {
			return getNotificationIcon();
		}
		return notificationIconSilhouette;
	}

	public HashMap<String, HashMap> getNotificationSettings() {
		if (notificationSettings != null) {
			HashMap<String, HashMap> n = new HashMap<String, HashMap>();
			Iterator<String> itr = notificationSettings.keys();
			while (itr.hasNext()) {
				String k = itr.next();
				JSONObject curChannel = notificationSettings.optJSONObject(k);
				HashMap<String, String> m = new HashMap<String, String>();
				m.put("alert", curChannel.optString("alert", null));
				m.put("sound", curChannel.optString("sound", null));
				n.put(k, m);
			}
			return n;
		}
		return null;
	}

	public SecureString getReregisteredFrom() {
		return Utils.getSecure(getApplicationContext(), "");
	}

	public SharedPreferences getSharedPreferences() {
		return Utils.getPreferences(getApplicationContext());
	}

	public void getStatus(Callback<ConnectionStatus> callback) {
		ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		boolean isRunning = false;
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (PushService.class.getName().equals(service.service.getClassName())) {
				isRunning = true;
				break;
			}
		}
		if (!isRunning) {
			callback.onSuccess(ConnectionStatus.DISCONNECTED);
			return;
		} else {
			ConnectionController.getInstance(getApplicationContext());
			callback.onSuccess(ConnectionController.getStatus());
		}
	}

	public String[] getSubscriptions() {
		ArrayList<String> toReturn = new ArrayList<>();
		for (String channel : this.channels) {
			toReturn.add(convertChannelName2newConvention(channel));
		}
		return toReturn.toArray(new String[toReturn.size()]);
	}

	public HashMap<String, Object> getUserAttributes() {
		try {
			SharedPreferences pSharedPref = getSharedPreferences();
			String jsonString = pSharedPref.getString("CHK_USER_INFO", null);
			if (jsonString != null) {
				jsonString = SecureStore.decrypt(context, jsonString);
				return (HashMap<String, Object>) Utils.jsonToMap(new JSONObject(jsonString));
			}
		} catch (JSONException je) {
			je.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getUserId() {
		return getSecureUserId().value();
	}

	public boolean hasInstallReferrerData() {
		return getSharedPreferences().contains("CHK_INSTALL_REFERRER")
			   && getSharedPreferences().contains("CHK_INSTALL_REF_CLICK_TS_L")
			   && getSharedPreferences().contains("CHK_INSTALL_REF_BEGIN_TS_L");
	}

	public boolean hasNotificationChannel(String id) {
		if (id == null) {
			return false;
		}
		NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null && (manager.getNotificationChannel(id) != null);
	}

	public boolean hasProtectedAppSupport() {
		String manufacturer = getDeviceManufacturer().toLowerCase();
		return !TextUtils.isEmpty(manufacturer) && (manufacturer.contains("") || manufacturer.contains(""));
	}

	public void incBadge() {
		if (get().isForeground()) {
			return;
		}
		setBadge(getSharedPreferences().getInt("androidBadge", 0) + 1);
	}

	public void incrementUserAttribute(String k) {
		incrementUserAttribute(k, 1, null);
	}

	public boolean isAdvertisingIdEnabled() {
		try {
			if (AdpPushClient.context != null) {
				ApplicationInfo ai = AdpPushClient.context.getPackageManager().getApplicationInfo(AdpPushClient.context.getPackageName(), PackageManager.GET_META_DATA);
				Bundle bundle = ai.metaData;
				if (bundle != null) {
					String val = bundle.getString(AdpPushClient.ADVERTISING_ID_ENABLED);
					if (val != null && val.toLowerCase().equals("disable")) {
						return false;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException ex) {
			Logger.error(TAG, "isAdvertisingIdEnabled: NameNotFoundException -->", ex);
		} catch (NullPointerException ex) {
			Logger.error(TAG, "isAdvertisingIdEnabled: NullPointerException -->", ex);
		}
		return true;
	}

	public boolean isAutoResetBadge() {
		return getSharedPreferences().getBoolean("CHK_AUTO_RESET_BADGE", true);
	}

	public boolean isBackground() {
		return getForegroundManager().isBackground();
	}

	public boolean isBadgeEnabled() {
		try {
			if (AdpPushClient.context != null) {
				ApplicationInfo ai = AdpPushClient.context.getPackageManager().getApplicationInfo(AdpPushClient.context.getPackageName(), PackageManager.GET_META_DATA);
				Bundle bundle = ai.metaData;
				if (bundle != null) {
					String val = bundle.getString(AdpPushClient.USE_BADGE_COUNT);
					if (val != null && val.toLowerCase().equals("disable")) {
						return false;
					}
				}
				if (!t0.a.a.c_2.c(AdpPushClient.context)) {
					return false;
				}
			}
		} catch (PackageManager.NameNotFoundException ex) {
			Logger.error(TAG, "isBadgeEnabled: NameNotFoundException -->", ex);
		} catch (NullPointerException ex) {
			Logger.error(TAG, "isBadgeEnabled: NullPointerException -->", ex);
		}
		return true;
	}

	@Deprecated
	public boolean isChabokPushNotification(Bundle pushBundle) {
		return pushBundle != null && pushBundle.containsKey("fromChabok");
	}

	public boolean isConnected() {
		if (isDisabledSdk()) {
			return false;
		}
		return adapter != null && adapter.a_6 != null;
	}

	public boolean isEnabledPushNotification() {
		if (config != null) {
			if (!config.pushNotification) {
				Logger.warn(TAG, "Chabok push notification has been disabled in configuration.");
				return false;
			}
		}
		return true;
	}

	public boolean isEnabledRealtime() {
		try {
			if (config != null) {
				if (!config.realtime) {
					Logger.info(
							TAG,
							String.format(
									Locale.getDefault(),
									"Chabok realtime is disabled. To enable set realtime in Chabok.%s.json file to true.",
									config.getName()));
					return false;
				}
				return true;
			} else {
				if (getSharedPreferences().contains("CHK_DISABLE_REALTIME")) {
					return !getSharedPreferences().getBoolean("CHK_DISABLE_REALTIME", true);
				}
				if (AdpPushClient.context != null) {
					ApplicationInfo ai =
							AdpPushClient.context.getPackageManager().getApplicationInfo(AdpPushClient.context.getPackageName(),
																						 PackageManager.GET_META_DATA);
					Bundle bundle = ai.metaData;
					if (bundle != null) {
						if (bundle.containsKey(AdpPushClient.DISABLE_REALTIME)) {
							Logger.info(Logger.SDK_TAG, "com.lorredex.push.client.DISABLE_REALTIME meta-data does not support anymore.");
							if (config != null) {
								Logger.info(Logger.SDK_TAG,
									   String.format(Locale.getDefault(),
													 "For config realtime change it from Chabok.%s.json file.", config.getName()));
							}
						}
					}
				}
			}
		} catch (PackageManager.NameNotFoundException ex) {
			Logger.error(TAG, "isEnabledRealtime: NameNotFoundException -->", ex);
		} catch (NullPointerException ex) {
			Logger.error(TAG, "isEnabledRealtime: NullPointerException -->", ex);
		}
		return true;
	}

	public boolean isFocused() {
		return isForeground() &&
			   getActivityClass(getApplicationContext()).getName().equals(getForegroundManager().getActiveActivityClassName());
	}

	public boolean isForeground() {
		return getForegroundManager().isForeground();
	}

	public boolean isLoggedIn() {
		return !isGuestUser();
	}

	public boolean isPlayServicesSupported() {
		String key = SecureStore.hashKey("");
		return !Utils.getPreferences(getApplicationContext()).getBoolean(key, false);
	}

	public boolean isRegistered() {
		String id = getSharedPreferences().getString("installationId", null);
		return id != null;
	}

	public void launchSingleTaskUri(String str, String trackerType) {
		try {

				if (!str.contains("://")) {
					str = "http://" + str;
				}
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				i.setData(Uri.parse(str));
				Logger.debug(Logger.SDK_TAG, trackerType + " " + str);
				context.startActivity(i);
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	public void login(String tId) {
		register(tId);
	}

	public void logout() {
		logout(null);
	}

	public void makeSubsDirty() {
		getSharedPreferences().edit().putBoolean("subscriptionDirty", true).apply();
	}

	public boolean notificationOpened(Bundle bundle, ChabokNotificationAction action) {
		lastNotificationAction = action;
		String messageFrom = bundle.getString("title");
		if(messageFrom == null) messageFrom = bundle.getString("messageFrom");
		lastNotificationData =
				new ChabokNotification(bundle.getString("messageId"),
									   messageFrom,
									   bundle.getString("message"),
									   Integer.valueOf(bundle.getString("androidBadge", "0")),
									   bundle);
		boolean open = true;
		for (NotificationHandler handler : handlers) {
			open = handler.notificationOpened(lastNotificationData, action);
		}
		return open;
	}

	public AdpPushClient notify(Object event) {
		if (eventBus != null) {
			eventBus.post(event);
		}
		return this;
	}

	public void notifyNewMessage(final PushMessage apiMsg) {
		Class cls = activityClass;
		if (AdpPushClient.hasNotified(apiMsg.getId()))
			return;
		for (NotificationHandler handler : handlers) {
			Class aClass = handler.getActivityClass(new ChabokNotification(apiMsg, 0));
			if (aClass != null) {
				cls = aClass;
			}
		}
		(new NotifyTask(this, cls, apiMsg))
		.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] { null, null, null });
	}

	@Subscribe
	public void onEvent(GcmMessage message) {
		StringBuilder sb = new StringBuilder().append("New GCM message (foreground:").append(isForeground()).append("): ");
		throw null;

	}

	public boolean prepareNotification(ChabokNotification chabokNotification, NotificationCompat.Builder builder) {
		boolean processed = true;

		for (NotificationHandler handler : handlers)
			processed &= handler.buildNotification(chabokNotification, builder);

		return processed;
	}

	public void publish(PushMessage apiMsg, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (!isEnabledRealtime()) {
			return;
		}
		if (apiMsg.getUser().contains("/") || apiMsg.getChannel().contains("/")) {
			if (callback != null) {

				callback.onFailure(new Throwable("Channel or user should not contain slashes"));
			}
			return;
		}

		ConnectionController connectionController = ConnectionController.getInstance(getApplicationContext());
		connectionController.publish(apiMsg, callback);
	}

	@Deprecated
	public void publishBackground(String eventName, JSONObject data) {
		if (isDisabledSdk()) {
			return;
		}
		if (eventName == null || eventName.isEmpty()) {
			Logger.alert(TAG, "eventName parameter is null. Please, provide an eventName");
			return;
		}
		if (data == null) {
			Logger.alert(TAG, "data parameter is null. Please, provide a data");
			return;
		}
		JSONObject jsondata = new JSONObject();
		JSONObject sendObj = new JSONObject();
		try {
			if (!eventName.equals("")) {
				sendObj.put("data", data);
				data = sendObj;
			}
			data.put("eventName", eventName);
			data.put("", UUID.randomUUID().toString());
			data.put("createdAt", System.currentTimeMillis());
			jsondata.put("type", 3);
			jsondata.put("data", data);

			ChabokCommunicateEvent event = new ChabokCommunicateEvent(jsondata, ChabokCommunicateStatus.PublishInBackground);
			eventBus.post(event);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void publishClientEvents(String label, JSONArray cachedData){
		final JSONObject data = new JSONObject();
		try {
			data.put("", label);
			data.put("createdAt", System.currentTimeMillis());
			if(cachedData != null) data.put("eventData", cachedData);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (getInstallationId() == null)
			eventBus.register(new PendingClientEvents(this, data));
		else {
			Logger.debug(TAG, "-- Publish cached data " + cachedData);
			emit(MessageType.event, "clientEvent", getInstallationId(), data, true, false);
		}
	}

	public void publishEvent(String eventName, JSONObject data) {
		publishEvent(eventName, data, true, false);
	}

	public void publishMessageEvent(String event, String messageId) {
		if (isDisabledSdk()) {
			return;
		}
		try {
			JSONObject data = new JSONObject();
			data.put("", System.currentTimeMillis());

			emit(MessageType.event,
					event,
					messageId,
					data,
					true,
					false);
		} catch (Exception e) {
			Logger.error(TAG, "Couldnt publish message event" + " " + messageId, e);
		}

	}

	public void removeFromUserAttributeArray(String key, String value) {
		removeFromUserAttributeArrayInternal(key, new String[] { value }, null);
	}

	public AdpPushClient removeListener(Object listener) {
		boolean contains;
		synchronized (eventBus) {
			contains = eventBus.isRegistered(listener);
		}
		if (contains) {
			eventBus.unregister(listener);
		}
		return this;
	}

	public AdpPushClient removePushListener(Object listener) {
		return removeListener(listener);
	}

	public void removeTag(String tag, Callback callback) {
		if (userId.value() == null) {
			Logger.alert(TAG, "userId not initialized yet");
			callback.onFailure(new Throwable("userId not initialized yet"));
			return;
		}
		if (TextUtils.isEmpty(tag)) {
			Logger.alert(TAG, "removeTag: tag is empty");
			callback.onFailure(new Throwable("removeTag: tag is empty"));
			return;
		}
		String tags[] = new String[] {
					tag };
		this.removeTag(tags, callback);
	}

	public void requestVerificationCode(String userId, String type, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		n0.a.a.a.c_2 modelRequest = adapter.f("verification");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("appId", appId);
		params.put("media", type);
		modelRequest.b("requestCode", params, new VerificationCodeCallback(callback));
	}

	public AdpPushClient resetBadge() {
		NotificationManager manager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancelAll();
		SharedPreferences.Editor e = getSharedPreferences().edit();
		e.putInt("androidUnseenBadge", 0);
		e.apply();
		return setBadge(0);
	}

	public void sendEventData(JSONArray eventData, Callback callback) {

		if (eventData == null) {
			Logger.alert(TAG, "Please provide a data parameter");
			callback.onFailure(new Throwable("Please provide a data parameter"));
			return;
		}

		if (get().getInstallationId() == null) {
			Logger.alert(TAG, "Not initialized yet to send fallback event...");
			callback.onFailure(new Throwable("Not initialized yet to send fallback event..."));
			return;
		}
		HashMap<String, Object> data = new HashMap<>();
		long createdAt = System.currentTimeMillis();
		SecureString userId = getSecureUserId();
		String installationId = getInstallationId();
		data.put("createdAt", createdAt);
		data.put("userId", userId.value());
		data.put("installationId", installationId);
		data.put("deviceType", "android");
		try {
			String appSessionId = Utils.getAppSessionId(context);
			if (appSessionId != null) {
				data.put("appSessionId", appSessionId);
			} else {
				data.put("appSessionId", "INVALID");
			}
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		data.put("appTokenId", Utils.getAppTokenId(context));
		data.put("eventData", eventData);
		try {
			Integer dataSize = String.valueOf(NotificationChannelHelper.mapToJson(data)).replaceAll("", "/").length();
			String deviceType = data.get("deviceType").toString();
			AdpPushClient c = AdpPushClient.get();
			String sessionId = c.getManufacturerId(userId, installationId, deviceType, createdAt, dataSize);
			if(sessionId != null) data.put("sessionId", sessionId);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		catch (Exception e){
			e.printStackTrace();
		}


		Logger.debug(TAG, "-- Sending eventData");

		n0.a.a.a.c_2 modelRequest = getLocalInstallation().b.f("installation");
		Logger.debug(Logger.SDK_TAG, "$$$$$$$$$$$$$ before SEND EVENTS $$$$$$$$$$$$$");

		n0.a.a.b.b cb = new n0.a.a.b.b(callback);
		modelRequest.b("events", data, new n0.a.a.b.i.c_2<>(modelRequest, cb));
	}

	public void sendInstallReferrer(String referrerURL, Context mContext) {
		long refClickTs = System.currentTimeMillis();
		if (referrerURL == null || referrerURL.length() == 0) {
			return;
		}
		context = mContext;
		getSharedPreferences().edit().putString("CHK_RAW_INSTALL_REFERRER", SecureStore.encrypt(mContext, referrerURL)).apply();
		getSharedPreferences().edit().putLong("CHK_RAW_INSTALL_REF_CLICK_TS_L", refClickTs).apply();
	}


	public void setAutoResetBadge(boolean isAutoReset) {
		getSharedPreferences().edit().putBoolean("CHK_AUTO_RESET_BADGE", isAutoReset).apply();
	}

	public AdpPushClient setBadge(int badge) {
		SharedPreferences.Editor e = getSharedPreferences().edit();
		e.putInt("androidBadge", badge).apply();
		eventBus.post(new BadgeUpdate(badge));
		if (isBadgeEnabled()) {
			Context mContext = getApplicationContext();
			List badgers = t0.a.a.c_2.a_6;
			// apply the count through the launcher badger
			boolean success;
			try {
				if (t0.a.a.c_2.d == null && !t0.a.a.c_2.b(mContext)) {
					throw new t0.a.a.b("No default launcher available");
				}
				try {
					t0.a.a.c_2.d.b(mContext, t0.a.a.c_2.e, badge);
					success = true;
				} catch (Exception ex) {
					throw new t0.a.a.b("Unable to execute badge", ex);
				}
			} catch (t0.a.a.b badgeException) {
				if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
					Log.d("ShortcutBadger", "Unable to execute badge", badgeException);
				}
				success = false;
			}
			if (!success) {
				Logger.info(TAG, "Could not apply the badge " + badge);
			}
		}
		return this;
	}

	public void setClientVersion(String version) {
		getSharedPreferences().edit().putString("clientVersion", SecureStore.encrypt(context, version)).apply();
	}

	public AdpPushClient setCurrentActivity(final Activity currentActivity) {
		AdpPushClient.get().currentActivity = new WeakReference<>(currentActivity);
		return this;
	}

	public void setDefaultNotificationChannel(String name) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String id = "default";
			createOrUpdateNotificationChannel(id, name);
		}
	}

	public void setDeferredDataListener(DeferredDataListener dataListener) {
		if (isDisabledSdk()) {
			return;
		}
		this.deferredDataListener = dataListener;
	}

	@Deprecated public AdpPushClient setDevelopment(boolean value) {
		if (isDisabledSdk()) {
			return pushClientInstance;
		}
		useDev = value;
		getSharedPreferences().edit().putBoolean("useDev", useDev).apply();
		initializeAdapter();
		return this;
	}

	public void setEnableAlertForNotSupportingGcm(boolean enable) {
		getSharedPreferences().edit().putBoolean("CHK_SHOW_DIALOG_FOR_NOT_SUPPORT_GCM", enable).apply();
	}

	@Deprecated public void setEnableRealtime(boolean realtime) {
		getSharedPreferences().edit().putBoolean("CHK_DISABLE_REALTIME", !realtime).apply();
	}

	public void setNotificationIcon(int iconResId) {
		notificationIcon = iconResId;
	}

	public void setNotificationIconSilhouette(int iconResId) {
		notificationIconSilhouette = iconResId;
	}

	@Deprecated public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener listener) {
		if (isDisabledSdk()) {
			return;
		}
		this.onDeeplinkResponseListener = listener;
	}

	public AdpPushClient setPushListener(Object listener) {
		return addListener(listener);
	}

	public AdpPushClient setSticky(boolean forceSticky) {
		FORCE_STICKY = forceSticky;
		return this;
	}

	public void setUserAttributes(Bundle attributes) {
		setUserAttributes(attributes, null);
	}

	public boolean shouldBeSticky() {
		if (FORCE_STICKY) {
			return true;
		}
		return !isPlayServicesSupported();
	}

	public void showProtectedAppSettings(Activity activity, String title, String msg, String tagItem) {
		if (isDisabledSdk()) {
			return;
		}
		if (title == null || title.isEmpty()) {
			title = "\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u0645\u062d\u0627\u0641\u0638\u062a \u0634\u062f\u0647";
		}
		if (msg == null || msg.isEmpty()) {
			msg = String.format("\u0628\u0631\u0646\u0627\u0645\u0647 %s \u0628\u0631\u0627\u06cc \u06a9\u0627\u0631\u06a9\u0631\u062f \u062f\u0631\u0633\u062a \u0645\u06cc\u200c\u0628\u0627\u06cc\u0633\u062a \u062f\u0631 \u0644\u06cc\u0633\u062a \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u0645\u062d\u0627\u0641\u0638\u062a \u0634\u062f\u0647 \u0641\u0639\u0627\u0644 \u0634\u0648\u062f.%n",
								tagItem);
		}
		showGuide(activity, title, msg);
	}

	public void subscribe(String topic, Callback callback) {
		subscribe(topic, false, callback);
	}

	public void subscribeEvent(String subject, Callback callback) {
		subscribeEvent(subject, "+", false, callback);
	}

	public void track(String eventName) {
		track(eventName, (Bundle) null);
	}

	public void trackPurchase(String eventName, ChabokEvent event) {
		if (event == null) {
			Logger.alert(TAG, "chabokEvent is null, please provide a revenue");
			return;
		}
		if (event.revenue < 0) {
			Logger.alert(TAG, "Could not track event, Invalid amount");
		}
		JSONObject json = new JSONObject();
		try {
			JSONObject data = new JSONObject();
			if (event.data != null) {
				data = event.data;
			}
			data.put("isRevenue", true);
			data.put("value", event.revenue);
			if (event.currency != null) {
				data.put("currency", event.currency);
			}
			JSONObject meta = prepareMetaData(data);
			trackInternal(eventName, data, meta);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void trackRevenue(double amount) {
		String eventName = "Purchase";
		ChabokEvent chabokEvent = new ChabokEvent(amount);
		trackPurchase(eventName, chabokEvent);
	}

	public void unsetUserAttribute(String key) {
		unsetUserAttributes(new String[] {
					key });
	}

	public void unsetUserAttributes(String[] keys) {
		if (isDisabledSdk()) {
			return;
		}
		if (keys == null || keys.length == 0) {
			Logger.alert(TAG, "attribute keys parameter should has a value.");
			return;
		}

		JSONObject meta = new JSONObject();
		try {
			JSONObject keysMeta = new JSONObject();

			for (String key : keys) {
				keysMeta.put(key, new JSONObject().put("operation", "unset"));
			}

			meta.put("keys", keysMeta);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		setUserAttributesInternal(new HashMap<String, Object>(), meta, null);
	}

	public void unsubscribe(String topic, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (!isEnabledRealtime()) {
			return;
		}
		HashSet<String> subscribeChannel = new HashSet<>(Arrays.asList(channels));
		subscribeChannel.remove(convertChannelName2OldConvention(topic));
		Utils.saveTopics(getApplicationContext(), subscribeChannel);
		channels = subscribeChannel.toArray(new String[subscribeChannel.size()]);
		updateInstallation(new HashMap());

		// this removes subscription from firebase
		if (topic.startsWith("public/") || !topic.startsWith("private/")) {
			ChabokFirebaseMessaging.unsubscribe(topic);
		}
		if (hasNotificationChannel(topic)) {
			deleteNotificationChannel(topic);
		}
		// this removes subscription from push server
		ConnectionController connectionController = ConnectionController.getInstance(getApplicationContext());
		synchronized (ConnectionController.class) {
			if (!ConnectionController.isConnected()) {
				Logger.warn(ConnectionController.TAG, "No Connection or not connected, How to unsub?");
				callback.onFailure(new Exception("Not Connected"));
			} else {
				SecureString channelTopic = connectionController.channelTopic(topic);
				new UnsubscribeTask(connectionController, channelTopic, callback)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] { null, null, null });
			}
		}

	}

	public void unsubscribeEvent(String subject, Callback callback) {
		unsubscribeEvent(subject, "+", callback);
	}

	public void updateNotificationSettings(String s, String sound, boolean isActive) {
		if (notificationSettings == null) {
			notificationSettings = new JSONObject();
		}

		JSONObject f = new JSONObject();
		notificationSettings.remove(s);
		try {
			f.put("sound", sound);
			f.put("alert", isActive);
			notificationSettings.put(s, f);
			getSharedPreferences().edit().putString("notificationSettings", notificationSettings.toString()).apply();

			Map<String, Object> info = new HashMap<String, Object>();
			HashMap<String, HashMap> notifSettingsMap = getNotificationSettings();
			if (notifSettingsMap != null) {
				info.put("notificationSettings", notifSettingsMap);
			}
			updateInstallation(info);
		} catch (JSONException ex) {
			Logger.error(TAG, ex.getMessage(), ex);
		}
	}

	public void verifyUserCode(String userId, String code, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		n0.a.a.a.c_2 modelRequest = adapter.f("verification");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("code", code);
		modelRequest.b("verifyCode", params, new VerifyCodeCallback(callback));
	}

	public static void configureEnvironment(Environment environment, String id) {
		if (context == null) {
			// resolve the current process name from /proc for the error message
			if (ProcessInfo.processName == null) {
				if (ProcessInfo.pid == 0) {
					ProcessInfo.pid = android.os.Process.myPid();
				}
				int pid = ProcessInfo.pid;
				String processName = null;
				if (pid > 0) {
					BufferedReader reader = null;
					try {
						reader = ProcessInfo.openReader("/proc/" + pid + "/cmdline");
						processName = reader.readLine().trim();
					} catch (IOException ignored) {
					} finally {
						if (reader != null) {
							try {
								reader.close();
							} catch (IOException ignored) {
							}
						}
					}
				}
				ProcessInfo.processName = processName;
			}
			throw new IllegalStateException("AdpPushClient is not initialized in this process " + ProcessInfo.processName + ". Make sure to call AdpPushClient.setApplicationContext(Context) first.");
		}
		EnvironmentConfig envConfig = null;
		if (environment == null) {
			envConfig = new DevConfig();
		} else {
			switch (environment) {
				case PRODUCTION:
					envConfig = new ProductionConfig();
					break;
				case SANDBOX:
					envConfig = new SandboxConfig();
					break;
				default:
					break;
			}
		}
		if (envConfig == null) {
			throw new IllegalStateException("AdpPushClient not initialized, Make sure to configure correct environment. Please see http://bit.ly/32x1Tsn");
		}
		AdpPushClient.init(
						   envConfig.appId,
						   envConfig.apiKey,
						   envConfig.username,
						   envConfig.password
						   );
		AdpPushClient.setEnvironment(environment);
		if (environment == null) {
			AdpPushClient.get().setDevelopment(true);
		} else {
			AdpPushClient.get().setDevelopment(environment == Environment.PRODUCTION ? false : true);
		}
		AdpPushClient.get().setEnableRealtime(envConfig.realtime);
		AdpPushClient.get().setConfiguration(envConfig);

		String userId = AdpPushClient.get().getUserId();
		if (userId != null) {
			AdpPushClient.get().register(userId);
		} else {
			AdpPushClient.get().registerAsGuest(id);
		}
	}

	private void doRegister(boolean sendReferrerCallback) {
		if (isDisabledSdk()) {
			return;
		}
		if (userId.value() == null) {
			Logger.alert(TAG, "userId not initialized yet");
			return;
		}
		if (registering) {
			Logger.debug(TAG, "Register already in progress for " + userId);
			return;
		}
		registering = true;
		Logger.debug(TAG, "-- Post Event REGISTERING");
		eventBus.post(AppState.REGISTERING);
		initializeAdapter();
		worker.schedule(new RegisterTask(this, sendReferrerCallback), 250, TimeUnit.MILLISECONDS);
	}

	private void incrementUserAttribute(String k, Callback callback) {
		incrementUserAttribute(k, 1, callback);
	}

	private void logout(Callback<String> callback) {
		registerAsGuest(callback);
	}

	private AdpPushClient reRegister(String newId, String[] channels) {
		if (isDisabledSdk()) {
			return pushClientInstance;
		}

		Utils.putSecure(getApplicationContext(), userId, "");
		unregister(true);
		this._register(newId, channels, registerCallback);
		return this;
	}

	private AdpPushClient register(String userId, Callback<String> callback) {
		return register(userId, new String[]{}, callback);
	}

	private AdpPushClient registerAsGuest(Callback<String> callback) {
		return _registerAsGuest(null, callback);
	}

	private void setUserAttributes(Bundle attributes, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (attributes == null) {
			Logger.alert(TAG,
				   "attributes parameter should have a value. To removing attributes data, provide an empty Bundle");
			if (callback != null) {
				callback.onFailure(new IllegalArgumentException("attributes parameter should have a value. To removing attributes data, provide an empty Bundle"));
			}
			return;
		}
		final JSONObject meta = prepareMetaData(attributes);
		HashMap<String, Object> userInfo = new HashMap<String, Object>();
		for (String key : attributes.keySet()) {
			Object el = attributes.get(key);
			if (el instanceof Datetime) {
				userInfo.put(key, ((Datetime) el).getTime());
			} else
				userInfo.put(key, el);
		}
		if (userInfo == null) {
			Logger.alert(TAG, "cannot convert attributes parameter to map.");
			if (callback != null) {
				callback.onFailure(new IllegalArgumentException("cannot convert attributes parameter to map."));
			}
			return;
		}
		saveUserAttributes(userInfo);
		setUserAttributesInternal(userInfo, meta, callback);
	}

	private void updateInstallation(Map<String, Object> changes, Callback<j> callback) {
		eventBus.post(ChabokCommunicateStatus.UpdatingInstallation);
		j install = new j(getApplicationContext(), adapter);
		install.d = getAppId();
		install.e = "";
		install.f = getSecureUserId();
		install.h = channels;
		changes.put("launched", isLaunched);
		changes.put("newInstall", isNewInstall);
		changes.put("launchTime", getAppLaunchTime());
		changes.put("realtime", isEnabledRealtime());
		if (getLastAppLaunchTime() > 0) {
			changes.put("lastLaunchTime", getLastAppLaunchTime());
		}

		String uniqueID = getUniqueID();
		if (uniqueID != null && !uniqueID.isEmpty())
			changes.put("uniqueId", uniqueID);

		try {
			String appSessionId = Utils.getAppSessionId(context);
			if (appSessionId != null) {
				changes.put("appSessionId", appSessionId);
			} else {
				changes.put("appSessionId", "INVALID");
			}
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		changes.put("appTokenId", Utils.getAppTokenId(context));
		changes.put("mobileOperator", Utils.getMobileOperator(context));

		JSONArray eventData = FallbackMachine.getCachedEvents();
		if (eventData != null) {
			changes.put("eventData", eventData);
		}

		if (userInfo != null && !userInfo.isEmpty()) {
			changes.put("userInfo", userInfo);
		}
		updateInstallation(install, changes, callback);
	}

	public void addToUserAttributeArray(String k, String[] values) {
		addToUserAttributeArrayInternal(k, values, null);
	}

	public void decrementUserAttribute(String k, double value) {
		if (isDisabledSdk()) {
			return;
		}
		if (k == null) {
			Logger.alert(TAG, "attributeName is null. Please provide an attributeName");
			return;
		}
		HashMap<String, Double> attributes = new HashMap<>();
		attributes.put(k, -1 * value);
		this.incrementUserAttribute(attributes, null);
	}

	@Deprecated
	public boolean isChabokPushNotification(Map<String, String> messageData) {
		return messageData != null && messageData.containsKey("fromChabok");
	}

	public void login(String id, Callback<String> callback) {
		register(id, callback);
	}

	@Subscribe
	public void onEvent(final DeviceToken deviceToken) {

		Logger.debug(TAG,
			   String.format(Locale.getDefault(), "DeviceToken onEvent called in `%s` Thread (%d)", Thread.currentThread().getName(),
							 Thread.currentThread().getId()));
		j install = getLocalInstallation();
		Logger.debug(TAG, "on event DeviceToken " + deviceToken.client + " ?== " + install.g);
		(new DeviceTokenTask(this, deviceToken, install))
		.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] { null, null, null });
	}

	public void publishEvent(String eventName, JSONObject data, boolean reliable) {
		publishEvent(eventName, data, reliable, false);
	}

	public void removeFromUserAttributeArray(String k, String[] values) {
		removeFromUserAttributeArrayInternal(k, values, null);
	}

	public void subscribe(String topic, boolean includeDelivery, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (!isEnabledRealtime()) {
			return;
		}
		if (!includeDelivery) {
			HashSet<String> subscribeChannel = new HashSet<>(Arrays.asList(channels));
			subscribeChannel.add(convertChannelName2OldConvention(topic));
			Utils.saveTopics(getApplicationContext(), subscribeChannel);
			channels = subscribeChannel.toArray(new String[subscribeChannel.size()]);
			updateInstallation(new HashMap());
			if (topic.startsWith("public/") || !topic.startsWith("private/")) {
				ChabokFirebaseMessaging.subscribe(topic);
			}
		}

		createOrUpdateNotificationChannel(topic, ChabokFirebaseMessaging.getTopicLabel(topic));

		ConnectionController connectionController = ConnectionController.getInstance(getApplicationContext());
		connectionController.subscribe(topic, includeDelivery, callback);
	}

	public void subscribeEvent(String event, boolean includeDelivery, Callback callback) {
		subscribeEvent(event, "+", includeDelivery, callback);
	}

	public void track(String eventName, Bundle attributes) {
		track(eventName, attributes, null);
	}

	public void unsubscribeEvent(String event, String messageId, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (!isEnabledRealtime()) {
			return;
		}
		ConnectionController connectionController = ConnectionController.getInstance(getApplicationContext());
		synchronized (ConnectionController.class) {
			if (!ConnectionController.isConnected()) {
				Logger.warn(ConnectionController.TAG, "No Connection or not connected, Delay event unsubscribe");
				callback.onFailure(new Exception("Not Connected"));
			} else {
				String eventTopic = connectionController.eventTopic(event, messageId);
				new UnsubscribeEventTask(connectionController, eventTopic, callback)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] { null, null, null });
			}
		}
	}

	private void addToUserAttributeArray(String key, Integer value) {
		addToUserAttributeArrayInternal(key, new Integer[] { value }, null);
	}

	private AdpPushClient register(String userId, String[] channels, Callback<String> callback) {
		if (isDisabledSdk()) {
			return pushClientInstance;
		}
		if (userId == null || userId.trim().equals("") || userId.trim().equals("null")) {
			Logger.alert(TAG, "Please provide a user ID to register with ADP server: " + userId);
			if (callback != null) {
				callback.onFailure(new IllegalArgumentException("Please provide a user ID to register with ADP server: " + userId));
			}
			return pushClientInstance;
		}
		if (!isValid(userId)) {
			Logger.alert(TAG, "User ID is not valid: " + userId);
			if (callback != null) {
				callback.onFailure(new IllegalArgumentException("User ID is not valid: " + userId));
			}
			return pushClientInstance;
		}
		String guestUserId = getGuestUserId();
		if (guestUserId != null && !userId.contentEquals(guestUserId)) {
			_isLoggedInNow = true;
			setGuestUserId(null);
		}
		return _register(userId, channels, callback);
	}

	private AdpPushClient registerAsGuest(String id) {
		return _registerAsGuest(id, null);
	}

	private void removeFromUserAttributeArray(String key, Integer value) {
		removeFromUserAttributeArrayInternal(key, new Integer[] { value }, null);
	}

	private void track(String eventName, Bundle attributes, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (eventName == null) {
			Logger.alert(TAG, "eventName is null, please provide an eventName.");
			if (callback != null)
				callback.onFailure(new IllegalArgumentException("eventName is null, please provide an eventName."));
			return;
		}
		if (eventName.isEmpty()) {
			Logger.alert(TAG, "eventName is empty, please provide an eventName.");
			if (callback != null)
				callback.onFailure(new IllegalArgumentException("eventName is null, please provide an eventName."));
			return;
		}
		JSONObject meta = prepareMetaData(attributes);
		JSONObject params = Utils.bundleToJson(attributes);
		trackInternal(eventName, params, meta);
	}

	private synchronized void updateDeviceToken(DeviceToken deviceToken, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (this.userId.value() == null) {
			Logger.alert(TAG, "userId not initialized yet");
			if (callback != null)
				callback.onFailure(new Throwable("userId not initialized yet"));
			return;
		}
		if (deviceToken == null || TextUtils.isEmpty(deviceToken.client.value())) {
			Logger.alert(TAG, "updateDeviceToken: token is empty");
			if (callback != null)
				callback.onFailure(new Throwable("updateDeviceToken: token is empty"));
			return;
		}
		if (AdpPushClient.get().getInstallationId() == null) {
			Logger.alert(TAG, "Not initialized yet to update device token...");
			if (callback != null)
				callback.onFailure(new Throwable("Not initialized yet to update device token..."));
			return;
		}
		HashMap<String, Object> data = new HashMap<String, Object>();
		long createdAt = System.currentTimeMillis();
		String userId = getUserId();
		String installationId = getInstallationId();
		HashMap<String, Object> tokenError = null;
		if (deviceToken.token != null) {
			tokenError = new HashMap<String, Object>();
			tokenError.put("code", deviceToken.attempts);
			tokenError.put("message", deviceToken.token);
		}
		data.put("createdAt", createdAt);
		data.put("userId", userId);
		data.put("installationId", installationId);
		data.put("deviceType", "android");
		data.put("deviceToken", deviceToken.client.value());
		if (tokenError != null) {
			data.put("tokenError", tokenError);
		}
		if(deviceToken.status != null)
			data.put("tokenStatus", deviceToken.status);

		n0.a.a.a.c_2 modelRequest = getLocalInstallation().b.f("installation");
		n0.a.a.b.k callback0 = new n0.a.a.b.k(callback);
		modelRequest.b("updateDeviceToken", data, new n0.a.a.b.i.c_2<>(modelRequest, callback0));
	}

	public void incrementUserAttribute(String k, double value) {
		if (isDisabledSdk()) {
			return;
		}
		if (k == null) {
			Logger.alert(TAG, "attributeName is null. Please provide an attributeName");
			return;
		}
		HashMap<String, Double> attributes = new HashMap<>();
		attributes.put(k, value);
		this.incrementUserAttribute(attributes, null);
	}

	public void login(String id, String[] channels) {
		login(id, channels, (Callback) null);
	}

	public void publishEvent(String eventName, JSONObject data, boolean reliable, boolean needAck) {
		if (isDisabledSdk()) {
			return;
		}
		if (eventName == null || eventName.isEmpty()) {
			Logger.alert(TAG, "eventName parameter is null. Please, provide an eventName");
			return;
		}
		if (data == null) {
			Logger.alert(TAG, "data parameter is null. Please, provide a data");
			return;
		}
		JSONObject sendData = new JSONObject();
		try {
			boolean isMatchFeedbackEvent = eventName.contentEquals("matchUserFeedback")
					&& (AdpPushClient.get().getAppId().contentEquals("90-dev") || AdpPushClient.get().getAppId().contentEquals("90-demo"));
			if (eventName.contentEquals("") || isMatchFeedbackEvent) {
				data.put("", UUID.randomUUID().toString());
				data.put("createdAt", System.currentTimeMillis());
				sendData = data;
			} else {
				sendData.put("", UUID.randomUUID().toString());
				sendData.put("createdAt", System.currentTimeMillis());
				sendData.put("data", data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}


		if (getInstallationId() == null) {
			eventBus.register(new PendingJsonEvent(this, eventName, sendData, reliable, needAck));
		} else {
			Logger.debug(TAG, "publishEvent: sending data, event: " + eventName);
			emit(MessageType.event, eventName, getInstallationId(), sendData, reliable, needAck);
		}
	}

	public void subscribeEvent(String event, String messageId, Callback callback) {
		subscribeEvent(event, messageId, false, callback);
	}

	private void addToUserAttributeArray(String key, Integer[] values) {
		addToUserAttributeArrayInternal(key, values, null);
	}

	private void login(String id, String[] channels, final Callback<String> callback) {
		register(id, new LoginChannelsCallback(this, channels, callback));
	}

	private AdpPushClient registerAsGuest(String id, Callback<String> callback) {
		return _registerAsGuest(id, callback);
	}

	private void removeFromUserAttributeArray(String key, Integer[] values) {
		removeFromUserAttributeArrayInternal(key, values, null);
	}

	public void subscribeEvent(String event, String messageId, boolean includeDelivery, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (!isEnabledRealtime()) {
			return;
		}
		ConnectionController connectionController = ConnectionController.getInstance(getApplicationContext());
		connectionController.subscribeEvent(event, messageId, includeDelivery, callback);
	}

	public void login(String id, HashMap<String, Object> userInfo) {
		login(id, userInfo, (Callback) null);
	}

	private void login(String id, HashMap<String, Object> userInfo, Callback<String> callback) {
		register(id, new LoginAttributesCallback(this, userInfo, callback));
	}

	public void publish(String channel, String data, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (!isEnabledRealtime()) {
			return;
		}
		if (channel.contains("/")) {
			if (callback != null) {
				callback.onFailure(new Throwable("Channel should not contain slashes"));
			}
			return;
		}
		PushMessage apiMsg = new PushMessage();
		apiMsg.setId(UUID.randomUUID().toString());
		apiMsg.setCreatedAt(System.currentTimeMillis());
		apiMsg.setBody(data);
		apiMsg.setChannel(channel);
		ConnectionController connectionController = ConnectionController.getInstance(getApplicationContext());
		connectionController.publish(apiMsg, callback);
	}

	public void decrementUserAttribute(ArrayList<String> attributes) {
		decrementUserAttribute(attributes, null);
	}

	public Class getActivityClass() {
		return activityClass;
	}

	public void login(String id, String token, JSONObject userInfo) {
		login(id, token, userInfo, (Callback) null);
	}

	private void decrementUserAttribute(ArrayList<String> attributes, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (attributes == null) {
			Logger.alert(TAG, "attributes is null. Please provide an attribute");
			if (callback != null) {
				callback.onFailure(new IllegalArgumentException("attributes is null. Please provide an attribute"));
			}
			return;
		}
		HashMap<String, Double> attrs = new HashMap<String, Double>();
		for (String attr : attributes) {
			attrs.put(attr, -1.0);
		}
		incrementUserAttribute(attrs, callback);
	}

	private void incrementUserAttribute(String k, double value, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (k == null) {
			Logger.alert(TAG, "attributeName is null. Please provide an attributeName");
			if (callback != null) {
				callback.onFailure(new IllegalArgumentException("attributeName is null. Please provide an attributeName"));
			}
			return;
		}
		HashMap<String, Double> attributes = new HashMap<String, Double>();
		attributes.put(k, value);
		this.incrementUserAttribute(attributes, callback);
	}

	private void login(String id, String userHash, JSONObject userInfo, Callback<String> callback) {
		register(id, new LoginInfoCallback(this, userHash, userInfo, callback));
	}

	public void addTag(String[] tags, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (userId.value() == null) {
			Logger.alert(TAG, "userId not initialized yet");
			if (callback != null)
				callback.onFailure(new Throwable("userId not initialized yet"));
			return;
		}
		for (String tag : tags) {
			if (TextUtils.isEmpty(tag)) {
				Logger.alert(TAG, "addTags: tag is empty");
				if (callback != null)
					callback.onFailure(new Throwable("addTags: tag is empty"));
				return;
			}
		}
		j install = getLocalInstallation();
		n0.a.a.a.c_2 modelRequest = install.b.f("installation");
		SecureString userId = install.f;
		n0.a.a.b.c_2 callback0 = new n0.a.a.b.c_2(callback);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId.value());
		params.put("tags", tags);
		modelRequest.b("addTags", params, new n0.a.a.b.i.c_2<>(modelRequest, callback0));
	}

	public void removeTag(String[] tags, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (userId.value() == null) {
			Logger.alert(TAG, "userId not initialized yet");
			callback.onFailure(new Throwable("userId not initialized yet"));
			return;
		}
		for (String tag : tags) {
			if (TextUtils.isEmpty(tag)) {
				Logger.alert(TAG, "removeTag: tag is empty");
				callback.onFailure(new Throwable("removeTag: tag is empty"));
				return;
			}
		}
		j install = getLocalInstallation();
		n0.a.a.a.c_2 modelRequest = install.b.f("installation");
		SecureString userId = install.f;
		p callback0 = new p(callback);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId.value());
		params.put("tags", tags);
		modelRequest.b("removeTags", params, new n0.a.a.b.i.c_2<>(modelRequest, callback0));
	}

	public void requestVerificationCode(String userId, Callback callback) {
		requestCode(userId, callback);
	}

	private static AdpPushClient init(String appId, String apiKey, String id, String pw) {
		return init(context, activityClass, appId, apiKey, id, pw);
	}

	public void login(String id, String userHash) {
		this.userHash = userHash;
		register(id);
	}

	private void login(String id, String userHash, Callback<String> callback) {
		this.userHash = userHash;
		register(id, new LoginCallback(callback));
	}

	private JSONObject prepareMetaData(HashMap<String, Object> attributes) {
		if (attributes == null) {
			return null;
		}
		try {
			JSONObject keyMeta = new JSONObject();
			for (String key : attributes.keySet()) {
				if (attributes.get(key) instanceof Datetime) {
					keyMeta.put(key, new JSONObject().put("type", "date"));
					attributes.put(key, ((Datetime) attributes.get(key)).getTime());
				}
			}
			if (keyMeta.length() > 0) {
				JSONObject meta = new JSONObject();
				meta.put("keys", keyMeta);
				return meta;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void track(String eventName, JSONObject attributes) {
		track(eventName, attributes, (Callback) null);
	}

	private void track(String eventName, JSONObject attributes, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (eventName == null) {
			Logger.alert(TAG, "eventName is null, please provide an eventName.");
			if (callback != null)
				callback.onFailure(new IllegalArgumentException("eventName is null, please provide an eventName."));
			return;
		}
		if (eventName.isEmpty()) {
			Logger.alert(TAG, "eventName is empty, please provide an eventName.");
			if (callback != null)
				callback.onFailure(new IllegalArgumentException("eventName is null, please provide an eventName."));
			return;
		}
		JSONObject meta = prepareMetaData(attributes);
		trackInternal(eventName, attributes, meta);
	}

	public void incrementUserAttribute(ArrayList<String> attributes) {
		incrementUserAttribute(attributes, null);
	}

	private void incrementUserAttribute(ArrayList<String> attributes, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (attributes == null) {
			Logger.alert(TAG, "attributes is null. Please provide an attribute");
			if (callback != null) {
				callback.onFailure(new IllegalArgumentException("attributes is null. Please provide an attribute"));
			}
			return;
		}
		HashMap<String, Double> attrs = new HashMap<String, Double>();
		for (String attr : attributes) {
			attrs.put(attr, 1.0);
		}
		incrementUserAttribute(attrs, callback);
	}

	public void decrementUserAttribute(HashMap<String, Double> attributes) {
		decrementUserAttribute(attributes, null);
	}

	private void decrementUserAttribute(HashMap<String, Double> attributes, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (attributes == null) {
			Logger.alert(TAG, "attributes parameter is null. please, provide an attribute");
			if (callback != null) {
				callback.onFailure(new IllegalArgumentException("attributes parameter is null. please, provide an attribute"));
			}
			return;
		}
		JSONArray params = new JSONArray();
		for (Map.Entry<String, Double> param : attributes.entrySet()) {
			JSONObject objectElement = new JSONObject();
			try {
				objectElement.put("attribute", param.getKey());
				objectElement.put("value", -param.getValue());
				params.put(objectElement);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (isRegistered()) {
			getLocalInstallation().d(getInstallationId(), params, new DecrementCallback(attributes, callback));
		} else {
			Logger.debug(TAG,
				   "User not registered yet, try to increment attributes (" + attributes.toString() + ") after send successfully " +
				   "installation request");
			eventBus.register(new PendingDecrement(this, attributes));
		}
	}

	public void publish(String userID, String topic, String data, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (!isEnabledRealtime()) {
			return;
		}
		if (topic.contains("/") || userID.contains("/")) {
			if (callback != null) {
				callback.onFailure(new Throwable("Channel or user should not contain slashes"));
			}
			return;
		}
		PushMessage apiMsg = new PushMessage();
		apiMsg.setId(UUID.randomUUID().toString());
		apiMsg.setCreatedAt(System.currentTimeMillis());
		apiMsg.setBody(data);
		apiMsg.setChannel(topic);
		apiMsg.setUser(userID);
		ConnectionController connectionController = ConnectionController.getInstance(getApplicationContext());
		connectionController.publish(apiMsg, callback);
	}

	public void setUserAttributes(HashMap<String, Object> attributes) {
		setUserAttributes(attributes, null);
	}

	private void setUserAttributes(HashMap<String, Object> attributes, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (attributes == null) {
			Logger.alert(TAG, "attribute parameter should has a value. To removing attribute data, provide an empty HashMap");
			if (callback != null) {
				callback.onFailure(new IllegalArgumentException("attribute parameter should has a value. To removing attribute data, provide an" +
																" empty HashMap"));
			}
			return;
		}
		final JSONObject meta = prepareMetaData(attributes);
		saveUserAttributes(attributes);
		setUserAttributesInternal(attributes, meta, callback);
	}

	private JSONObject prepareMetaData(Bundle attributes) {
		if (attributes == null) {
			return null;
		}
		try {
			JSONObject keyMeta = new JSONObject();
			for (String key : attributes.keySet()) {
				Object el = attributes.get(key);
				if (el instanceof Datetime) {
					keyMeta.put(key, new JSONObject().put("type", "date"));
				}
			}
			if (keyMeta.length() > 0) {
				JSONObject meta = new JSONObject();
				meta.put("keys", keyMeta);
				return meta;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void incrementUserAttribute(HashMap<String, Double> attributes) {
		incrementUserAttribute(attributes, null);
	}

	public void publishEvent(String eventName, Bundle data) {
		publishEvent(eventName, data, true, false);
	}

	private void incrementUserAttribute(HashMap<String, Double> attributes, Callback callback) {
		if (isDisabledSdk()) {
			return;
		}
		if (attributes == null) {
			Logger.alert(TAG, "attributes parameter is null. please, provide an attribute");
			if (callback != null) {
				callback.onFailure(new IllegalArgumentException("attributes parameter is null. please, provide an attribute"));
			}
			return;
		}
		JSONArray params = new JSONArray();
		for (Map.Entry<String, Double> param : attributes.entrySet()) {
			JSONObject objectElement = new JSONObject();
			try {
				objectElement.put("attribute", param.getKey());
				objectElement.put("value", param.getValue());
				params.put(objectElement);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (isRegistered()) {
			getLocalInstallation().d(getInstallationId(), params, new IncrementCallback(attributes, callback));
		} else {
			Logger.debug(TAG,
				   "User not registered yet, try to increment attributes (" + attributes.toString() + ") after send successfully " +
				   "installation request");
			eventBus.register(new PendingIncrement(this, attributes));
		}
	}

	public void publishEvent(String eventName, Bundle data, boolean reliable) {
		publishEvent(eventName, data, reliable, false);
	}

	public void publishEvent(String eventName, Bundle data, boolean reliable, boolean needAck) {
		if (isDisabledSdk()) {
			return;
		}
		if (eventName == null || eventName.isEmpty()) {
			Logger.alert(TAG, "eventName parameter is null. Please, provide an eventName");
			return;
		}
		if (data == null) {
			Logger.alert(TAG, "data parameter is null. Please, provide a data");
			return;
		}
		final JSONObject meta = prepareMetaData(data);
		JSONObject params = Utils.bundleToJson(data);
		JSONObject sendData = new JSONObject();
		try {
			boolean isMatchFeedbackEvent = eventName.contentEquals("matchUserFeedback")
					&& (AdpPushClient.get().getAppId().contentEquals("90-dev") || AdpPushClient.get().getAppId().contentEquals("90-demo"));
			if (eventName.contentEquals("") || isMatchFeedbackEvent) {
				params.put("", UUID.randomUUID().toString());
				params.put("createdAt", System.currentTimeMillis());
				if (meta != null) {
					params.put("__meta", meta);
				}
				sendData = params;
			} else {
				sendData.put("", UUID.randomUUID().toString());
				sendData.put("createdAt", System.currentTimeMillis());
				sendData.put("data", params);
				if (meta != null) {
					sendData.put("__meta", meta);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (getInstallationId() == null) {
			eventBus.register(new PendingBundleEvent(this, eventName, sendData, reliable, needAck));
		} else {
			Logger.debug(TAG, "publishEvent: sending data, event: " + eventName);
			emit(MessageType.event, eventName, getInstallationId(), sendData, reliable, needAck);
		}
	}

	private void updateInstallation(j save, Map<String, ?> changed, Callback<j> cb) {
		m<f> modelRequest = adapter.f("installation");
		f result = modelRequest.e(Utils.toInstallationMap(save, false, false));
		HashMap<String, Object> map = save.g();
		result.d.putAll(map);
		result.d.putAll(changed);
		(new UpdateInstallationTask(this, result, cb, save))
		.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] { null, null, null });
	}
}
