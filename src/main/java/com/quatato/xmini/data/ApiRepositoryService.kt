package com.quatato.xmini.data

import com.quatato.libcom.http.RetrofitManager

// Created once on first access and reused afterwards
val ApiRepository.service: Api by lazy {
    // The lazy delegate is held at file level, so every receiver shares one Api instance.
    RetrofitManager.getService(Api::class.java)
}
