// Stand-in for the radio station's server: endless ICY stream at /stream, contact form at /contact.
package station;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.Executors;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StationServer {
	public static final int METAINT = 8000;
	public final List<Map<String, String>> contacts = Collections.synchronizedList(new ArrayList<>());
	public volatile String streamTitle; // "Artist - Title"
	final HttpServer server;

	StationServer(int port, String title) throws IOException {
		streamTitle = title;
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/stream", this::stream);
		server.createContext("/contact", this::contact);
		server.setExecutor(Executors.newCachedThreadPool()); // thread per connection
		server.start();
	}

	public static StationServer start(int port, String streamTitle) throws IOException { return new StationServer(port, streamTitle); }

	public void stop() { server.stop(0); }

	void stream(HttpExchange x) throws IOException {
		boolean icy = "1".equals(x.getRequestHeaders().getFirst("Icy-MetaData"));
		Headers h = x.getResponseHeaders();
		h.set("Content-Type", "audio/mpeg");
		if (icy) h.set("icy-metaint", "" + METAINT);
		x.sendResponseHeaders(200, 0);
		// silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono, 417 bytes, all-zero data)
		byte[] audio = new byte[METAINT];
		for (int i = 0; i < METAINT; i += 417) { audio[i] = -1; audio[i + 1] = -5; audio[i + 2] = -112; audio[i + 3] = -60; }
		try (OutputStream out = x.getResponseBody()) {
			while (true) { // until the client hangs up
				out.write(audio);
				if (icy) {
					// Sends the whole title in every block; ICY servers may send a zero-length
					// block while it is unchanged.
					byte[] t = ("StreamTitle='" + streamTitle + "';").getBytes(UTF_8), m = new byte[1 + (t.length + 15) / 16 * 16];
					m[0] = (byte) (m.length / 16);
					System.arraycopy(t, 0, m, 1, t.length);
					out.write(m);
				}
				out.flush();
				Thread.sleep(500); // 8000 bytes at 128 kbit/s
			}
		} catch (IOException | InterruptedException e) { // client gone
		}
	}

	void contact(HttpExchange x) throws IOException {
		Map<String, String> form = new LinkedHashMap<>();
		for (String p : new String(x.getRequestBody().readAllBytes(), UTF_8).split("&")) {
			String[] kv = p.split("=", 2);
			if (kv.length == 2) form.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
		}
		boolean ok = x.getRequestMethod().equals("POST");
		for (String k : new String[] {"name", "email", "subject", "message"}) ok &= !form.getOrDefault(k, "").isEmpty();
		if (ok) {
			System.out.println("station: contact form " + form);
			contacts.add(form);
		}
		x.sendResponseHeaders(ok ? 200 : 400, -1);
		x.close();
	}

	public static void main(String[] a) throws IOException {
		start(Integer.parseInt(a[0]), a[1]);
	}
}
