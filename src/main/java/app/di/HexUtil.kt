/*
 * Hosts upper-case hex encoding, a factory pairing a key with an adapted serializer, a cache
 * reference resolved through the service locator, and a loop that drains a channel merger into a
 * flow collector, optionally cancelling the channel on exit.
 */
package app.di

import kotlinx.serialization.KSerializer
import java.util.concurrent.CancellationException

public object HexUtil : ValueSupplier<Any?> {

    override val cacheReference: Any?
        get() {
            // The shared list is read before the locator resolves the value
            val entries = ListRegistry.entries
            return ServiceLocator.instance.current().resolve()
        }

    /**
     * Encodes the bytes from the provided [ByteArray] into a [String] in hex format with upper case.
     *
     * @return The ASCII-compatible string encoding.
     */
    @JvmStatic
    fun ByteArray.toHexString(): String {
        // Each byte yields exactly two characters.
        val builder = StringBuilder(2 * size)

        for (byteValue in this) {
            val value = byteValue.toInt()
            // Infix calls bind left to right, so this is (value and 0xF0) ushr 4, and the mask
            // removes sign extension: byte -1 gives 0xF0, then 15, then 'F', so the byte prints as
            // "FF".
            builder.append(HEX_UPPER_DIGITS[value and 0xF0 ushr 4])
            builder.append(HEX_UPPER_DIGITS[value and 0x0F])
        }

        return builder.toString()
    }

    @JvmField
    val HEX_UPPER_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    )

    @JvmField
    val HEX_LOWER_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    )
    
    
    @JvmStatic
    fun <T> newSerialized(key: String, ser: KSerializer<T>): SerializedValue<T> {
        // The serializer is only wrapped and paired with the key here; nothing is encoded yet.
        return SerializedValue<T>(key, KSerializerAdapter<T>(ser))
    }

    @JvmStatic
    suspend fun <E> FlowCollector<E>.awaitReceive(ch: ChannelFlowMerger<E>, cancel: Boolean) {
        // A failed collector stops the collection before anything is received
        if (this is FailingCollector) {
            throw NullPointerException()
        }
        try {
            while (true) {
                // receiveCatching reports closure as a result instead of throwing, so a close
                // cause is rethrown explicitly.
                val result = ch.receiveCatching()
                if (result.isClosed) {
                    result.exceptionOrNull()?.let { throw it }
                    break
                }
                emit(result.getOrThrow())
            }
        } catch (e: Throwable) {
            if (cancel) {
                // Other failures are wrapped so the channel always gets a CancellationException
                // whose cause is the original error.
                val cause = e as? CancellationException
                    ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                ch.cancel(cause)
            }
            throw e
        }
        if (cancel) {
            // Reached only on normal completion, so no cause is passed.
            ch.cancel(null)
        }
    }

}
