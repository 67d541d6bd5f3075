// Stand-in for the merchant backend behind BuildConfig.BASE_URL (the ApiService endpoints): a loopback HTTP server, state in memory.
package com.dorvefen.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MerchantBackend {

    public static class Merchant {
        public long id;
        public String mobile;
        public String nickname;
        public String password;
        public String payPassword;
        public String logo = "";
        public int verifyStatus;
        public int status;
        public int couponNum;
        public BigDecimal balance = BigDecimal.ZERO.setScale(2);
    }

    public static class Order {
        public String orderNo;
        public long merchantId;
        public BigDecimal amount;
        public int status;
        public String payType = "";
        public String payNo = "";
        public String createTime;
        public String payTime = "";
    }

    public static class Application {
        public long id;
        public long merchantId;
        public String kind;
        public Map<String, String> fields = new LinkedHashMap<>();
        public String createTime;
    }

    public static class Message {
        public long id;
        public long merchantId;
        public int type;
        public String title;
        public String content;
        public String createTime;
    }

    public static class Card {
        public long id;
        public long merchantId;
        public String name;
        public String card;
        public String type;
    }

    public static class Upload {
        public String name;
        public String contentType;
        public byte[] bytes;
        public long merchantId;
    }

    static class Code {
        String code;
        long expires;
        boolean used;
    }

    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final String[][] CATS = {{"1", "餐饮美食"}, {"2", "超市便利"}, {"3", "服装鞋包"}, {"4", "生活服务"},
            {"5", "休闲娱乐"}, {"6", "酒店住宿"}, {"7", "教育培训"}, {"8", "医疗健康"}, {"9", "数码家电"}, {"10", "其他"}};
    static final String[][] BANKS = {{"ICBC", "工商银行"}, {"ABC", "农业银行"}, {"BOC", "中国银行"}, {"CCB", "建设银行"},
            {"BOCO", "交通银行"}, {"POST", "邮政储蓄银行"}, {"CMBCHINA", "招商银行"}, {"SDB", "平安银行"}, {"CIB", "兴业银行"},
            {"ECITIC", "中信银行"}, {"SPDB", "浦发银行"}, {"CMBC", "民生银行"}, {"CGB", "广发银行"}, {"HXB", "华夏银行"}};
    static final String[][] CITIES = {{"110100", "110000", "北京"}, {"310100", "310000", "上海"}, {"330100", "330000", "杭州"},
            {"330600", "330000", "绍兴"}, {"320100", "320000", "南京"}, {"440100", "440000", "广州"},
            {"440300", "440000", "深圳"}, {"410100", "410000", "郑州"}};
    static final String[] BRANCHES = {"分行营业部", "城东支行", "城西支行", "高新支行"};
    static final String[] REG_FIELDS = {"legalName", "legalIdCard", "legalPhone", "merLevel1No", "merLevel2No", "merProvince",
            "merCity", "merDistrict", "merAddress", "merScope", "merFullName", "merShortName", "merContactName", "merContactPhone",
            "idCardFrontUrl", "idCardBackUrl", "handIdCardUrl", "corpCodeUrl", "cardNo", "headBankCode", "bankProvince",
            "bankCity", "bankCode", "settleBankCardUrl", "handBankCardUrl"};
    static final String[] REG_LABELS = {"法人姓名", "法人身份证号码", "法人手机号码", "商户一级分类", "商户二级分类", "商户所在省",
            "商户所在市", "商户所在区", "商户详细地址", "商户经营范围", "商户全称", "商户简称", "商户联系人姓名", "商户联系人手机号",
            "身份证正面照", "身份证反面照", "手持身份证照", "营业执照", "银行卡号", "开户总行", "开户所在省",
            "开户所在市", "开户支行", "结算银行卡照片", "手持银行卡照片"};

    private final Map<String, Merchant> merchants = new LinkedHashMap<>();
    private final Map<String, Merchant> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Application> applications = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq;
    private HttpServer server;

    public volatile long codeValidMillis = 5 * 60 * 1000L;
    public volatile int latestVersionCode = 21;
    public volatile String latestVersionName = "1.0.1";

    public static MerchantBackend start(int port) throws IOException {
        MerchantBackend b = new MerchantBackend();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b::exchange);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws IOException {
        MerchantBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("MerchantBackend listening on http://127.0.0.1:" + b.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---- state for tests ----

    public synchronized String lastCode(String mobile) {
        Code c = codes.get(mobile);
        return c == null ? null : c.code;
    }

    public synchronized Merchant merchant(String mobile) {
        return merchants.get(mobile);
    }

    public synchronized Merchant merchantByToken(String token) {
        return tokens.get(token);
    }

    public synchronized List<Merchant> merchants() {
        return new ArrayList<>(merchants.values());
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    public synchronized List<Application> applications() {
        return new ArrayList<>(applications);
    }

    public synchronized List<Message> messages() {
        return new ArrayList<>(messages);
    }

    public synchronized List<Card> cards() {
        return new ArrayList<>(cards);
    }

    public synchronized List<Upload> uploads() {
        return new ArrayList<>(uploads.values());
    }

    /** The parameters of the newest request to the path, or null. */
    public synchronized Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path, query);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = new HashMap<>(query);
            Map<String, Upload> files = new HashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type, params, files);
            } else {
                params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            String token = params.get("token");
            if (token == null || token.isEmpty()) {
                token = ex.getRequestHeaders().getFirst("token");
            }
            Object[] reply;
            int http = 200;
            try {
                synchronized (this) {
                    lastParams.put(path, params);
                    reply = api(path, params, files, token, base(ex));
                }
                if (reply == null) {
                    http = 404;
                    reply = new Object[]{404, "接口不存在: " + path, null};
                }
            } catch (ApiError e) {
                reply = new Object[]{e.status, e.getMessage(), null};
            }
            send(ex, http, "application/json; charset=utf-8",
                    json(obj("status", reply[0], "message", reply[1], "data", reply[2])).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    json(obj("status", 500, "message", "服务器错误: " + e, "data", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + port());
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private void get(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        byte[] bytes = null;
        String type = "text/html; charset=utf-8";
        synchronized (this) {
            if (path.startsWith("files/")) {
                Upload u = uploads.get(path.substring(6));
                if (u != null) {
                    bytes = u.bytes;
                    type = u.contentType;
                }
            } else if (path.equals("download/" + apkName())) {
                bytes = apk();
                type = "application/vnd.android.package-archive";
            } else if (path.equals("wap/h5/page/agreement.html")) {
                bytes = page("1".equals(q.get("type")) ? "关于我们" : "服务协议",
                        "本应用为商户提供收款、对账与结算服务。当前版本 " + latestVersionName + "。");
            } else if (path.equals("wap/h5/page/shop_msg_detail.html")) {
                Merchant m = tokens.get(q.get("token"));
                for (Message msg : messages) {
                    if (m != null && msg.merchantId == m.id && String.valueOf(msg.id).equals(q.get("id"))) {
                        bytes = page(msg.title, msg.content + "\n" + msg.createTime);
                    }
                }
            } else if (path.equals("wap/page/index.html")) {
                Merchant m = tokens.get(q.get("token"));
                bytes = page("商城", m == null ? "请先登录后进入商城" : "欢迎，" + m.mobile + "。账户余额 " + m.balance + " 元。");
            } else if (path.equals("wap/h5/page/mer_authorize.html")) {
                for (Application a : applications) {
                    if (String.valueOf(a.id).equals(q.get("id"))) {
                        bytes = page("商户授权", agreement(a));
                    }
                }
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: /" + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static byte[] page(String title, String text) {
        String t = html(title);
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h3>" + t
                + "</h3><p>" + html(text).replace("\n", "<br>") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- API: returns {status, message, data}, or null for an unknown path ----

    private Object[] api(String path, Map<String, String> p, Map<String, Upload> files, String token, String base) {
        switch (path) {
            case "api/sms/send": {
                String mobile = mobile(p, "mobile");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    sb.append(random.nextInt(10));
                }
                Code c = new Code();
                c.code = sb.toString();
                c.expires = System.currentTimeMillis() + codeValidMillis;
                codes.put(mobile, c);
                // The code is only printed to standard output and kept in memory; no text message
                // is sent to the phone, unlike the real SMS send.
                System.out.println("[sms] " + mobile + " code " + c.code);
                return ok("验证码已发送", null);
            }
            case "api/login": {
                String mobile = mobile(p, "mobile");
                checkCode(mobile, req(p, "verificationCode", "请输入验证码"));
                Merchant m = merchants.get(mobile);
                if (m == null) {
                    m = newMerchant(mobile, "商户" + mobile.substring(7));
                }
                return ok("登录成功", userInfo(m));
            }
            case "v3/login/reg": {
                String mobile = mobile(p, "username");
                String pwd = pwd(p, "password");
                String code = req(p, "code", "请输入验证码");
                String nickname = req(p, "nickname", "请输入店铺名称");
                Merchant m = merchants.get(mobile);
                if (m != null && m.password != null) {
                    throw new ApiError(400, "该手机号已注册，请直接登录");
                }
                checkCode(mobile, code);
                if (m == null) {
                    m = newMerchant(mobile, nickname);
                }
                m.nickname = nickname;
                m.password = pwd;
                return ok("注册成功", userInfo(m));
            }
            case "public/login/forget_psw": {
                String mobile = mobile(p, "mobile");
                Merchant m = merchants.get(mobile);
                if (m == null) {
                    throw new ApiError(404, "该手机号未注册");
                }
                String pwd = pwd(p, "pwd");
                checkCode(mobile, req(p, "code", "请输入验证码"));
                setPassword(m, "2".equals(p.get("type")) ? "2" : "1", pwd);
                return ok("密码已重置", null);
            }
            case "shop/user/update_password": {
                Merchant m = auth(token);
                String type = req(p, "type", "缺少参数type");
                if (!type.equals("1") && !type.equals("2")) {
                    throw new ApiError(400, "type参数错误");
                }
                String pwd = pwd(p, "pwd");
                checkCode(m.mobile, req(p, "code", "请输入验证码"));
                setPassword(m, type, pwd);
                return ok("修改成功", null);
            }
            case "shop/user/set_password": {
                Merchant m = auth(token);
                setPassword(m, "1".equals(p.get("type")) ? "1" : "2", pwd(p, "pwd"));
                return ok("设置成功", null);
            }
            case "public/user/updateMobile": {
                Merchant m = auth(token);
                String mobile = mobile(p, "mobile");
                if (mobile.equals(m.mobile)) {
                    throw new ApiError(400, "新手机号与当前手机号相同");
                }
                if (merchants.containsKey(mobile)) {
                    throw new ApiError(400, "该手机号已被其他商户使用");
                }
                checkCode(mobile, req(p, "code", "请输入验证码"));
                merchants.remove(m.mobile);
                m.mobile = mobile;
                merchants.put(mobile, m);
                message(m, 1, "手机号已更换", "您的登录手机号已更换为 " + mobile);
                return ok("更换成功", null);
            }
            case "shop/user/logout": {
                auth(token);
                tokens.remove(token);
                return ok("已退出登录", null);
            }
            case "api/order/place": {
                Merchant m = auth(token);
                BigDecimal amount;
                try {
                    amount = new BigDecimal(req(p, "amount", "请输入金额")).setScale(2, RoundingMode.HALF_UP);
                } catch (NumberFormatException e) {
                    throw new ApiError(400, "金额格式不正确");
                }
                if (amount.signum() <= 0) {
                    throw new ApiError(400, "金额必须大于0");
                }
                if (amount.compareTo(new BigDecimal("9999999")) > 0) {
                    throw new ApiError(400, "金额不能超过9999999");
                }
                Order o = new Order();
                o.createTime = now();
                o.orderNo = o.createTime.replaceAll("\\D", "") + String.format("%04d", ++seq % 10000);
                o.merchantId = m.id;
                o.amount = amount;
                orders.add(o);
                return ok("下单成功", row(o));
            }
            case "api/order/scan-pay": {
                Merchant m = auth(token);
                String code = req(p, "payEmpowerNo", "请扫描顾客的付款码");
                String channel = channel(code);
                Order o = null;
                for (int i = orders.size() - 1; i >= 0 && o == null; i--) {
                    Order x = orders.get(i);
                    if (x.merchantId == m.id && x.status == 0) {
                        o = x;
                    }
                }
                if (o == null) {
                    throw new ApiError(404, "没有待支付的订单");
                }
                o.status = 1;
                o.payType = channel;
                o.payNo = code;
                o.payTime = now();
                m.balance = m.balance.add(o.amount);
                message(m, 2, "收款成功", channelName(channel) + "收款 " + o.amount + " 元，订单号 " + o.orderNo);
                return ok("支付成功", row(o));
            }
            case "api/order/profile": {
                Merchant m = auth(token);
                int pageNo = num(p.get("pageNo"), 1, "pageNo");
                int pageSize = num(p.get("pageSize"), 20, "pageSize");
                List<Object> rows = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Order o = orders.get(i);
                    String payNo = p.get("payNo");
                    if (o.merchantId == m.id && (empty(payNo) || payNo.equals(o.orderNo) || payNo.equals(o.payNo))
                            && match(p.get("status"), String.valueOf(o.status)) && match(p.get("payType"), o.payType)
                            && inRange(o.createTime, p.get("startTime"), p.get("endTime"))) {
                        rows.add(row(o));
                    }
                }
                int from = Math.min((pageNo - 1) * pageSize, rows.size());
                int to = Math.min(from + pageSize, rows.size());
                return ok("成功", obj("rows", new ArrayList<>(rows.subList(from, to)), "total", rows.size(),
                        "pageNo", pageNo, "pageSize", pageSize));
            }
            case "api/order/transaction": {
                Merchant m = auth(token);
                Map<String, Object[]> byType = new LinkedHashMap<>();
                int count = 0;
                BigDecimal total = BigDecimal.ZERO.setScale(2);
                for (Order o : orders) {
                    if (o.merchantId == m.id && o.status == 1 && inRange(o.payTime, p.get("startTime"), p.get("endTime"))) {
                        count++;
                        total = total.add(o.amount);
                        Object[] t = byType.get(o.payType);
                        if (t == null) {
                            byType.put(o.payType, t = new Object[]{0, BigDecimal.ZERO.setScale(2)});
                        }
                        t[0] = (Integer) t[0] + 1;
                        t[1] = ((BigDecimal) t[1]).add(o.amount);
                    }
                }
                List<Object> channels = new ArrayList<>();
                for (Map.Entry<String, Object[]> e : byType.entrySet()) {
                    channels.add(obj("payType", e.getKey(), "orderCount", e.getValue()[0], "totalAmount", e.getValue()[1].toString()));
                }
                return ok("成功", obj("startTime", p.get("startTime"), "endTime", p.get("endTime"), "orderCount", count,
                        "totalAmount", total.toString(), "channels", channels));
            }
            case "api/merchant/profile": {
                Merchant m = auth(token);
                return ok("成功", obj("mobile", m.mobile, "nickname", m.nickname, "verify_status", m.verifyStatus,
                        "balance", m.balance.toString()));
            }
            case "v3/shop/home/myself": {
                Merchant m = auth(token);
                return ok("成功", obj("verify_status", m.verifyStatus, "status", m.status, "logo", m.logo,
                        "nickname", m.nickname, "coupon_num", m.couponNum, "price", m.balance.toString()));
            }
            case "v3/shop/home/get_cats": {
                auth(token);
                List<Object> list = new ArrayList<>();
                for (String[] c : CATS) {
                    list.add(obj("id", c[0], "name", c[1]));
                }
                return ok("成功", list);
            }
            case "api/util/get-bank-branch-info": {
                String bankCode = req(p, "headBankCode", "请选择开户总行");
                String province = req(p, "provinceCode", "请选择开户所在省市");
                String city = req(p, "cityCode", "请选择开户所在省市");
                String bank = null;
                for (String[] b : BANKS) {
                    if (b[0].equals(bankCode)) {
                        bank = b[1];
                    }
                }
                if (bank == null) {
                    throw new ApiError(404, "未找到该开户总行的支行");
                }
                List<Object> list = new ArrayList<>();
                for (String[] c : CITIES) {
                    if (c[0].equals(city) && c[1].equals(province)) {
                        for (int i = 0; i < BRANCHES.length; i++) {
                            list.add(obj("name", bank + c[2] + BRANCHES[i], "code", bankCode + city + String.format("%03d", i + 1)));
                        }
                    }
                }
                return ok("成功", obj("bankBranches", list));
            }
            case "api/upload": {
                Merchant m = auth(token);
                Upload u = files.get("file");
                if (u == null || u.bytes.length == 0) {
                    throw new ApiError(400, "请选择要上传的文件");
                }
                u.merchantId = m.id;
                u.name = "u" + (++seq) + u.name;
                uploads.put(u.name, u);
                return ok("上传成功", obj("realUrl", "/files/" + u.name, "previewUrl", base + "/files/" + u.name));
            }
            case "api/merchant/add/personreginfo":
            case "api/merchant/add/individualreginfo": {
                Merchant m = auth(token);
                boolean person = path.endsWith("personreginfo");
                Application a = new Application();
                for (int i = 0; i < REG_FIELDS.length; i++) {
                    String f = REG_FIELDS[i];
                    String v = p.get(f) == null ? "" : p.get(f).trim();
                    // A city without districts leaves the district empty.
                    boolean optional = f.equals("merDistrict") || (person ? f.equals("corpCodeUrl")
                            : f.equals("handIdCardUrl") || f.equals("handBankCardUrl"));
                    if (v.isEmpty() && !optional) {
                        throw new ApiError(400, "缺少" + REG_LABELS[i]);
                    }
                    if (!v.isEmpty() && f.endsWith("Url") && !uploads.containsKey(v.substring(v.lastIndexOf('/') + 1))) {
                        throw new ApiError(400, REG_LABELS[i] + "未上传");
                    }
                    a.fields.put(f, v);
                }
                if (!isMobile(a.fields.get("legalPhone")) || !isMobile(a.fields.get("merContactPhone"))) {
                    throw new ApiError(400, "手机号格式不正确");
                }
                if (!a.fields.get("legalIdCard").matches("\\d{15}|\\d{17}[0-9Xx]")) {
                    throw new ApiError(400, "身份证号码格式不正确");
                }
                if (!a.fields.get("cardNo").replace(" ", "").matches("\\d{12,19}")) {
                    throw new ApiError(400, "银行卡号格式不正确");
                }
                a.id = ++seq;
                a.merchantId = m.id;
                a.kind = person ? "person" : "individual";
                a.createTime = now();
                applications.add(a);
                m.verifyStatus = 1;
                m.status = 1;
                message(m, 1, "入驻申请已提交", (person ? "个人" : "个体") + "入驻申请（" + a.fields.get("merFullName") + "）已通过审核");
                return ok("提交成功", obj("merAuthorizeWebUrl", base + "/wap/h5/page/mer_authorize.html?id=" + a.id,
                        "agreementContent", agreement(a)));
            }
            case "shop/message/index": {
                Merchant m = auth(token);
                long lastId = num(p.get("last_id"), 0, "last_id");
                String type = req(p, "type", "缺少参数type");
                List<Object> rows = new ArrayList<>();
                for (Message msg : messages) {
                    if (msg.merchantId == m.id && String.valueOf(msg.type).equals(type) && msg.id > lastId) {
                        rows.add(obj("id", String.valueOf(msg.id), "title", msg.title, "content", msg.content,
                                "create_time", msg.createTime, "type", msg.type));
                    }
                }
                return ok("成功", obj("lists", obj("rows", rows)));
            }
            case "shop/shop_card/add_card": {
                Merchant m = auth(token);
                String name = req(p, "name", "请填写姓名");
                String card = req(p, "card", "请填写账号");
                String type = req(p, "type", "缺少参数type");
                if (!Arrays.asList("1", "2", "3").contains(type)) {
                    throw new ApiError(400, "type参数错误");
                }
                for (Card c : cards) {
                    if (c.merchantId == m.id && c.card.equals(card) && c.type.equals(type)) {
                        throw new ApiError(400, "该账号已添加");
                    }
                }
                Card c = new Card();
                c.id = ++seq;
                c.merchantId = m.id;
                c.name = name;
                c.card = card;
                c.type = type;
                cards.add(c);
                message(m, 1, "提现账号已添加", "已添加提现账号 " + card + "（" + name + "）");
                return ok("添加成功", obj("card_id", String.valueOf(c.id), "name", name, "card", card, "type", type));
            }
            case "public/update/checkVersion": {
                int code = num(req(p, "version_code", "缺少参数version_code"), 0, "version_code");
                if (code >= latestVersionCode) {
                    return ok("已是最新版本", null);
                }
                return ok("发现新版本", obj("version_code", latestVersionCode, "version_name", latestVersionName,
                        "content", "版本 " + latestVersionName + "：修复已知问题，提升稳定性。",
                        "download_url", base + "/download/" + apkName(), "is_force", 0));
            }
            default:
                return null;
        }
    }

    private static Object[] ok(String message, Object data) {
        return new Object[]{200, message, data};
    }

    private Merchant auth(String token) {
        Merchant m = token == null ? null : tokens.get(token);
        if (m == null) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        return m;
    }

    private Merchant newMerchant(String mobile, String nickname) {
        Merchant m = new Merchant();
        m.id = ++seq;
        m.mobile = mobile;
        m.nickname = nickname;
        merchants.put(mobile, m);
        return m;
    }

    private Map<String, Object> userInfo(Merchant m) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) {
            t.append(String.format("%02x", x));
        }
        tokens.put(t.toString(), m);
        return obj("token", t.toString(), "username", m.mobile);
    }

    private void checkCode(String mobile, String code) {
        Code c = codes.get(mobile);
        if (c == null || c.used || !c.code.equals(code)) {
            throw new ApiError(400, "验证码错误");
        }
        if (System.currentTimeMillis() > c.expires) {
            throw new ApiError(400, "验证码已过期，请重新获取");
        }
        c.used = true;
    }

    private void setPassword(Merchant m, String type, String pwd) {
        if ("2".equals(type)) {
            m.payPassword = pwd;
        } else {
            m.password = pwd;
        }
        message(m, 1, "密码已修改", ("2".equals(type) ? "支付密码" : "登录密码") + "已于 " + now() + " 修改");
    }

    private void message(Merchant m, int type, String title, String content) {
        Message msg = new Message();
        msg.id = ++seq;
        msg.merchantId = m.id;
        msg.type = type;
        msg.title = title;
        msg.content = content;
        msg.createTime = now();
        messages.add(msg);
    }

    private static String agreement(Application a) {
        return "商户入驻协议\n甲方：" + a.fields.get("merFullName") + "（" + a.fields.get("merShortName") + "）\n法人："
                + a.fields.get("legalName") + "\n结算卡：" + a.fields.get("cardNo") + "\n申请编号：" + a.id + "，提交时间：" + a.createTime;
    }

    private static String channel(String code) {
        if (code.matches("1[0-5]\\d{16}")) {
            return "WECHAT";
        }
        if (code.matches("(2[5-9]|30)\\d{14,22}")) {
            return "ALIPAY";
        }
        if (code.matches("62\\d{17}")) {
            return "UPOP";
        }
        throw new ApiError(400, "无效的付款码");
    }

    private static String channelName(String channel) {
        return channel.equals("WECHAT") ? "微信" : channel.equals("ALIPAY") ? "支付宝" : "银联";
    }

    private static Map<String, Object> row(Order o) {
        return obj("orderNo", o.orderNo, "amount", o.amount.toString(), "status", o.status, "payType", o.payType,
                "payNo", o.payNo, "createTime", o.createTime, "payTime", o.payTime);
    }

    private String apkName() {
        return "app-" + latestVersionName + ".apk";
    }

    private byte[] apk() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bos);
        zip.putNextEntry(new ZipEntry("META-INF/version.txt"));
        zip.write(("versionCode=" + latestVersionCode + "\nversionName=" + latestVersionName + "\n").getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        return bos.toByteArray();
    }

    // ---- request helpers ----

    private static String req(Map<String, String> p, String key, String message) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(400, message);
        }
        return v.trim();
    }

    private static String mobile(Map<String, String> p, String key) {
        String v = req(p, key, "请输入手机号");
        if (!isMobile(v)) {
            throw new ApiError(400, "请输入正确的手机号");
        }
        return v;
    }

    private static String pwd(Map<String, String> p, String key) {
        String v = req(p, key, "请输入密码");
        if (v.length() < 6) {
            throw new ApiError(400, "密码长度不能小于6位");
        }
        return v;
    }

    private static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean match(String filter, String value) {
        return empty(filter) || filter.trim().equals(value);
    }

    private static boolean inRange(String time, String start, String end) {
        if (time == null || time.isEmpty()) {
            return false;
        }
        return (empty(start) || time.compareTo(start.trim()) >= 0)
                && (empty(end) || time.substring(0, Math.min(time.length(), end.trim().length())).compareTo(end.trim()) <= 0);
    }

    private static int num(String s, int def, String name) {
        if (empty(s)) {
            return def;
        }
        try {
            int n = Integer.parseInt(s.trim());
            if (n >= 0) {
                return n;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError(400, name + "参数错误");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return map;
        }
        try {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                } else if (!pair.isEmpty()) {
                    map.put(URLDecoder.decode(pair, "UTF-8"), "");
                }
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new ApiError(400, "请求格式错误");
        }
        return map;
    }

    static void parseMultipart(byte[] body, String contentType, Map<String, String> fields, Map<String, Upload> files) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) {
            throw new ApiError(400, "请求格式错误");
        }
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + bm.group(1);
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int headEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + delim, start);
            if (headEnd < 0 || next < 0 || headEnd > next) {
                break;
            }
            String head = all.substring(start, headEnd);
            byte[] data = all.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    Upload u = new Upload();
                    String fn = file.group(1);
                    String ext = fn.lastIndexOf('.') >= 0 ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : ".jpg";
                    u.name = ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".bin";
                    Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                    u.contentType = ct.find() && !ct.group(1).contains("*") ? ct.group(1)
                            : u.name.equals(".png") ? "image/png" : u.name.matches("\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
                    u.bytes = data;
                    files.put(name.group(1), u);
                } else {
                    fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    // ---- JSON ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object o) {
        if (o == null) {
            sb.append("null");
        } else if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                sb.append(first ? "" : ",");
                first = false;
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof Collection) {
            sb.append('[');
            boolean first = true;
            for (Object x : (Collection<?>) o) {
                sb.append(first ? "" : ",");
                first = false;
                write(sb, x);
            }
            sb.append(']');
        } else if (o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c == '\n') {
                    sb.append("\\n");
                } else if (c == '\r') {
                    sb.append("\\r");
                } else if (c == '\t') {
                    sb.append("\\t");
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
