package app.di

/**
 * The signed-in account as the app keeps it: the session the backend handed out, parsed from its
 * token (SourceRepository: user id, e-mail, session id, access). The first commit names the one
 * class AccountInfo where it reads the account and SourceRepository where it parses the token.
 */
typealias AccountInfo = SourceRepository
