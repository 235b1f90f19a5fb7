package app.dialogs;

import android.app.Activity;
import android.content.SharedPreferences;

import ads.client.FormProvider;

import errors.ErrorCallback;

import forms.ConsentStarter;

import handlers.SplashConsentHandler;

import runtime.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.SplashActivity;

import support.FormBuilder;

import ump.ConsentFormError;
import ump.ConsentStep;

import umpimpl.ConsentComponent;
import umpimpl.ConsentError;
import umpimpl.ConsentFormBuilder;
import umpimpl.ConsentFormComponent;
import umpimpl.ConsentFormModel;
import umpimpl.ConsentInfoImpl;
import umpimpl.FlagThreadLocal;
import umpimpl.FormComponent;
import umpimpl.FormDependencies;
import umpimpl.FormFactory;
import umpimpl.FormLoader;
import umpimpl.FormModule;
import umpimpl.FormSource;
import umpimpl.ProviderCache;
import umpimpl.ValueProvider;

import wrappers.ConsentWrapper;

/**
 * Consent step that either finishes the splash screen at once or loads and shows the consent form
 * first.
 */
public final class ConsentFormLauncher implements ConsentStep {

    public final Activity activity;
    public final ConsentManager.ConsentCompleteListener listener;
    public final ConsentManager owner;

    public ConsentFormLauncher(ConsentManager owner, Activity activity, SplashConsentHandler listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        ConsentManager this$0 = owner;
        Activity $activity = activity;
        ConsentManager.ConsentCompleteListener $consentCompleteListener = listener;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($activity, "$activity");
        Intrinsics.checkNotNullParameter($consentCompleteListener, "$consentCompleteListener");
        ConsentInfoImpl consentInfo = this$0.consentInfo;

        // Stays 0 unless a consent info update has already been called.
        int status = 0;

        boolean updateCalled;
        // Read under the lock because another thread may set the flag.
        synchronized (consentInfo.lock) {
            updateCalled = consentInfo.updateCalled;
        }
        if (updateCalled) {
            SharedPreferences sharedPreferences$iv = consentInfo.storage.prefs;
            String key = "consent_status";
            status = sharedPreferences$iv.getInt(key, 0);
        }
        // Statuses 1 and 3 are the only ones that skip the form.
        boolean isLoaded = status == 1 || status == 3;
        boolean z;

        if (isLoaded) {
            // Works only because the constructor accepts a SplashConsentHandler whose target is a
            // SplashActivity.
            SplashActivity splashActivity = (SplashActivity) ((SplashConsentHandler) $consentCompleteListener).target;
            Intrinsics.checkNotNullParameter(splashActivity, "this$0");
            splashActivity.onConsentFinished();
        } else {

            // Finishes the splash screen on both the success and failure paths.
            ConsentDismissListener consentDismissListener = new ConsentDismissListener($consentCompleteListener);
            boolean isLoaded$iv;

            // Status is checked a second time through the component that the activity resolves.
            ConsentComponent component = ConsentComponent.of($activity);
            ConsentInfoImpl consentInfo$iv = component.consentInformation();

            boolean updateCalled$iv;
            synchronized (consentInfo$iv.lock) {
                updateCalled$iv = consentInfo$iv.updateCalled;
            }
            if (!updateCalled$iv) {
                status = 0;
            } else {
                SharedPreferences sharedPreferences$iv = consentInfo$iv.storage.prefs;
                String key = "consent_status";
                status = sharedPreferences$iv.getInt(key, 0);
            }
            // Again only statuses 1 and 3 skip the form.
            if (status != 1 && status != 3) {
                z = false;
            } else {
                isLoaded$iv = true;
                z = isLoaded$iv;
            }

            if (z) {
                // A null error means the form was not needed.
                consentDismissListener.onDismissed((ConsentFormError) null);
            } else {
                ConsentFormComponent formComponent = ConsentComponent.of($activity).formComponent();
                // Form building must run on the main thread.
                FlagThreadLocal.checkMainThread();
                // On load success the form is started for this activity and reports back to the
                // dismiss listener.
                ConsentStarter consentFormOnLoadSuccessListener = new ConsentStarter($activity, 5, consentDismissListener);
                ErrorCallback consentFormOnLoadFailureListener = new ErrorCallback(consentDismissListener);
                formComponent.getClass();
                FlagThreadLocal.checkMainThread();
                ConsentFormModel consentForm = (ConsentFormModel) formComponent.forms.get();
                // With no form model available, the failure listener gets error code 3 and nothing
                // is loaded.
                if (consentForm == null) {
                    consentFormOnLoadFailureListener.fail(new ConsentError(3, "No available form can be built.").toException());
                } else {
                    FormBuilder formBuilder = (FormBuilder) formComponent.builders.get();
                    formBuilder.form = consentForm;
                    FormComponent formComponent2 = (FormComponent) formBuilder.component;
                    FormProvider formHolder = formComponent2.formHolder;
                    // Wrapped so that the form initializer is created once and shared by the
                    // dependencies, the factory and the module.
                    ValueProvider formInitializer = ProviderCache.wrap(new ConsentWrapper(formHolder));
                    FormProvider formHolder2 = new FormProvider(consentForm);
                    ConsentFormBuilder formBeanProvider = new ConsentFormBuilder();
                    FormProvider formHolder3 = formComponent2.formHolder;

                    ValueProvider javaDelegateHolder = formComponent2.dataProvider;
                    FormSource sourceHolder = formComponent2.sourceHolder;
                    ValueProvider applicationProvider = formComponent2.contextProvider;
                    FormDependencies formDependencies = new FormDependencies(formHolder3, formInitializer, javaDelegateHolder, sourceHolder, formBeanProvider, applicationProvider);
                    FormFactory formFactory = new FormFactory(formInitializer, formDependencies);
                    ValueProvider formModuleProvider = ProviderCache.wrap(new FormModule(formHolder3, formComponent2.callbackProvider, formInitializer, applicationProvider, formHolder2, formFactory));
                    // The source provider may be set only once; a second assignment fails fast.
                    if (formBeanProvider.sourceProvider != null) {
                        throw new IllegalStateException();
                    }
                    // Must be set before get() is called on the builder.
                    formBeanProvider.sourceProvider = formModuleProvider;

                    ((FormLoader) formBeanProvider.get()).load(consentFormOnLoadSuccessListener, consentFormOnLoadFailureListener);
                }
            }
        }
    }

}
