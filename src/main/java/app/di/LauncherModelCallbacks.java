package app.di;

/**
 * What a prompt card channel's provider answers to the channel bus: whether its card is to be
 * shown now, and the card itself.
 */
public interface LauncherModelCallbacks {
    boolean isEnabled(ChannelType type);

    DialogConfig createPrompt(ChannelType type, DialogConfig.Builder builder);
}
