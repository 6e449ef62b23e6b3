/*
 * Singleton that holds the signed-in user's profile and login flag. Each public update, login or
 * register method sends one request through ApiClient with a callback from this package. That
 * callback then changes gravidaInfo or loggedIn and calls saveGravidaInfo or saveLoginState here,
 * so these package-private members are state shared between the manager and its callbacks. init,
 * called from AppManager.start, must run first, because every method that uses preferences or the
 * push client relies on the stored context.
 */
package com.calvatro.gravidasafeuser.main;

import de.greenrobot.event.EventBus;

import android.content.Context;

import cn.trinea.android.common.util.PreferencesUtils;

import com.veltenor.lykit.db.LiteOrmDatabase;
import com.veltenor.lykit.task.SaveTask;
import com.veltenor.lykit.util.ResourceUtils;
import com.igexin.sdk.PushManager;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.enums.Stage;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.network.ApiCallback;
import com.calvatro.gravidasafeuser.event.TypedData;

public class GravidaManager {

    private static volatile GravidaManager instance;

    public static GravidaManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new GravidaManager();
                }
            }
        }
        return instance;
    }

    private GravidaManager() {
    }

    /**
     * Guards reads and writes of loggedIn here and in LoginCallback.
     */
    static final Object LOCK = new Object();

    Context context;

    boolean loggedIn;
    /**
     * Stays null until a login or register succeeds; getGravidaId reports -1 until then.
     */
    GravidaInfo gravidaInfo;

    /**
     * A null argument is ignored, leaving both the cache and storage as they were. Otherwise the
     * profile is cached, a SaveTask is started for it, and MODIFY is posted.
     */
    void saveGravidaInfo(GravidaInfo gi) {
        if (gi != null) {
            gravidaInfo = gi;
            new SaveTask<Object, GravidaInfo>(null).execute(gravidaInfo);
            EventBus.getDefault().post(new TypedData<GravidaInfo>(TypedData.Action.MODIFY, gravidaInfo));
        }
    }

    /**
     * Each user id gets its own database, so this reopens the database named for the id, using the
     * same table callback as AppManager. A failed login passes -1 and switches to the "-1"
     * database. An open failure is only logged.
     */
    void saveLoginState(boolean autoLogin, long id, String username, String password) {
        PreferencesUtils.putBoolean(context, "KeyAutoLogin", autoLogin);
        PreferencesUtils.putLong(context, "KeyLastLoginId", id);
        PreferencesUtils.putString(context, "KeyLastUsername", username);
        PreferencesUtils.putString(context, "KeyLastPassword", password);

        String databaseName = ResourceUtils.getString(context, R.string.database_name) + id;

        if (!LiteOrmDatabase.getInstance().init(context, databaseName, false, AppManager.getInstance().tables)) {
            com.orhanobut.logger.Logger.d("init database " + databaseName + " failed!");
        }
    }

    void init(Context context) {
        this.context = context;

        // Replays the stored username and password; LoginCallback then reports the outcome as
        // LOGIN or UNKONW.
        if (PreferencesUtils.getBoolean(context, "KeyAutoLogin")) {
            login(PreferencesUtils.getString(context, "KeyLastUsername"),
                    PreferencesUtils.getString(context, "KeyLastPassword"));
        } else {
            EventBus.getDefault().post(new TypedData<String>(TypedData.Action.UNKONW, "自动登录失败"));
        }
    }

    public void updateHeadImg(String headimg) {
        // Only the head image is sent; the other edit fields are passed as null.
        ApiClient.newInstance().editInfo(getGravidaId(), null, null, headimg, null, new HeadImgCallback(this, headimg));
    }

    public void updateDueDate(String dueDate, Stage stage) {
        ApiClient.newInstance().submitDatum(getGravidaId(), dueDate, stage.toString(), new DueDateCallback(this, dueDate, stage));
    }

    public void login(String username, String password) {
        ApiClient.newInstance().login(username, password, getClientId(), getPushChannel(), new LoginCallback(this, username, password));
    }

    public void register(String phone, String password, String smsCode) {
        ApiClient.newInstance().register(phone, password, smsCode, new RegisterCallback(this, phone, password));
    }

    public void resetPassword(String phone, String password, String smsCode, ApiCallback callback) {
        ApiClient.newInstance().resetPassword(phone, password, smsCode, callback);
    }

    public GravidaInfo getGravidaInfo() {
        return gravidaInfo;
    }

    public void updateUserInfo(String name, String birthday, String address) {
        ApiClient.newInstance().editInfo(getGravidaId(), name, birthday, null, address, new UserInfoCallback(this, name, birthday, address));
    }

    public boolean isLoggedIn() {
        synchronized (LOCK) {
            return loggedIn;
        }
    }

    /**
     * Only the auto-login flag and loggedIn are cleared. The stored credentials, the cached
     * profile and the open database are left as they are.
     */
    public void logout() {
        PreferencesUtils.putBoolean(context, "KeyAutoLogin", false);
        synchronized (LOCK) {
            loggedIn = false;
        }
        EventBus.getDefault().post(new TypedData<String>(TypedData.Action.LOGOUT, "退出登录"));
    }

    public String getClientId() {
        return PushManager.getInstance().getClientid(context);
    }

    public String getPushChannel() {
        return "2";
    }

    public long getGravidaId() {
        // With no profile loaded, requests are still sent, carrying -1 as the id.
        if (gravidaInfo == null) {
            com.orhanobut.logger.Logger.e("gravidaInfo is null.");
            return -1;
        } else {
            return gravidaInfo.getId();
        }
    }
}
