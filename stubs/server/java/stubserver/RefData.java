package stubserver;

// Stands in for the backend's reference data (regions with coordinates, classify lists, sectors)
// and the map service's address tips, all read from /stubserver/data.json; and the names of regions
// and classify entries by id that the other areas look up.

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

class RefData {

    static class Region {
        String id;
        String name;
        double lng;
        double lat;
        List<Region> children = new ArrayList<>();
    }

    static class Place {
        String name;
        String address;
        String district;
        String adcode;
        String location;
    }

    static class Data {
        List<Region> regions;
        Map<String, List<String>> classify;
        List<Object> sectors;
        List<Place> places;
    }

    final Data d;
    // district id -> its city
    private final Map<String, Region> cityOf = new HashMap<>();

    RefData(StubServer s) {
        d = StubServer.GSON.fromJson(new InputStreamReader(getClass().getResourceAsStream("/stubserver/data.json"), StandardCharsets.UTF_8), Data.class);
        for (Region p : d.regions) {
            for (Region c : p.children) {
                for (Region t : c.children) {
                    cityOf.put(t.id, c);
                }
            }
        }
        s.on("region.php?c=getProvinceList", r -> regions(d.regions));
        s.on("region.php?c=getCityList", r -> regions(find(d.regions, r.p("province_id"))));
        s.on("region.php?c=getCountryList", r -> {
            List<Region> cities = new ArrayList<>();
            for (Region p : d.regions) {
                cities.addAll(p.children);
            }
            return regions(find(cities, r.p("city_id")));
        });
        s.on("app.php?c=common/getInfoByLocation", this::locate);
        s.on("inputtips", this::tips);
        // Classify lists by type (index from 1) and the sector tree, as data.json holds them.
        s.on("app.php?c=common/getClassifyList", r -> {
            List<Object> list = new ArrayList<>();
            List<String> names = d.classify.get(r.p("type"));
            for (int i = 0; names != null && i < names.size(); i++) {
                list.add(map("index", String.valueOf(i + 1), "name", names.get(i), "type", Integer.parseInt(r.p("type"))));
            }
            return names == null ? fail("没有该分类") : ok(list);
        });
        s.on("app.php?c=common/getSectorList", r -> ok(d.sectors));
    }

    private List<Region> find(List<Region> list, String id) {
        for (Region g : list) {
            if (g.id.equals(id)) {
                return g.children;
            }
        }
        return new ArrayList<>();
    }

    /** The name of a city or district (or, with provinces, also a province) by id, "" if none. */
    String regionName(String id, boolean provinces) {
        for (Region p : d.regions) {
            if (provinces && p.id.equals(id)) {
                return p.name;
            }
            for (Region c : p.children) {
                if (c.id.equals(id)) {
                    return c.name;
                }
                for (Region t : c.children) {
                    if (t.id.equals(id)) {
                        return t.name;
                    }
                }
            }
        }
        return "";
    }

    /** The name of an entry (index from 1) of a classify list, "" if there is none. */
    String classify(String type, String index) {
        List<String> names = d.classify.get(type);
        try {
            int i = Integer.parseInt(index);
            return names != null && i >= 1 && i <= names.size() ? names.get(i - 1) : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private Object regions(List<Region> list) {
        List<Object> out = new ArrayList<>();
        for (Region g : list) {
            out.add(map("region_id", g.id, "region_name", g.name, "is_hide", "0"));
        }
        Map<String, Object> m = list.isEmpty() ? fail("没有找到该地区") : ok(null);
        m.put("data", map("list", out));
        return m;
    }

    // The district nearest to the point (within about 100 km), with its city and province.
    private Object locate(StubServer.Req r) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(r.p("user_lat"));
            lng = Double.parseDouble(r.p("user_lng"));
        } catch (NumberFormatException e) {
            return fail("定位失败~！");
        }
        double best = 1;
        Object found = null;
        for (Region p : d.regions) {
            for (Region c : p.children) {
                for (Region t : c.children) {
                    double dist = Math.hypot(t.lat - lat, t.lng - lng);
                    if (dist < best) {
                        best = dist;
                        found = map("province_id", p.id, "city_id", c.id, "county_id", t.id, "city_name", c.name);
                    }
                }
            }
        }
        return found == null ? fail("定位失败~！") : ok(found);
    }

    // Places whose name or address (after the district name) holds the keyword, in the given city if any.
    private Object tips(StubServer.Req r) {
        String kw = r.p("keywords");
        String city = r.p("city");
        List<Object> tips = new ArrayList<>();
        for (int i = 0; i < d.places.size(); i++) {
            Place p = d.places.get(i);
            Region c = cityOf.get(p.adcode);
            boolean inCity = city.isEmpty() || c != null && (c.id + c.name).contains(city);
            if (inCity && ((p.district + p.name).contains(kw) || (p.district + p.address).contains(kw))) {
                tips.add(map("name", p.name, "address", p.address, "district", p.district, "adcode", p.adcode,
                        "location", p.location, "id", String.valueOf(i + 1)));
            }
        }
        return map("tips", tips);
    }
}
