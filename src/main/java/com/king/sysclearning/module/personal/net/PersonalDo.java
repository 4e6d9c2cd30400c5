/*
 * Sends the personal-centre requests (user info, order list, schools by area, switching the user
 * to student, adding teacher details) and funnels every outcome through one pair of callbacks.
 * Each request method builds a JSON body holding one identifier plus a Version of "V1", sets the
 * type the response is parsed into, and hands both to a TestNetRecevier that reports back to this
 * object. onSuccess and onFailed pass results on to the optional listener and then to a debug
 * hook. With no listener set, failures for some known URLs are shown as toasts instead.
 */
package com.king.sysclearning.module.personal.net;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.module.personal.bean.OrderBean;
import com.king.sysclearning.module.personal.bean.SchoolBean;
import com.king.sysclearning.module.personal.bean.TearcherInfo;
import com.king.sysclearning.module.speak.TestNetFragment;
import com.king.sysclearning.module.speak.net.DialogLoading;
import com.king.sysclearning.utils.Configure;
import com.peldevia.paypkg.DefaultDialogLoading;
import com.peldevia.paypkg.TestNetEntity;
import com.peldevia.paypkg.network.wrap.AbstractNetRecevier;
import com.peldevia.paypkg.network.wrap.NetSuccessFailedListener;
import com.peldevia.paypkg.network.wrap.TestNetRecevier;

import java.util.ArrayList;

/**
 * 个人中心网络请求
 */
public class PersonalDo implements NetSuccessFailedListener {
    /**
     * Context handed to every receiver, toast and debug call, so it must stay alive while requests
     * are in flight.
     */
    Activity rootActivity;
    /**
     * Optional listener; null means results only reach the debug hooks and the failure toasts.
     */
    NetSuccessFailedListener listener;

    public PersonalDo(Activity rootActivity) {
        this.rootActivity = rootActivity;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * PersonalDo(a).setListener(l).doGetOrderListByUserId(id, true). The field is read when a
     * callback arrives, so a listener set after run() but before the response still receives it.
     */
    public PersonalDo setListener(NetSuccessFailedListener listener) {
        this.listener = listener;
        return this;
    }

    //获取个人信息
    public void doGetUserInfoByUserID(String UserID, final boolean isShowProgressBar) {
        TestNetEntity newEntity = new TestNetEntity("根据用户ID获取用户信息", "http://api.example/api/PersonalCenter/GetUserInfoByUserID", "post");
        JsonObject jo = new JsonObject();
        jo.addProperty("UserID", UserID);
        jo.addProperty("Version", "V1");
        newEntity.setData(jo);
        // The anonymous TypeToken subclass keeps the full generic type, which a plain class
        // literal cannot express for list types such as ArrayList<OrderBean>.
        newEntity.setType(new TypeToken<PersonalUser>() {
        }.getType());
        TestNetRecevier recevier = new TestNetRecevier(rootActivity, newEntity) {
            // When the receiver signals that there is no data, this reports a success with an
            // empty string, so listeners must accept "" as well as a parsed object.
            @Override
            protected void getDataNothing(final String url) {
                PersonalDo.this.onSuccess(this, getUrl(), "");
            }
        };
        // The receiver is configured and started in one chain. setListener(this) makes PersonalDo
        // the single entry point for results before they reach the outer listener.
        recevier.setShowDialog(isShowProgressBar)
                .setLoadingDialog(new DefaultDialogLoading())
                .setListener(this)
                .run();
    }

    //获取学生订单
    public void doGetOrderListByUserId(String UserID, final boolean isShowProgressBar) {
        TestNetEntity newEntity = new TestNetEntity("获取个人中心订单列表", "http://api.example/api/PersonalCenter/GetOrderListByUserId", "post");
        JsonObject jo = new JsonObject();
        jo.addProperty("UserID", UserID);
        jo.addProperty("Version", "V1");
        newEntity.setData(jo);
        // The response is parsed as a list of orders, not as a single object.
        newEntity.setType(new TypeToken<ArrayList<OrderBean>>() {
        }.getType());
        TestNetRecevier recevier = new TestNetRecevier(rootActivity, newEntity) {
            @Override
            protected void getDataNothing(final String url) {
                PersonalDo.this.onSuccess(this, getUrl(), "");
            }
        };
        // Sets a false flag and a JSON resource path on the receiver before it runs. This is the
        // only request in this class that calls setMonitor.
        recevier.setMonitor(false, "fuction/personal/doGetOrderListByUserId.json");
        recevier.setShowDialog(isShowProgressBar)
                .setLoadingDialog(new DefaultDialogLoading())
                .setListener(this)
                .run();
    }

    /**
     * 根据地区ID获取对应地区的学校信息
     */
    public void doGetSchoolInfo(String AreaID, final boolean isShowProgressBar) {
        TestNetEntity newEntity = new TestNetEntity("根据地区ID获取对应地区的学校信息",
                "http://api.example/api/PersonalCenter/GetSchoolInfo", "post");
        JsonObject jo = new JsonObject();
        jo.addProperty("AreaID", AreaID);
        jo.addProperty("Version", "V1");
        newEntity.setData(jo);
        newEntity.setType(new TypeToken<ArrayList<SchoolBean>>() {
        }.getType());
        // The receiver is built and started in a single expression because no reference to it is
        // needed afterwards.
        new TestNetRecevier(rootActivity, newEntity) {
            @Override
            protected void getDataNothing(final String url) {
                PersonalDo.this.onSuccess(this, getUrl(), "");
            }
        }.setShowDialog(isShowProgressBar)
                .setLoadingDialog(new DefaultDialogLoading())
                .setListener(this)
                .run();
    }

    /**
     * 修改用户身份为学生
     */
    public void doUpdateIsLogState(String UserID, final boolean isShowProgressBar) {
        TestNetEntity newEntity = new TestNetEntity("修改用户身份为学生", "http://api.example/api/BanJiQuan/UpdateIsLogState", "post");
        JsonObject jo = new JsonObject();
        jo.addProperty("UserID", UserID);
        jo.addProperty("Version", "V1");
        // String.class makes the raw response text the parse target. This request and
        // doAddTeacherInfo do not override getDataNothing and use DialogLoading instead of
        // DefaultDialogLoading.
        newEntity.setType(String.class);
        newEntity.setData(jo);
        TestNetRecevier recevier = new TestNetRecevier(rootActivity, newEntity);
        recevier.setShowDialog(isShowProgressBar)
                .setLoadingDialog(new DialogLoading())
                .setListener(this)
                .run();
    }

    /**
     * 添加老师信息
     */
    public void doAddTeacherInfo(TearcherInfo tearcherInfo, final boolean isShowProgressBar) {
        TestNetEntity newEntity = new TestNetEntity("添加教师信息", "http://api.example/api/PersonalCenter/AddTeacherInfo", "post");
        // Every TearcherInfo field is copied into the body under its server key. tearcherInfo
        // itself must not be null, because its getters are called directly.
        JsonObject jo = new JsonObject();
        jo.addProperty("UserID", tearcherInfo.getUserID());
        jo.addProperty("UserName", tearcherInfo.getUserName());
        jo.addProperty("ProvinceID", tearcherInfo.getProvinceID());
        jo.addProperty("Province", tearcherInfo.getProvince());
        jo.addProperty("CityID", tearcherInfo.getCityID());
        jo.addProperty("City", tearcherInfo.getCity());
        jo.addProperty("AreaID", tearcherInfo.getAreaID());
        jo.addProperty("Area", tearcherInfo.getArea());
        jo.addProperty("SubjectID", tearcherInfo.getSubjectID());
        jo.addProperty("Subject", tearcherInfo.getSubject());
        jo.addProperty("SchoolID", tearcherInfo.getSchoolID());
        jo.addProperty("SchoolName", tearcherInfo.getSchoolName());
        jo.addProperty("Version", "V1");
        newEntity.setType(String.class);
        newEntity.setData(jo);
        TestNetRecevier recevier = new TestNetRecevier(rootActivity, newEntity);
        recevier.setShowDialog(isShowProgressBar)
                .setLoadingDialog(new DialogLoading())
                .setListener(this)
                .run();
    }

    @Override
    public void onSuccess(AbstractNetRecevier abstractNetRecevier, String url, String data) {
        // The listener is notified before the debug hook, and doDebug runs in both branches, so
        // debug output never depends on whether a listener exists.
        if (listener != null) {
            listener.onSuccess(abstractNetRecevier, url, data);
            doDebug(abstractNetRecevier, url, data);
        } else {
            doDebug(abstractNetRecevier, url, data);

        }

    }

    @Override
    public void onFailed(AbstractNetRecevier abstractNetRecevier, String url, String tips) {

        // With a listener, it alone decides how a failure is shown and no toast appears here.
        if (listener != null) {
            listener.onFailed(abstractNetRecevier, url, tips);
            doDebugFailed(abstractNetRecevier, url, tips);

        } else {
            //班级
            if (url.indexOf("/api/NewLearningReport/GetClassInfoByTeacherId") != -1) {
                Toast.makeText(rootActivity, "无法获取班级信息", Toast.LENGTH_SHORT).show();
                //获取册次一级界面
            } else if (url.indexOf("/api/NewLearningReport/GetJuniorGradeNumByClassId") != -1) {
                Toast.makeText(rootActivity, "无法获取册次信息", Toast.LENGTH_SHORT).show();
                //获取某个模块统计信息网络请求
            } else if (url.indexOf("/api/NewLearningReport/GetVideoDetailsByModuleId") != -1) {
                Toast.makeText(rootActivity, "无法获取模块统计信息", Toast.LENGTH_SHORT).show();
                //根据班级ID 获取该班级的学生学习统计网络请求
            } else if (url.indexOf("/api/NewLearningReport/GetClassStudyDetailsByClassId") != -1) {
                Toast.makeText(rootActivity, "无法获取学生学习统计信息", Toast.LENGTH_SHORT).show();
                //获取学生期末测试的学习简报
            } else if (url.indexOf("/api/ExamPaper/GetUserExamInfo") != -1) {
                Toast.makeText(rootActivity, "无法获取学生期末测试学习统计信息", Toast.LENGTH_SHORT).show();

            }
            doDebugFailed(abstractNetRecevier, url, tips);

        }

    }

    /**
     * Forwards the result to TestNetFragment only while Configure.isEDebug is set; otherwise it
     * does nothing.
     */
    public void doDebug(AbstractNetRecevier abstractNetRecevier, String url, String data) {
        if (Configure.isEDebug) {
            TestNetFragment.onSuccess(rootActivity, abstractNetRecevier, url, data);
        }
    }

    /**
     * The failure counterpart of doDebug, gated by the same flag; its data argument carries the
     * failure tips.
     */
    private void doDebugFailed(AbstractNetRecevier abstractNetRecevier, String url, String data) {
        if (Configure.isEDebug) {
            TestNetFragment.onFailed(rootActivity, abstractNetRecevier, url, data);
        }
    }
}
