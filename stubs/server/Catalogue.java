// Catalogue of the backend stand-in: albums, episodes, labels, plates, banners and products,
// loaded from catalogue.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Catalogue {
    static final class Label {
        int label_id, is_short_drama;
        String label_name;
    }

    static final class Cast {
        int id, case_type;
        String cast_name;
    }

    static final class Album {
        int album_id, album_type, drama_type_id, year_id, update_status, views;
        int episode_count, total_episode, free_episodes, charge_price;
        int album_status = 1;
        int[] category_ids = new int[0];
        String album_name, update_time = "", story_intro = "";
        boolean plan_b_hidden;
        List<Cast> cast_crew_list = new ArrayList<>();

        boolean removed() {
            return album_status == 2;
        }

        int episodeId(int index) {
            return album_id * 100 + index;
        }

        /** 1-based index of an episode of this album, or 0 if the id is not one of them. */
        int indexOf(int episodeId) {
            int index = episodeId - album_id * 100;
            return index >= 1 && index <= episode_count ? index : 0;
        }

        boolean charged(int index) {
            return index > free_episodes && charge_price > 0;
        }
    }

    static final class Plate {
        int plate_id;
        String name, style;
        int[] album_ids = new int[0];
    }

    static final class Labels {
        List<Label> drama_type = new ArrayList<>(), category = new ArrayList<>(), year = new ArrayList<>();
    }

    JsonObject config;
    Labels labels;
    List<Album> albums;
    List<Plate> plates;
    List<JsonObject> banners;
    List<JsonObject> coin_products;
    List<JsonObject> vip_products;

    static Catalogue load() {
        try (InputStream in = Catalogue.class.getResourceAsStream("/server/catalogue.json")) {
            if (in != null) {
                return parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        try (Reader reader = Files.newBufferedReader(Path.of("stubs/server/catalogue.json"))) {
            return parse(reader);
        } catch (IOException e) {
            throw new IllegalStateException("catalogue.json not found", e);
        }
    }

    private static Catalogue parse(Reader reader) {
        return new Gson().fromJson(reader, Catalogue.class);
    }

    Album album(int id) {
        return albums.stream().filter(a -> a.album_id == id).findFirst().orElse(null);
    }

    Plate plate(int id) {
        return plates.stream().filter(p -> p.plate_id == id).findFirst().orElse(null);
    }

    static String labelName(List<Label> list, int id) {
        return list.stream().filter(l -> l.label_id == id).map(l -> l.label_name).findFirst().orElse("");
    }

    List<Map<String, Object>> categories(Album a) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : a.category_ids) {
            out.add(BackendServer.map("id", id, "name", labelName(labels.category, id)));
        }
        return out;
    }

    String cover(Album a, String base) {
        return base + "img/album_" + a.album_id + ".png";
    }

    /** The album as the list DTO BaseVideoInfo reads it. */
    Map<String, Object> videoInfo(Album a, String base) {
        List<Map<String, Object>> cats = categories(a);
        return BackendServer.map(
                "album_id", a.album_id,
                "album_name", a.album_name,
                "cover", cover(a, base),
                "updateTime", a.update_time,
                "drama_type", labelName(labels.drama_type, a.drama_type_id),
                "story_intro", a.story_intro,
                "last_episode", String.valueOf(a.episode_count),
                "total_episode", String.valueOf(a.total_episode),
                "category", cats,
                "type_name", cats.isEmpty() ? "" : cats.get(0).get("name"),
                "album_status", a.album_status,
                "album_type", String.valueOf(a.album_type),
                "update_status", a.update_status);
    }

    JsonObject product(String thirdProductId) {
        List<JsonObject> all = new ArrayList<>(coin_products);
        all.addAll(vip_products);
        return all.stream().filter(p -> p.get("third_product_id").getAsString().equals(thirdProductId))
                .findFirst().orElse(null);
    }

    boolean isCoinProduct(JsonObject p) {
        return coin_products.contains(p);
    }

    /** Products as GooGoodsData lists them; vip_months is the server's own field and is left out. */
    Map<String, Object> goods() {
        List<JsonObject> vips = new ArrayList<>();
        for (JsonObject p : vip_products) {
            JsonObject copy = p.deepCopy();
            copy.remove("vip_months");
            vips.add(copy);
        }
        return BackendServer.map("coin_products", coin_products, "vip_products", vips);
    }
}
