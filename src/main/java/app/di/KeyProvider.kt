package app.di

import java.security.PublicKey

/**
 * What a session token is checked against (FileReader.verifyJwt): the device id it must name
 * ("did" claim) and the backend's public key its RSA signature (SHA512withRSA) must verify with.
 * The first commit carries no key: ImportEnvironment puts a key no one signs with in its place, so
 * no session token passes.
 */
class KeyProvider(
    @JvmField val deviceId: String,
    @JvmField val publicKey: PublicKey?,
)
