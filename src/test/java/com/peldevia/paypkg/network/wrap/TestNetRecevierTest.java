/*
 * Drives TestNetRecevier end to end against the AppServer started before each test, reading every
 * outcome back as text from the Answers listener through answers.next(). The tests cover GET query
 * strings, POST bodies with a loading dialog, file uploads, monitor mode served from an asset, and
 * the failure paths. The server's requests list and uploads map show what actually went over the
 * wire.
 */
package com.peldevia.paypkg.network.wrap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.JsonObject;
import com.king.sysclearning.Answers;
import com.peldevia.paypkg.DefaultDialogLoading;
import com.peldevia.paypkg.TestNetEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class TestNetRecevierTest {
    AppServer server;
    Activity activity;
    Answers answers = new Answers();

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        activity = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Every receiver reports to the same answers listener, so each test reads its results in the
     * order the calls finished.
     */
    TestNetRecevier recevier(String methodName, String address) {
        TestNetRecevier recevier = new TestNetRecevier(activity, new TestNetEntity("test", address, methodName));
        recevier.setListener(answers);
        return recevier;
    }

    @Test
    public void getSendsTheDataAsAnEncodedQueryString() {
        TestNetRecevier get = recevier("get", "http://api.example/api/PersonalCenter/GetUserInfoByUserID");
        JsonObject data = new JsonObject();
        data.addProperty("UserID", "1001");
        data.addProperty("Note", "a b&c");
        get.getEntity().setData(data);
        // The data's properties are appended in insertion order, with a space encoded as %20 and
        // an ampersand as %26, so "a b&c" becomes "a%20b%26c".
        assertEquals("http://api.example/api/PersonalCenter/GetUserInfoByUserID?UserID=1001&Note=a%20b%26c", get.getUrl());
        get.run();
        assertTrue(answers.next().contains("张三"));
        // The server records the raw request URI, so this shows the encoded form is what arrived.
        assertEquals("GET http://api.example/api/PersonalCenter/GetUserInfoByUserID?UserID=1001&Note=a%20b%26c", server.requests.get(0));
    }

    @Test
    public void postSendsSerilDataAsTheBodyWhileTheLoadingDialogShows() {
        TestNetRecevier post = recevier("post", "http://api.example/api/PersonalCenter/GetSchoolInfo");
        // The server parses a non-empty body as JSON in place of the query, so AreaID 440304
        // selects the schools seeded for that area.
        post.getEntity().serilData = "{\"AreaID\":\"440304\"}";
        post.setLoadingDialog(new DefaultDialogLoading()).run();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog is already showing right after run(), before the answer has been read.
        assertTrue(loading.isShowing());
        assertTrue(answers.next().contains("福田小学"));
        // By the time the answer has been delivered, the dialog has been hidden again.
        assertFalse(loading.isShowing());
    }

    @Test
    public void uploadsDeliverTheFilesBytes() throws Exception {
        File file = File.createTempFile("upload", ".bin");
        // The bytes include a CR LF and "--", which look like multipart framing, so the server
        // must receive them unchanged.
        byte[] bytes = {0, 1, 2, (byte) 0xff, '\r', '\n', '-', '-'};
        Files.write(file.toPath(), bytes);
        for (String method : new String[]{"upload", "ossUpload"}) {
            TestNetRecevier upload = recevier(method, "http://api.example/upload/" + method);
            upload.getEntity().file = file;
            upload.run();
            // 8 is the byte count the server sends back for a stored upload.
            assertEquals("success 8", answers.next());
            assertArrayEquals(bytes, server.uploads.get("/upload/" + method));
        }
        TestNetRecevier missing = recevier("upload", "http://api.example/upload/missing");
        missing.getEntity().file = new File(file.getPath() + ".gone");
        missing.run();
        // A file that does not exist ends in onFailed with the exception's text and no upload.
        assertTrue(answers.next().startsWith("failed java.nio.file.NoSuchFileException"));
    }

    @Test
    public void monitorAnswersFromTheAsset() {
        // With monitor on, the answer comes from the named asset file instead of the network.
        recevier("post", "http://api.example/unused").setMonitor(true, "fuction/personal/doGetOrderListByUserId.json").run();
        assertTrue(answers.next().contains("\"OrderID\":\"M1\""));
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void emptyDataAndFailedAnswersEndInOnFailed() {
        TestNetRecevier recevier = recevier("post", "http://api.example/api/Unknown");
        // A SUCCESS message carrying an empty string is reported as "没有数据".
        recevier.handler.sendMessage(recevier.handler.obtainMessage(AbstractNetRecevier.SUCCESS, ""));
        assertEquals("failed 没有数据", answers.next());
        // A bare FAILED message gives the receiver's own default text.
        recevier.handler.sendEmptyMessage(AbstractNetRecevier.FAILED);
        assertEquals("failed 请求失败", answers.next());
        recevier.getEntity().setData(new JsonObject());
        recevier.run();
        // The server's failure Message for an unknown path is passed through to the listener.
        assertEquals("failed 没有这个接口：/api/Unknown", answers.next());
    }
}
