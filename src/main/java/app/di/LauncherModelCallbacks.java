package app.di;

/**
 * What a prompt card channel's provider answers to the channel bus: whether its card is to be
 * shown now.
 */
public interface LauncherModelCallbacks {
    boolean isEnabled(ChannelType type);
}
