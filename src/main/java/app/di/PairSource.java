package app.di;

/**
 * What b/AppModule binds as PairSource (PairSourceFactory builds it). Neither this class nor its definition stands in
 * the first commit, no file looks it up and nothing calls a member of it, so it holds nothing.
 */
public final class PairSource {
}
