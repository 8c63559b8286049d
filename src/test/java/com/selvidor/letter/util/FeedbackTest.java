/*
 * Tests sending the feedback form. The first test runs a loopback HTTP server that records each
 * request's method and body and replies with the status held in a shared array. It also overrides
 * Robolectric's AsyncTask executor so each task's URL is logged, then redirected to that server
 * before the task runs. Two clicks, first answered with 200 and then with 500, must show the
 * thank-you toast and then the failure toast. The second test posts to a port with no listener and
 * expects the task to keep a ConnectException.
 */
package com.selvidor.letter.util;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.widget.CheckBox;
import android.widget.EditText;

import com.selvidor.letter.R;
import com.selvidor.letter.TestBase;
import com.selvidor.letter.feedback.FeedbackActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class FeedbackTest extends TestBase {

	@Test
	public void sendPostsTheFormFieldsAndTellsWhetherThePostFailed() throws Exception {
		// Synchronized because the server's handler thread adds entries while the test thread
		// reads them.
		List<String> bodies = Collections.synchronizedList(new ArrayList<String>());
		// A one-element array lets the handler lambda see the status change made between the two
		// clicks.
		int[] status = { 200 };
		// Port 0 makes the system pick a free port, which is read back through getAddress when
		// URLs are rewritten.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			bodies.add(exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
			// A length of -1 sends the status with no response body.
			exchange.sendResponseHeaders(status[0], -1);
			exchange.close();
		});
		server.start();
		List<String> urlsGiven = new ArrayList<String>();
		// Each task is pointed at the server on this machine instead of the form's host, then run.
		ShadowPausedAsyncTask.overrideExecutor(run -> {
			// Follows the synthetic outer reference from the runnable to the task, then to its
			// worker's params; changing urls[0] in place changes the URL the worker posts to.
			String[] urls = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(run, "this$0"), "mWorker"), "mParams");
			urlsGiven.add(urls[0]);
			urls[0] = "http://127.0.0.1:" + server.getAddress().getPort() + "/form";
			// Runs the task on its own thread, off the test thread.
			new Thread(run).start();
		});
		try {
			FeedbackActivity form = start(FeedbackActivity.class);
			((EditText) form.findViewById(R.id.feedback_email)).setText("parent@example.org");
			((EditText) form.findViewById(R.id.feedback_desc)).setText("More animals & sounds");
			((CheckBox) form.findViewById(R.id.feedback_isresponse)).setChecked(true);
			form.findViewById(R.id.feedback_send).performClick();
			assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
			// Only the status changes between clicks, so the second post fails on the server's
			// answer alone.
			status[0] = 500;
			form.findViewById(R.id.feedback_send).performClick();
			assertEquals("Sorry, failed to send feedback", ShadowToast.getTextOfLatestToast());
			assertEquals(2, ShadowToast.shownToastCount());
		} finally {
			// In finally so the server stops even when an assertion fails.
			server.stop(0);
		}
		assertEquals(Arrays.asList(ExcelFormUtil.form_url, ExcelFormUtil.form_url), urlsGiven);
		String device = Build.MANUFACTURER + ":" + Build.DEVICE + ":" + Build.MODEL + ":" + Build.ID + ":" + Build.VERSION.RELEASE;
		// URL encoding turns @ into %40, spaces into + and & into %26. entry.4 is Y because the
		// checkbox was ticked.
		assertEquals("POST entry.1.single=parent%40example.org&entry.2.single=More+animals+%26+sounds&entry.4.single=Y"
				+ "&entry.6.single=" + URLEncoder.encode(device, "UTF-8"), bodies.get(0));
		assertEquals(2, bodies.size());
	}

	@Test
	public void taskReportsWhyThePostFailed() throws Exception {
		int port;
		// Binding to port 0 and then closing leaves a port that nothing listens on, so the
		// connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		FormAsyncTask task = new FormAsyncTask(Collections.singletonList(new BasicNameValuePair("entry.1.single", "a")));
		// The timeout bounds the wait if the task hangs.
		task.execute(new String[] { "http://127.0.0.1:" + port + "/form" }).get(10, TimeUnit.SECONDS);
		assertTrue(String.valueOf(task.getException()), task.getException() instanceof ConnectException);
	}
}
