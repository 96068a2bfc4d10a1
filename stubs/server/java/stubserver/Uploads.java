package stubserver;

// Stands in for the backend's file storage: image uploads (one or several), the VOD upload service
// (init hands out a video id, an address and an auth; the file is then PUT there), and serving
// the stored files back under /uploads/.

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;

class Uploads {

    // Stored files by path ("uploads/3.jpg").
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    // VOD: the auth of each video id handed out, and the path of each uploaded video.
    final Map<String, String> videoAuth = new ConcurrentHashMap<>();
    final Map<String, String> videos = new ConcurrentHashMap<>();
    private int next = 1;

    Uploads(StubServer s) {
        s.on("app.php?c=common/uploadCheckImage", r -> r.files.isEmpty() ? fail("请选择图片") : ok(store(r.files.values().iterator().next())));
        s.on("app.php?c=common/uploadHeadImage", r -> {
            Accounts.Account a = s.accounts.of(r);
            if (a == null) {
                return StubServer.relogin();
            }
            if (r.files.isEmpty()) {
                return fail("请选择图片");
            }
            a.pic = store(r.files.values().iterator().next());
            return ok(a.pic);
        });
        s.on("app.php?c=common/uploadMoreImage", r -> {
            List<Object> uris = new ArrayList<>();
            for (Object[] f : r.files.values()) {
                uris.add(map("uri", store(f)));
            }
            return uris.isEmpty() ? fail("请选择图片") : ok(uris);
        });
        s.on("uploads/*", r -> files.get(r.path.substring(1)));
        s.on("vod-php-upload-demo/vod_upload_oss_init.php", r -> {
            String id = UUID.randomUUID().toString().replace("-", "");
            String auth = UUID.randomUUID().toString();
            videoAuth.put(id, auth);
            return ok(map("videoId", id, "uploadAuth", auth, "uploadAddress", s.baseUrl() + "vod/" + id));
        });
        s.on("vod/*", r -> {
            String id = r.path.substring("/vod/".length());
            Object[] body = r.files.get("");
            if (!r.auth.equals(videoAuth.get(id)) || body == null) {
                return null;
            }
            String path = "uploads/" + id + ".mp4";
            files.put(path, (byte[]) body[1]);
            videos.put(id, path);
            return ok(path);
        });
    }

    /** Keeps an uploaded file {name, bytes} and answers its path, relative to the server's base. */
    synchronized String store(Object[] file) {
        String name = (String) file[0];
        int dot = name.lastIndexOf('.');
        String path = "uploads/" + next++ + (dot < 0 ? ".jpg" : name.substring(dot));
        files.put(path, (byte[]) file[1]);
        return path;
    }

    /** The path of an uploaded video by its id, or "" while none was uploaded under it. */
    String video(String id) {
        String path = videos.get(id);
        return path == null ? "" : path;
    }
}
