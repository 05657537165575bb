/*
 * Holds a parsed animation's layers, assets, markers and frame timing, offering lookup by marker
 * name, a millisecond duration and a text dump of the layers.
 */
package app.di;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class LottieComposition {
  public final PerformanceTracker perfTracker = new PerformanceTracker();
  
  /**
   * As a set, this drops repeated warning text, though addWarning logs every call.
   */
  public final HashSet<String> warnings = new HashSet<String>();
  
  public int warningCount = 0;
  
  public SparseArrayCompat<CharacterModel> characters;
  
  public Map<String, List<Layer>> precomps;
  
  public Rect bounds;
  
  public float endFrame;
  
  public float startFrame;
  
  public float frameRate;
  
  public boolean hasTrackMatte;
  
  public LayerMap<Layer> layerMap;
  
  public List<Layer> layers;
  
  public List<Marker> markers;
  
  public Map<String, FontAsset> fonts;
  
  public Map<String, ImageAsset> images;
  
  public final Marker getMarker(String markerName) {
    // Scans markers in order and returns the first case-insensitive match, or null when none
    // matches.
    int i = 0;
    for (int count = markers.size(); i < count; i++) {
      Marker marker = markers.get(i);
      String name = marker.name;
      // A trailing carriage return in the marker name is ignored.
      if (name.equalsIgnoreCase(markerName)
          || (name.endsWith("\r") && name.substring(0, name.length() - 1).equalsIgnoreCase(markerName)))
        return marker; 
    } 
    return null;
  }
  
  public final float getDuration() {
    // Frame span over frames per second gives seconds; the long cast truncates the milliseconds,
    // e.g. frames 0 to 10 at 3 fps give 3333.33, returned as 3333.0.
    return (long)((endFrame - startFrame) / frameRate * 1000.0F);
  }
  
  public final void addWarning(String warning) {
    Logger.warning(warning);
    warnings.add(warning);
  }
  
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("LottieComposition:\n");
    // Each layer describes itself with a tab prefix, so the dump nests under the header line.
    for (Layer layer : layers)
      sb.append(layer.describe("\t")); 
    return sb.toString();
  }
}
