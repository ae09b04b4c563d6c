/*
 * Stand-in for the greeting app's web server: members (register, login, exit),
 * greetings by category, community posts and favourites. Everything is kept in
 * memory and seeded at start from greetings.txt (classid<TAB>classname<TAB>text).
 * Run: java stubs/server/GreetingServer.java [port]   (port: arg, env ZHUFUYU_PORT, 8086)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.*;

public class GreetingServer {

    static final class Member {
        String userid, username, password, truename = "", groupname = "注册会员",
                email = "", phone = "", saytext = "", userpic = "", rnd = "";
        final List<String> favs = new ArrayList<>(); // aids, newest first
    }

    static final class Item {
        String aid, classid, classname, newstext, newstime, userid, username;
    }

    private final int port;
    private final Map<String, String> classes = new LinkedHashMap<>(); // classid -> classname
    private final Map<String, Member> members = new LinkedHashMap<>(); // userid -> member
    private final List<Item> items = new ArrayList<>();                // ascending aid
    private final SecureRandom random = new SecureRandom();
    private int nextAid = 1, nextUserid = 1;
    private HttpServer http;

    public GreetingServer(int port, Path seedFile) {
        this.port = port;
        try {
            for (String line : Files.readAllLines(seedFile, StandardCharsets.UTF_8)) {
                String[] f = line.split("\t", 3);
                if (f.length < 3 || f[2].isBlank()) continue;
                classes.putIfAbsent(f[0].trim(), f[1].trim());
                addItem(f[0].trim(), f[2].trim(), "0", "admin");
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read seed file " + seedFile, e);
        }
    }

    public void start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public static void main(String[] args) {
        String env = System.getenv("ZHUFUYU_PORT");
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : env != null && !env.isBlank() ? Integer.parseInt(env.trim()) : 8086;
        GreetingServer s = new GreetingServer(port, Path.of("stubs/server/greetings.txt"));
        s.start();
        System.out.println("GreetingServer listening on http://127.0.0.1:" + port + "/");
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        String reply;
        try {
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            try (InputStream in = ex.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
            }
            reply = dispatch(p);
        } catch (RuntimeException e) {
            reply = msg(0, "服务器错误");
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private String dispatch(Map<String, String> p) {
        String enews = p.getOrDefault("enews", "");
        switch (enews) {
            case "register": return register(p);
            case "login": return login(p);
            case "GetInfo": return getInfo(p);
            case "GetList": return getList(p);
            default: break;
        }
        if (!List.of("exit", "MAddInfo", "MEditInfo", "AddFava", "MyFava", "MyInfo").contains(enews))
            return msg(0, "未知操作");
        Member m = members.get(p.getOrDefault("userid", ""));
        if (m == null || m.rnd.isEmpty() || !m.rnd.equals(p.get("rnd"))) return msg(0, "您还未登陆！");
        switch (enews) {
            case "exit": m.rnd = ""; return msg(1, "退出成功");
            case "MAddInfo": return addInfo(m, p);
            case "MEditInfo": return editInfo(m, p);
            case "AddFava": return addFava(m, p);
            case "MyFava": {
                List<Item> list = new ArrayList<>();
                for (String aid : m.favs) { Item it = find(aid); if (it != null) list.add(it); }
                return listReply(list);
            }
            default: { // MyInfo
                List<Item> list = new ArrayList<>();
                for (Item it : items) if (it.userid.equals(m.userid)) list.add(0, it);
                return listReply(list);
            }
        }
    }

    // ---------------------------------------------------------------- actions

    private String register(Map<String, String> p) {
        String username = p.getOrDefault("username", "").trim(), password = p.getOrDefault("password", "");
        if (username.isEmpty() || password.isEmpty()) return msg(0, "用户名和密码不能为空");
        for (Member m : members.values()) if (m.username.equals(username)) return msg(0, "用户名已被注册");
        Member m = new Member();
        m.userid = String.valueOf(nextUserid++);
        m.username = username;
        m.password = password;
        m.truename = p.getOrDefault("truename", "");
        members.put(m.userid, m);
        return msg(1, "注册成功");
    }

    private String login(Map<String, String> p) {
        String username = p.getOrDefault("username", "").trim(), password = p.getOrDefault("password", "");
        for (Member m : members.values()) {
            if (!m.username.equals(username) || !m.password.equals(password)) continue;
            byte[] b = new byte[16];
            random.nextBytes(b);
            m.rnd = HexFormat.of().formatHex(b);
            String info = obj("userid", m.userid, "username", m.username, "groupname", m.groupname, "rnd", m.rnd,
                    "email", m.email, "truename", m.truename, "phone", m.phone, "saytext", m.saytext, "userpic", m.userpic);
            return "{\"zt\":1,\"text\":" + q("登录成功") + ",\"info\":" + info + "}";
        }
        return msg(0, "用户名或密码错误");
    }

    private String getInfo(Map<String, String> p) {
        String id = p.getOrDefault("id", "").trim();
        if (!id.isEmpty()) {
            Item it = find(id);
            return it == null ? msg(0, "信息不存在") : "{\"zt\":1,\"info\":" + json(it) + "}";
        }
        String classid = p.getOrDefault("classid", "").trim();
        List<Item> pool = new ArrayList<>();
        for (Item it : items) if (it.classid.equals(classid)) pool.add(it);
        if (pool.isEmpty()) return msg(0, "暂无数据");
        return "{\"zt\":1,\"info\":" + json(pool.get(random.nextInt(pool.size()))) + "}";
    }

    private String getList(Map<String, String> p) {
        int page;
        try { page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1").trim())); }
        catch (NumberFormatException e) { page = 1; }
        List<Item> posts = new ArrayList<>();
        for (Item it : items) if (!it.userid.equals("0")) posts.add(0, it);
        int from = (int) Math.min((long) (page - 1) * 10, posts.size());
        return listReply(posts.size(), posts.subList(from, Math.min(from + 10, posts.size())));
    }

    private String addInfo(Member m, Map<String, String> p) {
        String classid = p.getOrDefault("classid", "").trim(), text = p.getOrDefault("newstext", "").trim();
        if (!classes.containsKey(classid)) return msg(0, "分类不存在");
        if (text.isEmpty()) return msg(0, "内容不能为空");
        addItem(classid, text, m.userid, m.username);
        return msg(1, "发布成功");
    }

    private String editInfo(Member m, Map<String, String> p) {
        Item it = find(p.getOrDefault("id", "").trim());
        if (it == null) return msg(0, "信息不存在");
        if (!it.userid.equals(m.userid)) return msg(0, "只能修改自己发布的信息");
        String text = p.getOrDefault("newstext", "").trim(), classid = p.getOrDefault("classid", "").trim();
        if (text.isEmpty()) return msg(0, "内容不能为空");
        it.newstext = text;
        if (classes.containsKey(classid)) { it.classid = classid; it.classname = classes.get(classid); }
        return msg(1, "修改成功");
    }

    private String addFava(Member m, Map<String, String> p) {
        Item it = find(p.getOrDefault("id", "").trim());
        if (it == null) return msg(0, "信息不存在");
        if (m.favs.contains(it.aid)) return msg(1, "已收藏过");
        m.favs.add(0, it.aid);
        return msg(1, "收藏成功");
    }

    // ---------------------------------------------------------------- helpers

    private void addItem(String classid, String text, String userid, String username) {
        Item it = new Item();
        it.aid = String.valueOf(nextAid++);
        it.classid = classid;
        it.classname = classes.get(classid);
        it.newstext = text;
        it.newstime = String.valueOf(System.currentTimeMillis() / 1000);
        it.userid = userid;
        it.username = username;
        items.add(it);
    }

    private Item find(String aid) {
        for (Item it : items) if (it.aid.equals(aid)) return it;
        return null;
    }

    private static String listReply(List<Item> list) {
        return listReply(list.size(), list);
    }

    private static String listReply(int num, List<Item> list) {
        StringJoiner arr = new StringJoiner(",", "[", "]");
        for (Item it : list) arr.add(json(it));
        return "{\"zt\":1,\"info\":{\"num\":" + q(String.valueOf(num)) + ",\"list\":" + arr + "}}";
    }

    private static String json(Item it) {
        return obj("aid", it.aid, "classid", it.classid, "classname", it.classname, "newstext", it.newstext,
                "newstime", it.newstime, "userid", it.userid, "username", it.username);
    }

    private static String msg(int zt, String text) {
        return "{\"zt\":" + zt + ",\"text\":" + q(text) + "}";
    }

    /** JSON object of string values from alternating keys and values. */
    private static String obj(String... kv) {
        StringJoiner o = new StringJoiner(",", "{", "}");
        for (int i = 0; i < kv.length; i += 2) o.add(q(kv[i]) + ":" + q(kv[i + 1]));
        return o.toString();
    }

    /** Quoted JSON string with proper escaping. */
    private static String q(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : (s == null ? "" : s).toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
            }
        }
        return b.append('"').toString();
    }
}
