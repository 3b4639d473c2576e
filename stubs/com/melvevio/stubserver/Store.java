// Part of the stand-in for the app's REST servers (see StubServer): the data in memory. The seed
// (recipes, families, compilations, articles, tips, slides, aisles, products, clients, comments)
// stays as read; users, sessions, shopping lists, collections, planner entries, comments, follows
// and purchase registrations change with what the app sends. Nobody is PRO until a purchase
// registration of their own.
package com.melvevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {

    /** A registered client with everything the app keeps on the server for them. */
    public static final class User {
        final int key;
        String email;
        String password;
        String firstname;
        String lastname;
        String avatar = "";
        String path;
        boolean newsletter;
        boolean validated;
        String code = "";
        String clubCode = "";
        final List<JsonObject> purchases = new ArrayList<>();
        final List<JsonObject> shopping = new ArrayList<>();        // recipe and extra entries
        final Map<Integer, JsonObject> collections = new LinkedHashMap<>();
        final List<JsonObject> planner = new ArrayList<>();
        final Set<Integer> follows = new LinkedHashSet<>();
        final Map<Integer, JsonObject> drafts = new LinkedHashMap<>();  // uploaded own recipes
        final List<JsonObject> photos = new ArrayList<>();             // uploaded photos {receta, file, date}
        final Map<String, String> since = new LinkedHashMap<>();       // when each follow ("chef <key>") and collection item ("<collection>/<recipe>") was made

        User(int key) {
            this.key = key;
        }

        /** PRO only after a purchase registration of this user. */
        public boolean isPro() {
            return !purchases.isEmpty();
        }

        String fullName() {
            return (firstname + " " + lastname).trim();
        }
    }

    public final JsonObject seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new LinkedHashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> newsletter = new ArrayList<>();
    final List<JsonObject> downloadForms = new ArrayList<>();
    private int nextId = 1000;

    /**
     * @param base the server's own URL: avatars, which the app loads as given, become image URLs on
     *             this server; the other images stay file names that the app puts behind its CDN.
     */
    Store(JsonObject seed, String base) {
        this.seed = seed;
        for (JsonElement e : J.list(seed, "clients")) {
            JsonObject c = e.getAsJsonObject();
            User u = new User(J.num(c, "key"));
            u.email = J.str(c, "email");
            u.password = J.str(c, "password");
            u.firstname = J.str(c, "firstname");
            u.lastname = J.str(c, "lastname");
            u.avatar = J.str(c, "avatar").isEmpty() ? "" : base + "/chef/avatar/" + J.str(c, "avatar");
            u.path = J.str(c, "path");
            u.validated = true;
            users.put(u.key, u);
            nextId = Math.max(nextId, u.key + 1);
        }
        for (JsonElement e : J.list(seed, "comments")) {
            comments.add(e.getAsJsonObject().deepCopy());
        }
    }

    int newId() {
        return nextId++;
    }

    /** The local date and time, in the form the app reads a comment's date: when something is done while the server runs. */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- seed look-ups ----

    List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : J.list(seed, name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The item of list {@code name} whose "key" (or {@code keyField}) is {@code key} or whose path is {@code path}. */
    JsonObject find(String name, String keyField, String key, String path) {
        path = path.replaceFirst("^/+", "");
        for (JsonObject o : all(name)) {
            if (!key.isEmpty() && key.equals(J.str(o, keyField))) {
                return o;
            }
            String own = J.str(o, "path").replaceFirst("^/+", ""); // recipe paths start with "/"
            if (!path.isEmpty() && (path.equals(own) || path.endsWith("/" + own) || own.endsWith("/" + path))) {
                return o;
            }
        }
        return null;
    }

    JsonObject recipe(int key) {
        return find("recipes", "key", String.valueOf(key), "");
    }

    /** A classification of any family, with "family" added. */
    JsonObject classification(String key, String path) {
        for (JsonObject f : all("families")) {
            for (JsonElement e : J.list(f, "classifications")) {
                JsonObject c = e.getAsJsonObject();
                if (key.equals(J.str(c, "key")) || (!path.isEmpty() && path.endsWith(J.str(c, "path")))) {
                    JsonObject out = c.deepCopy();
                    out.addProperty("family", J.num(f, "key"));
                    return out;
                }
            }
        }
        return null;
    }

    /** Recipes in the app's three orders: 1 newest, 2 most viewed, 3 best rated. */
    static List<JsonObject> sorted(List<JsonObject> recipes, int order) {
        List<JsonObject> out = new ArrayList<>(recipes);
        Comparator<JsonObject> by;
        if (order == 2) {
            by = Comparator.comparingInt((JsonObject r) -> J.num(r, "views")).reversed();
        } else if (order == 3) {
            by = Comparator.comparingDouble((JsonObject r) -> J.dbl(r, "rating")).reversed();
        } else {
            by = Comparator.comparing((JsonObject r) -> J.str(r, "published")).reversed();
        }
        out.sort(by);
        return out;
    }

    List<JsonObject> search(String q) {
        String needle = fold(q);
        return where("recipes", r -> needle.isEmpty() || fold(J.str(r, "name")).contains(needle)
                || fold(J.str(r, "description")).contains(needle)
                || fold(J.str(r, "ingredients")).contains(needle));
    }

    /** Lower case without accents, for matching what the user types. */
    static String fold(String s) {
        return java.text.Normalizer.normalize(s.toLowerCase(Locale.ROOT), java.text.Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").trim();
    }

    String chefName(int key) {
        User u = users.get(key);
        return u == null ? "" : u.fullName();
    }

    // ---- users and sessions ----

    User userByToken(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    User userByEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    String openSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        return token;
    }

    /** The collection with this key, whoever owns it. */
    JsonObject collection(int key) {
        for (User u : users.values()) {
            if (u.collections.containsKey(key)) {
                return u.collections.get(key);
            }
        }
        return null;
    }

    // ---- answer pieces ----

    /** The compact feed item of a recipe (t=receta). */
    JsonObject recipeItem(JsonObject r) {
        String rating = String.valueOf(J.dbl(r, "rating"));
        return J.obj("t", "receta", "k", J.num(r, "key"), "n", J.str(r, "name"), "i", J.str(r, "image"),
                "pa", J.str(r, "path"), "cn", chefName(J.num(r, "chef")), "v", J.str(r, "video"),
                "vr", rating, "pr", rating, "d", J.str(r, "description"), "m", 0, "s", 0, "x", "", "mt", "",
                "vh", "", "vp", "", "fv", favourites(J.num(r, "key")), "level", J.num(r, "difficulty"),
                "difficulty", String.valueOf(J.num(r, "difficulty")),
                "preptime", J.num(r, "time") + " min", "cooktime", J.num(r, "cooktime") + " min",
                "totaltime", (J.num(r, "time") + J.num(r, "cooktime")) + " min");
    }

    /** The compact feed item of an article (t=articulo) or tip (t=tip). */
    JsonObject textItem(JsonObject a, String type) {
        int cl = J.num(a, "classification");
        JsonObject c = find("articleclassifications", "key", String.valueOf(cl), "");
        return J.obj("t", type, "k", J.num(a, "key"), "n", J.str(a, "name"), "i", J.str(a, "image"),
                "ip", J.str(a, "image"), "pa", J.str(a, "path"), "cn", chefName(J.num(a, "chef")),
                "d", J.str(a, "description"), "cl", cl, "cln", c == null ? "" : J.str(c, "name"),
                "ms", J.str(a, "date"), "m", 0, "mt", "", "x", "", "vr", "0", "v", "");
    }

    JsonObject compilationItem(JsonObject c) {
        return J.obj("t", "compilacionreceta", "k", J.num(c, "key"), "n", J.str(c, "name"), "i", J.str(c, "image"),
                "pa", J.str(c, "path"), "d", J.str(c, "description"), "cn", chefName(J.num(c, "chef")),
                "c", J.list(c, "recipes").size(), "m", 0, "sh", 0, "rt", "", "mt", "", "x", "", "v", "", "vh", "", "vp", "");
    }

    JsonObject productItem(JsonObject p) {
        JsonObject out = J.obj("t", J.str(p, "t"), "k", J.str(p, "k"), "n", J.str(p, "n"), "i", J.str(p, "i"),
                "pa", J.str(p, "pa"), "d", J.str(p, "d"), "dl", J.str(p, "dl"), "x", "", "mt", "", "s", "0", "vr", "0",
                "m", J.num(p, "m"), "ln", J.str(p, "dl"));
        JsonArray recipes = J.list(p, "recipes");
        for (int i = 0; i < 4; i++) {
            JsonObject r = i < recipes.size() ? recipe(recipes.get(i).getAsInt()) : null;
            out.addProperty("ci" + (i + 1), r == null ? 0 : J.num(r, "key"));
            out.addProperty("i" + (i + 1), r == null ? "" : J.str(r, "image"));
        }
        return out;
    }

    public int favourites(int recipe) {
        int n = 0;
        for (User u : users.values()) {
            for (JsonObject c : u.collections.values()) {
                if (J.list(c, "items").contains(new com.google.gson.JsonPrimitive(recipe))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** One page of {@code items} in the feed envelope {key, more, page, payload, quantity, time, total, type}. */
    static JsonObject page(String type, String key, List<JsonObject> items, int page, int quantity) {
        int p = Math.max(page, 1);
        int q = quantity > 0 ? quantity : 20;
        int from = Math.min((p - 1) * q, items.size());
        int to = Math.min(from + q, items.size());
        return J.obj("key", key, "more", to < items.size(), "page", p, "payload", J.arr(items.subList(from, to)),
                "quantity", to - from, "time", (int) (System.currentTimeMillis() / 1000), "total", items.size(), "type", type);
    }

    /** The recipes a user uploaded, as the server keeps them (drafts, and those sent for review). */
    public List<JsonObject> drafts(String email) {
        return new ArrayList<>(userByEmail(email).drafts.values());
    }

    /** What the server keeps of one user's shopping list (recipe and extra entries), for the tests. */
    public List<JsonObject> shoppingOf(String email) {
        return userByEmail(email).shopping;
    }

    /** The photos one user uploaded {receta, file}, for the tests. */
    public List<JsonObject> photosOf(String email) {
        return userByEmail(email).photos;
    }

    /** One user's planner entries {day, type, recipe, order}, for the tests. */
    public List<JsonObject> plannerOf(String email) {
        return userByEmail(email).planner;
    }

    /** The code the server last sent to this e-mail (validation or recovery), for tests. */
    public String codeSentTo(String email) {
        User u = userByEmail(email);
        return u == null ? "" : u.code;
    }
}
