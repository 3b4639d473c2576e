// Part of the stand-in for the app's REST servers (see StubServer): the legacy v2 API
// ("/v2/<section>/[<id>/][<from>/<to>/][<resource>]"). Lists are paged by item offsets and come
// back as top-level JSON arrays; other answers spell their status "estatus" OK|Error. The request
// signature header is accepted and not checked.
package com.melvevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers each v2 call from the shared Store alone, routing on the first path segment, so every
 * change it makes (sessions, follows, collection items, drafts, photos, validations) lives only in
 * memory and is lost when StubServer stops and a later start builds a fresh Store from the seed.
 */
final class V2Api {
    private final Store s;

    V2Api(Store s) {
        this.s = s;
    }

    Reply handle(Req r) {
        String[] seg = r.path.split("/");
        String id = seg.length > 1 ? seg[1] : "";
        switch (seg[0]) {
            case "logout":
                s.sessions.remove(id);
                return Reply.json(J.obj("estatus", "OK", "message", ""));
            case "ingredientepasillos":
                return Reply.json(J.list(s.seed, "aisles"));
            case "slider":
                return Reply.json(J.list(s.seed, "slides"));
            case "foto":
                return foto(r);
            case "receta":
                if (!r.method.equals("GET")) {
                    return uploadRecipe(r);
                }
                JsonObject rec = s.recipe(toInt(id));
                return rec == null ? ok(false, "Receta no encontrada") : Reply.json(recipe(rec));
            case "clasificacion": { // clasificacion/{key}/[{from}/{to}/]{order}/mrecetas.json
                int order = seg.length > 3 ? toInt(seg[seg.length - 2]) : 1;
                String[] paging = java.util.Arrays.copyOf(seg, Math.max(seg.length - 2, 2));
                return Reply.json(slice(recipes(Store.sorted(s.where("recipes", x -> J.str(x, "classification").equals(id)),
                        order)), paging, 2));
            }
            case "coleccion": // coleccion/{token|chef}/misrecetas/[{from}/{to}/]recetas.json, coleccion/{chef}/{collection}/…
                if (seg.length > 2 && seg[2].matches("\\d+")) {
                    JsonObject c = s.collection(toInt(seg[2]));
                    List<JsonObject> list = new ArrayList<>();
                    J.list(c, "items").forEach(k -> list.add(s.recipe(k.getAsInt())));
                    list.removeIf(x -> x == null);
                    return Reply.json(slice(recipes(list), seg, 3));
                }
                return Reply.json(slice(recipes(s.where("recipes", x -> J.num(x, "chef") == owner(id))), seg, 3));
            case "colecciones": // colecciones/{token}/recetas.json: [{clave}] of the user's saved recipes; colecciones/{key}/…
                return colecciones(id, seg);
            case "chef":
                return chef(r, id);
            case "seguidores": // seguidores/{chef}/{from}/[{to}/]sigo.json|siguiendome.json
                return seguidores(id, seg);
            case "seguidor":
                return seguidor(r, seg);
            case "coleccionreceta":
                return coleccionreceta(r, seg);
            case "validar":
                return validar(r);
            case "chefsocial":
                return chefsocial(r);
            case "login":
                return Reply.json(J.obj("estatus", "Error", "error", 1, "message", "No se puede verificar la cuenta"));
            default:
                return null;
        }
    }

    private static Reply ok(boolean ok, String message) {
        return Reply.json(J.obj("estatus", ok ? "OK" : "Error", "message", message));
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The user of a session token, or else the client key itself. */
    private int owner(String tokenOrKey) {
        Store.User u = s.userByToken(tokenOrKey);
        return u != null ? u.key : toInt(tokenOrKey);
    }

    private JsonObject recipe(JsonObject rec) {
        Store.User chef = s.users.get(J.num(rec, "chef"));
        return J.obj("clave", J.num(rec, "key"), "nombre", J.str(rec, "name"), "imagen", J.str(rec, "image"),
                "ruta", J.str(rec, "path"), "rating", String.valueOf(J.dbl(rec, "rating")), "video", J.str(rec, "video"),
                "descripcion", J.str(rec, "description"), "chef", J.num(rec, "chef"), "chefnombre", s.chefName(J.num(rec, "chef")),
                "chefdata", J.obj("clave", J.num(rec, "chef"), "nombre", chef == null ? "" : chef.firstname,
                        "apellido", chef == null ? "" : chef.lastname, "avatar", chef == null ? "" : chef.avatar));
    }

    private List<JsonObject> recipes(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        list.forEach(x -> out.add(recipe(x)));
        return out;
    }

    /** Items from the offsets among seg[start..] ({from}/{to}, to excluded); all when there are none. */
    private static JsonArray slice(List<JsonObject> items, String[] seg, int start) {
        List<Integer> nums = new ArrayList<>();
        for (int i = start; i < seg.length; i++) {
            if (seg[i].matches("\\d+")) {
                nums.add(Integer.parseInt(seg[i]));
            }
        }
        int from = nums.isEmpty() ? 0 : Math.min(nums.get(0), items.size());
        int to = nums.size() < 2 ? items.size() : Math.min(Math.max(nums.get(1), from), items.size());
        return J.arr(items.subList(from, to));
    }

    private Reply colecciones(String id, String[] seg) {
        if (seg[seg.length - 1].startsWith("porcomprar")) {
            return forSale();
        }
        Store.User u = s.userByToken(id);
        if (u != null && seg[seg.length - 1].startsWith("favoritos")) { // colecciones/{token}/favoritos.json: the favourite recipes
            List<JsonObject> list = new ArrayList<>();
            u.collections.values().stream().filter(c -> J.str(c, "nombre").equals("Favoritos"))
                    .forEach(c -> J.list(c, "items").forEach(k -> list.add(s.recipe(k.getAsInt()))));
            list.removeIf(x -> x == null);
            return Reply.json(J.arr(recipes(list)));
        }
        if (u != null) {
            List<JsonObject> keys = new ArrayList<>();
            for (JsonObject c : u.collections.values()) {
                J.list(c, "items").forEach(k -> keys.add(J.obj("clave", k.getAsInt())));
            }
            return Reply.json(J.arr(keys));
        }
        JsonObject c = s.collection(toInt(id));
        List<JsonObject> list = new ArrayList<>();
        if (c != null) {
            J.list(c, "items").forEach(k -> list.add(s.recipe(k.getAsInt())));
            list.removeIf(x -> x == null);
        }
        return Reply.json(slice(recipes(list), seg, 2));
    }

    /** GET chef/{token} (own account), GET chef/{uid} (public), POST chef {token, nombre, …} (update). */
    private Reply chef(Req r, String id) {
        if (r.method.equals("POST") || r.method.equals("PUT")) {
            Store.User u = s.userByToken(r.str("token"));
            if (u == null) {
                return Reply.json(J.obj("status", "Error", "message", "Cliente no conectado"));
            }
            if (!r.str("contrasena").isEmpty()) {
                if (!r.str("contrasena").equals(r.str("contrasena2"))) {
                    return Reply.json(J.obj("status", "Error", "message", "Las contraseñas no coinciden"));
                }
                u.password = r.str("contrasena");
            }
            if (!r.str("nombre").isEmpty()) {
                u.firstname = r.str("nombre");
            }
            u.lastname = r.str("apellido").isEmpty() ? u.lastname : r.str("apellido");
            u.newsletter = r.str("newsletter").equals("1") || r.str("newsletter").equals("true");
            return Reply.json(J.obj("status", "REGISTER", "message", "Datos guardados"));
        }
        Store.User me = s.userByToken(id);
        if (me != null) {
            return Reply.json(J.obj("nombre", me.firstname, "apellido", me.lastname, "correo", me.email, "newsletter", me.newsletter ? 1 : 0));
        }
        Store.User u = s.users.get(toInt(id));
        if (u == null) {
            return ok(false, "Chef no encontrado");
        }
        return Reply.json(J.obj("clave", u.key, "nombre", u.fullName(), "avatar", u.avatar,
                "cantidadrecetas", s.where("recipes", x -> J.num(x, "chef") == u.key).size()));
    }

    private Reply seguidores(String id, String[] seg) {
        int chef = owner(id);
        boolean following = seg[seg.length - 1].startsWith("sigo");
        List<JsonObject> list = new ArrayList<>();
        for (Store.User u : s.users.values()) {
            boolean edge = following ? s.users.containsKey(chef) && s.users.get(chef).follows.contains(u.key) : u.follows.contains(chef);
            if (edge) {
                list.add(J.obj("clave", u.key, "nombre", u.firstname, "apellido", u.lastname, "avatar", u.avatar,
                        "cantidadrecetas", s.where("recipes", x -> J.num(x, "chef") == u.key).size(),
                        "cantidadsiguiendo", u.follows.size(), "cantidadcolecciones", u.collections.size()));
            }
        }
        return Reply.json(slice(list, seg, 2));
    }

    /** POST seguidor {chef, token} / DELETE seguidor/{token}/{chef}. */
    private Reply seguidor(Req r, String[] seg) {
        boolean delete = r.method.equals("DELETE");
        Store.User u = s.userByToken(delete ? (seg.length > 1 ? seg[1] : "") : r.str("token"));
        int chef = delete ? toInt(seg.length > 2 ? seg[2] : "") : r.num("chef", -1);
        if (u == null || !s.users.containsKey(chef)) {
            return ok(false, u == null ? "Cliente no conectado" : "Chef no encontrado");
        }
        if (delete) {
            u.follows.remove(chef);
        } else {
            u.follows.add(chef);
            u.since.put("chef " + chef, Store.now());
        }
        return ok(true, "");
    }

    /** POST coleccionreceta {token, coleccion=favoritos|key, receta} / DELETE coleccionreceta/{token}/{collection}/{recipe}. */
    private Reply coleccionreceta(Req r, String[] seg) {
        boolean delete = r.method.equals("DELETE");
        Store.User u = s.userByToken(delete ? (seg.length > 1 ? seg[1] : "") : r.str("token"));
        String coll = delete ? (seg.length > 2 ? seg[2] : "") : r.str("coleccion");
        int recipe = delete ? toInt(seg.length > 3 ? seg[3] : "") : r.num("receta", -1);
        if (u == null || s.recipe(recipe) == null) {
            return ok(false, u == null ? "Cliente no conectado" : "Receta no encontrada");
        }
        JsonObject c = coll.equalsIgnoreCase("favoritos") ? V6Api.favourites(s, u) : u.collections.get(toInt(coll));
        if (c == null) {
            return ok(false, "Colección no encontrada");
        }
        JsonArray items = J.list(c, "items");
        items.remove(new JsonPrimitive(recipe));
        if (!delete) {
            items.add(recipe);
            u.since.put(J.num(c, "clave") + "/" + recipe, Store.now());
        }
        return ok(true, "");
    }

    /** POST foto, multipart {receta=nueva|key, token, foto=file}: a temporary file name for the upload. */
    private Reply foto(Req r) {
        Store.User u = s.userByToken(r.str("token"));
        if (u == null || r.str("foto").isEmpty()) {
            return Reply.json(J.obj("error", 1, "message", u == null ? "Cliente no conectado" : "Falta la foto"));
        }
        // The stub keeps none of the uploaded image's bytes: it invents a fresh "temp-<id>.jpg"
        // name from the shared counter and only records that name, the recipe field and the time,
        // so any later request for that file finds nothing stored by this call.
        String file = "temp-" + s.newId() + ".jpg";
        u.photos.add(J.obj("receta", r.str("receta"), "file", file, "date", Store.now()));
        return Reply.json(J.obj("estatus", "OK", "file", file));
    }

    /**
     * PUT receta (JSON) / POST receta (form) {token, nombre, descripcion, …[, clave]}: keeps the
     * user's draft as sent; POST {token, clave, revision=1} sends it for review.
     */
    private Reply uploadRecipe(Req r) {
        Store.User u = s.userByToken(r.str("token"));
        if (u == null) {
            return ok(false, "Cliente no conectado");
        }
        int key = r.num("clave", -1);
        JsonObject draft = u.drafts.get(key);
        if (draft == null) {
            key = s.newId();
            draft = J.obj("date", Store.now());
            u.drafts.put(key, draft);
        }
        for (java.util.Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("token")) {
                draft.addProperty(e.getKey(), e.getValue());
            }
        }
        draft.addProperty("clave", key);
        return Reply.json(J.obj("estatus", "OK", "clave", key, "message", ""));
    }

    /** validar {codigo}: like the im validatecode, with estatus and the session keys. */
    private Reply validar(Req r) {
        for (Store.User u : s.users.values()) {
            if (!r.str("codigo").isEmpty() && r.str("codigo").equals(u.code)) {
                u.validated = true;
                u.code = "";
                return Reply.json(J.obj("estatus", "OK", "token", s.openSession(u), "clientid", String.valueOf(u.key),
                        "key", String.valueOf(u.key)));
            }
        }
        return ok(false, "Código no válido");
    }

    /** colecciones/1/porcomprar.json: the seed's collections for sale, each with its Play product id. */
    private Reply forSale() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.where("products", x -> J.str(x, "kind").equals("collection"))) {
            out.add(J.obj("clave", J.str(p, "k"), "nombre", J.str(p, "n"), "descripcion", J.str(p, "d"),
                    "imagen", J.str(p, "i"), "sku", "coleccion_" + J.str(p, "k"), "precio", ""));
        }
        return Reply.json(J.arr(out));
    }

    /**
     * chefsocial, linking a social profile {GUID, …}: POST {usuario, contrasena} logs in to an
     * existing account; PUT {usuario, nombre, apellido, newsletter} opens a new one. Either answers
     * the session keys; a failure answers estatus "error" (as LinkAccount reads it).
     */
    private Reply chefsocial(Req r) {
        Store.User u = s.userByEmail(r.str("usuario"));
        if (r.method.equals("PUT")) {
            if (u != null || !r.str("usuario").contains("@") || r.str("nombre").isEmpty()) {
                return Reply.json(J.obj("estatus", "error", "message", u != null ? "El correo ya está registrado" : "Faltan datos"));
            }
            u = new Store.User(s.newId());
            u.email = r.str("usuario");
            u.password = "";
            u.firstname = r.str("nombre");
            u.lastname = r.str("apellido");
            u.path = "chef/" + u.key;
            u.newsletter = r.str("newsletter").equals("1");
            u.validated = true;
            s.users.put(u.key, u);
        } else if (u == null || u.password.isEmpty() || !u.password.equals(r.str("contrasena"))) {
            return Reply.json(J.obj("estatus", "error", "message", "Correo o contraseña incorrectos"));
        }
        return Reply.json(J.obj("estatus", "OK", "token", s.openSession(u), "clientid", String.valueOf(u.key), "key", String.valueOf(u.key)));
    }
}
