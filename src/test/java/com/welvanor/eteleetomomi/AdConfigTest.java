/*
 * Runs the home screen's ad-config request against a local MockWebServer. One test checks the
 * request path and headers, the stored and static config, and the texts of the update prompt. The
 * other checks that a 500 answer leaves the stored config unchanged. startAgainst waits until the
 * stored config changes or HomeActivity logs something, so both the success path and the failure
 * path end the wait.
 */
package com.welvanor.eteleetomomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welvanor.eteleetomomi.Others.Constants;
import com.welvanor.eteleetomomi.activities.BaseActivity;
import com.welvanor.eteleetomomi.entities.Ad;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class AdConfigTest extends AppTestBase {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Starts the app against the local server and waits until it has answered the app's request.
     */
    private RecordedRequest startAgainst(MockResponse response) throws Exception {
        server.enqueue(response);
        // Port 0 lets the system pick a free port on loopback.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // getAdInfo prefers url_one over BASEURL, so the app's request reaches this server.
        shared.set_string_value(Constants.url_one, server.url("/ad_info").toString());
        // This snapshot is what the wait loop compares against to notice that a config was stored.
        String before = shared.get_string_value(Constants.key_ad_object);
        startHome();
        // takeRequest waits up to 5 seconds and returns null if no request came.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // the answer is handed from OkHttp's thread to the main one, or logged as failed
        for (int i = 0; i < 250 && before.equals(shared.get_string_value(Constants.key_ad_object))
                && ShadowLog.getLogsForTag("HomeActivity").isEmpty(); i++) {
            // Each pass sleeps 20 ms of real time and then runs the queued main-looper tasks. 250
            // passes cap the wait at about 5 seconds.
            Thread.sleep(20);
            idle();
        }
        return request;
    }

    @Test
    public void startFetchesStoresConfigAndShowsItsUpdatePrompt() throws Exception {
        RecordedRequest request = startAgainst(new MockResponse().setBody("{\"is_google_admob\":false,\"is_google_appbrain\":true,"
                + "\"autoUpdate\":{\"dialog_title\":\"Version 2\",\"dialog_description\":\"New items\",\"botton_ok\":\"Get it\",\"button_cancel\":\"Later\"}}"));
        // The package name goes out as the package query parameter.
        assertEquals("/ad_info?package=com.welvanor.eteleetomomi", request.getPath());
        // The three headers getAdInfo adds arrive as s, avc and avn, carrying the key value, the
        // version code and the version name.
        assertEquals("m", request.getHeader("s"));
        assertEquals("1", request.getHeader("avc"));
        assertEquals("1.0", request.getHeader("avn"));

        Ad stored = shared.get_ad_object();
        assertTrue(stored.isIs_google_appbrain());
        assertFalse(stored.isIs_google_admob());
        // The static config is replaced as well as the stored one.
        assertTrue(BaseActivity.ad.isIs_google_appbrain());
        // The base setup saves "fa", so no language dialog opens, and the latest dialog is the
        // update prompt.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Version 2", ((TextView) prompt.findViewById(R.id.title_auto_update)).getText().toString());
        assertEquals("New items", ((TextView) prompt.findViewById(R.id.desc_auto_update)).getText().toString());
        assertEquals("Get it", ((TextView) prompt.findViewById(R.id.title_btn_ok_auto_update)).getText().toString());
        assertEquals("Later", ((TextView) prompt.findViewById(R.id.title_btn_cancel_auto_update)).getText().toString());
    }

    @Test
    public void failedRequestLeavesStoredConfig() throws Exception {
        // Seeds a stored config so the test can show that a failed answer does not overwrite it.
        shared.set_ad_object(new Gson().fromJson("{\"is_google_admob\":true}", Ad.class));
        String before = shared.get_string_value(Constants.key_ad_object);
        // A 500 gives a null body, so the read throws and the failure is logged under
        // HomeActivity, which ends the wait.
        startAgainst(new MockResponse().setResponseCode(500).setBody("{\"is_google_appbrain\":true}"));
        assertEquals(before, shared.get_string_value(Constants.key_ad_object));
        // The static config still holds the seeded value.
        assertTrue(BaseActivity.ad.isIs_google_admob());
    }
}
