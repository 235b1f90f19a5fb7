package app.dialogs;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import posters.CallbackPoster;
import posters.RetryPoster;
import runnables.ProviderRunnable;
import runtime.Intrinsics;
import support.FailPoster;
import ump.ConsentFormLoader;
import ump.ConsentRequestParams;
import umpimpl.ConsentComponent;
import umpimpl.ConsentFormComponent;
import umpimpl.ConsentFormLoadTask;
import umpimpl.ConsentInfoImpl;
import umpimpl.ConsentInformationBridge;
import umpimpl.ConsentStatusPoster;
import umpimpl.FlagThreadLocal;
import updates.UpdateCallback;
import wrappers.ConsentWrapper;

/**
 * Process-wide holder of the consent information, created through Companion.getInstance.
 */
public final class ConsentManager {

    public interface ConsentCompleteListener {
    }

    public static volatile ConsentManager instance;

    public final ConsentInfoImpl consentInfo;

    public static final InstanceProvider Companion = new InstanceProvider();

    /**
     * Reads the consent information from the given context when the instance is created.
     */
    public ConsentManager(Context application) {
        super();
        ConsentInfoImpl consentInformation = ConsentComponent.of(application).consentInformation();
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(context)");
        this.consentInfo = consentInformation;

    }

    /**
     * Must be called on the main thread, and every outcome reaches consentCallback through a
     * posted message instead of inline.
     */
    public static void requestConsent(FragmentActivity requireActivity, ConsentFormLoader.Callback consentCallback) {

        Intrinsics.checkNotNullParameter(requireActivity, "activity");
        ConsentFormComponent consentFormComponent = ConsentComponent.of(requireActivity).formComponent();
        consentFormComponent.getClass();

        FlagThreadLocal.checkMainThread();
        ConsentInfoImpl consentInformation = ConsentComponent.of(requireActivity).consentInformation();
        // With no consent information, the callback gets error code 1.
        if (consentInformation == null) {
            FlagThreadLocal.handler.post(new CallbackPoster(1, consentCallback));
        } else if (!(consentInformation.formHolder.formRef.get() != null ? true : false) && consentInformation.status() != 2) {
            FlagThreadLocal.handler.post(new RetryPoster(1, consentCallback));

            boolean updateCalled = false;
            boolean requestInProgress = false;

            // The flag is read under its lock because it can change on another thread.
            synchronized (consentInformation.lock) {
                if (consentInformation.updateCalled) {
                    updateCalled = true;
                }
            }
            synchronized (consentInformation.retryLock) {
                if (consentInformation.retryInProgress) {
                    requestInProgress = true;
                }
            }

            // A retry load starts only if an update has already been called and no retry is
            // running.
            if (updateCalled && !requestInProgress) {
                synchronized (consentInformation.retryLock) {
                    // Marked before dispatch, so a later call sees the retry as running and only
                    // logs.
                    consentInformation.retryInProgress = true;
                }
                ConsentInformationBridge consentInformationBridge = consentInformation.bridge;
                ConsentRequestParams consentRequestParams = consentInformation.requestParams;
                UpdateCallback error = new UpdateCallback(consentInformation);
                ConsentWrapper retryCallback = new ConsentWrapper(consentInformation);

                consentInformationBridge.executor.execute(new ConsentFormLoadTask(consentInformationBridge, requireActivity, consentRequestParams, error, retryCallback));


            } else {

                boolean isUpdateCalled;
                synchronized (consentInformation.lock) {
                     isUpdateCalled = consentInformation.updateCalled;
                }
                boolean isRequestInProgress;

                synchronized (consentInformation.retryLock) {
                     isRequestInProgress = consentInformation.retryInProgress;
                }
                Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + isUpdateCalled + ", retryRequestIsInProgress=" + isRequestInProgress);
            }

        } else if (consentInformation.status() == 2) {

            // Status 2 is reported straight to the callback without loading a form.
            FlagThreadLocal.handler.post(new ConsentStatusPoster(0, consentCallback));

        } else {
            ConsentFormLoader consentFormLoader = (ConsentFormLoader) consentFormComponent.loaders.get();
            // With no loader available, the callback gets error code 3.
            if (consentFormLoader == null) {
                FlagThreadLocal.handler.post(new FailPoster(3, consentCallback));
            } else {
                consentFormLoader.load(requireActivity, consentCallback);
                // After handing the callback to the loader, a background task runs on the form
                // component's executor.
                consentFormComponent.executor.execute(new ProviderRunnable(2, consentFormComponent));
            }
        }
    }

    public static final class InstanceProvider {
        /**
         * Double-checked locking on a volatile field: only the first call's context is used to
         * build the instance, and later contexts are ignored.
         */
        public final ConsentManager getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ConsentManager instance = ConsentManager.instance;
            if (instance == null) {
                synchronized (this) {
                    instance = ConsentManager.instance;
                    if (instance == null) {
                        ConsentManager consentManager = new ConsentManager(context);
                        instance = consentManager;
                        ConsentManager.instance = instance;
                    }
                }
            }
            return instance;
        }
    }
}
