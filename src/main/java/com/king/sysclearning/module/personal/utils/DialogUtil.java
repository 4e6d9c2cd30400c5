/*
 * Builds three custom dialogs: an invite-teacher dialog, an invite-student dialog (with an
 * overload that builds its own link), and a no-school notice. The two invite dialogs share the
 * dialog_personal_invite layout, which holds a three-column grid of share platforms from an
 * InviteShareAdapter. Tapping an item passes that item's platform, the invite link, a title built
 * from HostName and a fixed content string to ShareOperate.showShare. Every dialog is shown before
 * its content view is set, and it closes through dismissDialog.
 */
package com.king.sysclearning.module.personal.utils;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.king.sysclearning.module.personal.adapter.InviteShareAdapter;
import com.king.sysclearning.module.personal.bean.ShareBean;
import com.king.sysclearning.utils.Configure;
import com.king.sysclearning.utils.ShareOperate;
import com.king.sysclearning.utils.Utils;
import com.sz.syslearning.R;

import java.util.List;

/**
 * The themed AlertDialog.Builder(context, theme) constructor used below needs API 11, which this
 * annotation declares.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DialogUtil {
    //邀请老师
    public static void showInviteTeacher(Context context, List<ShareBean> shareBeans, String HostName) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // An AlertDialog installs its own layout when it is first shown, so show() must come
        // before setContentView or the custom layout would be replaced.
        dialog.show();

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_personal_invite, null, false);
        View dialog_view = layout.findViewById(R.id.dialog_layout);
        // The outer layout doubles as a backdrop, so tapping it closes the dialog.
        dialog_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(dialog);
            }
        });
        TextView cancel = layout.findViewById(R.id.cancel);

        TextView textdesc = layout.findViewById(R.id.textdesc);
        textdesc.setText("加入班级和小伙伴们一起学习");

        RecyclerView share_rv = layout.findViewById(R.id.share_rv);
        // Three items per row fill downward; for example, five share platforms fill a row of three
        // and then a row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        share_rv.setLayoutManager(gridLayoutManager);

        final String shareUrl = "http://api.example/share/inviteteacheraddclass.html?AppID=" + Configure.AppID;

        InviteShareAdapter adapter = new InviteShareAdapter(shareBeans);
        adapter.setOnRecyclerViewListener(new InviteShareAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // The position is used as an index into the same list given to the adapter, so
                // that list must not change while the dialog is open.
                ShareBean shareBean = shareBeans.get(position);
                String content = context.getResources().getString(R.string.personal_invite_share_content);
                // The teacher invite builds its title by string concatenation, while the student
                // invite formats a string resource with HostName.
                String title = HostName + "给您的邀请";
                ShareOperate shareOperate = new ShareOperate(context);
                shareOperate.showShare(shareBean.getPlatform(), shareUrl, title, content, null);

            }
        });
        share_rv.setAdapter(adapter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(dialog);
            }
        });

        dialog.setContentView(layout);
    }

    //分享
    public static void showInviteStudent(Context context, List<ShareBean> shareBeans, String HostName) {
        // The UserID stored in shared preferences is inserted into the invite link, which the
        // four-argument overload then displays.
        String UserID = Utils.sharePreGet(context, "UserID");
        //分享链接
        String shareUrl = "http://api.example/StudyReportManagement/InviteStudent.aspx?UserID=" + UserID + "&from=singlemessage&isappinstalled=1&AppID=" + Configure.AppID;
        showInviteStudent(context, shareUrl, shareBeans, HostName);
    }

    //分享
    public static void showInviteStudent(Context context, String shareUrl, List<ShareBean> shareBeans, String HostName) {

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_personal_invite, null, false);
        View dialog_view = layout.findViewById(R.id.dialog_layout);
        dialog_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(dialog);
            }
        });
        TextView cancel = layout.findViewById(R.id.cancel);

        RecyclerView share_rv = layout.findViewById(R.id.share_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        share_rv.setLayoutManager(gridLayoutManager);

        InviteShareAdapter adapter = new InviteShareAdapter(shareBeans);
        adapter.setOnRecyclerViewListener(new InviteShareAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                ShareBean shareBean = shareBeans.get(position);
                String content = context.getResources().getString(R.string.personal_invite_share_content);
                String title = context.getResources().getString(R.string.personal_invite_share_title, HostName);
                ShareOperate shareOperate = new ShareOperate(context);
                shareOperate.showShare(shareBean.getPlatform(), shareUrl, title, content, null);

            }
        });
        share_rv.setAdapter(adapter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(dialog);
            }
        });

        dialog.setContentView(layout);

    }

    /**
     * Shows only a notice with a close control; unlike the invite dialogs, it has no list and no
     * backdrop click handler.
     */
    public static void showNoSchool(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_personal_school, null, false);

        View close = layout.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(dialog);
            }
        });
        dialog.setContentView(layout);


    }

    /**
     * Tolerates a null or already hidden dialog. Any exception is caught and printed, so a close
     * tap cannot throw out of the click handler.
     */
    private static void dismissDialog(AlertDialog dialog) {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    // cancel() also dismisses the dialog and runs any cancel listener, which makes
                    // the later dismiss() call have no further effect.
                    dialog.cancel();
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
