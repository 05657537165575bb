/*
 * A TaskEntry that holds seven values (tag, description, creation time, priority, deadline, start
 * and end time) and returns them from its getters. Every other member of the interface, including
 * each setter, throws UnsupportedOperationException, so priority, startTime and endTime can change
 * only by assigning the public fields.
 */
package app.di;

public final class AppSummary implements TaskEntry {
	
	public final long createdAt;
	public final String description;
	public int priority;
	public final long deadline;
	public long startTime;
	public long endTime;
	public final String tag;
	
	/**
	 * The argument order differs from the field order: tag and description come first, then the
	 * five times and priority.
	 */
	public AppSummary(String tag, String description, long createdAt, int priority, long deadline, long startTime, long endTime) {
		this.tag = tag;
		this.description = description;
		this.createdAt = createdAt;
		this.priority = priority;
		this.deadline = deadline;
		this.startTime = startTime;
		this.endTime = endTime;
	}
	
	@Override
	public long getCreatedAt() {
		return this.createdAt;
	}
	
	@Override
	public long getDeadline() {
		return this.deadline;
	}
	
	@Override
	public int getPriority() {
		return this.priority;
	}
	
	@Override
	public long getStartTime() {
		return this.startTime;
	}
	
	@Override
	public long getEndTime() {
		return this.endTime;
	}
	
	@Override
	public String getDescription() {
		return this.description;
	}
	
	@Override
	public String getTag() {
		return this.tag;
	}
	
	/**
	 * Throws even though the priority field itself is not final.
	 */
	@Override
	public void setPriority(int priority) {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * From here on, each member reads or writes something this entry does not hold and throws
	 * UnsupportedOperationException.
	 */
	@Override
	public int getId() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public String getNote() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public int getSortOrder() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void setTitle(String title) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public long getUpdatedAt() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void setLabel(String label) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public int getStatus() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public Long getReminder() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public long getRepeatInterval() {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * The title is not stored here; description is the only text besides the tag.
	 */
	@Override
	public String getTitle() {
		throw new UnsupportedOperationException();
	}
}
