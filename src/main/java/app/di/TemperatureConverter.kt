package app.di

/** Temperatures between the units the weather can be shown in. */
object TemperatureConverter {
    /** Degrees Celsius as degrees Fahrenheit. */
    @JvmStatic
    fun toImperial(celsius: Float): Float = celsius * 9f / 5f + 32f
}
