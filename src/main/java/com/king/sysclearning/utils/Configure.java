/*
 * Gathers the app's server hosts, the endpoint URLs built from them, the keys for stored user and
 * course settings, and the folder and file paths on external storage, all as static fields that
 * other code reads directly. Most fields are final strings; the storage paths are computed once,
 * when the class is first initialized, from ROOT_DIRECTORY. The static methods at the end do no
 * work of their own: each one forwards an action name and arguments to Utils.BuildAction, then
 * either discards, casts or stringifies its result.
 */
package com.king.sysclearning.utils;

import android.os.Environment;

import com.peldevia.paypkg.application.ApplicationProxyer;
import com.peldevia.paypkg.application.SharedPreferencesProxyer;

import java.io.File;

/**
 * 各项配置及工具管理
 */
public class Configure {
    /**
     * This is a compile-time constant, and so are the endpoint strings built from it below, so
     * Java inlines them into every class that reads them. Changing this host means recompiling
     * those classes too, not just this one.
     */
    public static final String ipAddress = "https://api.learning.example";//项目接口域名
    public static final String H5IpAddress = "http://api.learning.example";//H5项目域名
    public static final String TtlAddress = "http://ttl.learning.example";//题库接口域名
    public static final String fileSercice = "http://file.learning.example";
    public static final String ActIpAddress = "http://act.learning.example";
    public static final String FilmUrlAddress = "http://film.learning.example";

    /**
     * This is a boxed Boolean rather than a boolean, so it is not a compile-time constant, and it
     * is unboxed wherever it is tested.
     */
    public static final Boolean isTestNet = false;//测试地址
    public static final Boolean isTestProgram = false;
    public static final String RECOMMEND_FRIEND_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=";

    /**
     * These are not final, so any code can reassign them at run time, and readers see whatever
     * value was stored last.
     */
    public static String AppId_WX = "YOUR_WX_APP_ID";
    public static String AppID = "YOUR_APP_ID";

    /**
     * This one is mutable like the app ids above, unlike DEBUG below, which is a fixed primitive
     * constant.
     */
    public static Boolean isEDebug = false;//提示错误信息
    public static final boolean DEBUG = false;

    /**
     * From here to ClassName each value is a plain key whose text equals its own field name, not a
     * URL.
     */
    public static final String App_Version = "App_Version";

    public static final String clearCache = "clearCache";

    public static final String channelCount = "channelCount";

    public static final String ingroeUIPay = "ingroeUIPay";

    public static final String ingroeEndAssignmentReportBottomFuction = "ingroeEndAssignmentReportBottomFuction";

    public static final String SchoolID = "SchoolID";

    public static final String SchoolName = "SchoolName";

    public static final String ClassName = "ClassName";

    /**
     * Each endpoint URL is a host plus an API path, for example ipAddress followed by
     * /api/Account/UpdateUsers, so a change to the host carries through to every endpoint built on
     * it.
     */
    public static final String UpdateUsers = Configure.ipAddress + "/api/Account/UpdateUsers";

    public static final String SetEbookConfig = Configure.ipAddress + "/api/Account/SetEbookConfig";

    public static final String QueryUserCombo = Configure.ipAddress + "/api/Account/QueryUserCombo";

    public static final String InvNum = "InvNum";// 邀请码

    public static final String viewClass = "teacherViewClass";// 教师视图

    // 手机验证码部分

    public static final String ModifyPhoneCode = Configure.ipAddress + "/api/Account/ModifyPhoneCode";

    /**
     * VerificationTokenDo.autoCheckToken posts here, and autoCreateToken posts to CreateToken
     * below; both send UserId and EquipmentID.
     */
    public static final String VerificationToken = Configure.ipAddress + "/api/Account/VerificationToken";

    public static final String CreateToken = Configure.ipAddress + "/api/Account/CreateToken";

    //检查用户状态
    public static final String AppCheckUserState = Configure.ipAddress + "/api/Account/AppCheckUserState";
    //检验手机与用户
    public static final String CheckPhone = Configure.ipAddress + "/api/Account/CheckPhone";

    // 发送短信
    public static final String SendShortMessages = Configure.ipAddress + "/api/Account/SendShortMessages";

    // 登录
    public static final String AppLogin = Configure.ipAddress + "/api/Account/AppLogin";

    // 注销
    public static final String AppLoginOut = Configure.ipAddress + "/api/Account/AppLoginOut";

    // 注册
    public static final String AppRegister = Configure.ipAddress + "/api/Account/AppRegister";

    public static final String Guide_SHOW = "guide_show2";

    // 忘记密码
    public static final String AppResetPassWord = Configure.ipAddress + "/api/Account/AppResetPassWord";

    // 修改密码
    public static final String AppModifyPassWord = Configure.ipAddress + "/api/Account/AppModifyPassWord";

    public static final String CheckCourseUpdate = Configure.ipAddress + "/api/Course/CheckCourseUpdate";

    //发送反馈
    public static final String AddUserFeedback = Configure.ipAddress + "/api/ApplicationVersion/AddUserFeedback";

    //获取新的版本
    public static final String GetNewVersions = Configure.ipAddress + "/api/ApplicationVersion/GetNewVersions";

    //获取小助手消息
    public static final String MessageList = Configure.ipAddress + "/api/MessagePush/MessageList";
    //查询班级信息
    public static final String GetClassInfor = Configure.ipAddress + "/api/ClassInfo/GetClassInfor";
    //查询具体教材
    public static final String QueryCourse = Configure.ipAddress + "/api/Course/QueryCourse";
    //查询预览的试题的基本信息接口
    public static final String GetExerciseBookInfo = Configure.ipAddress + "/api/Course/GetExerciseBookInfo";

    //查询对应模块最新的缓存的版本号
    public static final String GetModularLatestVersion = Configure.ipAddress + "/Api/DataHand/GetModularLatestVersion";
    //查询对应模块的配置
    public static final String GetModularUpdate = Configure.ipAddress + "/Api/DataHand/GetModularUpdate";
    //按一级、二级ID查询模块配置
    public static final String GetModularList = Configure.ipAddress + "/Api/DataHand/GetModuleConfigurationByFirstIDSecondID";
    //查询预览或者录音回听地址接口
    public static final String GetBookResources = Configure.ipAddress + "/api/HearResources/GetBookResources";
    //查询用户的学校与班级
    public static final String GetUserSchoolAndClass = Configure.ipAddress + "/api/ClassInfo/GetUserSchoolAndClass";
    //绑定班级的接口
    public static final String BundleUserAndClass = Configure.ipAddress + "/api/ClassInfo/BundleUserAndClass";

    //获取通告信息
    public static final String GetNotificationMessage = Configure.ipAddress + "/api/MessagePush/GetNewMessage";

    //目录查询数据
    public static final String GetCatalogueLists = Configure.ipAddress + "/Api/DataHand/GetCatalogueLists";
    //教材版本查询
    public static final String GetEditionList = Configure.ipAddress + "/Api/DataHand/GetEditionList";
    //查询现有课本
    public static final String GetCourseList = Configure.ipAddress + "/Api/DataHand/GetCourseList";
    //查询可回听的内容
    public static final String GetPointReadAssetsWithBookID = Configure.ipAddress + "/Api/DataHand/GetPointReadAssetsWithBookID";
    //分享内容
    public static final String GetShareAppLoad = Configure.H5IpAddress + "/ShareApp/ShareApp.aspx";
    //查询优惠券的接口
    public static final String GetCouponStatus = Configure.ipAddress + "/api/Activity/GetCouponStatus";
    //记录消息点击量 AddOpenMessageNumber
    public static final String AddOpenMessageNumber = Configure.ipAddress + "/api/MessagePush/AddOpenMessageNumber";

    //查询练习册更新
    public static final String GetExerciseBookUpdate = Configure.ipAddress + "/api/Course/GetExerciseBookUpdate";

    /**
     * These two are built on the question-bank host TtlAddress, while the next one goes back to
     * the main host.
     */
    public static final String GetLatestResource = Configure.TtlAddress + "/NewAPI/Question/GetLatestResource";
    public static final String GetUpdatedResource = Configure.TtlAddress + "/NewAPI/Question/GetUpdatedResource";
    public static final String GetUserUseTimeTest = Configure.ipAddress + "/api/VedioInfo/GetUserUseTime";

    /**
     * AppSuffix holds the same text as the folder segment that folder_Root appends as a literal,
     * so editing only one of them makes the two differ.
     */
    public static final String AppSuffix = "SyscLearning";
    public static final String CRASH_BUG_LOG = "SyscLearning_Bug_Logs";
    public static final String folderName = "STUDY_SZ_DEMO";// 文件夹名

    // 外部存储根目录，须在下面的目录常量之前初始化
    public static String ROOT_DIRECTORY = Environment.getExternalStorageDirectory() + File.separator;

    /**
     * Static fields initialize in text order, so ROOT_DIRECTORY must stay above this line. If it
     * were moved below, it would still be null here and the path would start with the text null.
     * Because ROOT_DIRECTORY is not final, these paths are fixed when the class loads and do not
     * follow later changes to it.
     */
    public static final String folder_Root = Configure.ROOT_DIRECTORY + "SyscLearning" + File.separator;//跟目录
    /**
     * Every folder path ends with a separator, so child folders and file names are appended
     * directly; for example, folder_Res plus Active plus a separator gives folder_Active.
     */
    public static final String folder_Res = folder_Root + "Res" + File.separator;//资源
    public static final String folder_Temp = folder_Root + "Temp" + File.separator;//临时
    public static final String folder_Active = folder_Res + "Active" + File.separator;//推广
    public static final String folder_Portrait = folder_Root + "Portrait" + File.separator;//头像
    public static final String folder_cache = folder_Root + "Cache" + File.separator;//缓存
    public static final String folder_cache_Catalogue = folder_cache + "Catalogue" + File.separator;//目录缓存
    public static final String folder_cache_Module = folder_cache + "Module" + File.separator;//模块缓存

    /**
     * This is a bare file name, unlike file_dub_drafts below, which already includes the Res
     * folder, so callers must join it to a folder themselves.
     */
    public static final String file_portrait = "portrait.jpg";
    public static final String file_dub_drafts = folder_Res + "dub_drafts.json";//配音小助手草稿
    public static final String file_dub_share_img = folder_Res + "share_v2.png";
    public static final String img_share_default = "share_v2.png";// 默认分享的图片
    public static final String img_share_assets = "share.png";// 默认分享的图片

    public static final String nickName = "NickName";
    /**
     * Key under which the user id is stored in shared preferences; VerificationTokenDo reads it
     * and skips its requests when no value is stored.
     */
    public static final String userID = "UserID";
    public static final String userImage = "UserImage";
    public static final String userName = "UserName";
    public static final String userNum = "UserNum";
    public static final String classNum = "ClassNum";
    public static final String shareNum = "ShareNum";
    public static final String Token = "user_Token";
    public static final String trueName = "TrueName";
    public static final String telePhone = "TelePhone";
    public static final String userType = "UserType";
    public static final String passWord = "PassWord";

    public static final String currEditionName = "CurrentEditionName";
    public static final String currEditionID = "CurrentEditionID";
    public static final String currCourseName = "CurrentCourseName";
    public static final String currCourseID = "CurrentCourseID";
    public static final String currSecondaryID = "CurrSecondaryID";
    public static final String currStairID = "CurrStairID";
    public static final String currSecondaryTitle = "CurrSecondaryTitle";
    public static final String currSecondaryIndex = "currSecondaryIndex";
    public static final String currStairTitle = "CurrStairTitle";
    public static final String currStairIndex = "currStairIndex";
    public static final String Teacher_Class_Num = "teacher_class_num";

    public static final String notificationMessageID = "notificationMessageID";//通告ID
    public static final String IsEnableOss = "IsEnableOss";//是否启用OSS
    public static final String NeedImproveSource = "User_NeedImproveSource";

    /**
     * File.separator is a slash on Android, so this concatenation yields an ordinary URL path that
     * ends in a slash.
     */
    public static final String OSSURL = "http://cdn.learning.example" + File.separator + "SynchronousStudy/UpLoadFile" + File.separator;

    public static final String pageConfigsJson = "pageConfigs.json";
    public static final String DecidePhoneCode = Configure.ipAddress + "/api/Account/DecidePhoneCode";

    public static final String CATALOGUE_JSON_NAME = "catalogue.json";
    public static final String FREE_RANGE_JSON = "freeRange.json";
    public static final String DIANDU_TRANSLATE_JSON = "reciteTranslate.json";

    /**
     * This path is relative and ends in a separator; it has no root of its own and must be
     * appended to another folder.
     */
    public static final String FOLDER_RECORD = "record" + File.separator;

    // 数据库目录
    public static final String folder_db = folder_Root + "db" + File.separator;

    /**
     * 获得接口域名(人教优学)
     */
    public static String ipAddress_rjyx() {
        // String concatenation turns a null result into the four-letter text null instead of
        // returning null, and turns any other object into its toString form.
        return "" + Utils.BuildAction("getIpAddress", ipAddress);
    }

    /**
     * 获得SharedPreferences
     */
    public static SharedPreferencesProxyer getSharedPreferencesProxyer() {
        // The cast throws ClassCastException if BuildAction returns some other type, while a null
        // result passes the cast and is returned as null.
        return (SharedPreferencesProxyer) Utils.BuildAction("getSharedPreferencesProxyer");
    }

    /**
     * 跳转到点读界面(人教优学)
     */
    public static void gotoRJYXDiandu(Object... args) {
        // Returns nothing, so whatever BuildAction yields for this action is discarded; the three
        // methods below follow the same pattern with their own action names.
        Utils.BuildAction("gotoRJYXDiandu", args);
    }

    /**
     * 跳转到趣配音界面(人教优学)
     */
    public static void gotoRJYXQuPeiYin(Object... args) {
        Utils.BuildAction("gotoRJYXQuPeiYin", args);
    }

    /**
     * 跳转到随身听界面(人教优学)
     */
    public static void gotoRJYXSuiShenTing(Object... args) {
        Utils.BuildAction("gotoRJYXSuiShenTing", args);
    }

    /**
     * 跳转到练习册界面(人教优学)
     */
    public static void gotoRJYXLianXiCe(Object... args) {
        Utils.BuildAction("gotoRJYXLianXiCe", args);
    }

    /**
     * 獲取代理类
     */
    public static ApplicationProxyer getProxyertInstance(Object... args) {
        // The action is looked up by the literal string given here, which is what BuildAction
        // receives; the method name plays no part, and the result is cast as in
        // getSharedPreferencesProxyer.
        return (ApplicationProxyer) Utils.BuildAction("geProxyertInstance", args);
    }


    /**
     * 獲取人教优学配置的AppId
     */
    public static final String ipPluginAppId_rjyx() {
        // Sends a fixed app id text with the action name and stringifies the result as
        // ipAddress_rjyx does, so a null result becomes the text null.
        return "" + Utils.BuildAction("getAppId", "YOUR_PLUGIN_APP_ID");
    }

    /**
     * 人教优学清空数据
     */
    public static final String clearYouXueData() {
        // Returns BuildAction's result as text under the same null-to-text rule, sending the same
        // fixed app id as ipPluginAppId_rjyx.
        return "" + Utils.BuildAction("clearYouXueData", "YOUR_PLUGIN_APP_ID");
    }
}
