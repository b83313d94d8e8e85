/*
 * Robolectric tests of the app's request layer against a stub ApiServer that is started before
 * each test. post sends a request through Api.INSTANCE.interfaceBase and blocks for its first
 * emission. error expects that call to throw and returns the exception's message. The tests cover
 * data being returned for a good answer, the message for a failed one, the SMS-code login check,
 * and the failure callback of a form post to a port nobody listens on.
 */
package com.caldenix.aaron;

import com.caldenix.aaron.privateletter.utils.RequestMaps;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnRequestCallBack;
import com.caldenix.apistub.ApiServer;
import com.caldenix.net.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The app's request layer (com.caldenix.net.Api.interfaceBase with ApiTools.baseJson): a status-1
 * answer gives its "data", any other status becomes the server's message; the phone log-in checks the
 * code the server sent; a form post (HttpTools.onGetW) that gets no answer reports its failure.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiEnvelopeTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
    }

    private static String post(String path, Map<String, String> params) {
        // blockingFirst waits for the first emitted value and rethrows a stream error as a
        // RuntimeException, which is what error() catches.
        return Api.INSTANCE.interfaceBase(path, params, true).blockingFirst();
    }

    private static String error(String path, Map<String, String> params) {
        try {
            post(path, params);
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        // Reached only when the request succeeded. The trailing return null only satisfies the
        // compiler, since fail throws.
        fail("no error for " + path);
        return null;
    }

    @Test
    public void dataOfAnOkAnswerAndMessageOfAFailedOne() {
        Map<String, String> params = new HashMap<>();
        params.put("channel_id", "12");
        assertTrue(post("v6/app/index", params).contains("零基础爵士舞入门"));
        // endsWith allows any prefix the request layer puts before the server's own message.
        assertTrue(error("no/such/path", new HashMap<>()).endsWith("unknown path: no/such/path"));
    }

    @Test
    public void phoneLogInChecksTheSentCode() {
        Map<String, String> send = new HashMap<>();
        send.put("phone", "13800138000");
        post("user/send_login_sms_code", send);
        // The stub records the code it "sent" per phone number, so the test can read back the
        // right code.
        String code = ApiServer.get().sentCode("13800138000");

        Map<String, String> login = new HashMap<>();
        login.put("username", "13800138000");
        // Picks a code guaranteed to differ from the real one. If the sent code is "000000" it
        // uses "000001", otherwise "000000".
        login.put("code", code.equals("000000") ? "000001" : "000000");
        assertTrue(error("user/account_login", login).endsWith("验证码错误"));

        login.put("code", code);
        String user = post("user/account_login", login);
        assertTrue(user, user.contains("\"phone\":\"13800138000\""));
        assertTrue(user, user.contains("\"apptoken\":\"token-10086\""));
        assertEquals(6, code.length());
    }

    @Test
    public void formPostThatGetsNoAnswerReportsItsFailure() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port, and closing the socket leaves that port with no
        // listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        RequestMaps form = new RequestMaps();
        form.url = "http://127.0.0.1:" + closedPort + "/user/follow";
        form.params.put("uid", "20011");
        String[] failure = {null};
        HttpTools.onGetW(new OnRequestCallBack() {
            @Override
            public void onSuccess(String body) {
                fail("answer from a closed port: " + body);
            }

            @Override
            public void onFailure(String message) {
                // String.valueOf turns a null message into "null", so even a failure without a
                // message ends the wait below.
                failure[0] = String.valueOf(message);
            }
        }, form);
        // onGetW answers asynchronously, so the test polls until the failure callback has fired.
        assertTrue(Screens.settleUntil(() -> failure[0] != null));
    }
}
