// Stand-in for the operator's media services (MovTv films/TV/sport, MeuBeat music, clips) over data/media.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.ApiError;
import static stubserver.StubServer.FAILURE;
import static stubserver.StubServer.SUBSCRIPTION_REQUIRED;
import static stubserver.StubServer.array;
import static stubserver.StubServer.ok;

/**
 * The server stand-in's answers for the relax tab (see StubServer). Content marked "free": false
 * needs a package of its section among the subscriber's "packages" (product codes that
 * registerProduct records).
 */
final class MediaApi {
    private MediaApi() {
    }

    static void register(StubServer s) {
        // MovTv: films
        s.on("movtv", "getFilmCategoryList", call -> items(movtv(s).getAsJsonArray("filmCategories")));
        s.on("movtv", "getAllFilms", call -> {
            List<JsonObject> films = filter(movtv(s).getAsJsonArray("films"), "categoryIds", call.get("category_id"));
            return sectionList(s, call, "film", page(call, films, f -> film(s, f)));
        });
        s.on("movtv", "getFilmDetail", call -> {
            JsonObject film = byId(movtv(s).getAsJsonArray("films"), call.require("film_id"));
            JsonObject data = film(s, film);
            data.addProperty("mediaUrl", film.get("mediaUrl").getAsString());
            return detail(s, call.subscriber(), "film", film, data, "This film needs a movie package");
        });
        s.on("movtv", "getFilmRelated", call -> {
            JsonObject film = byId(movtv(s).getAsJsonArray("films"), call.require("film_id"));
            JsonArray related = new JsonArray();
            for (JsonElement e : movtv(s).getAsJsonArray("films")) {
                JsonObject other = e.getAsJsonObject();
                if (other != film && shares(other.getAsJsonArray("categoryIds"), film.getAsJsonArray("categoryIds"))) related.add(film(s, other));
            }
            JsonObject o = ok();
            o.add("items", related);
            return o;
        });

        // MovTv: TV
        s.on("movtv", "getTVCategoryList", call -> items(movtv(s).getAsJsonArray("tvCategories")));
        s.on("movtv", "getAllTV", call -> {
            List<JsonObject> channels = filter(movtv(s).getAsJsonArray("channels"), "categoryId", call.get("category_id"));
            return sectionList(s, call, "tv", page(call, channels, MediaApi::video));
        });
        s.on("movtv", "playTelevision", call -> {
            JsonObject channel = byId(movtv(s).getAsJsonArray("channels"), call.require("tv_id"));
            return play(s, call.subscriber(), "tv", channel, "This channel needs a TV package");
        });

        // MovTv: sport
        s.on("movtv", "getSportCategory", call -> items(movtv(s).getAsJsonArray("sportCategories")));
        s.on("movtv", "getAllSportVideo", call -> {
            List<JsonObject> videos = filter(movtv(s).getAsJsonArray("sportVideos"), "categoryId", call.get("category_id"));
            return sectionList(s, call, "sport", page(call, videos, MediaApi::video));
        });
        s.on("movtv", "getDetailSportVideo", call -> {
            JsonObject video = byId(movtv(s).getAsJsonArray("sportVideos"), call.require("vod_id"));
            return play(s, call.subscriber(), "sport", video, "This video needs a sport package");
        });

        // MeuBeat music
        s.on("meubeat", "getRecommendByEditor", call -> {
            call.subscriber();
            JsonArray list = new JsonArray();
            for (JsonElement e : meubeat(s).getAsJsonArray("editorPicks")) {
                JsonObject pick = e.getAsJsonObject();
                String type = pick.get("typeName").getAsString();
                String ref = pick.get("refId").getAsString();
                JsonObject banner = "ALBUM".equals(type) ? album(s, byId(meubeat(s).getAsJsonArray("albums"), ref))
                        : song(s, byId(meubeat(s).getAsJsonArray("VIDEO".equals(type) ? "videos" : "songs"), ref));
                banner.addProperty("typeName", type);
                if (banner.has("image")) {
                    banner.add("posterVertical", banner.remove("image"));
                }
                list.add(banner);
            }
            return data(list);
        });
        s.on("meubeat", "getHomeAlbums", call -> {
            call.subscriber();
            JsonArray list = new JsonArray();
            for (JsonElement e : meubeat(s).getAsJsonArray("albums")) list.add(album(s, e.getAsJsonObject()));
            return data(list);
        });
        s.on("meubeat", "getHomeSingers", call -> {
            call.subscriber();
            return data(meubeat(s).getAsJsonArray("singers").deepCopy());
        });
        s.on("meubeat", "findTopHit", call -> {
            call.subscriber();
            List<JsonObject> songs = new ArrayList<>();
            for (JsonElement e : meubeat(s).getAsJsonArray("songs")) songs.add(e.getAsJsonObject());
            songs.sort((a, b) -> Long.compare(b.get("totalView").getAsLong(), a.get("totalView").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject song : songs) list.add(song(s, song));
            return data(list);
        });
        s.on("meubeat", "getHomeVideos", call -> {
            call.subscriber();
            return data(songs(s, meubeat(s).getAsJsonArray("videos"), null, null));
        });
        s.on("meubeat", "getHomeTopics", call -> {
            call.subscriber();
            return data(meubeat(s).getAsJsonArray("topics").deepCopy());
        });
        s.on("meubeat", "getHomeNews", call -> {
            call.subscriber();
            JsonArray list = new JsonArray();
            for (JsonElement e : meubeat(s).getAsJsonArray("news")) list.add(news(s, e.getAsJsonObject()));
            return data(list);
        });
        s.on("meubeat", "getAlbumSongs", call -> {
            call.subscriber();
            JsonObject album = byId(meubeat(s).getAsJsonArray("albums"), call.require("albumId"));
            JsonArray list = new JsonArray();
            for (JsonElement id : album.getAsJsonArray("songIds")) list.add(song(s, byId(meubeat(s).getAsJsonArray("songs"), id.getAsString())));
            return data(list);
        });
        s.on("meubeat", "getSingerSongs", call -> {
            call.subscriber();
            byId(meubeat(s).getAsJsonArray("singers"), call.require("singerId"));
            return data(songs(s, meubeat(s).getAsJsonArray("songs"), "singerIds", call.get("singerId")));
        });
        s.on("meubeat", "getTopicAlbums", call -> {
            call.subscriber();
            byId(meubeat(s).getAsJsonArray("topics"), call.require("topicId"));
            JsonArray list = new JsonArray();
            for (JsonObject album : filterIds(meubeat(s).getAsJsonArray("albums"), "topicIds", call.get("topicId"))) list.add(album(s, album));
            return data(list);
        });
        s.on("meubeat", "getListPackage", call -> {
            call.subscriber();
            return data(meubeat(s).getAsJsonArray("packages").deepCopy());
        });
        s.on("meubeat", "getLinksOfSong", call -> {
            JsonObject sub = call.subscriber();
            JsonObject song = byId(meubeat(s).getAsJsonArray("songs"), call.require("songId"));
            needMusicPackage(s, sub, song);
            JsonObject audio = new JsonObject();
            audio.addProperty("url", song.get("url").getAsString());
            JsonObject links = new JsonObject();
            links.add("audioLinks", one(audio));
            JsonObject link = new JsonObject();
            link.add("songLinks", links);
            return data(one(link));
        });
        s.on("meubeat", "getLinksOfVideo", call -> {
            JsonObject sub = call.subscriber();
            JsonObject video = byId(meubeat(s).getAsJsonArray("videos"), call.require("videoId"));
            needMusicPackage(s, sub, video);
            JsonObject url = new JsonObject();
            url.addProperty("url", video.get("url").getAsString());
            JsonObject link = new JsonObject();
            link.add("videoLink", one(url));
            return data(link);
        });
        s.on("meubeat", "getRelatedVideos", call -> {
            call.subscriber();
            JsonObject video = byId(meubeat(s).getAsJsonArray("videos"), call.require("videoId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : meubeat(s).getAsJsonArray("videos")) {
                if (e.getAsJsonObject() != video) list.add(song(s, e.getAsJsonObject()));
            }
            return data(list);
        });
        s.on("meubeat", "getRelatedNews", call -> {
            call.subscriber();
            JsonObject item = byId(meubeat(s).getAsJsonArray("news"), call.require("newsId"));
            JsonArray list = new JsonArray();
            for (JsonElement e : meubeat(s).getAsJsonArray("news")) {
                if (e.getAsJsonObject() != item) list.add(news(s, e.getAsJsonObject()));
            }
            return data(list);
        });

        // Clips
        s.on("api", "getClipHome", call -> {
            JsonArray categories = new JsonArray();
            for (JsonElement e : clip(s).getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonArray clips = new JsonArray();
                for (JsonElement id : c.getAsJsonArray("clipIds")) clips.add(clipItem(byId(clip(s).getAsJsonArray("clips"), id.getAsString())));
                JsonObject content = new JsonObject();
                content.add("content", clips);
                JsonObject category = new JsonObject();
                category.addProperty("name", c.get("name").getAsString());
                category.add("content", content);
                categories.add(category);
            }
            JsonObject o = ok();
            o.add("categories", categories);
            return o;
        });
        s.on("api", "getClipDetail", call -> {
            JsonObject sub = call.subscriber();
            JsonArray clips = clip(s).getAsJsonArray("clips");
            JsonObject c = byId(clips, call.require("clipId"));
            int index = 0;
            while (clips.get(index).getAsJsonObject() != c) index++;
            JsonObject detail = new JsonObject();
            detail.addProperty("name", c.get("fullName").getAsString());
            for (String f : new String[] {"play_times", "likeCount", "dislikeCount", "owner"}) detail.add(f, c.get(f).deepCopy());
            boolean open = c.get("free").getAsBoolean() || holds(sub, clip(s).getAsJsonArray("packages"), "sub_service_name");
            JsonObject streams = new JsonObject();
            streams.addProperty("urlStreaming", open ? c.get("urlStreaming").getAsString() : "");
            streams.addProperty("errorCode", open ? 200 : SUBSCRIPTION_REQUIRED);
            JsonArray related = new JsonArray();
            for (JsonElement e : clip(s).getAsJsonArray("categories")) {
                JsonArray ids = e.getAsJsonObject().getAsJsonArray("clipIds");
                if (!ids.contains(c.get("id"))) continue;
                for (JsonElement id : ids) if (!id.equals(c.get("id"))) related.add(clipItem(byId(clips, id.getAsString())));
            }
            JsonObject relateds = new JsonObject();
            relateds.add("content", related);
            JsonObject o = ok();
            o.add("detail", detail);
            o.add("streams", streams);
            o.add("relateds", relateds);
            o.addProperty("previousId", index == 0 ? "0" : clips.get(index - 1).getAsJsonObject().get("id").getAsString());
            o.addProperty("nextId", clips.get((index + 1) % clips.size()).getAsJsonObject().get("id").getAsString());
            return o;
        });
        s.on("api", "getClipPackages", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : clip(s).getAsJsonArray("packages")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.remove("price");
                list.add(p);
            }
            JsonObject o = ok();
            o.add("packages", list);
            return o;
        });
    }

    private static JsonObject movtv(StubServer s) {
        return s.data().getAsJsonObject("media").getAsJsonObject("movtv");
    }

    private static JsonObject meubeat(StubServer s) {
        return s.data().getAsJsonObject("media").getAsJsonObject("meubeat");
    }

    private static JsonObject clip(StubServer s) {
        return s.data().getAsJsonObject("media").getAsJsonObject("clip");
    }

    /** The item of a list with this id, or a failure. */
    private static JsonObject byId(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiError(FAILURE, "Content not found");
    }

    private static JsonObject items(JsonArray list) {
        JsonObject o = ok();
        o.add("items", list.deepCopy());
        return o;
    }

    private static JsonObject data(JsonElement value) {
        JsonObject o = ok();
        o.add("data", value);
        return o;
    }

    private static JsonArray one(JsonElement value) {
        JsonArray a = new JsonArray();
        a.add(value);
        return a;
    }

    /** The items whose field (a value or a list of values) holds the value; all when no value. */
    private static List<JsonObject> filter(JsonArray list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            JsonElement f = o.get(field);
            if (value == null || value.isEmpty()
                    || (f.isJsonArray() ? f.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(value)) : f.getAsString().equals(value))) {
                out.add(o);
            }
        }
        return out;
    }

    /** One page (offset, limit) of the items, each shown as a list item. */
    private static JsonArray page(StubServer.Call call, List<JsonObject> all, java.util.function.Function<JsonObject, JsonObject> show) {
        long offset = call.getLong("offset", 0);
        long limit = call.getLong("limit", all.size());
        if (offset < 0 || limit < 0) throw new ApiError(FAILURE, "Bad page");
        JsonArray page = new JsonArray();
        for (long i = offset; i < all.size() && i < offset + limit; i++) page.add(show.apply(all.get((int) i)));
        return page;
    }

    /** A list answer; without a package of the section it also says so and offers the packages. */
    private static JsonObject sectionList(StubServer s, StubServer.Call call, String section, JsonArray items) {
        String token = call.get("token");
        JsonObject sub = token == null || token.isEmpty() ? null : call.subscriber();
        JsonObject o = ok();
        o.add("items", items);
        if (sub == null || !holds(sub, packages(s, section), "packageCode")) {
            o.addProperty("message", "Subscribe to a package to watch all the content");
            o.add("packages", packages(s, section));
        }
        return o;
    }

    /** The packages of a MovTv section, as the app shows them. */
    private static JsonArray packages(StubServer s, String section) {
        JsonArray list = new JsonArray();
        for (JsonElement e : movtv(s).getAsJsonArray("packages")) {
            JsonObject p = e.getAsJsonObject();
            if (!section.equals(p.get("section").getAsString())) continue;
            JsonObject shown = new JsonObject();
            shown.addProperty("packageName", p.get("packageName").getAsString());
            shown.addProperty("packageCode", p.get("packageCode").getAsString());
            list.add(shown);
        }
        return list;
    }

    /** Whether the subscriber holds one of the packages (by their code field). */
    private static boolean holds(JsonObject sub, JsonArray packages, String codeField) {
        JsonArray held = array(sub, "packages");
        for (JsonElement e : packages) {
            if (held.contains(e.getAsJsonObject().get(codeField))) return true;
        }
        return false;
    }

    /** A film's detail answer: code 402 with the packages (the player still gets the film) when it needs one. */
    private static JsonObject detail(StubServer s, JsonObject sub, String section, JsonObject item, JsonObject data, String message) {
        JsonObject o = ok();
        o.add("data", data);
        if (!item.get("free").getAsBoolean() && !holds(sub, packages(s, section), "packageCode")) {
            o.addProperty("code", SUBSCRIPTION_REQUIRED);
            o.addProperty("description", message);
            o.addProperty("message", message);
            o.add("packages", packages(s, section));
        }
        return o;
    }

    /** A channel or sport video to play: no stream without its package (402), a failure when off air. */
    private static JsonObject play(StubServer s, JsonObject sub, String section, JsonObject item, String message) {
        JsonObject data = video(item);
        JsonObject o = detail(s, sub, section, item, data, message);
        if (o.get("code").getAsInt() == 0) {
            String url = item.get("mediaUrl").getAsString();
            if (url.isEmpty()) throw new ApiError(FAILURE, "This content is not available now");
            data.addProperty("mediaUrl", url);
        }
        return o;
    }

    /** A film as the lists show it (no media URL: the player asks getFilmDetail). */
    private static JsonObject film(StubServer s, JsonObject film) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "title", "thumb", "description", "nation", "publishedYear", "directors", "actors"}) {
            o.add(f, film.get(f).deepCopy());
        }
        JsonArray categories = new JsonArray();
        for (JsonElement id : film.getAsJsonArray("categoryIds")) {
            JsonObject name = new JsonObject();
            name.addProperty("title", byId(movtv(s).getAsJsonArray("filmCategories"), id.getAsString()).get("name").getAsString());
            categories.add(name);
        }
        o.add("category", categories);
        return o;
    }

    private static JsonObject video(JsonObject item) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "title", "thumb"}) o.add(f, item.get(f).deepCopy());
        return o;
    }

    private static boolean shares(JsonArray a, JsonArray b) {
        for (JsonElement e : a) if (b.contains(e)) return true;
        return false;
    }

    private static JsonArray singers(StubServer s, JsonObject item) {
        JsonArray list = new JsonArray();
        for (JsonElement id : item.getAsJsonArray("singerIds")) list.add(byId(meubeat(s).getAsJsonArray("singers"), id.getAsString()).deepCopy());
        return list;
    }

    /** A song or music video as the app reads it. */
    private static JsonObject song(StubServer s, JsonObject item) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "code", "name", "totalView"}) o.add(f, item.get(f).deepCopy());
        o.add("singers", singers(s, item));
        o.addProperty("posterVertical", "http://127.0.0.1/media/music/poster-" + item.get("id").getAsString() + ".png");
        o.addProperty("posterHorizontal", "http://127.0.0.1/media/music/banner-" + item.get("id").getAsString() + ".png");
        return o;
    }

    private static JsonArray songs(StubServer s, JsonArray list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject item : field == null ? filter(list, "id", null) : filterIds(list, field, value)) out.add(song(s, item));
        return out;
    }

    /** Items whose list field holds the id, compared as text (ids are numbers or strings). */
    private static List<JsonObject> filterIds(JsonArray list, String field, String id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray(field)) {
                if (v.getAsString().equals(id)) {
                    out.add(e.getAsJsonObject());
                    break;
                }
            }
        }
        return out;
    }

    private static JsonObject album(StubServer s, JsonObject album) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "name", "image", "totalView"}) o.add(f, album.get(f).deepCopy());
        o.add("singers", singers(s, album));
        return o;
    }

    private static JsonObject news(StubServer s, JsonObject item) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "title", "thumbnail", "url", "description", "dateCreated"}) o.add(f, item.get(f).deepCopy());
        o.add("singers", singers(s, item));
        return o;
    }

    /** HTTP 402 when the song or video is not free and the subscriber holds no MeuBeat package. */
    private static void needMusicPackage(StubServer s, JsonObject sub, JsonObject item) {
        if (!item.get("free").getAsBoolean() && !holds(sub, meubeat(s).getAsJsonArray("packages"), "packageCode")) {
            throw new ApiError(SUBSCRIPTION_REQUIRED, "Subscribe to a MeuBeat package to listen to this song", 402);
        }
    }

    private static JsonObject clipItem(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String f : new String[] {"id", "fullName", "coverImage", "play_times", "publishedTime", "duration"}) o.add(f, c.get(f).deepCopy());
        return o;
    }
}
