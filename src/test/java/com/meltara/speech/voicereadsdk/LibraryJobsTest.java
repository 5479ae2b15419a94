/*
 * Robolectric tests for the underline view and the token header interceptor. The view tests lay
 * out two lines of padded text, draw them onto a shadowed Canvas and check the second recorded
 * shape. The header tests store a token in SPUtils, send one request through an OkHttp client to a
 * MockWebServer and read back the headers it received.
 */
package com.meltara.speech.voicereadsdk;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.RectF;
import com.blankj.utilcode.util.SPUtils;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceUnderlineTextView;
import me.jessyan.armscomponent.commonsdk.http.interceptor.TokenHeaderInterceptor;
import okhttp3.*;
import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    // Padding left 20, top 30: line 2 has x 0..3, y 39..76, baseline 67
    private ShadowCanvas draw(boolean drawLine) {
        var view = new XlxVoiceUnderlineTextView(RuntimeEnvironment.getApplication(), null);
        view.drawLine = drawLine;
        view.setText("ab\ncde");
        view.setPadding(20, 30, 0, 0);
        // A size of 0 in both specs means unspecified mode, so the text takes its natural size
        // before layout fixes the view at 500 by 500.
        view.measure(0, 0);
        view.layout(0, 0, 500, 500);
        Canvas canvas = new Canvas();
        view.draw(canvas);
        return Shadows.shadowOf(canvas);
    }

    @Test
    public void rectangleUnderEachLine() {
        ShadowCanvas canvas = draw(false);
        // One rectangle is drawn per text line, so index 1 is the second line, cde.
        assertEquals(2, canvas.getRectPaintHistoryCount());
        // Top (int) (67 - 10 / 3f) + 30
        assertEquals(new RectF(20, 93, 23, 103), canvas.getDrawnRect(1).rect);
    }

    @Test
    public void slantedLineAcrossEachLine() {
        ShadowCanvas canvas = draw(true);
        assertEquals(2, canvas.getLinePaintHistoryCount());
        // Middle 67 + 30 (ascent, descent 0), ends 37 / 2 off
        var l = canvas.getDrawnLine(1);
        // Start y is 97 + 18.5 = 115.5 and stop y is 97 - 18.5 = 78.5, so the line rises from x 20
        // to x 23.
        assertEquals("20.0 115.5 23.0 78.5", l.startX + " " + l.startY + " " + l.stopX + " " + l.stopY);
    }

    @Test
    public void addsHeaders() throws Exception {
        Headers headers = send("abc");
        assertEquals("abc", headers.get("token"));
        assertEquals("5", headers.get("gameid"));
        // 86 Base64 characters plus == encode 64 bytes of ciphertext.
        assertTrue(headers.get("session").matches("[A-Za-z0-9+/]{86}=="));
        // Too long for one block: sent plain
        String token = "t".repeat(60);
        assertTrue(send(token).get("session").matches(token + "&\\d+"));
    }

    private Headers send(String token) throws Exception {
        // The token must be stored before the call, since the headers sent carry it.
        SPUtils.getInstance("share_data").put("token", token);
        // try-with-resources shuts the server down after its one queued response.
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse());
            new OkHttpClient.Builder().addInterceptor(new TokenHeaderInterceptor()).build()
                    .newCall(new Request.Builder().url(server.url("/")).build()).execute().close();
            // takeRequest returns the request as the server received it, including every header
            // added on the way.
            return server.takeRequest().getHeaders();
        }
    }
}
