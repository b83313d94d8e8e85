/*
 * Runs ApiTools' answer functions on literal bodies without any server. baseJson returns the
 * "data" of a status-1 answer, while baseResultOK returns "success". Any other body throws a
 * ResultException, which failure catches and returns the message of, or fails the test when
 * nothing is thrown.
 */
package com.caldenix.aaron;

import com.caldenix.http.utils.ApiTools;
import com.caldenix.http.utils.ResultException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The app's answer envelope (ApiTools.baseJson / baseResultOK): status 1 gives "data", else the message. */
@RunWith(RobolectricTestRunner.class)
public class ApiToolsTest {

    private static String failure(io.reactivex.functions.Function<String, String> rule, String body) throws Exception {
        try {
            rule.apply(body);
        } catch (ResultException e) {
            return e.getMessage();
        }
        fail("no error for " + body);
        return null;
    }

    @Test
    public void okAnswerGivesItsDataAndOtherStatusesTheirMessage() throws Exception {
        assertEquals("[{\"id\":\"12\"}]",
                ApiTools.INSTANCE.baseJson("v6/app/channels").apply("{\"status\":1,\"message\":\"\",\"data\":[{\"id\":\"12\"}]}"));
        assertEquals("success",
                ApiTools.INSTANCE.baseResultOK("user/follow").apply("{\"status\":1,\"message\":\"\",\"data\":{}}"));
        assertEquals("404-验证码错误",
                failure(ApiTools.INSTANCE.baseJson("user/account_login"), "{\"status\":0,\"message\":\"验证码错误\"}"));
        // A bare array that is not an envelope also fails, with the "404-" prefix and its own
        // message.
        assertEquals("404-没有数据", failure(ApiTools.INSTANCE.baseJson("user/get_follow"), "[]"));
    }
}
