/*
 * Function1 that, given a StatuesAppType, asks the filter view model's repository DAO for the
 * chats of that type's package name. It observes the returned LiveData with the activity as
 * lifecycle owner. Updates pass through MainActivityA.ObserverWrapper to a RecoverIconCallback,
 * which sets the recover nav icon.
 */
package app.main;

import androidx.lifecycle.LiveData;

import app.repository.WhatsappChatRepository;
import app.statuses.WaChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public final class PackageLiveDataCallback extends Lambda implements Function1 {
    public final MainActivityA activity;

    public PackageLiveDataCallback(MainActivityA mainActivityA) {
        super(1);
        this.activity = mainActivityA;
    }

    @Override
    public final Object invoke(Object obj) {
        StatuesAppType type = (StatuesAppType) obj;
        WaChatViewModel viewModel = this.activity.getFilterViewModel();
        String packageName = type.getPackageName();
        WhatsappChatRepository repository = viewModel.getRepository();
        // Each invocation attaches a new observer to the LiveData returned for the given package;
        // LiveData stops delivering to it once the activity's lifecycle is destroyed.
        LiveData getChatsByPackage = repository.dao.getChatsByPackage(packageName);
        getChatsByPackage.observe(this.activity, new MainActivityA.ObserverWrapper(new RecoverIconCallback(this.activity)));
        return Unit.INSTANCE;
    }
}
