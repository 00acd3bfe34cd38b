package com.cytavex.android.obiletpartnerapp.core.local.caching.abstraction

/**
 * Cache handed to HomeRepositoryImpl; nothing reads or writes through it yet.
 */
interface CachingManager
