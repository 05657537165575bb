package app.di

/** The signed-in account as the backend knows it; [sessionId] is null until a session is open. */
class AccountInfo(val sessionId: String?)
