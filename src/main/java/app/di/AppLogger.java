/*
 * Callers log through the shared BroadcastTree, which forwards each level call to every tree in
 * treeSnapshot. Each Tree maps the level to a priority, pops any one-shot tag, formats the message
 * with its args and passes the result to its own log method. DebugTree derives a tag from the
 * calling class when none was set, then writes to Android's Log and splits long messages.
 */
package app.di;

import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppLogger {

	public static final BroadcastTree broadcaster = new BroadcastTree();
	public static final ArrayList<Tree> trees = new ArrayList<>();
	/**
	 * Each broadcast reads this once into a local, so its loop walks one consistent array even if
	 * the field is reassigned on another thread.
	 */
	public static volatile Tree[] treeSnapshot = new Tree[0];

	public AppLogger() {
		throw new AssertionError();
	}

	public static final class BroadcastTree extends Tree {
		@Override
		public final void warn(String message, Object... args) {
			Tree[] snapshot = treeSnapshot;

			for(Tree tree : snapshot) {
				tree.warn(message, Arrays.copyOf(args, args.length));
			}

		}

		@Override
		public final void error(String message, Object... args) {
			Tree[] snapshot = treeSnapshot;

			for(Tree tree : snapshot) {
				tree.error(message, Arrays.copyOf(args, args.length));
			}

		}

		@Override
		public final void log(int priority, String tag, String message) {
			// The level methods above forward instead of calling prepareLog, so this is never
			// reached through them; a direct prepareLog call on the broadcaster would fail here.
			throw new AssertionError();
		}

		@Override
		public final void debug(String message, Object... args) {
			Tree[] snapshot = treeSnapshot;

			for(Tree tree : snapshot) {
				tree.debug(message, Arrays.copyOf(args, args.length));
			}

		}

		@Override
		public final void info(String message, Object... args) {
			Tree[] snapshot = treeSnapshot;

			for(Tree tree : snapshot) {
				tree.info(message, Arrays.copyOf(args, args.length));
			}

		}
	}

	public static final class DebugTree extends Tree {

		public final List<String> ignoredClassNames;
		/**
		 * Matches trailing anonymous-class suffixes such as $1 or $1$2, which are removed from
		 * tags.
		 */
		public static final Pattern anonymousClassPattern = Pattern.compile("(\\$\\d+)+$");

		public DebugTree() {
			this.ignoredClassNames = CollectionIndexKt.listOf(AppLogger.class.getName(), BroadcastTree.class.getName(), Tree.class.getName(), DebugTree.class.getName());
		}

		// Without an explicit tag, the simple name of the first calling class outside the logger is used
		@Override
		public final String popTag() {
			String tag = super.popTag();
			if (tag != null) {
				return tag;
			} else {
				StackTraceElement element = null;

				// The stack starts inside the logging classes, so frames from the ignored names
				// are skipped until the first outside caller.
				for(StackTraceElement candidate : new Throwable().getStackTrace()) {
					if (!ignoredClassNames.contains(candidate.getClassName())) {
						element = candidate;
						break;
					}
				}

				if (element == null) {
					throw new NoSuchElementException("Array contains no element matching the predicate.");
				} else {
					String callingClassName = element.getClassName();
					// Example: app.ui.Home$1 becomes Home$1 after the last dot, then Home once the
					// pattern removes $1.
					String callingTag = StringMatcher.substringAfterLast('.', callingClassName, callingClassName);
					Matcher matcher = anonymousClassPattern.matcher(callingTag);
					if (matcher.find()) {
						callingTag = matcher.replaceAll("");
					}

					// Before API 26, Android rejects tags longer than 23 characters, so older
					// devices get the first 23 and newer ones keep the full name.
					return callingTag.length() <= 23 || Build.VERSION.SDK_INT >= 26 ? callingTag : callingTag.substring(0, 23);
				}
			}
		}

		@Override
		public final void log(int priority, String tag, String message) {
			if (message.length() < 4000) {
				if (priority == 7) {
					Log.wtf(tag, message);
				} else {
					Log.println(priority, tag, message);
				}

			} else {
				// Long messages are split at line breaks and into chunks of at most 4000 characters
				int length = message.length();
				int i = 0;
				while (i < length) {
					int newLineIndex = StringMatcher.indexOf(message, '\n', i, false, 4);
					if (newLineIndex == -1) {
						newLineIndex = length;
					}

					do {
						// A line longer than 4000 characters is cut into chunks; 9000 characters
						// with no newline are logged as [0,4000), [4000,8000) and [8000,9000).
						int end = Math.min(newLineIndex, i + 4000);
						String chunkStr = message.substring(i, end);
						if (priority == 7) {
							Log.wtf(tag, chunkStr);
						} else {
							Log.println(priority, tag, chunkStr);
						}

						i = end;
					} while(i < newLineIndex);

					// Steps past the newline so it is not logged and the next line starts after
					// it.
					i++;
				}

			}
		}

	}

	public abstract static class Tree {
		/**
		 * A tag set for a thread applies to one log call only, because popTag clears it after
		 * reading.
		 */
		public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

		public String popTag() {
			ThreadLocal<String> explicitTag = this.explicitTag;
			String tag = explicitTag.get();
			if (tag != null) {
				explicitTag.remove();
			}

			return tag;
		}

		public void warn(String message, Object... args) {
			this.prepareLog(5, message, Arrays.copyOf(args, args.length));
		}

		public void error(String message, Object... args) {
			this.prepareLog(6, message, Arrays.copyOf(args, args.length));
		}

		public abstract void log(int priority, String tag, String message);

		public final void prepareLog(int priority, String message, Object... args) {
			String tag = this.popTag();
			boolean messageDoesNotContainFormatStuff = true;
			// A null or empty message leaves the flag true, so nothing is logged.
			if (message != null && message.length() != 0) {
				messageDoesNotContainFormatStuff = false;
			}

			if (!messageDoesNotContainFormatStuff) {
				// Formatting runs only when args are given, so a message containing % but no args
				// is logged as is.
				if (!(args.length == 0)) {
					Object[] formatArgs = Arrays.copyOf(args, args.length);
					message = String.format(message, Arrays.copyOf(formatArgs, formatArgs.length));
				}

				this.log(priority, tag, message);
			}
		}

		public void debug(String message, Object... args) {
			this.prepareLog(3, message, Arrays.copyOf(args, args.length));
		}

		public void info(String message, Object... args) {
			this.prepareLog(4, message, Arrays.copyOf(args, args.length));
		}
	}
}
