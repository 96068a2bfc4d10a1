package stubserver;

// Stands in for the backend's positions: posted, edited, listed and taken down by companies
// (company/position/...), found by job seekers (personal/home/..., personal/position/...,
// personal/search/...) with their filters and paging, bookmarks, the seekers' search history,
// complaints about positions, and the applications (addDeliver) kept as plain delivery records.

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.day;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.relogin;

class Positions {

    static class Position {
        String id;
        Accounts.Account owner;
        String name;
        String type;
        String salary;
        String welfare;
        String schooling;
        String workAge;
        String responsibility;
        String specification;
        String rank;
        // "1" recruiting, "2" taken down
        String status = "1";
        long created;
    }

    /** One application: a seeker's résumé sent to a position. status "1" is new. */
    static class Delivery {
        String id;
        Position position;
        Accounts.Account seeker;
        String status = "1";
        long time;
    }

    private static final long DAY = 24L * 3600 * 1000;
    private static final String[] RANKS = {"", "退役士兵", "退役士官", "自主择业干部"};

    private final StubServer s;
    final List<Position> positions = new ArrayList<>();
    final List<Delivery> deliveries = new ArrayList<>();
    // account id -> bookmarked position ids, and -> search texts (latest first)
    final Map<String, Set<String>> bookmarks = new HashMap<>();
    final Map<String, List<String>> searches = new HashMap<>();
    final List<Map<String, Object>> complaints = new ArrayList<>();
    // Home news, added through stub/news as the platform would publish them.
    final List<Map<String, Object>> news = new ArrayList<>();
    private int next = 1;

    Positions(StubServer s) {
        this.s = s;
        s.on("stub/news", r -> {
            news.add(0, map("id", String.valueOf(news.size() + 1), "title", r.p("title"), "url", r.p("url"), "type", "1"));
            return ok(null);
        });

        s.on("app.php?c=company/position/createPosition", this::create);
        s.on("app.php?c=company/position/getPositionList", r -> {
            Accounts.Account a = s.accounts.of(r);
            if (a == null) {
                return relogin();
            }
            List<Object> out = new ArrayList<>();
            for (Position p : page(newest(p -> p.owner == a && p.status.equals(r.p("type"))), r)) {
                out.add(map("position_id", p.id, "position_name", p.name, "rank", p.rank, "show_time", day(p.created),
                        "salary", classifyName("3", p.salary), "company_name", co(a, "company_name"),
                        "company_type", classifyName("6", co(a, "company_type")), "localhost", location(a),
                        "schooling", classifyName("2", p.schooling), "work_age_limit", classifyName("1", p.workAge)));
            }
            return ok(out);
        });
        s.on("app.php?c=company/position/setPositionInfo", r -> {
            Accounts.Account a = s.accounts.of(r);
            Position p = find(r.p("position_id"));
            if (a == null) {
                return relogin();
            }
            if (p == null || p.owner != a) {
                return fail("职位不存在");
            }
            p.status = p.status.equals("1") ? "2" : "1";
            return ok(map("status", p.status));
        });
        s.on("app.php?c=company/position/getPosBaseInfo", r -> {
            Accounts.Account a = s.accounts.of(r);
            Position p = find(r.p("position_id"));
            if (a == null) {
                return relogin();
            }
            if (p == null || p.owner != a) {
                return fail("职位不存在");
            }
            return ok(map("position_id", p.id, "position_name", p.name, "position_type", p.type,
                    "position_type_name", sectorName(p.type), "created_at", time(p.created), "salary", p.salary,
                    "salary_name", classifyName("3", p.salary), "welfare", p.welfare, "welfare_name", welfareNames(p),
                    "schooling", p.schooling, "schooling_name", classifyName("2", p.schooling), "work_age_limit", p.workAge,
                    "work_age_limit_name", classifyName("1", p.workAge), "rank", p.rank, "responsibility", p.responsibility,
                    "job_specification", p.specification, "photo", a.pic, "name", a.name, "position", co(a, "position"),
                    "company_name", co(a, "company_name"), "company_logo", co(a, "company_logo"),
                    "company_type", classifyName("6", co(a, "company_type")), "company_sector", classifyName("4", co(a, "company_sector")),
                    "company_address", location(a), "address_datail", co(a, "address"),
                    "company_latitude", number(co(a, "company_latitude")), "company_longitude", number(co(a, "company_longitude"))));
        });

        s.on("app.php?c=personal/home/appIndex", r -> {
            List<Object> banners = new ArrayList<>();
            Set<Accounts.Account> seen = new HashSet<>();
            for (Position p : newest(p -> p.status.equals("1"))) {
                if (seen.add(p.owner) && banners.size() < 3) {
                    banners.add(map("banner_photo", co(p.owner, "company_logo"), "banner_type", "2", "banner_content", companyId(p.owner)));
                }
            }
            return ok(map("banner", banners, "activity_banner", s.talent.activityBanners, "news", news,
                    "newList", s.settings.getOrDefault("news_list", "")));
        });
        s.on("app.php?c=personal/position/getPositionLists", r -> ok(rows(page(filtered(r), r))));
        s.on("app.php?c=personal/home/getPositionList", r -> ok(rows(page(filtered(r), r))));
        s.on("app.php?c=personal/home/getHotPositionList", r -> {
            List<Position> list = filtered(r);
            list.sort(Comparator.comparingInt(this::deliveryCount).reversed());
            return ok(rows(page(list, r)));
        });
        s.on("app.php?c=personal/home/getHotSectorList", r -> {
            List<Object> out = new ArrayList<>();
            for (Object g : s.data.d.sectors) {
                List<Object> children = new ArrayList<>();
                for (Map<String, Object> c : children(g)) {
                    int total = newest(p -> p.status.equals("1") && p.type.equals(c.get("index"))).size();
                    children.add(map("index", c.get("index"), "name", c.get("name"), "total", total));
                }
                out.add(map("name", ((Map<?, ?>) g).get("name"), "chidren", children));
            }
            return ok(page(out, r));
        });
        s.on("app.php?c=personal/home/getComList", r -> {
            List<Accounts.Account> companies = new ArrayList<>();
            for (Accounts.Account a : s.accounts.byPhone.values()) {
                if (a.company != null) {
                    companies.add(a);
                }
            }
            companies.sort(Comparator.comparingInt((Accounts.Account a) -> Integer.parseInt(a.id)).reversed());
            List<Object> out = new ArrayList<>();
            for (Accounts.Account a : page(companies, r)) {
                out.add(map("company_id", companyId(a), "company_logo", co(a, "company_logo"), "company_name", co(a, "company_name"),
                        "company_type_name", classifyName("6", co(a, "company_type")), "person_num_name", classifyName("7", co(a, "person_num")),
                        "company_sector_name", classifyName("4", co(a, "company_sector"))));
            }
            return ok(out);
        });
        s.on("app.php?c=personal/search/getSearchList", r -> {
            Accounts.Account a = s.accounts.of(r);
            String txt = r.p("search_txt").trim();
            if (a != null && !txt.isEmpty()) {
                List<String> h = searches.computeIfAbsent(a.id, k -> new ArrayList<>());
                h.remove(txt);
                h.add(0, txt);
            }
            List<Position> found = new ArrayList<>();
            for (Position p : filtered(r)) {
                if ((p.name + co(p.owner, "company_name") + sectorName(p.type)).contains(txt)) {
                    found.add(p);
                }
            }
            Map<String, Object> m = ok(rows(page(found, r)));
            m.put("count", found.size());
            return m;
        });
        s.on("app.php?c=personal/search/searchHistoryList", r -> {
            Accounts.Account a = s.accounts.of(r);
            return a == null ? relogin() : ok(searches.getOrDefault(a.id, new ArrayList<>()));
        });
        s.on("app.php?c=personal/search/delSearchHistory", r -> {
            Accounts.Account a = s.accounts.of(r);
            if (a == null) {
                return relogin();
            }
            searches.remove(a.id);
            return ok(null);
        });
        s.on("app.php?c=personal/position/getPositionInfo", this::info);
        s.on("app.php?c=personal/position/bookPosition", r -> {
            Accounts.Account a = s.accounts.of(r);
            Position p = find(r.p("position_id"));
            if (a == null) {
                return relogin();
            }
            if (p == null) {
                return fail("职位不存在");
            }
            Set<String> b = bookmarks.computeIfAbsent(a.id, k -> new HashSet<>());
            if (!b.remove(p.id)) {
                b.add(p.id);
            }
            return ok(null);
        });
        s.on("app.php?c=personal/account/addDeliver", this::deliver);
        s.on("app.php?c=personal/complaint/addComplaint", r -> {
            Accounts.Account a = s.accounts.of(r);
            if (a == null) {
                return relogin();
            }
            if (find(r.p("position_id")) == null) {
                return fail("职位不存在");
            }
            if (r.p("complaint_content").trim().isEmpty()) {
                return fail("请输入投诉内容");
            }
            complaints.add(map("user_id", a.id, "position_id", r.p("position_id"), "company_id", r.p("company_id"),
                    "complaint_type", r.p("complaint_type"), "complaint_content", r.p("complaint_content"),
                    "complaint_pic", r.p("complaint_pic"), "time", time(System.currentTimeMillis())));
            return ok(null);
        });
        s.on("app.php?c=personal/position/getHRInfo", r -> {
            Accounts.Account hr = null;
            for (Accounts.Account a : s.accounts.byPhone.values()) {
                if (a.id.equals(r.p("hr_user_id"))) {
                    hr = a;
                }
            }
            if (hr == null) {
                return fail("该HR不存在");
            }
            Accounts.Account owner = hr;
            List<Object> list = new ArrayList<>();
            for (Position p : page(newest(p -> p.owner == owner && p.status.equals("1")), r)) {
                list.add(map("position_name", p.name, "show_location", location(owner), "schooling_name", classifyName("2", p.schooling),
                        "work_age_limit_name", classifyName("1", p.workAge), "salary_name", classifyName("3", p.salary), "show_time", day(p.created)));
            }
            return ok(map("user_name", hr.name, "user_photo", hr.pic, "user_position", co(hr, "position"),
                    "company_name", co(hr, "company_name"), "list", list));
        });
        s.on("app.php?c=personal/account/getComPosition", r -> {
            List<Object> out = new ArrayList<>();
            for (Position p : newest(p -> p.status.equals("1") && companyId(p.owner).equals(r.p("company_id")))) {
                out.add(map("position_id", p.id, "company_id", companyId(p.owner), "position_name", p.name, "show_time", day(p.created),
                        "salary_name", classifyName("3", p.salary), "show_loaction", location(p.owner),
                        "schooling_name", classifyName("2", p.schooling), "work_age_limit_name", classifyName("1", p.workAge)));
            }
            return ok(out);
        });
    }

    // New without position_id, else an edit of the company's own position; the company must be certified.
    private synchronized Object create(StubServer.Req r) {
        Accounts.Account a = s.accounts.of(r);
        if (a == null) {
            return relogin();
        }
        if (!certified(a)) {
            return fail("请先完成企业认证");
        }
        Position p;
        if (r.p("position_id").isEmpty()) {
            p = new Position();
            p.id = String.valueOf(next++);
            p.owner = a;
            p.created = System.currentTimeMillis();
        } else {
            p = find(r.p("position_id"));
            if (p == null || p.owner != a) {
                return fail("职位不存在");
            }
        }
        if (r.p("position_name").trim().isEmpty()) {
            return fail("请输入职位名称");
        }
        if (sectorName(r.p("position_type")).isEmpty()) {
            return fail("请选择职位类型");
        }
        if (!r.p("rank").matches("[123]")) {
            return fail("请选择服役职位要求");
        }
        p.name = r.p("position_name").trim();
        p.type = r.p("position_type");
        p.salary = r.p("salary");
        p.welfare = r.p("welfare");
        p.schooling = r.p("schooling");
        p.workAge = r.p("work_age_limit");
        p.responsibility = r.p("responsibility");
        p.specification = r.p("job_specification");
        p.rank = r.p("rank");
        if (!positions.contains(p)) {
            positions.add(p);
        }
        return ok(map("position_id", p.id));
    }

    private Object info(StubServer.Req r) {
        Accounts.Account a = s.accounts.of(r);
        Position p = find(r.p("position_id"));
        if (p == null) {
            return fail("职位不存在");
        }
        s.talent.foot(a, p);
        Accounts.Account o = p.owner;
        boolean booked = a != null && bookmarks.getOrDefault(a.id, new HashSet<>()).contains(p.id);
        return ok(map("company_id", companyId(o), "position_id", p.id, "position_name", p.name, "position_status", p.status,
                "is_deliver", a != null && recentDelivery(a, p) != null ? "1" : "0", "is_book", booked ? "1" : "0",
                "show_time", day(p.created), "salary_name", classifyName("3", p.salary), "schooling_name", classifyName("2", p.schooling),
                "work_age_limit_name", classifyName("1", p.workAge), "rank_name", rankName(p.rank), "welfare_name", welfareNames(p),
                "responsibility", p.responsibility, "job_specification", p.specification, "hr_user_id", o.id, "user_pic", o.pic,
                "user_name", o.name, "user_position", co(o, "position"), "company_name", co(o, "company_name"),
                "company_logo", co(o, "company_logo"), "company_type_name", classifyName("6", co(o, "company_type")),
                "person_num_name", classifyName("7", co(o, "person_num")), "company_sector_name", classifyName("4", co(o, "company_sector")),
                "show_loaction", location(o) + co(o, "address"), "address", co(o, "address"),
                "company_latitude", co(o, "company_latitude"), "company_longitude", co(o, "company_longitude")));
    }

    // One application per seeker and position within 15 days, to a recruiting position.
    private synchronized Object deliver(StubServer.Req r) {
        Accounts.Account a = s.accounts.of(r);
        Position p = find(r.p("position_id"));
        if (a == null) {
            return relogin();
        }
        if (p == null) {
            return fail("职位不存在");
        }
        if (!p.status.equals("1")) {
            return fail("该职位已停止招聘");
        }
        if (recentDelivery(a, p) != null) {
            return fail("15天内不能重复投递");
        }
        Delivery d = new Delivery();
        d.id = String.valueOf(deliveries.size() + 1);
        d.position = p;
        d.seeker = a;
        d.time = System.currentTimeMillis();
        deliveries.add(d);
        return ok(null);
    }

    private Delivery recentDelivery(Accounts.Account a, Position p) {
        for (Delivery d : deliveries) {
            if (d.seeker == a && d.position == p && System.currentTimeMillis() - d.time < 15 * DAY) {
                return d;
            }
        }
        return null;
    }

    private int deliveryCount(Position p) {
        int n = 0;
        for (Delivery d : deliveries) {
            n += d.position == p ? 1 : 0;
        }
        return n;
    }

    /** Whether the company may post: its certification status is "3" (approved). */
    boolean certified(Accounts.Account a) {
        return a.company != null && "3".equals(co(a, "authentication_status"));
    }

    Position find(String id) {
        for (Position p : positions) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    private synchronized List<Position> newest(java.util.function.Predicate<Position> keep) {
        return StubServer.newest(positions, keep);
    }

    // Recruiting positions, newest first, with the seekers' filters: city or district, industry,
    // work age, schooling, salary, rank and how recent (time_type 1 a month, 2 a week, 3 three days, 4 a day).
    private List<Position> filtered(StubServer.Req r) {
        String city = r.p("city").equals("0") ? "" : r.p("city");
        String time = r.p("time_type");
        long days = time.equals("1") ? 30 : time.equals("2") ? 7 : time.equals("3") ? 3 : time.equals("4") ? 1 : 0;
        long now = System.currentTimeMillis();
        return newest(p -> p.status.equals("1")
                && (city.isEmpty() || co(p.owner, "city").equals(city) || co(p.owner, "city_name").equals(city))
                && matches(r.p("district"), co(p.owner, "district"), null)
                && matches(r.p("position_type"), p.type, null)
                && matches(r.p("work_age_limit"), p.workAge, "1")
                && matches(r.p("schooling"), p.schooling, "2")
                && matches(r.p("salary"), p.salary, "3")
                && matches(r.p("rank"), p.rank, null)
                && (days == 0 || now - p.created < days * DAY));
    }

    // An empty filter, or a classify entry named "不限", keeps every value.
    private boolean matches(String wanted, String value, String classifyType) {
        return wanted.isEmpty() || wanted.equals(value) || classifyType != null && classifyName(classifyType, wanted).equals("不限");
    }

    // Rows as the seekers' lists read them (JobHomeListBean.DataBean).
    private List<Object> rows(List<Position> list) {
        List<Object> out = new ArrayList<>();
        for (Position p : list) {
            Accounts.Account o = p.owner;
            out.add(map("position_id", p.id, "company_id", companyId(o), "company_logo", co(o, "company_logo"),
                    "position_name", p.name, "salary_name", classifyName("3", p.salary), "show_time", day(p.created),
                    "company_name", co(o, "company_name"), "company_type_name", classifyName("6", co(o, "company_type")),
                    "show_loaction", location(o), "schooling_name", classifyName("2", p.schooling),
                    "work_age_limit_name", classifyName("1", p.workAge), "rank_name", rankName(p.rank)));
        }
        return out;
    }

    /** A field of the account's company profile, "" when absent. */
    static String co(Accounts.Account a, String key) {
        Object v = a.company == null ? null : a.company.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    // The company id the positions hand out: the profile's, else the account's.
    static String companyId(Accounts.Account a) {
        String id = co(a, "company_id");
        return id.isEmpty() ? a.id : id;
    }

    String location(Accounts.Account a) {
        return s.data.regionName(co(a, "city"), false) + s.data.regionName(co(a, "district"), false);
    }

    /** The name of a classify entry by its index; a value that is no index is a name already. */
    String classifyName(String type, String index) {
        String name = s.data.classify(type, index);
        return !name.isEmpty() || index.matches("\\d*") ? name : index;
    }

    private List<String> welfareNames(Position p) {
        List<String> out = new ArrayList<>();
        for (String id : p.welfare.split(",")) {
            if (!classifyName("9", id).isEmpty()) {
                out.add(classifyName("9", id));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Object sector) {
        return (List<Map<String, Object>>) ((Map<String, Object>) sector).get("chidren");
    }

    String sectorName(String index) {
        for (Object g : s.data.d.sectors) {
            for (Map<String, Object> c : children(g)) {
                if (c.get("index").equals(index)) {
                    return (String) c.get("name");
                }
            }
        }
        return "";
    }

    private static String rankName(String rank) {
        int i = StubServer.number(rank, 0);
        return i >= 1 && i <= 3 ? RANKS[i] : "";
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
    }
}
