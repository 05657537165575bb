package app.di

import com.auth0.android.jwt.JWT

/** Whether the session token has expired (no leeway); written for the user data refresh worker. */
fun JWT.isExpired(): Boolean = isExpired(0)
