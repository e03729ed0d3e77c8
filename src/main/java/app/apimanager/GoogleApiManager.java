package app.apimanager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArraySet;

import annotations.Keep;

import api.Api;
import api.ApiOptions;
import api.ApiResult;
import api.HasKey;

import availability.Availability;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;

import concurrency.GuardedBy;

import device.DeviceChecks;

import handlers.CallbackHandler;

import internal.AvailabilityChecker;
import internal.BackgroundThread;
import internal.KeepForSdk;
import internal.Preconditions;
import internal.RootTelemetryHolder;
import internal.TelemetryClient;
import internal.TelemetryClientFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import tasks.Task;
import tasks.TaskCompletionSource;

/**
 * Central API manager singleton which coordinates client connections, request dispatch,
 * telemetry batching, and failure handling for API clients.
 */
@Keep
@KeepForSdk
public class GoogleApiManager implements Handler.Callback {

    /** Status used to fail calls that were queued before a sign-out. */
    @NonNull
    public static final Status SIGN_OUT_IN_PROGRESS_STATUS =
            new Status(4, "Sign-out occurred while this API call was in progress.");
    /** Status for calls that need a signed-in user. */
    private static final Status SIGN_IN_REQUIRED_STATUS =
            new Status(4, "The user must be signed in to make this API call.");
    /** Lock guarding the singleton and the current settings. */
    private static final Object LOCK = new Object();
    /** Singleton instance guarded by {@link #LOCK}. */
    @Nullable
    @GuardedBy("lock")
    private static GoogleApiManager instance;
    /**
     * Retry backoff bounds handed out through getBaseRetryDelay and getMaxRetryDelay: 5000 ms base
     * and 120000 ms cap, set in the constructor and never changed here.
     */
    private long baseRetryDelay;
    private long maxRetryDelay;
    /**
     * Delay before message 12 reinitializes each client. It is 10000 ms while in the foreground
     * and 300000 ms in the background, switched by message 1 and by the startup check in message
     * 6.
     */
    private long reconnectDelay;
    /** Whether telemetry dispatch is temporarily blocked. */
    private boolean telemetryBlocked;
    /** Counter for ids handed out by {@link #allocateSessionId()}. */
    private final AtomicInteger nextSessionId;
    /**
     * Bumped by signOut. Each ApiRequest records the value at enqueue time, so a mismatch on the
     * handler thread shows that a sign-out happened in between.
     */
    private final AtomicInteger signOutCount;
    /** Active API service clients keyed by their API. */
    private final Map<ActionRouter<?>, ClientRecord<?>> clientMap;
    /**
     * Stored already reduced by createInstance to the application context, so the singleton does
     * not hold on to an activity.
     */
    private final Context applicationContext;
    private final AvailabilityChecker clientCheck;
    /**
     * Handler on the background looper. Every message case in handleMessage runs on that one
     * thread, which is why clientMap, pendingRemovalKeys and the telemetry fields need no lock
     * there.
     */
    @NotOnlyInitialized
    private final Handler handler;
    private final Availability availability;
    /** Settings registered through {@link #setCurrentSettings}. */
    @Nullable
    @GuardedBy("lock")
    private ClientSettings currentSettings;
    /** Keys collected from the current settings. */
    @GuardedBy("lock")
    private final Set<ActionRouter<?>> pendingScopes;
    /** API keys whose clients are dropped on sign-out. */
    private final Set<ActionRouter<?>> pendingRemovalKeys;
    /** Whether services are enabled on this device. Disabled on wearables. */
    private volatile boolean servicesEnabled;
    /** Current pending telemetry payload awaiting batched dispatch. */
    @Nullable
    private TelemetryData pendingTelemetryData;
    /** Telemetry client used to send log packets. */
    @Nullable
    private TelemetryClient telemetryClient;

    /**
     * Constructs the API manager.
     *
     * @param context   the application context
     * @param looper    the Looper for message dispatch
     * @param availability the availability checker
     */
    @Keep
    private GoogleApiManager(Context context, Looper looper, Availability availability) {
        this.baseRetryDelay = 5000L;
        this.maxRetryDelay = 120000L;
        this.reconnectDelay = 10000L;
        this.telemetryBlocked = false;
        this.nextSessionId = new AtomicInteger(1);
        this.signOutCount = new AtomicInteger(0);
        // Concurrency level 1 fits a single writer thread. The map stays concurrent because
        // callers on other threads read it through getClientRecord and getClientMap.
        this.clientMap = new ConcurrentHashMap(5, 0.75f, 1);
        this.currentSettings = null;
        this.pendingScopes = new ArraySet();
        this.pendingRemovalKeys = new ArraySet();
        this.servicesEnabled = true;
        this.applicationContext = context;
        this.handler = new CallbackHandler(looper, this);
        this.availability = availability;
        this.clientCheck = new AvailabilityChecker(availability);
        // On wearables servicesEnabled is false from the start; nothing in this class ever sets it
        // back to true.
        if (DeviceChecks.isWearable(context)) {
            this.servicesEnabled = false;
        }
        // Message 6 defers the foreground-tracker setup to the handler thread, so it runs after
        // construction finishes and off the caller's thread.
        handler.sendMessage(handler.obtainMessage(6));
    }

    /**
     * Retrieves an existing {@link ClientRecord} or creates a new one for the given API.
     *
     * @param api the API requiring a client
     * @return the existing or newly created client record
     */
    @WorkerThread
    private final ClientRecord<?> getOrCreateClient(Api<?> api) {
        ActionRouter<?> key = api.getApiKey();
        ClientRecord clientRecord = clientMap.get(key);
        if (clientRecord == null) {
            clientRecord = new ClientRecord<>(this, api);
            // Clients are created only here, on the handler thread, so there is no check-then-put
            // race on the key.
            clientMap.put(key, clientRecord);
        }
        // Keys whose clients need a sign-out are remembered so that message 10 can drop those
        // clients after a sign-out.
        if (clientRecord.requiresSignOut()) {
            pendingRemovalKeys.add(key);
        }
        clientRecord.connect();
        return clientRecord;
    }

    /**
     * Returns the singleton instance of the API manager.
     */
    @NonNull
    public static GoogleApiManager getInstance() {
        GoogleApiManager apiManager;
        synchronized (LOCK) {
            // Throws if createInstance has not run yet; getInstance never creates the singleton.
            Preconditions.checkNotNull(instance, "Must guarantee manager is non-null before using getInstance");
            apiManager = instance;
        }
        return apiManager;
    }

    /**
     * Sends the accumulated pending telemetry payload and resets the pending state.
     */
    @WorkerThread
    private final void sendPendingTelemetry() {
        TelemetryData data = pendingTelemetryData;
        if (data != null) {
            // Data is sent when its first field is positive or when shouldSendTelemetry allows it.
            // Either way pendingTelemetryData is cleared afterwards, so an unsent batch is
            // discarded, not kept for retry.
            if (data.Ṙ() > 0 || shouldSendTelemetry()) {
                getTelemetryClient().log(data);
            }
            pendingTelemetryData = null;
        }
    }

    /**
     * Resolves the telemetry client lazily.
     */
    @WorkerThread
    private final TelemetryClient getTelemetryClient() {
        if (telemetryClient == null) {
            telemetryClient = TelemetryClientFactory.create(applicationContext);
        }
        return telemetryClient;
    }

    /**
     * Requests sign-out by incrementing the sign-out counter and posting message 10 ahead of the queue.
     */
    @Keep
    public static void signOut() {
        synchronized (LOCK) {
            GoogleApiManager apiManager = instance;
            if (apiManager != null) {
                // The counter is bumped before the message is posted. Any request enqueued earlier
                // now carries a stale count and fails with SIGN_OUT_IN_PROGRESS_STATUS in
                // handleMessage.
                apiManager.signOutCount.incrementAndGet();
                Handler handler = apiManager.handler;
                // Front of queue: the clients are removed before any request already waiting in
                // the queue runs.
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }

    /**
     * Attaches a timeout callback to the given task source if a timeout is set.
     */
    private final <T> void scheduleTimeout(TaskCompletionSource<T> taskSource, int time, Api api) {
        // A time of 0 means no timeout. The timeout listener is posted through the handler, so it
        // runs on the manager thread.
        if (time != 0) {
            TimeoutCallback timeoutCallback = TimeoutCallback.createTimeoutCallback(this, time, api.getApiKey());
            if (timeoutCallback != null) {
                taskSource.getTask().addOnCompleteListener(handler::post, timeoutCallback);
            }
        }
    }

    /**
     * Creates an API-not-available error status.
     */
    private static Status buildErrorStatus(ActionRouter<?> routeKey, ConnectionResult result) {
        String name = routeKey.getName();
        String resultText = String.valueOf(result);
        // Presizes the builder. 63 is the combined length of the two literal parts; with name "X"
        // and a 20-char result the size is 1 + 63 + 20 = 84.
        int length = String.valueOf(name).length() + 63 + resultText.length();
        return new Status(result, new StringBuilder(length).append("API: ").append(name).append(" is not available on this device. Connection failed with: ").append(resultText).toString());
    }

    /**
     * Initializes the singleton instance.
     *
     * @param context the application context
     */
    @NonNull
    public static GoogleApiManager createInstance(@NonNull Context context) {
        GoogleApiManager apiManager;
        synchronized (LOCK) {
            if (instance == null) {
                Looper looper = BackgroundThread.get().getLooper();
                // Only the first caller's context is used. Later calls return the same instance
                // and ignore their argument.
                instance = new GoogleApiManager(context.getApplicationContext(), looper, Availability.getInstance());
            }
            apiManager = instance;
        }
        return apiManager;
    }

    /**
     * Handles queued API manager actions dispatched through the internal handler.
     *
     * @param message the queued message describing the action
     * @return true when the message was recognized
     */
    @Override
    @WorkerThread
    public final boolean handleMessage(@NonNull Message message) {
        long backgroundDelay = 300000L;
        switch (message.what) {
            case 1:
                // Message 1 carries a Boolean: true selects the 10000 ms delay, false the 300000
                // ms background delay. Any reinitialize messages already queued are replaced so
                // that the new delay applies.
                reconnectDelay = true == ((Boolean) message.obj).booleanValue() ? 10000L : backgroundDelay;
                handler.removeMessages(12);
                for (ActionRouter<?> key : clientMap.keySet()) {
                    Handler handler = this.handler;
                    handler.sendMessageDelayed(handler.obtainMessage(12, key), reconnectDelay);
                }
                break;
            case 2: {
                MultiApiResultTracker obj = (MultiApiResultTracker) message.obj;
                for (ActionRouter key : obj.getKeys()) {
                    ClientRecord clientRecord = clientMap.get(key);
                    // An unknown key gets code 13 and the loop stops. Keys after it get no result,
                    // so remaining never reaches 0 and the tracker's task does not complete.
                    if (clientRecord == null) {
                        obj.setResult(key, new ConnectionResult(13), null);
                        break;
                    } else if (clientRecord.isConnected()) {
                        obj.setResult(key, ConnectionResult.RESULT_SUCCESS, clientRecord.getClient().getClientName());
                    } else {
                        ConnectionResult connectionResult = clientRecord.getConnectionResult();
                        if (connectionResult != null) {
                            obj.setResult(key, connectionResult, null);
                        } else {
                            // A client with no result yet keeps the tracker and reports to it once
                            // its connection settles.
                            clientRecord.addTracker(obj);
                            clientRecord.connect();
                        }
                    }
                }
                break;
            }
            case 3:
                for (ClientRecord<?> clientRecord : clientMap.values()) {
                    clientRecord.prepare();
                    clientRecord.connect();
                }
                break;
            case 4:
            case 8:
            case 13: {
                ApiRequest obj = (ApiRequest) message.obj;
                ClientRecord clientRecord = clientMap.get(obj.api.getApiKey());
                if (clientRecord == null) {
                    clientRecord = getOrCreateClient(obj.api);
                }
                // The request is rejected only when its client needs a sign-out and a sign-out
                // happened after the request was enqueued. Other clients run stale requests as
                // normal.
                if (clientRecord.requiresSignOut() && signOutCount.get() != obj.signOutCount) {
                    obj.request.initialize(SIGN_OUT_IN_PROGRESS_STATUS);
                    clientRecord.cancel();
                    break;
                } else {
                    clientRecord.execute(obj.request);
                    break;
                }
            }
            case 5: {
                int i = message.arg1;
                ConnectionResult obj = (ConnectionResult) message.obj;
                ClientRecord clientRecord = null;
                for (ClientRecord<?> client : clientMap.values()) {
                    // Message 5 finds the client by instance id, matching the arg1 set by
                    // onConnectionFailure.
                    if (client.getInstanceId() == i) {
                        clientRecord = client;
                        break;
                    }
                }
                if (clientRecord != null) {
                    // Code 13 here is treated as the user cancelling resolution and is reported
                    // with status 17. Any other code gets the generic not-available status.
                    if (obj.getErrorCode() == 13) {
                        String s = availability.getErrorString(obj.getErrorCode());
                        String errorMessage = obj.getErrorMessage();
                        // Presize: 69 is the length of the cancel text plus ": "; with a 10-char
                        // error string and a 20-char message the size is 10 + 69 + 20 = 99.
                        StringBuilder sb = new StringBuilder(String.valueOf(s).length() + 69 + String.valueOf(errorMessage).length());
                        ClientRecord.failWith(clientRecord, new Status(17, sb.append("Error resolution was canceled by the user, original error message: ").append(s).append(": ").append(errorMessage).toString()));
                    } else {
                        ClientRecord.failWith(clientRecord, buildErrorStatus(ClientRecord.getClientSettings(clientRecord), obj));
                    }
                } else {
                    StringBuilder sb = new StringBuilder(76);
                    sb.append("Could not find API instance ").append(i).append(" while trying to fail enqueued calls.");
                    Exception exception = new Exception();
                    Log.wtf("GoogleApiManager", sb.toString(), exception);
                    break;
                }
                break;
            }
            case 6:
                // Foreground tracking needs an Application. With any other context the delay stays
                // at its 10000 ms default.
                if (applicationContext.getApplicationContext() instanceof Application) {
                    ForegroundTracker.init((Application) applicationContext.getApplicationContext());
                    ForegroundTracker.getInstance().addListener(new ForegroundListener(this));
                    // If the process is already in the background, the long reconnect delay is
                    // used from the start.
                    if (!ForegroundTracker.getInstance().requestBackgroundState(true)) {
                        reconnectDelay = backgroundDelay;
                        break;
                    }
                }
                break;
            case 7:
                getOrCreateClient((Api) message.obj);
                break;
            case 9:
                if (clientMap.containsKey(message.obj)) {
                    clientMap.get(message.obj).resume();
                    break;
                }
                break;
            case 10:
                // Every recorded key is dropped and its client cancelled, then the set is emptied.
                // New calls will create fresh clients.
                Iterator<ActionRouter<?>> it = pendingRemovalKeys.iterator();
                while (it.hasNext()) {
                    ClientRecord remove = clientMap.remove(it.next());
                    if (remove != null) {
                        remove.cancel();
                    }
                }
                pendingRemovalKeys.clear();
                break;
            case 11:
                if (clientMap.containsKey(message.obj)) {
                    clientMap.get(message.obj).retry();
                    break;
                }
                break;
            case 12:
                if (clientMap.containsKey(message.obj)) {
                    clientMap.get(message.obj).initialize();
                    break;
                }
                break;
            case 14: {
                ConnectionCheckRequest request = (ConnectionCheckRequest) message.obj;
                ActionRouter key = request.getKey();
                if (!clientMap.containsKey(key)) {
                    // An unknown key completes with false instead of failing the task.
                    request.getTaskSource().setResult(Boolean.FALSE);
                    break;
                } else {
                    boolean isAvailable = ClientRecord.isAvailable(clientMap.get(key), false);
                    request.getTaskSource().setResult(isAvailable);
                    break;
                }
            }
            case 15: {
                ListenerRequest listenerRequest = (ListenerRequest) message.obj;
                if (clientMap.containsKey(ListenerRequest.getKey(listenerRequest))) {
                    ClientRecord.addListener(clientMap.get(ListenerRequest.getKey(listenerRequest)), listenerRequest);
                    break;
                }
                break;
            }
            case 16: {
                ListenerRequest listenerRequest = (ListenerRequest) message.obj;
                if (clientMap.containsKey(ListenerRequest.getKey(listenerRequest))) {
                    ClientRecord.removeListener(clientMap.get(ListenerRequest.getKey(listenerRequest)), listenerRequest);
                    break;
                }
                break;
            }
            case 17:
                sendPendingTelemetry();
                break;
            case 18: {
                TelemetryRequest telemetryRequest = (TelemetryRequest) message.obj;
                // A delay of 0 logs the invocation at once, without batching.
                if (telemetryRequest.delayMillis == 0) {
                    List<MethodInvocation> invocations = Arrays.asList(new MethodInvocation[]{telemetryRequest.invocation});
                    TelemetryData data = new TelemetryData(telemetryRequest.sessionId, invocations);
                    getTelemetryClient().log(data);
                } else {
                    if (pendingTelemetryData != null) {
                        List<MethodInvocation> invocations = pendingTelemetryData.㭐();
                        // A different session, or a batch already at its size limit, flushes the
                        // pending data first. The invocation that did not fit then starts a new
                        // batch below.
                        if (pendingTelemetryData.Ṙ() != telemetryRequest.sessionId || (invocations != null && invocations.size() >= telemetryRequest.maxInvocations)) {
                            handler.removeMessages(17);
                            sendPendingTelemetry();
                        } else {
                            pendingTelemetryData.㴐(telemetryRequest.invocation);
                        }
                    }
                    // A new batch arms one delayed flush (message 17); later invocations in the
                    // same batch do not re-arm it.
                    if (pendingTelemetryData == null) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(telemetryRequest.invocation);
                        int sessionId = telemetryRequest.sessionId;
                        pendingTelemetryData = new TelemetryData(sessionId, arrayList);
                        Handler handler = this.handler;
                        handler.sendMessageDelayed(handler.obtainMessage(17), telemetryRequest.delayMillis);
                    }
                }
                break;
            }
            case 19:
                telemetryBlocked = false;
                break;
            default:
                // Builds the text but never logs it; false tells the Looper the message was not
                // handled.
                new StringBuilder(31).append("Unknown message id: ").append(message.what).toString();
                return false;
        }
        return true;
    }

    /**
     * Enqueues a telemetry invocation for batched logging.
     */
    public final void enqueueTelemetry(MethodInvocation result, int request, long length, int maxInvocations) {
        Handler handler = this.handler;
        TelemetryRequest telemetryRequest = new TelemetryRequest(result, request, length, maxInvocations);
        handler.sendMessage(handler.obtainMessage(18, telemetryRequest));
    }

    /**
     * Dispatches a reset message to reconnect all outstanding clients.
     */
    public final void resetAllClients() {
        handler.sendMessage(handler.obtainMessage(3));
    }

    /**
     * Updates the current client settings.
     *
     * @param clientSettings the settings associated with the client
     */
    public final void setCurrentSettings(@NonNull ClientSettings clientSettings) {
        synchronized (LOCK) {
            // Different settings replace the scope set; the same settings add their scopes to it.
            if (currentSettings != clientSettings) {
                currentSettings = clientSettings;
                pendingScopes.clear();
            }
            pendingScopes.addAll(clientSettings.getScopes());
        }
    }

    /**
     * Fails the queued calls of a client unless the error is resolvable.
     *
     * @param connectionResult the failed connection result
     * @param gravity          the instance id of the affected client
     */
    public final void onConnectionFailure(@NonNull ConnectionResult connectionResult, int gravity) {
        // A resolvable error goes to the resolver instead, and the queued calls stay pending.
        if (!isErrorResolvable(connectionResult, gravity)) {
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(5, gravity, 0, connectionResult));
        }
    }

    /**
     * Registers an API that should be backed by a {@link ClientRecord} instance.
     *
     * @param api the API that requires a managed client
     */
    public final void registerClient(@NonNull Api<?> api) {
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(7, api));
    }

    /**
     * Clears the active client settings when they match the given ones.
     *
     * @param clientSettings the settings that should be cleared
     */
    public final void clearCurrentSettings(@NonNull ClientSettings clientSettings) {
        synchronized (LOCK) {
            // Cleared only by the settings object that is current, so a stale caller cannot erase
            // newer settings.
            if (currentSettings == clientSettings) {
                currentSettings = null;
                pendingScopes.clear();
            }
        }
    }

    /**
     * Queues the removal of a listener and returns a task with its outcome.
     *
     * @param api         the API owning the listener
     * @param listenerKey the key of the listener to remove
     * @param timeout     the timeout passed to {@link #scheduleTimeout}
     */
    @NonNull
    public final <O extends ApiOptions.NotRequiredOptions> Task<Boolean> unregisterListener(@NonNull Api<O> api, @NonNull ListenerHolder.ListenerKey listenerKey, int timeout) {
        TaskCompletionSource<Boolean> taskSource = new TaskCompletionSource<>();
        scheduleTimeout(taskSource, timeout, api);
        UnregisterListenerCall unregisterCall = new UnregisterListenerCall(listenerKey, taskSource);
        Handler handler = this.handler;
        // The sign-out count is captured now so that handleMessage can spot a sign-out that
        // happens while the call waits in the queue.
        handler.sendMessage(handler.obtainMessage(13, new ApiRequest(unregisterCall, signOutCount.get(), api)));
        return taskSource.getTask();
    }

    /**
     * Returns the client record registered for the given key, if any.
     */
    @Nullable
    public final ClientRecord getClientRecord(ActionRouter<?> key) {
        return clientMap.get(key);
    }

    /**
     * Returns the next id and advances the counter.
     */
    public final int allocateSessionId() {
        return nextSessionId.getAndIncrement();
    }

    /**
     * Queues the registration of a listener and returns a task completed once it is done.
     *
     * @param api              the API owning the listener
     * @param registerMethod   the method registering the listener
     * @param unregisterMethod the method unregistering the listener
     * @param runnable         passed along with both methods
     */
    @NonNull
    public final <O extends ApiOptions.NotRequiredOptions> Task<Void> registerListener(@NonNull Api<O> api,
            @NonNull RegisterListenerMethod<ApiOptions.AnyClient, ?> registerMethod, @NonNull UnregisterListenerMethod<ApiOptions.AnyClient, ?> unregisterMethod,
            @NonNull Runnable runnable) {
        TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
        // The register method's request code is used as the timeout; 0 disables it.
        scheduleTimeout(taskSource, registerMethod.getRequestCode(), api);
        RegisterListenerCall registerCall = new RegisterListenerCall(new ListenerRegistration(registerMethod, unregisterMethod, runnable), taskSource);
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(8, new ApiRequest(registerCall, signOutCount.get(), api)));
        return taskSource.getTask();
    }

    /**
     * Queues a task execution.
     *
     * @param api           the API providing the client
     * @param methodKey     a key identifying the call
     * @param appConfig the call to dispatch
     * @param taskCompletionSource the task completion source receiving the result
     * @param config the callback holder for the call
     */
    public final <O extends ApiOptions.NotRequiredOptions, ResultT> void enqueueTaskExecution(@NonNull Api<O> api, int methodKey, @NonNull AppConfig<ApiOptions.AnyClient, ResultT> appConfig, @NonNull TaskCompletionSource<ResultT> taskCompletionSource, @NonNull ApiCallbackHolder config) {
        scheduleTimeout(taskCompletionSource, appConfig.getRequestCode(), api);
        TaskApiCall taskApiCall = new TaskApiCall(methodKey, appConfig, taskCompletionSource, config);
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(4, new ApiRequest(taskApiCall, signOutCount.get(), api)));
    }

    /**
     * Queues a unary call that bypasses task-completion semantics.
     *
     * @param api       the API invoking the call
     * @param methodKey a key identifying the call
     * @param unaryCall the unary call implementation
     */
    public final <O extends ApiOptions.NotRequiredOptions> void enqueueUnaryCall(@NonNull Api<O> api, int methodKey, @NonNull ApiMethods.UnaryCall<? extends ApiResult, ApiOptions.AnyClient> unaryCall) {
        // No timeout is scheduled because there is no TaskCompletionSource to attach it to.
        UnaryApiCall unaryApiCall = new UnaryApiCall(methodKey, unaryCall);
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(4, new ApiRequest(unaryApiCall, signOutCount.get(), api)));
    }

    /**
     * Returns true when the supplied connection result can be resolved.
     */
    public final boolean isErrorResolvable(com.google.android.gms.common.ConnectionResult connectionResult, int apiVersion) {
        return availability.resolveError(applicationContext, connectionResult, apiVersion);
    }

    /**
     * Checks the telemetry configuration to decide whether telemetry submission is allowed.
     *
     * @return true if telemetry may be sent
     */
    @WorkerThread
    public final boolean shouldSendTelemetry() {
        if (telemetryBlocked) {
            return false;
        }
        RootTelemetryConfiguration configuration = RootTelemetryHolder.getInstance().getConfiguration();
        // A present configuration whose flag is false blocks telemetry; a missing configuration
        // does not.
        if (configuration != null && !configuration.Ⴍ()) {
            return false;
        }
        int deviceStateChecks = clientCheck.checkAvailability(applicationContext, 203400000);
        // Both -1 and 0 from the availability check count as allowed; any other code blocks
        // telemetry.
        return deviceStateChecks == -1 || deviceStateChecks == 0;
    }

    /**
     * Triggers an asynchronous service availability probe and returns a {@link Task} describing the result.
     *
     * @param apis the APIs to probe
     */
    @NonNull
    public final Task<Map<ActionRouter<?>, String>> requestConnectionCheck(@NonNull Iterable<? extends HasKey<?>> apis) {
        MultiApiResultTracker multiApiResultTracker = new MultiApiResultTracker(apis);
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(2, multiApiResultTracker));
        return multiApiResultTracker.getTask();
    }

    /**
     * Inspects whether there is a {@link ClientRecord} for the supplied API and the manager considers it available.
     *
     * @param api the API to check
     */
    @NonNull
    public final Task<Boolean> hasClient(@NonNull Api<?> api) {
        ConnectionCheckRequest connectionCheckRequest = new ConnectionCheckRequest(api.getApiKey());
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(14, connectionCheckRequest));
        return connectionCheckRequest.getTaskSource().getTask();
    }

    /** Returns whether services are enabled for the given manager. */
    public static boolean isServicesEnabled(GoogleApiManager gm) {
        return gm.servicesEnabled;
    }

    /** Returns the client map of the given manager. */
    public static Map getClientMap(GoogleApiManager gm) {
        return gm.clientMap;
    }

    /** Builds the API-not-available status for the given key and result. */
    public static Status getErrorStatus(ActionRouter key, ConnectionResult result) {
        return buildErrorStatus(key, result);
    }

    /** Returns the availability checker of the given manager. */
    public static AvailabilityChecker getClientCheck(GoogleApiManager gm) {
        return gm.clientCheck;
    }

    /** Returns the reconnect delay of the given manager. */
    public static long getReconnectDelay(GoogleApiManager gm) {
        return gm.reconnectDelay;
    }

    /** Returns the handler of the given manager. */
    public static Handler getHandler(GoogleApiManager gm) {
        return gm.handler;
    }

    /** Returns the availability helper of the given manager. */
    public static Availability getAvailability(GoogleApiManager gm) {
        return gm.availability;
    }

    /** Returns the current settings of the given manager. */
    public static ClientSettings getCurrentSettings(GoogleApiManager gm) {
        return gm.currentSettings;
    }

    /** Blocks telemetry dispatch until message 19 clears it; the flag argument is not read. */
    public static void setTelemetryBlocked(GoogleApiManager gm, boolean value) {
        // Telemetry stays blocked until message 19 runs on the handler thread.
        gm.telemetryBlocked = true;
    }

    /** Returns the keys collected from the current settings. */
    public static Set getPendingScopes(GoogleApiManager gm) {
        return gm.pendingScopes;
    }

    /** Returns the base retry delay of the given manager. */
    public static long getBaseRetryDelay(GoogleApiManager gm) {
        return gm.baseRetryDelay;
    }

    /** Returns the shared lock. */
    public static Object getLock() {
        return LOCK;
    }

    /** Returns the sign-in required status. */
    public static Status getSignInRequiredStatus() {
        return SIGN_IN_REQUIRED_STATUS;
    }

    /** Returns the maximum retry delay of the given manager. */
    public static long getMaxRetryDelay(GoogleApiManager gm) {
        return gm.maxRetryDelay;
    }

    /** Returns the context of the given manager. */
    public static Context getApplicationContext(GoogleApiManager gm) {
        return gm.applicationContext;
    }
}
