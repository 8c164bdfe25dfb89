/*
 * Stand-in for the stats and opinion server that the app's fixed URLs name
 * (http://www.stats-server.example/book_reader/...), which cannot be had here. It runs on a free
 * loopback port; the JVM's http.proxyHost and http.proxyPort point the app's requests at it. It
 * records each visit (123.php) and each opinion (opinion.php, its Content decoded back from the
 * character codes), and answers {"success":1}, or {"success":0} for an opinion with no Content.
 */
package statsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StatsServer {
	public final List<Map<String, String>> visits = new CopyOnWriteArrayList<Map<String, String>>();
	public final List<Map<String, String>> opinions = new CopyOnWriteArrayList<Map<String, String>>();
	private HttpServer server;

	/** Starts on a free loopback port and points the JVM's HTTP proxy at it. */
	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		Map<String, String> params = parse(uri.getRawQuery());
		String path = uri.getPath();
		int code = 200;
		String body;
		if (path.endsWith("/book_reader/123.php")) {
			visits.add(params);
			body = "{\"success\":1}";
		} else if (path.endsWith("/book_reader/opinion.php")) {
			String content = params.get("Content");
			if (content == null || content.isEmpty()) {
				body = "{\"success\":0}";
			} else {
				StringBuilder text = new StringBuilder();
				for (String charCode : content.split("#")) {
					text.append((char) Integer.parseInt(charCode));
				}
				params.put("Content", text.toString());
				opinions.add(params);
				body = "{\"success\":1}";
			}
		} else {
			code = 404;
			body = "{}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(code, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static Map<String, String> parse(String query) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}
}
