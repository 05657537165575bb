/*
 * Round-trips WallpaperCollectionManifest through kotlinx.serialization's default Json. A manifest
 * decoded from JSON encodes back to the identical string, and JSON lacking a wallpaper's thumb
 * fails to decode.
 */
package dralalio.launcher.theming.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

/** The wallpaper collection's manifest (J64): an update stamp and the wallpapers, every field required. */
public class WallpaperCollectionManifestTest {

    @Test
    public void manifestReadsBackWhatItWritesAndRefusesAWallpaperWithoutThumbnail() {
        String json = "{\"updated\":1700000000,\"wallpapers\":[{\"name\":\"Dunes\",\"path\":\"walls/dunes.jpg\",\"thumb\":\"thumbs/dunes.jpg\"}]}";
        WallpaperCollectionManifest manifest = Json.Default.decodeFromString(WallpaperCollectionManifest.Companion.serializer(), json);
        assertEquals(1700000000L, manifest.updated);
        assertEquals("walls/dunes.jpg", manifest.wallpapers.get(0).path);
        // Exact string equality also needs the keys to be written back in the input's order.
        assertEquals(json, Json.Default.encodeToString(WallpaperCollectionManifest.Companion.serializer(), manifest));

        String noThumb = json.replace(",\"thumb\":\"thumbs/dunes.jpg\"", "");
        // Default Json throws MissingFieldException when a property without a default value is
        // absent, so thumb has no default.
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(WallpaperCollectionManifest.Companion.serializer(), noThumb));
    }
}
