// Part of the stand-in for the app's REST servers (see StubServer): the v5 search ("/v5/search"),
// which the app posts with its parameters in the query string: q, page, quantity, multimedia,
// classification, allergies, order, advanced. Answers {more, quantity, page, total, payload[feed items]}.
package com.melvevio.stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

final class V5Api {
    private final Store s;

    V5Api(Store s) {
        this.s = s;
    }

    Reply handle(Req r) {
        if (!r.segment(r.path.split("/").length - 1).startsWith("search")) {
            return null;
        }
        String classification = r.str("classification");
        List<JsonObject> found = Store.sorted(s.search(r.str("q")), r.num("order", 1)).stream()
                .filter(x -> classification.isEmpty() || J.str(x, "classification").equals(classification))
                .filter(x -> !r.str("multimedia").equals("2") || !J.str(x, "video").isEmpty())
                .map(s::recipeItem).collect(Collectors.toList());
        return Reply.json(Store.page("search", r.str("q"), found, r.num("page", 1), r.num("quantity", 10)));
    }
}
