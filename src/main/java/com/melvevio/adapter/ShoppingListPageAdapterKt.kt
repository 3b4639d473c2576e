package com.melvevio.adapter
