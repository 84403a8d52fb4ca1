package com.solmevia.smpleoperation.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmevia.smpleoperation.StubTestSupport;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AccountApiTest extends StubTestSupport {
    private final BlockingQueue<String> replies = new ArrayBlockingQueue<>(1);

    private JSONObject reply() throws Exception {
        String text = replies.poll(15, TimeUnit.SECONDS);
        return new JSONObject(text);
    }

    @Test
    public void registeredUserLogsInAndWrongPasswordIsRefused() throws Exception {
        ApiRequests.register("wang", "secret", "物业", "王工", "13900000002", "w@example.com", replies::add);
        assertEquals(1, reply().get("status"));

        ApiRequests.login("wang", "secret", replies::add);
        JSONObject ok = reply();
        assertEquals(1, ok.get("status"));
        assertFalse(ok.getString("tokenValue").isEmpty());

        ApiRequests.login("wang", "wrong", replies::add);
        JSONObject refused = reply();
        assertEquals(0, refused.get("status"));
        assertEquals("用户名或密码错误", refused.getString("error"));
    }

    @Test
    public void smsCodeChecksOnlyWhenItMatches() throws Exception {
        ApiRequests.sendSmsMessage("li", "13900000003", "1", replies::add);
        JSONObject sent = reply();
        assertEquals("1", sent.get("status"));
        String token = sent.getString("token");
        String code = server.smsCode("13900000003");

        String wrong = code.equals("000000") ? "111111" : "000000";
        ApiRequests.checkSmsCode(wrong, "1", token, replies::add);
        assertEquals("验证码错误", reply().getString("msg"));

        ApiRequests.checkSmsCode(code, "1", token, replies::add);
        assertTrue("1".equals(reply().get("status")));
    }
}
