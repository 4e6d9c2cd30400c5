package com.king.sysclearning.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.king.sysclearning.Answers;
import com.king.sysclearning.utils.Configure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class VerificationTokenDoTest {
    Context context = RuntimeEnvironment.getApplication();
    Answers answers = new Answers();
    VerificationTokenDo tokenDo = new VerificationTokenDo(context).setListener(answers);

    @Test
    public void nothingIsSentWithoutAStoredUser() throws Exception {
        AppServer server = AppServer.start();
        tokenDo.autoCreateToken();
        tokenDo.autoCheckToken();
        Thread.sleep(300);
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void checkingSucceedsOnlyAfterCreatingForThisDevice() throws Exception {
        AppServer server = AppServer.start();
        context.getSharedPreferences(Configure.AppSuffix, Context.MODE_PRIVATE).edit().putString(Configure.userID, "1001").commit();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");

        tokenDo.autoCheckToken();
        assertEquals("failed ToKen验证失败", answers.next());
        tokenDo.autoCreateToken();
        String created = answers.next();
        String token = server.tokens.get("1001").get("Token").getAsString();
        assertEquals("success " + token, created);
        assertEquals("device-1", server.tokens.get("1001").get("EquipmentID").getAsString());
        assertEquals("POST https://api.learning.example/api/Account/CreateToken", server.requests.get(1));
        tokenDo.autoCheckToken();
        assertEquals("success " + token, answers.next());

        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-2");
        tokenDo.autoCheckToken();
        assertEquals("failed ToKen验证失败", answers.next());
    }
}
