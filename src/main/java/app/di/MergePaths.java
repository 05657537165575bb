package app.di;

/**
 * Merge paths settings. Content is only created when merge paths are enabled on the layer.
 */
public final class MergePaths implements ContentFactory {
  public final int mMode;
  public final boolean hidden;

  public MergePaths(String name, int mode, boolean hidden) {
    this.mMode = mode;
    this.hidden = hidden;
  }

  @Override public RendererBase toContent(LayerModel layer, ContentContext context) {
    if (!layer.mergePathsEnabled) {
      LogOnce.logOnce("Animation contains merge paths but they are disabled.");
      return null;
    }
    return new MergePathsContent(this);
  }

  @Override public String toString() {
    return "MergePaths{" + "mode=" + MergePathsModes.toName(mMode) + '}';
  }
}
