package com.king.sysclearning.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.HostBridge;

@RunWith(RobolectricTestRunner.class)
public class ConfigureTest {
    @Test
    public void bridgeCallsReturnTheHostsAnswers() {
        assertEquals(HostBridge.ipAddress, Configure.ipAddress_rjyx());
        assertEquals(HostBridge.appId, Configure.ipPluginAppId_rjyx());
        assertSame(HostBridge.sharedPreferences, Configure.getSharedPreferencesProxyer());
        assertSame(HostBridge.application, Configure.getProxyertInstance());
        HostBridge.kept.put("YOUR_PLUGIN_APP_ID", "records");
        assertEquals("cleared YOUR_PLUGIN_APP_ID", Configure.clearYouXueData());
        assertFalse(HostBridge.kept.containsKey("YOUR_PLUGIN_APP_ID"));
    }

    @Test
    public void gotoCallsStartTheHostsScreens() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Configure.gotoRJYXDiandu(activity, "book-1");
        assertStarted(activity, "RJYXDiandu");
        Configure.gotoRJYXQuPeiYin(activity);
        assertStarted(activity, "RJYXQuPeiYin");
        Configure.gotoRJYXSuiShenTing(activity);
        assertStarted(activity, "RJYXSuiShenTing");
        Configure.gotoRJYXLianXiCe(activity);
        assertStarted(activity, "RJYXLianXiCe");
    }

    static void assertStarted(Activity activity, String screen) {
        assertEquals("host." + screen + "Activity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
