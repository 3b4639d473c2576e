/*
 * Groups charges, purchases and premium status; only ispremium has no default and must be passed.
 */
package com.melvevio.data.Models.payments

import java.util.ArrayList

data class PaymentInformationClient(
    val cobros: List<Cobro> = ArrayList(),
    val compras: List<Compra> = ArrayList(),
    val ispremium: Ispremium,
    val trx: String = ""
)
