/*
 * Adapts many library and app callback interfaces onto one small object: each instance keeps an
 * integer kind and a target, and each interface method casts the target to the type it needs and
 * forwards to it. Methods that serve several uses switch on kind, so the creator must pair each
 * kind with a matching target, or the cast throws ClassCastException. The file-download callback
 * parses a downloaded model file into named float tensors, builds a Model and hands it to waiting
 * task handlers. The component-factory method assembles the Crashlytics core from its container
 * dependencies and starts it. The other methods are one-line forwards.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;
import androidx.navigationevent.OnBackCompletedFallback;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.MTensor;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.ml.Utils;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.AppData;
import com.google.firebase.crashlytics.internal.common.BuildIdInfo;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;
import com.google.firebase.crashlytics.internal.common.IdManager;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.network.HttpRequestFactory;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.google.firebase.sessions.api.FirebaseSessionsDependencies;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.mivavan.chat.app.data.repository.BillingPurchaseUpdateListener;
import com.mivavan.chat.app.data.repository.BillingRepositoryImpl;
import com.mivavan.chat.app.data.repository.DefaultBillingClientGateway;
import com.mivavan.chat.app.data.repository.DefaultBillingClientGatewayFactory;
import com.mivavan.chat.app.ui.media.FileShareActivity;
import com.mivavan.chat.app.ui.register.RealRegisterDependencies;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Only construct, onPurchasesUpdated and onSuccess read kind; every other method ignores it and
 * relies on target alone having the right type.
 */
public final class CallbackAdapter implements Function, BillingPurchaseUpdateListener, AccessibilityViewCommand, ObjectConstructor, Deferred.DeferredHandler, ComponentFactory, Continuation, OnSuccessListener, AcknowledgePurchaseResponseListener, PurchasesUpdatedListener, ActivityResultCallback, LoginClient.OnCompletedListener, MaterialShapeDrawable.OnCornerSizeChangeListener, FileDownloadTask.Callback, OnBackCompletedFallback, ImageRequest.Callback {
    /**
     * Selects the branch in the switching methods; in onSuccess any value without its own case,
     * such as 0 or 20, falls to the default forward.
     */
    public final int kind;
    /**
     * Object the callbacks delegate to; its runtime type must match what the method, and where
     * used the kind, casts it to.
     */
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Runs when a model file download finishes. It reads the whole file and decodes a
     * length-prefixed JSON header and the float tensors that header describes. It then renames
     * keys through Model.m, builds a Model, and passes it to each ModelManager.TaskHandler in the
     * target list.
     */
    @Override // com.facebook.appevents.internal.FileDownloadTask.Callback
    public void a(File file) {
        HashMap hashMap;
        ArrayList arrayList = (ArrayList) this.target;
        Model model = null;
        Map map = Model.m;
        // When Utils.class is in CrashShieldHandler.a, parsing is skipped, hashMap stays null and
        // no handler is notified.
        if (!CrashShieldHandler.a.contains(Utils.class)) {
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                // available() is taken as the file length. readFully throws if fewer bytes arrive,
                // and the catch below turns that into a null map.
                int available = fileInputStream.available();
                DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                byte[] bytes = new byte[available];
                dataInputStream.readFully(bytes);
                dataInputStream.close();
                // Stays null unless the header and every tensor fit in the file; fewer than four
                // bytes, or a header length pointing past the end, leave it null.
                hashMap = null;
                if (4 <= available) {
                    // The file starts with the little-endian length of a JSON header describing the tensor shapes
                    ByteBuffer wrap = ByteBuffer.wrap(bytes, 0, 4);
                    wrap.order(ByteOrder.LITTLE_ENDIAN);
                    // offset now points just past the header. Example: a header length of 30 gives
                    // offset 34, so bytes 4 to 33 are the JSON text and tensor data begins at byte
                    // 34.
                    int offset = wrap.getInt() + 4;
                    if (offset <= available) {
                        JSONObject jSONObject = new JSONObject(new String(bytes, 4, offset - 4, Charsets.a));
                        // names() returns null for an empty JSON object, so an empty header throws
                        // NullPointerException on the next line, and the catch turns that into a
                        // null map.
                        JSONArray names = jSONObject.names();
                        int count = names.length();
                        String[] keys = new String[count];
                        for (int k = 0; k < count; k++) {
                            keys[k] = names.getString(k);
                        }
                        if (count > 1) {
                            // Keys are sorted so tensors are read in alphabetical key order. The
                            // data section must be laid out in that same order, because no
                            // per-tensor offsets are stored.
                            Arrays.sort(keys);
                        }
                        hashMap = new HashMap();
                        for (int i3 = 0; i3 < count; i3++) {
                            String str = keys[i3];
                            if (str != null) {
                                JSONArray jSONArray = jSONObject.getJSONArray(str);
                                int length = jSONArray.length();
                                int[] shape = new int[length];
                                int size = 1;
                                for (int i5 = 0; i5 < length; i5++) {
                                    shape[i5] = jSONArray.getInt(i5);
                                    // The element count is the product of the dimensions. Example:
                                    // shape [2, 3] gives size 6, so 24 bytes are read as
                                    // little-endian floats.
                                    size *= shape[i5];
                                }
                                int byteLength = size * 4;
                                // If any tensor would run past the end of the file, the whole map
                                // is discarded rather than keeping the tensors already read.
                                if (offset + byteLength > available) {
                                    hashMap = null;
                                    break;
                                }
                                ByteBuffer wrap2 = ByteBuffer.wrap(bytes, offset, byteLength);
                                wrap2.order(ByteOrder.LITTLE_ENDIAN);
                                MTensor mTensor = new MTensor(shape);
                                wrap2.asFloatBuffer().get(mTensor.c, 0, size);
                                hashMap.put(str, mTensor);
                                // Advances past this tensor so the next sorted key reads the
                                // following bytes; continuing the example, a 24-byte tensor at 34
                                // puts the next one at byte 58.
                                offset += byteLength;
                            }
                        }
                    }
                }
            } catch (Exception unused) {
                hashMap = null;
            } catch (Throwable e) {
                CrashShieldHandler.a(Utils.class, e);
                hashMap = null;
            }
        } else {
            hashMap = null;
        }
        HashMap hashMap2 = null;
        if (hashMap != null) {
            hashMap2 = new HashMap();
            HashMap hashMap3 = Model.m;
            Map map2 = null;
            // The rename map is read only when Model.class is not in CrashShieldHandler.a;
            // otherwise every key keeps its parsed name.
            if (!CrashShieldHandler.a.contains(Model.class)) {
                try {
                    map2 = Model.m;
                } catch (Throwable e) {
                    CrashShieldHandler.a(Model.class, e);
                }
            }
            Iterator it = hashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                // A key present in the rename map is replaced by its mapped value, and a mapping
                // to null abandons the whole map so no Model is built. Keys absent from the map
                // keep their parsed names.
                if (map2 != null && map2.containsKey(entry.getKey())) {
                    key = (String) map2.get(entry.getKey());
                    if (key == null) {
                        hashMap2 = null;
                        break;
                    }
                }
                hashMap2.put(key, entry.getValue());
            }
        }
        if (hashMap2 != null) {
            try {
                // A constructor exception is swallowed and leaves model null, so no handler is
                // notified.
                model = new Model(hashMap2);
            } catch (Exception unused2) {
            }
        }
        if (model != null) {
            // Each waiting handler gets a follow-up request whose name is built from its fields
            // with a _rule suffix. That call also receives a MultiListener that carries the
            // handler and the newly built model.
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                ModelManager.TaskHandler taskHandler = (ModelManager.TaskHandler) it2.next();
                StringBuilder sb = new StringBuilder();
                sb.append(taskHandler.a);
                sb.append('_');
                String ruleName = ComposeNodeSetter.appendAndBuild(taskHandler.d, "_rule", sb);
                ModelManager.TaskHandler.Companion.b(taskHandler.c, ruleName, new MultiListener(11, taskHandler, model));
            }
        }
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        return AppLovinNativeAdImpl.u((NativeAdTarget) this.target, (com.applovin.impl.m5) obj);
    }

    /**
     * Builds the FirebaseCrashlytics component. It resolves the app, the installations API and
     * three deferred dependencies from the container, and takes three executors by the qualifiers
     * held in the registrar. It wires these into a CrashlyticsCore, reads build identifiers from
     * resources and loads settings. It returns null when the package info lookup fails.
     */
    @Override // com.google.firebase.components.ComponentFactory
    public Object b(ComponentContainer componentContainer) {
        CrashlyticsRegistrar crashlyticsRegistrar = (CrashlyticsRegistrar) this.target;
        int i = CrashlyticsRegistrar.d;
        // Start time for the main-thread blocking check at the end of the method.
        long currentTimeMillis = System.currentTimeMillis();
        FirebaseApp firebaseApp = (FirebaseApp) componentContainer.a(FirebaseApp.class);
        FirebaseInstallationsApi firebaseInstallationsApi = (FirebaseInstallationsApi) componentContainer.a(FirebaseInstallationsApi.class);
        Deferred nativeComponentDeferred = componentContainer.i(CrashlyticsNativeComponent.class);
        Deferred analyticsConnectorDeferred = componentContainer.i(AnalyticsConnector.class);
        Deferred remoteConfigDeferred = componentContainer.i(FirebaseRemoteConfigInterop.class);
        // The first two executors back CrashlyticsWorkers; the third only runs the settings
        // failure listener.
        ExecutorService executorService = (ExecutorService) componentContainer.e(crashlyticsRegistrar.a);
        ExecutorService executorService2 = (ExecutorService) componentContainer.e(crashlyticsRegistrar.b);
        ExecutorService executorService3 = (ExecutorService) componentContainer.e(crashlyticsRegistrar.c);
        firebaseApp.a();
        Context context = firebaseApp.a;
        String packageName = context.getPackageName();
        Logger logger = Logger.a;
        StringBuilder sb = new StringBuilder("Initializing Firebase Crashlytics ");
        sb.append("20.0.6");
        sb.append(" for ");
        sb.append(packageName);
        logger.d(sb.toString());
        CrashlyticsWorkers crashlyticsWorkers = new CrashlyticsWorkers(executorService, executorService2);
        FileStore fileStore = new FileStore(context);
        DataCollectionArbiter dataCollectionArbiter = new DataCollectionArbiter(firebaseApp);
        IdManager idManager = new IdManager(context, packageName, firebaseInstallationsApi, dataCollectionArbiter);
        CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy = new CrashlyticsNativeComponentDeferredProxy(nativeComponentDeferred);
        AnalyticsDeferredProxy analyticsDeferredProxy = new AnalyticsDeferredProxy(analyticsConnectorDeferred);
        // The same subscriber instance is registered with Firebase Sessions and passed to the
        // core.
        CrashlyticsAppQualitySessionsSubscriber crashlyticsAppQualitySessionsSubscriber = new CrashlyticsAppQualitySessionsSubscriber(dataCollectionArbiter, fileStore);
        FirebaseSessionsDependencies.d(crashlyticsAppQualitySessionsSubscriber);
        RemoteConfigDeferredProxy remoteConfigDeferredProxy = new RemoteConfigDeferredProxy(remoteConfigDeferred);
        // Both breadcrumb loggers wrap the same analytics proxy, which receives the analytics
        // connector through its Deferred whenever it becomes available.
        CrashlyticsCore crashlyticsCore = new CrashlyticsCore(firebaseApp, idManager, crashlyticsNativeComponentDeferredProxy, dataCollectionArbiter, new CrashlyticsBreadcrumbLogger(analyticsDeferredProxy), new CrashlyticsBreadcrumbLogger(analyticsDeferredProxy), fileStore, crashlyticsAppQualitySessionsSubscriber, remoteConfigDeferredProxy, crashlyticsWorkers);
        firebaseApp.a();
        String str = firebaseApp.c.b;
        // CommonUtils.d returning 0 means the resource was not found. The older build_id name is
        // then tried, and if both lookups return 0 the mapping file ID stays null.
        int mappingFileId = CommonUtils.d(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
        if (mappingFileId == 0) {
            mappingFileId = CommonUtils.d(context, "com.crashlytics.android.build_id", "string");
        }
        String string = mappingFileId != 0 ? context.getResources().getString(mappingFileId) : null;
        ArrayList arrayList = new ArrayList();
        int libsId = CommonUtils.d(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
        int archsId = CommonUtils.d(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
        int buildIdsId = CommonUtils.d(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
        // All three arrays are required; if any is missing, or their lengths differ, the build ID
        // list stays empty and only a log line records it. Example: 3 libraries, 3 architectures
        // and 3 IDs yield three BuildIdInfo entries, matched index by index.
        if (libsId == 0 || archsId == 0 || buildIdsId == 0) {
            logger.b(String.format("Could not find resources: %d %d %d", Integer.valueOf(libsId), Integer.valueOf(archsId), Integer.valueOf(buildIdsId)), null);
        } else {
            String[] stringArray = context.getResources().getStringArray(libsId);
            String[] stringArray2 = context.getResources().getStringArray(archsId);
            String[] stringArray3 = context.getResources().getStringArray(buildIdsId);
            if (stringArray.length == stringArray3.length && stringArray2.length == stringArray3.length) {
                for (int i5 = 0; i5 < stringArray3.length; i5++) {
                    arrayList.add(new BuildIdInfo(stringArray[i5], stringArray2[i5], stringArray3[i5]));
                }
            } else {
                logger.b(String.format("Lengths did not match: %d %d %d", Integer.valueOf(stringArray.length), Integer.valueOf(stringArray2.length), Integer.valueOf(stringArray3.length)), null);
            }
        }
        StringBuilder sb2 = new StringBuilder("Mapping file ID is: ");
        sb2.append(string);
        logger.b(sb2.toString(), null);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            BuildIdInfo buildIdInfo = (BuildIdInfo) it.next();
            logger.b(StringBuilders.builderOf("Build id for ", buildIdInfo.a, " on ", buildIdInfo.b, ": ").append(buildIdInfo.c).toString(), null);
        }
        DevelopmentPlatformProvider developmentPlatformProvider = new DevelopmentPlatformProvider(context);
        FirebaseCrashlytics firebaseCrashlytics = null;
        try {
            AppData appData = AppData.a(context, idManager, str, string, arrayList, developmentPlatformProvider);
            logger.e("Installer package name is: " + appData.d);
            SettingsController settingsController = SettingsController.a(context, str, idManager, new HttpRequestFactory(), appData.f, appData.g, fileStore, dataCollectionArbiter);
            // A failure while loading settings is only observed on the third executor; it does not
            // stop the component from being returned.
            settingsController.e(crashlyticsWorkers).addOnFailureListener(executorService3, new MultiRoleCallback(26));
            // A CoreTaskRunnable for the core and the settings is queued only when
            // crashlyticsCore.d returns true.
            if (crashlyticsCore.d(appData, settingsController)) {
                crashlyticsCore.o.a.a(new CoreTaskRunnable(crashlyticsCore, settingsController, 0));
            }
            firebaseCrashlytics = new FirebaseCrashlytics(crashlyticsCore);
        } catch (PackageManager.NameNotFoundException e) {
            logger.c("Error retrieving app package info.", e);
        }
        long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
        // Only elapsed time above 16 ms is logged: a 40 ms start produces the message, while a 10
        // ms start does not.
        if (elapsedMillis > 16) {
            logger.b(AppUtils2.formatLong(elapsedMillis, "Initializing Crashlytics blocked main for ", " ms"), null);
        }
        return firebaseCrashlytics;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void c(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy crashlyticsNativeComponentDeferredProxy = (CrashlyticsNativeComponentDeferredProxy) this.target;
        Logger.a.b("Crashlytics native component now available.", null);
        crashlyticsNativeComponentDeferredProxy.b.set((CrashlyticsNativeComponent) provider.get());
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        switch (this.kind) {
            case 3:
                return ConstructorConstructor.e((Constructor) this.target);
            default:
                return ConstructorConstructor.a((Class) this.target);
        }
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean d(View view) {
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.target;
        int k = BottomSheetDragHandleView.k;
        return bottomSheetDragHandleView.c();
    }

    @Override // com.facebook.internal.ImageRequest.Callback
    public void e(ImageResponse imageResponse) {
        ProfilePictureView.a((ProfilePictureView) this.target, imageResponse);
    }

    @Override // com.google.android.material.shape.MaterialShapeDrawable.OnCornerSizeChangeListener
    public void f(float f) {
        MaterialButton materialButton = (MaterialButton) this.target;
        int i = (int) (f * 0.11f);
        if (materialButton.E != i) {
            materialButton.E = i;
            materialButton.v();
            materialButton.invalidate();
        }
    }

    @Override // com.android.billingclient.api.AcknowledgePurchaseResponseListener
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        DefaultBillingClientGateway.invokeAcknowledgeCallback((Function1) this.target, billingResult);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        FileShareActivity.handlePermissionResults((FileShareActivity) this.target, (Map) obj);
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        switch (this.kind) {
            case 1:
                BillingRepositoryImpl.forwardPurchasesUpdate((BillingRepositoryImpl) this.target, billingResult, list);
                return;
            default:
                DefaultBillingClientGatewayFactory.forwardPurchasesUpdated((BillingPurchaseUpdateListener) this.target, billingResult, list);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 8:
                SkinToneItemsBuilder skinToneItemsBuilder = (SkinToneItemsBuilder) this.target;
                int i = CreateDigitalCredentialController.j;
                skinToneItemsBuilder.invoke(obj);
                return;
            case 9:
                SkinToneItemsBuilder skinToneItemsBuilder2 = (SkinToneItemsBuilder) this.target;
                int i2 = CreatePasswordCredentialController.j;
                skinToneItemsBuilder2.invoke(obj);
                return;
            case 10:
                CredentialResultCallback credentialResultCallback = (CredentialResultCallback) this.target;
                int i3 = CreatePublicKeyCredentialController.j;
                credentialResultCallback.invoke(obj);
                return;
            case 11:
                SkinToneItemsBuilder skinToneItemsBuilder3 = (SkinToneItemsBuilder) this.target;
                int i4 = CredentialProviderBeginSignInController.j;
                skinToneItemsBuilder3.invoke(obj);
                return;
            case 12:
                SkinToneItemsBuilder skinToneItemsBuilder4 = (SkinToneItemsBuilder) this.target;
                int i5 = CredentialProviderCreatePasswordController.j;
                skinToneItemsBuilder4.invoke(obj);
                return;
            case 13:
                SkinToneItemsBuilder skinToneItemsBuilder5 = (SkinToneItemsBuilder) this.target;
                int i6 = CredentialProviderCreatePublicKeyCredentialController.j;
                skinToneItemsBuilder5.invoke(obj);
                return;
            case 14:
                CredentialProviderCallbackLambda credentialProviderCallbackLambda = (CredentialProviderCallbackLambda) this.target;
                int i7 = CredentialProviderCreateRestoreCredentialController.e;
                credentialProviderCallbackLambda.invoke(obj);
                return;
            case 15:
                SkinToneItemsBuilder skinToneItemsBuilder6 = (SkinToneItemsBuilder) this.target;
                int i8 = CredentialProviderGetDigitalCredentialController.j;
                skinToneItemsBuilder6.invoke(obj);
                return;
            case 16:
                CredentialProviderCallbackLambda credentialProviderCallbackLambda2 = (CredentialProviderCallbackLambda) this.target;
                int i9 = CredentialProviderGetRestoreCredentialController.f;
                credentialProviderCallbackLambda2.invoke(obj);
                return;
            case 17:
                SkinToneItemsBuilder skinToneItemsBuilder7 = (SkinToneItemsBuilder) this.target;
                int i10 = CredentialProviderGetSignInIntentController.j;
                skinToneItemsBuilder7.invoke(obj);
                return;
            case 18:
                // Kinds 18 and 19 pass the result to CredentialProviderPlayServicesImpl helpers
                // instead of invoking target directly.
                CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc((CredentialSuccessHandler) this.target, obj);
                return;
            case 19:
                CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y((ClearCredentialStateHandler) this.target, obj);
                return;
            case 23:
                CredentialResultCallback credentialResultCallback2 = (CredentialResultCallback) this.target;
                int i11 = GetCredentialController.j;
                credentialResultCallback2.invoke(obj);
                return;
            default:
                RealRegisterDependencies.forwardToFunction((CategoryListLambda) this.target, obj);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws Exception {
        return (Task) ((Callable) this.target).call();
    }
}
