package com.king.sysclearning.module.personal.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.king.sysclearning.Answers;
import com.king.sysclearning.module.personal.bean.TearcherInfo;
import com.king.sysclearning.utils.Configure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalDoTest {
    AppServer server;
    Activity activity;
    Answers answers = new Answers();
    PersonalDo personalDo;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        activity = Robolectric.setupActivity(Activity.class);
        personalDo = new PersonalDo(activity).setListener(answers);
    }

    @After
    public void tearDown() {
        Configure.isEDebug = false;
    }

    @Test
    public void userInfoIsTheGivenUsersOrTheServersTip() {
        personalDo.doGetUserInfoByUserID("1001", true);
        assertTrue(answers.next().contains("\"TrueName\":\"张三\""));
        personalDo.doGetUserInfoByUserID("1002", false);
        assertTrue(answers.next().contains("\"TrueName\":\"李四\""));
        personalDo.doGetUserInfoByUserID("9999", true);
        assertEquals("failed 用户不存在", answers.next());
    }

    @Test
    public void ordersAreThoseOfTheUser() {
        personalDo.doGetOrderListByUserId("1002", true);
        String orders = answers.next();
        assertTrue(orders.contains("\"OrderID\":\"B1\""));
        assertFalse(orders.contains("A1"));
    }

    @Test
    public void schoolsAreThoseOfTheArea() {
        personalDo.doGetSchoolInfo("440305", true);
        String schools = answers.next();
        assertTrue(schools.contains("南山实验学校") && schools.contains("育才中学"));
        assertFalse(schools.contains("福田小学"));
    }

    @Test
    public void updateIsLogStateMakesTheUserAStudent() {
        personalDo.doUpdateIsLogState("1001", true);
        assertTrue(answers.next().startsWith("success"));
        assertEquals("Student", server.users.get("1001").get("UserType").getAsString());
        assertEquals("Teacher", server.users.get("1002").get("UserType").getAsString());
    }

    @Test
    public void addTeacherInfoStoresTheTwelveFields() {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"UserID", "UserName", "ProvinceID", "Province", "CityID", "City",
                "AreaID", "Area", "SubjectID", "Subject", "SchoolID", "SchoolName"}) {
            info.addProperty(field, field.equals("UserID") ? "1002" : field + "-value");
        }
        personalDo.doAddTeacherInfo(new Gson().fromJson(info, TearcherInfo.class), true);
        assertTrue(answers.next().startsWith("success"));
        assertEquals(info, server.teachers.get("1002"));
    }

    @Test
    public void failuresAndTheDebugHook() {
        // Without a listener the debug hook alone shows the answer; PersonalDo's own urls have no toast.
        PersonalDo alone = new PersonalDo(activity);
        Configure.isEDebug = true;
        alone.doGetUserInfoByUserID("9999", true);
        Answers.waitFor(() -> shownText() != null);
        assertTrue(shownText().contains("/api/PersonalCenter/GetUserInfoByUserID") && shownText().contains("用户不存在"));
        assertEquals("根据用户ID获取用户信息", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        assertNull(ShadowToast.getLatestToast());

        alone.doGetOrderListByUserId("1001", true);
        Answers.waitFor(() -> shownText() != null && shownText().contains("A2"));

        alone.onFailed(null, "http://api.example/api/NewLearningReport/GetClassInfoByTeacherId", "tips");
        assertEquals("无法获取班级信息", ShadowToast.getTextOfLatestToast());

        Configure.isEDebug = false;
        Activity quiet = Robolectric.setupActivity(Activity.class);
        new PersonalDo(quiet).setListener(answers).doGetUserInfoByUserID("9999", true);
        assertEquals("failed 用户不存在", answers.next());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(quiet.getFragmentManager().findFragmentByTag("TestNetFragment"));
    }

    /** The message of the newest TestNetFragment, or null where none shows. */
    String shownText() {
        DialogFragment shown = (DialogFragment) activity.getFragmentManager().findFragmentByTag("TestNetFragment");
        return shown == null ? null : ((TextView) shown.getDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
