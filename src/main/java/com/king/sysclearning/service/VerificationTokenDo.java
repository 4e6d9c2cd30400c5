/*
 * Sends the saved user id and this device's id to the server, either to check that the stored
 * token still matches them or to ask for a new one. It passes the network result on to a listener
 * the caller supplies. Callers build it with a Context, optionally chain setListener, then call
 * autoCheckToken or autoCreateToken. Responses come back through onSuccess or onFailed, which
 * forward to that listener.
 */
package com.king.sysclearning.service;

import android.content.Context;

import com.google.gson.JsonObject;
import com.king.sysclearning.application.MachineManager;
import com.king.sysclearning.utils.Configure;
import com.king.sysclearning.utils.Utils;
import com.peldevia.paypkg.TestNetEntity;
import com.peldevia.paypkg.network.wrap.AbstractNetRecevier;
import com.peldevia.paypkg.network.wrap.NetSuccessFailedListener;
import com.peldevia.paypkg.network.wrap.TestNetRecevier;

public class VerificationTokenDo implements NetSuccessFailedListener {

    Context rootActivity;
    NetSuccessFailedListener listener;

    public VerificationTokenDo(Context activity) {
        this.rootActivity = activity;
    }

    /**
     * Returns this so it can be chained before a request. The callbacks read the field only when a
     * response arrives, so the listener present at that moment is the one that gets the result.
     */
    public VerificationTokenDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 自动验证UserId与ToKen是否匹配
     */
    public void autoCheckToken() {

        String UserId = Utils.sharePreGet(rootActivity.getApplicationContext(), Configure.userID);
        // With no saved user id nothing is sent and the listener is never called, so callers get
        // no signal at all for a logged-out state.
        if (UserId != null) {
            MachineManager manager = new MachineManager(rootActivity);

            String EquipmentID = manager.getDeviceId();

            TestNetEntity entity = new TestNetEntity("验证ToKen", Configure.VerificationToken, "post");
            JsonObject json = new JsonObject();
            json.addProperty("UserId", UserId);
            json.addProperty("EquipmentID", EquipmentID);
            entity.setData(json);
            entity.setType(String.class);
            TestNetRecevier recevier = new TestNetRecevier(rootActivity, entity);
            // Runs without a progress dialog and with monitoring off, and registers this object so
            // that results pass through onSuccess and onFailed below.
            recevier.setMonitor(false, "").setShowDialog(false).setListener(this).run();

        }
    }

    /**
     * 请求服务器为当前用户和设备创建ToKen
     */
    public void autoCreateToken()
    {
        String UserId = Utils.sharePreGet(rootActivity.getApplicationContext(), Configure.userID);
        if (UserId != null)
        {
            MachineManager manager = new MachineManager(rootActivity);

            String EquipmentID = manager.getDeviceId();


            // Same request body as autoCheckToken, UserId plus EquipmentID, but posted to the
            // token-creation endpoint instead.
            TestNetEntity entity = new TestNetEntity("创建ToKen", Configure.CreateToken, "post");
            JsonObject json = new JsonObject();
            json.addProperty("UserId", UserId);
            json.addProperty("EquipmentID", EquipmentID);
            entity.setData(json);
            entity.setType(String.class);
            TestNetRecevier recevier = new TestNetRecevier(rootActivity, entity);
            recevier.setMonitor(false, "").setShowDialog(false).setListener(this).run();

        }

    }

    @Override
    public void onSuccess(AbstractNetRecevier abstractNetRecevier, String url, String data) {
        // With no listener set, the result is dropped silently.
        if (listener != null) {
            listener.onSuccess(abstractNetRecevier, url, data);
        }
    }

    @Override
    public void onFailed(AbstractNetRecevier abstractNetRecevier, String url, String error) {
        if (listener != null) {
            listener.onFailed(abstractNetRecevier, url, error);
        }
    }
}
