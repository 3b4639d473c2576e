// Part of the stand-in for the app's REST servers (see StubServer): the v5 search ("/v5/search"),
// which the app posts with its parameters in the query string: q, page, quantity, multimedia,
// classification (codes, comma-separated), allergies (codes: recipes holding them are left out),
// order, advanced. Answers {more, quantity, page, total, payload[feed items]}.
package com.melvevio.stubserver;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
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
        List<String> codes = codes(r.str("classification"));
        List<String> allergies = codes(r.str("allergies"));
        List<JsonObject> found = Store.sorted(s.search(r.str("q")), ORDER.getOrDefault(r.str("order"), 2)).stream()
                .filter(x -> codes.isEmpty() || codes.contains(J.str(x, "classification"))
                        || codes.contains(CUISINES.getOrDefault(J.str(x, "cuisine"), "")))
                .filter(x -> !r.str("multimedia").equals("2") || !J.str(x, "image").isEmpty())
                .filter(x -> !r.str("multimedia").equals("3") || !J.str(x, "video").isEmpty())
                .filter(x -> allergies.stream().noneMatch(a -> Store.fold(J.str(x, "ingredients"))
                        .matches("(?s).*(" + ALLERGENS.getOrDefault(a, "^$") + ").*")))
                .map(s::recipeItem).collect(Collectors.toList());
        return Reply.json(Store.page("search", r.str("q"), found, r.num("page", 1), r.num("quantity", 10)));
    }

    /** The app's order codes (AdvancedSearch): 1 relevance, 2 newest, 3 most commented, 4 most recommended; as Store.sorted's. */
    private static final Map<String, Integer> ORDER = Map.of("1", 2, "2", 1, "3", 2, "4", 3);

    /** The cuisine codes the app sends (AdvancedSearch.getRecipeClasssification), by the seed's cuisine names. */
    private static final Map<String, String> CUISINES = Map.of("Mexicana", "2001", "China", "2027", "Italiana", "2008",
            "Americana", "2035", "Japonesa", "2032", "Española", "2014", "Argentina", "2046", "Francesa", "2021",
            "Árabe", "2041", "India", "2044");

    /** The allergy codes the app sends (gluten 1, soya 2, mariscos 3, nueces 4): ingredients that hold them. */
    private static final Map<String, String> ALLERGENS = Map.of("1", "pan|harina|pasta|trigo", "2", "soja|soya",
            "3", "almeja|gamba|langostino|mejillon|marisco", "4", "nuez|nueces|almendra|avellana|cacahuete");

    private static List<String> codes(String list) {
        return Arrays.stream(list.split(",")).map(String::trim).filter(c -> !c.isEmpty()).collect(Collectors.toList());
    }
}
