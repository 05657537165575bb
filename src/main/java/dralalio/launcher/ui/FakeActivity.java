/*
 * An empty AppCompat activity that adds no behavior of its own.
 */
package dralalio.launcher.ui;

import androidx.appcompat.app.AppCompatActivity;

public final class FakeActivity extends AppCompatActivity {}
