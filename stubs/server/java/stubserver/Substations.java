package stubserver;

// Stands in for the backend's substations: an account's application to open one
// (common/setSubstation), its review as the applicant sees it (common/getSubstationBaseInfo), and
// the review of applications by substation owners (company/substation/getSubstationList,
// auditSubstation, noSubstation). Stub-only: stub/substationOwner?phone= makes an account an owner,
// which is the platform's part. Also the map service's static map (v3/staticmap) that the form shows
// for the picked address: a plain map-coloured image of the asked size with the marker at its centre.

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.relogin;

class Substations {

    // Statuses as the app reads them: "1" none, "2" rejected, "3" approved (an owner), "4" pending.
    static class Application {
        String index;
        Accounts.Account account;
        String userName = "";
        String phone = "";
        String province = "";
        String city = "";
        String district = "";
        String address = "";
        long addTime;
        String status = "4";
        String why = "";
    }

    private final StubServer s;
    // Applications by card_index, oldest first; one per account.
    final Map<String, Application> byIndex = new LinkedHashMap<>();
    private int next = 1;

    Substations(StubServer s) {
        this.s = s;
        s.on("app.php?c=common/setSubstation", this::apply);
        s.on("app.php?c=common/getSubstationBaseInfo", r -> {
            Accounts.Account a = s.accounts.of(r);
            Application p = a == null ? null : of(a);
            return a == null ? relogin() : p == null ? fail("暂无分站申请") : ok(map("add_time", String.valueOf(p.addTime),
                    "why", p.why, "user_name", p.userName, "phone", p.phone, "address", p.address,
                    "province", p.province, "city", p.city, "district", p.district));
        });
        s.on("app.php?c=company/substation/getSubstationList", this::list);
        s.on("app.php?c=company/substation/auditSubstation", r -> review(r, "3", ""));
        s.on("app.php?c=company/substation/noSubstation", r -> r.p("card_refuse_reason").trim().isEmpty()
                ? fail("请输入驳回原因") : review(r, "2", r.p("card_refuse_reason")));
        s.on("v3/staticmap", this::staticMap);
        s.on("stub/substationOwner", r -> {
            Accounts.Account a = s.accounts.byPhone.get(r.p("phone"));
            if (a == null) {
                return fail("该手机号未注册");
            }
            Application p = of(a) != null ? of(a) : create(a);
            p.status = "3";
            return ok(p.index);
        });
    }

    /** An account's substation status as the "Me" pages read it ("1" none, "2", "3", "4"), and its index. */
    synchronized String[] status(Accounts.Account a) {
        Application p = of(a);
        return p == null ? new String[]{"1", "0"} : new String[]{p.status, p.index};
    }

    private Application of(Accounts.Account a) {
        for (Application p : byIndex.values()) {
            if (p.account == a) {
                return p;
            }
        }
        return null;
    }

    private Application create(Accounts.Account a) {
        Application p = new Application();
        p.index = String.valueOf(next++);
        p.account = a;
        p.phone = a.phone;
        p.addTime = System.currentTimeMillis() / 1000;
        byIndex.put(p.index, p);
        return p;
    }

    // A new application, or the account's own one (id = its index) sent again: back to pending.
    private synchronized Object apply(StubServer.Req r) {
        Accounts.Account a = s.accounts.of(r);
        if (a == null) {
            return relogin();
        }
        Application p = of(a);
        if (!r.p("id").isEmpty() && (p == null || !p.index.equals(r.p("id")))) {
            return fail("申请不存在");
        }
        if (p != null && p.status.equals("3")) {
            return fail("您已是分站");
        }
        if (r.p("user_name").isEmpty() || r.p("address").isEmpty()) {
            return fail("请填写联系人和地址");
        }
        if (!r.p("phone").matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        p = p == null ? create(a) : p;
        p.userName = r.p("user_name");
        p.phone = r.p("phone");
        p.province = r.p("province");
        p.city = r.p("city");
        p.district = r.p("district");
        p.address = r.p("address");
        p.addTime = System.currentTimeMillis() / 1000;
        p.status = "4";
        p.why = "";
        return ok(null);
    }

    // type 0 pending, 3 approved, -1 rejected; the owner's own application is not listed.
    private synchronized Object list(StubServer.Req r) {
        Accounts.Account a = s.accounts.of(r);
        if (a == null) {
            return relogin();
        }
        if (!status(a)[0].equals("3")) {
            return fail("您还不是分站");
        }
        String status = r.p("type").equals("0") ? "4" : r.p("type").equals("3") ? "3" : "2";
        int limit = r.p("limit").matches("\\d+") ? Math.max(1, Integer.parseInt(r.p("limit"))) : 10;
        int page = r.p("page").matches("\\d+") ? Math.max(1, Integer.parseInt(r.p("page"))) : 1;
        List<Object> rows = new ArrayList<>();
        int skip = (page - 1) * limit;
        for (Application p : byIndex.values()) {
            if (p.account != a && p.status.equals(status) && skip-- <= 0 && rows.size() < limit) {
                Resumes.Card c = s.resumes.card(p.account);
                rows.add(map("card_index", p.index, "photo", p.account.pic, "name", s.accounts.displayName(p.account),
                        "phone", p.phone, "card_id", c == null ? "" : c.number, "card_name", p.userName,
                        "card_validity", c == null ? "" : c.validity,
                        "card_refuse_reason", p.why));
            }
        }
        return ok(rows);
    }

    // An owner approves ("3") or rejects ("2", with the reason) a pending application.
    private synchronized Object review(StubServer.Req r, String status, String why) {
        Accounts.Account a = s.accounts.of(r);
        if (a == null) {
            return relogin();
        }
        if (!status(a)[0].equals("3")) {
            return fail("您还不是分站");
        }
        Application p = byIndex.get(r.p("card_index"));
        if (p == null || !p.status.equals("4")) {
            return fail(p == null ? "申请不存在" : "该申请已审核");
        }
        p.status = status;
        p.why = why;
        return ok(null);
    }

    // location "lng,lat" and size "w*h" (at most 1024 each); no answer (404) without a location.
    private Object staticMap(StubServer.Req r) throws IOException {
        String[] size = r.p("size").split("\\*");
        if (!r.p("location").matches("-?[\\d.]+,-?[\\d.]+") || size.length != 2 || !(size[0] + size[1]).matches("\\d+")) {
            return null;
        }
        int w = Math.max(1, Math.min(1024, Integer.parseInt(size[0])));
        int h = Math.max(1, Math.min(1024, Integer.parseInt(size[1])));
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8F0E0));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0xFD2A57));
        g.fillOval(w / 2 - 8, h / 2 - 8, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
