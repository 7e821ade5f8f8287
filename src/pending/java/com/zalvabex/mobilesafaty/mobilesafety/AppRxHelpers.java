/*
 * Builds and holds the app-wide services, in a fixed order: it runs the pre-migration step, sets
 * up the default Realm database with the migration object, and creates the auth, permission,
 * hardware, API, repository and watcher helpers. It then runs the post-migration step once
 * everything else exists. A subscription to auth events handles logout by cancelling queued sends,
 * clearing repository data and reporting to Firebase. Getters share these single instances, and
 * close() releases them.
 */
package com.zalvabex.mobilesafaty.mobilesafety;

import android.content.Context;

import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.migration.Migration;
import com.zalvabex.mobilesafaty.mobilesafety.repository.MainRepository;
import com.zalvabex.mobilesafaty.mobilesafety.repository.Repository;
import com.zalvabex.mobilesafaty.mobilesafety.request.ApiObservables;
import com.zalvabex.mobilesafaty.mobilesafety.request.ApiService;
import com.zalvabex.mobilesafaty.mobilesafety.request.SendHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.HardwareInfo;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.PermissionActivityHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.watchers.EntityWatcher;
import com.zalvabex.mobilesafaty.mobilesafety.utils.watchers.InstallReffererHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.watchers.StickerWatcher;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import rx_activity_result2.RxActivityResult;

public class AppRxHelpers {
    private final Disposable mLogoutDisposable;
    private final StickerWatcher mStickerWather;
    private final FirebaseHelper mFirebaseHelper;
    private Migration migration;
    private Auth mAuth;
    private PermissionActivityHelper mPermissionHelper;
    private HardwareInfo mHardwareInfo;
    private ApiService mApiService;
    private Repository mRepository;
    private EntityWatcher mWather;

    /**
     * The order of steps matters: the migration object must exist before initDb, because the Realm
     * configuration refers to it.
     */
    AppRxHelpers(Context context) {

        // PreMigration
        migration = new Migration(context);
        migration.preMigration();

        // Database & Entity
        initDb(context);
        mAuth = Auth.newAuth();

        // Services
        mPermissionHelper = new PermissionActivityHelper(context);
        mHardwareInfo = new HardwareInfo(context, mPermissionHelper);
        mApiService = new ApiService(context);
        mRepository = new MainRepository();

        // Register App to Rx
        RxActivityResult.register((App) context.getApplicationContext());
        mWather = new EntityWatcher(mPermissionHelper, mAuth);
        mStickerWather = new StickerWatcher(context);
        // Only Logout events pass the filter. The subscription is kept in a field so that close()
        // can dispose it and stop the logout handling.
        mLogoutDisposable = mAuth.getEmitterEvent()
                .filter(event -> Auth.EAuthEvent.Logout == event)
                .subscribe(event -> {
                    // Cancel all request sending
                    SendHelper.cancelAll();
                    MainRepository.cleanLogout();
                    FirebaseHelper.updateUserStatic();
                    FirebaseHelper.pushEventStatic(App.getContext(), "Event", "LogOut");
                    FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticEvent.NEW_EVENT_LOGOUT);
                });
        FirebaseHelper.updateToken();

        //Register AppsFly
        InstallReffererHelper.initAppsFly(context);
        mFirebaseHelper = new FirebaseHelper(context);


        // PostMigration
        migration.postMigration();
    }

    //region DATABASE
    private void initDb(Context context) {
        // Realm.init must run before the configuration is built. The schema version comes from
        // Migration.VERSION, and the migration field handles upgrades between schema versions.
        Realm.init(context);
        Realm.setDefaultConfiguration(
                new RealmConfiguration.Builder()
                        .schemaVersion(Migration.VERSION)
                        .migration(migration)
                        .build()
        );
    }

    //endregion

    public Auth getAuth() {
        return mAuth;
    }

    /**
     * Disposes the logout subscription and closes the helpers, then saves auth as the final step.
     */
    public void close() {
        mFirebaseHelper.close();
        mLogoutDisposable.dispose();
        mStickerWather.close();
        mWather.close();
        mPermissionHelper.close();
        mHardwareInfo.close();
        mRepository.close();
        mAuth.save();
    }

    public Repository getRepository() {
        return mRepository;
    }

    public PermissionActivityHelper getPermissionHelper() {
        return mPermissionHelper;
    }

    /**
     * Asks ApiService on every call, so the result is not stored here.
     */
    public ApiObservables getApiObservables() {
        return mApiService.getApiObservables();
    }

    public FirebaseHelper getFirebaseHelper() {
        return mFirebaseHelper;
    }
}
