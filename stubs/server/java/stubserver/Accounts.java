package stubserver;

// Stands in for the backend's accounts: SMS codes (issued and logged, never sent), registration,
// login by phone code or WeChat unionid, tokens, the role (user_type) and the account settings.

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.relogin;

class Accounts {

    static class Account {
        String id;
        String phone;
        String referrer;
        String token;
        // "0" not chosen, "1" job seeker, "2" company
        String userType = "0";
        String name = "";
        String pic = "";
        String unionid = "";
        String openid = "";
        String nickname = "";
        String headimgurl = "";
        // The company profile it saved (company_id, company_name, ...), null until then.
        Map<String, Object> company;
    }

    final Map<String, Account> byPhone = new HashMap<>();
    final Map<String, Account> byToken = new HashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private int nextId = 1;

    Accounts(StubServer s) {
        s.on("app.php?c=common/applyPhoneCode", this::applyPhoneCode);
        s.on("app.php?c=common/isRegister", r -> byPhone.containsKey(r.p("phone")) ? fail("该手机号已注册") : ok(null));
        s.on("app.php?c=common/register", this::register);
        s.on("app.php?c=common/login", r -> {
            Account a = byPhone.get(r.p("phone"));
            return a == null ? fail("该手机号未注册") : !codeOk(r) ? fail("验证码错误") : signIn(a);
        });
        s.on("app.php?c=common/loginByWehatCode", r -> {
            Account a = byUnionid(r.p("unionid"));
            return a == null ? fail("该微信未绑定手机号") : signIn(a);
        });
        s.on("app.php?c=common/getUserInfoByPhone", r -> {
            Account a = byPhone.get(r.p("phone"));
            return a == null ? fail("邀请人不是系统会员") : ok(map("userName", displayName(a), "userPic", a.pic));
        });
        s.on("app.php?c=common/setUserType", this::setUserType);
        s.on("app.php?c=company/home/getCompanyBaseInfo", r -> {
            Account a = of(r);
            Map<String, Object> m = a == null ? relogin() : a.company == null ? fail("请先完善企业信息") : ok(a.company);
            m.putIfAbsent("data", new HashMap<String, Object>());
            return m;
        });
        s.on("app.php?c=common/getSet", r -> {
            Account a = of(r);
            return a == null ? relogin() : ok(map("phone", a.phone, "wechat_openid", a.unionid.isEmpty() ? "0" : a.openid));
        });
        s.on("app.php?c=common/bindWechat", this::bindWechat);
        s.on("app.php?c=common/unBindWechat", r -> {
            Account a = of(r);
            if (a == null) {
                return relogin();
            }
            a.unionid = "";
            a.openid = "";
            return ok(null);
        });
        // ID-card recognition (OCR) is beyond this stand-in: it reads nothing and leaves the fields to the user.
        s.on("app.php?c=personal/identity_card/getImageInfo", r -> of(r) == null ? relogin()
                : ok("back".equals(r.p("side")) ? map("end_date", "", "end_date_type", "") : map("name", "", "num", "")));
        s.on("app.php?c=common/changePhone", this::changePhone);
        s.on("app.php?c=common/loginOut", r -> {
            Account a = of(r);
            if (a == null) {
                return relogin();
            }
            byToken.remove(a.token);
            a.token = null;
            return ok(null);
        });
    }

    /** The account the request's token names, or null for an unknown or stale token. */
    Account of(StubServer.Req r) {
        return byToken.get(r.p("token"));
    }

    String displayName(Account a) {
        return !a.name.isEmpty() ? a.name : !a.nickname.isEmpty() ? a.nickname : "用户" + a.phone.substring(7);
    }

    private Account byUnionid(String unionid) {
        for (Account a : byPhone.values()) {
            if (!unionid.isEmpty() && a.unionid.equals(unionid)) {
                return a;
            }
        }
        return null;
    }

    private boolean codeOk(StubServer.Req r) {
        return r.p("phone_code").equals(codes.get(r.p("phone")));
    }

    // verify_type: 1 register, 2 login, 4 new phone for changePhone.
    private Object applyPhoneCode(StubServer.Req r) {
        String phone = r.p("phone");
        String type = r.p("verify_type");
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        boolean known = byPhone.containsKey(phone);
        if (known && (type.equals("1") || type.equals("4"))) {
            return fail("该手机号已注册");
        }
        if (!known && type.equals("2")) {
            return fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok(null);
    }

    // A new phone makes an account; a known phone with a WeChat unionid gets it bound (BindPhoneActivity).
    private Object register(StubServer.Req r) {
        String phone = r.p("phone");
        String unionid = r.p("unionid");
        Account a = byPhone.get(phone);
        Account w = byUnionid(unionid);
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (!codeOk(r)) {
            return fail("验证码错误");
        }
        if (a != null && unionid.isEmpty()) {
            return fail("该手机号已注册");
        }
        if (w != null && w != a) {
            return fail("该微信已绑定其他账号");
        }
        if (a == null) {
            a = new Account();
            a.id = String.valueOf(nextId++);
            a.phone = phone;
            a.referrer = r.p("referrer_phone");
            byPhone.put(phone, a);
        }
        if (!unionid.isEmpty()) {
            a.unionid = unionid;
            a.openid = r.p("wechat_openid");
            a.nickname = r.p("nickname");
            a.headimgurl = r.p("headimgurl");
        }
        return signIn(a);
    }

    // A new token each sign-in; the account's previous token goes stale.
    private Object signIn(Account a) {
        byToken.remove(a.token);
        a.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(a.token, a);
        String companyIndex = a.company == null ? "0" : String.valueOf(a.company.get("company_id"));
        return ok(map("token", a.token, "user_type", a.userType, "company_index", companyIndex));
    }

    private Object setUserType(StubServer.Req r) {
        Account a = of(r);
        if (a == null) {
            return relogin();
        }
        if (!r.p("user_type").equals("1") && !r.p("user_type").equals("2")) {
            return fail("用户类型错误");
        }
        a.userType = r.p("user_type");
        return ok(null);
    }

    private Object bindWechat(StubServer.Req r) {
        Account a = of(r);
        String unionid = r.p("unionid");
        if (a == null) {
            return relogin();
        }
        if (unionid.isEmpty()) {
            return fail("微信授权失败");
        }
        Account w = byUnionid(unionid);
        if (w != null && w != a) {
            return fail("该微信已绑定其他账号");
        }
        a.unionid = unionid;
        a.openid = r.p("wechat_openid");
        return ok(null);
    }

    private Object changePhone(StubServer.Req r) {
        Account a = of(r);
        String phone = r.p("phone");
        if (a == null) {
            return relogin();
        }
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (byPhone.containsKey(phone)) {
            return fail("该手机号已注册");
        }
        if (!codeOk(r)) {
            return fail("验证码错误");
        }
        byPhone.remove(a.phone);
        a.phone = phone;
        byPhone.put(phone, a);
        return ok(null);
    }
}
