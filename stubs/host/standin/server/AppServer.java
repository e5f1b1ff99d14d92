// Stands in for the app's server: the endpoints of UserApiService over JDK HttpServer and Gson,
// with accounts, tokens, codes, orders and files kept in memory or a temp dir; recognition runs
// Debian's tesseract (pictures, video frames taken by ffmpeg) and poppler's pdftotext (PDFs).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {
    static class User {
        String account, nickName, phone, type, dueTime;
        int level;
        transient String password, unionId;
        transient Set<String> collected = new HashSet<>();
    }

    /** A failed request: becomes {"code":code,"msg":msg}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success without data: its msg goes into the envelope. */
    record Done(String msg) {}

    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final JsonObject data;
    private final Path files;
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>(), orders = new ArrayList<>();
    private final Map<String, CompletableFuture<JsonArray>> videoJobs = new HashMap<>();

    private AppServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(AppServer.class.getResourceAsStream("res-ext.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        files = Files.createTempDirectory("appserver-files");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AppServer start(int port) {
        try {
            return new AppServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("server.port", 8080);
        System.out.println("App server at http://127.0.0.1:" + start(port).port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1), method = ex.getRequestMethod();
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] raw = ex.getRequestBody().readAllBytes();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 200);
        out.put("msg", "ok");
        try {
            if (method.equals("GET") && path.startsWith("files/")) {
                reply(ex, Files.readAllBytes(stored(path.substring(6))), "application/octet-stream");
                return;
            }
            JsonObject body = ctype != null && ctype.startsWith("application/json") && raw.length > 0
                    ? JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
            Object result = route(ex, method, path, body, raw, ctype);
            if (result instanceof Done) out.put("msg", ((Done) result).msg());
            else out.put("data", result);
        } catch (RuntimeException e) {
            out.put("code", e instanceof Fail ? ((Fail) e).code : 400);
            out.put("msg", e instanceof Fail ? e.getMessage() : "请求有误: " + e);
        }
        reply(ex, GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private Object route(HttpExchange ex, String method, String path, JsonObject body, byte[] raw, String ctype) {
        String token = ex.getRequestHeaders().getFirst("token");
        switch (method + " " + path) {
            case "POST user/login-auth": {
                String unionId = need(body, "unionId"), type = need(body, "type"), account = str(body, "account");
                if (account != null) {
                    User user = find(u -> account.equals(u.account) && type.equals(u.type));
                    if (user == null) throw new Fail(400, "账号不存在");
                    return login(user);
                }
                User user = find(u -> unionId.equals(u.unionId) && type.equals(u.type));
                if (user == null) {
                    user = add(str(body, "unionInfo"), type);
                    user.unionId = unionId;
                }
                return login(user);
            }
            case "POST phone-user/login": {
                String phone = checkCode(body);
                User user = find(u -> phone.equals(u.phone));
                if (user == null) (user = add(phone, "1")).phone = phone;
                return login(user);
            }
            case "POST user/register": {
                String account = need(body, "account"), password = need(body, "password");
                if (find(u -> account.equals(u.account) && u.password != null) != null) throw new Fail(400, "账号已存在");
                add(account, "1").password = password;
                return new Done("注册成功");
            }
            case "POST user/accountlogin": {
                String account = need(body, "account"), password = need(body, "password");
                User user = find(u -> account.equals(u.account) && password.equals(u.password));
                if (user == null) throw new Fail(400, "账号或密码错误");
                return login(user);
            }
            case "GET user/me/":
                return user(token);
            case "PUT user/phone/pwd/": {
                String phone = checkCode(body), password = need(body, "password");
                User user = find(u -> phone.equals(u.phone));
                if (user == null) throw new Fail(404, "该手机号未绑定账号");
                user.password = password;
                return new Done("密码已重置");
            }
            case "PUT user/phone/logout/": {
                User user = user(token);
                users.remove(user);
                tokens.values().removeIf(u -> u == user);
                return new Done("账号已注销");
            }
            case "PUT user/phone/account/": {
                User user = user(token);
                String phone = checkCode(body);
                if (find(u -> phone.equals(u.phone) && u != user) != null) throw new Fail(400, "该手机号已绑定其他账号");
                user.phone = phone;
                user.type = "1";
                return new Done("绑定成功");
            }
            case "POST app-v/check": {
                String latest = System.getProperty("server.app.version", "1.0.6");
                JsonObject v = new JsonObject();
                v.addProperty("needUpdate", compare(latest, need(body, "currentV")) > 0);
                v.addProperty("latestV", latest);
                v.addProperty("desc", "最新版本 " + latest);
                v.addProperty("paySwitch", true);
                return v;
            }
            case "POST res-ext/list":
                return resExt(body);
            case "POST feedback/": {
                need(body, "content");
                body.addProperty("account", token == null || !tokens.containsKey(token) ? null : tokens.get(token).account);
                feedback.add(body);
                return new Done("感谢您的反馈");
            }
            case "GET member-level/list":
                return data.get("memberLevels");
            case "POST order/":
                return order(user(token), body);
            case "POST file/upload":
            case "POST file/uploadShangHai":
                return upload(ex, raw, ctype);
            case "POST characterRecognition/currency":
                return recognize(body);
        }
        String[] seg = path.split("/");
        if (method.equals("POST") && seg.length == 2 && seg[0].equals("user")) {
            if (!seg[1].matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
            String code = String.format("%06d", new Random().nextInt(1000000));
            codes.put(seg[1], code);
            // Nothing reaches the phone: the code is only printed to standard output, so a tester
            // reads it from the server's console.
            System.out.println("[app server] verification code for " + seg[1] + ": " + code);
            return new Done("验证码已发送");
        }
        if (method.equals("POST") && seg.length == 3 && seg[0].equals("res")) {
            User user = user(token);
            boolean star = Integer.parseInt(seg[2]) == 1;
            if (star) user.collected.add(seg[1]);
            else user.collected.remove(seg[1]);
            return new Done(star ? "收藏成功" : "已取消收藏");
        }
        if (method.equals("GET") && path.startsWith("circle/shitGenerate/")) return generate(path.substring(20).trim());
        throw new Fail(404, "接口不存在: " + method + " " + path);
    }

    private User find(java.util.function.Predicate<User> test) {
        return users.stream().filter(test).findFirst().orElse(null);
    }

    private User add(String account, String type) {
        User user = new User();
        user.account = account != null ? account : "user" + (users.size() + 1);
        user.type = type;
        users.add(user);
        return user;
    }

    private String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    private User user(String token) {
        User user = token == null ? null : tokens.get(token);
        if (user == null) throw new Fail(401, "未登录");
        return user;
    }

    private String checkCode(JsonObject body) {
        String phone = need(body, "phone");
        if (!need(body, "code").equals(codes.get(phone))) throw new Fail(400, "验证码错误");
        codes.remove(phone);
        return phone;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String need(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数 " + key);
        return v;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private JsonArray resExt(JsonObject body) {
        JsonObject filter = body.has("param") ? body.getAsJsonObject("param") : body;
        String like = str(filter, "nameLike"), type = str(filter, "contentType");
        int size = str(body, "pageSize") == null ? 10 : body.get("pageSize").getAsInt();
        int page = str(body, "pageNum") == null ? 1 : body.get("pageNum").getAsInt();
        JsonArray all = new JsonArray(), out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("resExt")) {
            JsonObject o = e.getAsJsonObject();
            if ((like == null || str(o, "name").contains(like) || str(o, "stDesc").contains(like))
                    && (type == null || type.equals(str(o, "contentType")))) all.add(o);
        }
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    private JsonObject order(User user, JsonObject body) {
        String payer = "229".equals(str(body, "recAccount")) ? "ALI" : "230".equals(str(body, "recAccount")) ? "WX" : null;
        if (payer == null) throw new Fail(400, "不支持的支付方式");
        int amount = body.get("amount").getAsInt(), sum = 0;
        for (JsonElement g : body.getAsJsonArray("goodsList")) {
            JsonObject level = null, item = g.getAsJsonObject();
            for (JsonElement l : data.getAsJsonArray("memberLevels"))
                if (l.getAsJsonObject().get("goodId").equals(item.get("id"))) level = l.getAsJsonObject();
            if (level == null || !level.get("price").equals(item.get("price"))) throw new Fail(400, "商品不存在或价格已变");
            sum += item.get("price").getAsInt();
        }
        if (sum != amount || amount <= 0) throw new Fail(400, "订单金额不符");
        String no = "NO" + System.currentTimeMillis() + (orders.size() + 1);
        JsonObject order = GSON.toJsonTree(Map.of("orderNo", no, "payerType", payer, "account", user.account, "status", "UNPAID")).getAsJsonObject();
        if (payer.equals("ALI")) {
            String info = "out_trade_no=" + no + "&total_amount=" + amount / 100.0 + "&subject=" + str(body, "subject");
            order.addProperty("signOrder", info + "&sign=" + sign(info));
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "standin-app");
            wx.addProperty("partnerid", "standin-partner");
            wx.addProperty("prepayid", "wx" + no);
            wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timestamp", System.currentTimeMillis() / 1000);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("sign", sign(wx.toString()));
            order.addProperty("newWxSignOrder", wx.toString());
        }
        orders.add(order);
        return order;
    }

    private static String sign(String text) {
        return UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
    }

    private JsonObject upload(HttpExchange ex, byte[] raw, String ctype) {
        if (ctype == null || !ctype.contains("boundary=")) throw new Fail(400, "需要 multipart 上传");
        String text = new String(raw, StandardCharsets.ISO_8859_1), boundary = "--" + ctype.substring(ctype.indexOf("boundary=") + 9);
        for (String part : text.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!m.find()) continue;
            String name = UUID.randomUUID().toString().substring(0, 8) + "_" + m.group(1).replaceAll("^.*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
            try {
                Files.write(files.resolve(name), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                throw new Fail(500, "保存失败: " + e.getMessage());
            }
            JsonObject o = new JsonObject();
            o.addProperty("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/files/" + name);
            return o;
        }
        throw new Fail(400, "没有文件");
    }

    private Path stored(String name) {
        Path file = files.resolve(name).normalize();
        if (!files.equals(file.getParent()) || !Files.exists(file)) throw new Fail(404, "文件不存在");
        return file;
    }

    /** type 0 picture lines, 1 PDF lines (as words), 3 starts a video job, 4 answers that job. */
    private Object recognize(JsonObject body) {
        String type = need(body, "type");
        if (type.equals("4")) {
            CompletableFuture<JsonArray> job = videoJobs.get(need(body, "requestId"));
            if (job == null) throw new Fail(404, "识别任务不存在");
            try {
                return job.join();
            } catch (CompletionException e) {
                throw (RuntimeException) e.getCause();
            }
        }
        String url = need(body, "imageURL");
        Path file = stored(url.substring(url.lastIndexOf('/') + 1));
        switch (type) {
            case "0":
                return items(lines(run("tesseract", file.toString(), "stdout", "-l", "chi_sim+eng")), "text");
            case "1":
                return items(lines(run("pdftotext", "-enc", "UTF-8", file.toString(), "-")), "word");
            case "3":
                String id = UUID.randomUUID().toString().replace("-", "");
                videoJobs.put(id, CompletableFuture.supplyAsync(() -> video(file)));
                return Map.of("requestId", id);
        }
        throw new Fail(400, "不支持的识别类型 " + type);
    }

    /** One entry per second of video (ffmpeg fps=1) that shows text not seen in earlier frames. */
    private JsonArray video(Path file) {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        try {
            Path dir = Files.createTempDirectory(files, "frames");
            run("ffmpeg", "-loglevel", "error", "-i", file.toString(), "-vf", "fps=1", dir.resolve("out%03d.png").toString());
            try (var frames = Files.list(dir)) {
                for (Path frame : frames.sorted().toList()) {
                    List<String> fresh = lines(run("tesseract", frame.toString(), "stdout", "-l", "chi_sim+eng"));
                    fresh.removeIf(line -> !seen.add(line));
                    if (fresh.isEmpty()) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("timestamp", (Integer.parseInt(frame.getFileName().toString().replaceAll("\\D", "")) - 1) * 1000);
                    o.add("elements", items(fresh, "text"));
                    out.add(o);
                }
            }
        } catch (IOException e) {
            throw new Fail(500, "识别失败: " + e.getMessage());
        }
        return out;
    }

    private static String run(String... cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new Fail(500, "识别失败: " + cmd[0] + " 无法读取该文件");
            return out;
        } catch (IOException | InterruptedException e) {
            throw new Fail(500, "识别失败: " + e.getMessage());
        }
    }

    /** Non-blank lines, with the spaces that tesseract puts between Chinese characters removed. */
    private static List<String> lines(String text) {
        List<String> out = new ArrayList<>();
        for (String line : text.split("\\R")) {
            line = line.replaceAll("(?<=\\p{IsHan}) +(?=\\p{IsHan})", "").trim();
            if (!line.isEmpty()) out.add(line);
        }
        return out;
    }

    private static JsonArray items(List<String> lines, String key) {
        JsonArray out = new JsonArray();
        for (String line : lines) {
            JsonObject o = new JsonObject();
            o.addProperty(key, line);
            out.add(o);
        }
        return out;
    }

    private String generate(String key) {
        if (key.isEmpty()) throw new Fail(400, "关键词不能为空");
        String[] templates = data.getAsJsonArray("templates").asList().stream().map(JsonElement::getAsString).toArray(String[]::new);
        StringBuilder sb = new StringBuilder();
        int start = Math.floorMod(key.hashCode(), templates.length);
        for (int i = 0; i < 4; i++) sb.append(templates[(start + i) % templates.length].replace("%s", key));
        return sb.toString();
    }

    private static void reply(HttpExchange ex, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
