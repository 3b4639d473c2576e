// Part of the stand-in for the app's REST servers (see StubServer): one answer.
package com.melvevio.stubserver;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

final class Reply {
    final int status;
    final String contentType;
    final byte[] body;

    Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Reply json(JsonElement json) {
        return json(200, json);
    }

    static Reply json(int status, JsonElement json) {
        return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** An answer {status, message} with the given HTTP status and status spelling. */
    static Reply error(int http, String status, String message) {
        return json(http, J.obj("status", status, "message", message));
    }
}
