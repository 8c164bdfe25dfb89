/*
 * Robolectric tests of the feedback screen. send fills the body and phone fields, taps send and
 * drains AsyncTasks. Each test then checks what a local StatsServer received and which toast
 * appeared. The server starts before each test and stops after it. The cases are a good send, an
 * empty body, no network, a stopped server, a server replying with success 0, and a draft kept
 * when the screen is left.
 */
package com.uy.islam.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.uy.islam.quran.actvity.OpinionActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import statsserver.StatsServer;

public class OpinionTest extends AppTest {
	private final StatsServer server = new StatsServer();
	private OpinionActivity activity;
	private TextView body, phone;

	@Before
	public void open() throws Exception {
		server.start();
		activity = Robolectric.buildActivity(OpinionActivity.class).setup().get();
		body = activity.findViewById(R.id.opinion_body);
		phone = activity.findViewById(R.id.opinion_phoneNumber);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private void send(String message) throws Exception {
		body.setText(message);
		phone.setText("5551234");
		activity.findViewById(R.id.opinion_sendbg).performClick();
		finishTasks();
	}

	@Test
	public void aMessageReachesTheServerIntact() throws Exception {
		// The message mixes Uyghur text with '!', '+' and '=', so any change in how the form is
		// encoded would alter the stored Content.
		send("ياخشى پروگرامما! 1+1=2");
		assertEquals(1, server.opinions.size());
		Map<String, String> opinion = server.opinions.get(0);
		assertEquals("ياخشى پروگرامما! 1+1=2", opinion.get("Content"));
		assertEquals("5551234", opinion.get("Phone"));
		assertEquals("Quran", opinion.get("AppName"));
		assertEquals(context.getString(R.string.send_complete), latestToast());
		// After a successful send, both fields are cleared.
		assertEquals("", body.getText().toString());
		assertEquals("", phone.getText().toString());
	}

	@Test
	public void anEmptyMessageIsRefused() throws Exception {
		send("");
		assertEquals(context.getString(R.string.opinion_body_not_available), latestToast());
		assertTrue(server.opinions.isEmpty());
	}

	@Test
	public void withNoNetworkItSaysSo() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// All three network lookups are set to null, so every connectivity query reports no
		// network and nothing reaches the server.
		shadowOf(manager).setActiveNetworkInfo(null);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		send("سالام");
		assertEquals(context.getString(R.string.no_enternet), latestToast());
		assertTrue(server.opinions.isEmpty());
	}

	@Test
	public void withTheServerDownItSaysFailed() throws Exception {
		// With the server stopped before sending, the request fails, the toast says send_failed
		// and the body is kept.
		server.stop();
		send("سالام");
		assertEquals(context.getString(R.string.send_failed), latestToast());
		assertEquals("سالام", body.getText().toString());
	}

	@Test
	public void aMessageTheServerRefusesIsKept() throws Exception {
		// Port 0 picks a free port, and the handler answers every path with success 0.
		HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		refusing.createContext("/", exchange -> {
			byte[] answer = "{\"success\":0}".getBytes();
			exchange.sendResponseHeaders(200, answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();
		});
		refusing.start();
		System.setProperty("http.proxyPort", "" + refusing.getAddress().getPort());
		send("سالام");
		refusing.stop(0);
		// A reply with success 0 counts as a failure, and the body stays for another try.
		assertEquals(context.getString(R.string.send_failed), latestToast());
		assertEquals("سالام", body.getText().toString());
	}

	@Test
	public void theDraftIsBackWhenTheScreenOpensAgain() {
		body.setText("قارالما");
		phone.setText("123");
		// Tapping head_letf leaves the screen, and a new instance shows the same body and phone,
		// so the draft is kept between openings.
		activity.findViewById(R.id.head_letf).performClick();
		activity = Robolectric.buildActivity(OpinionActivity.class).setup().get();
		assertEquals("قارالما", ((TextView) activity.findViewById(R.id.opinion_body)).getText().toString());
		assertEquals("123", ((TextView) activity.findViewById(R.id.opinion_phoneNumber)).getText().toString());
	}
}
