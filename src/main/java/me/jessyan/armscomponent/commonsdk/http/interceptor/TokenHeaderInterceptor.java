/*
 * Adds token, session and gameid headers to every outgoing OkHttp request. The token is read from
 * the share_data preferences, then joined with the current time in milliseconds and RSA-encrypted
 * to form session.
 */
package me.jessyan.armscomponent.commonsdk.http.interceptor;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;

import me.jessyan.armscomponent.commonsdk.utils.RsaUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = SPUtils.getInstance("share_data").getString("token");
        String session = token + "&" + System.currentTimeMillis();
        try {
            session = RsaUtils.encryptByPublicKey(session,"MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJBp4isB6tnMHpJWjcBu9M4FTys7dY3MnKx3tgPD1QMbKP/1wWXPyK4ypd5JtEeULiq3Fyua2ZdNsFC341zvCQsCAwEAAQ==");
        } catch(Exception e) {
            e.printStackTrace();
            LogUtils.e("encrypt error");
        }
        final Request original = chain.request();
        final Request request = original.newBuilder()
                .addHeader("token", TextUtils.isEmpty(token) ? "" : token)
                .addHeader("session", session)
                .addHeader("gameid", "5")
                .build();
        return chain.proceed(request);
    }

}
