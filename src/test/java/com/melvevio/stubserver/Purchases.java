package com.melvevio.stubserver;

/** Test code only: records a user's Play purchase on the stub server, as payment/google does (billing here never sells). */
public final class Purchases {
    private Purchases() {
    }

    /** The purchase of this user, with the promo code they redeemed ("" for none). */
    public static void register(String email, String promocode) {
        Store store = StubServer.store();
        store.userByEmail(email).purchases.add(J.obj("receiptid", store.newId(), "promocode", promocode,
                "product", "suscripcion", "date", java.time.LocalDate.now().toString()));
    }
}
