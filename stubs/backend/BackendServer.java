// Stands in for the app's backend, which cannot be reached from here: a small HTTP server that
// answers the app's API calls from state it keeps in memory.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (plain JDK HTTP server, no framework).
 *
 * <p>Every API method of {@code com.cynolix.bang.service.ApiService} is a POST on
 * {@code <base>api/<method name>} with a JSON body (or a multipart form for the two uploads) and
 * answers HTTP 200 with the envelope {@code {"errorCode", "msg", "data", "isMoreData"}}:
 * errorCode 0 ok, 401 when the body's non-empty {@code sessKey} is unknown or the method needs a
 * logged-in user, 2 when getUnifiedorder was paid from the balance, other codes with a message to
 * show. Calls with an empty {@code uid}/{@code sessKey}
 * are anonymous. The request {@code sign} is not checked. Uploaded files are served back under
 * {@code <base>files/<name>}, the invitation QR code image under {@code <base>app/invite/qrcode}.
 *
 * <p>Payments through WeChat or Alipay stay unpaid: a test completes one with {@link #payOrder}.
 *
 * <p>SMS codes are not sent anywhere: each one is written to stderr, e.g.
 * {@code [backend] SMS code for 13800000000 (scene 1): 123456}, valid for 5 minutes.
 *
 * <p>Run it alone (from the project root; gson and zxing are in the local Maven repository):
 * <pre>
 * GSON=~/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar:~/.m2/repository/com/google/zxing/core/3.3.3/core-3.3.3.jar
 * javac -cp $GSON -d /tmp/backend stubs/backend/*.java
 * java -cp /tmp/backend:$GSON backend.BackendServer 8080 stubs/backend/seed.json
 * curl -d '{"phone":"13800000000","scene":1}' http://127.0.0.1:8080/api/getSendCode
 * </pre>
 * Arguments: port on the loopback interface (0 or none = any free port), then an optional seed
 * file (format in {@link Store}). It prints its base URL on stdout and logs to stderr.
 *
 * <p>From Java (tests):
 * <pre>
 * BackendServer server = new BackendServer();
 * String base = server.start(0, "stubs/backend/seed.json");   // e.g. http://127.0.0.1:41234/
 * System.setProperty("bang.baseUrl", base);                  // read by RetrofitClient
 * ...
 * server.stop();
 * </pre>
 */
public final class BackendServer {

    /** All API methods, each a path {@code api/<name>}. */
    static final String[] METHODS = {
            "getAlipayCallback", "getAuditAppeal", "getAuditHandle", "getAuditIndex", "getCashOut",
            "getCashOutApply", "getCateList", "getChatContentList", "getChatInfo", "getChatList",
            "getChatSend", "getConfirm_order", "getDeleteAccount", "getFeedback", "getFilesUpload",
            "getHomeIndex", "getHomeList", "getIncrementInfo", "getInviteIndex", "getLogin",
            "getLoginAlipay", "getLoginOut", "getLoginWxapp", "getMsgtList", "getRankList",
            "getRefreshList", "getReleaseAttribute", "getReleaseAttributeSave", "getReleaseDelete",
            "getReleaseDeleteImage", "getReleaseEditor", "getReleaseEditorSave", "getReleaseMoneyLog",
            "getReleaseSwitch", "getReleaseTaskInfo", "getReleaseTaskList", "getReleaseTop",
            "getSearchList", "getSendCode", "getShareGiveVip", "getTaskCancel", "getTaskCateList",
            "getTaskComplete", "getTaskDetail", "getTaskList", "getTaskObtain", "getTaskReport",
            "getTurnReleaseMoney", "getUnifiedorder", "getUserBindAli", "getUserBindPhone",
            "getUserBindWx", "getUserIndex", "getUserMoneyLog", "getUserPrivilege",
            "getUserPrivilegeProduct", "getUserUpdateInfo",
    };

    interface Handler {
        Reply handle(Call call) throws IOException;
    }

    /** How a method is answered and whether it needs a logged-in user. */
    static final class Route {
        final boolean needsUser;
        final Handler handler;

        Route(boolean needsUser, Handler handler) {
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    private static final Route NOT_IMPLEMENTED = new Route(false, call -> Reply.fail(1, "not implemented"));

    private HttpServer server;
    private ExecutorService executor;
    private Store store;
    private Path fileDir;
    private String baseUrl;
    private Api api;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final AtomicInteger answering = new AtomicInteger();

    /**
     * Starts the server on the loopback interface.
     *
     * @param port     port to listen on, 0 for any free port
     * @param seedFile seed file to load (see {@link Store}), or null
     * @return the base URL, ending with "/"
     */
    public synchronized String start(int port, String seedFile) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        if (seedFile != null) {
            store.load(Paths.get(seedFile));
        }
        store.fillDefaults();
        fileDir = Files.createTempDirectory("backend-files");
        routes.clear();
        for (String method : METHODS) {
            routes.put(method, NOT_IMPLEMENTED);
        }
        api = new Api(store, fileDir, baseUrl);
        api.install(routes);
        http.createContext("/api/", this::handleApi);
        http.createContext("/files/", this::handleFile);
        http.createContext("/app/invite/qrcode", this::handleQrCode);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        server = http;
        log("listening on " + baseUrl + (seedFile != null ? " (seed " + seedFile + ")" : ""));
        return baseUrl;
    }

    /** Stops the server and deletes the uploaded files. */
    public synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        executor.shutdownNow();
        server = null;
        try (Stream<Path> files = Files.walk(fileDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        } catch (IOException e) {
            log("could not delete " + fileDir + ": " + e);
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The SMS code last sent to phone for scene (1 login, 2 bind phone, 4 bind Alipay) and not yet
     * used, or null; lets a test read what the log shows.
     */
    public String smsCode(String phone, int scene) {
        synchronized (store) {
            Store.SmsCode code = store.smsCodes.get(phone + "#" + scene);
            return code == null ? null : code.code;
        }
    }

    /**
     * Completes an unpaid WeChat/Alipay order as the payment service's notice would (nothing here
     * pays on its own); false when there is no such unpaid order or the balance part fell short.
     */
    public boolean payOrder(String orderId) {
        synchronized (store) {
            return api.money.payOrder(orderId);
        }
    }

    /** The id of the WeChat/Alipay order the user with this phone placed last, or null (for payOrder). */
    public String lastOrderId(String phone) {
        synchronized (store) {
            Store.User user = store.userByPhone(phone);
            String last = null;
            for (Store.Order order : store.orders.values()) {
                last = user != null && order.uid == user.id ? order.order_id : last;
            }
            return last;
        }
    }

    /** {content, images} of the report of this kind ("feedback", ...) the user with this phone sent last, or null. */
    public String[] lastReport(String phone, String kind) {
        synchronized (store) {
            Store.User user = store.userByPhone(phone);
            String[] last = null;
            for (Store.Report report : store.reports) {
                last = user != null && report.uid == user.id && report.kind.equals(kind)
                        ? new String[] {report.content, report.images} : last;
            }
            return last;
        }
    }

    /** Whether a call or a file download is being answered right now (lets a driver wait for the answers). */
    public boolean busy() {
        return answering.get() > 0;
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        answering.incrementAndGet();
        try {
            answerApi(exchange);
        } finally {
            answering.decrementAndGet();
        }
    }

    private void answerApi(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring("/api/".length());
        Route route = routes.get(method);
        if (route == null) {
            send(exchange, 404, "text/plain; charset=utf-8", ("no such method: " + method).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Reply reply;
        try {
            reply = answer(method, route, exchange);
        } catch (RuntimeException | IOException e) {
            log(method + " failed: " + e);
            e.printStackTrace();
            reply = Reply.fail(500, "服务器错误");
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.toJson().getBytes(StandardCharsets.UTF_8));
    }

    private Reply answer(String method, Route route, HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject fields = new JsonObject();
        List<Multipart.Part> files = new ArrayList<>();
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            for (Multipart.Part part : Multipart.parse(body, contentType)) {
                if (part.filename != null) {
                    files.add(part);
                } else {
                    fields.addProperty(part.name, part.text());
                }
            }
        } else if (body.length > 0) {
            try {
                JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (!json.isJsonObject()) {
                    return Reply.fail(1, "请求格式错误");
                }
                fields = json.getAsJsonObject();
            } catch (JsonParseException e) {
                return Reply.fail(1, "请求格式错误");
            }
        }
        Call call = new Call(method, fields, files);
        Reply reply;
        synchronized (store) {
            reply = dispatch(call, route);
        }
        log(method + " uid=" + call.str("uid") + " -> " + reply.errorCode + " " + reply.msg);
        return reply;
    }

    private Reply dispatch(Call call, Route route) throws IOException {
        store.sweep();
        String sessKey = call.str("sessKey");
        if (!sessKey.isEmpty()) {
            Store.User user = store.userBySessKey(sessKey);
            String uid = call.str("uid");
            if (user == null || (!uid.isEmpty() && !uid.equals(String.valueOf(user.id)))) {
                return Reply.fail(401, "登录已失效,请重新登录");
            }
            call.user = user;
        }
        if (route.needsUser && call.user == null) {
            return Reply.fail(401, "请先登录");
        }
        return route.handler.handle(call);
    }

    /** The invitation QR code: a PNG of the link {@code app/invite} with the same query (e.g. {@code ?uid=10003}). */
    private void handleQrCode(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        try {
            BitMatrix matrix = new QRCodeWriter().encode(baseUrl + "app/invite" + (query == null ? "" : "?" + query),
                    BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } catch (WriterException e) {
            send(exchange, 500, "text/plain; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handleFile(HttpExchange exchange) throws IOException {
        answering.incrementAndGet();
        try {
            serveFile(exchange);
        } finally {
            answering.decrementAndGet();
        }
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        Path file = fileDir.resolve(name).normalize();
        if (name.isEmpty() || !fileDir.equals(file.getParent()) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void log(String message) {
        System.err.println("[backend] " + message);
    }

    /** Runs the server until the process ends: {@code BackendServer [port] [seedFile]}. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String seedFile = args.length > 1 ? args[1] : null;
        BackendServer backend = new BackendServer();
        String base = backend.start(port, seedFile);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println(base);
    }
}
