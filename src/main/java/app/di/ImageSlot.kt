package app.di

import android.widget.ImageView
import kotlinx.coroutines.Job

/**
 * An image view and the job that fills it (ImageFadeInJob): [job] is set while an image is being
 * loaded for the view and cleared once it shows, so a slot without a job is idle.
 */
class ImageSlot(val imageView: ImageView) {
    var job: Job? = null
}
