// Stand-in for the app's servers at host.example (the web page and its API) and api.example:
// one small JDK HTTP server that keeps real state in memory, seeded from seed.json beside it.
// The JVM's http.proxyHost/http.proxyPort settings point both hosts at it on 127.0.0.1, so the
// app's URLs stay as they are. Answers take the {message, success, entity} shape.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {
	private static final String PAGE = "<html><head><meta charset='utf-8'><title>xindf</title></head><body>"
			+ "<input id='uid' value='1001'>"
			+ "<button onclick=\"login.startFunction(uid.value,'update')\">我的简历</button>"
			+ "<button onclick=\"login.startFunction(uid.value,'updateP')\">个人信息</button>"
			+ "<button onclick=\"login.startFunction(uid.value,'updateVideo')\">发布视频</button>"
			+ "</body></html>";

	private static HttpServer server;
	private static JsonObject seed;
	public static final Map<String, JsonObject> resumes = new HashMap<String, JsonObject>();
	/** Each upload: userId, content, fileName and the stored file's path. */
	public static final JsonArray uploads = new JsonArray();

	public static synchronized void start(int port) throws Exception {
		if (server != null) {
			return;
		}
		seed = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/standin/seed.json").toPath()),
				StandardCharsets.UTF_8)).getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", StandInServer::handle);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void handle(HttpExchange ex) throws java.io.IOException {
		String path = ex.getRequestURI().getPath();
		byte[] out;
		String type = "application/json; charset=UTF-8";
		synchronized (StandInServer.class) {
			if (path.equals("/")) {
				out = PAGE.getBytes(StandardCharsets.UTF_8);
				type = "text/html; charset=UTF-8";
			} else {
				JsonObject answer = answer(path.substring(path.lastIndexOf('/') + 1), readParams(ex));
				out = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
			}
		}
		if (out == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private static JsonObject answer(String name, Map<String, Object> p) throws java.io.IOException {
		String userId = (String) p.get("userId");
		JsonObject users = seed.getAsJsonObject("users");
		switch (name) {
		case "userInfo":
			JsonObject user = users.getAsJsonObject((String) p.get("id"));
			return user == null ? result("用户不存在", false, null) : result("查询成功", true, user);
		case "saveUser":
			JsonObject saved = users.getAsJsonObject((String) p.get("id"));
			if (saved == null) {
				return result("用户不存在", false, null);
			}
			for (String key : new String[] { "nickName", "age", "phone", "school", "address", "email" }) {
				if (p.get(key) != null) {
					saved.addProperty(key, (String) p.get(key));
				}
			}
			return result("保存成功", true, saved);
		case "addUserResume":
			JsonObject owner = userId == null ? null : users.getAsJsonObject(userId);
			if (owner == null) {
				return result("用户不存在", false, null);
			}
			JsonObject resume = resumes.get(userId);
			if (resume == null) {
				resume = new JsonObject();
				resume.addProperty("userId", userId);
				resume.addProperty("name", owner.get("nickName").getAsString());
				resume.addProperty("age", owner.get("age").getAsString());
				resume.addProperty("school", owner.get("school").getAsString());
				resume.addProperty("phone", owner.get("phone").getAsString());
				resume.addProperty("email", owner.get("email").getAsString());
				resumes.put(userId, resume);
			}
			return result("查询成功", true, resume);
		case "updateUserResume":
			if (userId == null || !resumes.containsKey(userId)) {
				return result("简历不存在", false, null);
			}
			JsonObject updated = JsonParser.parseString((String) p.get("resume")).getAsJsonObject();
			updated.addProperty("userId", userId);
			resumes.put(userId, updated);
			return result("简历保存成功", true, updated);
		case "showCityListByCondition":
			String cityId = (String) p.get("cityId");
			JsonElement list = cityId == null ? seed.get("cities") : seed.getAsJsonObject("areas").get(cityId);
			return list == null ? result("请先选择城市", false, null) : result("查询成功", true, list);
		case "getUnivsList":
			JsonArray univs = new JsonArray();
			String univsName = p.get("univsName") == null ? "" : (String) p.get("univsName");
			for (JsonElement u : seed.getAsJsonArray("universities")) {
				if (u.getAsJsonObject().get("univsName").getAsString().contains(univsName)) {
					univs.add(u);
				}
			}
			return result("查询成功", true, univs);
		case "getOneUserSubject":
			return result("查询成功", true, seed.get("subjects"));
		case "showUserWorkDetail":
			JsonElement workTime = userId == null ? null : seed.getAsJsonObject("workTimes").get(userId);
			return workTime == null ? result("暂无工作时间", false, null) : result("查询成功", true, workTime);
		case "uploadWeiKeXiuVideo":
			byte[] video = (byte[]) p.get("video");
			if (userId == null || video == null) {
				return result("上传失败", false, null);
			}
			File file = new File("target/standin-uploads/" + userId + "/" + p.get("video.filename"));
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), video);
			JsonObject upload = new JsonObject();
			upload.addProperty("userId", userId);
			upload.addProperty("content", (String) p.get("content"));
			upload.addProperty("fileName", (String) p.get("video.filename"));
			upload.addProperty("path", file.getPath());
			uploads.add(upload);
			return result("发布成功", true, null);
		default:
			return null;
		}
	}

	private static JsonObject result(String message, boolean success, JsonElement entity) {
		JsonObject o = new JsonObject();
		o.addProperty("message", message);
		o.addProperty("success", success);
		o.add("entity", entity);
		return o;
	}

	/** Form fields as strings; a multipart file part as bytes under its name, its file name under name.filename. */
	private static Map<String, Object> readParams(HttpExchange ex) throws java.io.IOException {
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		Map<String, Object> params = new HashMap<String, Object>();
		String contentType = ex.getRequestHeaders().getFirst("Content-Type");
		if (contentType != null && contentType.startsWith("multipart/form-data")) {
			String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
			String body = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1);
			for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
				int headEnd = part.indexOf("\r\n\r\n");
				if (headEnd < 0) {
					continue;
				}
				String head = part.substring(0, headEnd);
				byte[] value = part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
				String field = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
				if (head.contains("filename=\"")) {
					params.put(field, value);
					params.put(field + ".filename", head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
				} else {
					params.put(field, new String(value, StandardCharsets.UTF_8));
				}
			}
		} else {
			for (String pair : new String(buf.toByteArray(), StandardCharsets.UTF_8).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
							URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return params;
	}
}
