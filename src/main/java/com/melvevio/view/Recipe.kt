package com.melvevio.view

/**
 * Each request code must stay distinct so returned results match their request.
 */
const val SELECT_PICTURE_REQUEST_CODE = 560
const val SUPER_LIST_REQUEST_CODE = 8961
const val FROM_PATH = "path"
const val FROM_KEY = "key"
