/*
 * Drives OauthLoginListener's onComplete three times with one growing map of QQ sign-in data. A
 * LoginCallback records which outcome each call reports, and the order of the recorded outcomes is
 * the whole assertion.
 */
package com.privetix.aipaibase.account.domain.manager.impl;

import static org.junit.Assert.assertEquals;

import com.privetix.aipaibase.account.domain.entity.LoginAutoInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OauthLoginListenerTest {

    @Test
    public void signInDataWithoutANumericExpiryIsAnError() {
        List<String> outcomes = new ArrayList<>();
        OauthLoginListener listener = new OauthLoginListener(new LoginManager(), LoginManager.LoginThirdType.QQ,
                new LoginManager.LoginCallback() {
                    @Override
                    public void onSuccess(LoginAutoInfo info) {
                        outcomes.add("success");
                    }

                    @Override
                    public void onError() {
                        outcomes.add("error");
                    }
                });
        Map<String, String> data = new HashMap<>();
        data.put("openid", "o1");
        data.put("access_token", "t1");
        // With openid and access_token present but expires_in absent, the first call is expected
        // to report error.
        listener.onComplete(SHARE_MEDIA.QQ, 0, data);
        // The map is reused, so each call also sees the earlier keys; a non-numeric expires_in
        // still gives error, and only the numeric one succeeds.
        data.put("expires_in", "soon");
        listener.onComplete(SHARE_MEDIA.QQ, 0, data);
        data.put("expires_in", "7776000");
        listener.onComplete(SHARE_MEDIA.QQ, 0, data);
        assertEquals("[error, error, success]", outcomes.toString());
    }
}
