package stubs;

import com.braneto.movie.Security.BraneTo_Movie_JNI;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app's servers (movie lists and details, sign-in, premium check, billing and the
 * payment pages), which can't be had here. It serves stubs/catalogue.json on 127.0.0.1, port 80
 * (http) and 443 (https); sign-in and the requests that carry its key or token are answered on
 * https only. stubs/hosts points the app's host names here. Every answer is worked out from the
 * request and the catalogue. Billing answers unpaid: only a test's own call to
 * markPaid or markOrderPaid changes that.
 */
public class StubServers {
	static final int SESSION_SECONDS = 300;

	private static JSONObject catalogue;
	private static final Map<String, String> tokens = new HashMap<>();        // token -> service id
	private static final Map<String, String[]> orders = new HashMap<>();      // order id -> pcode, phone
	private static final Set<String> paidOrders = new HashSet<>();
	private static final Set<String> paidMovies = new HashSet<>();            // pcode + "/" + phone
	private static int orderCount = 0;

	/** Starts both servers once per JVM. */
	public static synchronized void start() throws Exception {
		if (catalogue != null) return;
		catalogue = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("stub.catalogue"))), StandardCharsets.UTF_8));

		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		http.createContext("/", StubServers::handle);
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();

		char[] password = "changeit".toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/", StubServers::handle);
		https.setExecutor(Executors.newCachedThreadPool());
		https.start();
	}

	/** A test's own call: the buyer with this phone has paid for the movie. */
	public static synchronized void markPaid(String pcode, String phone) {
		paidMovies.add(pcode + "/" + phone);
	}

	/** A test's own call: the payment of this order went through. */
	public static synchronized void markOrderPaid(String orderId) {
		paidOrders.add(orderId);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		byte[] body;
		String type = "application/json; charset=utf-8";
		int status = 200;
		try {
			synchronized (StubServers.class) {
				if (path.startsWith("/images/")) {
					body = Files.readAllBytes(Paths.get(System.getProperty("stub.catalogue")).resolveSibling("poster.png"));
					type = "image/png";
				} else if (path.equals("/INIpay/INIpayRequest.php")) {
					body = paymentPage(query.get("orderid")).getBytes(StandardCharsets.UTF_8);
					type = "text/html; charset=utf-8";
				} else {
					JSONObject answer = answer(path, query, exchange);
					if (answer == null) status = 404;
					body = (answer == null ? "{}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			status = 500;
			body = "{}".getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static JSONObject answer(String path, Map<String, String> query, HttpExchange exchange) throws Exception {
		boolean https = exchange instanceof HttpsExchange;
		switch (path) {
			case "/json/loadmenu.php": return loadMenu();
			case "/json/loadmovie.php": return freeCategory(query.get("category"));
			case "/json/mainpremium.php": return mainPremium();
			case "/json/loadpremium.php": return premiumCategory(query.get("category"));
			case "/json/detailpremium.php": return premiumDetail(query.get("pcode"));
			case "/json/api.auth.php": return https ? auth(exchange) : null;
			case "/json/loadmovieurl.php": return https ? movieUrl(exchange) : null;
			case "/json/premium.check.php": return https ? premiumCheck(exchange) : null;
			case "/json/inipay.ready.php": return https ? orderReady(exchange) : null;
			case "/INIpay/Result.php": return paymentResult(query.get("orderid"));
			default: return null;
		}
	}

	private static JSONObject loadMenu() throws Exception {
		JSONObject menu = new JSONObject();
		menu.put("servertime", Long.toString(System.currentTimeMillis() / 1000));
		menu.put("movie", catalogue.getJSONArray("freeMenu"));
		menu.put("premium", catalogue.getJSONArray("premiumMenu"));
		return menu;
	}

	private static JSONObject freeCategory(String category) throws Exception {
		JSONObject lists = catalogue.getJSONObject("free").optJSONObject(String.valueOf(category));
		if (lists == null) return result(400);
		JSONObject answer = new JSONObject();
		for (String list : new String[] {"new", "korea", "japan", "foreign"}) {
			JSONArray movies = lists.optJSONArray(list);
			if (movies == null) continue;
			JSONArray items = new JSONArray();
			for (int i = 0; i < movies.length(); i++) {
				JSONObject movie = movies.getJSONObject(i);
				items.put(new JSONObject().put("mvcode", movie.getString("code")).put("mvtitle", movie.getString("title"))
						.put("image", imageUrl(movie.getString("code"))).put("buseauth", 0));
			}
			answer.put(list, items);
		}
		return answer;
	}

	private static JSONObject listItem(JSONObject movie) throws Exception {
		JSONObject item = new JSONObject();
		item.put("pcode", movie.getString("pcode"));
		item.put("mvtitle", movie.getString("title"));
		item.put("image", imageUrl(movie.getString("pcode")));
		item.put("grade", movie.getString("grade"));
		item.put("category", Integer.toString(movie.getInt("category")));
		item.put("buseauth", 1);
		return item;
	}

	private static JSONObject mainPremium() throws Exception {
		JSONArray premium = catalogue.getJSONArray("premium");
		JSONObject[] top10 = new JSONObject[10];
		JSONArray same = new JSONArray();
		for (int i = 0; i < premium.length(); i++) {
			JSONObject movie = premium.getJSONObject(i);
			int rank = movie.optInt("top10");
			if (rank >= 1 && rank <= 10) top10[rank - 1] = listItem(movie);
			if (movie.optBoolean("release")) same.put(listItem(movie));
		}
		JSONArray top = new JSONArray();
		for (JSONObject item : top10) if (item != null) top.put(item);
		return new JSONObject().put("top10", top).put("same", same);
	}

	private static JSONObject premiumCategory(String category) throws Exception {
		JSONArray premium = catalogue.getJSONArray("premium");
		JSONArray data = new JSONArray();
		for (int i = 0; i < premium.length(); i++) {
			JSONObject movie = premium.getJSONObject(i);
			if (Integer.toString(movie.getInt("category")).equals(category)) data.put(listItem(movie));
		}
		return new JSONObject().put("category", category).put("data", data);
	}

	private static JSONObject premiumDetail(String pcode) throws Exception {
		JSONObject movie = findPremium(pcode);
		if (movie == null) return new JSONObject().put("resultCode", 400);
		JSONObject info = new JSONObject();
		info.put("pcode", pcode);
		info.put("poster", imageUrl(pcode));
		info.put("title", movie.getString("title"));
		info.put("director", movie.getString("director"));
		info.put("actor", movie.getString("actor"));
		info.put("genre", movie.getString("genre"));
		info.put("grade", movie.getString("grade"));
		info.put("runningtime", movie.getInt("runningtime"));
		info.put("pprice", movie.getInt("price"));
		info.put("synopsis", movie.getString("synopsis"));
		info.put("shortdesc", movie.getString("shortdesc"));
		JSONArray images = new JSONArray();
		for (int i = 1; i <= movie.getInt("screenshots"); i++) {
			String code = pcode + "_" + i;
			images.put(new JSONObject().put("imgcode", code).put("image", imageUrl(code)).put("viewtype", "1"));
		}
		return new JSONObject().put("info", info).put("images", images);
	}

	/**
	 * Sign-in: secureKey holds "seconds^serviceId", AES-256-CBC with the native library's key and
	 * IV. 400 for a missing or unreadable key, 409 for a box the catalogue does not serve, 401 when
	 * the key names another box, 408 when its time is stale.
	 */
	private static JSONObject auth(HttpExchange exchange) throws Exception {
		String serviceId = header(exchange, "serviceId");
		String secureKey = header(exchange, "secureKey");
		if (serviceId == null || secureKey == null) return result(400);
		String[] plain;
		try {
			BraneTo_Movie_JNI jni = new BraneTo_Movie_JNI();
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(jni.GetSecurityKey(925).getBytes(StandardCharsets.UTF_8), "AES"),
					new IvParameterSpec(jni.GetSecurityIV(442)));
			plain = new String(cipher.doFinal(Base64.getDecoder().decode(secureKey)), StandardCharsets.UTF_8).split("\\^", 2);
			Long.parseLong(plain[0]);
		} catch (Exception e) {
			return result(400);
		}
		if (!isServed(serviceId)) return result(409);
		if (plain.length < 2 || !plain[1].equals(serviceId)) return result(401);
		if (Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(plain[0])) > SESSION_SECONDS) return result(408);
		String token = UUID.randomUUID().toString();
		tokens.put(token, serviceId);
		return result(200).put("token", token);
	}

	private static JSONObject movieUrl(HttpExchange exchange) throws Exception {
		String serviceId = header(exchange, "serviceId");
		if (serviceId == null || !serviceId.equals(tokens.get(header(exchange, "Authorization")))) return result(401);
		JSONObject movie = findFree(header(exchange, "mvcode"));
		if (movie == null) return result(400);
		String code = movie.getString("code");
		return result(200).put("hd", videoUrl(code, "hd")).put("sd", movie.getBoolean("sd") ? videoUrl(code, "sd") : JSONObject.NULL);
	}

	/** Watching a bought movie: 407 unless a test has marked the pcode paid for that phone. */
	private static JSONObject premiumCheck(HttpExchange exchange) throws Exception {
		String serviceId = header(exchange, "serviceId");
		if (serviceId == null || !serviceId.equals(tokens.get(header(exchange, "Authorization")))) return result(401);
		String pcode = header(exchange, "pcode");
		if (findPremium(pcode) == null) return result(402);
		if (!paidMovies.contains(pcode + "/" + header(exchange, "phone"))) return result(407);
		return result(200).put("resultMessage", "OK").put("hd", videoUrl(pcode, "hd"));
	}

	private static JSONObject orderReady(HttpExchange exchange) throws Exception {
		String serviceId = header(exchange, "serviceId");
		String pcode = header(exchange, "pcode");
		String phone = header(exchange, "buyerphone");
		if (serviceId == null || !isServed(serviceId)) return result(409);
		if (findPremium(pcode) == null || phone == null || phone.isEmpty()) return result(400);
		String orderId = "ORDER" + (++orderCount);
		orders.put(orderId, new String[] {pcode, phone});
		return result(200).put("orderid", orderId);
	}

	private static String paymentPage(String orderId) {
		String[] order = orders.get(orderId);
		if (order == null) return "<html><body>No such order</body></html>";
		return "<html><body><form action=\"/INIpay/Result.php\"><input type=\"hidden\" name=\"orderid\" value=\"" + orderId
				+ "\"/>" + order[0] + " <input type=\"submit\" value=\"Pay\"/></form></body></html>";
	}

	private static JSONObject paymentResult(String orderId) throws Exception {
		String[] order = orders.get(orderId);
		if (order == null) return result(400).put("resultMessage", "NO ORDER");
		if (!paidOrders.contains(orderId)) return result(407).put("resultMessage", "NOT PAID");
		return new JSONObject().put("resultCode", "200").put("resultMessage", "OK").put("hd", videoUrl(order[0], "hd"));
	}

	private static JSONObject result(int code) throws Exception {
		return new JSONObject().put("resultCode", code);
	}

	private static boolean isServed(String serviceId) throws Exception {
		JSONArray boxes = catalogue.getJSONArray("servedBoxes");
		for (int i = 0; i < boxes.length(); i++) if (boxes.getString(i).equals(serviceId)) return true;
		return false;
	}

	private static JSONObject findPremium(String pcode) throws Exception {
		JSONArray premium = catalogue.getJSONArray("premium");
		for (int i = 0; i < premium.length(); i++) {
			if (premium.getJSONObject(i).getString("pcode").equals(pcode)) return premium.getJSONObject(i);
		}
		return null;
	}

	private static JSONObject findFree(String code) throws Exception {
		JSONObject free = catalogue.getJSONObject("free");
		for (String category : new String[] {"movie", "adult"}) {
			JSONObject lists = free.getJSONObject(category);
			for (String list : new String[] {"new", "korea", "japan", "foreign"}) {
				JSONArray movies = lists.optJSONArray(list);
				for (int i = 0; movies != null && i < movies.length(); i++) {
					if (movies.getJSONObject(i).getString("code").equals(code)) return movies.getJSONObject(i);
				}
			}
		}
		return null;
	}

	private static String imageUrl(String code) {
		return "http://movie-server.example/images/" + code + ".png";
	}

	private static String videoUrl(String code, String quality) {
		return "http://movie-server.example/video/" + code + "_" + quality + ".mp4";
	}

	private static String header(HttpExchange exchange, String name) {
		return exchange.getRequestHeaders().getFirst(name);
	}

	private static Map<String, String> parseQuery(String raw) {
		Map<String, String> query = new HashMap<>();
		if (raw == null) return query;
		for (String pair : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}
}
