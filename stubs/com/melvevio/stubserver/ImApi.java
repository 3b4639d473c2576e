// Part of the stand-in for the app's REST servers (see StubServer): the "im" accounts API at the
// host root (nativelogin, sociallogin/<provider>, register, validatecode, remember, changepassword,
// DELETE update) and the "identity" API, whose paths IM_Melvevio names: "newsletter" and
// "downloadform". Status spellings follow what the app reads:
// register/validatecode "REGISTER", remember "OK", changepassword "RECOVERY", identity "estatus".
package com.melvevio.stubserver;

import java.util.concurrent.ThreadLocalRandom;

final class ImApi {
    private final Store s;

    ImApi(Store s) {
        this.s = s;
    }

    Reply handle(Req r) {
        switch (r.segment(0)) {
            case "nativelogin": return nativeLogin(r);
            case "sociallogin": return socialLogin(r);
            case "register": return register(r);
            case "validatecode": return validateCode(r);
            case "remember": return remember(r);
            case "changepassword": return changePassword(r);
            case "update": return r.method.equals("DELETE") ? deleteAccount(r) : null;
            case "newsletter": return newsletter(r);
            case "downloadform": return downloadForm(r);
            default: return null;
        }
    }

    /** nativelogin {email, password} → {clientid, status, token, code, message}; bad credentials are 401 (the app keeps any 2xx). */
    private Reply nativeLogin(Req r) {
        Store.User u = s.userByEmail(r.str("email"));
        if (u == null || !u.password.equals(r.str("password"))) {
            return Reply.json(401, J.obj("status", "Error", "code", 1, "message", "Correo o contraseña incorrectos",
                    "clientid", "", "token", ""));
        }
        if (!u.validated) {
            return Reply.json(403, J.obj("status", "Error", "code", 2, "message", "Cuenta sin validar", "clientid", "", "token", ""));
        }
        return Reply.json(J.obj("clientid", String.valueOf(u.key), "status", "OK", "token", s.openSession(u), "code", 0, "message", ""));
    }

    /** sociallogin/google|fb {user}: the provider's token can't be verified here, so it is refused. */
    private Reply socialLogin(Req r) {
        return Reply.json(401, J.obj("status", "Error", "message", "No se puede verificar la cuenta de " + r.segment(1),
                "key", "", "token", ""));
    }

    /** register {email, name, lastname, password, repeatedpassword, newsletter, notice}. */
    private Reply register(Req r) {
        String email = r.str("email");
        String error = null;
        if (email.isEmpty() || !email.contains("@")) {
            error = "Correo no válido";
        } else if (s.userByEmail(email) != null) {
            error = "El correo ya está registrado";
        } else if (r.str("name").isEmpty()) {
            error = "Falta el nombre";
        } else if (r.str("password").length() < 6) {
            error = "La contraseña debe tener al menos 6 caracteres";
        } else if (!r.str("password").equals(r.str("repeatedpassword"))) {
            error = "Las contraseñas no coinciden";
        }
        if (error != null) {
            return Reply.json(J.obj("status", "Error", "message", error));
        }
        Store.User u = new Store.User(s.newId());
        u.email = email;
        u.password = r.str("password");
        u.firstname = r.str("name");
        u.lastname = r.str("lastname");
        u.path = "chef/" + u.key;
        u.newsletter = r.str("newsletter").equals("1") || r.str("newsletter").equals("true");
        u.code = newCode();
        s.users.put(u.key, u);
        System.out.println("[stub server] validation code for " + email + ": " + u.code);
        return Reply.json(J.obj("status", "REGISTER", "message", "Te hemos enviado un código de validación"));
    }

    /** validatecode {code} → status REGISTER and the session keys (token, clientid, …). */
    private Reply validateCode(Req r) {
        Store.User u = byCode(r.str("code"));
        if (u == null) {
            return Reply.json(J.obj("status", "Error", "message", "Código no válido"));
        }
        u.validated = true;
        u.code = "";
        return Reply.json(J.obj("status", "REGISTER", "token", s.openSession(u), "clientid", String.valueOf(u.key),
                "key", String.valueOf(u.key), "name", u.firstname, "lastname", u.lastname, "email", u.email));
    }

    /** remember {email}: a recovery code for changepassword. */
    private Reply remember(Req r) {
        Store.User u = s.userByEmail(r.str("email"));
        if (u == null) {
            return Reply.json(J.obj("status", "Error", "meesage", "El correo no está registrado"));
        }
        u.code = newCode();
        System.out.println("[stub server] recovery code for " + u.email + ": " + u.code);
        return Reply.json(J.obj("status", "OK", "message", "Te hemos enviado un código"));
    }

    private Reply changePassword(Req r) {
        Store.User u = byCode(r.str("code"));
        if (u == null || r.str("password").length() < 6 || !r.str("password").equals(r.str("repeatedpassword"))) {
            return Reply.json(J.obj("status", "Error", "mensaje", u == null ? "Código no válido" : "Las contraseñas no coinciden"));
        }
        u.password = r.str("password");
        u.code = "";
        u.validated = true;
        return Reply.json(J.obj("status", "RECOVERY", "mensaje", "Contraseña cambiada"));
    }

    /** DELETE update?token= → {status}: removes the account and its sessions. */
    private Reply deleteAccount(Req r) {
        Store.User u = s.userByToken(r.str("token"));
        if (u == null) {
            return Reply.json(401, J.obj("status", "Error", "message", "Cliente no conectado"));
        }
        s.users.remove(u.key);
        s.sessions.values().removeIf(x -> x == u);
        return Reply.json(J.obj("status", "OK", "message", "Cuenta eliminada"));
    }

    private Reply newsletter(Req r) {
        String email = r.str("email");
        if (!email.contains("@")) {
            return Reply.json(J.obj("code", 1, "estatus", "Error", "mensaje", "Correo no válido", "notice", 0));
        }
        s.newsletter.add(J.obj("email", email, "language", r.str("language")));
        return Reply.json(J.obj("code", 0, "estatus", "OK", "mensaje", "Suscripción realizada", "notice", 1));
    }

    private Reply downloadForm(Req r) {
        s.downloadForms.add(J.obj("producto", r.str("producto"), "nombre", r.str("nombre"), "correo", r.str("correo"),
                "cp", r.str("cp"), "telefono", r.str("telefono")));
        Object product = s.find("products", "k", r.str("producto"), "");
        return Reply.json(J.obj("estatus", product == null ? "Error" : "OK",
                "mensaje", product == null ? "Producto no encontrado" : "approved",
                "url", product == null ? "" : J.str(s.find("products", "k", r.str("producto"), ""), "dl")));
    }

    private Store.User byCode(String code) {
        if (code.isEmpty()) {
            return null;
        }
        for (Store.User u : s.users.values()) {
            if (code.equals(u.code)) {
                return u;
            }
        }
        return null;
    }

    private static String newCode() {
        return String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
    }
}
