package com.king.sysclearning.module.personal.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.king.sysclearning.module.personal.bean.ShareBean;
import com.king.sysclearning.utils.Configure;
import com.sz.syslearning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {
    Activity activity = Robolectric.setupActivity(Activity.class);
    List<ShareBean> platforms = Arrays.asList(new ShareBean("微信", "com.tencent.mm"), new ShareBean("QQ", "com.tencent.mobileqq"),
            new ShareBean("微博", "com.sina.weibo"), new ShareBean("钉钉", "com.alibaba.android.rimet"), new ShareBean("短信", "com.android.mms"));

    /** Taps the platform at position in the showing invite dialog and returns the share intent it starts. */
    Intent share(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.share_rv);
        assertEquals(5, grid.getChildCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(3).getTop() > grid.getChildAt(2).getTop());
        assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(3).getLeft());
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(platforms.get(position).getPlatform(), intent.getPackage());
        return intent;
    }

    void closeBy(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void inviteTeacherSharesTheAppLink() {
        DialogUtil.showInviteTeacher(activity, platforms, "王老师");
        Intent intent = share(2);
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("inviteteacheraddclass.html?AppID=" + Configure.AppID));
        assertEquals("王老师给您的邀请", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        closeBy(R.id.cancel);
    }

    @Test
    public void inviteStudentSharesTheUsersLinkOrTheGivenOne() {
        activity.getSharedPreferences(Configure.AppSuffix, Context.MODE_PRIVATE).edit().putString("UserID", "1001").commit();
        DialogUtil.showInviteStudent(activity, platforms, "王老师");
        Intent intent = share(4);
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("InviteStudent.aspx?UserID=1001&"));
        assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT).contains("王老师"));
        closeBy(R.id.dialog_layout);

        DialogUtil.showInviteStudent(activity, "http://api.example/given", platforms, "李老师");
        intent = share(0);
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://api.example/given"));
        assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT).contains("李老师"));
        closeBy(R.id.cancel);
    }

    @Test
    public void noSchoolClosesByItsCloseView() {
        DialogUtil.showNoSchool(activity);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.close).getVisibility());
        closeBy(R.id.close);
    }
}
