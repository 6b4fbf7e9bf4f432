// Stands in for the Google Drive v3 REST server (the app's files in appDataFolder), on this machine only.
package drivestandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * A loopback HTTP server that answers the requests the Drive v3 client sends for files in appDataFolder:
 * list with a name query, get (metadata, or the bytes with alt=media), create and update (resumable or
 * multipart; the update also as POST with X-HTTP-Method-Override: PATCH) and delete. Each file is kept in
 * the given folder as ID (the bytes) and ID.json (its metadata, as answered). No token is checked.
 *
 * Start by hand: java stubs/drivestandin/DriveStandIn.java FOLDER [PORT]; the root URL for the client is
 * http://127.0.0.1:PORT/ (PORT 0 or none takes a free port, printed at start).
 */
public final class DriveStandIn implements HttpHandler {

	private static final Pattern FILE_PATH = Pattern.compile("/(upload/|download/)?drive/v3/files(?:/([^/]+))?");
	private static final Pattern QUERY_TERM = Pattern.compile("\\s*name\\s*(contains|=)\\s*'((?:[^'\\\\]|\\\\.)*)'\\s*");
	private static final Pattern RANGE = Pattern.compile("bytes (?:(\\d+)-(\\d+)|\\*)/(\\d+|\\*)");
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX").withZone(ZoneOffset.UTC);

	private final File folder;
	private final HttpServer server;
	private final ExecutorService executor;
	private final Map<String, Map<String, Object>> files = new LinkedHashMap<>();
	private final Map<String, Upload> uploads = new HashMap<>();
	private long lastTime;

	/** A resumable upload between its first request and its last chunk. */
	private static final class Upload {
		String fileId;
		Map<String, Object> metadata;
		String contentType;
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	}

	public DriveStandIn(File folder, int port) throws IOException {
		this.folder = folder;
		folder.mkdirs();
		File[] stored = folder.listFiles((dir, name) -> name.endsWith(".json"));
		Arrays.sort(stored);
		for (File meta : stored) {
			Map<String, Object> file = asMap(new JsonReader(Files.readString(meta.toPath())).value());
			files.put((String) file.get("id"), file);
			lastTime = Math.max(lastTime, Instant.parse((String) file.get("modifiedTime")).toEpochMilli());
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		executor = Executors.newCachedThreadPool(r -> {
			Thread thread = new Thread(r, "drive-stand-in");
			thread.setDaemon(true);
			return thread;
		});
		server.setExecutor(executor);
		server.start();
	}

	/** The root URL to give the Drive client, e.g. http://127.0.0.1:8765/. */
	public String getRootUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: DriveStandIn FOLDER [PORT]");
			System.exit(2);
		}
		DriveStandIn standIn = new DriveStandIn(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("Drive stand-in at " + standIn.getRootUrl() + " keeping files in " + new File(args[0]).getAbsolutePath());
		Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
		new CountDownLatch(1).await();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			String method = exchange.getRequestMethod();
			String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
			if ("POST".equals(method) && override != null) {
				method = override.toUpperCase();
			}
			Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
			Matcher path = FILE_PATH.matcher(exchange.getRequestURI().getPath());
			byte[] body = readBody(exchange);
			synchronized (this) {
				if (!path.matches()) {
					error(exchange, 404, "notFound", "Unknown path " + exchange.getRequestURI().getPath());
				} else if ("upload/".equals(path.group(1))) {
					upload(exchange, method, path.group(2), query, body);
				} else if (path.group(2) == null && "GET".equals(method)) {
					list(exchange, query);
				} else if (path.group(2) != null && "GET".equals(method)) {
					Map<String, Object> file = find(exchange, path.group(2));
					if (file == null) {
						return;
					}
					if ("media".equals(query.get("alt"))) {
						send(exchange, 200, (String) file.get("mimeType"), Files.readAllBytes(new File(folder, path.group(2)).toPath()));
					} else {
						// Every stored field is sent whatever the fields parameter asks, while
						// Drive v3 trims metadata to the requested fields and by default returns
						// only a few.
						json(exchange, 200, file);
					}
				} else if (path.group(2) != null && "DELETE".equals(method)) {
					if (find(exchange, path.group(2)) == null) {
						return;
					}
					files.remove(path.group(2));
					new File(folder, path.group(2)).delete();
					new File(folder, path.group(2) + ".json").delete();
					exchange.sendResponseHeaders(204, -1);
				} else {
					// A metadata-only POST or PATCH on the plain files path ends here with 405,
					// whereas Drive creates or updates metadata without an upload there.
					error(exchange, 405, "methodNotAllowed", method + " is not answered here");
				}
			}
		} catch (RuntimeException e) {
			error(exchange, 400, "badRequest", String.valueOf(e.getMessage()));
		} finally {
			exchange.close();
		}
	}

	private void list(HttpExchange exchange, Map<String, String> query) throws IOException {
		List<String[]> terms = new ArrayList<>();
		String q = query.get("q");
		if (q != null && !q.trim().isEmpty()) {
			// Only name = and name contains terms joined by and are read, and anything else gets
			// 400, while Drive answers many more fields and operators in q.
			for (String term : q.split("(?i)\\s+and\\s+")) {
				Matcher m = QUERY_TERM.matcher(term);
				if (!m.matches()) {
					error(exchange, 400, "invalid", "Invalid Value: q=" + q);
					return;
				}
				terms.add(new String[] {m.group(1), m.group(2).replaceAll("\\\\(.)", "$1")});
			}
		}
		List<String> spaces = Arrays.asList(query.getOrDefault("spaces", "drive").split(","));
		List<Object> found = new ArrayList<>();
		for (Map<String, Object> file : files.values()) {
			boolean inAppData = ((List<?>) file.get("parents")).contains("appDataFolder");
			boolean match = spaces.contains(inAppData ? "appDataFolder" : "drive");
			String name = (String) file.get("name");
			for (String[] term : terms) {
				// Here contains matches any substring of the name, whereas Drive matches a name
				// term only at its start, so a query that finds a file here can find nothing on
				// Drive.
				match &= "=".equals(term[0]) ? name.equals(term[1]) : name.contains(term[1]);
			}
			if (match) {
				found.add(file);
			}
		}
		// All matches come in one answer with no nextPageToken and pageSize is ignored, unlike
		// Drive, which pages list results.
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("kind", "drive#fileList");
		answer.put("incompleteSearch", false);
		answer.put("files", found);
		json(exchange, 200, answer);
	}

	/** POST creates, PATCH updates (fileId), PUT carries the bytes of a resumable upload (upload_id). */
	private void upload(HttpExchange exchange, String method, String fileId, Map<String, String> query, byte[] body) throws IOException {
		if (fileId != null && find(exchange, fileId) == null) {
			return;
		}
		String type = query.get("uploadType");
		boolean creates = fileId == null ? "POST".equals(method) : "PATCH".equals(method);
		if ("PUT".equals(method) && query.containsKey("upload_id")) {
			Upload upload = uploads.get(query.get("upload_id"));
			if (upload == null) {
				error(exchange, 404, "notFound", "Upload not found: " + query.get("upload_id"));
				return;
			}
			String range = exchange.getRequestHeaders().getFirst("Content-Range");
			Matcher m = RANGE.matcher(range == null ? "bytes */*" : range);
			if (!m.matches()) {
				error(exchange, 400, "badContentRange", "Bad Content-Range: " + range);
				return;
			}
			if (m.group(1) != null) {
				byte[] sofar = upload.bytes.toByteArray();
				upload.bytes.reset();
				upload.bytes.write(sofar, 0, (int) Math.min(sofar.length, Long.parseLong(m.group(1))));
				upload.bytes.write(body);
			}
			if (!"*".equals(m.group(3)) && upload.bytes.size() >= Long.parseLong(m.group(3))) {
				uploads.remove(query.get("upload_id"));
				json(exchange, 200, store(upload.fileId, upload.metadata, upload.contentType, upload.bytes.toByteArray()));
			} else {
				if (upload.bytes.size() > 0) {
					exchange.getResponseHeaders().set("Range", "bytes=0-" + (upload.bytes.size() - 1));
				}
				exchange.sendResponseHeaders(308, -1);
			}
		} else if (creates && "resumable".equals(type)) {
			Upload upload = new Upload();
			upload.fileId = fileId;
			upload.metadata = body.length == 0 ? new LinkedHashMap<>()
					: asMap(new JsonReader(new String(body, StandardCharsets.UTF_8)).value());
			upload.contentType = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
			String uploadId = UUID.randomUUID().toString().replace("-", "");
			uploads.put(uploadId, upload);
			exchange.getResponseHeaders().set("Location", "http://" + exchange.getRequestHeaders().getFirst("Host")
					+ "/upload/drive/v3/files" + (fileId == null ? "" : "/" + fileId) + "?uploadType=resumable&upload_id=" + uploadId);
			exchange.sendResponseHeaders(200, -1);
		} else if (creates && "multipart".equals(type)) {
			String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
			Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
			if (!boundary.find()) {
				error(exchange, 400, "badContent", "No multipart boundary");
				return;
			}
			List<byte[]> parts = splitMultipart(body, boundary.group(1));
			if (parts.size() != 2) {
				error(exchange, 400, "badContent", "Expected metadata and media parts");
				return;
			}
			String[] meta = splitPart(parts.get(0));
			String[] media = splitPart(parts.get(1));
			byte[] bytes = Arrays.copyOfRange(parts.get(1), Integer.parseInt(media[1]), parts.get(1).length);
			Map<String, Object> metadata = asMap(new JsonReader(new String(parts.get(0), Integer.parseInt(meta[1]),
					parts.get(0).length - Integer.parseInt(meta[1]), StandardCharsets.UTF_8)).value());
			json(exchange, 200, store(fileId, metadata, media[0], bytes));
		} else {
			// uploadType=media, or any form but resumable and multipart, gets 400 here, though
			// Drive accepts simple media uploads.
			error(exchange, 400, "badRequest", method + " upload with uploadType=" + type + " is not answered here");
		}
	}

	/** Writes a new file (fileId null) or new content and metadata for an existing one; returns its metadata. */
	private Map<String, Object> store(String fileId, Map<String, Object> metadata, String contentType, byte[] bytes) throws IOException {
		long now = Math.max(System.currentTimeMillis(), lastTime + 1);
		lastTime = now;
		String time = TIME.format(Instant.ofEpochMilli(now));
		Map<String, Object> file = fileId == null ? new LinkedHashMap<>() : files.get(fileId);
		if (fileId == null) {
			fileId = UUID.randomUUID().toString().replace("-", "");
			file.put("kind", "drive#file");
			file.put("id", fileId);
			file.put("name", metadata.getOrDefault("name", "Untitled"));
			file.put("mimeType", "application/octet-stream");
			file.put("parents", metadata.containsKey("parents") ? metadata.get("parents") : Collections.singletonList("root"));
			file.put("createdTime", time);
		} else if (metadata.containsKey("name")) {
			file.put("name", metadata.get("name"));
		}
		Object mimeType = metadata.containsKey("mimeType") ? metadata.get("mimeType") : contentType;
		if (mimeType != null) {
			file.put("mimeType", mimeType);
		}
		file.put("modifiedTime", time);
		file.put("size", String.valueOf(bytes.length));
		Files.write(new File(folder, fileId).toPath(), bytes);
		Files.write(new File(folder, fileId + ".json").toPath(), toJson(file).getBytes(StandardCharsets.UTF_8));
		files.put(fileId, file);
		return file;
	}

	private Map<String, Object> find(HttpExchange exchange, String fileId) throws IOException {
		Map<String, Object> file = files.get(fileId);
		if (file == null) {
			error(exchange, 404, "notFound", "File not found: " + fileId + ".");
		}
		return file;
	}

	private static List<byte[]> splitMultipart(byte[] body, String boundary) {
		byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		List<byte[]> parts = new ArrayList<>();
		int start = -1;
		for (int i = 0; i <= body.length - marker.length; i++) {
			if (Arrays.equals(body, i, i + marker.length, marker, 0, marker.length)) {
				if (start >= 0) {
					int end = i >= 2 && body[i - 2] == '\r' ? i - 2 : i - 1;
					parts.add(Arrays.copyOfRange(body, start, end));
				}
				i += marker.length;
				if (i + 1 < body.length && body[i] == '-' && body[i + 1] == '-') {
					break;
				}
				start = i + (i < body.length && body[i] == '\r' ? 2 : 1);
			}
		}
		return parts;
	}

	/** Returns the part's Content-Type and the offset where its content starts (after the blank line). */
	private static String[] splitPart(byte[] part) {
		String head = new String(part, StandardCharsets.ISO_8859_1);
		int end = head.indexOf("\r\n\r\n");
		String type = null;
		for (String line : head.substring(0, Math.max(end, 0)).split("\r\n")) {
			if (line.toLowerCase().startsWith("content-type:")) {
				type = line.substring(13).trim();
			}
		}
		return new String[] {type, String.valueOf(end + 4)};
	}

	private static byte[] readBody(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
			in = new GZIPInputStream(in);
		}
		return in.readAllBytes();
	}

	private static Map<String, String> parseQuery(String raw) {
		Map<String, String> query = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return query;
	}

	private static void error(HttpExchange exchange, int code, String reason, String message) throws IOException {
		Map<String, Object> detail = new LinkedHashMap<>();
		detail.put("domain", "global");
		detail.put("reason", reason);
		detail.put("message", message);
		Map<String, Object> error = new LinkedHashMap<>();
		error.put("errors", Collections.singletonList(detail));
		error.put("code", code);
		error.put("message", message);
		json(exchange, code, Collections.singletonMap("error", error));
	}

	private static void json(HttpExchange exchange, int code, Object value) throws IOException {
		send(exchange, code, "application/json; charset=UTF-8", toJson(value).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType == null ? "application/octet-stream" : contentType);
		exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> asMap(Object value) {
		if (!(value instanceof Map)) {
			throw new IllegalArgumentException("Expected a JSON object");
		}
		return (Map<String, Object>) value;
	}

	static String toJson(Object value) {
		StringBuilder out = new StringBuilder();
		if (value instanceof Map) {
			out.append('{');
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				out.append(out.length() > 1 ? "," : "").append(toJson(String.valueOf(entry.getKey())));
				out.append(':').append(toJson(entry.getValue()));
			}
			out.append('}');
		} else if (value instanceof List) {
			out.append('[');
			for (Object item : (List<?>) value) {
				out.append(out.length() > 1 ? "," : "").append(toJson(item));
			}
			out.append(']');
		} else if (value instanceof String) {
			out.append('"');
			for (char c : ((String) value).toCharArray()) {
				if (c == '"' || c == '\\') {
					out.append('\\').append(c);
				} else if (c < 0x20) {
					out.append(String.format("\\u%04x", (int) c));
				} else {
					out.append(c);
				}
			}
			out.append('"');
		} else {
			out.append(value);
		}
		return out.toString();
	}

	/** Reads the JSON of request metadata and of the stored ID.json files. */
	static final class JsonReader {
		private final String text;
		private int pos;

		JsonReader(String text) {
			this.text = text;
		}

		Object value() {
			skip();
			char c = text.charAt(pos);
			if (c == '{') {
				Map<String, Object> map = new LinkedHashMap<>();
				pos++;
				skip();
				if (text.charAt(pos) == '}') {
					pos++;
					return map;
				}
				do {
					skip();
					String key = (String) value();
					skip();
					expect(':');
					map.put(key, value());
					skip();
				} while (text.charAt(pos++) == ',');
				if (text.charAt(pos - 1) != '}') {
					throw new IllegalArgumentException("Bad JSON at " + pos);
				}
				return map;
			}
			if (c == '[') {
				List<Object> list = new ArrayList<>();
				pos++;
				skip();
				if (text.charAt(pos) == ']') {
					pos++;
					return list;
				}
				do {
					list.add(value());
					skip();
				} while (text.charAt(pos++) == ',');
				if (text.charAt(pos - 1) != ']') {
					throw new IllegalArgumentException("Bad JSON at " + pos);
				}
				return list;
			}
			if (c == '"') {
				StringBuilder out = new StringBuilder();
				for (pos++; text.charAt(pos) != '"'; pos++) {
					char ch = text.charAt(pos);
					if (ch == '\\') {
						ch = text.charAt(++pos);
						if (ch == 'u') {
							ch = (char) Integer.parseInt(text.substring(pos + 1, pos + 5), 16);
							pos += 4;
						} else {
							ch = "\"\\/\b\f\n\r\t".charAt("\"\\/bfnrt".indexOf(ch));
						}
					}
					out.append(ch);
				}
				pos++;
				return out.toString();
			}
			int start = pos;
			while (pos < text.length() && ",:]} \t\r\n".indexOf(text.charAt(pos)) < 0) {
				pos++;
			}
			String word = text.substring(start, pos);
			switch (word) {
				case "true":
					return true;
				case "false":
					return false;
				case "null":
					return null;
				default:
					return word.matches("-?\\d+") ? (Object) Long.parseLong(word) : (Object) Double.parseDouble(word);
			}
		}

		private void skip() {
			while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
				pos++;
			}
		}

		private void expect(char c) {
			if (text.charAt(pos++) != c) {
				throw new IllegalArgumentException("Expected " + c + " at " + pos);
			}
		}
	}
}
