package app.di;

/**
 * Marks the list rows that stand for an event shown under an item (a notification row, a summary
 * row): ItemEventHandler records an item opened from such a row with its flag 32.
 */
public interface ItemEvent {
}
