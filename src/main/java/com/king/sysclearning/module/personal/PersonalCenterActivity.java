package com.king.sysclearning.module.personal;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.king.sysclearning.module.personal.net.PersonalDo;
import com.king.sysclearning.service.VerificationTokenDo;
import com.king.sysclearning.utils.Configure;
import com.king.sysclearning.utils.Utils;
import com.peldevia.paypkg.network.wrap.AbstractNetRecevier;
import com.peldevia.paypkg.network.wrap.NetSuccessFailedListener;
import com.sz.syslearning.R;

/**
 * 启动界面：验证已保存用户的ToKen并显示其个人信息
 */
public class PersonalCenterActivity extends Activity implements NetSuccessFailedListener {
    TextView userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        userInfo = findViewById(R.id.user_info);
        new VerificationTokenDo(this).autoCheckToken();
        new PersonalDo(this).setListener(this).doGetUserInfoByUserID(Utils.sharePreGet(this, Configure.userID), true);
    }

    @Override
    public void onSuccess(AbstractNetRecevier abstractNetRecevier, String url, String data) {
        userInfo.setText(data);
    }

    @Override
    public void onFailed(AbstractNetRecevier abstractNetRecevier, String url, String tips) {
        userInfo.setText(tips);
    }
}
