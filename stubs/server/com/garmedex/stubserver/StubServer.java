// Stand-in of the app's backend: answers the app's Retrofit endpoints on 127.0.0.1 from what it was sent and keeps,
// and plays the cloud storage (Aliyun OSS) that its upload tokens name.
package com.garmedex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's backend, kept in memory. Start: {@code StubServer.start(0)} (0 = a free port), then point the app at
 * {@link #baseUrl()}: {@code MMKV.defaultMMKV().encode("aft_baseUrl", server.baseUrl())} with
 * com.galrarel.network.constants.BaseUrlProvider.currentUrlType left at "default" (it then reads aft_baseUrl).
 * From the command line: {@code mvn -B -o test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=com.garmedex.stubserver.StubServer -Dexec.arguments=8080}.
 * <p>
 * Conventions: a call to a path goes to a collection derived from the path ({@link Store#collection}). GET calls,
 * and calls whose declared result is a list or page bean, list the matching items (query, path and body fields that
 * name an item field filter; page/current/page_num and size/page_size/limit page) or look one up by id (unknown id:
 * code 50001, the app's "resource gone"). Other POST/PUT calls store the body (merged into the item whose id they
 * name); DELETE calls, or paths with a delete/remove segment, remove it. Multipart bodies are uploads: each file is
 * kept and the item carries its url and fileId. Every call but sign-in, SMS codes, registration, tracking and
 * files/ needs the token that sign-in handed out in "Authorization" (a "Bearer " head is allowed), else HTTP 401.
 * <p>
 * Cloud storage: the upload tokens (.../get-sts-token) name this server's storage port as the endpoint, by host name
 * (localhost:PORT): the OSS SDK takes a host that is not Aliyun's for the bucket's own domain and sends the object key
 * as the path (an IP literal it would address through ClientConfiguration.ipWithHeader, which the app never sets).
 * The storage keeps what is put to it and hands it back on a GET ({@link #storage}); the https bucket host that the app
 * names itself reaches it through the JVM's proxy setting ({@link #httpsHost}).
 */
public final class StubServer implements AutoCloseable {
    private static final Gson GSON = new Gson();
    private static final Pattern PUBLIC = Pattern.compile("^(files|tracking)/.*|.*/(cas/token|ums/author/(phoneCode|registerNew|dealerInfo)"
            + "|ums/user/(sendRestPwdPhoneCode|restPwd)|base/principal/list(/.*)?)$");
    private static final Pattern DELETE_WORD = Pattern.compile("delete|remove", Pattern.CASE_INSENSITIVE);

    private final HttpServer http;
    private final Routes routes = new Routes(Routes.SERVICES);
    private final Store store = new Store();
    private final Map<String, JsonObject> users = new LinkedHashMap<>(); // account -> user
    private final Map<String, String> passwords = new HashMap<>(), tokens = new HashMap<>(), smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonElement> answers = new java.util.concurrent.ConcurrentHashMap<>(); // path -> fixed data
    private final ServerSocket storage = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
    private final Map<String, byte[]> objects = new java.util.concurrent.ConcurrentHashMap<>(); // object key -> bytes
    private final Map<String, Map<Integer, byte[]>> parts = new java.util.concurrent.ConcurrentHashMap<>(); // upload id -> parts
    private volatile javax.net.ssl.SSLContext tls; // for the https host it plays (httpsHost)
    private volatile int fileBytesPerSecond; // 0: files are sent at once (serveFilesAt)

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        Thread storing = new Thread(this::serveStorage, "stub-storage");
        storing.setDaemon(true);
        storing.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ — what the app's aft_baseUrl is set to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Seeds an item as if posted to the endpoint path (e.g. "fhl-app/cms/userCourse/list"); returns it with its id. */
    public JsonObject put(String path, JsonObject item) {
        return store.write(collectionOf(path), item, Map.of(), Set.of()).item;
    }

    /** A fixed data answer for an endpoint whose reply the backend works out itself (a check, a verdict); the call is still kept. */
    public void answer(String path, JsonElement data) {
        answers.put(path.replaceFirst("^/+", ""), data);
    }

    /** What the collection of that endpoint path holds (what the app posted, and the seeds). */
    public List<JsonObject> list(String path) {
        return store.items(collectionOf(path));
    }

    /** The objects put to the cloud storage, by object key (what the app uploaded). */
    public Map<String, byte[]> objects() {
        return Map.copyOf(objects);
    }

    /** The storage's port on 127.0.0.1 (the endpoint that the upload tokens name). */
    public int storagePort() {
        return storage.getLocalPort();
    }

    /**
     * Plays an https host as well (the bucket host that the app names itself for its cloud drafts): a client that the JVM's
     * proxy setting (https.proxyHost 127.0.0.1, https.proxyPort {@link #storagePort()}) sends here for that host is
     * answered in TLS, with a certificate for the host that keytool makes, and served from the storage. Returns the trust
     * store (PKCS12, password "changeit") that trusts that certificate, for javax.net.ssl.trustStore.
     */
    public String httpsHost(String host) throws Exception {
        java.io.File store = java.io.File.createTempFile("stub-tls", ".p12");
        store.delete();
        store.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "host", "-keyalg", "EC",
                "-dname", "CN=" + host, "-ext", "san=dns:" + host, "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "changeit").redirectErrorStream(true).start();
        String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IOException("keytool: " + said);
        java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
        try (java.io.InputStream in = new java.io.FileInputStream(store)) { keys.load(in, "changeit".toCharArray()); }
        javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        tls = context;
        return store.getPath();
    }

    /** An account whose password sign-in checks; the returned user (its authorityAll etc.) can be filled in. */
    public synchronized JsonObject addAccount(String account, String password) {
        passwords.put(account, password);
        return user(account);
    }

    /** The SMS code last sent to that mobile (null if none). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /**
     * Keeps a file; returns the URL it's served at, on the storage's listener (the download services fetch it there).
     * A name with a folder ("u1/u1.template") is kept in that folder, beside the files put there (its ".lic").
     */
    public synchronized String putFile(String name, byte[] bytes) {
        String key = name.contains("/") ? name : store.nextId() + "/" + name;
        files.put(key, bytes);
        return "http://127.0.0.1:" + storage.getLocalPort() + "/files/" + URLEncoder.encode(key, StandardCharsets.UTF_8).replace("%2F", "/").replace("+", "%20");
    }

    /** From now on the files put by putFile are sent at about this many bytes a second, as a slow link sends them (0: at once). */
    public void serveFilesAt(int bytesPerSecond) {
        fileBytesPerSecond = bytesPerSecond;
    }

    @Override
    public void close() {
        http.stop(0);
        try {
            storage.close();
        } catch (IOException e) { // closed already
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub backend at " + s.baseUrl());
        Thread.currentThread().join();
    }

    private String collectionOf(String path) {
        path = path.replaceFirst("^/+", "");
        Routes.Match m = routes.match("GET", path, Set.of());
        if (m == null) m = routes.match("POST", path, Set.of());
        return Store.collection(m != null ? m.route.template : path);
    }

    private synchronized JsonObject user(String account) {
        return users.computeIfAbsent(account, a -> {
            JsonObject u = new JsonObject();
            long id = store.nextId();
            u.addProperty("id", id);
            u.addProperty("userId", String.valueOf(id));
            u.addProperty("userName", a);
            u.addProperty("name", a);
            if (a.matches("\\d+")) u.addProperty("mobile", a);
            u.addProperty("userType", 0);
            u.addProperty("isNewUser", false);
            u.add("authorityAll", new JsonArray()); // empty permission map: the app reads it as all allowed
            u.add("authority", new JsonArray());
            return u;
        });
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String account;
            synchronized (this) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                account = auth == null ? null : tokens.get(auth.replaceFirst("(?i)^bearer\\s+", "").trim());
            }
            if (account == null && !PUBLIC.matcher(path).matches()) {
                send(ex, 401, envelope(401, "unauthorized", null));
            } else if (path.endsWith("cas/token")) {
                send(ex, 200, login(json(body)));
            } else if (path.endsWith("cas/logout")) {
                synchronized (this) { tokens.values().remove(account); }
                send(ex, 200, envelope(200, "success", null));
            } else if (path.toLowerCase().endsWith("phonecode") && query.containsKey("mobile")) {
                synchronized (this) { smsCodes.put(query.get("mobile"), String.format("%06d", random.nextInt(1_000_000))); }
                send(ex, 200, envelope(200, "success", null));
            } else if (path.endsWith("coms/login/getLoginInfo")) {
                send(ex, 200, userInfo(query.getOrDefault("user_id", ""), account));
            } else if (path.endsWith("ums/user/restPwd")) {
                send(ex, 200, restPwd(json(body), account));
            } else if (path.endsWith("guideshoot/operation/storyboard/detatil")) {
                send(ex, 200, envelope(200, "success", storyboardOf(path, query.getOrDefault("draftProjectId", ""))));
            } else {
                if (path.endsWith("/saveUserCourseClassProgress")) lessonWatched(query);
                generic(ex, method, path, query, body);
            }
        } catch (RuntimeException | Error e) {
            send(ex, 500, envelope(500, String.valueOf(e), null));
        }
    }

    private synchronized JsonObject login(JsonObject req) {
        String account = first(req, "userName", "username", "account", "mobile", "phone");
        String code = first(req, "verifyCode", "smsCode", "code", "verify_code");
        if (account == null) return envelope(426, "请输入账号", null);
        if (code != null && first(req, "password") == null) {
            if (!code.equals(smsCodes.get(account))) return envelope(426, "验证码错误", null);
            smsCodes.remove(account);
        } else if (passwords.containsKey(account) && !passwords.get(account).equals(first(req, "password"))) {
            return envelope(426, "账号或密码错误", null);
        }
        JsonObject user = user(account), data = new JsonObject();
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        data.addProperty("token", token);
        data.addProperty("token_head", "Bearer ");
        data.add("id", user.get("id"));
        data.addProperty("refresh_token", UUID.randomUUID().toString());
        data.addProperty("expires_in", 86400);
        data.addProperty("expiration", java.time.Instant.now().plusSeconds(86400).toString());
        data.add("userInfo", user);
        return envelope(200, "success", data);
    }

    /** A new password for the account whose mobile the code was sent to (the signed-in one's, when signed in). */
    private synchronized JsonObject restPwd(JsonObject req, String account) {
        String code = first(req, "verifyCode"), password = first(req, "password");
        String mobile = account != null ? first(user(account), "mobile") : null;
        for (Map.Entry<String, String> e : smsCodes.entrySet()) if (account == null && e.getValue().equals(code)) mobile = e.getKey();
        if (code == null || mobile == null || !code.equals(smsCodes.get(mobile))) return envelope(426, "验证码错误", null);
        if (password == null) return envelope(426, "请输入密码", null);
        smsCodes.remove(mobile);
        if (account == null) for (Map.Entry<String, JsonObject> u : users.entrySet()) if (mobile.equals(first(u.getValue(), "mobile"))) account = u.getKey();
        passwords.put(account != null ? account : mobile, password);
        return envelope(200, "success", null);
    }

    /** A lesson's progress saved at its full length (or past it) marks it finished in its course's catalog. */
    private void lessonWatched(Map<String, String> query) {
        synchronized (store) {
            for (JsonObject lesson : store.items(collectionOf("fhl-app/cms/userCourse/catalog/" + query.get("courseId"))))
                if (Store.same(lesson.get("id"), query.get("courseClassId")) && lesson.has("duration")
                        && Double.parseDouble(query.getOrDefault("progress", "0")) >= lesson.get("duration").getAsDouble())
                    lesson.addProperty("isFinished", true);
        }
    }

    /** The storyboard of the shooting guide a draft was made from (its draftProjectId): no data for a draft made from no guide. */
    private JsonObject storyboardOf(String path, String draft) {
        synchronized (store) {
            for (JsonObject s : store.items(collectionOf(path))) if (Store.same(s.get("draftProjectId"), draft)) return s;
        }
        return null;
    }

    private synchronized JsonObject userInfo(String userId, String account) {
        if (userId.isEmpty()) return envelope(200, "success", users.get(account));
        for (JsonObject u : users.values()) if (u.get("userId").getAsString().equals(userId)) return envelope(200, "success", u);
        return envelope(50001, "资源不存在", null);
    }

    private void generic(HttpExchange ex, String method, String path, Map<String, String> query, byte[] body) throws IOException {
        Routes.Match m = routes.match(method, path, query.keySet());
        Type type = m == null ? null : m.route.type;
        String template = m == null ? path : m.route.template;
        Set<String> pathParams = m == null ? Set.of() : m.params.keySet();
        JsonObject fields = new JsonObject();
        query.forEach(fields::addProperty);
        if (m != null) m.params.forEach((k, v) -> fields.addProperty(k, URLDecoder.decode(v, StandardCharsets.UTF_8)));
        if (path.endsWith("/get-sts-token")) storageToken(fields);
        String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ctype.startsWith("multipart/")) upload(ctype, body, fields);
        else if (ctype.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8)).forEach(fields::addProperty);
        else if (body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> fields.add(en.getKey(), en.getValue()));
            else fields.add("value", e);
        }
        Map<String, String> flat = new LinkedHashMap<>();
        fields.entrySet().forEach(en -> { if (en.getValue().isJsonPrimitive()) flat.put(en.getKey(), en.getValue().getAsString()); });
        String coll = Store.collection(template);
        boolean envelope = type == null || Shapes.isEnvelope(Shapes.raw(type));
        try {
            Store.Reply r;
            if (method.equals("GET") || type != null && Shapes.isList(Shapes.data(type))) r = store.read(coll, flat, pathParams);
            else if (method.equals("DELETE") || DELETE_WORD.matcher(template).find())
                r = fields.has("value") && fields.get("value").isJsonArray() ? store.deleteAll(coll, fields.getAsJsonArray("value")) : store.delete(coll, flat, pathParams);
            else r = store.write(coll, fields, flat, pathParams);
            if (answers.containsKey(path)) send(ex, 200, envelope(200, "success", answers.get(path)));
            else send(ex, 200, type == null ? envelope(200, "success", Shapes.render(Object.class, r)) : Shapes.render(type, r));
        } catch (Store.NotFound nf) {
            if (envelope) send(ex, 200, envelope(50001, "资源不存在", null));
            else send(ex, 404, envelope(404, "not found", null));
        }
    }

    /** Multipart: file parts are kept (the item gets url, fileId, fileName, fileSize), the other parts become fields. */
    private void upload(String ctype, byte[] body, JsonObject fields) {
        String boundary = "--" + ctype.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), content = part.substring(head + 4).replaceFirst("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (file.find()) {
                String url = putFile(new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                        content.getBytes(StandardCharsets.ISO_8859_1));
                fields.addProperty("url", url);
                fields.addProperty("fileId", url.substring(url.indexOf("files/") + 6, url.lastIndexOf('/')));
                fields.addProperty("fileName", file.group(1));
                fields.addProperty("fileSize", content.length());
            } else {
                fields.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** An upload token (AliPublishBean, OssAuthInfo) for the path_name asked: the storage, with credentials for an hour. */
    private void storageToken(JsonObject fields) {
        fields.addProperty("endpoint", "localhost:" + storage.getLocalPort());
        fields.addProperty("bucket_name", "stub-bucket");
        fields.addProperty("access_key_id", "STS." + UUID.randomUUID());
        fields.addProperty("access_key_secret", UUID.randomUUID().toString());
        fields.addProperty("security_token", UUID.randomUUID().toString());
        fields.addProperty("expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
        fields.addProperty("request_id", UUID.randomUUID().toString());
    }

    /**
     * The storage's listener: plain HTTP/1.1, one request a connection. Not com.sun.net.httpserver, which recases header
     * names ("Etag", "Content-type"), while the SDK looks up "ETag", "Content-Type" and "x-oss-request-id" as written.
     */
    @SuppressWarnings("deprecation") // DataInputStream.readLine: the request head is ASCII
    private void serveStorage() {
        while (!storage.isClosed()) {
            try (Socket s = storage.accept()) {
                Socket c = s;
                DataInputStream in = new DataInputStream(new java.io.BufferedInputStream(s.getInputStream()));
                String[] request = in.readLine().split(" ");
                Map<String, String> headers = head(in);
                if (request[0].equals("CONNECT") && tls != null) { // an https host (httpsHost) through the proxy setting: TLS in the tunnel
                    s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                    javax.net.ssl.SSLSocket t = (javax.net.ssl.SSLSocket) tls.getSocketFactory().createSocket(s, "127.0.0.1", s.getPort(), true);
                    t.setUseClientMode(false);
                    c = t;
                    in = new DataInputStream(new java.io.BufferedInputStream(t.getInputStream()));
                    request = in.readLine().split(" ");
                    headers = head(in);
                }
                byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
                in.readFully(body);
                URI uri = URI.create(request[1]);
                Map<String, String> answer = new LinkedHashMap<>();
                answer.put("x-oss-request-id", UUID.randomUUID().toString());
                String key = URLDecoder.decode(uri.getRawPath().substring(1), StandardCharsets.UTF_8);
                byte[] out = key.startsWith("files/") ? file(key.substring(6), headers.get("range"), answer)
                        : storage(request[0], key, form(uri.getRawQuery()), headers.get("x-oss-copy-source"), body, answer);
                StringBuilder head = new StringBuilder("HTTP/1.1 " + answer.remove("status") + " \r\n");
                answer.put("Content-Length", String.valueOf(out.length));
                answer.put("Connection", "close");
                answer.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
                c.getOutputStream().write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
                if (!request[0].equals("HEAD")) sendBody(c.getOutputStream(), out, key.startsWith("files/") ? fileBytesPerSecond : 0);
                c.close();
            } catch (IOException | RuntimeException e) { // closed, or a broken request: on to the next
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Writes the body: at once, or at bytesPerSecond, a tenth of a second's bytes at a time, as a slow link sends it. */
    private static void sendBody(OutputStream to, byte[] body, int bytesPerSecond) throws IOException, InterruptedException {
        int step = bytesPerSecond > 0 ? Math.max(1, bytesPerSecond / 10) : Math.max(1, body.length);
        for (int at = 0; at < body.length; at += step) {
            if (at > 0) Thread.sleep(100);
            to.write(body, at, Math.min(step, body.length - at));
            to.flush();
        }
    }

    @SuppressWarnings("deprecation")
    private static Map<String, String> head(DataInputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine())
            headers.put(h.substring(0, h.indexOf(':')).trim().toLowerCase(), h.substring(h.indexOf(':') + 1).trim());
        return headers;
    }

    /**
     * A storage call on an object key: PutObject (PUT), CopyObject (PUT with x-oss-copy-source), GetObject, HeadObject,
     * DeleteObject, and the multipart upload of the resumable uploads: POST ?uploads starts one, PUT ?partNumber&uploadId
     * keeps a part, GET ?uploadId lists the parts kept, POST ?uploadId joins them into the object, DELETE ?uploadId drops
     * them. Puts "status" and the answer's headers (ETag: the MD5 of the bytes) into answer; returns the answer's body.
     */
    private byte[] storage(String method, String key, Map<String, String> query, String copy, byte[] body, Map<String, String> answer) {
        String uploadId = query.get("uploadId");
        answer.put("status", "200");
        if (method.matches("GET|HEAD|DELETE") && uploadId == null) {
            byte[] bytes = method.equals("DELETE") ? objects.remove(key) : objects.get(key);
            if (bytes == null) {
                answer.put("status", "404");
                return xml(answer, "Error", "<Code>NoSuchKey</Code><Message>The specified key does not exist.</Message>");
            }
            answer.put("ETag", etag(bytes));
            if (method.equals("DELETE")) answer.put("status", "204");
            return method.equals("DELETE") ? new byte[0] : bytes;
        } else if (method.equals("DELETE")) {
            parts.remove(uploadId);
            answer.put("status", "204");
            return new byte[0];
        } else if (method.equals("GET")) {
            StringBuilder list = new StringBuilder("<UploadId>" + uploadId + "</UploadId><IsTruncated>false</IsTruncated>");
            parts.get(uploadId).forEach((n, b) -> list.append("<Part><PartNumber>").append(n).append("</PartNumber><ETag>")
                    .append(etag(b)).append("</ETag><Size>").append(b.length).append("</Size></Part>"));
            return xml(answer, "ListPartsResult", list.toString());
        } else if (query.containsKey("uploads")) {
            uploadId = UUID.randomUUID().toString().replace("-", "");
            parts.put(uploadId, new java.util.concurrent.ConcurrentSkipListMap<>());
            return xml(answer, "InitiateMultipartUploadResult", "<Key>" + xmlText(key) + "</Key><UploadId>" + uploadId + "</UploadId>");
        } else if (query.containsKey("partNumber")) {
            parts.get(uploadId).put(Integer.valueOf(query.get("partNumber")), body);
            answer.put("ETag", etag(body));
            return new byte[0];
        } else if (uploadId != null) {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            parts.remove(uploadId).values().forEach(all::writeBytes);
            objects.put(key, all.toByteArray());
            return xml(answer, "CompleteMultipartUploadResult", "<Key>" + xmlText(key) + "</Key><ETag>" + etag(all.toByteArray()) + "</ETag>");
        }
        byte[] bytes = copy == null ? body : objects.get(URLDecoder.decode(copy.replaceFirst("^/[^/]*/", ""), StandardCharsets.UTF_8));
        objects.put(key, bytes);
        answer.put("ETag", etag(bytes));
        return copy == null ? new byte[0] : xml(answer, "CopyObjectResult", "<ETag>" + etag(bytes) + "</ETag>");
    }

    private static String etag(byte[] bytes) {
        try {
            return "\"" + java.util.HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(bytes)) + "\"";
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String xmlText(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;");
    }

    private static byte[] xml(Map<String, String> answer, String root, String content) {
        answer.put("Content-Type", "application/xml");
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + root + ">" + content + "</" + root + ">").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A file kept by putFile, handed out as a file server does: whole (200), or the byte range a Range header asks for
     * (206 with Content-Range, also for "bytes=0-"), which the app's downloaders ask for and check.
     */
    private byte[] file(String key, String range, Map<String, String> answer) {
        byte[] bytes;
        synchronized (this) { bytes = files.get(key); }
        if (bytes == null) {
            answer.put("status", "404");
            return new byte[0];
        }
        answer.put("Content-Type", "application/octet-stream");
        answer.put("Accept-Ranges", "bytes");
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range);
        if (!m.matches()) {
            answer.put("status", "200");
            return bytes;
        }
        int from = (int) Math.min(bytes.length, Long.parseLong(m.group(1)));
        int to = m.group(2).isEmpty() ? bytes.length - 1 : (int) Math.min(bytes.length - 1, Long.parseLong(m.group(2)));
        answer.put("status", "206");
        answer.put("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        return Arrays.copyOfRange(bytes, from, Math.max(from, to + 1));
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static String first(JsonObject o, String... names) {
        for (String n : names)
            if (o.has(n) && o.get(n).isJsonPrimitive() && !o.get(n).getAsString().isEmpty()) return o.get(n).getAsString();
        return null;
    }

    private static JsonObject json(byte[] body) {
        JsonElement e = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, JsonElement json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        write(ex, status, GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
