/*
 * Plan codes passed to the promo lookup: annual 2, monthly 1.
 */
@file:JvmName("PaymentsViewModelKt")

package com.melvevio.viewmodels.payments

const val ANNUAL: Int = 2
const val MONTHLY: Int = 1
