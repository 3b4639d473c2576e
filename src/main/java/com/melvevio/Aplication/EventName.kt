/*
 * Lists the input validation failures for fields, email, password, client, comment, rating, zip
 * code, phone and birth date, followed by database errors.
 */
package com.melvevio.Aplication

enum class EventName {
    FIELD_EMPTY,
    INVALID_EMAIL,
    EMAIL_EMPTY,
    EMPTY_PASSWORD,
    CLIENT_EMPTY,
    CLIENT_LENGTH_INVALID,
    CLIENT_NO_PRO,
    CLIENT_NOT_LOGGED,
    COMMENT_EMPTY,
    INVALID_RATING,
    ZIP_CODE_EMPTY,
    PHONE_EMPTY,
    PHONE_INVALID_LENGTH,
    DATE_BIRTH_DAY_INVALID,

    //External errors
    ERROR_QUERYING_DATABASE,
    RECIPE_NOT_FOUND_IN_THE_DATABASE
}
