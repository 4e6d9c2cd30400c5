/*
 * Stand-in for the host app that loads this app as a plug-in and whose screens the gotoRJYX* calls
 * open: another program, not rebuilt here. Utils.BuildAction calls its public static methods by
 * name; it answers the nine actions that Configure names from its own fields, and each gotoRJYX*
 * starts the host's screen of that name on the Context passed first.
 */
package host;

import android.content.Context;
import android.content.Intent;

import com.peldevia.paypkg.application.ApplicationProxyer;
import com.peldevia.paypkg.application.SharedPreferencesProxyer;

import java.util.HashMap;
import java.util.Map;

public class HostBridge {
    public static String ipAddress = "http://api.host.example";
    public static String appId = "HOST_PLUGIN_APP_ID";
    public static final SharedPreferencesProxyer sharedPreferences = new SharedPreferencesProxyer();
    public static final ApplicationProxyer application = new ApplicationProxyer();
    /** What the host keeps for each plug-in, by its app id. */
    public static final Map<String, String> kept = new HashMap<>();

    public static Object getIpAddress(Object... args) {
        return ipAddress;
    }

    public static Object getAppId(Object... args) {
        return appId;
    }

    public static Object getSharedPreferencesProxyer(Object... args) {
        return sharedPreferences;
    }

    public static Object geProxyertInstance(Object... args) {
        return application;
    }

    public static Object gotoRJYXDiandu(Object... args) {
        return open(args, "RJYXDiandu");
    }

    public static Object gotoRJYXQuPeiYin(Object... args) {
        return open(args, "RJYXQuPeiYin");
    }

    public static Object gotoRJYXSuiShenTing(Object... args) {
        return open(args, "RJYXSuiShenTing");
    }

    public static Object gotoRJYXLianXiCe(Object... args) {
        return open(args, "RJYXLianXiCe");
    }

    public static Object clearYouXueData(Object... args) {
        kept.remove(args[0]);
        return "cleared " + args[0];
    }

    static Object open(Object[] args, String screen) {
        Context context = (Context) args[0];
        context.startActivity(new Intent().setClassName(context, "host." + screen + "Activity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return null;
    }
}
