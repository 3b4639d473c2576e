// Part of the stand-in for the app's REST servers (see StubServer): the v6 API ("…/v6/<path>").
// Operations sharing a path are told apart by the app's discriminator field (feed: type;
// shoppinglist and collection: service; menuplanner: order). v6 answers spell status "OK"/"Error".
package com.melvevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class V6Api {
    private final Store s;

    V6Api(Store s) {
        this.s = s;
    }

    Reply handle(Req r) {
        switch (r.path) {
            case "version/android": return Reply.json(s.seed.getAsJsonObject("version"));
            case "client": return client(r);
            case "feed": return feed(r);
            case "feedcuenta": return feedcuenta(r);
            case "gallery": return gallery();
            case "recipefamilies": return Reply.json(families());
            case "recipefamily": return recipefamily(r);
            case "recipeclassification": return recipeclassification(r);
            case "recipecompilation": return recipecompilation(r);
            case "recipe": return recipe(r);
            case "search": return search(r);
            case "suggestions": return suggestions(r);
            case "collection": return collection(r);
            case "shoppinglist": return shoppinglist(r);
            case "menuplanner": return menuplanner(r);
            case "qualification/list": return comments(r);
            case "qualification/get": return ownComment(r);
            case "qualification/insert": return postComment(r);
            case "follower": return follow(r);
            case "followers": return followers(r);
            case "articleclassifications": return articleclassifications();
            case "tip": return text(r, "tips");
            case "article": return text(r, "articles");
            case "tipfamilies": return Reply.json(J.list(s.seed, "tipfamilies"));
            case "tipfamily": return tipfamily(r);
            case "pro-club": return proClub(r);
            case "promocode": // an empty code asks for the current offer; the seed has no offers and no codes
                return Reply.json(J.obj("status", r.str("code").isEmpty() ? "OK" : "Error",
                        "message", r.str("code").isEmpty() ? "" : "Código no válido", "days", 0, "productID", "",
                        "promocode", r.str("code"), "validUntil", "", "amount", "", "trx", r.str("trx")));
            case "payments": return payments(r);
            case "payment/google": return paymentGoogle(r);
            case "payment/free": return paymentFree(r);
            default: return null;
        }
    }

    private Store.User user(Req r) {
        return s.userByToken(r.str("token"));
    }

    private static Reply noSession() {
        return Reply.error(401, "Error", "Cliente no conectado");
    }

    // ---- clients ----

    /** GET client?token= (drawer: {client:{c,i,n,rec,col,seg,p}}), or client key= (flat profile). */
    private Reply client(Req r) {
        if (!r.str("token").isEmpty()) {
            Store.User u = user(r);
            if (u == null) {
                return noSession();
            }
            return Reply.json(J.obj("client", J.obj("c", u.key, "i", u.avatar, "n", u.fullName(),
                    "rec", s.where("recipes", x -> J.num(x, "chef") == u.key).size(), "col", u.collections.size(),
                    "seg", s.users.values().stream().filter(x -> x.follows.contains(u.key)).count(), "p", u.isPro())));
        }
        Store.User u = s.users.get(r.num("key", -1));
        if (u == null) {
            return Reply.error(404, "Error", "Cliente no encontrado");
        }
        return Reply.json(profile(u));
    }

    private JsonObject profile(Store.User u) {
        int followers = (int) s.users.values().stream().filter(x -> x.follows.contains(u.key)).count();
        return J.obj("key", u.key, "firstname", u.firstname, "lastname", u.lastname, "avatar", u.avatar,
                "bgimage", "", "color", "", "especialidad", "", "experiencia", "", "facebook", "", "instagram", "",
                "twitter", "", "path", u.path, "rid", String.valueOf(u.key),
                "quantitycollections", u.collections.size(), "quantityfollowers", followers,
                "quantityfollowing", u.follows.size(),
                "quantityrecipes", s.where("recipes", x -> J.num(x, "chef") == u.key).size(), "quantitytips",
                s.where("tips", x -> J.num(x, "chef") == u.key).size());
    }

    // ---- feed ----

    private Reply feed(Req r) {
        String type = r.str("type");
        int page = r.num("page", 1);
        int order = r.num("order", 1);
        String key = r.str("key");
        switch (type) {
            case "home":
                return Reply.json(Store.page(type, "", items(Store.sorted(s.all("recipes"), order)), page, r.num("quantity", 20)));
            case "hometop":
                return Reply.json(Store.page(type, "", items(Store.sorted(s.all("recipes"), 3)), 1, r.num("quantity", 20)));
            case "recetaclasificacion":
            case "recetaclasificaciontop":
                // the listing reads pages of 10 when it names no quantity (ClasificationFragment: total >= 10 pages on)
                return Reply.json(Store.page(type, key, items(Store.sorted(inClassification(key), order)), page,
                        r.num("quantity", 10)));
            case "recipecompilations":
                return Reply.json(Store.page(type, "", s.all("compilations").stream().map(s::compilationItem)
                        .collect(Collectors.toList()), page, r.num("quantity", 12)));
            case "articlehome":
            case "homeblog":
                return Reply.json(Store.page(type, "", s.all("articles").stream().map(a -> s.textItem(a, "articulo"))
                        .collect(Collectors.toList()), page, r.num("quantity", 10)));
            case "articlemostread":
                List<JsonObject> read = new ArrayList<>(s.all("articles"));
                read.sort((a, b) -> J.num(b, "views") - J.num(a, "views"));
                return Reply.json(Store.page(type, "", read.stream().map(a -> s.textItem(a, "articulo"))
                        .collect(Collectors.toList()), page, r.num("quantity", 10)));
            case "articuloclasificacion":
                return Reply.json(Store.page(type, key, s.where("articles", a -> J.str(a, "classification").equals(key))
                        .stream().map(a -> s.textItem(a, "articulo")).collect(Collectors.toList()), page, r.num("quantity", 10)));
            case "tiphome":
            case "tiphometop":
                return Reply.json(Store.page(type, "", tips(t -> true), page, r.num("quantity", 20)));
            case "tipclasificacion":
            case "tipclasificaciontop":
                return Reply.json(Store.page(type, key, tips(t -> J.str(t, "classification").equals(key)), page, r.num("quantity", 20)));
            case "tipfamilia":
            case "tipfamiliatop":
                return Reply.json(Store.page(type, key, tips(t -> J.str(t, "family").equals(key)), page, r.num("quantity", 20)));
            case "recipebooks":
                return Reply.json(Store.page(type, "", products("ebook"), page, r.num("quantity", 25)));
            case "probooks":
                return Reply.json(Store.page(type, key, products("ebook"), page, r.num("quantity", 20)));
            case "procollections":
                return Reply.json(Store.page(type, key, products("collection"), page, r.num("quantity", 20)));
            case "prorecipes":
                return Reply.json(Store.page(type, key, products("recipe"), page, r.num("quantity", 20)));
            case "coleccioncliente":
                Store.User owner = s.users.get(r.num("key", -1));
                return Reply.json(Store.page(type, key, owner == null ? new ArrayList<>() : collectionItems(owner), page, 20));
            default:
                return Reply.error(400, "Error", "type desconocido: " + type);
        }
    }

    private List<JsonObject> items(List<JsonObject> recipes) {
        return recipes.stream().map(s::recipeItem).collect(Collectors.toList());
    }

    private List<JsonObject> inClassification(String key) {
        JsonObject family = s.find("families", "key", key, "");
        if (family != null) {
            List<String> keys = new ArrayList<>();
            J.list(family, "classifications").forEach(c -> keys.add(J.str(c.getAsJsonObject(), "key")));
            return s.where("recipes", x -> keys.contains(J.str(x, "classification")));
        }
        JsonArray listed = J.list(s.classification(key, ""), "recipes"); // a classification may also list recipes of others
        return s.where("recipes", x -> J.str(x, "classification").equals(key) || listed.contains(x.get("key")));
    }

    private List<JsonObject> tips(java.util.function.Predicate<JsonObject> test) {
        return s.where("tips", test).stream().map(t -> s.textItem(t, "tip")).collect(Collectors.toList());
    }

    private List<JsonObject> products(String kind) {
        return s.where("products", p -> J.str(p, "kind").equals(kind)).stream().map(s::productItem).collect(Collectors.toList());
    }

    /** A user's collections as {c, n, pa, qt, x, el[{c, i, ip}]}. */
    private List<JsonObject> collectionItems(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : u.collections.values()) {
            List<JsonObject> el = new ArrayList<>();
            for (JsonElement k : J.list(c, "items")) {
                JsonObject rec = s.recipe(k.getAsInt());
                if (rec != null) {
                    el.add(J.obj("c", J.num(rec, "key"), "i", J.str(rec, "image"), "ip", J.str(rec, "image")));
                }
            }
            out.add(J.obj("c", J.str(c, "clave"), "n", J.str(c, "nombre"), "pa", "coleccion/" + J.str(c, "clave"),
                    "qt", el.size(), "x", "", "el", J.arr(el)));
        }
        return out;
    }

    /** POST feedcuenta {token, type=myactivity|collectioncliente|collectiondetalle, key}. */
    private Reply feedcuenta(Req r) {
        Store.User u = user(r);
        if (u == null) {
            return noSession();
        }
        String type = r.str("type");
        int page = r.num("page", 1);
        if (type.equals("collectiondetalle")) {
            JsonObject c = s.collection(r.num("key", -1));
            List<JsonObject> recipes = new ArrayList<>();
            if (c != null) {
                J.list(c, "items").forEach(k -> {
                    JsonObject rec = s.recipe(k.getAsInt());
                    if (rec != null) {
                        recipes.add(s.recipeItem(rec));
                    }
                });
            }
            return Reply.json(Store.page(type, r.str("key"), recipes, page, r.num("quantity", 20)));
        }
        if (type.equals("collectioncliente")) {
            return Reply.json(Store.page(type, "", collectionItems(u), page, r.num("quantity", 16)));
        }
        // myactivity: what the server keeps of the user, newest first. Favourites, follows and
        // uploads are made while the server runs (the seed has none), each dated when it was made.
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject c : s.comments) {
            if (J.num(c, "client") == u.key) {
                events.add(recipeEvent(303, J.str(c, "date"), "Comentaste la receta ", s.recipe(J.num(c, "recipe")), u));
            }
        }
        for (JsonObject rec : s.where("recipes", x -> J.num(x, "chef") == u.key)) {
            events.add(recipeEvent(301, J.str(rec, "published"), "Publicaste la receta ", rec, u));
        }
        for (JsonObject p : u.photos) {
            events.add(recipeEvent(302, J.str(p, "date"), "Subiste una foto de ", s.recipe(J.num(p, "receta")), u));
        }
        for (JsonObject d : u.drafts.values()) {
            events.add(J.obj("tipoevento", 301, "fecha", fecha(J.str(d, "date")), "chef", u.key, "titulo", "Enviaste la receta " + J.str(d, "nombre")));
        }
        for (JsonObject c : u.collections.values()) {
            if (J.str(c, "nombre").equals("Favoritos")) {
                J.list(c, "items").forEach(k -> events.add(recipeEvent(304, u.since.get(J.num(c, "clave") + "/" + k), "Guardaste en favoritos ", s.recipe(k.getAsInt()), u)));
            }
        }
        for (int key : u.follows) {
            String message = "Empezaste a seguir a " + s.users.get(key).fullName();
            events.add(J.obj("tipoevento", 601, "fecha", fecha(u.since.get("chef " + key)), "chef", u.key, "chefseguidor", key,
                    "av", s.users.get(key).avatar, "mensaje", message, "titulo", message));
        }
        events.removeIf(e -> e == null);
        events.sort((a, b) -> J.str(b, "fecha").compareTo(J.str(a, "fecha")));
        return Reply.json(Store.page(type, "", events, page, r.num("quantity", 16)));
    }

    /** An event on a recipe as ProfileSection reads it: image (ipa), message, date, recipe key and name; null without the recipe. */
    private static JsonObject recipeEvent(int type, String day, String message, JsonObject rec, Store.User u) {
        return rec == null ? null : J.obj("tipoevento", type, "fecha", fecha(day), "mensaje", message + J.str(rec, "name"),
                "chef", u.key, "receta", J.num(rec, "key"), "n", J.str(rec, "name"), "ipa", J.str(rec, "image"),
                "k", J.str(rec, "key"), "pa", J.str(rec, "path"), "t", "receta");
    }

    /** A day of the seed (its midnight UTC) or a Store.now() as the date form ProfileSection parses (yyyy-MM-dd'T'HH:mm:ss.SSSZ). */
    private static String fecha(String day) {
        return day.length() == 10 ? day + "T00:00:00.000+0000"
                : FECHA.format(LocalDateTime.parse(day.replace(' ', 'T')).atZone(ZoneId.systemDefault()));
    }

    private static final DateTimeFormatter FECHA = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withZone(ZoneOffset.UTC);

    // ---- home pieces ----

    private Reply gallery() {
        return Reply.json(J.obj("container", "home", "key", "home", "device", "android", "language", "es",
                "slides", J.list(s.seed, "slides")));
    }

    private JsonArray families() {
        JsonArray out = new JsonArray();
        for (JsonObject f : s.all("families")) {
            out.add(family(f));
        }
        return out;
    }

    private JsonObject family(JsonObject f) {
        List<JsonObject> classes = new ArrayList<>();
        int recipes = 0;
        for (JsonElement e : J.list(f, "classifications")) {
            JsonObject c = e.getAsJsonObject();
            recipes += inClassification(J.str(c, "key")).size();
            classes.add(J.obj("key", J.num(c, "key"), "shorttitle", J.str(c, "shorttitle"), "image", J.str(c, "image"),
                    "imagepath", J.str(c, "image"), "icon", J.str(c, "icon"), "link", J.str(c, "path"),
                    "path", J.str(c, "path"), "virtual", null));
        }
        return J.obj("key", J.str(f, "key"), "shorttitle", J.str(f, "shorttitle"), "h1title", J.str(f, "h1title"),
                "htmltitle", J.str(f, "h1title"), "description", J.str(f, "description"), "metadescripcion", J.str(f, "description"),
                "image", J.str(f, "image"), "imagepath", J.str(f, "image"), "icon", J.str(f, "icon"),
                "link", J.str(f, "path"), "path", J.str(f, "path"), "device", "android", "language", "es",
                "quantityrecipes", recipes, "quantityclassifications", classes.size(), "classifications", J.arr(classes));
    }

    private Reply recipefamily(Req r) {
        JsonObject f = s.find("families", "key", r.str("key"), r.str("path"));
        if (f == null) { // a named family ("cuida") is asked by its virtual key
            f = s.find("families", "virtual", r.str("key"), "");
        }
        return f == null ? Reply.error(404, "Error", "Familia no encontrada") : Reply.json(family(f));
    }

    private Reply recipeclassification(Req r) {
        JsonObject c = s.classification(r.str("key"), r.str("path"));
        if (c == null) {
            JsonObject f = s.find("families", "key", r.str("key"), r.str("path"));
            return f == null ? Reply.error(404, "Error", "Clasificación no encontrada") : Reply.json(family(f));
        }
        return Reply.json(J.obj("key", J.num(c, "key"), "shorttitle", J.str(c, "shorttitle"), "h1title", "Recetas de " + J.str(c, "shorttitle"), "description", J.str(c, "description"),
                "htmltitle", J.str(c, "shorttitle"), "path", J.str(c, "path"), "link", J.str(c, "path"), "image", J.str(c, "image"),
                "imagepath", J.str(c, "image"), "icon", J.str(c, "icon"), "virtual", null, "family", J.num(c, "family"),
                "quantityclassifications", 0, "quantityrecipes", inClassification(J.str(c, "key")).size(),
                "classifications", new JsonArray()));
    }

    private Reply recipecompilation(Req r) {
        JsonObject c = s.find("compilations", "key", r.str("key"), r.str("path"));
        if (c == null) {
            return Reply.error(404, "Error", "Compilación no encontrada");
        }
        List<JsonObject> recipes = new ArrayList<>();
        for (JsonElement k : J.list(c, "recipes")) {
            JsonObject rec = s.recipe(k.getAsInt());
            if (rec != null) {
                recipes.add(J.obj("key", J.num(rec, "key"), "name", J.str(rec, "name"), "path", J.str(rec, "path"),
                        "link", J.str(rec, "path"), "image", J.str(rec, "image"), "description", J.str(rec, "description")));
            }
        }
        return Reply.json(J.obj("key", J.num(c, "key"), "name", J.str(c, "name"), "path", J.str(c, "path"), "link", J.str(c, "path"),
                "image", J.str(c, "image"), "description", J.str(c, "description"), "htmltitle", J.str(c, "name"),
                "metadescription", J.str(c, "description"), "keywords", "", "modificationdate", J.str(c, "date"),
                "client", J.num(c, "chef"), "device", "android", "language", "es", "recipes", J.arr(recipes),
                "video", J.obj("description", "", "height", 0, "key", 0, "name", "", "player", "", "thumb", "", "videoid", "", "width", 0)));
    }

    // ---- recipe, search ----

    /** recipe {key|path, token}: "level" is the asker's (0 no user, 1 not PRO, 2 PRO), which the app's invitation reads. */
    private Reply recipe(Req r) {
        Store.User u = user(r);
        JsonObject rec = s.find("recipes", "key", r.str("key"), r.str("path"));
        if (rec == null) {
            return Reply.error(404, "Error", "Receta no encontrada");
        }
        JsonArray ingredients = measured(rec, "original");
        if (r.str("ingredients").equals("full")) {
            return Reply.json(J.obj("original", ingredients, "american", measured(rec, "american"), "international",
                    measured(rec, "international"), "cooking", measured(rec, "cooking"), "device", "android", "language", "es"));
        }
        JsonArray steps = new JsonArray();
        int i = 1;
        for (JsonElement e : J.list(rec, "steps")) {
            steps.add(J.obj("skey", J.num(rec, "key") * 100 + i++, "text", e.getAsString()));
        }
        JsonArray nutrients = new JsonArray();
        i = 1;
        for (JsonElement e : J.list(rec, "nutrients")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("order", i++);
            nutrients.add(n);
        }
        JsonObject c = s.classification(J.str(rec, "classification"), "");
        Store.User chef = s.users.get(J.num(rec, "chef"));
        String rating = String.valueOf(J.dbl(rec, "rating"));
        int time = J.num(rec, "time");
        int cook = J.num(rec, "cooktime");
        return Reply.json(J.obj("key", J.num(rec, "key"), "name", J.str(rec, "name"), "titleh1", J.str(rec, "name"),
                "htmltitle", J.str(rec, "name"), "path", J.str(rec, "path"), "link", J.str(rec, "path"),
                "description", J.str(rec, "description"), "metadescription", J.str(rec, "description"), "keywords", "",
                "image", J.str(rec, "image"), "images", J.list(rec, "images"),
                "classification", c == null ? 0 : J.num(c, "key"), "classificationname", c == null ? "" : J.str(c, "shorttitle"),
                "classificationpath", c == null ? "" : J.str(c, "path"),
                "bc", c == null ? new JsonArray() : J.arr(List.of(J.obj("n", J.str(c, "shorttitle"), "p", J.str(c, "path")))),
                "client", J.num(rec, "chef"),
                "clientdata", chef == null ? null : J.obj("ckey", chef.key, "firstname", chef.firstname, "lastname", chef.lastname,
                        "avatar", chef.avatar, "path", chef.path, "experience", "", "speciality", ""),
                "cuisinename", J.str(rec, "cuisine"), "difficulty", J.num(rec, "difficulty"), "level", u == null ? 0 : u.isPro() ? 2 : 1,
                "portions", J.num(rec, "portions"), "time", time, "timestr", time + " min", "cooktime", cook, "cooktimestr", cook + " min",
                "totaltime", time + cook, "totaltimestr", (time + cook) + " min", "rating", rating, "prating", rating,
                "review", String.valueOf(s.comments.stream().filter(x -> J.num(x, "recipe") == J.num(rec, "key")).count()),
                "favorites", s.favourites(J.num(rec, "key")), "view", J.num(rec, "views"), "cooked", 0,
                "published", J.str(rec, "published"), "revised", 1, "status", J.str(rec, "pro").equals("true") ? 10 : 1, "presentation", "", "tips", J.str(rec, "tips"),
                "ingredients", ingredients, "steps", steps, "nutrients", nutrients, "imagenInfoNutricional", "",
                "video", video(rec), "videos", video(rec) == null ? new JsonArray() : J.arr(List.of(video(rec))), "device", "android", "language", "es"));
    }

    /** Each unit of the seed's ingredients ("quantity" and "unit", as "text" begins) in grams or millilitres. */
    private static final Map<String, Double> UNITS = Map.of("g", 1.0, "kg", 1000.0, "ml", 1.0, "litro", 1000.0, "cucharadas", 15.0);

    /**
     * A recipe's ingredients {ikey, text} in a measure system: "original" as written; "international"
     * in grams or millilitres, "american" in ounces (28.35 g) or cups (240 ml), "cooking" in
     * spoons (15 g or ml). Ingredients without a quantity and unit (eggs, salt to taste) stay as written.
     */
    private static JsonArray measured(JsonObject rec, String system) {
        JsonArray out = new JsonArray();
        int i = 1;
        for (JsonElement e : J.list(rec, "ingredients")) {
            JsonObject in = e.getAsJsonObject();
            String text = J.str(in, "text");
            String unit = J.str(in, "unit");
            String written = amount(J.dbl(in, "quantity")) + " " + unit + " ";
            if (!system.equals("original") && UNITS.containsKey(unit) && text.startsWith(written)) {
                double base = J.dbl(in, "quantity") * UNITS.get(unit);
                boolean grams = unit.endsWith("g");
                String rest = text.substring(written.length());
                text = system.equals("international") ? amount(base) + (grams ? " g " : " ml ") + rest
                        : system.equals("american") ? (grams ? amount(base / 28.35) + " oz " : amount(base / 240) + " tazas ") + rest
                        : amount(base / 15) + " cucharadas " + rest;
            }
            out.add(J.obj("ikey", J.num(rec, "key") * 100 + i++, "text", text));
        }
        return out;
    }

    /** A quantity as the recipes write it: "200", "0,83". */
    private static String amount(double x) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.forLanguageTag("es"))).format(x);
    }

    private Reply search(Req r) {
        List<JsonObject> found = items(Store.sorted(s.search(r.str("q")), 1));
        return Reply.json(Store.page("search", r.str("q"), found, r.num("page", 1), r.num("quantity", 30)));
    }

    /** suggestions {q, type=ingredient}: ingredient names, else recipe names, starting with or containing q. */
    private Reply suggestions(Req r) {
        String q = Store.fold(r.str("q"));
        java.util.Set<String> out = new java.util.LinkedHashSet<>();
        boolean ingredients = r.str("type").equals("ingredient");
        for (JsonObject rec : s.all("recipes")) {
            if (ingredients) {
                J.list(rec, "ingredients").forEach(e -> out.add(J.str(e.getAsJsonObject(), "name")));
            } else {
                out.add(J.str(rec, "name"));
            }
        }
        List<JsonElement> match = out.stream().filter(x -> Store.fold(x).contains(q)).sorted()
                .map(JsonPrimitive::new).collect(Collectors.toList());
        return Reply.json(J.obj("payload", J.arr(match), "quantity", match.size(), "trx", r.str("trx"),
                "type", r.str("type").isEmpty() ? "recipe" : r.str("type")));
    }

    // ---- collections and favourites ----

    private Reply collection(Req r) {
        Store.User u = user(r);
        if (u == null) {
            return noSession();
        }
        String service = r.str("service");
        int key = r.num("key", -1);
        switch (service) {
            case "list":
                List<JsonObject> list = u.collections.values().stream()
                        .map(c -> J.obj("clave", J.num(c, "clave"), "nombre", J.str(c, "nombre"))).collect(Collectors.toList());
                return Reply.json(J.obj("status", "OK", "trx", r.str("trx"), "payload", J.arr(list)));
            case "create": {
                int id = s.newId();
                JsonObject c = J.obj("clave", id, "nombre", r.str("name"), "items", new JsonArray());
                u.collections.put(id, c);
                if (s.recipe(key) != null) {
                    J.list(c, "items").add(key);
                    u.since.put(id + "/" + key, Store.now());
                }
                return Reply.json(J.obj("status", "OK", "payload", id, "trx", r.str("trx"), "message", "Colección creada"));
            }
            case "insert": {
                JsonObject c = u.collections.get(r.num("collection", -1));
                if (c == null || s.recipe(key) == null) {
                    return Reply.json(J.obj("status", "Error", "payload", 0, "trx", r.str("trx"), "message", "No existe"));
                }
                if (!J.list(c, "items").contains(new JsonPrimitive(key))) {
                    J.list(c, "items").add(key);
                    u.since.put(J.num(c, "clave") + "/" + key, Store.now());
                }
                return Reply.json(J.obj("status", "OK", "payload", J.num(c, "clave"), "trx", r.str("trx"), "message", "Receta guardada"));
            }
            case "favorite": {
                JsonObject fav = favourites(s, u);
                JsonArray items = J.list(fav, "items");
                boolean had = items.remove(new JsonPrimitive(key));
                if (!had && s.recipe(key) != null) {
                    items.add(key);
                    u.since.put(J.num(fav, "clave") + "/" + key, Store.now());
                }
                return Reply.json(J.obj("status", "OK", "payload", had ? 0 : 1, "trx", r.str("trx"),
                        "message", had ? "Eliminada de favoritos" : "Añadida a favoritos"));
            }
            default:
                return Reply.error(400, "Error", "service desconocido: " + service);
        }
    }

    static JsonObject favourites(Store s, Store.User u) {
        for (JsonObject c : u.collections.values()) {
            if (J.str(c, "nombre").equals("Favoritos")) {
                return c;
            }
        }
        int id = s.newId();
        JsonObject c = J.obj("clave", id, "nombre", "Favoritos", "items", new JsonArray());
        u.collections.put(id, c);
        return c;
    }

    // ---- shopping list ----

    private Reply shoppinglist(Req r) {
        Store.User u = user(r);
        if (u == null) {
            return noSession();
        }
        String service = r.str("service");
        String trx = r.str("trx");
        switch (service) {
            case "addrecipe": {
                JsonObject rec = s.recipe(r.num("key", -1));
                if (rec == null) {
                    return Reply.json(J.obj("status", "Error", "payload", 0, "trx", trx, "message", "Receta no encontrada"));
                }
                int id = s.newId();
                JsonArray ingredients = new JsonArray();
                for (JsonElement e : J.list(rec, "ingredients")) {
                    JsonObject in = e.getAsJsonObject();
                    int ik = s.newId();
                    // active: 0 to buy, 1 checked, 2 discarded; the app shows compoundname when present
                    ingredients.add(J.obj("key", ik, "ingredient", ik, "name", J.str(in, "name"),
                            "compoundname", J.str(in, "text"), "active", 0, "checado", "", "aisle", J.num(in, "aisle"),
                            "shoppinglistdetail", id, "shoppinglistdetailingredient", ik));
                }
                u.shopping.add(J.obj("key", id, "keyrecipe", J.num(rec, "key"), "name", J.str(rec, "name"),
                        "image", J.str(rec, "image"), "path", J.str(rec, "path"), "extra", "", "ingredients", ingredients));
                return Reply.json(J.obj("status", "OK", "payload", id, "trx", trx, "message", "Receta añadida a la lista"));
            }
            case "deleterecipe": {
                int key = r.num("key", -1);
                boolean removed = u.shopping.removeIf(e -> J.num(e, "key") == key || J.num(e, "keyrecipe") == key);
                return Reply.json(J.obj("status", removed ? "OK" : "Error", "payload", removed, "trx", trx, "message", ""));
            }
            case "addingredient": {
                String name = r.str("ingredientname");
                if (name.isEmpty()) {
                    return Reply.json(J.obj("status", "Error", "payload", false, "trx", 1, "message", "Falta el ingrediente"));
                }
                // free ingredients are kept together in one "Ingredientes extra" entry (its delete the app hides)
                JsonObject extras = u.shopping.stream().filter(e -> J.num(e, "keyrecipe") == 0).findFirst().orElse(null);
                if (extras == null) {
                    extras = J.obj("key", s.newId(), "keyrecipe", 0, "name", "Ingredientes extra", "image", "", "path", "",
                            "extra", "", "ingredients", new JsonArray());
                    u.shopping.add(extras);
                }
                int id = s.newId();
                J.list(extras, "ingredients").add(J.obj("key", id, "ingredient", id, "name", name, "compoundname", name,
                        "active", 0, "checado", "", "aisle", 0, "shoppinglistdetail", J.num(extras, "key"), "shoppinglistdetailingredient", id));
                return Reply.json(J.obj("status", "OK", "payload", true, "trx", 1, "message", ""));
            }
            case "updateingredient": {
                JsonObject in = ingredient(u, r.num("ingredient", -1));
                if (in != null) {
                    in.addProperty("active", r.num("active", 1));
                }
                return Reply.json(J.obj("status", in != null ? "OK" : "Error", "payload", in != null, "trx", 1, "message", ""));
            }
            case "deleteingredient": {
                // extrakey is the key of the ingredient (an extra, or one of a recipe's)
                JsonObject in = ingredient(u, r.num("extrakey", -1));
                boolean removed = in != null;
                u.shopping.forEach(e -> J.list(e, "ingredients").remove(in));
                u.shopping.removeIf(e -> J.list(e, "ingredients").size() == 0);
                return Reply.json(J.obj("status", removed ? "OK" : "Error", "payload", removed, "trx", 1, "message", ""));
            }
            case "deletelist":
                u.shopping.clear();
                return Reply.json(J.obj("status", "ok", "payload", true, "trx", 1, "message", ""));
            case "list":
                return Reply.json(J.obj("status", "OK", "trx", trx,
                        "payload", J.arr(r.str("mode").equals("aisle") ? byAisle(u) : u.shopping)));
            default:
                return Reply.error(400, "Error", "service desconocido: " + service);
        }
    }

    private static JsonObject ingredient(Store.User u, int key) {
        for (JsonObject e : u.shopping) {
            for (JsonElement in : J.list(e, "ingredients")) {
                JsonObject o = in.getAsJsonObject();
                if (J.num(o, "key") == key || J.num(o, "ingredient") == key) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The list grouped by the seed's aisles: one entry per aisle with {aisle, nameaisle, ingredients}. */
    private List<JsonObject> byAisle(Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> aisles = new ArrayList<>(s.all("aisles"));
        aisles.add(J.obj("clave", 0, "orden", 99, "nombre", "Otros"));
        for (JsonObject a : aisles) {
            JsonArray ingredients = new JsonArray();
            for (JsonObject e : u.shopping) {
                for (JsonElement in : J.list(e, "ingredients")) {
                    if (J.num(in.getAsJsonObject(), "aisle") == J.num(a, "clave")) {
                        ingredients.add(in);
                    }
                }
            }
            if (ingredients.size() > 0) {
                out.add(J.obj("key", J.num(a, "clave"), "aisle", J.num(a, "clave"), "nameaisle", J.str(a, "nombre"),
                        "name", J.str(a, "nombre"), "image", "", "path", "", "extra", "", "ingredients", ingredients));
            }
        }
        return out;
    }

    // ---- menu planner ----

    private Reply menuplanner(Req r) {
        String order = r.str("order");
        switch (order) {
            case "getSearchSugeridas": {
                List<JsonObject> bc = new ArrayList<>();
                for (JsonObject f : s.all("families")) {
                    List<JsonObject> recipes = inClassification(J.str(f, "key")).stream().map(this::plannerRecipe).collect(Collectors.toList());
                    bc.add(J.obj("key", J.num(f, "key"), "name", J.str(f, "shorttitle"), "recipes", J.arr(recipes)));
                }
                return Reply.json(J.obj("bc", J.arr(bc)));
            }
            case "getMimenuplanner": {
                Store.User u = s.users.get(r.num("chef", -1));
                String from = r.str("startdate");
                String to = r.str("enddate");
                List<JsonObject> entries = new ArrayList<>();
                if (u != null) {
                    for (JsonObject e : u.planner) {
                        String day = J.str(e, "day");
                        if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                            JsonObject rec = s.recipe(J.num(e, "recipe"));
                            JsonObject p = plannerRecipe(rec);
                            p.addProperty("day", day);
                            p.addProperty("type", J.str(e, "type"));
                            p.addProperty("order", J.str(e, "order"));
                            p.addProperty("recipe", J.num(e, "recipe"));
                            entries.add(p);
                        }
                    }
                }
                return Reply.json(J.obj("planner", J.arr(entries), "total", entries.size()));
            }
            case "getRecipesDinamic":
                return dynamicMenu(r);
            case "insertRecord":
            case "deleteRecord": {
                Store.User u = user(r);
                if (u == null || u.key != r.num("chef", u.key)) {
                    return Reply.json(J.obj("status", "Error"));
                }
                if (order.equals("insertRecord")) {
                    if (s.recipe(r.num("recipe", -1)) == null) {
                        return Reply.json(J.obj("status", "Error"));
                    }
                    u.planner.add(J.obj("day", r.str("dia"), "type", r.str("type"), "recipe", r.num("recipe", -1), "order", s.newId()));
                    return Reply.json(J.obj("status", "OK"));
                }
                boolean removed = u.planner.removeIf(e -> J.str(e, "day").equals(r.str("dia")) && J.str(e, "type").equals(r.str("type"))
                        && J.num(e, "recipe") == r.num("recipe", -1) && (r.str("orden").isEmpty() || J.str(e, "order").equals(r.str("orden"))));
                return Reply.json(J.obj("status", removed ? "OK" : "Error"));
            }
            default:
                return Reply.error(400, "Error", "order desconocido: " + order);
        }
    }

    private JsonObject plannerRecipe(JsonObject rec) {
        if (rec == null) {
            return J.obj("key", "", "name", "", "image", "", "path", "", "description", "", "difficult", 1, "portions", "",
                    "rating", "0", "prating", "0", "time", "");
        }
        String rating = String.valueOf(J.dbl(rec, "rating"));
        return J.obj("key", J.str(rec, "key"), "name", J.str(rec, "name"), "image", J.str(rec, "image"), "path", J.str(rec, "path"),
                "description", J.str(rec, "description"), "difficult", J.num(rec, "difficulty"),
                "portions", J.str(rec, "portions"), "rating", rating, "prating", rating,
                "time", String.valueOf(J.num(rec, "time") + J.num(rec, "cooktime")));
    }

    /** The columns' dates the app sends ("nd") and reads back in "fecha", e.g. "25-12-2026". */
    private static final DateTimeFormatter DAY_MONTH_YEAR = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /**
     * getRecipesDinamic {data={"dias":{"0".."6":{"1".."4":"true|false"}},"nd":{"<col>":"<date>"}}, tiempo, ingSi, ingNo, alergia}:
     * one recipe for each day and meal asked for, among recipes within the time limit that have
     * the wanted ingredients and none of the unwanted ones, in turn.
     */
    private Reply dynamicMenu(Req r) {
        JsonObject data = r.json("data");
        JsonObject days = data.has("dias") && data.get("dias").isJsonObject() ? data.getAsJsonObject("dias") : new JsonObject();
        JsonObject dates = data.has("nd") && data.get("nd").isJsonObject() ? data.getAsJsonObject("nd") : new JsonObject();
        int limit = r.num("tiempo", 0);
        String yes = Store.fold(r.str("ingSi"));
        String no = Store.fold(r.str("ingNo"));
        List<JsonObject> pool = s.where("recipes", rec -> {
            String ingredients = Store.fold(J.str(rec, "ingredients"));
            return (limit <= 0 || J.num(rec, "time") + J.num(rec, "cooktime") <= limit)
                    && words(yes).stream().allMatch(ingredients::contains)
                    && words(no).stream().noneMatch(ingredients::contains);
        });
        List<JsonObject> out = new ArrayList<>();
        int n = 0;
        for (String day : days.keySet()) {
            JsonObject meals = days.get(day).isJsonObject() ? days.getAsJsonObject(day) : new JsonObject();
            String date = LocalDate.now().plusDays(n).format(DAY_MONTH_YEAR);
            for (String column : dates.keySet()) { // "dias" is keyed by day of the week (0 Sunday), "nd" by column
                LocalDate d = LocalDate.parse(J.str(dates, column), DAY_MONTH_YEAR);
                if (String.valueOf(d.getDayOfWeek().getValue() % 7).equals(day)) {
                    date = J.str(dates, column);
                }
            }
            for (String meal : meals.keySet()) {
                if (pool.isEmpty() || !J.str(meals, meal).equals("true")) {
                    continue;
                }
                JsonObject rec = pool.get(n++ % pool.size());
                JsonObject p = plannerRecipe(rec);
                p.remove("key");
                p.addProperty("recipe", J.str(rec, "key"));
                // this route's model (RecipeXX) reads rating, portions and time as whole numbers
                p.addProperty("rating", Math.round(J.dbl(rec, "rating")));
                p.addProperty("portions", J.num(rec, "portions"));
                p.addProperty("time", J.num(rec, "time") + J.num(rec, "cooktime"));
                p.addProperty("fecha", date);
                p.addProperty("typemenu", meal);
                out.add(p);
            }
        }
        return Reply.json(J.obj("count", out.size(), "recipes", J.arr(out)));
    }

    private static List<String> words(String csv) {
        List<String> out = new ArrayList<>();
        for (String w : csv.split("[,;|]")) {
            if (!w.trim().isEmpty()) {
                out.add(w.trim());
            }
        }
        return out;
    }

    // ---- comments ----

    private Reply comments(Req r) {
        int key = r.num("key", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.comments) {
            if (J.num(c, "recipe") == key) {
                Store.User u = s.users.get(J.num(c, "client"));
                list.add(J.obj("key", J.num(c, "key"), "comment", J.str(c, "comment"), "datestr", J.str(c, "date"),
                        "qualification", J.num(c, "qualification"), "prating", String.valueOf(J.num(c, "qualification") * 20),
                        "client", J.obj("key", J.num(c, "client"), "name", u == null ? "" : u.firstname,
                                "lastname", u == null ? "" : u.lastname, "avatar", u == null ? "" : u.avatar)));
            }
        }
        list.sort((a, b) -> J.str(b, "datestr").compareTo(J.str(a, "datestr")));
        JsonObject page = Store.page("1", String.valueOf(key), list, r.num("page", 1), r.num("quantity", 10));
        page.addProperty("more", page.get("more").getAsBoolean() ? 1 : 0);
        page.addProperty("key", key);
        page.addProperty("type", r.num("type", 1));
        page.addProperty("status", "OK");
        page.addProperty("trx", r.str("trx"));
        page.addProperty("device", "android");
        page.addProperty("language", "es");
        return Reply.json(page);
    }

    private JsonObject commentOf(Store.User u, int recipe) {
        for (JsonObject c : s.comments) {
            if (J.num(c, "client") == u.key && J.num(c, "recipe") == recipe) {
                return c;
            }
        }
        return null;
    }

    private Reply ownComment(Req r) {
        Store.User u = user(r);
        JsonObject c = u == null ? null : commentOf(u, r.num("key", -1));
        if (c == null) {
            return Reply.json(J.obj("status", "error", "trx", r.str("trx"), "type", 1, "message", u == null ? "Cliente no conectado" : "Sin comentario"));
        }
        return Reply.json(J.obj("status", "OK", "trx", r.str("trx"), "type", 1, "message", "",
                "payload", J.obj("clave", J.num(c, "key"), "chef", u.key, "claveext", J.num(c, "recipe"),
                        "calificacion", J.num(c, "qualification"), "comentario", J.str(c, "comment"), "creacion", J.str(c, "date"),
                        "titulo", J.str(c, "title"), "tipo", 1, "uid", "", "orden", 0, "up", 0, "down", 0, "denuncias", 0)));
    }

    /** qualification/insert {token, service=insert|update, qualification 1..5, key, comment, tittle}. */
    private Reply postComment(Req r) {
        Store.User u = user(r);
        if (u == null) {
            return Reply.json(J.obj("status", "Error", "code", 1, "message", "Cliente no conectado", "payload", -1, "type", 1, "trx", r.str("trx")));
        }
        int key = r.num("key", -1);
        if (s.recipe(key) == null) {
            return Reply.json(J.obj("status", "Error", "code", 2, "message", "Receta no encontrada", "payload", -1, "type", 1, "trx", r.str("trx")));
        }
        JsonObject c = commentOf(u, key);
        if (c == null) {
            c = J.obj("key", s.newId(), "recipe", key, "client", u.key);
            s.comments.add(c);
        }
        c.addProperty("comment", r.str("comment"));
        c.addProperty("title", r.str("tittle"));
        c.addProperty("qualification", Math.max(0, Math.min(5, r.num("qualification", 0))));
        c.addProperty("date", Store.now());
        return Reply.json(J.obj("status", "OK", "code", 0, "message", "Comentario guardado", "payload", J.num(c, "key"), "type", 1, "trx", r.str("trx")));
    }

    // ---- follows ----

    private Reply follow(Req r) {
        Store.User u = user(r);
        Store.User chef = s.users.get(r.num("chef", -1));
        if (u == null || chef == null) {
            return Reply.json(J.obj("status", "Error", "message", u == null ? "Cliente no conectado" : "Chef no encontrado",
                    "chefnombre", "", "claveseguido", -1, "mode", 0, "trx", r.str("trx")));
        }
        boolean follow = !r.str("order").equals("stopfollowing");
        if (follow) {
            u.follows.add(chef.key);
            u.since.put("chef " + chef.key, Store.now());
        } else {
            u.follows.remove(chef.key);
        }
        return Reply.json(J.obj("status", "OK", "message", "", "chefnombre", chef.fullName(), "claveseguido", chef.key,
                "mode", follow ? 1 : 0, "trx", r.str("trx")));
    }

    private Reply followers(Req r) {
        Store.User u = user(r);
        if (u == null) {
            return Reply.json(J.obj("status", "Error", "trx", r.str("trx"), "payload", new JsonArray()));
        }
        List<Store.User> people = new ArrayList<>();
        if (r.str("order").equals("sigo")) {
            u.follows.forEach(k -> people.add(s.users.get(k)));
        } else {
            s.users.values().stream().filter(x -> x.follows.contains(u.key)).forEach(people::add);
        }
        List<JsonObject> list = new ArrayList<>();
        for (Store.User p : people) {
            JsonObject pr = profile(p);
            list.add(J.obj("clave", p.key, "nombre", p.fullName(), "avatar", p.avatar,
                    "cantidadcolecciones", pr.get("quantitycollections"), "cantidadlistasuper", p.shopping.size(),
                    "cantidadrecetas", pr.get("quantityrecipes"), "cantidadseguidores", pr.get("quantityfollowers"),
                    "cantidadsiguiendo", pr.get("quantityfollowing")));
        }
        JsonObject page = Store.page("followers", "", list, r.num("page", 1), r.num("quantity", 20));
        return Reply.json(J.obj("status", "OK", "trx", r.str("trx"), "payload", page.get("payload")));
    }

    // ---- blog and tips ----

    private Reply articleclassifications() {
        List<JsonObject> list = new ArrayList<>();
        int order = 1;
        for (JsonObject c : s.all("articleclassifications")) {
            String key = J.str(c, "key");
            list.add(J.obj("key", J.num(c, "key"), "name", J.str(c, "name"), "path", J.str(c, "path"), "link", J.str(c, "path"),
                    "htmltitle", J.str(c, "name"), "order", order++, "numberclassifications", 0, "children", new JsonArray(),
                    "numberarticles", s.where("articles", a -> J.str(a, "classification").equals(key)).size()));
        }
        return Reply.json(J.obj("classifications", J.arr(list), "device", "android", "language", "es"));
    }

    /**
     * tip / article {key | path}: the text with its steps ("steps" and "pasos", as {orden,
     * descripcion, imagen, secreto}); an article's body, its steps as paragraphs, is its
     * "description" (Article renders it), its summary stays in "desciption". No video object: the
     * seed's texts have none.
     */
    private Reply text(Req r, String list) {
        JsonObject a = s.find(list, "key", r.str("key"), r.str("path"));
        if (a == null) {
            return Reply.error(404, "Error", "No encontrado");
        }
        Store.User chef = s.users.get(J.num(a, "chef"));
        JsonArray steps = new JsonArray();
        StringBuilder body = new StringBuilder();
        for (JsonElement e : J.list(a, "steps")) {
            steps.add(J.obj("orden", String.valueOf(steps.size() + 1), "descripcion", e.getAsString(), "imagen", "",
                    "secreto", J.str(a, "key")));
            body.append("<p>").append(e.getAsString()).append("</p>");
        }
        return Reply.json(J.obj("key", J.num(a, "key"), "name", J.str(a, "name"), "h1title", J.str(a, "name"),
                "image", J.str(a, "image"), "imagen", J.str(a, "image"),
                "description", list.equals("articles") ? body.toString() : J.str(a, "description"),
                "desciption", J.str(a, "description"), "path", J.str(a, "path"), "creationdate", J.str(a, "date"),
                "clientdata", J.obj("firstname", chef == null ? "" : chef.firstname, "lastname", chef == null ? "" : chef.lastname),
                "steps", steps, "pasos", steps));
    }

    private Reply tipfamily(Req r) {
        JsonObject f = s.find("tipfamilies", "key", r.str("key"), r.str("path"));
        return f == null ? Reply.error(404, "Error", "No encontrado") : Reply.json(f);
    }

    // ---- club, payments ----

    private Reply proClub(Req r) {
        Store.User u = user(r);
        if (u == null || !u.isPro()) {
            return Reply.json(J.obj("status", "Error", "message", u == null ? "Cliente no conectado" : "El cliente no es PRO",
                    "code", "", "level", "", "levelup", -1, "usefor", -1, "payload", new JsonArray(), "trx", r.str("trx")));
        }
        if (r.str("service").equals("generateCode")) {
            u.clubCode = "CLUB" + u.key;
            return Reply.json(J.obj("status", "OK", "message", u.clubCode, "trx", r.str("trx")));
        }
        // the recommended: each purchase registered with the member's code (payment/google's promocode)
        List<JsonObject> recommended = new ArrayList<>();
        for (Store.User x : s.users.values()) {
            for (JsonObject p : x.purchases) {
                if (x != u && !u.clubCode.isEmpty() && J.str(p, "promocode").equalsIgnoreCase(u.clubCode)) {
                    recommended.add(J.obj("clave", x.key, "nombre", x.firstname, "apellido", x.lastname));
                }
            }
        }
        return Reply.json(J.obj("status", "OK", "message", "", "code", u.clubCode, "level", "rookie", "levelup", 3,
                "usefor", recommended.size(), "payload", J.arr(recommended), "trx", r.str("trx")));
    }

    private Reply payments(Req r) {
        Store.User u = user(r);
        if (u == null) {
            return noSession();
        }
        List<JsonObject> compras = new ArrayList<>();
        for (JsonObject p : u.purchases) {
            compras.add(J.obj("cid", J.str(p, "cid"), "producto", J.str(p, "product"), "fechatexto", J.str(p, "date"),
                    "k", J.str(p, "product"), "imagen", "", "download", "", "link", "", "status", 1, "method", 1));
        }
        JsonObject last = u.purchases.isEmpty() ? null : u.purchases.get(u.purchases.size() - 1);
        return Reply.json(J.obj("cobros", new JsonArray(), "compras", J.arr(compras), "trx", r.str("trx"),
                "ispremium", J.obj("ispremium", u.isPro(), "date", last == null ? "" : J.str(last, "date"), "dateend", "",
                        "method", last == null ? "" : "google", "mid", last == null ? -1 : J.num(last, "receiptid"),
                        "cancelar", J.obj("icon", "", "id", "", "js", "", "nombre", "", "scope", ""))));
    }

    /**
     * payment/google {token, receipt, signature, promocode, uid, …}: records what the app sends for
     * the session's user; that registration is what makes the user PRO. Without a user or a
     * receipt nothing is recorded and the answer is not 2xx.
     */
    private Reply paymentGoogle(Req r) {
        Store.User u = user(r);
        if (u == null) {
            return noSession();
        }
        if (r.str("receipt").isEmpty()) {
            return Reply.error(400, "Error", "Falta el recibo");
        }
        int id = s.newId();
        u.purchases.add(J.obj("receiptid", id, "receipt", r.str("receipt"), "signature", r.str("signature"),
                "promocode", r.str("promocode"), "uid", r.str("uid"), "suscription", r.str("suscription"),
                "product", "suscripcion", "date", LocalDate.now().toString()));
        return Reply.json(J.obj("receiptid", id, "status", "OK", "trx", r.str("trx")));
    }

    /** payment/free {receipt={"code":"ebook-<k>"}, token}: a download id for a free ebook of the seed. */
    private Reply paymentFree(Req r) {
        Store.User u = user(r);
        String code = J.str(r.json("receipt"), "code");
        JsonObject p = code.startsWith("ebook-") ? s.find("products", "k", code.substring(6), "") : null;
        if (u == null || p == null || !p.get("free").getAsBoolean()) {
            return Reply.json(403, J.obj("status", "Error", "cid", "", "receiptid", -1, "trx", ""));
        }
        return Reply.json(J.obj("status", "OK", "cid", "cid-" + J.str(p, "k") + "-" + u.key, "receiptid", s.newId(), "trx", ""));
    }

    /** A recipe's video (the seed's "video" holds its id), shaped as the app's Video; null without one. */
    private static JsonObject video(JsonObject rec) {
        return J.str(rec, "video").isEmpty() ? null : J.obj("description", J.str(rec, "description"), "height", 720, "key", J.num(rec, "key"),
                "name", J.str(rec, "name"), "player", "hls", "thumb", J.str(rec, "image"), "videoid", J.str(rec, "video"), "width", 1280);
    }
}
