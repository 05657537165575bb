package app.di;

// Empty marker interface.
public interface Marker3 {
}
