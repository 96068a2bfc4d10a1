package stubserver;

// Stands in for the backend's company side: the company profile (setComBaseInfo / getComBaseInfo,
// with the classify lists its pickers read), the recruiter's own name, avatar and job title,
// business-licence certification (its review by the platform is a stub-only endpoint here),
// company photos and promo video, company news, and the invitation link with its QR code (zxing).

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.relogin;

class Companies {

    /**
     * One company account's state. The job seeker's view of a company reads these fields (find it
     * with byId); Account.company is the summary company/home/getCompanyBaseInfo answers, rebuilt
     * from them on every change.
     */
    static class Company {
        Accounts.Account account;
        String id = "";
        // The profile as setComBaseInfo saved it; type, sector and personNum are classify indexes
        // (lists 6, 4 and 7), province/city/district region ids.
        String name = "";
        String contact = "";
        String url = "";
        String type = "";
        String sector = "";
        String personNum = "";
        String province = "";
        String city = "";
        String district = "";
        String address = "";
        String introduce = "";
        String lng = "";
        String lat = "";
        String logo = "";
        String mapPicUrl = "";
        // Photos (stored upload paths) and the promo video's path ("" for none).
        List<String> images = new ArrayList<>();
        String video = "";
        // The recruiter's job title (name and avatar are Account.name and Account.pic).
        String position = "";
        // Certification: "1" not applied, "4" pending review, "3" certified, "2" rejected.
        String authStatus = "1";
        String licenceImg = "";
        String operator = "";
        // "yyyy-MM-dd", or "1" for a licence with no expiry.
        String licenceDate = "";
        String rejectWhy = "";
        long addTime;
        long auditTime;
        // News, each {dynamic_date (Unix seconds), dynamic_content}, newest date first.
        final List<Map<String, Object>> dynamics = new ArrayList<>();
    }

    private final StubServer s;
    final Map<Accounts.Account, Company> byAccount = new HashMap<>();
    private int nextId = 1;

    Companies(StubServer s) {
        this.s = s;
        s.on("app.php?c=company/account/setComBaseInfo", this::setComBaseInfo);
        s.on("app.php?c=company/account/getComBaseInfo", r -> {
            Company c = company(r);
            return c == null ? relogin() : c.id.isEmpty() ? fail("请先完善企业信息") : ok(profile(c));
        });
        s.on("app.php?c=company/home/getUserBaseInfo", r -> {
            Company c = company(r);
            if (c == null) {
                return relogin();
            }
            // The counts of received, interview and hired applications, and the substation status.
            String[] station = s.substations.status(c.account);
            return ok(map("photo", c.account.pic, "name", s.accounts.displayName(c.account), "position", c.position,
                    "total", s.deliveries.received(c.account, "1").size(), "total_interview", s.deliveries.received(c.account, "3").size(),
                    "total_interview_pass", s.deliveries.received(c.account, "5").size(), "authentication_status", c.authStatus,
                    "substation_status", station[0], "substation_id", station[1]));
        });
        s.on("app.php?c=company/account/setUserInfo", r -> {
            Company c = company(r);
            if (c == null) {
                return relogin();
            }
            if (r.params.containsKey("name") && r.p("name").trim().isEmpty()) {
                return fail("请输入姓名");
            }
            if (r.p("photo").isEmpty()) {
                return fail("请设置头像");
            }
            if (r.params.containsKey("name")) {
                c.account.name = r.p("name").trim();
            }
            c.account.pic = r.p("photo");
            c.position = r.p("position");
            summary(c);
            return ok(null);
        });
        s.on("app.php?c=company/authentication/getAuthInfo", r -> {
            Company c = company(r);
            return c == null ? relogin() : c.authStatus.equals("1") ? fail("尚未提交认证")
                    : ok(map("business_license_img", c.licenceImg, "operator", c.operator, "business_license_date", c.licenceDate,
                    "reject_why", c.rejectWhy, "audit_time", String.valueOf(c.auditTime), "add_time", String.valueOf(c.addTime)));
        });
        s.on("app.php?c=company/authentication/setAuthentication", this::setAuthentication);
        // Stub-only: the platform's reviewer, of the company by company_id or by phone. pass=1 certifies
        // (also a company that sent nothing, as the platform may), otherwise rejects a pending request with reason.
        s.on("stub/certify", r -> {
            Company c = r.p("phone").isEmpty() ? byId(r.p("company_id")) : byAccount.get(s.accounts.byPhone.get(r.p("phone")));
            boolean pass = r.p("pass").equals("1") || r.p("pass").isEmpty();
            if (c == null || c.id.isEmpty() || !pass && !c.authStatus.equals("4")) {
                return fail("没有待审核的认证");
            }
            c.authStatus = pass ? "3" : "2";
            c.rejectWhy = pass ? "" : r.p("reason");
            c.auditTime = System.currentTimeMillis() / 1000;
            summary(c);
            return ok(null);
        });
        s.on("app.php?c=company/info/setCompanyInfo", this::setCompanyInfo);
        s.on("app.php?c=company/dynamic/getDynamicList", r -> {
            Company c = company(r);
            if (c == null) {
                Map<String, Object> m = relogin();
                m.put("data", new ArrayList<>());
                return m;
            }
            return ok(new ArrayList<>(c.dynamics));
        });
        s.on("app.php?c=company/dynamic/setDynamic", r -> {
            Company c = company(r);
            if (c == null) {
                return relogin();
            }
            long date;
            try {
                // The day the app sends ("yyyy-MM-dd"), kept as Unix seconds as the app reads it; the
                // stand-in runs in the phone's time zone.
                date = new java.text.SimpleDateFormat("yyyy-MM-dd").parse(r.p("dynamic_date")).getTime() / 1000;
            } catch (java.text.ParseException e) {
                return fail("请选择时间");
            }
            if (r.p("dynamic_content").trim().isEmpty()) {
                return fail("请先输入内容哦！");
            }
            int at = 0;
            while (at < c.dynamics.size() && Long.parseLong((String) c.dynamics.get(at).get("dynamic_date")) >= date) {
                at++;
            }
            c.dynamics.add(at, map("dynamic_date", String.valueOf(date), "dynamic_content", r.p("dynamic_content").trim()));
            return ok(null);
        });
        s.on("app.php?c=common/myQrcodeUrl", r -> {
            Accounts.Account a = s.accounts.of(r);
            return a == null ? relogin() : ok(inviteUrl(a));
        });
        s.on("app.php?c=common/myQrcode", r -> {
            Accounts.Account a = s.accounts.of(r);
            return a == null ? null : qrPng(inviteUrl(a));
        });
    }

    /** The company of the request's token (made on first use), or null for a stale token. */
    Company company(StubServer.Req r) {
        Accounts.Account a = s.accounts.of(r);
        if (a == null) {
            return null;
        }
        Company c = byAccount.get(a);
        if (c == null) {
            c = new Company();
            c.account = a;
            byAccount.put(a, c);
        }
        return c;
    }

    /** The company with a saved profile under this id, or null. */
    Company byId(String id) {
        for (Company c : byAccount.values()) {
            if (!c.id.isEmpty() && c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private Object setComBaseInfo(StubServer.Req r) {
        Company c = company(r);
        if (c == null) {
            return relogin();
        }
        String[] required = {"company_name", "请输入公司名称", "company_contact", "请输入联系人姓名", "company_type", "请选择公司性质",
                "company_sector", "请选择公司领域", "person_num", "请选择公司人数", "company_introduce", "请填写公司简介", "company_logo", "请上传公司logo"};
        for (int i = 0; i < required.length; i += 2) {
            if (r.p(required[i]).trim().isEmpty()) {
                return fail(required[i + 1]);
            }
        }
        if (s.data.classify("6", r.p("company_type")).isEmpty() || s.data.classify("4", r.p("company_sector")).isEmpty()
                || s.data.classify("7", r.p("person_num")).isEmpty()) {
            return fail("选项不存在");
        }
        if (c.id.isEmpty()) {
            c.id = String.valueOf(nextId++);
        }
        c.name = r.p("company_name").trim();
        c.contact = r.p("company_contact").trim();
        c.url = r.p("company_url").trim();
        c.type = r.p("company_type");
        c.sector = r.p("company_sector");
        c.personNum = r.p("person_num");
        c.province = r.p("province");
        c.city = r.p("city");
        c.district = r.p("district");
        c.address = r.p("address");
        c.introduce = r.p("company_introduce").trim();
        c.lng = r.p("company_longitude");
        c.lat = r.p("company_latitude");
        c.logo = r.p("company_logo");
        c.mapPicUrl = r.p("map_pic_url");
        c.account.userType = "2";
        summary(c);
        return ok(null);
    }

    private Object setAuthentication(StubServer.Req r) {
        Company c = company(r);
        if (c == null) {
            return relogin();
        }
        if (c.id.isEmpty()) {
            return fail("请先完善企业信息");
        }
        // A pending or rejected request may be sent again (the app's status panel offers it); a certified one is final.
        if (c.authStatus.equals("3")) {
            return fail("企业已认证");
        }
        String date = r.p("business_license_date");
        if (r.p("business_license_img").isEmpty() || !s.uploads.files.containsKey(r.p("business_license_img"))) {
            return fail("请上传营业执照！");
        }
        if (r.p("operator").trim().isEmpty()) {
            return fail("请输入经营者的真实信息！");
        }
        if (!date.equals("1") && !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return fail("请选择营业执照的有效期！");
        }
        c.licenceImg = r.p("business_license_img");
        c.operator = r.p("operator").trim();
        c.licenceDate = date;
        c.rejectWhy = "";
        c.authStatus = "4";
        c.addTime = System.currentTimeMillis() / 1000;
        c.auditTime = 0;
        summary(c);
        return ok(null);
    }

    // company_img (comma-joined upload paths) replaces the photos; a non-empty video_url is a VOD
    // video id whose upload becomes the promo video, and then the photos are left as they are.
    private Object setCompanyInfo(StubServer.Req r) {
        Company c = company(r);
        if (c == null) {
            return relogin();
        }
        if (c.id.isEmpty()) {
            return fail("请先完善企业信息");
        }
        String videoId = r.p("video_url");
        if (!videoId.isEmpty()) {
            String path = s.uploads.video(videoId);
            if (path.isEmpty()) {
                return fail("视频未上传完成");
            }
            c.video = path;
        } else {
            List<String> images = new ArrayList<>();
            for (String p : r.p("company_img").split(",")) {
                if (!p.isEmpty()) {
                    images.add(p);
                }
            }
            if (images.size() > 4) {
                return fail("最多上传4张图片");
            }
            c.images = images;
        }
        summary(c);
        return ok(null);
    }

    // Rebuilds Account.company, what company/home/getCompanyBaseInfo answers: type and sector by name.
    // It stays null until the profile is saved.
    private void summary(Company c) {
        if (c.id.isEmpty()) {
            return;
        }
        Map<String, Object> m = profile(c);
        m.putAll(map("company_id", c.id, "company_type", s.data.classify("6", c.type), "company_sector", s.data.classify("4", c.sector),
                "company_img", new ArrayList<>(c.images), "authentication_status", c.authStatus, "position", c.position));
        if (!c.video.isEmpty()) {
            // No thumbnail is made here: the picture is the video's own address.
            m.put("video", map("video_pic", s.baseUrl() + c.video, "video_url", s.baseUrl() + c.video));
        }
        c.account.company = m;
    }

    // The answer of getComBaseInfo: indexes with their names, and the region names as "loaction".
    Map<String, Object> profile(Company c) {
        return map("company_name", c.name, "company_contact", c.contact, "company_url", c.url,
                "company_type", c.type, "company_type_name", s.data.classify("6", c.type),
                "company_sector", c.sector, "company_sector_name", s.data.classify("4", c.sector),
                "person_num", c.personNum, "person_num_name", s.data.classify("7", c.personNum),
                "company_introduce", c.introduce, "company_logo", c.logo, "company_longitude", c.lng,
                "company_latitude", c.lat, "map_pic_url", c.mapPicUrl, "province", c.province, "city", c.city,
                "district", c.district, "loaction", regionNames(c.province, c.city, c.district), "address", c.address);
    }

    private String regionNames(String province, String city, String district) {
        StringBuilder out = new StringBuilder();
        for (RefData.Region p : s.data.d.regions) {
            if (p.id.equals(province)) {
                out.append(p.name);
                for (RefData.Region t : p.children) {
                    if (t.id.equals(city)) {
                        out.append(t.name);
                        for (RefData.Region d : t.children) {
                            if (d.id.equals(district)) {
                                out.append(d.name);
                            }
                        }
                    }
                }
            }
        }
        return out.toString();
    }

    // The page another company registers on, with this account as its referrer.
    private String inviteUrl(Accounts.Account a) {
        return s.baseUrl() + "invite.php?referrer_phone=" + a.phone;
    }

    // The link as a QR code, a black and white PNG.
    static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                image.setRGB(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
