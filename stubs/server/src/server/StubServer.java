/*
 * Stand-in for the app's server (its hosts: *.example, beta.app.fenberex.fm): one small HTTP server
 * (the JDK's com.sun.net.httpserver) that answers every path the app posts to, whatever the host, with
 * real logic over in-memory state seeded from stubs/server/data/*.json. Replies use the app's envelope
 * {"ERRORCODE":"0","RESULT":...}. Uploaded files, and data/avatar.png, are stored and served back under /files/.
 * SMS codes are written to this server's log (the SMS gateway's stand-in).
 * Its port is the app's HTTP proxy: plain requests are served as they come, a CONNECT host:443 is tunnelled to
 * the same paths over TLS with data/stub-server.p12 (a self-signed certificate for the app's https hosts);
 * overTls tells for each path whether its last request came over TLS.
 * Run: java -cp <classes>:<gson.jar> server.StubServer [port]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

	/** Answers one path: returns the RESULT object, or throws Fail for a non-zero ERRORCODE. */
	public interface Handler {
		Object handle(Req req) throws Exception;
	}

	/** A refused request: its code goes into ERRORCODE, its message into RESULT. */
	public static class Fail extends RuntimeException {
		public final String code;

		public Fail(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** One request: form or multipart fields, uploaded files, the path and the Host header. */
	public static class Req {
		public String path, host;
		public final Map<String, String> params = new LinkedHashMap<>();
		public final Map<String, File> files = new LinkedHashMap<>();

		public String get(String key) {
			return params.get(key);
		}

		/** The field, or a refusal (ERRORCODE "1") when it is missing or empty. */
		public String need(String key) {
			String v = params.get(key);
			if (v == null || v.isEmpty()) throw new Fail("1", "缺少参数 " + key);
			return v;
		}

		public int getInt(String key, int def) {
			try {
				return Integer.parseInt(params.get(key));
			} catch (Exception e) {
				return def;
			}
		}
	}

	public static final Gson GSON = new GsonBuilder().serializeNulls().create();
	/** The app's hosts are all served here; stored files get URLs on this one. */
	public static final String FILE_HOST = "http://file.example";
	/** The avatar of seeded people and of accounts added with no photo: data/avatar.png, served back. */
	public static final String AVATAR = FILE_HOST + "/files/avatar.png";

	private final Map<String, Handler> routes = new ConcurrentHashMap<>();
	private final AtomicInteger ids = new AtomicInteger(1000);
	private final File store;
	/** The password of data/stub-server.p12: a self-signed certificate for the hosts the app reaches over https. */
	public static final String TLS_PASSWORD = "stubserver";
	private HttpServer http;
	private HttpsServer https;
	private ServerSocket proxy;
	/** Each path served, and whether its last request came over TLS. */
	public final Map<String, Boolean> overTls = new ConcurrentHashMap<>();
	private String silentVoice;
	/** Paths whose next request fails once: refused with this ERRORCODE, or "500" a server error. */
	public final Map<String, String> failOnce = new ConcurrentHashMap<>();
	/** Shared state: accounts by id (each a field map as the app reads it). */
	public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();

	public StubServer() throws IOException {
		store = Files.createTempDirectory("stub-server-files").toFile();
		Files.write(new File(store, "avatar.png").toPath(), seedFile("avatar.png"));
		Apis.registerAll(this);
	}

	/**
	 * Starts on the port (0: a free one) and returns the server. The port is an HTTP proxy: a CONNECT
	 * is answered 200 and its stream goes to an HTTPS server, any other request as it is to an HTTP server;
	 * both serve the same paths, one request at a time.
	 */
	public static StubServer start(int port) throws IOException {
		StubServer s = new StubServer();
		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		try {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(new ByteArrayInputStream(seedFile("stub-server.p12")), TLS_PASSWORD.toCharArray());
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keys, TLS_PASSWORD.toCharArray());
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(kmf.getKeyManagers(), null, null);
			s.https.setHttpsConfigurator(new HttpsConfigurator(tls));
		} catch (java.security.GeneralSecurityException e) {
			throw new IOException(e);
		}
		Executor one = Executors.newSingleThreadExecutor();
		for (HttpServer server : new HttpServer[] { s.http, s.https }) {
			server.createContext("/", s::serve);
			server.setExecutor(one);
			server.start();
		}
		s.proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		daemon(() -> {
			while (!s.proxy.isClosed()) {
				try {
					Socket client = s.proxy.accept();
					daemon(() -> s.relay(client));
				} catch (IOException e) {
					// closed by stop()
				}
			}
		});
		return s;
	}

	public int port() {
		return proxy.getLocalPort();
	}

	public void stop() {
		try {
			proxy.close();
		} catch (IOException e) {
			// already closed
		}
		http.stop(0);
		https.stop(0);
	}

	private static Thread daemon(Runnable task) {
		Thread t = new Thread(task);
		t.setDaemon(true);
		t.start();
		return t;
	}

	/** One proxied connection: relayed to the HTTPS server after a CONNECT, else to the HTTP server. */
	private void relay(Socket client) {
		try (Socket c = client) {
			InputStream in = c.getInputStream();
			String line = readLine(in);
			boolean connect = line.startsWith("CONNECT ");
			try (Socket target = new Socket("127.0.0.1", (connect ? https : http).getAddress().getPort())) {
				if (connect) {
					while (!readLine(in).isEmpty()) ; // the CONNECT's headers
					c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				} else {
					target.getOutputStream().write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
				}
				Thread back = daemon(() -> copy(target, c));
				copy(c, target);
				back.join();
			}
		} catch (Exception e) {
			// the connection ended
		}
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int b = in.read(); b >= 0 && b != '\n'; b = in.read())
			if (b != '\r') line.write(b);
		return line.toString(StandardCharsets.ISO_8859_1);
	}

	private static void copy(Socket from, Socket to) {
		try {
			from.getInputStream().transferTo(to.getOutputStream());
		} catch (IOException e) {
			// either side closed
		}
		try {
			to.shutdownOutput();
		} catch (IOException e) {
			// already closed
		}
	}

	/** Registers the handler for each path (without host, without leading slash). */
	public void on(Handler handler, String... paths) {
		for (String p : paths) routes.put(p, handler);
	}

	public String nextId() {
		return String.valueOf(ids.incrementAndGet());
	}

	/** Keeps an uploaded file and returns the URL it is served back under. */
	public String keep(File file, String suffix) throws IOException {
		String name = nextId() + suffix;
		Files.copy(file.toPath(), new File(store, name).toPath());
		return FILE_HOST + "/files/" + name;
	}

	/** The URL of a short silent AMR-NB voice, which the seeded reports and messages play. */
	public synchronized String silentVoice() {
		if (silentVoice == null) {
			try {
				File amr = File.createTempFile("voice", ".amr");
				byte[] data = new byte[6 + 32 * 50];
				System.arraycopy("#!AMR\n".getBytes(), 0, data, 0, 6);
				for (int i = 6; i < data.length; i += 32) data[i] = 0x3C;
				Files.write(amr.toPath(), data);
				silentVoice = keep(amr, ".amr");
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return silentVoice;
	}

	public static void log(String line) {
		System.out.println("[stub-server] " + line);
	}

	/** The seed data file stubs/server/data/FILE, from the class path or the working directory. */
	private static byte[] seedFile(String file) throws IOException {
		try (InputStream in = StubServer.class.getResourceAsStream("/data/" + file)) {
			return in != null ? in.readAllBytes() : Files.readAllBytes(new File("stubs/server/data/" + file).toPath());
		}
	}

	/** The seed data stubs/server/data/NAME.json. */
	public static JsonElement seed(String name) {
		try {
			return JsonParser.parseString(new String(seedFile(name + ".json"), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("no seed data " + name, e);
		}
	}

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
		overTls.put(path, ex instanceof HttpsExchange);
		byte[] body = ex.getRequestBody().readAllBytes();
		if (path.startsWith("files/")) {
			File f = new File(store, path.substring(6));
			send(ex, f.isFile() ? 200 : 404, "application/octet-stream", f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0]);
			return;
		}
		Handler h = routes.get(path);
		if (h == null) {
			log("404 " + path);
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		String fail = failOnce.remove(path);
		if ("500".equals(fail)) {
			send(ex, 500, "text/plain", new byte[0]);
			return;
		}
		Req req = new Req();
		req.path = path;
		req.host = ex.getRequestHeaders().getFirst("Host");
		parseForm(ex.getRequestURI().getRawQuery(), req.params);
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/form-data")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
		else parseForm(new String(body, StandardCharsets.UTF_8), req.params);
		Map<String, Object> reply = new LinkedHashMap<>();
		try {
			if (fail != null) throw new Fail(fail, "失败");
			Object result = h.handle(req);
			if (result instanceof String && ((String) result).startsWith("<html")) {
				send(ex, 200, "text/html; charset=UTF-8", ((String) result).getBytes(StandardCharsets.UTF_8));
				return;
			}
			reply.put("ERRORCODE", "0");
			reply.put("RESULT", result == null ? "" : result);
		} catch (Fail f) {
			reply.put("ERRORCODE", f.code);
			reply.put("RESULT", f.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			return;
		}
		String json = GSON.toJson(reply);
		log(path + " " + req.params.keySet() + " -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
		send(ex, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(data);
		}
	}

	private static void parseForm(String text, Map<String, String> into) {
		if (text == null || text.isEmpty()) return;
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) continue;
			into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	/** Splits a multipart body on its boundary: text parts become fields, file parts temp files. */
	private static void parseMultipart(byte[] body, String boundary, Req req) throws IOException {
		boundary = boundary.replace("\"", "");
		byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, marker, 0);
		while (pos >= 0) {
			int start = pos + marker.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
			start += 2; // CRLF after the boundary
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int next = indexOf(body, marker, headEnd);
			if (headEnd < 0 || next < 0) break;
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
			String name = attr(head, "name");
			String file = attr(head, "filename");
			if (file == null) {
				req.params.put(name, new String(data, StandardCharsets.UTF_8));
			} else {
				File tmp = File.createTempFile("upload", file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
				Files.write(tmp.toPath(), data);
				req.files.put(name, tmp);
			}
			pos = next;
		}
	}

	private static String attr(String head, String key) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] data, byte[] what, int from) {
		outer:
		for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++)
				if (data[i + j] != what[j]) continue outer;
			return i;
		}
		return -1;
	}

	public static void main(String[] args) throws IOException {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		log("listening on 127.0.0.1:" + s.port());
	}
}
