// Stand-in of the app's backend: the generic store, items kept per collection (derived from the endpoint path).
package com.garmedex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final Set<String> PAGE = Set.of("page", "pagenum", "pageno", "current", "currentpage", "pageindex");
    static final Set<String> SIZE = Set.of("size", "pagesize", "limit");
    static final Set<String> TOTAL = Set.of("total", "totalcount", "totalnum", "totalsize");
    static final Set<String> PAGES = Set.of("pages", "totalpage", "totalpages");
    private static final Set<String> VERBS = Set.of("list", "get", "save", "insert", "update", "delete", "detail",
            "details", "detatil", "info", "page", "add", "create", "put", "query", "search", "remove", "count",
            "submit", "edit", "set");
    private static final Set<String> OWNERS = Set.of("app", "all", "my", "user");
    private static final String WORD = "[-_.]|(?<=[a-z0-9])(?=[A-Z])";

    /** What one call found or changed; Shapes renders it in the type the caller reads. */
    static final class Reply {
        boolean write, idGiven;
        JsonObject item;
        List<JsonObject> matches = new ArrayList<>();
        int page = 1, size;
    }

    static final class NotFound extends RuntimeException {
        NotFound() { super("no such item", null, false, false); }
    }

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private long seq = 1;

    static String key(String name) {
        return name.toLowerCase().replace("_", "");
    }

    /**
     * The collection of an endpoint: its literal path segments, less bare verb segments, and a trailing action
     * segment (one holding a verb word) reduced to the nouns it adds: its verbs, owner words (app, all, my, user),
     * words the path already has and a trailing By-filter drop. draft/save, draft/appList, draft/details share a
     * collection, as do study-plan/get/{id} and study-plan/create, and activity/list with activity/detail; while
     * activity/rankList and activity/carouselList each keep their own (activity/rank, activity/carousel).
     */
    static String collection(String template) {
        List<String> segs = new ArrayList<>();
        for (String s : template.split("/")) if (!s.isEmpty() && !s.startsWith("{")) segs.add(s);
        List<String> words = segs.isEmpty() ? List.of() : new ArrayList<>(Arrays.asList(segs.get(segs.size() - 1).split(WORD)));
        if (segs.size() > 1 && words.stream().anyMatch(w -> VERBS.contains(w.toLowerCase()))) {
            segs.remove(segs.size() - 1);
            Set<String> known = new HashSet<>(OWNERS);
            for (String s : segs) for (String w : s.split(WORD)) known.add(w.toLowerCase());
            if (words.contains("By")) words = words.subList(0, words.indexOf("By"));
            words.removeIf(w -> w.isEmpty() || VERBS.contains(w.toLowerCase()) || known.contains(w.toLowerCase()));
            if (!words.isEmpty()) segs.add(String.join("-", words).toLowerCase());
        }
        if (segs.size() > 1) segs.removeIf(s -> VERBS.contains(s.toLowerCase()));
        return segs.isEmpty() ? template : String.join("/", segs);
    }

    synchronized long nextId() {
        return seq++;
    }

    synchronized List<JsonObject> items(String coll) {
        return new ArrayList<>(collections.getOrDefault(coll, List.of()));
    }

    private static boolean idLike(String name, Set<String> pathParams) {
        return pathParams.contains(name) || name.equals("id") || name.endsWith("Id") || name.endsWith("_id") || name.endsWith("ID");
    }

    static boolean same(JsonElement a, String b) {
        return a != null && a.isJsonPrimitive() && a.getAsString().equals(b);
    }

    /** Lists what matches the call's fields (a field the item lacks doesn't filter); an id the item lacks as a field is its id. */
    synchronized Reply read(String coll, Map<String, String> fields, Set<String> pathParams) {
        Reply r = new Reply();
        Map<String, String> filters = new LinkedHashMap<>();
        fields.forEach((k, v) -> {
            if (PAGE.contains(key(k))) r.page = Math.max(1, parseInt(v, 1));
            else if (SIZE.contains(key(k))) r.size = Math.max(0, parseInt(v, 0));
            else if (!v.isEmpty()) filters.put(k, v);
        });
        for (JsonObject it : collections.getOrDefault(coll, List.of())) {
            boolean listed = true, found = true;
            for (Map.Entry<String, String> f : filters.entrySet()) {
                if (it.has(f.getKey())) listed &= it.get(f.getKey()).isJsonPrimitive() ? same(it.get(f.getKey()), f.getValue()) : true;
                else if (idLike(f.getKey(), pathParams)) found &= same(it.get("id"), f.getValue());
            }
            if (listed) r.matches.add(it);
            if (listed && found) r.item = it;
        }
        r.idGiven = filters.keySet().stream().anyMatch(k -> idLike(k, pathParams));
        return r;
    }

    /** The item a write targets: the one whose id the call names (its "id" field or a path parameter). */
    private JsonObject target(List<JsonObject> items, Map<String, String> fields, Set<String> pathParams) {
        for (JsonObject it : items)
            for (Map.Entry<String, String> f : fields.entrySet())
                if ((f.getKey().equals("id") || pathParams.contains(f.getKey())) && same(it.get("id"), f.getValue())) return it;
        return null;
    }

    /** Stores what was posted: a new item (given an id if it has none), or merged into the item it names. */
    synchronized Reply write(String coll, JsonObject body, Map<String, String> fields, Set<String> pathParams) {
        List<JsonObject> items = collections.computeIfAbsent(coll, k -> new ArrayList<>());
        Reply r = new Reply();
        r.write = true;
        r.item = target(items, fields, pathParams);
        if (r.item == null) {
            r.item = body.deepCopy();
            if (!r.item.has("id")) r.item.addProperty("id", nextId());
            items.add(r.item);
        } else {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) if (!e.getKey().equals("id")) r.item.add(e.getKey(), e.getValue());
        }
        r.matches.add(r.item);
        return r;
    }

    synchronized Reply delete(String coll, Map<String, String> fields, Set<String> pathParams) {
        List<JsonObject> items = collections.getOrDefault(coll, new ArrayList<>());
        Reply r = new Reply();
        r.write = true;
        r.item = target(items, fields, pathParams);
        if (r.item == null) throw new NotFound();
        items.remove(r.item);
        return r;
    }

    /** A body that is a list of ids removes each item it names (none found: NotFound). */
    synchronized Reply deleteAll(String coll, JsonArray ids) {
        List<JsonObject> items = collections.getOrDefault(coll, new ArrayList<>());
        Reply r = new Reply();
        r.write = true;
        for (JsonElement id : ids)
            for (JsonObject it : new ArrayList<>(items))
                if (id.isJsonPrimitive() && same(it.get("id"), id.getAsString())) { items.remove(it); r.item = it; }
        if (r.item == null) throw new NotFound();
        return r;
    }

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
