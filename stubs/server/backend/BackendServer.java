// Replacement for the app's HTTP backend, which cannot be had: plain JDK HttpServer on 127.0.0.1,
// state in memory, seeded from stubs/server/seed.json. Each area of the app registers its paths
// (ApiConfig's constants) in a *Routes class of this package.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class BackendServer {

	/** One request: form fields (query, urlencoded or multipart) and uploaded files. */
	public static class Request {
		public final String path;
		public final Map<String, String> params = new LinkedHashMap<>();
		public final Map<String, byte[]> files = new HashMap<>();

		Request(String path) {
			this.path = path;
		}

		public String get(String name) {
			String v = params.get(name);
			return v == null ? "" : v;
		}

		public int getInt(String name, int fallback) {
			try {
				return Integer.parseInt(get(name).trim());
			} catch (NumberFormatException e) {
				return fallback;
			}
		}
	}

	public interface Route {
		Object answer(Request request) throws Exception;
	}

	/** The whole state, seeded from seed.json: one JSONArray or JSONObject per collection. */
	public final JSONObject data;
	/** Files served as they are (uploads, the apk), by path. */
	public final Map<String, byte[]> files = new HashMap<>();
	/** Every request received, newest last, for runs to look at. */
	public final java.util.List<Request> received = new java.util.ArrayList<>();
	private final Map<String, Route> routes = new HashMap<>();
	private HttpServer http;

	public BackendServer() throws IOException, JSONException {
		try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
			data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		StartRoutes.register(this);
		HomeRoutes.register(this);
		UserRoutes.register(this);
		CourierTaskRoutes.register(this);
		WalletRoutes.register(this);
		LuckyRoutes.register(this);
		NoticeRoutes.register(this);
		PartTimeRoutes.register(this);
		WaterParcelRoutes.register(this);
		OrderRoutes.register(this);
		ErrandRoutes.register(this);
		ShopRoutes.register(this);
	}

	public void on(String path, Route route) {
		routes.put(path, route);
	}

	/** Serves a plain picture of one colour (PNG or JPEG, as its name says) at the path each object of a collection names in the field. */
	void servePictures(String collection, String field, int rgb) throws IOException, JSONException {
		BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, 160, 120);
		JSONArray array = list(collection);
		for (int i = 0; i < array.length(); i++) {
			String path = array.getJSONObject(i).getString(field);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, path.endsWith(".png") ? "png" : "jpg", out);
			files.put(path, out.toByteArray());
		}
	}

	public JSONArray list(String name) {
		return data.optJSONArray(name);
	}

	/** The first object of a collection whose field equals the value, or null. */
	public JSONObject find(String collection, String field, String value) {
		JSONArray array = list(collection);
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			if (o != null && value.equals(o.optString(field)))
				return o;
		}
		return null;
	}

	/** A new id for a collection: one above the largest numeric id in it. */
	public String nextId(String collection) {
		long max = 0;
		JSONArray array = list(collection);
		for (int i = 0; i < array.length(); i++)
			max = Math.max(max, array.optJSONObject(i).optLong("id"));
		return String.valueOf(max + 1);
	}

	public static JSONObject json(Object... pairs) throws JSONException {
		JSONObject o = new JSONObject();
		for (int i = 0; i < pairs.length; i += 2)
			o.put((String) pairs[i], pairs[i + 1]);
		return o;
	}

	/** The reply JsonParser.parseResult reads: isSuccess, msg and result_code. */
	public static JSONObject result(boolean success, String msg) throws JSONException {
		return json("isSuccess", success, "msg", msg, "result_code", success ? "SUCCESS" : "FAIL");
	}

	public synchronized String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public BackendServer start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
		return this;
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
		int status = 200;
		byte[] body;
		String type = "application/json; charset=utf-8";
		try {
			Request request = new Request(path);
			parseForm(request, exchange.getRequestURI().getRawQuery());
			byte[] raw = exchange.getRequestBody().readAllBytes();
			String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			if (contentType != null && contentType.startsWith("multipart/form-data"))
				parseMultipart(request, raw, contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].trim());
			else
				parseForm(request, new String(raw, StandardCharsets.UTF_8));
			Route route;
			synchronized (this) {
				received.add(request);
				route = routes.get(path);
			}
			if (route != null) {
				Object answer;
				synchronized (this) {
					answer = route.answer(request);
				}
				body = answer.toString().getBytes(StandardCharsets.UTF_8);
			} else if (files.containsKey(path)) {
				body = files.get(path);
				type = "application/octet-stream";
			} else {
				status = 404;
				body = "{}".getBytes(StandardCharsets.UTF_8);
			}
			System.out.println("[backend] " + path + " " + request.params + " -> " + status);
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static void parseForm(Request request, String form) {
		if (form == null || form.isEmpty())
			return;
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				request.params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	private static void parseMultipart(Request request, byte[] raw, String boundary) {
		String text = new String(raw, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + boundary.replace("\"", ""))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0)
				continue;
			String head = part.substring(0, split);
			String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
			String name = field(head, "name");
			if (name == null)
				continue;
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			if (field(head, "filename") != null)
				request.files.put(name, bytes);
			else
				request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
		}
	}

	private static String field(String head, String key) {
		int at = head.indexOf(" " + key + "=\"");
		if (at < 0)
			return null;
		int start = at + key.length() + 3;
		return head.substring(start, head.indexOf('"', start));
	}

	public static void main(String[] args) throws Exception {
		BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("backend replacement at " + server.url());
	}
}
